package base.ixnomex.com.business.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The rules of the workflow's form: it offers the steps it is given, or only the one chosen on the
 * task screen, and a step that asks for photos is not written without them.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowButtonsTest {

    private static final String STEPS = "INTENT_KEY_MENUS="
            + "[{\"id\":1,\"name\":\"Rectified\",\"minPhotoCount\":1},{\"id\":2,\"name\":\"Transfer\",\"minPhotoCount\":0}]";

    @Test
    public void stepsOfferedAndPhotosRequired() {
        AppDriver driver = new AppDriver();
        driver.start(WorkFlowWriteAty.class, STEPS, "INTENT_KEY_CONFIRM=b:false");
        assertEquals(Arrays.asList("Rectified", "Transfer"), Steps.texts(driver, "tv_menu"));
        driver.click("Rectified");
        assertEquals("Take at least 1 photo(s)", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.top().isFinishing());

        driver.start(WorkFlowWriteAty.class, STEPS, "INTENT_KEY_MENUS_INDEX=i:1", "INTENT_KEY_CONFIRM=b:false");
        assertEquals(Arrays.asList("Transfer"), Steps.texts(driver, "tv_menu"));
        driver.type("edt_describe", "Sent to the maintenance company");
        WorkFlowWriteAty form = (WorkFlowWriteAty) driver.top();
        driver.click("Transfer");
        assertTrue(form.isFinishing());
    }
}
