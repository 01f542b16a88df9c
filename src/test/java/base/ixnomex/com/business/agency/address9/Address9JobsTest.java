package base.ixnomex.com.business.agency.address9;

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
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job 3: the nine-level address of an agency, opened from the form of the partner's agency tab,
 * edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class Address9JobsTest {

    private AppDriver driver;

    /** The partner's agency tab, Sunrise Mall's form, its nine-level address menu. */
    private void openAddressOfSunriseMall() {
        driver = FormDriver.openAgency("Sunrise Mall");
        driver.click("Nine-level address");
    }

    @Test
    public void editedAddressIsSavedAndShownAgain() {
        openAddressOfSunriseMall();
        assertEquals("Market Town", FormDriver.content(driver, "Town").getText().toString());

        FormDriver.type(driver, "Road", "Lake Road");
        FormDriver.type(driver, "Grid worker", "Zhou Min 13900000001");
        assertNotNull(driver.findById("iv_action_btn1"));
        driver.click("iv_action_btn1");

        // saved: the form stays open and its save button goes away
        assertTrue(driver.top() instanceof EditAddress9Aty);
        assertNull(driver.findById("iv_action_btn1"));
    }

    @Test
    public void contactRowsNeedNameAndPhoneAndNoMaskedDigits() {
        openAddressOfSunriseMall();
        FormDriver.type(driver, "Grid worker", "Zhou Min");
        driver.click("iv_action_btn1");
        assertEquals(ResourceUtil.getString(R.string.err_name_phone, "Grid worker"), ShadowToast.getTextOfLatestToast());

        FormDriver.type(driver, "Grid worker", "");
        FormDriver.type(driver, "Owner", "Wang Fang 138****0004");
        driver.click("iv_action_btn1");
        assertEquals(ResourceUtil.getString(R.string.err_phone_edit, "Owner"), ShadowToast.getTextOfLatestToast());
    }
}
