package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.BarChart;
import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 16: the analysis tabs of the inspector (task/getTaskAnalyseInfo), the supervisor
 * (agencyDuty/getAgencyStatInfo) and the city statistics (agencyStatis/listAgencyInfoSituation,
 * agencyDuty/listAgency) show the counts of the API.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobTest {

    @Test
    public void analysisTabsOfTheInspectorSupervisorAndCity() {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("Statistics");
        assertEquals("Patrols done 2", Steps.texts(driver, "tv_patrol_count").get(0));
        // no point's time to patrol has ended unpatrolled: every seeded point runs until the end of today
        assertEquals("Expired 0", Steps.texts(driver, "tv_expired_count").get(0));
        assertEquals("Dangers 2", Steps.texts(driver, "tv_danger_count").get(0));
        Steps.logout(driver);

        Steps.login(driver, "supervisor");
        driver.click("Statistics");
        assertEquals("5", Steps.texts(driver, "tv_agency_count").get(0));
        assertEquals("13", Steps.texts(driver, "tv_person_count").get(0));
        // the score ranking, highest score first; Sort reverses it
        driver.click("Monitored agencies");
        // an enterprise with a device of its own online has joined
        assertEquals("Not joined 2", Steps.texts(driver, "tv_unjoin").get(0));
        assertEquals("Joined 3", Steps.texts(driver, "tv_isjoin").get(0));
        assertEquals("Greenfield School", Steps.texts(driver, "tv_agency").get(0));
        driver.click("tv_sort");
        assertEquals("Harbor Hotel", Steps.texts(driver, "tv_agency").get(0));
        Steps.logout(driver);

        Steps.login(driver, "city");
        assertTrue(Steps.texts(driver, "tv1").contains("Riverside Fire Bureau"));
        // with every series deselected the patrol and the duty analysis charts hold no bars
        driver.click("Patrol analysis");
        driver.click("tv_alarm");
        driver.click("tv_patrol");
        driver.click("tv_rectify");
        assertNull(((BarChart) driver.findById("bar_chart")).getData());
        driver.click("Dangers");
        driver.click("tv_remind");
        driver.click("tv_talk");
        assertNull(((BarChart) driver.findById("bar_chart")).getData());
        // each supervisor's reminders and talks, and the average score of the agencies supervised
        driver.click("Supervision duty");
        assertEquals("Reminders:2", Steps.texts(driver, "tv_dutys_remind").get(0));
        assertEquals("Talks:1", Steps.texts(driver, "tv_dutys_talk").get(0));
        assertEquals("Not joined:2", Steps.texts(driver, "tv_agencys_unjion").get(0));
        assertEquals("Joined:3", Steps.texts(driver, "tv_agencys_jion").get(0));
        assertEquals("Average duty score: 84.3", Steps.texts(driver, "tv_duty_average").get(0));
        // the agencies with warnings, lowest score first
        driver.click("Duty");
        assertEquals("Harbor Hotel", Steps.texts(driver, "tv_agency").get(0));
    }
}
