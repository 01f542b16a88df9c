package base.ixnomex.com.common.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import base.ixnomex.com.common.app.LaunchApp;

/**
 * Sizes in pixels from the application's display metrics (as ScreenAdapter sets them).
 */
public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics() {
        return LaunchApp.getGobalApplication().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()));
    }

    public static int dip2px(int dp) {
        return dip2px((float) dp);
    }

    public static int dp2px(int dp) {
        return dip2px((float) dp);
    }

    public static int sp2px(int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()));
    }

    /**
     * The shorter side of the screen in pixels.
     */
    public static int getShortPixels() {
        DisplayMetrics metrics = getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
