/*
 * Picks either a Huawei (HMS) or a Xiaomi push backend and sends the events of both into one
 * PushMessageHandler supplied by the app. AutoPushSdkRegister is fetched through SingleInsUtil
 * with the global application. Its constructor checks the device and wraps the matching backend
 * register. Receivers call the static handle methods: register and arrival events go straight to
 * the handler, while clicks are packed into an intent for PushManager. The handler is held only
 * weakly, so the app must keep its own strong reference after calling setPushMessageHandler.
 * Otherwise a fallback handler that only logs is used.
 */
package base.ixnomex.com.business.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import base.ixnomex.com.business.push.server.PushManager;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.FutureCallback;
import base.ixnomex.com.common.presenter.FutureHolder;
import base.ixnomex.com.common.utils.KeyboardUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;
import base.ixnomex.com.common.utils.TaskTool;
import base.ixnomex.com.common.utils.ToastUtil;

import com.huawei.hms.aaid.HmsInstanceId;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class PushSdkHelper {
    /**
     * Action codes passed as onMessage's action argument or as the INTENT_KEY_PUSH_ACTION extra.
     */
    public static final int PUSH_ACTION_THROUGH_MESSAGE = 1;
    public static final int PUSH_ACTION_NOTIFICATION_ARRIVE = 2;
    public static final int PUSH_ACTION_NOTIFICATION_CLICK = 3;

    public static PushSdkRegister getPushSdk() {
        return AutoPushSdkRegister.getInstance();
    }

    /**
     * The cast holds because getPushSdk returns only an AutoPushSdkRegister. Calling this again
     * replaces the previous handler.
     */
    public static void setPushMessageHandler(PushMessageHandler handler) {
        ((AutoPushSdkRegister) getPushSdk()).setPushMessageHandler(handler);
    }

    /**
     * Never null. When no handler is set, or the one set has been collected, a new
     * TipPushMessageHandler is returned on every call.
     */
    public static PushMessageHandler getHandler() {
        return ((AutoPushSdkRegister) getPushSdk()).getHandler();
    }

    /**
     * The token may be null when it comes from the Xiaomi register result.
     */
    public static void handleRegister(Context context, String token) {
        getHandler().onBindSuccess(context, token);
    }

    public static void handleNotificationArrived(Context context, String title, String desc, String payload) {
        getHandler().onMessage(context, PUSH_ACTION_NOTIFICATION_ARRIVE, title, desc, payload);
    }

    /**
     * Clicks do not go to the handler directly. They are wrapped in an intent aimed at
     * PushService, with action 3 and the three strings, and given to PushManager. The extra key
     * strings must match whatever reads this intent.
     */
    public static void handleNotificationClick(Context context, String title, String desc, String payload) {
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra("INTENT_KEY_PUSH_ACTION", PUSH_ACTION_NOTIFICATION_CLICK);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("INTENT_KEY_DESCRIPTION", desc);
        intent.putExtra("INTENT_KEY_PAYLOAD", payload);
        PushManager.getInstance().handleNotificationClick(context, intent);
    }

    private static class AutoPushSdkRegister implements PushSdkRegister {

        /**
         * Chosen once in the constructor and never changed. Every PushSdkRegister call is
         * forwarded to it.
         */
        private final PushSdkRegister mRegister;

        public static AutoPushSdkRegister getInstance() {
            return SingleInsUtil.getInstance(AutoPushSdkRegister.class, LaunchApp.getGobalApplication());
        }

        /**
         * Order of checks: a HarmonyOS brand gets the Huawei register. Brand HUAWEI with EMUI API
         * level 11 and HMS Core version 30001300 also gets Huawei. Brand HUAWEI with level 9 gets
         * Xiaomi, and so does any other brand.
         */
        private AutoPushSdkRegister(Context context) {

            LogUtil.logd("AutoPushSdkRegister BRAND=" + Build.BRAND);
            boolean harmonyOs = false;
            // Reflection is used because BuildEx exists only on Huawei firmware. A missing class,
            // a missing method or a null brand throws, is caught, and leaves harmonyOs false.
            try {
                Class<?> sysClass = Class.forName("com.huawei.system.BuildEx");
                Object osBrand = sysClass.getMethod("getOsBrand").invoke(sysClass);
                LogUtil.loge("AutoPushSdkRegister osBrand=" + osBrand);
                harmonyOs = "harmony".equalsIgnoreCase(osBrand.toString());
            } catch (Exception e) {
                // not a HarmonyOS device
            }
            if (harmonyOs) {
                mRegister = new HuaweiPushSdkRegister(context);
            } else if ("HUAWEI".equalsIgnoreCase(Build.BRAND)) {
                // Both start at 0, so any failure during the probe fails the test below and falls
                // back to Xiaomi.
                int emuiApiLevel = 0;
                int hwid = 0;
                try {
                    Class<?> clazz = Class.forName("android.os.SystemProperties");
                    Method method = clazz.getDeclaredMethod("get", String.class);
                    // An empty or non-numeric property makes parseInt throw. The catch then also
                    // skips the HMS Core lookup, so hwid stays 0.
                    emuiApiLevel = Integer.parseInt((String) method.invoke(clazz, "ro.build.hw_emui_api_level"));
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, and that is caught below.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
                    hwid = packageInfo == null ? 0 : packageInfo.versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.logd("EMUI emuiApiLevel=" + emuiApiLevel + ",hwid=" + hwid);
                // Both bounds are needed: level 10 with version 30001299 still goes to Xiaomi.
                if (emuiApiLevel > 9 && hwid >= 30001300) {
                    mRegister = new HuaweiPushSdkRegister(context);

                } else {
                    mRegister = new MiPushSdkRegister(context);
                }
            } else {
                mRegister = new MiPushSdkRegister(context);
            }
            LogUtil.logd("AutoPushSdkRegister " + mRegister.getPushVender() + "," + mRegister.getSdkType());
        }

        @Override
        public boolean bind() {
            return mRegister.bind();
        }

        @Override
        public boolean unbind() {
            // The handler is asked first, and because of short-circuiting a false answer skips the
            // backend unbind. With the fallback TipPushMessageHandler this always returns false
            // and push stays bound.
            return getHandler().onUnBind(LaunchApp.getGobalApplication()) && mRegister.unbind();
        }

        @Override
        public String getPushVender() {
            return mRegister.getPushVender();
        }

        @Override
        public int getSdkType() {
            return mRegister.getSdkType();
        }

        /**
         * A weak reference, so the handler can be collected once the app drops its own reference
         * to it.
         */
        private WeakReference<PushMessageHandler> mWkHandler;

        public synchronized PushMessageHandler getHandler() {
            if (mWkHandler != null && mWkHandler.get() != null) {
                return mWkHandler.get();
            }
            return new TipPushMessageHandler();
        }

        public void setPushMessageHandler(PushMessageHandler handler) {
            mWkHandler = new WeakReference<>(handler);
        }

        /**
         * Fallback used when no live handler is set. It logs reminders and never lets unbind
         * continue.
         */
        private static class TipPushMessageHandler implements PushMessageHandler {

            @Override
            public void onBindSuccess(Context context, String token) {
                LogUtil.logw("Call PushSdkHelper.setPushMessageHandler when launch your Application if u want to do something");
                // Only in debug builds: the token is copied to the clipboard and a toast confirms
                // it.
                if (LaunchApp.AppInfo.DEBUG) {
                    KeyboardUtil.copyString(token);
                    ToastUtil.show("copyed token");
                }
            }

            @Override
            public void onMessage(Context context, int action, String title, String description, String payload) {
                LogUtil.logd("Please use PushSdkHelper.setPushMessageHandler to deal push message");
            }

            @Override
            public boolean onUnBind(Context context) {
                return false;
            }

        }
    }

    /**
     * The contract each push backend implements. AutoPushSdkRegister forwards to whichever one it
     * picked.
     */
    public interface PushSdkRegister {
        boolean bind();

        /**
         * unbind() 调用之前会先回调 PushMessageHandler.onUnBind(), 只有 onUnBind() 返回true 时才会继续调用unbind
         */
        boolean unbind();

        String getPushVender();

        int getSdkType();
    }

    /**
     * Implemented by the app to receive tokens and messages, and to allow or block unbind.
     */
    public interface PushMessageHandler {
        void onBindSuccess(Context context, String token);

        void onMessage(Context context, int action, String title, String description, String payload);

        boolean onUnBind(Context context);
    }


    private static class HuaweiPushSdkRegister implements PushSdkRegister {
        private static final String META_DATA_APPID = "com.huawei.hms.client.appid";

        Context mContext;
        private final String APP_ID;
        /**
         * Fills lazily with the HMS token. bind resets it and waits on it.
         */
        private final FutureHolder<String> mTokenHolder;
        /**
         * A strong reference to the callback passed to then() in bind.
         */
        private FutureCallback.IFuture<String> mTokenCallback;

        private HuaweiPushSdkRegister(Context context) {
            mContext = context;
            // This placeholder text is kept as APP_ID if the meta-data lookup throws. A key that
            // is absent from existing meta-data gives null instead.
            String appid = "Please set <meta-data android:name=\"" + META_DATA_APPID + "\" android:value=\"???\" /> in AndroidManifest.xml";
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                appid = appInfo.metaData.getString(META_DATA_APPID);
                LogUtil.logi("HuaweiPushSdkRegister package:" + context.getPackageName() + ",appId:" + appid);
            } catch (Exception e) {
                LogUtil.loge(appid);
            } finally {
                // Assigned in finally so the final field is set exactly once on both paths.
                APP_ID = appid;
            }

            mTokenHolder = new FutureHolder<>(new FutureHolder.OnInitDataListener() {

                @Override
                public void onRequestFutureData(String extraData) {
                    // HmsInstanceId.getToken blocks, so it runs on a TaskTool task rather than on
                    // the calling thread.
                    TaskTool.addFastenTask(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                String token = HmsInstanceId.getInstance(mContext).getToken(APP_ID, "HCM");
                                LogUtil.logd("HuaweiPushSdkRegister token =" + token);
                                // Passes the token to any waiting then() callback. If getToken
                                // throws, nothing is set and bind's callback does not run.
                                mTokenHolder.setData(token);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

        }

        @Override
        public boolean bind() {
            LogUtil.logd("HuaweiPushSdkRegister bind");
            // Clears any earlier value, so each bind triggers a new token request instead of
            // reusing the old one.
            mTokenHolder.reset();
            // The callback is held here, as FutureCallback holds it weakly.
            mTokenHolder.getFutureData("HCM")
                    .then(mTokenCallback = new FutureCallback.IFuture<String>() {
                        @Override
                        public boolean onCallback(String data) {
                            // An empty token is skipped. The service's onNewToken path is the
                            // other way a token reaches handleRegister.
                            if (!TextUtils.isEmpty(data)) {
                                PushSdkHelper.handleRegister(mContext, data);
                            }
                            return true;
                        }
                    });
            return true;
        }

        @Override
        public boolean unbind() {
            LogUtil.logd("HuaweiPushSdkRegister unbind");
            // No HMS call is made, so the unbind result depends only on the handler's onUnBind.
            return true;
        }

        @Override
        public String getPushVender() {
            // Returned for every device this register was chosen for, including EMUI devices
            // picked by API level.
            return "Harmony";
        }

        @Override
        public int getSdkType() {
            // Returned by getSdkType to tell this backend apart from the Xiaomi one, which returns
            // 101.
            return 103;
        }
    }

    private static class MiPushSdkRegister implements PushSdkRegister {
        private static final String META_DATA_APPID = "com.push.miui.appid";
        private static final String META_DATA_APPKEY = "com.push.miui.appkey";
        private final Context mContext;
        private final String APP_ID;
        private final String APP_KEY;

        private MiPushSdkRegister(Context context) {
            mContext = context;
            // As in the Huawei register, these texts survive only if the lookup throws. Missing
            // keys give null.
            String appid = "Please set <meta-data android:name=\"" + META_DATA_APPID + "\" android:value=\"???\" /> in AndroidManifest.xml";
            String appkey = "Please set <meta-data android:name=\"" + META_DATA_APPKEY + "\" android:value=\"???\" /> in AndroidManifest.xml";
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                appid = appInfo.metaData.getString(META_DATA_APPID);
                appkey = appInfo.metaData.getString(META_DATA_APPKEY);
                LogUtil.logi("MiPushSdkRegister package:" + context.getPackageName());
                LogUtil.logi("MiPushSdkRegister get appId:" + appid);
                LogUtil.logi("MiPushSdkRegister get appkey:" + appkey);
            } catch (Exception e) {
                LogUtil.loge(appid);
                LogUtil.loge(appkey);
            } finally {
                APP_ID = appid;
                APP_KEY = appkey;
            }
        }

        @Override
        public boolean bind() {
            // Only a null or empty value stops here. The placeholder text from the constructor's
            // failure path is non-empty and passes this check.
            if (TextUtils.isEmpty(APP_ID) || TextUtils.isEmpty(APP_KEY)) {
                LogUtil.loge("MiPushSdkRegister no appid or appkey");
                return false;
            }
            // The registration result arrives later in
            // MiPushMessageReceiver.onReceiveRegisterResult, which forwards the token. enablePush
            // turns delivery back on if an earlier unbind turned it off.
            MiPushClient.registerPush(mContext, APP_ID, APP_KEY);
            MiPushClient.enablePush(mContext);
            return true;
        }

        @Override
        public boolean unbind() {
            // Only turns delivery off through disablePush, and bind re-enables it.
            MiPushClient.disablePush(mContext);
            return true;
        }

        @Override
        public String getPushVender() {
            return "MIUI";
        }

        @Override
        public int getSdkType() {
            return 101;
        }

    }
}
