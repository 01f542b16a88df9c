package base.ixnomex.com.business.mesh;

import static base.ixnomex.com.business.mesh.MeshSupport.dayFromToday;
import static base.ixnomex.com.business.mesh.MeshSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.mesh.flowview.MeshTaskFlow;
import base.ixnomex.com.business.mesh.flowview.MeskTaskFlowAty;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

/**
 * An inspector on site: the inspection form of a task, its re-inspection and the records of both,
 * and a closed door recorded instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshInspectJobsTest {

    @Before
    public void login() {
        MeshSupport.login("gridman");
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void inspectionWithAHazardIsReinspectedAndTheRecordsShowTheAnswers() throws Exception {
        AppDriver driver = new AppDriver();
        Activity detail = driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:1");
        driver.click("Start inspection");
        Activity flow = driver.top();
        assertTrue(flow instanceof MeskTaskFlowAty);
        // the enterprise heads the table's items: a yes/no choice, and notes
        assertNotNull(driver.findByText("Lucky Noodle Shop"));
        driver.click("No");
        MeshSupport.typeInside(driver, answerOf(driver, "2.Notes"), "Exit blocked by boxes");
        Steps.addPhoto(driver, "spv_photo");
        driver.click("Submit");
        // a hazard found: the confirmation names the days till the re-inspection
        driver.click("Confirm");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals(detail, driver.top());
        assertEquals("To re-inspect", text(driver, "tv_task_state"));
        assertEquals(dayFromToday(5), text(driver, "tv_task_time"));

        // the inspection's record shows the answers given
        driver.click("tv_inspect_record");
        assertTrue(picked(driver, "No"));
        assertFalse(picked(driver, "Yes"));
        assertEquals("Exit blocked by boxes", ((TextView) answerOf(driver, "2.Notes")).getText().toString());
        SelectPhotoView photos = (SelectPhotoView) driver.findById("spv_photo");
        assertEquals(1, photos.getPhotos().size());
        assertTrue(photos.getPhotos().get(0).endsWith("site.jpg"));
        driver.back();

        // re-inspected with the exit clear: completed, and the re-inspection's record has its answer
        driver.click("Re-inspect");
        driver.click("Yes");
        driver.click("Submit");
        driver.click("Confirm");
        assertEquals(detail, driver.top());
        assertEquals("Completed", text(driver, "tv_task_state"));
        driver.click("tv_reinspect_record");
        assertTrue(picked(driver, "Yes"));
    }

    @Test
    public void hazardFoundAgainAtTheReinspectionGoesToTheManager() {
        AppDriver driver = new AppDriver();
        Activity detail = driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:300");
        // the seeded task's re-inspection bits: start it, or go on with it
        assertNotNull(driver.findByText("Re-inspect"));
        driver.click("Continue re-inspection");
        Activity flow = driver.top();

        // the required item not answered stops the submit
        driver.click("Submit");
        assertEquals("Item 1 is not answered", ShadowToast.getTextOfLatestToast());
        assertNull(driver.showingDialog());
        assertFalse(flow.isFinishing());

        driver.click("No");
        driver.click("Submit");
        driver.click("Confirm");
        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals(detail, driver.top());
        assertEquals("To report", text(driver, "tv_task_state"));
        assertNotNull(driver.findByText("Delay re-inspection"));
        assertNotNull(driver.findByText("Report up"));
        assertNotNull(driver.findByText("Send back"));
        // the problems of both rounds
        driver.click("Problems");
        assertNotNull(driver.findByText("Re-inspection problems"));
        assertTrue(picked(driver, "No"));
    }

    @Test
    public void closedDoorIsRecordedWithReasonAndPhoto() throws Exception {
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_CLOSE_DOOR, 3);
        driver.type("edt_check_partner", "Tan Hui");
        driver.type("edt_check_desc", "Shutter down at 10am");
        Steps.addPhoto(driver, "spv_photo");
        // no reason picked yet: nothing is sent
        driver.click("Submit");
        assertNull(driver.showingDialog());

        driver.click(reasonText(driver, "Nobody there"));
        driver.click("Submit");
        driver.click("Confirm");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals("Filed", MeshTaskJobsTest.stateOf(driver, 3));
    }

    /** The shown text of a reason of the dictionary list (a Dict shows as its text). */
    private static String reasonText(AppDriver driver, String name) {
        android.view.View reasons = driver.findById("sdv_reason");
        return find(reasons, name);
    }

    private static String find(android.view.View view, String name) {
        if (view instanceof android.widget.TextView) {
            String text = ((android.widget.TextView) view).getText().toString();
            return text.contains(name) ? text : null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = find(group.getChildAt(i), name);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static Activity startFlow(AppDriver driver, int flowType, long taskId) {
        // the extras MeshTaskFlow.onMenuClick puts for one task
        return driver.start(MeskTaskFlowAty.class, "KEY_BAR_TITLE=" + new MeshTaskFlow().getFunctionDescribe(flowType),
                MeskTaskFlowAty.INTENT_KEY_FLOW_TYPE + "=i:" + flowType, "INTENT_KEY_TASK_ID=" + taskId,
                MeskTaskFlowAty.INTENT_KEY_TABLE_ID + "=l:300", MeskTaskFlowAty.INTENT_KEY_TABLE_VERSION + "=i:1");
    }

    /** Whether the choice with that text is picked (the select box in front of it). */
    private static boolean picked(AppDriver driver, String choice) {
        View option = driver.findByText(choice);
        return ((ViewGroup) option.getParent()).getChildAt(0).isSelected();
    }

    /** The answer field of the form item with that question (FormItemView adds it right after it). */
    private static View answerOf(AppDriver driver, String question) {
        View questionView = (View) driver.findByText(question).getParent();
        ViewGroup form = (ViewGroup) questionView.getParent();
        return form.getChildAt(form.indexOfChild(questionView) + 1);
    }
}
