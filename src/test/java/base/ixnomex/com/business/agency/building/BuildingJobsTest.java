package base.ixnomex.com.business.agency.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.agency.EditAgencyAty;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.login.SessionProxy;

/**
 * Job: the buildings of an agency, listed from the agency's form, one opened, edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingJobsTest {

    private AppDriver driver;

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("partner", "Pass1234", false).isSuccess());
        driver = new AppDriver();
    }

    private void openMallBlockB() {
        driver.start(EditAgencyAty.class, "INTENT_KEY_EDIT_ID=l:3", "KEY_ENABLE_MODIFY=b:true");
        driver.click("Buildings");
        FormDriver.tap(driver, "Mall Block B");
    }

    @Test
    public void buildingOfTheListIsEditedAndSaved() {
        openMallBlockB();
        assertEquals("22 Market Avenue", FormDriver.content(driver, "Building address").getText().toString());

        FormDriver.type(driver, "Height (m)", "24.5");
        driver.click("Save");

        openMallBlockB();
        assertEquals("24.5", FormDriver.content(driver, "Height (m)").getText().toString());
    }
}
