package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.inspect.InspectorMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.common.service.NfcPendingService;
import base.ixnomex.com.common.utils.DateFmtUtil;

/**
 * Jobs 5 and 6: the inspector scans the code of a check point, whose one rule opens its patrol,
 * looks at its fire equipment, marks each check type unqualified and reports one of its dangers on
 * the workflow's form, and submits; the patrol is then in the history with its
 * description and its danger, and the danger is a task of the Rectify tab, unless its step was a
 * vital one (Rectified on the spot), which finishes its task. A point tagged by NFC
 * is patrolled by holding the phone to its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobTest {

    @Test
    public void patrolAPointScannedByCodeAndReportADanger() throws Exception {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("rly_scan");
        driver.scan("http://scan.example/point?QRCode=CP0001");
        // CP0001 has one rule: no rule to pick, its patrol opens
        assertTrue(driver.top() instanceof PatrolAty);
        // the hydrant of the point is looked at; back from there leaves the patrol
        driver.click("Facilities");
        assertEquals("Hydrant(HY-001)", Steps.texts(driver, "tv_name").get(0));
        driver.back();
        driver.click("rly_scan");
        driver.scan("http://scan.example/point?QRCode=CP0001");

        driver.type("edt_describe", "Checked at noon");
        driver.tap("rb_unqualified", 1);
        driver.click("Exit blocked");
        driver.type("edt_describe", "Boxes stacked in the exit");
        driver.click("Transfer");
        driver.tap("rb_unqualified", 2);
        driver.click("Light does not switch on");
        driver.type("edt_describe", "Lamp replaced on the spot");
        driver.click("Rectified");
        driver.click("Finish");
        driver.click("Submit");
        assertTrue(driver.top() instanceof InspectorMainAty);

        driver.click("Rectify");
        assertFalse(Steps.texts(driver, "tv_danger_content").contains("Lamp replaced on the spot"));
        driver.click("Boxes stacked in the exit");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        assertEquals("Transfer", Steps.texts(driver, "tv_workflow_step").get(0));
        driver.back();

        driver.click("Patrol history");
        assertEquals("North fire exit", Steps.texts(driver, "tv_record_position").get(0));
        assertTrue(Steps.texts(driver, "tv_record_time").get(0).startsWith(DateFmtUtil.getToday()));
        driver.click("North fire exit");
        assertTrue(driver.top() instanceof PatrolRecordAty);
        assertEquals("Checked at noon", Steps.texts(driver, "edt_describe").get(0));
        // the danger reported is checked under its unqualified type
        assertTrue(((CompoundButton) driver.findByText("Exit blocked")).isChecked());
    }

    @Test
    public void patrolAPointByItsNfcTag() {
        NfcPendingService nfc = Steps.nfcOn();
        AppDriver driver = Steps.login("inspector");
        Steps.holdTag(driver, nfc, "04A2B4C6D8E0F1");
        assertTrue(driver.top() instanceof PatrolAty);
        assertEquals("Mall Block A 1F kitchen【Fire exit】", Steps.texts(driver, "tv_patrol_position").get(0));
    }
}
