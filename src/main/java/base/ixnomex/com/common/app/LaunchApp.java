/*
 * Holds the process-wide Application and the startup facts read from it. onCreate passes itself to
 * init, which keeps the first Application it is given, creates the crash handler, logs package,
 * process and version data, and loads display metrics. Each init call also registers memory
 * callbacks that forward trim and low-memory events to NotifyCenter. AppInfo reads its values
 * once, when the class loads, and init itself triggers that load, so setMarket must be called
 * before init or MARKET stays empty.
 */
package base.ixnomex.com.common.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.NotifyCenter;

public class LaunchApp extends Application {

    /**
     * Read only when AppInfo's static block runs, so a later change does not reach AppInfo.MARKET.
     */
    private static String mMarket = "";//应用市场
    private static Application mGobalApplication;

    @Override
    public void onCreate() {
        super.onCreate();

        init(this);
    }

    public static void setMarket(String market) {
        mMarket = market;
    }

    public static void init(Application application) {
        // Only the first Application is kept. Later calls skip this block but still reach the
        // callback registration below.
        if (mGobalApplication == null) {
            mGobalApplication = application;

            CrashHandler.getInstance();

            // This first LogUtil call loads LogUtil, whose static block reads AppInfo.DEBUG. That
            // runs AppInfo's static block here, which depends on the assignment just above.
            LogUtil.logd(String.format("LaunchApp init packageName:%s,processName:%s",
                    application.getPackageName(), getCurProcessName(application)));

            LogUtil.loge("AppInfo", "DEBUG=" + AppInfo.DEBUG
                    + ",VERSION_NAME=" + AppInfo.VERSION_NAME
                    + ",VERSION_SDK=" + Build.VERSION.SDK_INT);

            DisplayUtil.getDisplayMetrics();
        }

        // Runs on every init call, so two calls register two callback sets and each memory event
        // is triggered twice.
        application.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // The trim level is forwarded as the argument of event -3; low memory goes out as
                // event -4 with no argument.
                NotifyCenter.trigger(-3, level);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onLowMemory() {
                NotifyCenter.trigger(-4);
            }
        });
    }

    /**
     * Compares each running process entry's pid with this process's pid and returns that entry's
     * name, or null if no entry matches.
     */
    private static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 获取当前进程的Application
     */
    public static Application getGobalApplication() {
        if (mGobalApplication == null) {
            // Any call before init, including the one made by AppInfo's static block, fails here.
            throw new IllegalArgumentException("The LaunchApp is not init");
        }

        return mGobalApplication;
    }

    /**
     * Values are fixed when the class first loads and never change afterwards for the life of the
     * process.
     */
    public static class AppInfo {

        public static final boolean DEBUG;
        public static final boolean RELEASE;
        public static final int VERSION_CODE;
        public static final String VERSION_NAME;
        public static final String APP_NAME;
        public static final String PACKAGE_NAME;
        public static final String MARKET;
        public static final String ACTION_LOGIN;
        public static final String ACTION_MAIN;

        static {
            Context context = LaunchApp.getGobalApplication();
            ApplicationInfo info = context.getApplicationInfo();
            // DEBUG is true only when the manifest's FLAG_DEBUGGABLE bit is set; RELEASE is always
            // its negation.
            DEBUG = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
            RELEASE = !DEBUG;

            APP_NAME = context.getString(info.labelRes);
            PACKAGE_NAME = context.getPackageName();

            MARKET = LaunchApp.mMarket;

            // For example, package "a.b" gives "action.a.b.login" and "action.a.b.main".
            ACTION_LOGIN = "action." + PACKAGE_NAME + ".login";
            ACTION_MAIN = "action." + PACKAGE_NAME + ".main";

            // These defaults remain, 0 and "GetFailed", when the package lookup throws
            // NameNotFoundException.
            int versionCode = 0;
            String versionName = "GetFailed";
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                versionCode = pi.versionCode;
                versionName = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            VERSION_CODE = versionCode;
            VERSION_NAME = versionName;
        }

    }
}
