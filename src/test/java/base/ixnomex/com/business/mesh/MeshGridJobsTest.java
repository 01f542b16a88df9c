package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.BusinessTestApp;
import base.ixnomex.com.business.mesh.plan.ListGridPlanAty;
import base.ixnomex.com.business.mesh.plan.ListPlanAgencyAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.ElementHomeAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * A grid's leader and manager: the task statistics of the grid and its plans, the grid, its staff.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BusinessTestApp.class, qualifiers = "w360dp-h640dp")
public class MeshGridJobsTest {

    /** The leader's task tab (MeshLeaderAty's first tab) hosted alone. */
    static class StatisticsTaskTab extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner owner, OnLoadDataListener listener, Intent data) {
            return new HomeMeshTask(owner, listener, HomeMeshTask.TASK_TYPE_STATIS);
        }
    }

    /** The manager's grid tab (MeshManageAty's second tab) hosted alone. */
    static class GridTab extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner owner, OnLoadDataListener listener, Intent data) {
            return new HomeMeshGrid(owner, listener, 2);
        }
    }

    @Test
    public void planOfTheGridTakesPickedEnterprises() {
        MeshSupport.login("gridleader");
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + StatisticsTaskTab.class.getName());
        // the grid's task counts head the statistics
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
        MeshSupport.login("gridmanager");
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + GridTab.class.getName());

        driver.click("Grid staff");
        assertNotNull(driver.findByText("Xu Ming"));
        assertNotNull(driver.findByText("North Road"));

        driver.click("Grid");
        driver.click("iv_edit");
        assertTrue(driver.top() instanceof EditGridAty);
        assertNotNull(driver.findByText("North Grid Office"));
    }
}
