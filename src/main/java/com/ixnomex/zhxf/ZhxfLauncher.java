/*
 * Sets up the application once per process, before any activity starts. It configures the market
 * and launch helpers, screen scaling, the map from role number to main screen, the shared activity
 * style, the API host with request encryption, and the push message handler. RoleMainMap links
 * each numeric role type to the main activity class used for that role. The role keys 4 and 5
 * match the role types that ManagerMainAty and InspectorMainAty pass to their presenters.
 */
package com.ixnomex.zhxf;

import android.app.Application;
import android.util.SparseArray;

import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.login.SimpleEncryptProxy;
import base.ixnomex.com.business.push.PushSdkHelper;
import base.ixnomex.com.business.push.server.ZhxfPushMessageHandler;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiHost;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.ScreenAdapter;

import com.ixnomex.zhxf.cooperative.CooperateMainAty;
import com.ixnomex.zhxf.inspect.CityStatisMainAty;
import com.ixnomex.zhxf.inspect.InspectorMainAty;
import com.ixnomex.zhxf.inspect.ManagerMainAty;
import com.ixnomex.zhxf.inspect.MonitorMainAty;
import com.ixnomex.zhxf.inspect.ResponsibleMainAty;
import com.ixnomex.zhxf.inspect.SupervisorMainAty;
import com.ixnomex.zhxf.mesh.MeshInspectAty;
import com.ixnomex.zhxf.mesh.MeshLeaderAty;
import com.ixnomex.zhxf.mesh.MeshManageAty;
import com.ixnomex.zhxf.repair.RepairMainAty;

public class ZhxfLauncher extends Application{

    @Override
    public void onCreate() {
        super.onCreate();

        // 必须先配置
        LaunchApp.setMarket(BuildConfig.MARKET);
        LaunchApp.init(this);
        // Scaling is set up before register is called, and both run before any activity exists, so
        // every screen is scaled from its first layout.
        ScreenAdapter.setup(this);
        ScreenAdapter.register(this, 360f, 0, 0);

        // 用户角色配置
        RoleTypeMatcher.getInstance().setRoleMaps(new RoleMainMap());

        // 界面样式配置
        AtyConfigs configs = new AtyConfigs();
        // The style is filled in completely before it is handed to BaseAty, so each activity reads
        // a finished configuration.
        configs.statusBarColor = 0;
        configs.overlayStatusBar = true;
        configs.actionBarResId = R.drawable.bg_action_bar;
        BaseAty.setConfigs(configs);

        // 公共服务（网络请求）配置
        ApiAccess.getInstance().setHost(new ApiHost.ShxfHttpHost());
        ApiAccess.getInstance().setUserFeatureEnable(true);
        // The encrypt proxy is installed before encryption is switched on, so no request is ever
        // made with encryption enabled but no proxy set.
        ApiAccess.getInstance().setEncryptProxy(new SimpleEncryptProxy());
        ApiAccess.getInstance().setEncryptEnable(true);

        // 注册推送服务，如需禁用推送服务，注释掉这一行
        PushSdkHelper.setPushMessageHandler(new ZhxfPushMessageHandler(this));
    }

    /**
     * A SparseArray keyed by role type. A role number with no entry has no main screen mapped to
     * it, and putting the same key twice would keep only the last class.
     */
    public static class RoleMainMap extends SparseArray<Class<?>> {
        public RoleMainMap() {
            put(4, ManagerMainAty.class);
            put(5, InspectorMainAty.class);
            put(6, MonitorMainAty.class);
            put(7, ResponsibleMainAty.class);
            put(8, SupervisorMainAty.class);
            put(9, CityStatisMainAty.class);
            put(12, RepairMainAty.class);          // 运维人员
            put(13, MeshInspectAty.class);
            put(14, MeshManageAty.class);
            put(15, MeshLeaderAty.class);
            put(16, CooperateMainAty.class);
            // Role 2 opens the same screen as role 16. SparseArray keeps its keys sorted, so
            // adding this entry last does not affect lookups.
            put(2, CooperateMainAty.class);
        }
    }
}
