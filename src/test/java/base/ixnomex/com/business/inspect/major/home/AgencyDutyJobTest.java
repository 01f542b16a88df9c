package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.ListSecurityTrainAty;
import base.ixnomex.com.business.inspect.major.MonthPatrolAty;
import base.ixnomex.com.business.inspect.major.RepairDutyAty;

/**
 * Job 12: the safety manager's duty tab (agencyDuty/getAgencyDutyStatInfo) opens the monthly
 * patrols, one of which is read with its table (agencyDuty/getInspectTable,
 * getAgencyMonthDutyRecord) and a new one opens with the agency's table, the trainings, where a
 * training is recorded (agencyDuty/saveSecurityTrainingRecord) and then listed
 * (agencyDuty/listAgencyDutyRecord), and the drills; a maintenance record is read, and the testing
 * records listed apart, the tiles reading which duties are done.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyDutyJobTest {

    @Test
    public void readAMonthlyPatrolAndRecordATraining() {
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        driver.click("tv_position1");
        fromStartOf2026(driver);
        driver.click("2026-02-28 17:00:00");
        assertTrue(driver.top() instanceof MonthPatrolAty);
        assertEquals("1.Exits are clear", Steps.texts(driver, "tv_child").get(0));
        assertEquals("February self-check done", Steps.texts(driver, "tv_supply").get(0));
        driver.back();
        // a new monthly patrol asks for no table: the agency's monthly table comes
        driver.click("Add patrol");
        assertTrue(driver.top() instanceof MonthPatrolAty);
        assertEquals("1.Exits are clear", Steps.texts(driver, "tv_child").get(0));
        driver.back();
        driver.back();

        driver.click("tv_position2");
        fromStartOf2026(driver);
        driver.click("Add training");
        driver.type("tv_title", "Hydrant use");
        driver.type("tv_plan", "Using the hydrants of each floor");
        driver.type("tv_people", "30");
        driver.click("Submit");
        driver.click("Confirm");
        assertTrue(driver.top() instanceof ListSecurityTrainAty);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        // the trainings (dutyType 776) list the one saved and the seeded one, and no drill
        Steps.pullToRefresh(driver);
        List<String> trainings = Steps.texts(driver, "tv_train_title");
        assertTrue(trainings.contains("Hydrant use"));
        assertTrue(trainings.contains("Extinguisher training"));
        assertFalse(trainings.contains("Evacuation drill"));
        driver.back();

        // the drills (777)
        driver.click("tv_position3");
        fromStartOf2026(driver);
        assertEquals(Arrays.asList("Evacuation drill"), Steps.texts(driver, "tv_drill_simulation"));
    }

    @Test
    public void readAMaintenanceAndATesting() {
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        // the tiles count this month's self-check (the seed's is February's) and the records the lists open with
        assertEquals("Monthly patrol\nNot done", Steps.texts(driver, "tv_position1").get(0));
        assertEquals("Maintenance\nDone", Steps.texts(driver, "tv_position4").get(0));
        assertEquals("Testing\nDone", Steps.texts(driver, "tv_position5").get(0));
        // the maintenance rows and form (1606) carry the layout's labels, the testing ones (1607) their own
        driver.click("tv_position4");
        fromStartOf2026(driver);
        assertEquals("Maintenance company", Steps.texts(driver, "tv_repair_agency_des").get(0));
        driver.click("tv_repair_agency");
        assertTrue(driver.top() instanceof RepairDutyAty);
        assertEquals("Maintenance date", Steps.texts(driver, "tv_repair_time_des").get(0));
        assertEquals("Photos", Steps.texts(driver, "tv_photo_des").get(0));
        driver.back();
        driver.back();
        driver.click("tv_position5");
        fromStartOf2026(driver);
        // the testing records only (maintainType 1607), with the testing words
        assertEquals(Arrays.asList("Citywide Fire Testing Co."), Steps.texts(driver, "tv_repair_agency"));
        assertEquals("Testing company", Steps.texts(driver, "tv_repair_agency_des").get(0));
        driver.click("tv_repair_agency");
        assertEquals("Testing date", Steps.texts(driver, "tv_repair_time_des").get(0));
        assertEquals("Testing files", Steps.texts(driver, "tv_photo_des").get(0));
    }

    /**
     * The lists open on the year to today; the seed's records of 2026 stay in them from 2027 on
     * when the range starts at 2026-01-01, as a user picks it in the date bar.
     */
    private static void fromStartOf2026(AppDriver driver) {
        driver.click("tv_start_date");
        driver.date("2026-01-01");
        driver.click("OK");
    }
}
