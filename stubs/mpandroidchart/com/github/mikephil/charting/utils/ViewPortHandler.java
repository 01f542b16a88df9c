package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry): the zoom and scroll
 * state of a chart. It keeps the scale the chart's zoom calls give, never below 1 (the whole data
 * range in view), and the value the view was moved to.
 */
public class ViewPortHandler {

    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mMoveToX;
    private float mMoveToY;

    /** Multiplies the current scale by the factors, clamped to at least 1. */
    public void zoom(float scaleX, float scaleY) {
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mScaleY = Math.max(1f, mScaleY * scaleY);
    }

    public void moveTo(float xValue, float yValue) {
        mMoveToX = xValue;
        mMoveToY = yValue;
    }
}
