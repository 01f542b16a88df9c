package base.ixnomex.com.business;

import android.app.Application;

import apiserver.ApiServer;
import base.ixnomex.com.business.login.SimpleEncryptProxy;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiHost;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.SPUtil;

import java.io.IOException;

/**
 * The application of this part's tests while ZhxfLauncher (which names every role's main screen)
 * does not compile yet: the launcher's setup without the role map, its server setting pointed at
 * the API stand-in, started in this JVM on a free port (or at -Dzhxf.server when given).
 */
public class BusinessTestApp extends Application {

    private static ApiServer sServer;

    @Override
    public void onCreate() {
        super.onCreate();
        String server = System.getProperty("zhxf.server");
        if (server == null) {
            try {
                if (sServer == null) {
                    sServer = ApiServer.start(0);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server = "127.0.0.1:" + sServer.getPort();
        }
        LaunchApp.init(this);
        SPUtil.put("KEY_CONFIGURE_SERVER_ADDR", server);
        BaseAty.setConfigs(new AtyConfigs());
        ApiAccess.getInstance().setHost(new ApiHost.ShxfHttpHost());
        ApiAccess.getInstance().setUserFeatureEnable(true);
        ApiAccess.getInstance().setEncryptProxy(new SimpleEncryptProxy());
        ApiAccess.getInstance().setEncryptEnable(true);
    }
}
