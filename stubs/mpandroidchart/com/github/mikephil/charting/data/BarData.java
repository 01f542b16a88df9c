package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarData (not served by any registry): the bar series of a bar
 * chart, their bar width, and the grouping of several series side by side.
 */
public class BarData extends ChartData<BarDataSet> {

    private float mBarWidth = 0.8f;

    public BarData() {
        super();
    }

    /** Width of one bar in x-axis units. */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /**
     * Sets the bars side by side: the i-th entries of all data sets form group i, which spans
     * groupSpace + n * (barWidth + barSpace) from fromX + i times that width, with half the group
     * space at each end and each bar centred in its barWidth + barSpace slot, in data set order.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        float slot = mBarWidth + barSpace;
        float groupWidth = groupSpace + setCount * slot;
        int groups = 0;
        for (BarDataSet set : mDataSets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        for (int i = 0; i < groups; i++) {
            float groupStart = fromX + i * groupWidth + groupSpace / 2;
            for (int j = 0; j < setCount; j++) {
                BarDataSet set = mDataSets.get(j);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(groupStart + j * slot + slot / 2);
                }
            }
        }
    }
}
