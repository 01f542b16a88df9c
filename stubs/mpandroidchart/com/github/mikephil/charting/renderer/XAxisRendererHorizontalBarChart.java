package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's XAxisRendererHorizontalBarChart (not served by any registry): the
 * x axis renderer of a HorizontalBarChart. Nothing is drawn; it keeps its axis, transformer and
 * chart, and computeAxisValues fills the axis' label positions (one at every granularity step
 * between min and max) for subclasses to change.
 */
public class XAxisRendererHorizontalBarChart {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mAxis;
    protected final Transformer mTrans;
    protected final BarChart mChart;

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        mViewPortHandler = viewPortHandler;
        mAxis = xAxis;
        mTrans = trans;
        mChart = chart;
    }

    protected void computeAxisValues(float min, float max) {
        float step = mAxis.getGranularity();
        int count = step <= 0 || max < min ? 0 : (int) Math.floor((max - min) / step) + 1;
        mAxis.mEntryCount = count;
        if (mAxis.mEntries.length < count) {
            mAxis.mEntries = new float[count];
        }
        for (int i = 0; i < count; i++) {
            mAxis.mEntries[i] = min + i * step;
        }
        computeSize();
    }

    /** Would measure the widest label; there is no text to measure when nothing is drawn. */
    protected void computeSize() {
    }
}
