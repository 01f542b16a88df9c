package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (not served by any registry): the type of the data
 * sets LineData holds.
 */
public interface ILineDataSet extends IDataSet {
}
