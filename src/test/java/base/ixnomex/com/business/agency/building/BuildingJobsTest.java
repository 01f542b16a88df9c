package base.ixnomex.com.business.agency.building;

import static org.junit.Assert.assertEquals;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.agency.FormDriver;

/**
 * Job 4: the buildings of an agency, listed from the form of the partner's agency tab,
 * one opened, edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingJobsTest {

    @Test
    public void buildingOfTheListIsEditedAndSaved() {
        AppDriver driver = FormDriver.openAgency("Sunrise Mall");
        driver.click("Buildings");
        FormDriver.tap(driver, "Mall Block B");
        assertEquals("22 Market Avenue", FormDriver.content(driver, "Building address").getText().toString());

        FormDriver.type(driver, "Height (m)", "24.5");
        driver.click("Save");

        // the form stays open after the save: shown again from the list
        driver.back();
        FormDriver.tap(driver, "Mall Block B");
        assertEquals("24.5", FormDriver.content(driver, "Height (m)").getText().toString());
    }
}
