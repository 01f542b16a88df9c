package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK's SDKInitializer (not served by any registry). There is no native
 * engine to load: it only keeps the application context, which the search stand-ins use to read
 * the device's position.
 */
public class SDKInitializer {

    private static volatile Context sContext;

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context, boolean useHttps, String libPath, String cachePath) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it ran. */
    public static Context getContext() {
        return sContext;
    }
}
