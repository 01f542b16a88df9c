package com.github.mikephil.charting.components;

import android.graphics.Paint;

/**
 * Stand-in for MPAndroidChart's Description (not served by any registry): the chart's description
 * text, its alignment and position, kept as given.
 */
public class Description extends ComponentBase {

    private String mText = "";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;
    private float mX = Float.NaN;
    private float mY = Float.NaN;

    public void setText(String text) {
        mText = text;
    }

    public void setTextAlign(Paint.Align align) {
        mTextAlign = align;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }
}
