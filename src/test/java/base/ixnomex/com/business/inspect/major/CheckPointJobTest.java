package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.inspect.InspectTestApp;
import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 13: the agency's check points (keyAgency/listPoint) open in their form (keyAgency/getPoint);
 * a change is saved (keyAgency/saveCheckPoint) and shows when the point is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InspectTestApp.class)
public class CheckPointJobTest {

    @Ignore("waits for the API stand-in: keyAgency/saveCheckPoint answering a number as its msg")
    @Test
    public void editACheckPoint() {
        AppDriver driver = Steps.login("inspector");
        driver.click("Confirm");
        driver.start(ListChkPointAty.class);
        driver.click("Extinguishers 2F");
        assertTrue(driver.top() instanceof EditChkPointAty);
        Steps.fill(driver, "Department", "Maintenance");
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof ListChkPointAty);

        driver.click("Extinguishers 2F");
        assertEquals("Maintenance", Steps.field(driver, "Department").getText().toString());
    }
}
