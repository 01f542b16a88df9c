package base.ixnomex.com.business.login;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.TestApp;

import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiHost;
import base.ixnomex.com.common.app.Constant;
import base.ixnomex.com.common.database.UserAccountHelper;
import base.ixnomex.com.common.utils.SPUtil;

/**
 * The steps the account tests share: a first start of the app and a login from the login screen.
 * The app keeps its preferences and its singletons in statics, which outlive one test in the same
 * JVM; a first start clears them (the server setting stays, it points at the API stand-in).
 */
public final class LoginSteps {

    /** the password of every seeded account of the API stand-in */
    public static final String PASSWORD = "Pass1234";

    private LoginSteps() {
    }

    /** Starts the app as on a new install: the login screen with the privacy notice over it. */
    public static AppDriver firstStart() {
        SPUtil.clear();
        // the server setting of the tests, as TestApp makes it: an earlier test may have cleared it
        String server = System.getProperty("zhxf.server");
        if (server == null || server.isEmpty()) {
            server = "127.0.0.1:" + TestApp.localServer().getPort();
        }
        SPUtil.put(Constant.KEY_CONFIGURE_SERVER_ADDR, server);
        ApiAccess.getInstance().setHost(new ApiHost.ShxfHttpHost());
        SessionProxy.getIns().doLogout(null, false, false, false);
        for (String[] saved : UserAccountHelper.getInstance().getData()) {
            UserAccountHelper.getInstance().deleteUser(saved[0]);
        }
        RoleTypeMatcher.getInstance().setDefaultRoleId(-1);
        LoginAty.mLoginFailedCount = 0;
        return AppDriver.launch();
    }

    /** A first start, the privacy notice accepted and the agreement ticked. */
    public static AppDriver loginScreen() {
        AppDriver app = firstStart();
        app.click("btn_agree");
        app.click("cb_login_agreement");
        return app;
    }

    /** Logs in from a first start with a seeded account; the app is then on the role's main screen. */
    public static AppDriver login(String account) {
        AppDriver app = loginScreen();
        app.type("edt_account", account);
        app.type("edt_password", PASSWORD);
        app.click("btn_login");
        return app;
    }
}
