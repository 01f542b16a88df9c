package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.flowview.BaseFlowViewer;
import base.ixnomex.com.business.mesh.flowview.CloseCaseFlowViewer;
import base.ixnomex.com.business.mesh.flowview.CloseDoorFlowViewer;
import base.ixnomex.com.business.mesh.flowview.DescribeFlowVeiwer;
import base.ixnomex.com.business.mesh.flowview.InspectFlowViewer;
import base.ixnomex.com.business.mesh.flowview.InspectReviewFlowViewer;
import base.ixnomex.com.business.mesh.flowview.MeshTaskFlow;
import base.ixnomex.com.business.mesh.flowview.MeskTaskFlowAty;
import base.ixnomex.com.business.mesh.flowview.ReportStepFlowViewer;
import base.ixnomex.com.business.mesh.flowview.ShowProblemFlowViewer;
import base.ixnomex.com.business.mesh.flowview.TransferFlowViewer;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.model.base.Ident;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * The rules the task screens rest on: the menus a task's buttonPermission opens, the flow each menu
 * opens, and the colour of a task's state.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshTaskFlowTest {

    @Test
    public void menusFollowThePermissionBitsInTheirOwnOrder() {
        int permission = MeshTaskFlow.MESH_FUNC_REPORT_CONFIRM | MeshTaskFlow.MESH_FUNC_START_INSPECT
                | MeshTaskFlow.MESH_FUNC_CLOSE_DOOR
                // record views, delete and closed info never become menus
                | MeshTaskFlow.MESH_FUNC_CHECK_INSPECT_RECORD | MeshTaskFlow.MESH_FUNC_DELETE | MeshTaskFlow.MESH_FUNC_CLOSE_INFO;

        List<Ident> menus = new MeshTaskFlow().getPermisionMenu(null, permission);

        List<String> names = new ArrayList<>();
        for (Ident menu : menus) {
            names.add(menu.getName());
        }
        assertEquals(List.of("Closed door", "Start inspection", "Report up"), names);
        assertEquals(MeshTaskFlow.MESH_FUNC_CLOSE_DOOR, menus.get(0).getId());
        assertTrue(new MeshTaskFlow().getPermisionMenu(null, 0).isEmpty());
    }

    @Test
    public void eachMenuOpensItsFlow() {
        MeshSupport.login("gridmanager");
        // a flow screen of no type hosts the viewers as MeskTaskFlowAty does
        Activity host = new AppDriver().start(MeskTaskFlowAty.class);
        ILifeOwner owner = (ILifeOwner) host;
        MeshTaskFlow flow = new MeshTaskFlow();

        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_START_INSPECT), InspectFlowViewer.class, true);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_CONTINUE_REINSPECT), InspectFlowViewer.class, true);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_CHECK_INSPECT_RECORD), InspectFlowViewer.class, false);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_CHECK_REINSPECT_PROBLEM), ShowProblemFlowViewer.class, false);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_CHECK_REINSPECT_STEPS), ReportStepFlowViewer.class, false);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_DELAY_REINSPECT), InspectReviewFlowViewer.class, true);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_BACKTO_REINSPECT), DescribeFlowVeiwer.class, true);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_TRANSFER_CONFIRM), TransferFlowViewer.class, true);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_CLOSE_CASE), CloseCaseFlowViewer.class, true);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_CLOSE_INFO), CloseCaseFlowViewer.class, false);
        assertFlow(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_CLOSE_DOOR), CloseDoorFlowViewer.class, true);
        // filing and the organisation's replies have no screen
        assertNull(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_FILED));
        assertNull(flow.getFlowViewer(owner, null, MeshTaskFlow.MESH_FUNC_DELIVER_FEEDBACK));
    }

    private static void assertFlow(BaseFlowViewer viewer, Class<?> type, boolean editable) {
        assertEquals(type, viewer.getClass());
        assertEquals(type.getSimpleName() + " editable", editable, viewer.isModifialbe());
    }

    @Test
    public void stateColourFollowsOvertimeFinishAndDaysLeft() {
        assertEquals(color(R.color.dark_gray), ListMeshTaskAdapter.getStateColor(task(1, 0, 0)));
        assertEquals(color(R.color.progress_first), ListMeshTaskAdapter.getStateColor(task(0, 1, 3)));
        assertEquals(color(R.color.text_alarm), ListMeshTaskAdapter.getStateColor(task(0, 0, 1)));
        assertEquals(color(R.color.text_remind), ListMeshTaskAdapter.getStateColor(task(0, 0, 5)));
        assertEquals(color(R.color.tab_select), ListMeshTaskAdapter.getStateColor(task(0, 0, 10)));
        // a deadline in another form reads as none
        GridTask dashed = new Gson().fromJson("{\"deadline\":\"2030-01-01\"}", GridTask.class);
        assertEquals(color(R.color.tab_select), ListMeshTaskAdapter.getStateColor(dashed));
        assertFalse(dashed.hasManageStep());
    }

    private static GridTask task(int overTime, int finish, int daysLeft) {
        Calendar deadline = Calendar.getInstance();
        deadline.add(Calendar.DAY_OF_MONTH, daysLeft);
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(deadline.getTime());
        return new Gson().fromJson("{\"isOverTime\":" + overTime + ",\"isFinish\":" + finish
                + ",\"deadline\":\"" + date + "\"}", GridTask.class);
    }

    private static int color(int id) {
        return ResourceUtil.getColor(id);
    }
}
