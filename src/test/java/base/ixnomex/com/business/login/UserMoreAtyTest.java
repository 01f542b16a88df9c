package base.ixnomex.com.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.publication.article.ArticleAty;
import base.ixnomex.com.business.push.server.PushManager;

/**
 * Job 7: my profile and settings, opened from the main screen's header: the phone shown or masked,
 * the push mode, clearing the cache, cancelling the account, the agreement, changing the password.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMoreAtyTest {

    @Test
    public void profileShowsThePhoneOnRequestAndSwitchesThePushMode() {
        AppDriver app = LoginSteps.login("supervisor");
        app.click("tv_user_name");
        assertEquals(UserMoreAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("tv_user_phone: 139****0008"));
        app.click("iv_mobile_display");
        assertTrue(app.dump(), app.dump().contains("tv_user_phone: 13900000008"));

        // each tap moves on: always on -> in the background -> off -> always on
        while (PushManager.getInstance().getPushType() != 0) {
            app.click("tv_push_type");
        }
        assertTrue(app.dump(), app.dump().contains("tv_push_type: Off"));
        app.click("tv_push_type");
        assertEquals(1, PushManager.getInstance().getPushType());
        assertTrue(app.dump(), app.dump().contains("tv_push_type: Always on"));
    }

    @Test
    public void moreSettingsOpenTheirPages() {
        AppDriver app = LoginSteps.login("supervisor");
        app.click("tv_user_name");
        app.click("lly_setting");
        app.click("lly_clean_cache");
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
        app.click("lly_signout");
        assertTrue(app.dump(), app.dump().contains("tv_action_title: Cancel the account"));
        app.back();
        app.click("lly_user_privacy");
        assertEquals(ArticleAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("tv_action_title: Privacy policy"));
    }

    @Test
    public void passwordChangedWithAnSmsCode() {
        AppDriver app = LoginSteps.login("supervisor");
        app.click("tv_user_name");
        app.click("lly_setting");
        app.click("lly_moidfy_pswd");
        android.app.Activity reset = app.top();
        assertEquals(ResetAty.class, reset.getClass());
        app.type("edt_account", "supervisor");
        app.type("edt_mobile", "13900000008");
        app.click("btn_get_code");
        app.type("edt_code", TestApp.localServer().issuedCode("13900000008"));
        // the rules: 8 characters at least, mixed kinds, typed twice alike
        app.type("edt_password1", "password");
        app.type("edt_password2", "password");
        app.click("btn_reset");
        assertEquals("The password is too simple: mix letters, digits and signs", ShadowToast.getTextOfLatestToast());
        app.type("edt_password1", LoginSteps.PASSWORD);
        app.type("edt_password2", LoginSteps.PASSWORD);
        app.click("btn_reset");
        assertTrue(reset.isFinishing());
    }
}
