package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's Transformer (not served by any registry): the mapping of one axis'
 * values to pixels. Nothing is drawn, so it only ties an axis to its chart's ViewPortHandler.
 */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }
}
