/*
 * Turns a LineData into ChartUtil.ChartMap objects, one for each non-empty series among list1 to
 * list4. A caller gets a parser from from(), may chain setLables, setColors and setTimeFormat, and
 * then calls convert(). The x label is either the point's startDate or its startStamp in the
 * chosen pattern. The first point of each series carries that series' colour. The date formatter
 * is built inside convert(), so getTimeX works only during or after a convert call.
 */
package base.ixnomex.com.business.chart;

import android.graphics.Color;
import android.text.TextUtils;

import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述: 折线图接口数据转换器
 */
public class LineDataParser {
    private LineData mLineData;
    private List<String> mLineNames;
    private int[] mLineColors;

    private String mTimeFormatX;
    private SimpleDateFormat mSimpleDateFormat;

    private LineDataParser(LineData lineData) {
        this.mLineData = lineData;
    }

    public static LineDataParser from(LineData lineData) {
        return new LineDataParser(lineData);
    }

    public LineDataParser setLables(List<String> names) {
        this.mLineNames = names;
        return this;
    }

    /**
     * Falls back to "Chart" plus the index when no names are set or the index is past the end. For
     * example, with two names, position 3 gives "Chart3".
     */
    public String getLable(int position) {
        if (mLineNames != null && mLineNames.size() > position) {
            return mLineNames.get(position);
        }
        return "Chart" + position;
    }

    public LineDataParser setColors(int[] colors) {
        this.mLineColors = colors;
        return this;
    }

    /**
     * Colours cycle by modulo: with 3 colours, position 4 uses index 1. A null or empty array
     * gives black.
     */
    private int getColor(int position) {
        if (mLineColors != null && mLineColors.length > 0) {
            return mLineColors[position % mLineColors.length];
        }
        return Color.BLACK;
    }

    public LineDataParser setTimeFormat(String format) {
        this.mTimeFormatX = format;
        return this;
    }

    private String getTimeX(long timestamp) {
        return mSimpleDateFormat.format(new Date(timestamp));
    }

    public List<ChartUtil.ChartMap> convert() {
        List<List<LineCount>> ll = new ArrayList<>();
        ll.add(mLineData.list1);
        ll.add(mLineData.list2);
        ll.add(mLineData.list3);
        ll.add(mLineData.list4);
        // Rebuilt on every convert, so a pattern changed after an earlier call is still applied.
        // With no pattern, the formatter keeps its default pattern but is not used for labels.
        mSimpleDateFormat = new SimpleDateFormat();
        if (!TextUtils.isEmpty(mTimeFormatX)) {
            mSimpleDateFormat.applyPattern(mTimeFormatX);
        }
        List<ChartUtil.ChartMap> charts = new ArrayList<>();
        // i is the slot index 0 to 3, not the chart index, so labels and colours follow the slot.
        // If list1 is empty, list2 still gets label and colour index 1.
        for (int i = 0, size = ll.size(); i < size; i++) {
            List<LineCount> lineCounts = ll.get(i);
            if (lineCounts == null || lineCounts.isEmpty()) {
                continue;
            }
            // Seeds that any comparable value replaces. The first point sets both max and min.
            float max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
            List<ChartUtil.ChartValue> values = new ArrayList<>();
            for (int j = 0, len = lineCounts.size(); j < len; j++) {
                LineCount lineCount = lineCounts.get(j);
                float value = lineCount.count;
                if (value > max) max = value;
                if (value < min) min = value;
                String time;
                if (TextUtils.isEmpty(mTimeFormatX)) {
                    time = lineCount.startDate;
                } else {
                    time = getTimeX(lineCount.startStamp);
                }
                ChartUtil.ChartValue cv;
                // Only the first point gets the four-argument constructor, with the series colour
                // and 0. Later points use the two-argument form.
                if (j == 0) {
                    int highlight = getColor(i);
                    cv = new ChartUtil.ChartValue(time, value, highlight, 0);
                } else {
                    cv = new ChartUtil.ChartValue(time, value);
                }
                values.add(cv);
            }
            // Reached only when no count compared, for example when every count is NaN. Both
            // bounds then become 0.
            if (max < min) {
                max = min = 0;
            }
            charts.add(new ChartUtil.ChartMap(getLable(i), StringUtil.notNull(mLineData.units), max, min, values));
        }
        return charts;
    }
}
