/*
 * Receives callbacks from the Huawei push service, writes each event to the debug log and then
 * lets the superclass carry on. Only a new token goes further: it is handed to
 * PushSdkHelper.handleRegister, which passes it to the app's current PushMessageHandler.
 */
package base.ixnomex.com.business.push;

import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.common.app.LogUtil;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HuaweiMessageService extends HmsMessageService {


    /**
     * One of two ways a Huawei token reaches the app. The other is HuaweiPushSdkRegister.bind in
     * PushSdkHelper, which asks HMS for the token itself.
     */
    @Override
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        LogUtil.logd("HuaweiPush onNewToken " + token);
        PushSdkHelper.handleRegister(this, token);
    }

    @Override
    public void onMessageDelivered(String s, Exception e) {
        LogUtil.logd("HuaweiPush onMessageDelivered " + s);
        super.onMessageDelivered(s, e);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The message is only logged. Its data is not sent on to PushSdkHelper here.
        super.onMessageReceived(remoteMessage);
        LogUtil.logd("HuaweiPush onMessageReceived ");
    }

    @Override
    public void onDeletedMessages() {
        LogUtil.logd("HuaweiPush onDeletedMessages");
        super.onDeletedMessages();
    }

    @Override
    public void onMessageSent(String s) {
        LogUtil.logd("HuaweiPush onMessageSent " + s);
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        LogUtil.logd("HuaweiPush onSendError " + s);
        super.onSendError(s, e);
    }

    @Override
    public void onTokenError(Exception e) {
        LogUtil.logd("HuaweiPush onTokenError");
        super.onTokenError(e);
    }

    /**
     * This overload logs the same text as the one-argument form, so the log cannot tell the two
     * apart.
     */
    @Override
    public void onTokenError(Exception e, Bundle bundle) {
        LogUtil.logd("HuaweiPush onTokenError");
        super.onTokenError(e, bundle);
    }

    @Override
    public void handleIntentMessage(Intent intent) {
        LogUtil.logd("HuaweiPush handleIntentMessage ");
        super.handleIntentMessage(intent);
    }

    @Override
    protected void doMsgReceived(Intent intent) {
        LogUtil.logd("HuaweiPush doMsgReceived ");
        super.doMsgReceived(intent);
    }
}
