package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.PatrolRecordAty;

/**
 * Job 8: the inspector's patrol history (keyAgency/listRecord) opens a record (keyAgency/getRecord)
 * with its description and the danger found.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolHistoryJobTest {

    @Test
    public void openAPatrolRecord() {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("Patrol history");
        driver.click("Extinguishers 2F");
        assertTrue(driver.top() instanceof PatrolRecordAty);
        assertEquals("Two extinguishers out of date", Steps.texts(driver, "edt_describe").get(0));
        // its danger is checked under the unqualified type
        assertTrue(((CompoundButton) driver.findByText("Out of date")).isChecked());
    }
}
