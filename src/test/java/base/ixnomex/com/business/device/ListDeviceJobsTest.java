package base.ixnomex.com.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job 5: the device statistics of the partner's main screen open the devices of a kind; the device
 * list in its multi-select mode links the checked devices to a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ListDeviceJobsTest {

    @Test
    public void devicesOfAKindAreListedFromTheStatistics() {
        AppDriver driver = FormDriver.logIn("partner");
        driver.click("Devices");
        assertNotNull(driver.findByText("Water pressure sensor"));

        FormDriver.tap(driver, "Water pressure sensor");

        assertTrue(driver.top() instanceof ListDeviceAty);
        assertNotNull(driver.findByText("WP-0003"));
        assertNull(driver.findByText("SD-0001"));
    }

    @Test
    public void checkedDevicesAreLinked() {
        assertTrue(SessionProxy.getIns().login("manager", "Pass1234", false).isSuccess());
        AppDriver driver = new AppDriver();
        driver.start(EditDeviceAty.class, "INTENT_KEY_EDIT_ID=l:3", "KEY_ENABLE_MODIFY=b:true");
        FormDriver.tap(driver, FormDriver.icon(driver, "Linked devices", 1));
        assertTrue(driver.top() instanceof ListDeviceAty);

        FormDriver.tap(driver, "SD-0001");
        FormDriver.tap(driver, "SD-0002");
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof EditDeviceAty);
        assertNotNull(driver.findByText("是否关联选择的 2 个设备?"));
        driver.click(ResourceUtil.getString(R.string.sure));

        assertEquals(ResourceUtil.getString(R.string.check_bind_qr_code_success), ShadowToast.getTextOfLatestToast());
    }
}
