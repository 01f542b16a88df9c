package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import base.ixnomex.com.business.device.ListDeviceAty;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.push.HwPushDealAty;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.inspect.major.AnalyseAlarmAty;
import base.ixnomex.com.business.inspect.major.ListAnalyseAlarmAty;

/** Jobs 1 to 3: the monitor handles an alarm, reads the alarm history and the alarm statistics. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobTest {

    /**
     * Job 1: an alarm of the alarm tab (task/listAlarmTask: those not handled yet) that has no task
     * yet is handled with a step that asks for a description and a photo: none is too few; its
     * result (alarm/setAlarmEventResultTask) makes the task, described as the alarm is, whose steps
     * the screen then shows, and the alarm leaves the tab; a tapped push of the alarm shows when and
     * by whom it was handled.
     */
    @Test
    public void handleAnAlarm() throws Exception {
        AppDriver driver = Steps.login("monitor");
        assertFalse(Steps.texts(driver, "tv_alarm_content").contains("Low water pressure"));
        driver.click("Smoke in the food court");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        assertEquals("2F Food court", Steps.texts(driver, "tv_workflow_position").get(0));
        driver.click("Checked on site");
        driver.type("edt_describe", "Burnt toast in the kitchen, no fire");
        driver.click("Checked on site");
        assertEquals("Take at least 1 photo(s)", ShadowToast.getTextOfLatestToast());
        Steps.addPhoto(driver, "spv_photo");
        driver.click("Checked on site");
        // the task is described as the alarm is
        assertEquals("Smoke in the food court", Steps.texts(driver, "tv_workflow_describe").get(0));
        assertTrue(Steps.texts(driver, "tv_workflow_describe").contains("【Checked on site】Burnt toast in the kitchen, no fire"));
        driver.back();
        assertFalse(Steps.texts(driver, "tv_alarm_content").contains("Smoke in the food court"));
        // a tapped push of the alarm opens the alarm: its result, when and by whom
        driver.start(HwPushDealAty.class, "payload={\"pushType\":1,\"custom\":\"{\\\"alarmEventId\\\":101}\"}");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        assertEquals("Huang Min(Monitor)", Steps.texts(driver, "tv_workflow_user").get(0));
        assertTrue(Steps.texts(driver, "tv_workflow_time").get(0).startsWith(LocalDate.now().toString()));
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
     * Job 3: the statistics tab counts the alarms of the user's agency (task/getTaskAnalyseInfo), by
     * system (task/listSystemAlarmAnalyseInfo); a system opens its alarms (alarm/listAlarmDevice), their
     * statistics (alarm/getAlarmAnalyseByUnit) and its devices (device/getDeviceList), the tapped
     * system's only.
     */
    @Test
    public void alarmStatisticsOfASystem() {
        AppDriver driver = Steps.login("monitor");
        driver.click("Statistics");
        // the header counts the alarms of the user's agency
        assertEquals("Alarms 3", Steps.texts(driver, "tv_alarm_count").get(0));
        assertEquals(Arrays.asList("Fire alarm system", "Water system"), Steps.texts(driver, "tv_system_name"));
        driver.click("Fire alarm system");
        assertTrue(driver.top() instanceof ListAnalyseAlarmAty);
        assertTrue(Steps.texts(driver, "tv_alarm_position").contains("【Mall Block A】1F Main hall east"));
        assertFalse(Steps.texts(driver, "tv_alarm_content").contains("Low water pressure"));
        driver.click("Statistics");
        assertTrue(driver.top() instanceof AnalyseAlarmAty);
        assertTrue(driver.dump().contains("100% Smoke detector"));
        driver.back();
        driver.click("Devices");
        assertTrue(driver.top() instanceof ListDeviceAty);
        assertEquals(Arrays.asList("SD-0001", "SD-0002"), Steps.texts(driver, "tv_usercode"));
    }
}
