package base.ixnomex.com.business.device.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job: set a device's parameters. SetCmdAty lists the settable command groups (type 2) with the
 * values read from the device; an edit outside its range is refused, one inside is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SetCmdJobsTest {

    /** a settable group (type 2) as device/listDeviceCommandProperty sends it */
    private static final String GROUPS = "[{\"id\":7,\"name\":\"Pressure limits\",\"type\":2,\"params\":["
            + "{\"name\":\"Upper limit\",\"value\":\"maxValue\",\"units\":\"MPa\",\"range\":{\"minValue\":0.5,\"maxValue\":2.5}}]}]";

    private AppDriver driver;
    private EditText upperLimit;

    @Before
    public void openParameters() {
        assertTrue(SessionProxy.getIns().login("manager", "Pass1234", false).isSuccess());
        driver = new AppDriver();
        SetCmdAty aty = (SetCmdAty) driver.start(SetCmdAty.class, "INTENT_KEY_EDIT_ID=l:3");
        ExpandableListView list = find(aty.getWindow().getDecorView());
        SetCmdAdapter adapter = (SetCmdAdapter) list.getExpandableListAdapter();
        adapter.addGroupData(JsonUtil.getList(GROUPS, CmdProperty.class));
        list.expandGroup(0);
        driver.waitIdle();
        upperLimit = (EditText) driver.findById("edt_value");
    }

    @Test
    public void valueAboveTheRangeIsRefused() {
        upperLimit.setText("3");
        driver.click("Save");

        assertEquals(ResourceUtil.getString(R.string.err_max_limit, "Upper limit", "2.5"), ShadowToast.getTextOfLatestToast());
        assertNull(driver.showingDialog());
    }

    @Test
    public void valueInTheRangeIsSentAfterConfirming() {
        upperLimit.setText("2");
        driver.click("Save");

        assertNotNull(driver.showingDialog());
        driver.click("android:button1");
        assertNull(driver.showingDialog());
    }

    private static ExpandableListView find(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
