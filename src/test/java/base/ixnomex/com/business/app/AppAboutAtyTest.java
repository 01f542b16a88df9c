package base.ixnomex.com.business.app;

import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.login.LoginSteps;

/**
 * Job 14: about the app: its version, and the check for a newer one when the version is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAboutAtyTest {

    @Test
    public void aboutShowsTheVersionAndChecksForANewOne() {
        AppDriver app = LoginSteps.login("supervisor");
        app.start(AppAboutAty.class);
        assertTrue(app.dump(), app.dump().contains("tv_about_version: Version 1.5.4"));
        app.click("tv_about_version");
        assertTrue(app.dump(), app.dump().contains("This is the latest version:1.5.4"));
    }
}
