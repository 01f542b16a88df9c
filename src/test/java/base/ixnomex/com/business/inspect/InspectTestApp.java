package base.ixnomex.com.business.inspect;

import android.app.Application;
import android.util.SparseArray;

import com.ixnomex.zhxf.inspect.CityStatisMainAty;
import com.ixnomex.zhxf.inspect.InspectorMainAty;
import com.ixnomex.zhxf.inspect.SupervisorMainAty;

import apiserver.ApiServer;
import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.login.SimpleEncryptProxy;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiHost;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.SPUtil;

import java.io.IOException;

/**
 * The application of this part's tests while ZhxfLauncher does not compile yet: the launcher's
 * setup with the main screens of the roles that compile (5, 8, 9), its server setting pointed at
 * the API stand-in, started in this JVM on a free port (or at -Dzhxf.server when given).
 */
public class InspectTestApp extends Application {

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
        SparseArray<Class<?>> roles = new SparseArray<>();
        roles.put(5, InspectorMainAty.class);
        roles.put(8, SupervisorMainAty.class);
        roles.put(9, CityStatisMainAty.class);
        RoleTypeMatcher.getInstance().setRoleMaps(roles);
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
