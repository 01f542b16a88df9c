/*
 * Configures MPAndroidChart pie, line and bar charts and fills them from lists of ChartValue
 * items, each holding a label, a value, two colors and an optional payload. Each setXxxChart
 * method applies styling, legend and description settings and then passes the list to a
 * data-filling method. setLineChart and setBarChart first clear the chart's data, so the add
 * methods build a new data object; calling an add method again instead appends another data set to
 * the existing one. Line and bar x-axis labels are looked up by each entry's x index, MarkerView
 * shows the touched point, and MyXAxisRenderer recomputes label positions for horizontal bar
 * charts.
 */
package base.ixnomex.com.business.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图表帮助类
 */
public class ChartUtil {

    /**
     * Sets the placeholder text and color the chart draws while it has no data, so this is meant
     * to run before any data is set.
     */
    public static void initChart(Chart chart){
        chart.setNoDataText(ResourceUtil.getString(R.string.loading));
        chart.setNoDataTextColor(ResourceUtil.getColor(R.color.dark_gray));
    }

    //饼图
    public static void setPieChart(PieChart pieChart, List<ChartValue> pieValues, CharSequence dataName, boolean showLegend) {
        // Ring-style pie: the -90 rotation starts the first slice at twelve o'clock, and a hole
        // radius of 90 percent leaves only a thin band of color around the center text.
        pieChart.setExtraOffsets(8, 8, 8, 8);
        pieChart.setRotationAngle(-90);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(90);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleRadius(60);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(100);
        pieChart.setRotationEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterText(dataName);
        pieChart.setCenterTextSize(15f);
        pieChart.setCenterTextColor(ResourceUtil.getColor(R.color.text_content));

        // The legend is laid out as one centered row above the chart, or switched off entirely.
        Legend legend = pieChart.getLegend();
        if (showLegend) {
            legend.setEnabled(true);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//水平对齐
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置图例排列的方向
            legend.setDrawInside(false);//设置图例是否显示在饼图的里面
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置图例的方向
        } else {
            legend.setEnabled(false);
        }

        // Styling is applied first and the data last, so setPieChartData's setData and invalidate
        // draw with the final settings.
        pieChart.setUsePercentValues(true);//百分比显示
        pieChart.animateX(1500, Easing.EaseInOutQuad);//设置动画
        setPieChartData(pieChart, pieValues);
    }



