package base.ixnomex.com.business.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import base.ixnomex.com.business.login.LoginSteps;
import base.ixnomex.com.common.app.Constant;
import base.ixnomex.com.common.utils.SPUtil;

/**
 * Job 15: point the app at another server by typing its address in the login account field, and
 * clear the setting by a long press on the login button. Both end the process (System.exit) so
 * that the next start reads the setting; here the exit is stopped and the setting is read.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugTextWatcherTest {

    /** The app's System.exit, caught: it ends the step instead of the JVM. */
    private static class Exit extends SecurityException {
    }

    private static void runUntilExit(Runnable step) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new Exit();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            step.run();
            throw new AssertionError("the app did not exit");
        } catch (Exit expected) {
            // the setting is written before the exit
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void typedAddressBecomesTheServerAndALongPressClearsIt() {
        AppDriver app = LoginSteps.loginScreen();
        app.type("edt_account", "10.1.2.3:8080");
        assertTrue(app.dump(), app.dump().contains("Set server?"));
        runUntilExit(() -> app.click("Confirm"));
        assertEquals("10.1.2.3:8080", SPUtil.get(Constant.KEY_CONFIGURE_SERVER_ADDR, ""));

        app.longClick("btn_login");
        assertTrue(app.dump(), app.dump().contains("reset server ?"));
        runUntilExit(() -> app.click("Confirm"));
        assertFalse(SPUtil.contains(Constant.KEY_CONFIGURE_SERVER_ADDR));
    }
}
