package base.ixnomex.com.business.mesh;

import static base.ixnomex.com.business.mesh.MeshSupport.text;
import static org.junit.Assert.assertEquals;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.mesh.MeshManageAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Grid tab's task counts: a task checked and found qualified counts as both (the inspection
 * changes the stand-in's records, so this runs apart from the other grid tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshGridTabJobsTest {

    @Test
    public void taskFoundQualifiedCountsOnTheGridTab() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        // the seeded tasks of the grid: none checked yet, so none qualified
        assertEquals("Qualified 0", text(driver, "tv_qualified"));
        assertEquals("Checked 0", text(driver, "tv_checked"));
        assertEquals("Not checked 3", text(driver, "tv_not_check"));

        // the inspector finds no hazard at the enterprise of task 1
        MeshSupport.login("gridman");
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:1");
        driver.click("Start inspection");
        driver.click("Yes");
        driver.click("Submit");
        driver.click("Confirm");
        assertEquals("Completed", text(driver, "tv_task_state"));

        driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        assertEquals("Qualified 1", text(driver, "tv_qualified"));
        assertEquals("Checked 1", text(driver, "tv_checked"));
        assertEquals("Not checked 2", text(driver, "tv_not_check"));
    }
}
