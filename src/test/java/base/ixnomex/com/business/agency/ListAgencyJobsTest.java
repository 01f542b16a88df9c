package base.ixnomex.com.business.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.EditDeviceAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job 1: the agencies of the partner's main screen (the agency tab over agency/listAgencyTree,
 * searched and drilled into) and ListAgencyAty as the picker of a new device's enterprise.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAgencyJobsTest {

    @Test
    public void agencyTabIsSearched() {
        AppDriver driver = FormDriver.logIn("partner");
        driver.click("Agencies");
        assertNotNull(driver.findByText("Sunrise Mall"));

        EditText search = (EditText) driver.findById("edit_search");
        search.setText("Harbor");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitIdle();

        assertNotNull(driver.findByText("Harbor Hotel"));
        assertNull(driver.findByText("Sunrise Mall"));
    }

    @Test
    public void enterpriseOfANewDeviceIsPicked() {
        AppDriver driver = FormDriver.logIn("partner");
        driver.click("Devices");
        driver.click("img_add");
        FormDriver.tap(driver, FormDriver.content(driver, "Enterprise"));
        assertTrue(driver.top() instanceof ListAgencyAty);

        FormDriver.tap(driver, "Harbor Hotel");

        assertTrue(driver.top() instanceof EditDeviceAty);
        assertEquals("Harbor Hotel", FormDriver.content(driver, "Enterprise").getText().toString());
    }

    @Test
    public void agencyIsRefusedWhereOnlyEnterprisesArePicked() {
        assertTrue(SessionProxy.getIns().login("city", "Pass1234", false).isSuccess());
        AppDriver driver = new AppDriver();
        Activity picker = driver.start(ListAgencyAty.class,
                ListAgencyAty.INTENT_KEY_SELECT_TYPE + "=i:" + ListAgencyAty.SELECT_TYPE_ENTERPRISE);
        FormDriver.tap(driver, "Riverside Fire Bureau");

        assertFalse(picker.isFinishing());
        assertEquals(ResourceUtil.getString(R.string.err_select_enterprise), ShadowToast.getTextOfLatestToast());
    }
}
