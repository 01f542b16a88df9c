package base.ixnomex.com.business.repair;

import static base.ixnomex.com.business.repair.RepairTestSupport.clickRow;
import static base.ixnomex.com.business.repair.RepairTestSupport.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.repair.RepairMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import base.ixnomex.com.business.repair.model.RepairTask;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.utils.JsonUtil;

/**
 * The repair engineer's test tasks (role 12): a test task built from a maintenance plan, kept on
 * the device, carried out facility by facility and submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairTestTaskJobsTest {

    @Test
    public void testTaskIsBuiltFromAPlanAndKeptOnTheDevice() {
        AppDriver driver = buildTask();

        assertTrue(driver.dump(), driver.top() instanceof ListTaskAty);
        assertTrue(text(driver, "tv_name").startsWith("Monthly maintenance"));
        assertNotNull(driver.findByText("Smoke detector"));
        assertNotNull(driver.findByText("Fire pump"));
        RepairTask kept = JsonUtil.getObject(DoingTaskDBHelper.getInstance()
                .getValueOnTable(DoingTaskDBHelper.TABLE_TASK_INFO, "1"), RepairTask.class);
        assertEquals(text(driver, "tv_name"), kept.getTaskName());
        assertEquals(2, kept.getSelectTask().size());
        // the selection and the build screens closed behind the task
        driver.back();
        assertTrue(driver.dump(), driver.top() instanceof RepairMainAty);
    }

    @Test
    public void keptTaskIsOfferedWhenThePlanIsOpenedAgain() {
        AppDriver driver = buildTask();
        String name = text(driver, "tv_name");
        driver.back();

        clickRow(driver, "Monthly maintenance");
        assertTrue(driver.dump(), driver.top() instanceof SelectTaskAty);
        assertNotNull(driver.findByText(driver.top().getString(
                base.ixnomex.com.business.R.string.repair_find_cache_task, name)));
        driver.click("Confirm");

        assertTrue(driver.dump(), driver.top() instanceof ListTaskAty);
        assertEquals(name, text(driver, "tv_name"));
        assertNotNull(driver.findByText("Fire pump"));
    }

    @Test
    public void facilityIsTestedAndSubmitted() throws Exception {
        AppDriver driver = buildTask();
        driver.locate(RepairTestSupport.LAT, RepairTestSupport.LNG);
        testSmokeDetector(driver);
        menu(driver, "Finish");
        if (driver.showingDialog() != null) {
            driver.click("Confirm");
        }
        assertTrue(driver.dump(), driver.top() instanceof ListTaskAty);
        assertEquals("Finished", statusOf(driver, "Smoke detector"));
        assertEquals("Not started", statusOf(driver, "Fire pump"));

        menu(driver, "Submit");
        driver.click("Ignore");
        driver.click("Confirm");
        RepairTestSupport.waitUntil(driver, () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(driver.dump(), "success", ShadowToast.getTextOfLatestToast());
        // the submitted facility leaves the task, the other one stays to be done
        assertNull(driver.findByText("Smoke detector"));
        assertNotNull(driver.findByText("Fire pump"));

        // the submitted test is in the history, done just now, for the plan's agency
        String name = text(driver, "tv_name");
        driver.back();
        driver.click("History");
        View row = driver.findByText(name);
        assertNotNull(driver.dump(), row);
        while (row.findViewById(base.ixnomex.com.business.R.id.tv_status) == null) {
            row = (View) row.getParent();
        }
        assertEquals("Done", rowText(row, base.ixnomex.com.business.R.id.tv_status));
        assertEquals("Test", rowText(row, base.ixnomex.com.business.R.id.tv_task_type));
        assertEquals("Sunrise Mall", rowText(row, base.ixnomex.com.business.R.id.tv_project));
        assertTrue(rowText(row, base.ixnomex.com.business.R.id.tv_date).startsWith(
                new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())));
        // opened, read-only: the smoke detector's test as it was answered
        clickRow(driver, name);
        assertTrue(driver.dump(), driver.top() instanceof ListTaskAty);
        assertEquals("Finished", statusOf(driver, "Smoke detector"));
        clickRow(driver, "Smoke detector");
        assertTrue(driver.dump(), driver.top() instanceof ExeTestTaskAty);
        ViewGroup form = (ViewGroup) driver.findById("fiv_test");
        assertEquals("12", ((EditText) form.getChildAt(form.getChildCount() - 1)).getText().toString());
        assertTrue(((RadioButton) driver.findById("rb_result1")).isChecked());
        // with the photo taken, stamped and uploaded
        List<String> photos = ((SelectPhotoView) driver.findById("spv_photo")).getPhotos();
        assertEquals(1, photos.size());
        assertTrue(photos.get(0), photos.get(0).matches("http://127\\.0\\.0\\.1:\\d+/files/.*IMG_VCARE_.*\\.jpg"));
    }

    @Test
    public void answersAreKeptOnTheDeviceAndShownAgain() {
        AppDriver driver = buildTask();
        clickRow(driver, "Smoke detector");
        clickRow(driver, "Alarm test");
        driver.click("rb_testable_no");
        RepairTestSupport.edit(driver, "edt_testable").setText("Detector out of reach");
        driver.waitIdle();
        driver.back();
        driver.back();
        assertEquals("Finished", statusOf(driver, "Smoke detector"));

        // leave the task and come back to it through the plan
        driver.back();
        clickRow(driver, "Monthly maintenance");
        driver.click("Confirm");
        assertEquals("Finished", statusOf(driver, "Smoke detector"));
        clickRow(driver, "Smoke detector");
        clickRow(driver, "Alarm test");
        assertTrue(((RadioButton) driver.findById("rb_testable_no")).isChecked());
        assertEquals("Detector out of reach", RepairTestSupport.edit(driver, "edt_testable").getText().toString());
    }

    @Test
    public void submitAsksForTheSignInFirst() throws Exception {
        AppDriver driver = buildTask();
        driver.locate(RepairTestSupport.LAT, RepairTestSupport.LNG);
        testSmokeDetector(driver);
        menu(driver, "Finish");
        if (driver.showingDialog() != null) {
            driver.click("Confirm");
        }

        menu(driver, "Submit");
        assertNotNull(driver.findByText("You have not signed in at this agency"));
        driver.click("Sign in");

        assertTrue(driver.dump(), driver.top() instanceof SigninAty);
        driver.back();
        // nothing was sent: the facility is still there, finished
        assertEquals("Finished", statusOf(driver, "Smoke detector"));
    }

    /** Home -> a plan -> all facilities -> build -> execute: the task screen. */
    static AppDriver buildTask() {
        AppDriver driver = RepairTestSupport.login("repairer");
        assertTrue(driver.dump(), driver.top() instanceof RepairMainAty);
        clickRow(driver, "Monthly maintenance");
        menu(driver, "Select all");
        menu(driver, "Build task");
        assertTrue(driver.dump(), driver.top() instanceof BuildTestTaskAty);
        menu(driver, "Execute task");
        return driver;
    }

    /** The alarm test of the smoke detector: testable, normal, with a photo. */
    private static void testSmokeDetector(AppDriver driver) throws Exception {
        clickRow(driver, "Smoke detector");
        clickRow(driver, "Alarm test");
        assertTrue(driver.dump(), driver.top() instanceof ExeTestTaskAty);
        driver.click("rb_testable_yes");
        driver.click("rb_result1");
        // the alarm test's record form: a choice and a figure
        assertNotNull(driver.findByText("1.The detector's light turns red"));
        assertNotNull(driver.findByText("2.Seconds until the host shows the alarm"));
        driver.click("Yes");
        // the figure's field follows its question
        ViewGroup form = (ViewGroup) driver.findById("fiv_test");
        ((EditText) form.getChildAt(form.getChildCount() - 1)).setText("12");
        driver.waitIdle();
        // the add cell opens the camera library's screen, which takes the photo with the phone's camera
        driver.camera();
        driver.tap("spv_photo", 1);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(AppDriver driver, String idName) {
        return ((TextView) driver.findById(idName)).getText().toString();
    }

    /** The status shown in the row of that facility. */
    private static String statusOf(AppDriver driver, String facility) {
        View row = driver.findByText(facility);
        while (row.findViewById(base.ixnomex.com.business.R.id.tv_status) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(base.ixnomex.com.business.R.id.tv_status)).getText().toString();
    }
}
