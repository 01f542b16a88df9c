package base.ixnomex.com.common;

import android.app.Application;
import android.content.pm.PackageManager;

import org.robolectric.Shadows;

import apiserver.ApiServer;
import base.ixnomex.com.business.login.SimpleEncryptProxy;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiHost;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.ScreenAdapter;
import base.ixnomex.com.common.utils.SPUtil;

import java.io.IOException;

/**
 * The application of the common part's tests while ZhxfLauncher does not compile yet: the
 * launcher's setup (screen adapter, screen style, API access) without the role map, on a device
 * with NFC, its server setting pointed at the API stand-in started in this JVM on a free port (or
 * at -Dzhxf.server when given).
 */
public class CommonTestApp extends Application {

    private static ApiServer sServer;

    @Override
    public void onCreate() {
        super.onCreate();
        // the patrol screens read the NFC adapter once, when the first screen class loads
        Shadows.shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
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
        ScreenAdapter.setup(this);
        ScreenAdapter.register(this, 360f, 0, 0);
        SPUtil.put("KEY_CONFIGURE_SERVER_ADDR", server);
        AtyConfigs configs = new AtyConfigs();
        configs.statusBarColor = 0;
        configs.overlayStatusBar = true;
        BaseAty.setConfigs(configs);
        ApiAccess.getInstance().setHost(new ApiHost.ShxfHttpHost());
        ApiAccess.getInstance().setUserFeatureEnable(true);
        ApiAccess.getInstance().setEncryptProxy(new SimpleEncryptProxy());
        ApiAccess.getInstance().setEncryptEnable(true);
    }
}
