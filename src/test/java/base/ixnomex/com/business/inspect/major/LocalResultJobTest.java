package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;

/**
 * Jobs 4 and 15: a patrol saved instead of submitted stays on the device; from the local results
 * it is resumed in the patrol screen with what was entered, and submitted from there.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalResultJobTest {

    @Test
    public void savePatrolLocallyThenResumeAndSubmit() throws Exception {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("rly_scan");
        driver.scan("http://scan.example/point?QRCode=CP0002");
        driver.click("Daily patrol");
        driver.type("edt_describe", "Pressure checked");
        driver.tap("rb_qualified", 1);
        driver.tap("rb_qualified", 2);
        driver.click("Finish");
        driver.click("Save");
        driver.click("Finish");     // the "saved" note
        assertEquals(1, PatrolResultHelper.getInstance().getCount());

        driver.click("Local results");
        driver.click("Mall Block B 2F stairwell【Extinguisher】");
        assertTrue(driver.top() instanceof PatrolAty);
        assertEquals("Pressure checked", Steps.texts(driver, "edt_describe").get(0));
        driver.click("Finish");
        driver.click("Submit");
        assertTrue(driver.top() instanceof ListLocalTaskAty);
        assertEquals(0, PatrolResultHelper.getInstance().getCount());
    }
}
