package base.ixnomex.com.business.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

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

    @Test
    public void gateWithoutCommandsKeepsNoCommandOfTheGateBefore() throws IOException {
        // the agency's fire alarm host (seed.json) and a sprinkler host with no commands
        String alarmHost = "{\"gateType\":1,\"gateIcon\":\"\",\"gateName\":\"Fire alarm host\",\"cmdList\":[{\"gateId\":6,\"cmdId\":3,"
                + "\"cmdName\":\"Start linkage\",\"paramList\":[{\"paramType\":3,\"paramName\":\"Point\",\"paramValue\":\"pointId\",\"optional\":0},"
                + "{\"paramType\":1,\"paramName\":\"Loop\",\"paramValue\":\"loop\",\"optional\":0},"
                + "{\"paramType\":1,\"paramName\":\"Address\",\"paramValue\":\"address\",\"optional\":0}]}]}";
        String sprinklerHost = "{\"gateType\":1,\"gateIcon\":\"\",\"gateName\":\"Sprinkler host\",\"cmdList\":[]}";
        TestApp.localServer().addRecord("agencyCmdInfos", gates("[" + alarmHost + "," + sprinklerHost + "]"));
        try {
            driver.back();
            driver.back();
            FormDriver.tap(driver, driver.findById("tv_code"));
            driver.click("tv_action_btn1");
            make = ControlJobsTest.fragment(driver, ControlMakeFgm.class);
            driver.click("tv_param");
            FormDriver.tap(driver, "Loop 1 address 12");

            driver.click("tv_device");
            FormDriver.tap(driver, "Sprinkler host");
            assertEquals("", text(R.id.tv_cmd));
            // the fire alarm host's command is not offered for sending
            driver.click("btn_send");
            assertNull(driver.showingDialog());
        } finally {
            TestApp.localServer().addRecord("agencyCmdInfos", gates("[" + alarmHost + "]"));
        }
    }

    private static JsonObject gates(String gateList) {
        JsonObject info = new JsonObject();
        info.addProperty("agencyId", 5);
        info.add("gateList", JsonParser.parseString(gateList));
        return info;
    }

    private String text(int id) {
        return ((TextView) make.getView().findViewById(id)).getText().toString();
    }
}
