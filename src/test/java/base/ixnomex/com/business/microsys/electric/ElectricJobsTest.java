package base.ixnomex.com.business.microsys.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.device.cmd.SetCmdAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.http.CookieHelper;
import base.ixnomex.com.common.http.HttpEngine;

/**
 * Jobs of the electric fire monitoring: a detector's overview, its measuring points and their
 * curves, the agency's alarms and safety report.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricJobsTest {

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("owner", "Pass1234", false).isSuccess());
    }

    @Test
    public void warningsOfTheAgencyAreListed() {
        AppDriver driver = new AppDriver();
        // as the overview's warning count opens it
        driver.start(SimpleListAty.class, "KEY_ADAPTER_TYPE=" + ElectricAlarmAdpBuilder.class.getName(),
                ElectricAlarmAdpBuilder.INTENT_KEY_MANAGE_TYPE + "=i:1", ElectricAlarmAdpBuilder.INTENT_KEY_ALARM_TYPE + "=i:2");
        assertNotNull(driver.findByText("【Hotel Tower】1F Kitchen switchboard"));
    }

    @Test
    public void safetyReportChartsTheWeekOfTheAgency() {
        AppDriver driver = new AppDriver();
        driver.start(ElectricReportAty.class);
        HorizontalBarChart chart = (HorizontalBarChart) driver.findById("bar_chart");
        assertNotNull(chart.getData());
    }

    @Test
    public void detectorOverviewShowsTheDetectorAndItsPointCurves() {
        AppDriver driver = new AppDriver();
        driver.start(ElectricHomeAty.class, "INTENT_KEY_EDIT_ID=l:4");
        assertEquals("EF-0004", text(driver, "tv_des1"));
        assertEquals("2", text(driver, "tv_warning"));
        assertTrue(text(driver, "tv_des4").contains("138****0004"));
        // the first tap on the contact shows the whole number
        driver.click("tv_des4");
        assertTrue(text(driver, "tv_des4").contains("13800000004"));

        driver.click("btn_point");
        driver.click("EF-0004");
        assertTrue(driver.top() instanceof ElectricLineChartAty);
        // one chart a reading: leakage first, its four channels with their range
        assertEquals("Leakage1", text(driver, "tv_line_des1"));
        assertEquals("120.0mA", text(driver, "tv_line_min1"));
        assertEquals("320.0mA", text(driver, "tv_line_max1"));

        // energy: this period's total beside the previous one
        driver.click("Energy");
        assertEquals("120.00", text(driver, "tv_sum1"));
        // the loss has figures of its own
        driver.click("Loss");
        assertEquals("Loss", text(driver, "tv_line_des1"));
        assertEquals("6.50", text(driver, "tv_sum1"));
        assertEquals("5.00(+30.00%)", text(driver, "tv_sum2"));
        // the settings button hands the unit to the command settings
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof SetCmdAty);
        assertEquals(4L, driver.top().getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
    }

    @Test
    public void unknownDetectorLeavesTheOverviewEmpty() {
        AppDriver driver = new AppDriver();
        driver.start(ElectricHomeAty.class, "INTENT_KEY_EDIT_ID=l:999");

        assertEquals("", text(driver, "tv_des1"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // no detector yet: a tap on the contact neither reveals nor dials anything
        driver.click("tv_des4");
        assertEquals("", text(driver, "tv_des4"));
        assertTrue(driver.top() instanceof ElectricHomeAty);
    }

    @Test
    public void overviewOnAHandedSessionOpensADetectorAndSendsACommand() {
        // the session cookie that the starter hands over; the app holds no cookie of its own
        String cookie = CookieHelper.getInstance().getValue("127.0.0.1", "JSESSIONID");
        String session = cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
        HttpEngine.getInstance().clearCookie();
        AppDriver driver = new AppDriver();
        driver.start(ElectricHome2Aty.class, "session=[{\"name\":\"JSESSIONID\",\"value\":\"" + session + "\"}]");
        // the counters are read once the handed session is taken (the layout shows 0 until then)
        assertNotEquals("0", text(driver, "tv_count1"));

        driver.click("tv_count1");
        driver.click("EF-0004");

        assertTrue(driver.top() instanceof ElectricHomeAty);
        assertEquals("EF-0004", text(driver, "tv_des1"));
        // the remote-control menu holds the detector's type-3 commands, each sent after a confirmation
        driver.click("Power off");
        driver.click("Confirm");
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void electricHomeCountsTheAgencysOwnDetectorsAndAlarms() {
        AppDriver driver = openElectricHome();
        // Harbor Hotel's two detectors and the warning of EF-0004, nothing of the other agencies
        assertEquals("2", text(driver, "tv_count1"));
        assertEquals("1", text(driver, "tv_count5"));
        assertEquals("1", text(driver, "tv_warning"));
        assertEquals("0", text(driver, "tv_alert"));

        // the detectors are the electric fire ones: the hotel's smoke detector is not among them
        driver.click("tv_count1");
        assertNotNull(driver.findByText("EF-0460"));
        assertNull(driver.findByText("SD-0005"));
    }

    @Test
    public void lowerDetectorIsGradedUnderItsDetectorAndTakenAway() {
        AppDriver driver = openElectricHome();
        driver.click("tv_count1");
        driver.click("Grade settings");
        assertTrue(driver.top() instanceof DeviceGradeAty);
        driver.click("EF-0004");
        assertEquals("Lower detectors of Kitchen switchboard (EF-0004)", text(driver, "tv_layer_desc"));
        assertNull(driver.findByText("EF-0460"));
        driver.click("Add");
        driver.click("EF-0460");
        driver.click("iv_action_btn1");
        driver.click("Save");
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        // opened again from the agency's detectors: the grade was kept
        driver.back();
        driver.click("EF-0004");
        assertNotNull(driver.findByText("EF-0460"));

        // deleted: the detector is under it no more
        driver.click("Delete");
        driver.click("EF-0460");
        driver.click("Save");
        driver.back();
        driver.click("EF-0004");
        assertTrue(driver.top() instanceof DeviceGradeAty);
        assertNull(driver.findByText("EF-0460"));
    }

    /** The owner's main screen, its statistics and their electric fire system: the electric home. */
    private static AppDriver openElectricHome() {
        AppDriver driver = FormDriver.logIn("owner");
        driver.click("Statistics");
        FormDriver.tap(driver, "Electric fire");
        assertTrue(driver.dump(), driver.top() instanceof ElectricHome2Aty);
        return driver;
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.findById(id)).getText().toString();
    }
}
