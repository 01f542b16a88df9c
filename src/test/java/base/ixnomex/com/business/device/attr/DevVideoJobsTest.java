package base.ixnomex.com.business.device.attr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.FormDriver;
import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.device.EditDeviceAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * Job 8: the video button of a camera's form offers a newer version of the outside player app
 * (version/requestPublicVersion) and hands it the decrypted live stream of device/getUnitLiveVideo,
 * or offers the player's download when it is not installed; the devices linked to the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class DevVideoJobsTest {

    private static final ComponentName PLAYER =
            new ComponentName("com.ixnomex.extend.vs", "com.ixnomex.vs.player.PlayerAty");

    private AppDriver driver;
    private Application app;

    @Before
    public void openCamera() {
        assertTrue(SessionProxy.getIns().login("manager", "Pass1234", false).isSuccess());
        app = RuntimeEnvironment.getApplication();
        // an outside app's activity that is not installed can't be started
        shadowOf(app).checkActivities(true);
        driver = new AppDriver();
        driver.start(EditDeviceAty.class, "INTENT_KEY_EDIT_ID=l:7");
    }

    @Test
    public void newerPlayerIsOfferedAndTheLiveStreamHandedToThePlayer() {
        PackageInfo player = new PackageInfo();
        player.packageName = PLAYER.getPackageName();
        player.versionName = "1.0.0";
        shadowOf(app.getPackageManager()).installPackage(player);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(PLAYER);
        driver.click("iv_action_btn2");
        assertNotNull(driver.findByText(ResourceUtil.getString(R.string.update_new_version_video, "2.1.0")));

        // the user keeps the installed player; the player is another app: its start is read
        // before the driver would drop it
        ((AlertDialog) driver.showingDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent play = null;
        long end = System.currentTimeMillis() + 10000;
        while (play == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            play = shadowOf(app).peekNextStartedActivity();
        }
        assertNotNull(play);
        assertEquals(PLAYER, play.getComponent());
        assertEquals("rtsp://127.0.0.1/live/7", play.getStringExtra("INTENT_KEY_LIVE_URL"));
    }

    @Test
    public void deviceLinkedToTheCameraIsListedWithItsLinks() {
        // the devices of the camera's agency are offered
        FormDriver.tap(driver, FormDriver.icon(driver, "Linked devices", 1));
        FormDriver.tap(driver, "SD-0002");
        driver.click("iv_action_btn1");
        driver.click(ResourceUtil.getString(R.string.sure));

        FormDriver.tap(driver, FormDriver.icon(driver, "Linked devices", 0));
        assertEquals(Arrays.asList("SD-0001", "SD-0002"), Steps.texts(driver, "tv_usercode"));
    }

    @Test
    public void playerDownloadIsOfferedWhenItIsMissing() {
        driver.click("iv_action_btn2");

        assertNotNull(driver.findByText(ResourceUtil.getString(R.string.app_video_support_title)));
    }
}
