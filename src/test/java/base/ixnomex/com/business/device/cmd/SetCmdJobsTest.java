package base.ixnomex.com.business.device.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job 10: set a device's parameters, from the settings button of an electric fire detector's
 * curves (the owner's statistics, their electric fire system, a detector, its points). SetCmdAty
 * lists the settable command groups (type 2) with the values read from the device; an edit
 * outside its range is refused, one inside is sent and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SetCmdJobsTest {

    private AppDriver driver;
    private EditText upperLimit;

    @Before
    public void openParameters() {
        driver = FormDriver.logIn("owner");
        driver.click("Statistics");
        FormDriver.tap(driver, "Electric fire");
        driver.click("tv_count1");
        driver.click("EF-0004");
        driver.click("btn_point");
        driver.click("EF-0004");
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof SetCmdAty);

        upperLimit = (EditText) driver.findById("edt_value");
        assertEquals("300", upperLimit.getText().toString());
    }

    @Test
    public void valueAboveTheRangeIsRefused() {
        upperLimit.setText("1001");
        driver.click("Save");

        assertEquals(ResourceUtil.getString(R.string.err_max_limit, "Upper limit", "1000"), ShadowToast.getTextOfLatestToast());
        assertNull(driver.showingDialog());
    }

    @Test
    public void valueInTheRangeIsSentAfterConfirming() {
        upperLimit.setText("500");
        driver.click("Save");

        assertNotNull(driver.showingDialog());
        driver.click("android:button1");
        assertNull(driver.showingDialog());

        // five seconds on, the values are read again: the value sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        driver.waitIdle();
        assertEquals("500", ((EditText) driver.findById("edt_value")).getText().toString());
    }
}
