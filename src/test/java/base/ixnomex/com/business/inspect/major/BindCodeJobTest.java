package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.inspect.InspectTestApp;
import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 7: a long press on the check points shows their rebind buttons; the bind waits for an NFC
 * tag or, on the user's choice, a scanned QR code, which is bound to the point
 * (keyAgency/saveQRCode4CheckPoint).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InspectTestApp.class)
public class BindCodeJobTest {

    @Test
    public void bindAScannedCodeToACheckPoint() throws Exception {
        AppDriver driver = Steps.login("inspector");
        driver.click("Confirm");
        driver.start(ListChkPointAty.class);
        Steps.longClick(driver, "Fire pump room");
        Steps.clickNth(driver, "btn_rebind_code", 2);
        driver.click("Confirm");
        driver.click("Use QR code");
        Steps.scanCode(driver, "CP0099");
        assertNull(driver.showingDialog());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }
}
