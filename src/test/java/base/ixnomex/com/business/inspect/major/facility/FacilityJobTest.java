package base.ixnomex.com.business.inspect.major.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.inspect.ManagerMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 14: the fire facilities of the duty tab (equipment/listAgencyFireEquipment): one is edited
 * and saved (equipment/getAgencyFireEquipment, saveAgencyFireEquipment), then all are renewed by a
 * year (equipment/batchRenewAgencyFireEquipment).
 */
@RunWith(RobolectricTestRunner.class)
public class FacilityJobTest {

    @Test
    public void editAFacilityAndRenewThemAll() {
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        driver.click("tv_position9");
        driver.click("Extinguisher(EX-001)");
        assertTrue(driver.top() instanceof EditFacilityAty);
        Steps.fill(driver, "Remarks", "Checked every month");
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof ManagerMainAty);
        driver.click("Extinguisher(EX-001)");
        assertEquals("Checked every month", Steps.field(driver, "Remarks").getText().toString());
        driver.back();

        driver.click("Renew");
        driver.click("cb_select_all");
        driver.click("btn_reverse_confirm");
        driver.type("tv_num", "1");
        driver.click("Years");
        driver.click("btn_confirm");
        assertTrue(driver.dump().contains("Renew by 1 years"));
        driver.click("OK");
        assertEquals("Renew", Steps.texts(driver, "btn_label").get(0));
    }
}
