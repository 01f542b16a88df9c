package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 13: the agency's check points (keyAgency/listPoint) open in their form (keyAgency/getPoint);
 * a change is saved (keyAgency/saveCheckPoint) and shows when the point is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPointJobTest {

    @Test
    public void editACheckPoint() {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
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
