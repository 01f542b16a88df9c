package base.ixnomex.com.business.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job 2: an agency of the partner's agency tab edited in its form and saved; a new agency's
 * district picked, from the tab's add button.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyJobsTest {

    private AppDriver driver;

    /** The form shown again, as the agency tab opens it once more. */
    private void reopen() {
        driver.back();
        FormDriver.tap(driver, "Sunrise Mall");
    }

    @Test
    public void editedContactIsSavedAndShownAgain() {
        driver = FormDriver.openAgency("Sunrise Mall");
        assertEquals("Sunrise Mall", FormDriver.content(driver, "Enterprise name").getText().toString());

        FormDriver.type(driver, "Contact", "Li Lei 13800000009");
        driver.click("iv_action_btn1");

        reopen();
        assertEquals("Li Lei 138****0009", FormDriver.content(driver, "Contact").getText().toString());
    }

    @Test
    public void contactWithoutPhoneIsRefused() {
        driver = FormDriver.openAgency("Sunrise Mall");
        String saved = FormDriver.content(driver, "Contact").getText().toString();
        FormDriver.type(driver, "Contact", "Li Lei");
        driver.click("iv_action_btn1");

        assertEquals(ResourceUtil.getString(R.string.err_contact_incomplete), ShadowToast.getTextOfLatestToast());
        reopen();
        assertEquals(saved, FormDriver.content(driver, "Contact").getText().toString());
    }

    @Test
    public void districtOfANewAgencyIsPickedAmongTheLowestLevel() {
        driver = FormDriver.logIn("partner");
        driver.click("Agencies");
        driver.click("img_add");
        FormDriver.tap(driver, FormDriver.content(driver, "District"));

        FormDriver.tap(driver, "Central City");
        assertEquals(ResourceUtil.getString(R.string.division_notleaf), ShadowToast.getTextOfLatestToast());
        FormDriver.tap(driver, "Riverside District");

        assertTrue(driver.top() instanceof EditAgencyAty);
        assertEquals("Riverside District", FormDriver.content(driver, "District").getText().toString());
    }

    @Test
    public void newAgencyOfAPickedKindIsListed() {
        driver = FormDriver.logIn("partner");
        driver.click("Agencies");
        driver.click("img_add");
        FormDriver.type(driver, "Enterprise name", "Lakeside Cinema");
        FormDriver.tap(driver, FormDriver.content(driver, "District"));
        FormDriver.tap(driver, "Riverside District");
        FormDriver.type(driver, "Address", "9 Lake Road");
        FormDriver.tap(driver, FormDriver.content(driver, "Agency kind"));
        FormDriver.tap(driver, "Key unit");
        FormDriver.type(driver, "Contact", "Ma Lin 13800000011");
        driver.click("iv_action_btn1");

        // the tab lists it when searched for
        EditText search = (EditText) driver.findById("edit_search");
        search.setText("Lakeside");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitIdle();
        FormDriver.tap(driver, "Lakeside Cinema");
        assertEquals("Key unit", FormDriver.content(driver, "Agency kind").getText().toString());
    }
}
