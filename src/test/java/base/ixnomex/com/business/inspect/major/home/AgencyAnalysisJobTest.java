package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 16: the safety manager's statistics (agencyDuty/getAgencyAnalyseInfo, task/listUser*Info)
 * open the patrol chart (keyAgency/listGroupCurrentSituationPerReport) and its group filter
 * (keyAgency/listCompanyCheckGroup).
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyAnalysisJobTest {

    @Test
    public void agencyStatisticsAndThePatrolChart() {
        AppDriver driver = Steps.login("manager");
        driver.click("Statistics");
        assertEquals("3\nDangers", Steps.texts(driver, "tv_danger_count").get(0));
        assertTrue(Steps.texts(driver, "tv_user").contains("Liu Yang(Patrol inspector)"));
        driver.click("tv_day_rate");
        assertTrue(driver.dump().contains("Patrol chart"));
        driver.click("tv_action_btn1");
        assertTrue(driver.dump().contains("Night shift"));
    }
}
