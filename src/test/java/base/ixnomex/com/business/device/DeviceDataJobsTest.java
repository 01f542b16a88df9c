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
import base.ixnomex.com.common.activity.map.LocationAty;

/**
 * Job 7: a device's alarms, place and data curves, as its row of the device list opens them (the
 * partner's device tab, a kind of its statistics tapped).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDataJobsTest {

    private AppDriver driver;

    @Before
    public void openDeviceTab() {
        driver = FormDriver.logIn("partner");
        driver.click("Devices");
    }

    @Test
    public void rowOfADeviceOpensItsAlarmsAndItsPlace() {
        FormDriver.tap(driver, "Water pressure sensor");
        assertTrue(driver.top() instanceof ListDeviceAty);
        assertNotNull(driver.findByText("WP-0003"));
        FormDriver.tap(driver, driver.findById("tv_state"));
        assertTrue(driver.top() instanceof SimpleListAty);
        assertNotNull(driver.findByText("【Mall Block B】B1 Pump room"));

        driver.back();
        FormDriver.tap(driver, driver.findById("tv_position"));
        assertTrue(driver.top() instanceof LocationAty);
        assertEquals(2, driver.top().getIntent().getIntExtra("INTENT_KEY_LOCATION_TYPE", 0));
    }

    @Test
    public void dataOfTheDeviceIsChartedWithItsValues() {
        FormDriver.tap(driver, "Water pressure sensor");
        FormDriver.tap(driver, "0.8MPa");
        assertTrue(driver.top() instanceof ListDeviceDataAty);
        assertNotNull(driver.findByText("Water pressure(MPa)"));
        LineChart chart = (LineChart) driver.findById("line_chart");
        assertTrue(chart.getData().getDataSetCount() > 0);

        driver.click("iv_values");
        assertNotNull(driver.findByText("Average: 0.8"));
        assertNotNull(driver.findByText("Max: 1.1"));
        assertNotNull(driver.findByText("Min: 0.5"));
    }
}
