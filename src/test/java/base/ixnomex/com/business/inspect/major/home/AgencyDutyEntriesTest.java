package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;

/**
 * The rules of the duty tab's entries: the profile and staff entries are the safety manager's
 * (role 4) only, and the optional entries fill the bottom slots in the order of their permission
 * bits (8 facilities, 1 check points, 2 repair management, 4 linkage control); the staff list's
 * rows count what each user's role does.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyDutyEntriesTest {

    @Test
    public void entriesFollowTheRoleAndThePermissions() {
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        assertEquals("Agency profile", Steps.texts(driver, "tv_position7").get(0));
        assertEquals("Staff", Steps.texts(driver, "tv_position8").get(0));
        assertTrue(Steps.texts(driver, "tv_position9").get(0).startsWith("Fire facilities"));
        assertTrue(Steps.texts(driver, "tv_position10").get(0).startsWith("Check points"));
        assertEquals("Repair management", Steps.texts(driver, "tv_position11").get(0));
        assertEquals("Linkage control", Steps.texts(driver, "tv_position12").get(0));
        Steps.logout(driver);

        Steps.login(driver, "owner");
        driver.click("Duty");
        assertTrue(Steps.texts(driver, "tv_position7").isEmpty());
        assertTrue(Steps.texts(driver, "tv_position8").isEmpty());
        assertTrue(Steps.texts(driver, "tv_position9").get(0).startsWith("Fire facilities"));
    }

    @Test
    public void staffRowsCountWhatEachRoleDoes() {
        AppDriver driver = Steps.login("manager");
        driver.click("Duty");
        driver.click(Steps.texts(driver, "tv_position8").get(0));
        // the row of each user is the one of the user's role: assigned tasks, patrols, alarms handled
        String rows = String.join("|", Steps.texts(driver, "tv_merge_user1"));
        assertTrue(rows, rows.contains("Assigned"));
        // the inspector's row counts his patrols
        assertTrue(rows, rows.contains("Patrols done    2"));
        assertTrue(rows, rows.contains("Alarms handled"));
    }
}
