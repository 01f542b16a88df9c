package base.ixnomex.com.business.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Jobs of the remote-control console of an agency, opened from the partner's device tab through
 * its list of control devices: run a partition, press a channel of a system, reverse label
 * records, save a new button, find it listed and rename it, add a partition, bind a video device
 * and the control devices' remarks.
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

        // the partition's own start button, not the ones of its systems
        ViewGroup partition = (ViewGroup) driver.findById("tv_area_name").getParent();
        for (int i = 0; i < partition.getChildCount(); i++) {
            if (partition.getChildAt(i).getId() == R.id.tv_start) {
                partition.getChildAt(i).performClick();
            }
        }
        driver.waitIdle();
        assertNotNull(driver.findByText("Run the 1 operable buttons of Teaching Building?"));
        driver.click("tv_btn3");

        assertEquals("success", ShadowToast.getTextOfLatestToast());
        // each channel run is a command of the agency's history
        driver.click("History");
        assertTrue(texts(fragment(ControlHistoryFgm.class), R.id.tv_cmd_remark).contains("Teaching Building-Water system"));
    }

    @Test
    public void partitionIsAddedFromTheButtonForm() {
        driver.click("tv_action_btn2");
        driver.click("iv_add");
        fragment(ControlMakeFgm.class).getView().findViewById(R.id.tv_action_btn1).performClick();
        driver.waitIdle();
        ControlPartitionFgm partitions = fragment(ControlPartitionFgm.class);
        partitions.getView().findViewById(R.id.tv_action_btn1).performClick();
        driver.waitIdle();

        // a new partition is numbered after the listed ones
        assertEquals("2", ((TextView) driver.findById("edt_no")).getText().toString());
        driver.type("edt_name", "Library");
        driver.click("btn_save");

        assertNotNull(driver.findByText("(2)Library"));
    }

    @Test
    public void channelOfASystemIsPressedAfterConfirming() {
        driver.click("Water system");
        CmdChannelFgm channels = fragment(CmdChannelFgm.class);
        assertNotNull(driver.findByText("Teaching Building-Water system(1)"));

        FormDriver.tap(driver, "Sprinkler pump");
        driver.click("tv_btn3");

        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertTrue(channels.isAdded());
        driver.back();
        driver.click("History");
        assertTrue(texts(fragment(ControlHistoryFgm.class), R.id.tv_operator).contains("Gao Yan"));
        // the history is Greenfield School's only, not Sunrise Mall's
        assertFalse(texts(fragment(ControlHistoryFgm.class), R.id.tv_cmd_name).contains("Smoke exhaust fan"));
    }

    @Test
    public void labelRecordsAreReversed() {
        driver.click("Pumps");
        DeviceLabelFgm label = fragment(DeviceLabelFgm.class);
        assertEquals(Arrays.asList("Weekly pump test"), texts(label, R.id.tv_cmd_remark));
        driver.click("btn_reverse");
        driver.click("cb_select_all");
        driver.click("btn_reverse_confirm");
        driver.click("tv_btn3");

        // reversed: the label page leaves its select mode
        assertNotNull(driver.findById("btn_label"));
        assertEquals(View.GONE, label.getView().findViewById(R.id.fl_selector).getVisibility());
        // a reversed record is no longer one of the label's
        assertTrue(texts(label, R.id.tv_cmd_remark).isEmpty());
    }

    @Test
    public void newButtonIsSavedWithItsSystemAndPoint() {
        driver.click("tv_action_btn2");
        driver.click("iv_add");
        ControlMakeFgm make = fragment(ControlMakeFgm.class);
        driver.type("edt_button", "Fan start");
        driver.click("tv_param");
        FormDriver.tap(driver, "Loop 1 address 12");
        driver.click("btn_send");
        assertEquals(ResourceUtil.getString(R.string.select) + ResourceUtil.getString(R.string.control_system_name),
                ShadowToast.getTextOfLatestToast());

        // not the seeded button's system and partition, whose counts the other tests read from the shared stand-in
        driver.click("tv_system");
        FormDriver.tap(driver, "Smoke control");
        driver.click("btn_send");
        driver.click("tv_btn3");

        assertFalse(make.isAdded());
        // the console lists it under its system, in no partition
        driver.click("Smoke control");
        assertNotNull(driver.findByText("Unpartitioned-Smoke control(1)"));
        assertNotNull(driver.findByText("Fan start"));

        // edited: it opens with its device, command and system, and a rename changes it in place
        CmdChannelFgm channels = fragment(CmdChannelFgm.class);
        channels.getView().findViewById(R.id.tv_action_btn1).performClick();
        FormDriver.tap(driver, "Fan start");
        ControlMakeFgm edit = fragment(ControlMakeFgm.class);
        assertEquals(Arrays.asList("Fire alarm host", "Start linkage", "Smoke control"), Arrays.asList(
                text(edit, R.id.tv_device), text(edit, R.id.tv_cmd), text(edit, R.id.tv_system)));
        driver.type("edt_button", "Fan stop");
        driver.click("tv_param");
        FormDriver.tap(driver, "Loop 1 address 12");
        driver.click("btn_send");
        driver.click("tv_btn3");
        assertEquals(Arrays.asList("Fan stop"), texts(channels, R.id.tv_cmd));
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void videoDeviceAndRemarksAreBound() {
        driver.click("tv_action_btn2");
        driver.click("iv_edit");
        BindControlFgm bind = fragment(BindControlFgm.class);
        assertNotNull(driver.findByText("(1)Fire alarm host:\nFH-0006(Duty room)"));

        driver.click("tv_video");
        // the video devices of the host's agency only
        ListBindDeviceFgm videos = fragment(ListBindDeviceFgm.class);
        assertEquals(Arrays.asList("IPC-0008"), texts(videos, R.id.tv_usercode));
        FormDriver.tap(driver, videos.getView().findViewById(R.id.tv_usercode));
        assertEquals("IPC-0008", ((TextView) bind.getView().findViewById(R.id.tv_video)).getText().toString());
        ((EditText) bind.getView().findViewById(R.id.edt_remarks)).setText("Key at the duty desk");
        bind.getView().findViewById(R.id.tv_action_btn1).performClick();
        driver.waitIdle();

        assertFalse(bind.isAdded());
    }

    /** The texts of the shown views with that id in the fragment's page. */
    static List<String> texts(Fragment fragment, int id) {
        List<String> texts = new ArrayList<>();
        collect(fragment.getView(), id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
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
