package base.ixnomex.com.common.cusviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.service.ListServiceAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity2.fragment.simple.SelectListFgm;

/**
 * Job: pick from a list. The list dialog (SelectListDialog) with which a public service
 * application's file field removes the files ticked, and the list fragment (SelectListFgm) that
 * hands back one picked item. (The single-pick dialogs of the forms, ElementHomeAty, the list
 * fragments and BaseSelectListAty run in the tests of the screens that use them.)
 */
@RunWith(RobolectricTestRunner.class)
public class SelectListTest {

    @Test
    public void listDialogRemovesTheFilesTicked() {
        assertTrue(SessionProxy.getIns().login("owner", "Pass1234", false).isSuccess());
        AppDriver driver = new AppDriver();
        driver.start(ListServiceAty.class);
        driver.click("tv_add3");
        // two files the picker handed back
        SelectFileView fileView = AppDriver.first(driver.top().getWindow().getDecorView(), SelectFileView.class);
        fileView.setFiles(Arrays.asList("/data/plan.pdf", "/data/photo.txt"));

        driver.longClick("1)plan.pdf");
        tapRow(driver, "2)photo.txt");
        driver.click("iv_action_btn1");

        assertEquals(Arrays.asList("/data/plan.pdf"), fileView.getFiles());
        assertNull(driver.showingDialog());
    }

    @Test
    public void listFragmentHandsBackThePickedItem() {
        AppDriver driver = new AppDriver();
        BaseMenuAty host = (BaseMenuAty) driver.start(BaseMenuAty.class);
        final Object[] picked = new Object[1];
        SelectListFgm.show(host, "Role", Arrays.asList("Inspector", "Manager"),
                (SelectListFgm.SingleSelectListener) o -> picked[0] = o);
        driver.waitIdle();
        assertTrue(driver.dump(), driver.dump().contains("Role"));

        tapRow(driver, "Manager");
        assertEquals("Manager", picked[0]);
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    private static void tapRow(AppDriver driver, String text) {
        ((View) driver.findByText(text).getParent()).performClick();
        driver.waitIdle();
    }
}
