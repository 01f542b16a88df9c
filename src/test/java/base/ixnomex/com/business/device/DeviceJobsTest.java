package base.ixnomex.com.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Jobs of a device's form: view and edit a device with the attribute set of its type, the form's
 * required fields, the host's mute button and the read of a detector's threshold.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private AppDriver driver;

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("manager", "Pass1234", false).isSuccess());
        driver = new AppDriver();
    }

    private void openDevice(long unitId) {
        driver.start(EditDeviceAty.class, "INTENT_KEY_EDIT_ID=l:" + unitId, "KEY_ENABLE_MODIFY=b:true");
    }

    @Test
    public void deviceIsShownWithItsTypeRowsEditedAndSaved() {
        openDevice(2);
        assertEquals("Smoke detector", FormDriver.content(driver, "Type").getText().toString());
        // the smoke detector's attribute set adds its host
        assertEquals("Gateway 902", FormDriver.content(driver, "Host").getText().toString());

        FormDriver.type(driver, "Position", "Entrance west");
        driver.click("iv_action_btn1");

        openDevice(2);
        assertEquals("Entrance west", FormDriver.content(driver, "Position").getText().toString());
    }

    @Test
    public void requiredFieldsAndAWholeContactAreAsked() {
        driver.start(EditDeviceAty.class, "KEY_ADD_MODE=b:true", "KEY_ENABLE_MODIFY=b:true");
        FormDriver.type(driver, "Floor", "2");
        driver.click("iv_action_btn1");
        assertEquals(ResourceUtil.getString(R.string.err_detail_write, "Enterprise"), ShadowToast.getTextOfLatestToast().trim());

        openDevice(2);
        FormDriver.type(driver, "Person in charge", "Wang Fang");
        driver.click("iv_action_btn1");
        assertEquals(ResourceUtil.getString(R.string.err_contact_incomplete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hostIsMutedFromItsForm() {
        openDevice(6);
        driver.click("iv_action_btn2");
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thresholdIsReadFromTheDeviceAndTheFormReloaded() {
        openDevice(4);
        FormDriver.type(driver, "Upper threshold", "9");
        FormDriver.tap(driver, FormDriver.icon(driver, "Upper threshold", 0));
        driver.click(ResourceUtil.getString(R.string.sure));

        // the device is given five seconds to report, counted down, before the form reloads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        driver.waitIdle();
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        // the form shows the threshold the device holds, not what was typed
        assertEquals("300.0", FormDriver.content(driver, "Upper threshold").getText().toString());
    }

    @Test
    public void newDeviceKeepsTheHostPickedForIt() {
        // a smoke detector's host is a fire alarm host: Greenfield School's, which the partner sees
        assertTrue(SessionProxy.getIns().login("partner", "Pass1234", false).isSuccess());
        driver.start(EditDeviceAty.class, "KEY_ADD_MODE=b:true", "KEY_ENABLE_MODIFY=b:true");
        FormDriver.tap(driver, FormDriver.content(driver, "Type"));
        FormDriver.tap(driver, "Smoke detector");
        FormDriver.tap(driver, FormDriver.content(driver, "Host"));
        FormDriver.tap(driver, "FH-0006");
        driver.click(ResourceUtil.getString(R.string.sure));
        FormDriver.type(driver, "User code", "5D0100");
        FormDriver.type(driver, "Connect ID", "5D0100");
        FormDriver.type(driver, "Floor", "3");
        driver.click("iv_action_btn1");

        driver.start(ListDeviceAty.class);
        FormDriver.tap(driver, "5D0100");
        assertEquals("FH-0006", FormDriver.content(driver, "Host").getText().toString());
    }

    @Test
    public void typeOfANewDeviceBringsItsAttributeRows() {
        driver.start(EditDeviceAty.class, "KEY_ADD_MODE=b:true", "KEY_ENABLE_MODIFY=b:true");
        FormDriver.tap(driver, FormDriver.content(driver, "Type"));
        FormDriver.tap(driver, "Smoke detector");

        assertTrue(driver.top() instanceof EditDeviceAty);
        assertEquals("Smoke detector", FormDriver.content(driver, "Type").getText().toString());
        // a smoke detector is linked through a host, so its rows ask for one and its connect id
        assertEquals("", FormDriver.content(driver, "Host").getText().toString());
        assertEquals("", FormDriver.content(driver, "Connect ID").getText().toString());
    }
}
