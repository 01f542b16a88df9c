package base.ixnomex.com.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The verification-code flow, on the password reset: a mobile that is not the
 * account's gets the server's message and a short lock of the button; a code sent locks it for a
 * minute, also on the next opening of the screen; a wrong code is refused by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseVerifyCodeAtyTest {

    @Test
    public void codeRequestedRefusedAndLocked() {
        // this build hides the login screen's "forgot password" link: the screen is started as it starts it
        AppDriver app = LoginSteps.loginScreen();
        app.start(ResetAty.class, "KEY_USER_ACCOUNT=inspector");
        assertTrue(app.dump(), app.dump().contains("edt_account: inspector"));

        // the manager's mobile: refused, and the button is free again after a few seconds
        app.type("edt_mobile", "13900000004");
        app.click("btn_get_code");
        assertEquals("No account with this mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(((Button) app.findById("btn_get_code")).isEnabled());

        app.type("edt_mobile", "13900000005");
        app.click("btn_get_code");
        Button getCode = (Button) app.findById("btn_get_code");
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), Integer.parseInt(getCode.getText().toString()) > 50);

        String issued = TestApp.localServer().issuedCode("13900000005");
        app.type("edt_code", issued.equals("000000") ? "111111" : "000000");
        app.type("edt_password1", LoginSteps.PASSWORD);
        app.type("edt_password2", LoginSteps.PASSWORD);
        app.click("btn_reset");
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        assertEquals(ResetAty.class, app.top().getClass());

        // the lock outlasts the screen
        app.back();
        app.start(ResetAty.class, "KEY_USER_ACCOUNT=inspector");
        assertFalse(((Button) app.findById("btn_get_code")).isEnabled());
    }
}
