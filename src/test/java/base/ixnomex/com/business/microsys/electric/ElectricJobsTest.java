package base.ixnomex.com.business.microsys.electric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.BusinessTestApp;
import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.login.SessionProxy;

/**
 * Jobs of the electric fire monitoring: alarms and the safety report of the agency.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BusinessTestApp.class)
public class ElectricJobsTest {

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("owner", "Pass1234", false).isSuccess());
    }

    @Test
    public void warningsOfTheAgencyAreListed() {
        AppDriver driver = new AppDriver();
        // as the overview's warning count opens it
        driver.start(SimpleListAty.class, "KEY_ADAPTER_TYPE=" + ElectricAlarmAdpBuilder.class.getName(),
                ElectricAlarmAdpBuilder.INTENT_KEY_MANAGE_TYPE + "=i:1", ElectricAlarmAdpBuilder.INTENT_KEY_ALARM_TYPE + "=i:2");
        assertNotNull(driver.findByText("【Hotel Tower】1F Kitchen switchboard"));
    }

    @Test
    public void safetyReportChartsTheWeekOfTheAgency() {
        AppDriver driver = new AppDriver();
        driver.start(ElectricReportAty.class);
        HorizontalBarChart chart = (HorizontalBarChart) driver.findById("bar_chart");
        assertNotNull(chart.getData());
    }
}
