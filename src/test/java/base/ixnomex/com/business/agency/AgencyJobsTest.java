package base.ixnomex.com.business.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * Jobs of the agencies: edit an agency's form and save it; pick a new agency's district.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyJobsTest {

    private AppDriver driver;

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("partner", "Pass1234", false).isSuccess());
        driver = new AppDriver();
    }

    private void openSunriseMall() {
        driver.start(EditAgencyAty.class, "INTENT_KEY_EDIT_ID=l:3", "KEY_ENABLE_MODIFY=b:true");
    }

    @Test
    public void editedContactIsSavedAndShownAgain() {
        openSunriseMall();
        assertEquals("Sunrise Mall", FormDriver.content(driver, "Enterprise name").getText().toString());

        FormDriver.type(driver, "Contact", "Li Lei 13800000009");
        driver.click("iv_action_btn1");

        openSunriseMall();
        assertEquals("Li Lei 138****0009", FormDriver.content(driver, "Contact").getText().toString());
    }

    @Test
    public void contactWithoutPhoneIsRefused() {
        openSunriseMall();
        String saved = FormDriver.content(driver, "Contact").getText().toString();
        FormDriver.type(driver, "Contact", "Li Lei");
        driver.click("iv_action_btn1");

        assertEquals(ResourceUtil.getString(R.string.err_contact_incomplete), ShadowToast.getTextOfLatestToast());
        openSunriseMall();
        assertEquals(saved, FormDriver.content(driver, "Contact").getText().toString());
    }

    @Test
    public void districtOfANewAgencyIsPickedAmongTheLowestLevel() {
        driver.start(EditAgencyAty.class, "KEY_ADD_MODE=b:true", "KEY_ENABLE_MODIFY=b:true");
        FormDriver.tap(driver, FormDriver.content(driver, "District"));

        FormDriver.tap(driver, "Central City");
        assertEquals(ResourceUtil.getString(R.string.division_notleaf), ShadowToast.getTextOfLatestToast());
        FormDriver.tap(driver, "Riverside District");

        assertTrue(driver.top() instanceof EditAgencyAty);
        assertEquals("Riverside District", FormDriver.content(driver, "District").getText().toString());
    }
}
