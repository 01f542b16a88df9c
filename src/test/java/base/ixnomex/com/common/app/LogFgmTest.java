package base.ixnomex.com.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.provider.MediaStore;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.login.UserMoreAty;
import base.ixnomex.com.common.activity.PickImgAtyTest;

/**
 * Job: keep crash logs and show them. A crash on a worker thread is written to files/Logs by the
 * app's CrashHandler; the error log of the user's more settings lists the file and opens its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LogFgmTest.DebugBuild.class)
public class LogFgmTest {

    /** A debug build of the app: only there do the more settings offer the error log. */
    public static class DebugBuild extends TestApp {
        @Override
        public void onCreate() {
            getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            super.onCreate();
        }
    }

    @Test
    public void crashIsLoggedListedAndShown() throws InterruptedException {
        // a debug build copies its databases to Downloads: this media store takes no files, so the
        // copies are skipped (Robolectric's own throws on a ".db" name)
        Robolectric.setupContentProvider(PickImgAtyTest.FakeMedia.class, MediaStore.AUTHORITY);
        assertTrue(SessionProxy.getIns().login("supervisor", "Pass1234", false).isSuccess());
        AppDriver driver = new AppDriver();
        driver.start(UserMoreAty.class);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("valve state lost");
        });
        worker.start();
        worker.join();
        File[] logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Logs").listFiles();
        assertEquals(1, logs.length);

        // the more settings of the user's page open the error log
        driver.click("lly_setting");
        driver.click("lly_log");
        driver.click(logs[0].getName());

        String screen = driver.dump();
        assertTrue(screen, screen.contains("java.lang.IllegalStateException: valve state lost"));
    }
}
