package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;

/**
 * Jobs 2 and 10 for the cooperator (role 16): the alarm history of the supervised agencies by
 * handling state (task/listAlarmTask) opens an alarm's flow, with the mute of a device that takes
 * one, where a step on the alarm's task puts the alarm in handling, its steps still offered, till a
 * vital step handles it; the patrol tab lists their hidden dangers.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperativeHistoryJobTest {

    @Test
    public void alarmAndPatrolHistories() {
        AppDriver driver = Steps.login("cooperator");
        List<String> notHandled = Steps.pageTexts(driver, "tv_alarm_content");
        assertTrue(notHandled.contains("Leakage current over limit"));
        assertFalse(notHandled.contains("Smoke detector alarm"));
        assertFalse(notHandled.contains("Low water pressure"));
        driver.click("Leakage current over limit");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        assertEquals("1F Kitchen switchboard", Steps.texts(driver, "tv_workflow_position").get(0));
        assertNull(driver.findById("iv_action_btn1"));
        // a step on the alarm's task (task/submitTask) that is not vital puts the alarm in handling
        driver.click("Transfer");
        driver.click("Transfer");
        driver.click("Confirm");
        driver.back();
        // the fire alarm host can be muted from its alarm (device/activeConnectedDevice)
        driver.click("Fire alarm host reports smoke on the 2F");
        driver.click("iv_action_btn1");
        driver.back();

        driver.click("Handling");
        assertEquals(Arrays.asList("Smoke detector alarm", "Leakage current over limit"), Steps.pageTexts(driver, "tv_alarm_content"));
        // the row and the alarm's task give the alarm's one count; its detail shows the step that put it here
        assertEquals("Alarms: 2", Steps.pageTexts(driver, "tv_alarm_count").get(0));
        driver.click("Smoke detector alarm");
        assertEquals("2", Steps.texts(driver, "tv_alarm_count").get(0));
        assertTrue(Steps.texts(driver, "tv_workflow_describe").contains("【Transfer】Passed to the mall's security team"));
        driver.back();
        // its steps are still offered: a vital one handles it
        driver.click("Leakage current over limit");
        driver.click("Rectified");
        driver.click("Rectified");
        driver.click("Confirm");
        driver.back();
        driver.click("Handled");
        assertEquals(Arrays.asList("Leakage current over limit", "Low water pressure"), Steps.pageTexts(driver, "tv_alarm_content"));
        assertTrue(Steps.pageTexts(driver, "tv_alarm_status").get(0).startsWith(LocalDate.now().toString()));
        assertEquals(LocalDate.now().minusDays(1) + " 00:00:00", Steps.pageTexts(driver, "tv_alarm_status").get(1));

        driver.click("Patrol");
        assertTrue(Steps.texts(driver, "tv_danger_content").contains("Goods stacked in front of the north fire exit"));
    }
}
