package base.ixnomex.com.business.inspect.major.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.inspect.ManagerMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 14: the fire facilities of the duty tab (equipment/listAgencyFireEquipment): one is edited
 * and saved (equipment/getAgencyFireEquipment, saveAgencyFireEquipment), then all are renewed by a
 * year (equipment/batchRenewAgencyFireEquipment, the renewal records); one is bound to another
 * check point (equipment/batchBindCheckPoint).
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

        // a year after their expiration dates, each with a record of the renewal
        assertEquals(Arrays.asList("2027-02-28", "2028-06-30"), Steps.texts(driver, "tv_expiration"));
        driver.click("2027-02-28");
        assertEquals(Arrays.asList("2027-02-28", "2026-02-28"), Steps.texts(driver, "tv_expiration2"));
        assertTrue(Steps.texts(driver, "tv_expiration").contains("2026-02-28 => "));
    }

    @Test
    public void facilityIsBoundToMoreCheckPoints() {
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        driver.click("tv_position9");
        driver.click("Extinguisher(EX-001)");
        // the points it is not bound to are offered
        FormDriver.tap(driver, FormDriver.icon(driver, "Bound check points", 1));
        assertEquals(Arrays.asList("North fire exit", "Fire pump room", "Kitchen fire door", "Roof exit"), Steps.texts(driver, "tv_task_time_end"));
        FormDriver.tap(driver, "Fire pump room");
        driver.click("tv_action_btn1");
        driver.click("tv_btn3");

        assertEquals("2", Steps.field(driver, "Bound check points").getText().toString());
        FormDriver.tap(driver, FormDriver.icon(driver, "Bound check points", 0));
        assertEquals(Arrays.asList("Extinguishers 2F", "Fire pump room"), Steps.texts(driver, "tv_task_time_end"));
    }
}
