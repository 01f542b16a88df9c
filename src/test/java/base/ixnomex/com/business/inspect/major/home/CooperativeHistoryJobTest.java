package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;

/**
 * Jobs 2 and 10 for the cooperator (role 16): the alarm history of the supervised agencies opens an
 * alarm's flow, and the patrol tab lists their hidden dangers.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperativeHistoryJobTest {

    @Test
    public void alarmAndPatrolHistories() {
        AppDriver driver = Steps.login("cooperator");
        driver.click("Leakage current over limit");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        assertEquals("1F Kitchen switchboard", Steps.texts(driver, "tv_workflow_position").get(0));
        driver.back();

        driver.click("Patrol");
        assertTrue(Steps.texts(driver, "tv_danger_content").contains("Goods stacked in front of the north fire exit"));
    }
}
