package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;

/**
 * Job 9: a hidden-danger task of the rectify tab (task/listTask) opens with its steps
 * (task/getTask, task/listTaskButton); a step is confirmed and submitted (task/submitTask) and
 * shows in the task's flow; a vital one finishes the task, which leaves the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RectifyJobTest {

    @Test
    public void rectifyADangerTask() {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("Rectify");
        driver.click("Goods stacked in front of the north fire exit");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        driver.click("Rectified");
        driver.click("Rectified");
        driver.click("Confirm");
        assertTrue(Steps.texts(driver, "tv_workflow_describe").contains("【Rectified】"));
        driver.back();
        assertFalse(Steps.texts(driver, "tv_danger_content").contains("Goods stacked in front of the north fire exit"));
    }
}
