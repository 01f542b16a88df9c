package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
 * A grid's leader and manager: the task statistics of the grid and its plans, the grid, its staff.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshGridJobsTest {

    @Test
    public void planOfTheGridTakesPickedEnterprises() {
        AppDriver driver = MeshSupport.mainScreenOf("gridleader", MeshLeaderAty.class);
        // the leader's task tab: the grid's task counts head the statistics
        assertEquals("North Grid 1", ((TextView) driver.findById("tv_grid_name")).getText().toString());
        assertTrue(((TextView) driver.findById("tv_task_num")).getText().toString().endsWith("Tasks"));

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
    public void gridStaffAreListedAndTheGridOpensForEditing() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        // the main screen's grid tab
        driver.click("Grid");
        driver.click("Grid staff");
        assertNotNull(driver.findByText("Xu Ming"));
        assertNotNull(driver.findByText("North Road"));

        driver.click("Grid");
        driver.click("iv_edit");
        assertTrue(driver.top() instanceof EditGridAty);
        assertNotNull(driver.findByText("North Grid Office"));
    }
}
