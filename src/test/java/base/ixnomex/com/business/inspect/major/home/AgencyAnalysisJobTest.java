package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.SpecificChartFgm;
import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.api.define.SpecificPartorlPresenter;
import base.ixnomex.com.common.utils.DateFmtUtil;

/**
 * Job 16: the safety manager's statistics (task/getTaskAnalyseInfo, task/listUser*Info)
 * open the patrol chart (keyAgency/listGroupCurrentSituationPerReport) and its group filter
 * (keyAgency/listCompanyCheckGroup); an agency whose patrols follow no specific rules
 * (keyAgency/isCheckRuleSpecific) charts its duty scores (agencyDuty/listAgencyDutyScore).
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyAnalysisJobTest {

    @Test
    public void agencyStatisticsAndThePatrolChart() {
        AppDriver driver = Steps.login("manager");
        driver.click("Statistics");
        assertEquals("2\nDangers", Steps.texts(driver, "tv_danger_count").get(0));
        // today's patrols, the agency's and the inspector's own (done/dangers/rectified)
        assertEquals("2\nPatrols done today", Steps.texts(driver, "tv_patrol_count").get(0));
        int inspector = Steps.texts(driver, "tv_user").indexOf("Liu Yang(Patrol inspector)");
        assertEquals("2/2/0", Steps.texts(driver, "tv_patrol_info").get(inspector));
        // the tasks assigned are the sum of the assigned/accepted rows
        int assigned = Steps.texts(driver, "tv_patrol_info").stream().filter(t -> t.matches("\\d+/\\d+"))
                .mapToInt(t -> Integer.parseInt(t.split("/")[0])).sum();
        assertEquals(assigned + "\nAssigned", Steps.texts(driver, "tv_assign_count").get(0));
        driver.click("tv_day_rate");
        assertTrue(driver.dump().contains("Patrol chart"));
        // Month charts the whole year: the request its presenter builds asks for that period
        driver.click("btn_month");
        SpecificPartorlPresenter chart = ReflectionHelpers.getField(((AppCompatActivity) driver.top()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SpecificChartFgm).findFirst().get(), "mPresenter");
        Map<?, ?> params = new CheckApiImpl().listGroupCurrentSituationPerReport(0, 0, 0, chart.getType(),
                chart.getStartDate(), chart.getEndDate(), chart.getGroups(), 1, 9999).params;
        assertEquals(DateFmtUtil.getYearStartSim(DateFmtUtil.getYear()), params.get("startDate"));
        assertEquals(DateFmtUtil.getYearEndSim(DateFmtUtil.getYear()), params.get("endDate"));
        driver.click("tv_action_btn1");
        assertTrue(driver.dump().contains("Night shift"));
        // the chart's Back returns to Statistics
        driver.back();
        driver.click("iv_action_back");
        assertTrue(driver.dump().contains("ManagerMainAty") && !driver.dump().contains("Patrol chart"));
    }

    @Test
    public void dutyScoresOfAnAgencyThatIsScored() {
        AppDriver driver = Steps.login("owner");
        driver.click("Statistics");
        // the tasks its user assigned (its row), not a task another agency's user assigned it
        assertEquals("1/0", Steps.texts(driver, "tv_patrol_info").stream().filter(t -> t.matches("\\d+/\\d+")).findFirst().get());
        assertEquals("1\nAssigned", Steps.texts(driver, "tv_assign_count").get(0));

        LineChart scores = (LineChart) driver.findById("lchart_score");
        assertEquals(1, scores.getData().getDataSetCount());
        assertNull(driver.findById("tv_week_rate"));
    }
}
