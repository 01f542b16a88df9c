package base.ixnomex.com.business.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job 14: the command history of the manager's own console (Duty tab, Linkage control), where a
 * command is sent again by its history id; the partner's own console, opened from the form of its
 * linkage module.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlHistoryJobsTest {

    @Test
    public void commandOfTheHistoryIsSentAgain() {
        AppDriver driver = FormDriver.logIn("manager");
        driver.click("Duty");
        FormDriver.tap(driver, "Linkage control");
        driver.click(ResourceUtil.getString(R.string.control_history));
        assertNotNull(driver.findByText("Smoke exhaust fan"));

        driver.click("iv_resend");
        assertNotNull(driver.findByText(ResourceUtil.getString(R.string.control_resend_cmd)));
        driver.click("tv_btn3");

        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Smoke exhaust fan", "Smoke exhaust fan"),
                ControlJobsTest.texts(ControlJobsTest.fragment(driver, ControlHistoryFgm.class), R.id.tv_cmd_name));
    }

    @Test
    public void partnersOwnCommandIsSentAgainFromTheLinkageModulesConsole() {
        AppDriver driver = FormDriver.logIn("partner");
        driver.click("Devices");
        FormDriver.tap(driver, "Linkage module");
        FormDriver.tap(driver, "LM-0200");
        driver.click("iv_action_btn2");
        driver.click(ResourceUtil.getString(R.string.control_history));
        driver.click("iv_resend");
        driver.click("tv_btn3");

        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Station alarm bell", "Station alarm bell"),
                ControlJobsTest.texts(ControlJobsTest.fragment(driver, ControlHistoryFgm.class), R.id.tv_cmd_name));
    }
}
