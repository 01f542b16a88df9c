package base.ixnomex.com.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Scales the density so that the screen is designWidth dp wide, on the application and on every
 * activity: layouts made for a 360 dp wide design fill any screen alike.
 */
public class ScreenAdapter {
    private static float sDesignWidth;
    private static float sSystemDensity;
    private static float sSystemScaledDensity;

    /**
     * Applies the design width to each activity as it is created.
     */
    public static void setup(final Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        sSystemDensity = metrics.density;
        sSystemScaledDensity = metrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // the user's font size setting changed
                if (newConfig.fontScale > 0) {
                    sSystemScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity.getResources().getDisplayMetrics());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * designWidth: the width of the design in dp. designHeight and flags are kept for the callers;
     * 0 means the width alone decides.
     */
    public static void register(Application application, float designWidth, int designHeight, int flags) {
        sDesignWidth = designWidth;
        adapt(application.getResources().getDisplayMetrics());
    }

    private static void adapt(DisplayMetrics metrics) {
        if (sDesignWidth <= 0 || sSystemDensity <= 0) {
            return;
        }
        float density = Math.min(metrics.widthPixels, metrics.heightPixels) / sDesignWidth;
        metrics.density = density;
        metrics.scaledDensity = density * (sSystemScaledDensity / sSystemDensity);
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
