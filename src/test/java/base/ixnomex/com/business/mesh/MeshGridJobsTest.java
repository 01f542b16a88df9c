package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
 * A grid's leader and manager: the task statistics of the grid and its plans, the statistics of the grids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshGridJobsTest {

    @Test
    public void planOfTheGridTakesPickedEnterprises() {
        AppDriver driver = MeshSupport.mainScreenOf("gridleader", MeshLeaderAty.class);
        // the leader's task tab: the grid's task counts head the statistics
        assertEquals("North Grid 1", text(driver, "tv_grid_name"));
        assertEquals("2\nTasks", text(driver, "tv_task_num"));

        driver.click("iv_plan");
        assertTrue(driver.top() instanceof ListGridPlanAty);
        driver.click("Monthly grid patrol");
        driver.click("Add enterprises");
        assertTrue(driver.top() instanceof ListPlanAgencyAty);
        driver.click("Lucky Noodle Shop");
        driver.click("Bright Printing");
        driver.click("Confirm(2)");
        driver.click("Confirm");

        // back on the plans, which reloaded after the save
        assertTrue(driver.top() instanceof ListGridPlanAty);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void taskStatisticsDrillDownToASubGrid() {
        AppDriver driver = MeshSupport.mainScreenOf("gridleader", MeshLeaderAty.class);
        // the sub-grids of the leader's grid are listed under its counts
        assertEquals("North Grid 1", text(driver, "tv_grid_name"));
        driver.click("North Grid 1A");
        assertEquals("North Grid 1A", text(driver, "tv_grid_name"));
        assertEquals("0\nTasks", text(driver, "tv_task_num"));
    }

    @Test
    public void statisticsOfTheGridsAreShown() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Statistics");

        assertEquals("Grid 4", text(driver, "tv_mesh_grid"));
        assertEquals("Grid staff 3", text(driver, "tv_mesh_griduser"));
        assertEquals("Enterprise 3", text(driver, "tv_mesh_enterprise"));
        // the planned checks: 1 of 3 done, the rest not checked
        assertNotNull(driver.findByText("Planned checks 3, 33% done"));
        assertNotNull(driver.findByText("Not checked 2"));
        assertNotNull(driver.findByText("Check results 1, 100% qualified"));
        // the corrections have no upper pair of texts
        assertNotNull(driver.findByText("Corrections 1, 0% done"));
        assertNotNull(((PieChart) driver.findById("pchart_risk")).getData());
        assertNotNull(((PieChart) driver.findById("pchart_trade")).getData());
    }

    private static String text(AppDriver driver, String idName) {
        return ((TextView) driver.findById(idName)).getText().toString();
    }
}
