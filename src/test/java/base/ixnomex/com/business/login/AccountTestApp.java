package base.ixnomex.com.business.login;

import android.app.Application;
import android.util.SparseArray;

import com.ixnomex.zhxf.BuildConfig;
import com.ixnomex.zhxf.R;
import com.ixnomex.zhxf.inspect.CityStatisMainAty;
import com.ixnomex.zhxf.inspect.InspectorMainAty;
import com.ixnomex.zhxf.inspect.SupervisorMainAty;
import com.ixnomex.zhxf.repair.RepairMainAty;

import apiserver.ApiServer;
import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.push.PushSdkHelper;
import base.ixnomex.com.business.push.server.ZhxfPushMessageHandler;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiHost;
import base.ixnomex.com.common.app.Constant;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.ScreenAdapter;

import java.io.IOException;

/**
 * The application of the account tests while ZhxfLauncher (which names every role's main screen)
 * does not compile yet: ZhxfLauncher.onCreate step by step, with the role screens that compile so
 * far in the role map, and the server setting pointed at the API stand-in started in this JVM on
 * a free port (or at -Dzhxf.server when given).
 */
public class AccountTestApp extends Application {

    private static ApiServer sServer;

    /** The API stand-in of this JVM. */
    public static synchronized ApiServer server() {
        if (sServer == null) {
            try {
                sServer = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in did not start", e);
            }
        }
        return sServer;
    }

    /** The server setting of the tests. */
    public static String serverAddress() {
        String address = System.getProperty("zhxf.server");
        return address == null || address.isEmpty() ? "127.0.0.1:" + server().getPort() : address;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LaunchApp.setMarket(BuildConfig.MARKET);
        LaunchApp.init(this);
        ScreenAdapter.setup(this);
        ScreenAdapter.register(this, 360f, 0, 0);
        SPUtil.put(Constant.KEY_CONFIGURE_SERVER_ADDR, serverAddress());

        SparseArray<Class<?>> roleMainMap = new SparseArray<>();
        roleMainMap.put(5, InspectorMainAty.class);
        roleMainMap.put(8, SupervisorMainAty.class);
        roleMainMap.put(9, CityStatisMainAty.class);
        roleMainMap.put(12, RepairMainAty.class);
        RoleTypeMatcher.getInstance().setRoleMaps(roleMainMap);

        AtyConfigs configs = new AtyConfigs();
        configs.statusBarColor = 0;
        configs.overlayStatusBar = true;
        configs.actionBarResId = R.drawable.bg_action_bar;
        BaseAty.setConfigs(configs);

        ApiAccess.getInstance().setHost(new ApiHost.ShxfHttpHost());
        ApiAccess.getInstance().setUserFeatureEnable(true);
        ApiAccess.getInstance().setEncryptProxy(new SimpleEncryptProxy());
        ApiAccess.getInstance().setEncryptEnable(true);

        PushSdkHelper.setPushMessageHandler(new ZhxfPushMessageHandler(this));
    }
}
