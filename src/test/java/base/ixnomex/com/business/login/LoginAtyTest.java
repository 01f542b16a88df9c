package base.ixnomex.com.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;
import com.ixnomex.zhxf.ZhxfLoginAty;
import com.ixnomex.zhxf.inspect.InspectorMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.publication.article.ArticleAty;

/**
 * Job 1: log in with account and password, or with mobile and SMS code; a wrong password shows the
 * server's message and after two failures the swipe check comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest {

    @Test
    public void passwordLoginOpensTheRoleMainScreen() {
        AppDriver app = LoginSteps.login("inspector");
        assertEquals(InspectorMainAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("Liu Yang(Patrol inspector)"));
    }

    @Test
    public void smsCodeLogin() {
        AppDriver app = LoginSteps.loginScreen();
        app.click("btn_login_mode");
        app.type("edt_account", "inspector");
        app.type("edt_mobile", "13900000005");
        app.click("btn_get_code");
        app.type("edt_password", TestApp.localServer().issuedCode("13900000005"));
        app.click("btn_login");
        assertEquals(InspectorMainAty.class, app.top().getClass());
    }

    @Test
    public void wrongPasswordTwiceThenTheSwipeCheck() {
        AppDriver app = LoginSteps.loginScreen();
        app.type("edt_account", "inspector");
        app.type("edt_password", "wrong");
        app.click("btn_login");
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        app.click("btn_login");
        assertEquals(ZhxfLoginAty.class, app.top().getClass());
        // the third try asks for the swipe check first
        app.click("btn_login");
        assertEquals(SwipeCheckActivity.class, app.top().getClass());
    }

    /** Job 3: the privacy notice comes from the server; its links open the pages in ArticleAty. */
    @Test
    public void privacyNoticeShowsTheServersTextAndOpensTheAgreement() {
        AppDriver app = LoginSteps.firstStart();
        assertTrue(app.dump(), app.dump().contains("share it with no one else"));
        app.click("tv_user_protocol");
        assertEquals(ArticleAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("tv_action_title: User agreement"));
    }

    @Test
    public void noAgreementAsksForThePrivacyNoticeFirst() {
        AppDriver app = LoginSteps.firstStart();
        app.click("btn_agree");
        app.type("edt_account", "inspector");
        app.type("edt_password", LoginSteps.PASSWORD);
        app.click("btn_login");
        assertTrue(app.dump(), app.dump().contains("btn_agree"));
        app.click("btn_agree");
        assertTrue(app.dump(), app.dump().contains("cb_login_agreement"));
        // accepting it from the login button ticks the box, so the next try logs in
        app.click("btn_login");
        assertEquals(InspectorMainAty.class, app.top().getClass());
    }
}
