package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.mesh.MeshManageAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.agency.address9.EditAddress9Aty;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.mesh.plan.ListUserPlanAty;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

/**
 * A grid's manager saves the grid and edits and adds the grid's enterprises (the saves change the
 * stand-in's records, so these run apart from the other grid tests).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MeshGridEditJobsTest {

    @Test
    public void gridStaffAreListedAndTheGridIsSaved() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        // the main screen's grid tab: the grid and its sub-grid 1A each with its one staff member
        driver.click("Grid");
        assertEquals(Arrays.asList("Grid staff 1", "Grid staff 1"), Steps.pageTexts(driver, "tv_mesh_griduser"));
        driver.click("Grid staff");
        assertNotNull(driver.findByText("Xu Ming"));
        // his enterprises and tasks in the grid, counted as the grid counts them
        assertEquals("4", MeshSupport.text(driver, "tv_enterprise"));
        assertEquals(Arrays.asList("Qualified 0", "Checked 2"), Arrays.asList(Steps.pageTexts(driver, "tv_qualified").get(0),
                Steps.pageTexts(driver, "tv_checked").get(0)));
        assertNotNull(driver.findByText("North Road"));

        driver.click("Grid");
        driver.click("iv_edit");
        assertTrue(driver.top() instanceof EditGridAty);
        assertEquals("North Grid Office", FormDriver.content(driver, "Belongs to").getText().toString());
        FormDriver.type(driver, "Grid name", "North Grid One");
        driver.click("Save");
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // an edited grid stays open; opened again it reads the saved name
        assertTrue(driver.top() instanceof EditGridAty);
        driver.back();
        driver.click("iv_edit");
        assertEquals("North Grid One", FormDriver.content(driver, "Grid name").getText().toString());

        // a staff member's form, which no screen opens, started by class
        driver.start(EditGridUserAty.class);
        assertNotNull(FormDriver.content(driver, "Belongs to"));
    }

    @Test
    public void newGridTakesItsParentFromThePicker() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        // a new grid's form, which no screen opens, started as BaseItemAty.start starts one to add
        driver.start(EditGridAty.class, "KEY_ADD_MODE=b:true", "KEY_ENABLE_MODIFY=b:true");
        FormDriver.tap(driver, FormDriver.content(driver, "Parent grid"));
        assertTrue(driver.top() instanceof ListGridAty);
        driver.click("North Grid 1A");
        assertEquals("North Grid 1A", FormDriver.content(driver, "Parent grid").getText().toString());
    }

    @Test
    public void enterpriseIsEditedWithAPhoto() throws Exception {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        driver.click("Enterprise");
        // each enterprise with its latest task: its state, the last inspection and who does it
        assertEquals("To inspect", MeshSupport.text(driver, "tv_last_task_state"));
        assertEquals(LocalDate.now().minusDays(8) + "-Xu Ming", MeshSupport.text(driver, "tv_last_task_time"));
        driver.click("tv_last_task_time");
        assertTrue(driver.top() instanceof DtlMeshTaskAty);
        assertEquals("Lucky Noodle Shop", MeshSupport.text(driver, "tv_task_enterprise"));
        driver.back();

        driver.click("Lucky Noodle Shop");
        assertTrue(driver.top() instanceof EditGridAgencyAty);
        assertEquals("137****0001", FormDriver.content(driver, "Mobile").getText().toString());

        // a wrong number stops the save
        FormDriver.type(driver, "Mobile", "12345");
        driver.click("Save");
        assertEquals("Wrong phone number", ShadowToast.getTextOfLatestToast());

        FormDriver.type(driver, "Mobile", "13700000011");
        FormDriver.type(driver, "Contact", "Tan Wei");
        Steps.addPhoto(driver, AppDriver.first(driver.top().getWindow().getDecorView(), SelectPhotoView.class));
        driver.click("Save");
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // the enterprise's nine-level address, from the menu of an enterprise that exists
        driver.click("Nine-level address");
        assertTrue(driver.top() instanceof EditAddress9Aty);
        driver.back();

        driver.back();
        driver.click("Lucky Noodle Shop");
        assertEquals("Tan Wei", FormDriver.content(driver, "Contact").getText().toString());
        assertEquals("137****0011", FormDriver.content(driver, "Mobile").getText().toString());
        SelectPhotoView photos = AppDriver.first(driver.top().getWindow().getDecorView(), SelectPhotoView.class);
        assertEquals(1, photos.getPhotos().size());
        assertTrue(photos.getPhotos().get(0).endsWith("site.jpg"));
    }

    @Test
    public void newEnterpriseIsAddedToAPlanOfItsStaff() throws Exception {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        driver.click("Enterprise");
        driver.click("iv_add");
        assertTrue(driver.top() instanceof EditGridAgencyAty);

        FormDriver.type(driver, "Enterprise name", "Sunny Bakery");
        // the place on the map gives the coordinates, the street is typed
        pickPlace(driver, "Sunny Bakery");
        FormDriver.type(driver, "Address", "21 North Road");
        FormDriver.type(driver, "Contact", "Lin Bo");
        FormDriver.type(driver, "Mobile", "13700000009");
        FormDriver.tap(driver, FormDriver.content(driver, "Agency"));
        driver.click("North Grid Team");
        FormDriver.tap(driver, FormDriver.content(driver, "Parent grid"));
        driver.click("North Grid 1A");
        FormDriver.tap(driver, FormDriver.content(driver, "Grid staff"));
        driver.click("Lin Tao");
        assertEquals("Lin Tao", FormDriver.content(driver, "Grid staff").getText().toString());
        Steps.addPhoto(driver, AppDriver.first(driver.top().getWindow().getDecorView(), SelectPhotoView.class));
        driver.click("Save");

        // saved with a staff member: the app offers the staff member's plans
        assertNotNull(driver.findByText("Add to a plan?"));
        driver.click("Confirm");
        assertTrue(driver.top() instanceof ListUserPlanAty);
        driver.click("Grid 1A patrol");
        // the menu, then the dialog
        driver.click("Confirm");
        driver.click("Confirm");

        // the plan took the enterprise: the picker handed the plan back and the form closed
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof MeshManageAty);
    }

    @Test
    public void theShownGridPickedAgainKeepsItsStaff() {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        driver.click("Enterprise");
        driver.click("iv_add");
        FormDriver.tap(driver, FormDriver.content(driver, "Parent grid"));
        driver.click("North Grid 1A");
        FormDriver.tap(driver, FormDriver.content(driver, "Grid staff"));
        driver.click("Lin Tao");
        // the same grid again changes nothing: the staff member stays, shown as saved
        FormDriver.tap(driver, FormDriver.content(driver, "Parent grid"));
        driver.click("North Grid 1A");
        assertEquals("Lin Tao", FormDriver.content(driver, "Grid staff").getText().toString());
    }

    /** The address row's map: the device finds its position, then a place is found by name. */
    private static void pickPlace(AppDriver driver, String name) {
        // the map's search reads the position through the application the app kept first
        // (LaunchApp), which is an earlier test's in this JVM: the device's fix goes to both
        Set<Application> apps = new HashSet<>(Arrays.asList(RuntimeEnvironment.getApplication(),
                LaunchApp.getGobalApplication()));
        for (Application app : apps) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        }
        FormDriver.tap(driver, FormDriver.icon(driver, "Address", 0));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setTime(System.currentTimeMillis());
        for (Application app : apps) {
            LocationManager locationManager = app.getSystemService(LocationManager.class);
            shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            shadowOf(locationManager).simulateLocation(fix);
        }
        driver.waitIdle();
        EditText search = (EditText) driver.findById("edit_search");
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitIdle();
        ((ListView) driver.findById("lv_poi")).getChildAt(0).performClick();
        driver.waitIdle();
        driver.click("iv_action_btn1");
    }
}
