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
import base.ixnomex.com.business.inspect.major.PatrolRecordAty;

/** Job 8: the inspector's patrol history (keyAgency/listRecord) opens a record (keyAgency/getRecord). */
@RunWith(RobolectricTestRunner.class)
@Config(application = InspectTestApp.class)
public class PatrolHistoryJobTest {

    @Test
    public void openAPatrolRecord() {
        AppDriver driver = Steps.login("inspector");
        driver.click("Confirm");
        driver.click("Patrol history");
        driver.click("Extinguishers 2F");
        assertTrue(driver.top() instanceof PatrolRecordAty);
        assertEquals("Two extinguishers out of date", Steps.texts(driver, "edt_describe").get(0));
    }
}
