package base.ixnomex.com.business.mesh;

import static base.ixnomex.com.business.mesh.MeshSupport.dayFromToday;
import static base.ixnomex.com.business.mesh.MeshSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.mesh.MeshInspectAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.mesh.flowview.MeshTaskFlow;
import base.ixnomex.com.business.mesh.flowview.MeskTaskFlowAty;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

/**
 * The grid tasks of an inspector and a manager: the current tasks of a state, a task's detail, the
 * flows that move a task on (delay, send back, report up, transfer, close, delete) and the steps and
 * feedback they leave, read back from the task's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshTaskJobsTest {

    @Test
    public void currentTasksOfAStateAreListedOpenedAndDeleted() {
        AppDriver driver = MeshSupport.launchAs("gridman");
        assertTrue(driver.top() instanceof MeshInspectAty);
        // the expiry header: the tasks due by tomorrow, and by a week from today
        String tomorrow = dayFromToday(1);
        assertTrue(text(driver, "tv_task_urgency").endsWith("Deadline: " + tomorrow));
        assertTrue(text(driver, "tv_task_ordinary").endsWith("Deadline: " + dayFromToday(7)));
        // a state row of the inspector's current tasks lists his tasks of that state only
        driver.click("To inspect");
        assertTrue(driver.top() instanceof ListMeshTaskAty);
        Activity list = driver.top();
        assertNull(driver.findByText("Bright Printing"));
        assertNull(driver.findByText("Jade Bakery"));

        driver.click("Lucky Noodle Shop");
        assertTrue(driver.top() instanceof DtlMeshTaskAty);
        assertNotNull(driver.findByText("3 North Road"));
        TextView mobile = (TextView) driver.findById("tv_task_ent_mobile");
        assertEquals("137****0001", mobile.getText().toString());
        driver.click("iv_mobile_display");
        assertEquals("13700000001", mobile.getText().toString());
        driver.back();

        // the row's operations (menu 1: delete); the reloaded list has the state's tasks left
        assertEquals(list, driver.top());
        driver.click("iv_action_btn1");
        driver.click("Lucky Noodle Shop");
        driver.click("Delete(1)");
        driver.click("Confirm");
        assertEquals(list, driver.top());
        assertNull(driver.findByText("Lucky Noodle Shop"));
        assertEquals("Cancelled", stateOf(driver, 1));
    }

    @Test
    public void delayAndSendBackReopenTheTaskForReinspection() {
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_DELAY_REINSPECT, "300");
        driver.click("iv_arrow_right");
        driver.type("edt_describe", "Owner asked for one more day");
        driver.click("Submit");
        assertTrue(flow.isFinishing() || flow.isDestroyed());

        // open till the day picked, to go on with the re-inspection
        String tomorrow = dayFromToday(1);
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:300");
        assertEquals("To re-inspect", text(driver, "tv_task_state"));
        assertEquals(tomorrow, text(driver, "tv_task_time"));
        assertEquals("Re-inspection put off to " + tomorrow + " by He Ping", text(driver, "tv_task_step"));
        assertNotNull(driver.findByText("Continue re-inspection"));
        // the delays are the task's review steps
        driver.click("tv_urge_record");
        assertTrue(driver.top() instanceof MeskTaskFlowAty);
        assertNotNull(driver.findByText("Owner asked for one more day"));
        driver.back();
        driver.back();

        flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_BACKTO_REINSPECT, "300");
        driver.type("edt_describe", "Check the exit again");
        driver.click("Submit");
        driver.click("Confirm");
        assertTrue(flow.isFinishing() || flow.isDestroyed());

        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:300");
        assertEquals("To re-inspect", text(driver, "tv_task_state"));
        assertEquals("Sent back for re-inspection by He Ping", text(driver, "tv_task_step"));
        assertNotNull(driver.findByText("Re-inspect"));
        assertNull(driver.findByText("Continue re-inspection"));
    }

    @Test
    public void reportUpAsksFirstThenSendsAndIsAStepOfTheTask() {
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_REPORT_CONFIRM, "2");
        driver.type("edt_describe", "Exit still blocked");
        driver.click("Submit");
        driver.click("Confirm");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:2");
        assertEquals("To transfer", text(driver, "tv_task_state"));
        assertEquals("Reported up by He Ping", text(driver, "tv_task_step"));

        // the report's steps, the inspector's and the manager's; a record is only shown: no submit menu
        driver.click("tv_report_info");
        assertNotNull(driver.findByText("Reported by Xu Ming"));
        assertNotNull(driver.findByText("Fix the blocked exit within 3 days"));
        assertNotNull(driver.findByText("Reported up by He Ping"));
        assertNotNull(driver.findByText("Exit still blocked"));
        assertNull(driver.findById("tv_menu"));
    }

    @Test
    public void caseIsTransferredToThePoliceThenClosedWithItsFeedback() throws Exception {
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_TRANSFER_CONFIRM, "2");
        // nobody picked yet: nothing is sent
        driver.click("Submit");
        assertNull(driver.showingDialog());
        driver.click("Li Na");
        driver.type("edt_describe", "Repeated refusal");
        driver.click("Submit");
        driver.click("Confirm");
        assertTrue(flow.isFinishing() || flow.isDestroyed());
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:2");
        assertEquals("To feedback", text(driver, "tv_task_state"));
        assertEquals("Transferred to Li Na by He Ping", text(driver, "tv_task_step"));
        driver.back();

        flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_CLOSE_CASE, "2");
        driver.type("edt_feedback_warn", "1");
        driver.type("edt_feedback_fine", "2");
        driver.type("edt_desc", "Fined and warned");
        Steps.addPhoto(driver, "spv_photo");
        driver.click("Submit");
        driver.click("Confirm");
        assertTrue(flow.isFinishing() || flow.isDestroyed());

        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:2");
        assertEquals("Closed", text(driver, "tv_task_state"));
        assertEquals("Closed by He Ping", text(driver, "tv_task_step"));
        // the case's feedback shows the figures entered
        driver.click("tv_feedback_info");
        assertTrue(driver.top() instanceof MeskTaskFlowAty);
        assertEquals("1", text(driver, "edt_feedback_warn"));
        assertEquals("2", text(driver, "edt_feedback_fine"));
        assertEquals("0", text(driver, "edt_feedback_closedown"));
        assertEquals("Fined and warned", text(driver, "edt_desc"));
        SelectPhotoView photos = (SelectPhotoView) driver.findById("spv_photo");
        assertEquals(1, photos.getPhotos().size());
        assertTrue(photos.getPhotos().get(0).endsWith("site.jpg"));
    }

    @Test
    public void problemsOfAnInspectionAreShownFromTheDetail() {
        MeshSupport.login("gridman");
        AppDriver driver = new AppDriver();
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:2");
        driver.click("Problems");

        assertTrue(driver.top() instanceof MeskTaskFlowAty);
        // the items the inspection found wanting, under their group
        assertNotNull(driver.findByText("Fire exits"));
        assertNotNull(driver.findByText("1.Exits are clear"));
    }

    private static Activity startFlow(AppDriver driver, int flowType, String taskIds) {
        // the extras MeshTaskFlow.onMenuClick / onTaskListMenuClick put (the tasks' table)
        return driver.start(MeskTaskFlowAty.class, "KEY_BAR_TITLE=" + new MeshTaskFlow().getFunctionDescribe(flowType),
                MeskTaskFlowAty.INTENT_KEY_FLOW_TYPE + "=i:" + flowType, "INTENT_KEY_TASK_ID=" + taskIds,
                MeskTaskFlowAty.INTENT_KEY_TABLE_ID + "=l:300", MeskTaskFlowAty.INTENT_KEY_TABLE_VERSION + "=i:1");
    }

    /** The state the task's detail shows now. */
    static String stateOf(AppDriver driver, long taskId) {
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:" + taskId);
        String state = ((TextView) driver.findById("tv_task_state")).getText().toString();
        driver.back();
        return state;
    }
}
