package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.inspect.SupervisorMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.inspect.InspectTestApp;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.ListDangerTalkAty;

/**
 * Job 11: the supervisor sees the dangers to remind (task/listSuperviseTask) and the agencies to
 * talk to (task/listAgencySuperviseTask); a talk with an agency is recorded (task/submitSuperviseTask)
 * and the agency moves to the talked page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InspectTestApp.class)
public class SuperviseJobTest {

    @Test
    public void remindersAndATalkWithAnAgency() {
        AppDriver driver = Steps.login("supervisor");
        assertEquals("Please finish the rectification before Friday", Steps.texts(driver, "tv_danger_content").get(0));

        driver.click("Talks");
        driver.click("Sunrise Mall");
        assertTrue(driver.top() instanceof ListDangerTalkAty);
        driver.click("Talked");
        driver.type("edt_describe", "Talked with the safety manager");
        driver.click("Talked");
        assertTrue(driver.top() instanceof SupervisorMainAty);
        assertTrue(Steps.texts(driver, "tv_danger_info_des").contains("Last talk"));
    }
}
