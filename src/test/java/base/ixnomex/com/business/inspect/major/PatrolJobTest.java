package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.inspect.InspectorMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.common.utils.DateFmtUtil;

/**
 * Jobs 5 and 6: the inspector scans the code of a check point, picks the rule, marks a check type
 * unqualified and reports one of its dangers on the workflow's form, passes the other, and
 * submits; the patrol is then in the history with its description.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobTest {

    @Test
    public void patrolAPointScannedByCodeAndReportADanger() throws Exception {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("rly_scan");
        Steps.scanCode(driver, "CP0001");
        driver.click("Daily patrol");
        assertTrue(driver.top() instanceof PatrolAty);
        driver.type("edt_describe", "Checked at noon");
        Steps.clickNth(driver, "rb_unqualified", 0);
        driver.click("Exit blocked");
        driver.type("edt_describe", "Boxes stacked in the exit");
        driver.click("Rectified");
        Steps.clickNth(driver, "rb_qualified", 1);
        driver.click("Finish");
        driver.click("Submit");
        assertTrue(driver.top() instanceof InspectorMainAty);

        driver.click("Patrol history");
        assertEquals("North fire exit", Steps.texts(driver, "tv_record_position").get(0));
        assertTrue(Steps.texts(driver, "tv_record_time").get(0).startsWith(DateFmtUtil.getToday()));
        driver.click("North fire exit");
        assertTrue(driver.top() instanceof PatrolRecordAty);
        assertEquals("Checked at noon", Steps.texts(driver, "edt_describe").get(0));
    }
}
