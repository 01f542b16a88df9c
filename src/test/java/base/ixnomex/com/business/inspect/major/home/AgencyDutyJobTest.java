package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.ListSecurityTrainAty;
import base.ixnomex.com.business.inspect.major.MonthPatrolAty;

/**
 * Job 12: the safety manager's duty tab (agencyDuty/getAgencyDutyStatInfo) opens the monthly
 * patrols, one of which is read with its table (agencyDuty/getInspectTable,
 * getAgencyMonthDutyRecord), and the trainings, where a training is recorded
 * (agencyDuty/saveSecurityTrainingRecord).
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyDutyJobTest {

    @Test
    public void readAMonthlyPatrolAndRecordATraining() {
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        driver.click("tv_position1");
        driver.click("2026-02");
        assertTrue(driver.top() instanceof MonthPatrolAty);
        assertEquals("1.Exits are clear", Steps.texts(driver, "tv_child").get(0));
        assertEquals("February self-check done", Steps.texts(driver, "tv_supply").get(0));
        driver.back();
        driver.back();

        driver.click("tv_position2");
        driver.click("Add training");
        driver.type("tv_title", "Hydrant use");
        driver.type("tv_plan", "Using the hydrants of each floor");
        driver.type("tv_people", "30");
        driver.click("Submit");
        driver.click("Confirm");
        assertTrue(driver.top() instanceof ListSecurityTrainAty);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }
}
