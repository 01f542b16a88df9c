package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.inspect.SupervisorMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.inspect.major.ListDangerTalkAty;
import base.ixnomex.com.common.utils.DateFmtUtil;

/**
 * Job 11: the supervisor is reminded of the overdue dangers (task/listSuperviseTask), which open as
 * the danger tasks they are and, once read, move to the reminded page; the agencies to talk to
 * (task/listAgencySuperviseTask) list the reminded dangers, their contact's number shown on a tap; a talk with an agency is recorded
 * (task/submitSuperviseTask) and the agency moves to the talked page with the time of the talk.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperviseJobTest {

    @Test
    public void remindersAndATalkWithAnAgency() {
        AppDriver driver = Steps.login("supervisor");
        assertEquals("Emergency light does not switch on", Steps.texts(driver, "tv_danger_content").get(0));
        driver.click("Emergency light does not switch on");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        assertEquals("12F corridor", Steps.texts(driver, "tv_workflow_position").get(0));
        driver.back();
        assertTrue(driver.top() instanceof SupervisorMainAty);
        // read, it is no longer to remind
        assertTrue(Steps.pageTexts(driver, "tv_danger_content").isEmpty());

        driver.click("Talks");
        // a row's contact number shows in full once its eye is tapped
        assertTrue(Steps.pageTexts(driver, "tv_agency_mobile").contains("138****0003"));
        driver.click("iv_mobile_display");
        assertTrue(Steps.pageTexts(driver, "tv_agency_mobile").contains("13800000003"));
        driver.click("Sunrise Mall");
        assertTrue(driver.top() instanceof ListDangerTalkAty);
        assertEquals("Two extinguishers past their inspection date", Steps.texts(driver, "tv_danger_content").get(0));
        driver.click("Talked");
        driver.type("edt_describe", "Talked with the safety manager");
        driver.click("Talked");
        assertTrue(driver.top() instanceof SupervisorMainAty);
        assertFalse(Steps.pageTexts(driver, "tv_agency_name").contains("Sunrise Mall"));
        driver.click("Talked");
        assertTrue(Steps.pageTexts(driver, "tv_agency_name").contains("Sunrise Mall"));
        assertTrue(Steps.pageTexts(driver, "tv_danger_info").get(0).startsWith(DateFmtUtil.getToday()));
    }
}
