package base.ixnomex.com.business.inspect.spottest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.inspect.Steps;

/**
 * Job 17: the list of on-site spot tests, started by class (onSiteInspection/listInspectionRecord),
 * opens a record with its answers (getInspectionRecord, getInspectTable), and a new spot test
 * shows the questions of the table chosen (listInspectTable).
 */
@RunWith(RobolectricTestRunner.class)
public class SpotJobTest {

    @Test
    public void readASpotTestAndStartANewOne() {
        AppDriver driver = Steps.login("supervisor");
        driver.start(SimpleListAty.class, "KEY_BAR_TITLE=Spot tests",
                "KEY_ADAPTER_TYPE=" + SpotAdapterBuilder.class.getName());
        driver.click("Sunrise Mall");
        assertTrue(driver.top() instanceof SpotAty);
        assertEquals("Exits checked", Steps.texts(driver, "tv_supply").get(0));
        driver.back();

        driver.click("New spot test");
        driver.click("On-site inspection table");
        assertTrue(driver.top() instanceof SpotAty);
        assertEquals("1.Exits are clear", Steps.texts(driver, "tv_child").get(0));
    }
}
