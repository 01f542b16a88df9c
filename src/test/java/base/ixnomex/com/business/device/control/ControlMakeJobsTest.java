package base.ixnomex.com.business.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job: build a control command and send it, from the console's send button. ControlMakeFgm takes
 * the first gate and command of the agency's command info (listHostControlParamByAgency); a
 * control point chosen for the point parameter fills the point's row and the other parameters
 * from the point's values.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlMakeJobsTest {

    private AppDriver driver;
    private ControlMakeFgm make;

    @Before
    public void openCommandBuilder() {
        driver = ControlJobsTest.console();
        driver.click("tv_action_btn1");
        make = ControlJobsTest.fragment(driver, ControlMakeFgm.class);
    }

    @Test
    public void chosenPointFillsTheParametersAndTheCommandIsSent() {
        assertEquals("Start linkage", text(R.id.tv_cmd));

        driver.click("tv_param");
        FormDriver.tap(driver, "Loop 1 address 12");

        assertEquals("Loop 1 address 12", text(R.id.tv_param));
        assertNotNull(driver.findByText("12"));
        driver.click("btn_send");
        driver.click("tv_btn3");
        driver.click(ResourceUtil.getString(R.string.control_success_exit));

        // the command is one the Pumps label lists: a record of that label now
        driver.click("Pumps");
        assertTrue(ControlJobsTest.texts(ControlJobsTest.fragment(driver, DeviceLabelFgm.class), R.id.tv_cmd_name).contains("Start linkage"));
    }

    @Test
    public void commandWithoutItsPointIsNotSent() {
        driver.click("btn_send");
        assertEquals(ResourceUtil.getString(R.string.select) + "Point", ShadowToast.getTextOfLatestToast());
    }

    private String text(int id) {
        return ((TextView) make.getView().findViewById(id)).getText().toString();
    }
}
