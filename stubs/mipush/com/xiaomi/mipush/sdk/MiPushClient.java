package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi MiPush client SDK's MiPushClient (not served by any registry). There is
 * no push service: registerPush makes a registration id on this machine (a random one made on the
 * first call and kept in the app's preferences) and sends the "register" result to the app's
 * PushMessageReceiver subclasses declared in its manifest.
 */
public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    private static final String PREFS = "mipush_standin";
    private static final String KEY_REG_ID = "regId";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String regId;
        synchronized (MiPushClient.class) {
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            regId = prefs.getString(KEY_REG_ID, null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_REG_ID, regId).apply();
            }
        }
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, 0L, Collections.singletonList(regId));
        for (String receiver : pushReceivers(app)) {
            app.sendBroadcast(new Intent().setClassName(app, receiver)
                    .putExtra(PushMessageReceiver.EXTRA_COMMAND_MESSAGE, result));
        }
    }

    /** No messages come from this stand-in, so there is nothing to switch on. */
    public static void enablePush(Context context) {
    }

    /** No messages come from this stand-in, so there is nothing to switch off. */
    public static void disablePush(Context context) {
    }

    private static List<String> pushReceivers(Context context) {
        List<String> names = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    try {
                        if (PushMessageReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                            names.add(receiver.name);
                        }
                    } catch (ClassNotFoundException e) {
                        // a receiver of another library: not ours to call
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app itself is always found
        }
        return names;
    }
}
