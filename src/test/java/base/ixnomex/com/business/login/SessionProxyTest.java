package base.ixnomex.com.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.ZhxfLoginAty;
import com.ixnomex.zhxf.inspect.InspectorMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import base.ixnomex.com.common.http.HttpEngine;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

/**
 * Job 2: log in again by itself (the saved session at start, the silent re-login when the server
 * answers that the session lapsed), and the logout that leads back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionProxyTest {

    @Test
    public void savedSessionLogsInAtStart() {
        LoginSteps.login("inspector");
        // the next start of the app, with the session and the account saved
        AppDriver again = AppDriver.launch();
        assertEquals(InspectorMainAty.class, again.top().getClass());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unreadableSavedSessionStartsAtTheLoginScreen() throws Exception {
        LoginSteps.login("inspector");
        // the next start of the app (a new process) finds a saved session it cannot decrypt
        SPUtil.put("KEY_SAVE_SESSION", "not a session");
        Field caches = SingleInsUtil.class.getDeclaredField("mSingleInsCaches");
        caches.setAccessible(true);
        ((Map<String, Object>) caches.get(null)).remove(SessionProxy.class.getName());
        AppDriver again = AppDriver.launch();
        assertEquals(ZhxfLoginAty.class, again.top().getClass());
        assertEquals(0, SessionProxy.getUserId());
    }

    @Test
    public void lapsedSessionLogsInAgainSilently() {
        AppDriver app = LoginSteps.login("inspector");
        User before = SessionProxy.getIns().getUser();
        // the server no longer knows the session: it answers -10 until the app logs in again
        HttpEngine.getInstance().clearCookie();
        app.click("tv_user_name");
        app.click("lly_duty");
        assertNotSame(before, SessionProxy.getIns().getUser());
        assertTrue(app.dump(), app.dump().contains("Night duty check"));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        AppDriver app = LoginSteps.login("inspector");
        app.click("iv_logout");
        app.click("Confirm");
        assertEquals(ZhxfLoginAty.class, app.top().getClass());
        assertFalse(SessionProxy.isLogin());
    }
}
