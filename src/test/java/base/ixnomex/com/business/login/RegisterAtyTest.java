package base.ixnomex.com.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;
import com.ixnomex.zhxf.ZhxfLoginAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Random;

/**
 * Job 8: register a new user (started by class, since this build hides its button); and the rule of
 * job 4 that a user whose roles map to no main screen gets the app's message and is logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAtyTest {

    @Test
    public void registeredUserWithoutRolesIsLoggedOut() {
        String mobile = String.format(Locale.ROOT, "137%08d", new Random().nextInt(100000000));
        AppDriver app = LoginSteps.loginScreen();
        app.start(RegisterAty.class);
        app.type("edt_mobile", mobile);
        app.click("btn_get_code");
        app.type("edt_code", TestApp.localServer().issuedCode(mobile));
        app.type("edt_password1", "Secret5678");
        app.type("edt_password2", "Secret5678");
        app.click("btn_register");
        assertEquals(ZhxfLoginAty.class, app.top().getClass());

        app.type("edt_account", mobile);
        app.type("edt_password", "Secret5678");
        app.click("btn_login");
        assertEquals(ZhxfLoginAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("None of your roles has a main screen"));
        assertFalse(SessionProxy.isLogin());
    }
}
