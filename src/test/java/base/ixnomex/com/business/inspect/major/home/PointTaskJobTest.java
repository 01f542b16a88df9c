package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.inspect.InspectTestApp;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.ListLocalTaskAty;
import base.ixnomex.com.business.inspect.major.offline.ListOfflineTaskAty;

/**
 * Job 4: the inspector's first tab lists the point tasks (task/listPointTask), says once that the
 * device has no NFC, and opens the local results and the offline tasks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InspectTestApp.class)
public class PointTaskJobTest {

    @Test
    public void pointTasksWithTheirEntries() {
        AppDriver driver = Steps.login("inspector");
        assertTrue(driver.dump().contains("This device does not support NFC"));
        driver.click("Don't remind me");
        assertEquals("Check once a day", Steps.texts(driver, "tv_point_position").get(0));

        driver.click("Local results");
        assertTrue(driver.top() instanceof ListLocalTaskAty);
        driver.back();
        driver.click("Offline tasks");
        assertTrue(driver.top() instanceof ListOfflineTaskAty);
    }
}
