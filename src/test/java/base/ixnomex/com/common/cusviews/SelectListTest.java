package base.ixnomex.com.common.cusviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.ElementHomeAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.simple.SelectListFgm;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * Job: pick from a list. The list dialog (SelectListDialog) that removes files from a file field,
 * the list fragment (SelectListFgm) that hands back one picked item, and a home element shown on a
 * screen of its own (ElementHomeAty).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectListTest {

    @Test
    public void listDialogRemovesTheFilesTicked() {
        AppDriver driver = new AppDriver();
        BaseMenuAty host = (BaseMenuAty) driver.start(BaseMenuAty.class);
        SelectFileView fileView = new SelectFileView(host);
        host.setContentView(fileView);
        fileView.setFiles(Arrays.asList("/data/plan.pdf", "/data/photo.txt"));

        driver.findByText("1)plan.pdf").performLongClick();
        driver.waitIdle();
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

    @Test
    public void homeElementIsShownOnAScreenOfItsOwn() {
        AppDriver driver = new AppDriver();
        BaseMenuAty host = (BaseMenuAty) driver.start(BaseMenuAty.class);
        ElementHomeAty.start(host, "Agencies", NameElementBuilder.class, new Intent().putExtra("name", "North"));
        driver.waitIdle();

        assertTrue(driver.top() instanceof ElementHomeAty);
        String screen = driver.dump();
        assertTrue(screen, screen.contains("title: Agencies"));
        assertTrue(screen, screen.contains("Agency North"));
    }

    /** A home element that shows the intent's "name" extra. */
    public static class NameElementBuilder extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner lifeOwner, OnLoadDataListener listener, final Intent data) {
            return new BaseTabAty.HomeElementBase(lifeOwner, listener) {
                {
                    TextView text = new TextView(lifeOwner.getContext());
                    text.setText("Agency " + data.getStringExtra("name"));
                    setRootView(text);
                }
            };
        }
    }

    private static void tapRow(AppDriver driver, String text) {
        ((View) driver.findByText(text).getParent()).performClick();
        driver.waitIdle();
    }
}
