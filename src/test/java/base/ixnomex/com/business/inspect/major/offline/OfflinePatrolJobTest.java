package base.ixnomex.com.business.inspect.major.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.ListLocalTaskAty;
import base.ixnomex.com.business.inspect.major.PatrolResultHelper;

/**
 * Job 15: the inspector downloads the point tasks (task/listPointTaskOffline), patrols a point
 * found by its code without the server, keeps the result on the device, and uploads it later from
 * the local results (keyAgency/saveInspectResultTask2).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePatrolJobTest {

    @Test
    public void patrolOfflineThenUploadTheResult() throws Exception {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        driver.click("Offline tasks");
        driver.click("Download");
        driver.click("Confirm");
        assertEquals(5, OfflineTaskHelper.getInstance().getCount());

        driver.click("iv_action_btn1");
        driver.scan("http://scan.example/point?QRCode=CP0001");
        assertTrue(driver.top() instanceof PatrolOfflineAty);
        driver.type("edt_describe", "Done offline");
        driver.tap("rb_qualified", 1);
        driver.tap("rb_qualified", 2);
        driver.click("Finish");
        driver.click("Finish");     // the "saved" note
        assertEquals(1, PatrolResultHelper.getInstance().getCount());

        driver.back();
        driver.click("Local results");
        assertTrue(driver.top() instanceof ListLocalTaskAty);
        assertEquals("Check once a day", Steps.texts(driver, "tv_point_position").get(0));
        driver.click("Upload all");
        driver.click("Confirm");
        assertTrue(Steps.texts(driver, "tv_point_position").isEmpty());
        assertEquals(0, PatrolResultHelper.getInstance().getCount());
    }

    @Test
    public void downloadingNoTasksFinishes() {
        // the agency of this user has no points: the server answers 0 records and none sent
        AppDriver driver = AppDriver.launch();
        if (driver.top() instanceof BaseUserMainAty) {
            Steps.logout(driver);
        }
        // the main screen's first dialog (notifications or NFC) stays under the list started on top
        driver.type("edt_account", "owner");
        driver.type("edt_password", "Pass1234");
        driver.click("cb_login_agreement");
        driver.click("btn_login");
        driver.start(ListOfflineTaskAty.class);
        driver.click("Download");
        driver.click("Confirm");
        assertTrue(driver.dump().contains("0 tasks downloaded"));
        assertEquals(0, OfflineTaskHelper.getInstance().getCount());
    }
}
