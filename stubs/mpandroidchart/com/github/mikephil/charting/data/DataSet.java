package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet (not served by any registry): a named list of entries and
 * the look shared by every kind of data set (colours, value labels, visibility, axis), kept as
 * given.
 */
public abstract class DataSet<T extends Entry> implements IDataSet {

    protected final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mVisible = true;
    private boolean mDrawValues = true;
    private float mValueTextSize = 10f;
    private int mValueTextColor = Color.BLACK;
    private ValueFormatter mValueFormatter;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(Color.GRAY);
    }

    int getEntryCount() {
        return mEntries.size();
    }

    T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** One colour for the whole set. */
    public void setColor(int color) {
        resetColors();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        resetColors();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public void resetColors() {
        mColors.clear();
    }

    public void addColor(int color) {
        mColors.add(color);
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
