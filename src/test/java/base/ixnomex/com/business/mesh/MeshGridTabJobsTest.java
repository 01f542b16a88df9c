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
 * The Grid tab's counts: a task checked counts as checked whatever it found, and the check sets its
 * enterprise's level (the inspection changes the stand-in's records, so this runs apart from the
 * other grid tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshGridTabJobsTest {

    @Test
    public void taskCheckedWithAHazardCountsOnTheGridTab() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        // the seeded tasks of the grid: two checked, both finding hazards, one not checked yet
        assertEquals("Qualified 0", text(driver, "tv_qualified"));
        assertEquals("Checked 2", text(driver, "tv_checked"));
        assertEquals("Not checked 1", text(driver, "tv_not_check"));
        assertEquals("1\nQualified", text(driver, "tv_enterprise_normal"));
        assertEquals("2\nMinor hazards", text(driver, "tv_enterprise_ordinary"));

        // the inspector finds a hazard at the enterprise of task 1, seeded qualified
        MeshSupport.login("gridman");
        driver.start(DtlMeshTaskAty.class, DtlMeshTaskAty.INTENT_KEY_TASK_ID + "=l:1");
        driver.click("Start inspection");
        driver.click("No");
        driver.click("Submit");
        driver.click("Confirm");
        assertEquals("To re-inspect", text(driver, "tv_task_state"));

        driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        assertEquals("Qualified 0", text(driver, "tv_qualified"));
        assertEquals("Checked 3", text(driver, "tv_checked"));
        assertEquals("Not checked 0", text(driver, "tv_not_check"));
        assertEquals("0\nQualified", text(driver, "tv_enterprise_normal"));
        assertEquals("3\nMinor hazards", text(driver, "tv_enterprise_ordinary"));
        assertEquals("0\nSerious hazards", text(driver, "tv_enterprise_serious"));
    }
}
