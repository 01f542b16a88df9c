package base.ixnomex.com.business.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job: the agency picker (ListAgencyAty over agency/listAgencyTree): the agencies under the
 * user's own are listed, and a pick of the kind asked for ends the picker with its id and name.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAgencyJobsTest {

    private AppDriver driver;

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("city", "Pass1234", false).isSuccess());
        driver = new AppDriver();
    }

    @Test
    public void agencyOfAnyKindIsPicked() {
        Activity picker = driver.start(ListAgencyAty.class,
                ListAgencyAty.INTENT_KEY_SELECT_TYPE + "=i:" + ListAgencyAty.SELECT_TYPE_ALL);
        FormDriver.tap(driver, "Riverside Fire Bureau");

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(2, result.getLongExtra(ListAgencyAty.INTENT_KEY_AGENCY_ID, 0));
        assertEquals("Riverside Fire Bureau", result.getStringExtra(ListAgencyAty.INTENT_KEY_AGENCY_NAME));
    }

    @Test
    public void agencyIsRefusedWhereOnlyEnterprisesArePicked() {
        Activity picker = driver.start(ListAgencyAty.class,
                ListAgencyAty.INTENT_KEY_SELECT_TYPE + "=i:" + ListAgencyAty.SELECT_TYPE_ENTERPRISE);
        FormDriver.tap(driver, "Riverside Fire Bureau");

        assertFalse(picker.isFinishing());
        assertEquals(ResourceUtil.getString(R.string.err_select_enterprise), ShadowToast.getTextOfLatestToast());
    }
}
