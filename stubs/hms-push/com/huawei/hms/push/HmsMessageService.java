package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Huawei HMS Push's HmsMessageService (not served by any registry). There is no push
 * service to bind: the callbacks do nothing until a subclass overrides them, and a message reaches
 * the app only when something starts the service with one (its extras become the RemoteMessage
 * given to onMessageReceived).
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntentMessage(intent);
        }
        return START_NOT_STICKY;
    }

    public void handleIntentMessage(Intent intent) {
        doMsgReceived(intent);
    }

    protected void doMsgReceived(Intent intent) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageDelivered(String msgId, Exception exception) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onTokenError(Exception exception) {
    }

    public void onTokenError(Exception exception, Bundle bundle) {
    }
}
