package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.device.ListDeviceAty;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.inspect.major.AnalyseAlarmAty;
import base.ixnomex.com.business.inspect.major.ListAnalyseAlarmAty;

/** Jobs 1 to 3: the monitor handles an alarm, reads the alarm history and the alarm statistics. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobTest {

    /**
     * Job 1: an alarm of the alarm tab (task/listAlarmTask) that has no task yet is handled: its
     * result (alarm/setAlarmEventResultTask) makes the task, whose steps the screen then shows.
     */
    @Test
    public void handleAnAlarm() {
        AppDriver driver = Steps.login("monitor");
        driver.click("Low water pressure");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        assertEquals("B1 Pump room", Steps.texts(driver, "tv_workflow_position").get(0));
        driver.click("Rectified");
        driver.click("Rectified");
        driver.click("Confirm");
        assertTrue(Steps.texts(driver, "tv_workflow_describe").contains("【Rectified】"));
    }

    /** Job 2: the alarm history (task/listTask, type 772) opens an alarm's flow. */
    @Test
    public void readTheAlarmHistory() {
        AppDriver driver = Steps.login("monitor");
        driver.click("History");
        driver.click("Smoke detector alarm");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
    }

    /**
     * Job 3: the statistics tab counts the alarms by system (task/listSystemAlarmAnalyseInfo); a
     * system opens its alarms, their statistics (alarm/getAlarmAnalyseByUnit) and its devices.
     */
    @Test
    public void alarmStatisticsOfASystem() {
        AppDriver driver = Steps.login("monitor");
        driver.click("Statistics");
        assertEquals("Alarms 3", Steps.texts(driver, "tv_alarm_count").get(0));
        driver.click("Smoke detector");
        assertTrue(driver.top() instanceof ListAnalyseAlarmAty);
        assertEquals("【Mall Block A】1F Main hall east", Steps.texts(driver, "tv_alarm_position").get(0));
        driver.click("Statistics");
        assertTrue(driver.top() instanceof AnalyseAlarmAty);
        driver.back();
        driver.click("Devices");
        assertTrue(driver.top() instanceof ListDeviceAty);
    }
}
