package base.ixnomex.com.business.mesh;

import static base.ixnomex.com.business.mesh.MeshSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.PieChart;
import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.mesh.MeshLeaderAty;
import com.ixnomex.zhxf.mesh.MeshManageAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.mesh.plan.ListGridPlanAty;
import base.ixnomex.com.business.mesh.plan.ListPlanAgencyAty;

/**
 * A grid's leader and manager: the task statistics of the grid and its plans, the statistics of the
 * grids over a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshGridJobsTest {

    @Test
    public void planOfTheGridTakesPickedEnterprises() {
        AppDriver driver = MeshSupport.mainScreenOf("gridleader", MeshLeaderAty.class);
        // the leader's task tab: the grid's task counts head the statistics
        assertEquals("North Grid 1", text(driver, "tv_grid_name"));
        assertEquals("3\nTasks", text(driver, "tv_task_num"));

        driver.click("iv_plan");
        assertTrue(driver.top() instanceof ListGridPlanAty);
        // qualified / inspected / enterprises of the plan
        assertEquals("1/3/4", text(driver, "tv_plan_progress"));
        driver.click("Monthly grid patrol");
        driver.click("Add enterprises");
        assertTrue(driver.top() instanceof ListPlanAgencyAty);
        // the grid's enterprises the plan has not yet
        assertNull(driver.findByText("Lucky Noodle Shop"));
        driver.click("Golden Tea House");
        driver.click("Confirm(1)");
        driver.click("Confirm");

        // back on the plans, which reloaded after the save with the enterprise counted
        assertTrue(driver.top() instanceof ListGridPlanAty);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3/5", text(driver, "tv_plan_progress"));
        driver.click("Add enterprises");
        assertNull(driver.findByText("Golden Tea House"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void taskStatisticsDrillDownToASubGrid() {
        AppDriver driver = MeshSupport.mainScreenOf("gridleader", MeshLeaderAty.class);
        // the sub-grids of the leader's grid are listed under its counts
        assertEquals("North Grid 1", text(driver, "tv_grid_name"));
        assertEquals("3\nTasks", text(driver, "tv_task_num"));
        // the counts are of the tasks made in the dates picked: up to yesterday none was made yet
        MeshSupport.pickDay(driver, "tv_end_date", -1);
        assertEquals("0\nTasks", text(driver, "tv_task_num"));
        driver.click("North Grid 1A");
        assertEquals("North Grid 1A", text(driver, "tv_grid_name"));
        assertEquals("0\nTasks", text(driver, "tv_task_num"));
    }

    @Test
    public void statisticsOfTheGridsAreShown() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Statistics");

        // the manager's grid and the one below it, the tasks of this month
        assertEquals("Grid 1", text(driver, "tv_mesh_grid"));
        assertEquals("Grid staff 2", text(driver, "tv_mesh_griduser"));
        assertEquals("Enterprise 4", text(driver, "tv_mesh_enterprise"));
        // the planned checks: 2 of 3 done, both finding hazards not yet corrected
        assertNotNull(driver.findByText("Planned checks 3, 66% done"));
        assertNotNull(driver.findByText("Not checked 1"));
        assertNotNull(driver.findByText("Check results 2, 0% qualified"));
        // the corrections have no upper pair of texts
        assertNotNull(driver.findByText("Corrections 2, 0% done"));
        assertNotNull(((PieChart) driver.findById("pchart_risk")).getData());
        assertNotNull(((PieChart) driver.findById("pchart_trade")).getData());

        // up to yesterday: no task was made yet
        MeshSupport.pickDay(driver, "tv_end_date", -1);
        assertNotNull(driver.findByText("Planned checks 0, 0% done"));
        assertEquals("Enterprise 4", text(driver, "tv_mesh_enterprise"));
    }
}
