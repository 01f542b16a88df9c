package base.ixnomex.com.business.repair;

import static base.ixnomex.com.business.repair.RepairTestSupport.clickRow;
import static base.ixnomex.com.business.repair.RepairTestSupport.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.repair.RepairMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;

/**
 * The repair engineer's received check and fix tasks (role 12), done on site after signing in,
 * and the history of submitted tasks shown read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairReceivedTaskJobsTest {

    @Test
    public void receivedTasksAreDoneAfterSigningIn() throws Exception {
        AppDriver driver = RepairTestSupport.login("repairer");
        driver.click("Receive");
        clickRow(driver, "Pump room check");
        assertTrue(driver.dump(), driver.top() instanceof ExeCheckTaskAty);
        driver.click("rb_testable_yes");
        driver.click("rb_result1");
        RepairTestSupport.edit(driver, "edt_describe").setText("Pumps start and hold pressure");
        submit(driver);

        // not signed in at Sunrise Mall yet: the engineer signs in from the task
        assertNotNull(driver.dump(), driver.findByText("You have not signed in at this agency"));
        driver.click("Confirm");
        assertTrue(driver.dump(), driver.top() instanceof SigninAty);
        RepairTestSupport.signIn(driver);
        assertTrue(driver.dump(), driver.top() instanceof ExeCheckTaskAty);
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        submit(driver);
        assertTrue(driver.dump(), driver.top() instanceof RepairMainAty);

        // signed in, the fix task goes through at once
        clickRow(driver, "Detector light blinking");
        assertTrue(driver.dump(), driver.top() instanceof ExeFixTaskAty);
        driver.click("rb_testable_yes");
        RepairTestSupport.edit(driver, "edt_describe").setText("Detector replaced");
        submit(driver);
        assertTrue(driver.dump(), driver.top() instanceof RepairMainAty);

        // the check is in the history as it was done, read-only
        driver.click("History");
        clickRow(driver, "Pump room check");
        assertTrue(driver.dump(), driver.top() instanceof ExeCheckTaskAty);
        assertTrue(((CompoundButton) driver.findById("rb_result1")).isChecked());
        assertEquals("Pumps start and hold pressure", RepairTestSupport.edit(driver, "edt_describe").getText().toString());
        assertNull(driver.findByText("Submit"));
    }

    @Test
    public void historyShowsASubmittedTaskReadOnly() {
        AppDriver driver = RepairTestSupport.login("repairer");
        driver.click("History");
        clickRow(driver, "Detector test Block A");

        assertTrue(driver.dump(), driver.top() instanceof ListTaskAty);
        // read-only: titled as history, with nothing to submit
        assertNotNull(driver.findByText(driver.top().getString(R.string.repair_history_task)));
        assertNull(driver.findByText("Submit"));
        assertNotNull(driver.dump(), driver.findByText("Smoke detector"));
        // the done test's answers: both facilities finished
        assertEquals(driver.dump(), 2, driver.dump().split("tv_status: Finished", -1).length - 1);
    }

    /** Submit and its confirmation; waits for the answer. */
    private static void submit(AppDriver driver) {
        menu(driver, "Submit");
        driver.click("Confirm");
        RepairTestSupport.waitUntil(driver, () -> driver.showingDialog() != null
                || !(driver.top() instanceof ExeFixTaskAty));
    }
}
