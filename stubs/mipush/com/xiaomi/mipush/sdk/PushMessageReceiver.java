package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Xiaomi MiPush client SDK's PushMessageReceiver (not served by any registry):
 * the app's receiver of push callbacks. MiPushClient.registerPush sends it the command result as a
 * broadcast, which onReceive hands to onReceiveRegisterResult (onCommandResult for other
 * commands). The message callbacks run only when something delivers a message to them.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String EXTRA_COMMAND_MESSAGE = "com.xiaomi.mipush.sdk.COMMAND_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_COMMAND_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            } else {
                onCommandResult(context, command);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
