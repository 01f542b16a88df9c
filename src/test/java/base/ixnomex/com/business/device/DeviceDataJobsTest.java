package base.ixnomex.com.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.map.LocationAty;

/**
 * Job: a device's alarms, place and data curves, as the device rows open them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDataJobsTest {

    private AppDriver driver;

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("manager", "Pass1234", false).isSuccess());
        driver = new AppDriver();
    }

    @Test
    public void rowOfALinkedDeviceOpensItsAlarmsAndItsPlace() {
        driver.start(EditDeviceAty.class, "INTENT_KEY_EDIT_ID=l:3");
        FormDriver.tap(driver, FormDriver.icon(driver, "Linked devices", 0));
        assertTrue(driver.top() instanceof ListDeviceAty);
        assertNotNull(driver.findByText("SD-0001"));

        FormDriver.tap(driver, driver.findById("tv_state"));
        assertTrue(driver.top() instanceof SimpleListAty);
        assertNotNull(driver.findByText("【Mall Block A】1F Main hall east"));

        driver.back();
        FormDriver.tap(driver, driver.findById("tv_position"));
        assertTrue(driver.top() instanceof LocationAty);
        assertEquals(2, driver.top().getIntent().getIntExtra("INTENT_KEY_LOCATION_TYPE", 0));
    }

    @Test
    public void dataOfTheDeviceIsChartedWithItsValues() {
        driver.start(ListDeviceDataAty.class, "INTENT_KEY_DEVICE_ID=l:3", "KEY_BAR_TITLE=WP-0003");
        assertNotNull(driver.findByText("Water pressure(MPa)"));
        LineChart chart = (LineChart) driver.findById("line_chart");
        assertTrue(chart.getData().getDataSetCount() > 0);

        driver.click("iv_values");
        assertNotNull(driver.findByText("Average: 0.8"));
        assertNotNull(driver.findByText("Max: 1.1"));
        assertNotNull(driver.findByText("Min: 0.5"));
    }
}
