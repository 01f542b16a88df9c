package base.ixnomex.com.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;
import com.ixnomex.zhxf.ZhxfLoginAty;
import com.ixnomex.zhxf.cooperative.CooperateMainAty;
import com.ixnomex.zhxf.inspect.CityStatisMainAty;
import com.ixnomex.zhxf.inspect.MonitorMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.login.LoginSteps;
import base.ixnomex.com.business.login.ResetAty;
import base.ixnomex.com.business.login.SessionProxy;

/**
 * The main screen's header and start: job 5, the switch between the user's roles (kept for the
 * next start, with the role's service prefix), and job 6, the password reset forced at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUserMainAtyTest {

    @Test
    public void switchedRoleIsTheNextStartsRole() {
        // the city account has two roles: city statistics first, partner second
        AppDriver app = LoginSteps.login("city");
        assertEquals(CityStatisMainAty.class, app.top().getClass());
        app.click("tv_agency_name");
        app.click("Partner");
        assertEquals(CooperateMainAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("tv_agency_name: City Fire Brigade(Partner)"));
        assertEquals("coop", RoleTypeMatcher.getInstance().getCurrentRole().getServicePrefix());
        // the next start with the saved session opens the chosen role
        AppDriver again = AppDriver.launch();
        assertEquals(CooperateMainAty.class, again.top().getClass());
    }

    @Test
    public void forcedPasswordResetRefusedThenDone() {
        // refused: the user is logged out, and asked again at the next login
        AppDriver app = LoginSteps.login("newstaff");
        assertEquals(MonitorMainAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("Change your password"));
        app.click("Log out");
        assertEquals(ZhxfLoginAty.class, app.top().getClass());
        assertFalse(SessionProxy.isLogin());
        app = LoginSteps.login("newstaff");
        app.click("OK");
        assertEquals(ResetAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("edt_account: newstaff"));
        app.type("edt_mobile", "13900000017");
        app.click("btn_get_code");
        app.type("edt_code", TestApp.localServer().issuedCode("13900000017"));
        app.type("edt_password1", LoginSteps.PASSWORD);
        app.type("edt_password2", LoginSteps.PASSWORD);
        app.click("btn_reset");
        // the new password is in: the dialog closes and the user logs in again with it
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals(ZhxfLoginAty.class, app.top().getClass());
        assertFalse(SessionProxy.isLogin());
    }
}
