package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's Utils (not served by any registry): the number helper the app
 * calls.
 */
public final class Utils {

    private Utils() {
    }

    /** The next double above d (d itself for positive infinity), so a rounded bound is kept. */
    public static double nextUp(double d) {
        return Math.nextUp(d);
    }
}