    //饼图
    public static void setPieChart2(PieChart pieChart, List<ChartValue> pieValues, boolean showLegend) {
        // Solid pie variant with no hole or center text; users can spin it, and the low friction
        // coefficient of 0.1 makes a spin stop soon after release.
        pieChart.setExtraOffsets(8, 8, 8, 8);
        pieChart.setRotationAngle(-90);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationEnabled(true);
        pieChart.setDragDecelerationFrictionCoef(0.1f);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawCenterText(false);

        // The legend is a vertical, word-wrapped list of square keys at the top left.
        Legend legend = pieChart.getLegend();
        if (showLegend) {
            legend.setEnabled(true);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);//水平对齐
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);//设置图例排列的方向
            legend.setDrawInside(false);//设置图例是否显示在饼图的里面
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置图例的方向
            legend.setWordWrapEnabled(true);//文字是否开启自动换行
            legend.setForm(Legend.LegendForm.SQUARE);//设置图标类型 方形
            legend.setFormSize(12f);//图标大小
            legend.setTextSize(12f);//文字大小
            legend.setXEntrySpace(30f);//相邻两个图例之间的布局方向上的间距--水平方向
            legend.setYEntrySpace(10f);//相邻两个图例之间的布局方向上的间距--垂直方向
        } else {
            legend.setEnabled(false);
        }

        pieChart.setUsePercentValues(true);//百分比显示
        pieChart.animateX(1500, Easing.EaseInOutQuad);//设置动画
        setPieChartData(pieChart, pieValues);
    }


    /**
     * Builds one slice per ChartValue in list order, colored by its startColor; endColor and data
     * are not read here. pieValues must be non-null, and an empty list yields an empty data set.
     */
    private static void setPieChartData(PieChart pieChart, List<ChartValue> pieValues) {
        List<PieEntry> values = new ArrayList<>();
        int[] colors = new int[pieValues.size()];
        for (int i = 0; i < pieValues.size(); i++) {
            ChartValue chartValue = pieValues.get(i);
            PieEntry pieEntry1 = new PieEntry(chartValue.value, chartValue.label);
            values.add(pieEntry1);
            colors[i] = chartValue.startColor;
        }

        //创建数据集
        PieDataSet pieDataSet = new PieDataSet(values, "");
        pieDataSet.setSliceSpace(0);//设置各个块之间的距离
        pieDataSet.setSelectionShift(5f);//选中区域的变化
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(false);

        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLinePart1Length(0.7f);
        pieDataSet.setValueLinePart2Length(0.3f);
        pieDataSet.setValueLineColor(Color.BLACK);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //创建饼图数据
        PieData pieData = new PieData(pieDataSet);
        // Slice values are formatted as percentages, matching setUsePercentValues in both callers.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.DKGRAY);

        //设置数据
        pieChart.setData(pieData);
        // Clears any slice highlighted on earlier data, so a stale selection does not carry over
        // to the new slices; invalidate then redraws.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Immutable data point shared by every chart type here: startColor is the slice, line or bar
     * color, and for line charts a nonzero endColor turns on point circles in that color.
     */
    public static class ChartValue {
        public final String label;
        public final float value;
        public final int startColor;
        public final int endColor;
        public final Object data;

        /**
         * The shorter constructors all chain to the full one, defaulting startColor to black,
         * endColor to 0 (no circles) and data to null.
         */
        public ChartValue(String label, float value){
            this(label, value, Color.BLACK, 0, null);
        }

        public ChartValue(String label, float value, Object data){
            this(label, value, Color.BLACK, 0, data);
        }

        public ChartValue(String label, float value, int startColor){
            this(label, value, startColor, 0, null);
        }

        public ChartValue(String label, float value, int startColor, int endColor){
            this(label, value, startColor, endColor, null);
        }

        public ChartValue(String label, float value, int startColor, int endColor, Object data) {
            this.label = label;
            this.value = value;
            this.startColor = startColor;
            this.endColor = endColor;
            this.data = data;
        }
    }

    //折线图
    public static  void setLineChart(LineChart lineChart, String desc, List<ChartValue> lineValues, CharSequence dataName, boolean showLegend){
        // Same as the full overload with six x-axis labels.
        setLineChart(lineChart, desc, lineValues, 6, dataName, showLegend);
    }

    //折线图
    public static void setLineChart(LineChart lineChart, String desc, List<ChartValue> lineValues, int labelCount, CharSequence dataName, boolean showLegend) {
        // Only horizontal zoom by pinch is allowed, and drag deceleration is off, so scrolling
        // stops as soon as the finger lifts.
        lineChart.setTouchEnabled(true);                        //启用触摸
        lineChart.setScaleEnabled(true);                        //启用/禁用x轴和y轴的缩放
        lineChart.setScaleYEnabled(false);                      //是否在Y轴上启用缩放
        lineChart.setDoubleTapToZoomEnabled(false);             //启用/禁用双击缩放
        lineChart.setDragDecelerationEnabled(false);            //启用/禁用拖动后的图表运动
        lineChart.setMaxVisibleValueCount(20);                  //设置分类显示值的最大量

        //x轴 Line
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.DKGRAY);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setLabelCount(labelCount);

        //y轴 Line
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawGridLines(true);
        // The y axis is pinned to start at zero, so negative values fall below the visible area.
        leftAxis.setAxisMinimum(0);

        //y轴右边的Y轴
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //左下角描述
        lineChart.getDescription().setEnabled(!TextUtils.isEmpty(desc));
        lineChart.getDescription().setText(desc);
        lineChart.getDescription().setTextAlign(Paint.Align.LEFT);
        lineChart.getDescription().setPosition(90f,110f);
        lineChart.getDescription().setTextSize(12f);

        //图例说明
        Legend legend = lineChart.getLegend();
        if (showLegend) {
            legend.setEnabled(true);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//水平对齐
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置图例排列的方向
            legend.setDrawInside(false);//设置图例是否显示在图表的里面
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置图例的方向
        } else {
            legend.setEnabled(false);
        }

        lineChart.animateY(1500, Easing.EaseInOutQuad);              //设置动画
        // Clearing first makes addLineChartData find no existing LineData and build a new one
        // instead of appending to the previous data; dataName must be non-null whenever lineValues
        // has items.
        lineChart.setData(null);                                     //清空数据信息
        if (lineValues != null && !lineValues.isEmpty()) {
            addLineChartData(lineChart, lineValues, dataName.toString(), true);
        }
    }

    //填充折线图数据
    public static void addLineChartData(LineChart lineChart, final List<ChartValue> lineValues, String dataName, boolean filled) {
        // Each value becomes an entry whose x is its list index, with its label kept at the same
        // index in xLabel; the marker and axis formatter capture that list.
        final List<String> xLabel = new ArrayList<>();
        List<Entry> values = new ArrayList<>();
        if (lineValues != null) {
            int i = 0;
            for (ChartValue value : lineValues) {
                xLabel.add(value.label);
                values.add(new Entry(i++, value.value));
            }
        }

        //标记
        MarkerView markerView = new MarkerView(lineChart.getContext(), xLabel);
        lineChart.setMarker(markerView);

        //x轴 Line
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The cast truncates, so an axis value of 2.7 shows label 2, and values outside
                // the list get an empty label.
                int index = (int) value;
                if (index < 0 || index >= xLabel.size()) return "";
                return xLabel.get(index);
            }
        });

        //数据集
        LineDataSet lineDataSet = new LineDataSet(values, dataName);
        // The whole line takes its look from the first value only; the empty check keeps get(0)
        // from failing on an empty list.
        if (!values.isEmpty()) {
            lineDataSet.setColor(lineValues.get(0).startColor);
            lineDataSet.setLineWidth(1f);

            if (lineValues.get(0).endColor != 0) {
                lineDataSet.setCircleColor(lineValues.get(0).endColor);
                lineDataSet.setCircleRadius(2f);
                lineDataSet.setDrawCircleHole(true);
            } else {
                lineDataSet.setDrawCircles(false);
            }
        }

        // Fill alpha 30 of 255 keeps the area under the curve faint.
        lineDataSet.setDrawFilled(filled);
        lineDataSet.setFillColor(ResourceUtil.getColor(R.color.analyse_score_fill));
        lineDataSet.setFillAlpha(30);
        lineDataSet.setDrawValues(false);              //设置是否显示数值
        lineDataSet.setValueTextSize(15.0f);         //设置显示的大小
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);  //设置曲线展示为圆滑曲线（如果不设置则直线表示）

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        // An existing LineData gets the new set appended, so several lines can share one chart.
        LineData lineData = lineChart.getLineData();
        if (lineData == null) {
            lineData = new LineData(dataSets);
        } else {
            lineData.addDataSet(lineDataSet);
        }

        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    //柱状图
    public static void setBarChart(BarChart barChart, String desc, List<ChartValue> lineValues, String name, boolean showLegend) {
        // Users can zoom vertically but not horizontally; horizontal scale is set in code by
        // addBarChartData.
        barChart.setTouchEnabled(true);                        //启用触摸
        barChart.setScaleXEnabled(false);                        //禁用x轴的缩放
        barChart.setScaleYEnabled(true);
        barChart.setDoubleTapToZoomEnabled(false);             //启用/禁用双击缩放
        barChart.setDragDecelerationEnabled(true);            //启用/禁用拖动后的图表运动

        //x轴 Line
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.DKGRAY);
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(14f);
        xAxis.setEnabled(true);

        //y轴 Line
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);
        // The left axis keeps a zero minimum but is hidden, so bars are read through their value
        // labels.
        leftAxis.setEnabled(false);

        //y轴右边的Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        //左下角描述
        barChart.getDescription().setEnabled(!TextUtils.isEmpty(desc));
        barChart.getDescription().setText(desc);
        barChart.getDescription().setTextAlign(Paint.Align.LEFT);
        barChart.getDescription().setPosition(90f,110f);
        barChart.getDescription().setTextSize(12f);

        //图例说明
        Legend legend = barChart.getLegend();
        if (showLegend) {
            legend.setEnabled(true);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//水平对齐
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置图例排列的方向
            legend.setDrawInside(false);//设置图例是否显示在图表的里面
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);//设置图例的方向
        } else {
            legend.setEnabled(false);
        }

        barChart.animateY(1500, Easing.EaseInOutQuad);              //设置动画
        // Clearing the data makes addBarChartData take its first-data-set path, and passing
        // minDataSetCount 1 applies width and zoom immediately.
        barChart.setData(null);                                     //清空数据信息

        if (lineValues != null && !lineValues.isEmpty()) {
            addBarChartData(barChart, lineValues, 1, name);
        }
    }


    //填充柱状图数据
    public static void addBarChartData(BarChart barChart, final List<ChartValue> lineValues, int minDataSetCount, String dataName) {
        // Returns without touching the chart on a null or empty list.
        if (lineValues == null || lineValues.isEmpty()) return;
        boolean horizontalBarChart = barChart instanceof HorizontalBarChart;
        final int count = lineValues.size();
        List<String> xLabel = new ArrayList<>(count);
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Horizontal bar charts draw x = 0 at the bottom, so the list is reversed to put its
            // first item on top: with 3 items, item 2 gets x 0 and item 0 gets x 2.
            ChartValue value = lineValues.get(horizontalBarChart ? count - i - 1 : i);
            xLabel.add(value.label);
            values.add(new BarEntry(i, value.value));
        }

        BarDataSet dataSet = new BarDataSet(values, dataName);
        // resetColors drops the data set's default color so every bar, and its value text, uses
        // the first item's startColor.
        dataSet.resetColors();
        dataSet.addColor(lineValues.get(0).startColor);
        dataSet.setVisible(true);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(lineValues.get(0).startColor);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry entry) {
                return NumberUtil.getPrettyNumber(entry.getY());
            }
        });

        // Renderer and axis formatters are installed only when the chart has no bar data yet, so
        // later data sets reuse the labels captured from the first list.
        BarData barData = barChart.getBarData();
        if (barData == null) {
            if (horizontalBarChart) {
                barChart.setXAxisRenderer(new MyXAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT), barChart));
            }

            //x轴 Line
            barChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // Rounding maps an axis value of 1.6 to label 2 and absorbs float drift near
                    // whole numbers.
                    int index = Math.round(value);
                    if (index < 0 || index >= count) return "";
                    return xLabel.get(index);
                }
            });

            barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // Axis labels are rounded up, so 2.3 shows as 3.
                    return NumberUtil.getPrettyNumber((float) Math.ceil(value));
                }
            });

            barData = new BarData();
        }

        barData.addDataSet(dataSet);
        barChart.setData(barData);

        // Width, grouping and zoom wait until at least minDataSetCount sets exist, so a caller can
        // add several sets and lay them out once.
        int dataSetCount = barData.getDataSetCount();
        if (dataSetCount >= minDataSetCount) {
            float groupSpace = 0.2f;
            float barSpace = 0.02f;
            // Makes each group span exactly one x unit: with 2 sets the width is (0.8 - 0.04) / 2
            // = 0.38, and (0.38 + 0.02) * 2 + 0.2 = 1.
            float barWidth = (0.8f - barSpace * dataSetCount) / dataSetCount;
            barData.setBarWidth(barWidth);
            LogUtil.logd("addBarChartData setBarWidth " + barWidth);

            if (dataSetCount > 1) {
                if (horizontalBarChart) {
                    Collections.reverse(barData.getDataSets());
                }
                // Starting at -0.5 centers group i on x = i, the same index the label formatter
                // reads; the reverse keeps the first-added set on top in horizontal charts.
                barData.groupBars(-0.5f, groupSpace, barSpace);
                barChart.setFitBars(true);
            }

            // One zoom step per 8 bars, or 12 for horizontal charts: 2 sets of 10 values give 20 /
            // 8 = 2.5.
            float scale = dataSetCount * count / (horizontalBarChart ? 12f : 8f);
            LogUtil.logd("addBarChartData scale " + scale);
            if (horizontalBarChart) {
                // The zero-factor zoom drops the scale to the viewport's minimum, so the second
                // zoom sets an absolute level instead of compounding earlier calls; scales below 1
                // leave the chart unzoomed.
                barChart.zoom(1f, 0f, 0f, 0f);
                barChart.zoom(1f, scale, 0f, 0f);

                // Scrolls to the highest x, where the reversed order placed the first list item.
                barChart.moveViewTo(0, count, YAxis.AxisDependency.LEFT);
            } else {
                barChart.zoom(0f, 1f, 0f, 0f);
                barChart.zoom(scale, 1f, 0f, 0f);
            }
        }
    }

    //标记点值的自定义描述
    public interface MarkerFormatter{
        /**
         * Receives the entry index, its x label, its y value and the entry's data object, and
         * returns the marker text.
         */
        String getMarkFormat(int index, String x, float y, Object data);
    }

    //标记 折线/柱状 点值的描述
    public static class MarkerView extends com.github.mikephil.charting.components.MarkerView{
        private TextView tv_marker;
        private String textFormat = "%s,%s";
        private MarkerFormatter mMarkerFormatter;
        private List<String> xLabel;

        public MarkerView(Context context,  List<String> xLabel) {
            super(context, R.layout.com_chart_marker_view);
            this.xLabel = xLabel;
            tv_marker = (TextView)findViewById(R.id.tv_marker);
        }

        //设置字符串格式 %s,%s %1$s为横轴标签,%2$s为点值
        public void setTextFormat(String textFormat){
            this.textFormat = textFormat;
        }

        public void setMarkerFormatter(MarkerFormatter markerFormatter){
            this.mMarkerFormatter = markerFormatter;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The index is truncated from the entry's x, and an out-of-range index gives an empty
            // label.
            int index = (int)e.getX();
            String strX = (index < 0 || index >= xLabel.size()) ? "" : xLabel.get(index);
            if (mMarkerFormatter == null) {
                // With the default "%s,%s" the text is the label, a comma, then the value
                // formatted by NumberUtil.getPrettyNumber.
                tv_marker.setText(String.format(textFormat, strX, NumberUtil.getPrettyNumber(e.getY())));
            } else{
                tv_marker.setText(mMarkerFormatter.getMarkFormat(index, strX, e.getY(), e.getData()));
            }
            // The super call runs after the text is set, so the view is measured and laid out with
            // the new content.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centers the marker horizontally on the point and places it fully above it.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    //图表数据集合
    public static class ChartMap{
        public final String dataName;
        public final String dataUnit;
        public final float sum;
        public final float maxValue;
        public final float minValue;
        public final List<ChartValue> datas;

        public ChartMap(String dataName, String dataUnit, float maxValue, float minValue, List<ChartValue> datas) {
            this.dataName = dataName;
            this.dataUnit = dataUnit;
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.datas = datas;

            // A null list gives a sum of 0; the total is not updated if the list changes later.
            float sum = 0;
            if (datas != null) {
                for (ChartValue value : datas) {
                    sum += value.value;
                }
            }

            this.sum = sum;
        }
    }

    //自定义X坐标轴
    public static class MyXAxisRenderer extends XAxisRendererHorizontalBarChart  {
        public MyXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
            super(viewPortHandler, xAxis, trans, chart);
        }

        @Override
        protected void computeAxisValues(float min, float max) {
            float yMin = min;
            float yMax = max;
            float granularity = this.mAxis.getGranularity();
            double range = Math.abs(yMax - yMin);
            // No labels when the range is smaller than one step, zero or negative, or infinite.
            if ((int)(range / (double)granularity) == 0 || range <= 0.0D || Double.isInfinite(range)) {
                this.mAxis.mEntries = new float[0];
                this.mAxis.mCenteredEntries = new float[0];
                this.mAxis.mEntryCount = 0;
            } else {
                int n = this.mAxis.isCenterAxisLabelsEnabled()? 1: 0;
                // Example: min -0.5, max 2.5, step 1 gives first 0 and last just above 2, so the
                // loop counts three labels: 0, 1 and 2.
                double first = granularity == 0.0F ? 0.0D : Math.ceil(yMin / granularity) * (double)granularity;
                if (this.mAxis.isCenterAxisLabelsEnabled()) {
                    first -= granularity;
                }
                // nextUp lifts the last multiple slightly, so floating error cannot drop it from
                // the count.
                double last = granularity == 0.0F ? 0.0D : Utils.nextUp(Math.floor(yMax / granularity) * (double)granularity);
                if (granularity != 0.0F) {
                    for(double value = first; value <= last; value += granularity) {
                        ++n;
                    }
                }

                this.mAxis.mEntryCount = n;
                // The entries array is reused when it is large enough; mEntryCount marks how many
                // slots are valid.
                if (this.mAxis.mEntries.length < n) {
                    this.mAxis.mEntries = new float[n];
                }

                double f = first;
                for (int i = 0; i < n; i++) {
                    // 避免出现 -0
                    this.mAxis.mEntries[i] = 0 == f ? 0 : (float)f;
                    f += granularity;
                }

                // Measures label sizes from the new entries so the axis reserves enough room for
                // them.
                this.computeSize();
            }
        }
    }

}
