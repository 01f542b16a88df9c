package base.ixnomex.com.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import base.ixnomex.com.business.app.AppAboutAty;
import base.ixnomex.com.common.R;

/**
 * Job: check for a new app version and download it. An older build of the app asks from its About
 * screen; the API stand-in (version/requestPublicVersion) offers its newer version, and the update
 * accepted and confirmed on the mobile network downloads the package with the progress dialog and
 * offers to install it. (The check that finds the app up to date is AppAboutAtyTest's.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VersionUpdateUtilTest.OldBuild.class)
public class VersionUpdateUtilTest {

    /** The app as an older build installed it. */
    public static class OldBuild extends TestApp {
        @Override
        public void onCreate() {
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).versionName = "1.5.0";
            super.onCreate();
        }
    }

    @Test
    public void newVersionIsDownloadedAndOfferedForInstall() throws IOException {
        AppDriver driver = new AppDriver();
        AppAboutAty screen = (AppAboutAty) driver.start(AppAboutAty.class);
        driver.click("tv_about_version");
        assertTrue(waitFor(driver, screen.getString(R.string.update_new_version, "1.5.4")));
        driver.click(screen.getString(R.string.ok));
        // not on Wi-Fi: the download waits for a confirmation
        assertTrue(driver.dump(), driver.dump().contains(screen.getString(R.string.err_no_wifi)));
        driver.click(screen.getString(R.string.sure));

        assertTrue(waitFor(driver, "100%"));
        // the install button acts once the download has finished in the background
        Intent install = null;
        for (int i = 0; i < 20 && install == null; i++) {
            driver.findByText(screen.getString(R.string.update_install)).performClick();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (install == null) {
                driver.waitIdle();
            }
        }
        File downloaded = FileManager.getDownLoadFile("zhxf-1.5.4.apk");
        assertEquals("package of version 1.5.4", new String(Files.readAllBytes(downloaded.toPath())));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer reads the package through the app's FileProvider (a file:// uri throws from Android 7 on)
        assertEquals("content", install.getData().getScheme());
        assertEquals("package of version 1.5.4", new String(RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(install.getData()).readAllBytes()));
    }

    /** The answer comes from background work: waits (bounded) until the screen shows the text. */
    private static boolean waitFor(AppDriver driver, String text) {
        for (int i = 0; i < 20 && !driver.dump().contains(text); i++) {
            driver.waitIdle();
        }
        return driver.dump().contains(text);
    }
}
