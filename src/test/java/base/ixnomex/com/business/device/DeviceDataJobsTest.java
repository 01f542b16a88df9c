package base.ixnomex.com.business.device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.BusinessTestApp;
import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.device.adp.AlarmAdpBuilder;
import base.ixnomex.com.business.login.SessionProxy;

/**
 * Job: a device's alarms and data curves, as the device row's state and values open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BusinessTestApp.class)
public class DeviceDataJobsTest {

    private AppDriver driver;

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("manager", "Pass1234", false).isSuccess());
        driver = new AppDriver();
    }

    @Test
    public void alarmsOfTheDeviceAreListed() {
        driver.start(SimpleListAty.class, "KEY_ADAPTER_TYPE=" + AlarmAdpBuilder.class.getName(),
                "INTENT_KEY_DEVICE_ID=l:1");
        assertNotNull(driver.findByText("【Mall Block A】1F Main hall east"));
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
