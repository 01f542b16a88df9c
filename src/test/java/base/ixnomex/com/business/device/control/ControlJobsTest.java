package base.ixnomex.com.business.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;

/**
 * Jobs of the remote-control console of an agency, opened from the partner's device tab through
 * its list of control devices: run a partition, reverse label records, bind a video
 * device and the control devices' remarks.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlJobsTest {

    private AppDriver driver;

    @Before
    public void openConsole() {
        driver = console();
    }

    /** The partner's device tab: its control button lists the control devices, a tap opens one's console. */
    static AppDriver console() {
        AppDriver driver = FormDriver.logIn("partner");
        driver.click("Devices");
        driver.click("img_back");
        FormDriver.tap(driver, driver.findById("tv_code"));
        return driver;
    }

    @Test
    public void partitionIsRunAfterConfirming() {
        assertNotNull(driver.findByText("History"));
        assertNotNull(driver.findByText("(01)Teaching Building"));

        driver.click("tv_start");
        assertNotNull(driver.findByText("Run the 1 operable buttons of Teaching Building?"));
        driver.click("tv_btn3");

        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void labelRecordsAreReversed() {
        driver.click("Pumps");
        driver.click("btn_reverse");
        driver.click("cb_select_all");
        driver.click("btn_reverse_confirm");
        driver.click("tv_btn3");

        // reversed: the label page leaves its select mode
        assertNotNull(driver.findById("btn_label"));
        assertEquals(View.GONE, fragment(DeviceLabelFgm.class).getView().findViewById(R.id.fl_selector).getVisibility());
    }

    @Test
    public void videoDeviceAndRemarksAreBound() {
        driver.click("tv_action_btn2");
        driver.click("iv_edit");
        BindControlFgm bind = fragment(BindControlFgm.class);
        assertNotNull(driver.findByText("(1)Fire alarm host:\nFH-0006(Duty room)"));

        driver.click("tv_video");
        FormDriver.tap(driver, fragment(ListBindDeviceFgm.class).getView().findViewById(R.id.tv_usercode));
        assertEquals("FH-0006", ((TextView) bind.getView().findViewById(R.id.tv_video)).getText().toString());
        ((EditText) bind.getView().findViewById(R.id.edt_remarks)).setText("Key at the duty desk");
        bind.getView().findViewById(R.id.tv_action_btn1).performClick();
        driver.waitIdle();

        assertFalse(bind.isAdded());
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        return fragment(driver, type);
    }

    static <T extends Fragment> T fragment(AppDriver driver, Class<T> type) {
        for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(Fragment f, Class<T> type) {
        if (type.isInstance(f)) {
            return (T) f;
        }
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
