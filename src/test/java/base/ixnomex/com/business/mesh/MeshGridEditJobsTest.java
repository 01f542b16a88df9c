package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.mesh.MeshManageAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.agency.address9.EditAddress9Aty;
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
        // the main screen's grid tab
        driver.click("Grid");
        driver.click("Grid staff");
        assertNotNull(driver.findByText("Xu Ming"));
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
    public void enterpriseIsEditedWithAPhoto() throws Exception {
        AppDriver driver = MeshSupport.mainScreenOf("gridmanager", MeshManageAty.class);
        driver.click("Grid");
        driver.click("Enterprise");
        driver.click("Lucky Noodle Shop");
        assertTrue(driver.top() instanceof EditGridAgencyAty);
        assertEquals("137****0001", FormDriver.content(driver, "Mobile").getText().toString());

        // a wrong number stops the save
        FormDriver.type(driver, "Mobile", "12345");
        driver.click("Save");
        assertEquals("Wrong phone number", ShadowToast.getTextOfLatestToast());

        FormDriver.type(driver, "Mobile", "13700000011");
        FormDriver.type(driver, "Contact", "Tan Wei");
        MeshSupport.addPhoto(driver);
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
        SelectPhotoView photos = MeshSupport.first(driver.top().getWindow().getDecorView(), SelectPhotoView.class);
        assertEquals(1, photos.getPhotos().size());
        assertTrue(photos.getPhotos().get(0).endsWith("site.jpg"));
    }
}
