package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.common.service.NfcPendingService;

/**
 * Job 7: a long press on the check points shows their rebind buttons; the bind waits for an NFC
 * tag or, on the user's choice, a scanned QR code, which is bound to the point
 * (keyAgency/saveQRCode4CheckPoint). A point with no tag yet offers its bind button in the safety
 * manager's check points until a tag is bound, and is then patrolled by that tag.
 */
@RunWith(RobolectricTestRunner.class)
public class BindCodeJobTest {

    @Test
    public void bindAScannedCodeToACheckPoint() throws Exception {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.start(ListChkPointAty.class);
        driver.longClick("Fire pump room");
        driver.tap("btn_rebind_code", 3);
        driver.click("Confirm");
        driver.click("Use QR code");
        driver.scan("http://scan.example/point?QRCode=CP0099");
        assertNull(driver.showingDialog());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindAnNfcTagToAPointWithoutOne() {
        NfcPendingService nfc = Steps.nfcOn();
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        driver.click("tv_position10");
        assertTrue(driver.top() instanceof ListChkPointAty);
        // Roof exit has no tag yet: its row offers to bind one
        Steps.scrollTo(driver, "Roof exit");
        assertEquals(1, Steps.texts(driver, "btn_bind_code").size());
        driver.click("btn_bind_code");
        Steps.holdTag(driver, nfc, "04C0FFEE112233");
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertTrue(Steps.texts(driver, "btn_bind_code").isEmpty());

        // the inspector patrols the point by its new tag
        driver.back();
        Steps.logout(driver);
        Steps.login(driver, "inspector");
        Steps.holdTag(driver, nfc, "04C0FFEE112233");
        assertTrue(driver.top() instanceof PatrolAty);
        assertEquals("Mall Block B roof【Fire exit】", Steps.texts(driver, "tv_patrol_position").get(0));
    }
}
