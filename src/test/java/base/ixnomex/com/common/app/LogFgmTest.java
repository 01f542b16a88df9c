package base.ixnomex.com.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;

/**
 * Job: keep crash logs and show them. A crash on a worker thread is written to files/Logs by the
 * app's CrashHandler; the log screen lists the file and opens its text.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFgmTest {

    @Test
    public void crashIsLoggedListedAndShown() throws InterruptedException {
        AppDriver driver = new AppDriver();
        BaseMenuAty host = (BaseMenuAty) driver.start(BaseMenuAty.class);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("valve state lost");
        });
        worker.start();
        worker.join();
        File[] logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Logs").listFiles();
        assertEquals(1, logs.length);

        BaseFgmAty.addFragment(host, new LogFgm());
        driver.waitIdle();
        driver.click(logs[0].getName());

        String screen = driver.dump();
        assertTrue(screen, screen.contains("java.lang.IllegalStateException: valve state lost"));
    }
}
