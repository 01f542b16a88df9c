package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.RectifyAty;
import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 6: a danger reported before on the point and still open (keyAgency/listItem) shows as a
 * repeat; its detail opens the rectification of its task, and the patrol then counts it rectified.
 */
@RunWith(RobolectricTestRunner.class)
public class RepeatDangerJobTest {

    @Test
    public void rectifyARepeatedDanger() throws Exception {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("rly_scan");
        driver.scan("http://scan.example/point?QRCode=CP0001");
        driver.click("1.Fire exit");
        driver.tap("tv_detail", 1);
        assertTrue(driver.top() instanceof RectifyAty);
        driver.click("Rectify");
        driver.type("edt_describe", "Boxes moved away");
        driver.click("Rectify");
        assertTrue(driver.top() instanceof PatrolAty);
        driver.tap("rb_qualified", 1);
        driver.tap("rb_qualified", 2);
        driver.click("Finish");
        assertTrue(driver.dump().contains("0 danger(s) found,1 rectified"));
        driver.click("Submit");
        assertTrue(driver.top() instanceof com.ixnomex.zhxf.inspect.InspectorMainAty);
    }
}
