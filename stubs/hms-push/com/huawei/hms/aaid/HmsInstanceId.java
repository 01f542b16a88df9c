package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Huawei HMS Push's HmsInstanceId (not served by any registry). There is no push
 * service: getToken hands back a token made on this machine, a random one made on the first call
 * and kept in the app's preferences, so it stays the same until the app's data is cleared.
 */
public class HmsInstanceId {

    private static final String PREFS = "hms_push_standin";
    private static final String KEY_TOKEN = "token";

    private final Context mContext;

    private HmsInstanceId(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) {
        synchronized (HmsInstanceId.class) {
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
            return token;
        }
    }
}
