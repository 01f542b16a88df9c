/*
 * Singleton that drives push registration. register starts and binds PushService. Once connected,
 * the service gets a PushClient describing this app and calls onPushRegister with a token, which
 * is reported to the server and saved in preferences. unregister detaches and unbinds, then
 * reports the saved token as disabled. The push type is persisted, setPushType moves between off,
 * registered and a different type, and arrivals and clicks go to the message handler.
 */
package base.ixnomex.com.business.push.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import base.ixnomex.com.business.login.UserMoreAty;
import base.ixnomex.com.business.push.PushService;
import base.ixnomex.com.business.push.data.PushClient;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class PushManager implements PushService.OnPushRegisterListener, PushService.PushArriveListener {

    public static final String SP_KEY_PUSH_TYPE = "SP_KEY_PUSH_TYPE";

    public static final String KEY_PUSH_ENABLED_TOKEN = "KEY_PUSH_ENABLED_TOKEN";

    public static PushManager getInstance() {
        return SingleInsUtil.getInstance(PushManager.class);
    }

    /**
     * Loaded from preferences in the constructor, defaulting to 2 when nothing is stored. register
     * proceeds only for values above 0.
     */
    private int mPushType;

    /**
     * Held weakly so the singleton does not keep the service alive. It is cleared on disconnect
     * and on unregister.
     */
    private WeakReference<PushService> mWkPushService;

    private PushClient mPushClient;

    private boolean mBound;

    private final ZhxfPushMessageHandler mPushMessageHandler = new ZhxfPushMessageHandler(LaunchApp.getGobalApplication());

    private PushManager() {
        mPushType = SPUtil.get(SP_KEY_PUSH_TYPE, 2);
    }

    /**
     * True once the server accepts the enable request. It stops onPushRegister from reporting
     * again until a successful disable resets it, and it is not persisted.
     */
    private boolean mPushStatus;

    public int getPushType() {
        return mPushType;
    }

    public void setPushType(Context ctx, int pushType) {
        if (mPushType != pushType) {
            // push type 0 means push is switched off
            boolean preClosed = mPushType == 0;
            mPushType = pushType;
            SPUtil.put(SP_KEY_PUSH_TYPE, mPushType);
            if (preClosed) {
                register(ctx);
            } else if(pushType == 0){
                unregister(ctx, true);
            } else {
                if (mWkPushService != null) {
                    PushService pushService = mWkPushService.get();
                    if (pushService != null) {
                        pushService.startType(pushType, null, new Intent(ctx, UserMoreAty.class));
                    }
                }
            }
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogUtil.logd("onServiceConnected");
            if (iBinder instanceof PushService.PushBinder) {
                PushService pushService = ((PushService.PushBinder) iBinder).getService();
                // Uses the PushClient built in register, so register must run before this
                // connection completes.
                pushService.register(mPushClient, PushManager.this);
                mWkPushService = new WeakReference<>(pushService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtil.logd("onServiceDisconnected");
            if (mWkPushService != null) {
                mWkPushService.clear();
                mWkPushService = null;
            }
        }
    };


    public void register(Context ctx) {
        if(mPushType > 0) {
            mPushClient = new PushClient();
            mPushClient.setPackageName(ctx.getPackageName());
            mPushClient.setAction("com.ixnomex.push.handler");
            mPushClient.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent serviceIntent = new Intent(ctx, PushService.class);
            // startService comes first because bindService gets flags 0, without BIND_AUTO_CREATE,
            // and then connects only to a running service. The application context keeps the
            // binding independent of the caller.
            ctx.startService(serviceIntent);
            ctx.getApplicationContext().bindService(serviceIntent, mServiceConnection, 0);
            mBound = true;
        }
    }

    public void unregister(Context ctx, final boolean showMsg) {
        if (mWkPushService != null) {
            PushService pushService = mWkPushService.get();
            if (pushService != null) {
                pushService.unregister(ctx.getPackageName());
            }
            mWkPushService.clear();
            mWkPushService = null;
        }
        // mBound guards unbindService, which throws for a connection that is not bound.
        if (mBound) {
            ctx.getApplicationContext().unbindService(mServiceConnection);
            mBound = false;
        }
        // A disable is sent only when a successful enable saved a token. The token is removed and
        // mPushStatus reset only after the server confirms, so after a failure the token remains
        // for the next unregister.
        if (SPUtil.contains(KEY_PUSH_ENABLED_TOKEN)) {
            PushDisablePresenter presenter = new PushDisablePresenter(null, null);
            presenter.setToken(SPUtil.get(KEY_PUSH_ENABLED_TOKEN, "clientErrorPushToken"));
            presenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                @Override
                public void onSuccess(String msg, Object data) {
                    SPUtil.remove(KEY_PUSH_ENABLED_TOKEN);
                    mPushStatus = false;
                    if (showMsg) {
                        ToastUtil.show(msg);
                    }
                }
            });
            presenter.startTask();
        }
    }

    @Override
    public void onPushRegister(final PushService pushService, final PushClient pushClient, final String token, final int sdkType) {
        pushService.addArriveListener(this);
        // Skips the server call when push was already enabled during this process, for example on
        // a repeated register callback.
        if (!mPushStatus) {
            PushEnablePresenter presenter = new PushEnablePresenter(null, null);
            presenter.setToken(token);
            presenter.setSdkType(sdkType);
            presenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                @Override
                public void onSuccess(String msg, Object data) {
                    mPushStatus = true;
                    // Type 1 always restarts the service with the server message. Other types
                    // restart it only when no token was saved yet, which is why the token is
                    // stored after this check.
                    if (mPushType == 1) {
                        pushService.startType(1, msg, new Intent(pushService, UserMoreAty.class));
                    } else if (!SPUtil.contains(KEY_PUSH_ENABLED_TOKEN)) {
                        pushService.startType(mPushType, msg, new Intent(pushService, UserMoreAty.class));
                    }
                    SPUtil.put(KEY_PUSH_ENABLED_TOKEN, token);

                }
            });
            presenter.startTask();
        }
    }

    @Override
    public void onNotificationArrive(String title, String content, String payload) {
        // Arrivals pass code 2 with the application context, while clicks pass 3.
        mPushMessageHandler.onMessage(LaunchApp.getGobalApplication(), 2, title, content, payload);
    }

    public void handleNotificationClick(Context ctx, Intent intent) {
        // Any missing extra reaches the handler as null.
        mPushMessageHandler.onMessage(ctx, 3, intent.getStringExtra("INTENT_KEY_TITLE"),
                intent.getStringExtra("INTENT_KEY_DESCRIPTION"), intent.getStringExtra("INTENT_KEY_PAYLOAD"));
    }
}
