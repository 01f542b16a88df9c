package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (not served by any registry): the bars of one series
 * and their gradient, kept as given.
 */
public class BarDataSet extends DataSet<BarEntry> {

    private int mGradientStartColor;
    private int mGradientEndColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientStartColor = startColor;
        mGradientEndColor = endColor;
    }
}
