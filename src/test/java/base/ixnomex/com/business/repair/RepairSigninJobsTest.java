package base.ixnomex.com.business.repair;

import static base.ixnomex.com.business.repair.RepairTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.repair.RepairMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The repair engineer signs in on site (role 12): the site's code scanned, the position, three
 * photos and the person on duty; a sign-in of the list shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairSigninJobsTest {

    @Test
    public void engineerSignsInOnSite() throws Exception {
        AppDriver driver = RepairTestSupport.login("repairer");
        assertTrue(driver.dump(), driver.top() instanceof RepairMainAty);
        driver.click("Sign in");
        // the tab's button under the list of sign-ins
        driver.click("Sign in");
        assertTrue(driver.dump(), driver.top() instanceof SigninAty);
        RepairTestSupport.signIn(driver);

        assertTrue(driver.dump(), driver.top() instanceof RepairMainAty);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInOfTheListIsShownOnTheMap() {
        AppDriver driver = RepairTestSupport.login("repairer");
        driver.click("Sign in");
        clickRow(driver, "Sunrise Mall");

        assertTrue(driver.dump(), driver.top() instanceof SigninAty);
        assertEquals("Host FH-01 normal", ((TextView) driver.findById("edt_host_info")).getText().toString());
        // shown, not taken: no camera buttons
        assertTrue(driver.findById("iv_camera_me") == null);
        assertNotNull(driver.findById("edt_host_info"));
    }
}
