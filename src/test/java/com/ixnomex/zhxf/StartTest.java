package com.ixnomex.zhxf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its manifest as the launcher starts it and shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheLoginScreen() {
        AppDriver driver = AppDriver.launch();
        assertEquals(ZhxfLoginAty.class, driver.top().getClass());
        View account = driver.findById("edt_account");
        View password = driver.findById("edt_password");
        assertTrue(account != null && password != null && driver.findById("btn_login") != null);
        String screen = driver.dump();
        assertTrue(screen, screen.contains("tv_app_system: " + driver.top().getString(R.string.app_system)));
    }
}
