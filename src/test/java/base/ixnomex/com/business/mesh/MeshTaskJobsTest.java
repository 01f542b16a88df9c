package base.ixnomex.com.business.mesh;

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

import base.ixnomex.com.business.mesh.flowview.MeshTaskFlow;
import base.ixnomex.com.business.mesh.flowview.MeskTaskFlowAty;

/**
 * The grid tasks of an inspector and a manager: the current tasks, a task's detail, the flows that
 * move a task on (delay, report up, transfer, close) and the steps of a task, one task or several.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshTaskJobsTest {

    @Test
    public void currentTaskOpensItsDetail() {
        AppDriver driver = MeshSupport.launchAs("gridman");
        assertTrue(driver.top() instanceof MeshInspectAty);
        // a state row of the inspector's current tasks lists the tasks of that state
        driver.click("To inspect");
        assertTrue(driver.top() instanceof ListMeshTaskAty);

        driver.click("Lucky Noodle Shop");

        assertTrue(driver.top() instanceof DtlMeshTaskAty);
        assertNotNull(driver.findByText("3 North Road"));
        TextView mobile = (TextView) driver.findById("tv_task_ent_mobile");
        assertEquals("137****0001", mobile.getText().toString());
        driver.click("iv_mobile_display");
        assertEquals("13700000001", mobile.getText().toString());
    }

    @Test
    public void delayedReinspectionCompletesTheStep() {
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_DELAY_REINSPECT, "2");
        driver.click("iv_arrow_right");
        driver.type("edt_describe", "Owner asked for two more days");
        driver.click("Submit");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals("Completed", stateOf(driver, 2));
    }

    @Test
    public void reportUpAsksFirstThenSends() {
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_REPORT_CONFIRM, "2");
        driver.type("edt_describe", "Exit still blocked");
        driver.click("Submit");
        driver.click("Confirm");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals("To transfer", stateOf(driver, 2));
    }

    @Test
    public void caseIsTransferredToThePoliceThenClosedWithAPhoto() throws Exception {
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
        assertEquals("To feedback", stateOf(driver, 2));

        flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_CLOSE_CASE, "2");
        driver.type("edt_feedback_warn", "1");
        driver.type("edt_feedback_fine", "2");
        driver.type("edt_desc", "Fined and warned");
        MeshSupport.addPhoto(driver, "spv_photo");
        driver.click("Submit");
        driver.click("Confirm");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals("Closed", stateOf(driver, 2));
    }

    @Test
    public void reportedStepsOfATaskAreShown() {
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        startFlow(driver, MeshTaskFlow.MESH_FUNC_CHECK_REPORT, "2");

        assertNotNull(driver.findByText("Reported by Xu Ming"));
        assertNotNull(driver.findByText("Fix the blocked exit within 3 days"));
        // a record is only shown: no submit menu
        assertNull(driver.findById("tv_menu"));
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

    @Test
    public void selectedTasksAreReportedAndDeletedFromTheList() {
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        // as a state row of the current tasks opens the list (ListMeshTaskAty.start), with every
        // operation (delete 1, report 2, transfer 4, close 8)
        driver.start(ListMeshTaskAty.class, ListMeshTaskAty.INTENT_KEY_SEARCH_ID + "=l:14",
                ListMeshTaskAty.INTENT_KEY_SEARCH_TYPE + "=i:2", ListMeshTaskAty.INTENT_KEY_TASK_TYPE + "=i:1",
                ListMeshTaskAty.INTENT_KEY_TASK_MENU + "=i:15");
        Activity list = driver.top();
        driver.click("iv_action_btn1");
        driver.click("Lucky Noodle Shop");
        driver.click("Report up(1)");
        driver.type("edt_describe", "Needs the fire brigade");
        driver.click("Submit");
        driver.click("Confirm");

        // back on the list, which reloaded with the new state and left the selection
        assertEquals(list, driver.top());
        assertNotNull(driver.findByText("1.To transfer"));
        assertNotNull(driver.findByText("Report up(0)"));

        driver.click("Corner Grocery");
        driver.click("Delete(1)");
        driver.click("Confirm");
        assertNotNull(driver.findByText("3.Cancelled"));
    }

    private static Activity startFlow(AppDriver driver, int flowType, String taskIds) {
        // the extras MeshTaskFlow.onMenuClick / onTaskListMenuClick put
        return driver.start(MeskTaskFlowAty.class, "KEY_BAR_TITLE=" + new MeshTaskFlow().getFunctionDescribe(flowType),
                MeskTaskFlowAty.INTENT_KEY_FLOW_TYPE + "=i:" + flowType, "INTENT_KEY_TASK_ID=" + taskIds,
                MeskTaskFlowAty.INTENT_KEY_TABLE_ID + "=l:1", MeskTaskFlowAty.INTENT_KEY_TABLE_VERSION + "=i:1");
    }

    /** The state the task's detail shows now. */
    static String stateOf(AppDriver driver, long taskId) {
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:" + taskId);
        String state = ((TextView) driver.findById("tv_task_state")).getText().toString();
        driver.back();
        return state;
    }
}
