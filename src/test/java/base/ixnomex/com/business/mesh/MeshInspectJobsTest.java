package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.mesh.flowview.MeshTaskFlow;
import base.ixnomex.com.business.mesh.flowview.MeskTaskFlowAty;

/**
 * An inspector on site: the inspection form of a task, and a closed door recorded instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshInspectJobsTest {

    @Before
    public void login() {
        MeshSupport.login("gridman");
    }

    @Test
    public void inspectionFormIsFilledAndSaved() {
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_START_INSPECT, 3);
        // the record's enterprise info heads the table's items
        assertNotNull(driver.findByText("Corner Grocery"));
        assertNotNull(driver.findByText("1.Exits are clear"));

        MeshSupport.typeInside(driver, "fiv_mesh", "All exits clear");
        driver.click("Submit");
        driver.click("Confirm");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals("Completed", MeshTaskJobsTest.stateOf(driver, 3));
    }

    @Test
    public void unansweredRequiredItemStopsTheSubmit() {
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_START_INSPECT, 3);

        driver.click("Submit");

        assertEquals("Item 1 is not answered", ShadowToast.getTextOfLatestToast());
        assertNull(driver.showingDialog());
        assertFalse(flow.isFinishing());
    }

    @Test
    public void closedDoorIsRecordedWithReasonAndPhoto() throws Exception {
        AppDriver driver = new AppDriver();
        Activity flow = startFlow(driver, MeshTaskFlow.MESH_FUNC_CLOSE_DOOR, 1);
        driver.type("edt_check_partner", "Tan Hui");
        driver.type("edt_check_desc", "Shutter down at 10am");
        MeshSupport.addPhoto(driver, "spv_photo");
        // no reason picked yet: nothing is sent
        driver.click("Submit");
        assertNull(driver.showingDialog());

        driver.click(reasonText(driver, "Nobody there"));
        driver.click("Submit");
        driver.click("Confirm");

        assertTrue(flow.isFinishing() || flow.isDestroyed());
        assertEquals("Filed", MeshTaskJobsTest.stateOf(driver, 1));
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
                MeskTaskFlowAty.INTENT_KEY_TABLE_ID + "=l:1", MeskTaskFlowAty.INTENT_KEY_TABLE_VERSION + "=i:1");
    }
}
