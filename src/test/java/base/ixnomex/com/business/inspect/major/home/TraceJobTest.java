package base.ixnomex.com.business.inspect.major.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.inspect.major.ListDangerTraceAty;

/**
 * Job 10: the safety manager follows the agency's dangers: the expired ones above the to-do list
 * open their own list, and a danger of the rectification tab opens its flow.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceJobTest {

    @Test
    public void traceTheAgencysDangers() {
        AppDriver driver = Steps.login("manager");
        assertEquals("Expired dangers: 1", Steps.texts(driver, "tv_more_expired").get(0));
        driver.click("tv_more_expired");
        assertTrue(driver.top() instanceof ListDangerTraceAty);
        assertTrue(Steps.texts(driver, "tv_danger_content").contains("Two extinguishers past their inspection date"));
        driver.back();

        driver.click("Rectification");
        driver.click("Goods stacked in front of the north fire exit");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
    }

    @Test
    public void aStepOfferedFromTheFlowWantsItsPhotos() {
        AppDriver driver = Steps.login("manager");
        driver.click("tv_more_expired");
        driver.click("Two extinguishers past their inspection date");
        assertTrue(driver.top() instanceof WorkFlowReadAty);
        driver.click("Transfer");
        driver.click("Transfer");
        driver.click("Confirm");
        // a step of the flow offers every step; one that asks for a photo is not written without it
        driver.click("【Transfer】");
        driver.click("Checked on site");
        assertEquals("Take at least 1 photo(s)", ShadowToast.getTextOfLatestToast());
        assertNotNull(driver.showingDialog());
    }
}
