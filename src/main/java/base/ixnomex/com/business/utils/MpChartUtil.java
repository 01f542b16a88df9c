package base.ixnomex.com.business.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.NumberUtil;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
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
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * mpchartlib图表工具
 */
public class MpChartUtil extends ChartUtil {

    /**
     * 设置折线图
     * @param lineChart 图表实例
     * @param desc 图表描述
     * @param legend 图例名称
     * @param chartValues 数据
     * @param chartAttr 图表属性
     */
    public static void setLineChart(LineChart lineChart, String desc, String legend, List<ChartValue> chartValues, ChartAttr chartAttr){
        // chart public attr setting
        setChartAttr(lineChart, desc, chartAttr);

        // set data
        LineDataSet dataSet = getLineDataSet(lineChart, chartValues, legend, true, null);

        //lineDataSet public attr setting
        setLineDataAttr(dataSet, chartAttr);

        // add data set
        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);

        // set data to chart
        lineChart.setData(lineData);

        // Y animation for 1500 ms with ease-in-out; invalidate below redraws the new data either
        // way.
        if(chartAttr.showAnimate){
            // animate
            lineChart.animateY(1500, Easing.EaseInOutQuad);
        }

        // notify chart data set change
        lineChart.invalidate();
    }


    /**
     * 设置共有属性
     * @param chart 图表实例
     * @param desc 描述
     * @param chartAttr 图表属性
     */
    public static void setChartAttr(BarLineChartBase chart, String desc, ChartAttr chartAttr){
        // enable touch interaction(include gesture and click) of this chart
        chart.setTouchEnabled(true);
        // enable scale about x y
        chart.setScaleEnabled(true);
        // disable sacle about y
        chart.setScaleYEnabled(false);
        // disable double tap to zoom
        chart.setDoubleTapToZoomEnabled(false);
        // disable drag deceleration
        chart.setDragDecelerationEnabled(false);
        // max value status to 20
        chart.setMaxVisibleValueCount(20);


        // x
        XAxis xAxis = chart.getXAxis();
        // Labels sit at the bottom, and x grid lines are off, while the left y axis draws its own
        // grid.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(chartAttr.xAxisColor);
        xAxis.setAxisLineWidth(chartAttr.xAxisWidth);
        xAxis.setDrawGridLines(false);

        xAxis.setEnabled(true);
        // Default is 6 labels from ChartAttr; the library may still space them by granularity.
        xAxis.setLabelCount(chartAttr.xlabelCount);
        // 旋转Label角度
        xAxis.setLabelRotationAngle(chartAttr.xAxisRotation);
        // 可视x轴范围
        if(chartAttr.xAxisMax != chartAttr.xAxisMin){
            xAxis.setAxisMinimum(chartAttr.xAxisMin);
            xAxis.setAxisMaximum(chartAttr.xAxisMax);
        }

        // y
        YAxis yAxisLeft = chart.getAxisLeft();
        if(chartAttr.yAxisLeftEnable){
            yAxisLeft.setEnabled(true);
            yAxisLeft.setDrawAxisLine(chartAttr.drawYAxisLeft);
            yAxisLeft.setAxisLineColor(chartAttr.yAxisColor);
            yAxisLeft.setAxisLineWidth(chartAttr.yAxisWidth);
            // draw grind line
            yAxisLeft.setDrawGridLines(true);
            // The y axis color is used for both the axis line and the grid lines.
            yAxisLeft.setGridColor(chartAttr.yAxisColor);
            yAxisLeft.setGridLineWidth(1f);

            // 可视y轴最一小范围
            yAxisLeft.setAxisMinimum(chartAttr.yMinValueLeft);

            // The maximum is fixed only when it is above the minimum; the default 0/0 leaves it
            // automatic.
            if(chartAttr.yMaxValueLeft > chartAttr.yMinValueLeft){
                // max
                yAxisLeft.setAxisMaximum(chartAttr.yMaxValueLeft);
            }
        } else{
            yAxisLeft.setEnabled(false);
        }


        YAxis yAxisRight = chart.getAxisRight();
        if(chartAttr.yAxisRightEnable){
            yAxisRight.setEnabled(true);
            yAxisRight.setDrawAxisLine(chartAttr.drawYAxisRight);
            yAxisRight.setAxisLineColor(chartAttr.yAxisColor);
            yAxisRight.setAxisLineWidth(chartAttr.yAxisWidth);

            // draw grind line
            yAxisRight.setDrawGridLines(false);
            // Grid color and width are set even though grid lines are off, so turning them on
            // later picks these up.
            yAxisRight.setGridColor(chartAttr.yAxisColor);
            yAxisRight.setGridLineWidth(1f);

            // 可视y轴最一小范围
            yAxisRight.setAxisMinimum(chartAttr.yMinValueRight);

            if(chartAttr.yMaxValueRight > chartAttr.yMinValueRight) {
                // max
                yAxisRight.setAxisMaximum(chartAttr.yMaxValueRight);
            }
        } else{
            yAxisRight.setEnabled(false);
        }

        // desc
        chart.getDescription().setEnabled(!TextUtils.isEmpty(desc));
        // The description shows only for non-empty text; left-aligned text starts at a fixed (90,
        // 110) pixel point, not relative to the data.
        chart.getDescription().setText(desc);
        chart.getDescription().setTextAlign(Paint.Align.LEFT);
        chart.getDescription().setPosition(90f, 110f);
        chart.getDescription().setTextSize(12f);

        // legend
        Legend lineChartLegend = chart.getLegend();
        if(chartAttr.showLegend){
            // 可见性
            lineChartLegend.setEnabled(true);
            // 水平
            lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            // 垂直(顶部)
            lineChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            // A horizontal legend, centered above the chart and drawn outside the plot area.
            lineChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            lineChartLegend.setDrawInside(false); // 外部
            // block text direction(form to text)
            lineChartLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else{
            lineChartLegend.setEnabled(false);
        }
    }



    /**
     * Copies the line, fill, value and point settings from ChartAttr onto one data set; call it
     * before the set is added to LineData.
     */
    public static void setLineDataAttr(LineDataSet lineDataSet, ChartAttr chartAttr){
        lineDataSet.setLineWidth(chartAttr.lineWidth);
        lineDataSet.setColor(chartAttr.lineColor);
        lineDataSet.setDrawFilled(chartAttr.lineFill);

        // 填充颜色
        lineDataSet.setFillColor(chartAttr.lineFillColor);
        // 叠加颜色 取值[0, 255]
        lineDataSet.setFillAlpha(chartAttr.lineFillAlpha);

        // 拐点上显示数值
        lineDataSet.setDrawValues(false);
        // 折线上值大小
        lineDataSet.setValueTextSize(chartAttr.valueSize);
        // Values on points are drawn only when showValue is true (default false).
        lineDataSet.setDrawValues(chartAttr.showValue);


        // line point effect
        lineDataSet.setMode(chartAttr.lineMode);

        // point setting
        lineDataSet.setDrawCircles(chartAttr.pointCircle);
        // point circle hole
        lineDataSet.setDrawCircleHole(chartAttr.pointHole);
        // point color
        lineDataSet.setCircleColor(chartAttr.pointColor);
        // circle radius
        lineDataSet.setCircleRadius(chartAttr.pointRadius);


//        LineDataSet attr
//        1.Mode color: set the line effect, types:(LINEAR : 线性(尖头)  CUBIC_BEZIER : 曲线)
//        2.SetLabel(String s) : set data name
//        3.SetDrawCircles(boolean b) : set show point
//        4.SetDrawCircleHole(boolean b) : set point whether it is hollow (support for points visible)
//        5.SetCircleColor(int color) : set the color of the point
//        6.SetCircleRadius(float radius) : set the radius of the point
//        7.SetDrawValues(boolean b) : set show value
//        8.SetValueTextColor(Color.WHITE) : set the text color of the value
//        9.SetValueTextSize(float f) : set value font size
//        10.SetFillColor(Color.WHITE) : set fill color (should open DrawFilled)
//        11.SetDrawFilled(boolean f) : set whether to fill
//        12.SetFillAlpha(int a) : set fill transparency, [0, 255]
//        13.SetColor(int color) : set line color
//        14.SetLineWidth(float width) : set line width

    }

    /**
     * 设置柱状图的属性
     */
    public static void setBarDataAttr(BarDataSet barDataSet, ChartAttr chartAttr){
        // Clearing first leaves barStartColor as the only color, so every bar in the set shares
        // it.
        barDataSet.resetColors();
        barDataSet.addColor(chartAttr.barStartColor);
        // A barEndColor of 0 means no gradient, so a fully transparent end color cannot be
        // requested.
        if(chartAttr.barEndColor != 0){
            barDataSet.setGradientColor(chartAttr.barStartColor, chartAttr.barEndColor);
        }
        /*
        Disabling a DataSet (Visibility Hidden)-When a DataSet is hidden, the DataSet itself as well as it's Entrys and also the PieSlices in the Legend field is hidden.
        Setting Colors-Here you can decide which color the Entrys in your DataSet should have.
        Setting Text Attributes(color , size, style)-If you want to change text attributes, you don't have to use def_XXX() methods, you just have to modify your LineDataSet.
        ValueFormmater(0.0)-Sets an own valueFormatter for the DataSet. If you don't want to work with the default, you have the possibility to write your own ValueFormatter. Create a class e.g. MyValueFormatter and override getFormattedValue().
        */
        barDataSet.setVisible(true);
        barDataSet.setDrawValues(true);
        barDataSet.setValueTextSize(12f);
        barDataSet.setValueTextColor(chartAttr.barValueColor);
        // Bar value labels are rounded to one decimal place and then formatted by NumberUtil.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                return NumberUtil.getPrettyNumber(NumberUtil.decimalPlaces(barEntry.getY(), 1));
            }
        });
    }

    /**
     * @param barData 数据集
     * @param chartAttr 图表属性
     * @param size Y轴数据量
     * @return 柱状图间距因子
     */
    public static float setBarDataAttr(BarData barData, ChartAttr chartAttr, int size){
        // 默认计算X轴坐标位置 一个柱的宽度
        int barSetCount = barData.getDataSetCount();
        // Each group takes barSetWidth on the x axis, minus barSetSpace for the gap between
        // groups. Defaults with 2 sets: group 1.0 - 0.2 = 0.8, bar (0.8 - 2 * 0.02) / 2 = 0.38, so
        // (0.38 + 0.02) * 2 + 0.2 = 1.0.
        float widthPerGroup = chartAttr.barSetWidth - chartAttr.barSetSpace;
        // With no data sets this float division gives Infinity instead of throwing.
        float barWidth = (widthPerGroup - chartAttr.barSpace * barSetCount) / (float)barSetCount;
        barData.setBarWidth(barWidth);
        LogUtil.logd("setBarDataAttr setBarWidth " +barWidth);
        // 默认8为一页
        float scaleFactor = size / 8.0f;
        LogUtil.logd("setBarDataAttr scale "+scaleFactor);
        return scaleFactor;
    }


    /**
     * 获取表格数据DataSet
     * @param lineChartValues 表格数据
     * @param label 表格标签
     * @param needMarkView 是否需要弹出窗口
     * @param formatter 弹出窗口样式formatter
     */
    public static LineDataSet getLineDataSet(Chart lineChart, List<ChartValue> lineChartValues, String label,
                                             boolean needMarkView, MarkerFormatter formatter){
        // xLabel holds the labels in list order, and the formatter and MarkerView below capture
        // this list.
        final List<String> xLabel = new ArrayList<>();
        int index = 0;
        List<Entry> lineEntry = new ArrayList<>();
        // A null list gives an empty data set, but the marker and axis formatter are still
        // installed.
        if(lineChartValues != null){
            Entry entry = null;
            for(ChartValue lineChartValue : lineChartValues){
                xLabel.add(lineChartValue.label);
                // An entry's x is its position in the list, so x maps back to xLabel by index;
                // ChartValue.data rides along for the marker.
                entry = new Entry(index++, lineChartValue.value, lineChartValue.data);
                lineEntry.add(entry);
            }
        }

        // The marker replaces any marker already on the chart; formatter may be null here, as
        // setLineChart passes.
        if(needMarkView){
            // add markview
            MarkerView mv = new MarkerView(lineChart.getContext(), xLabel);
            // set markview format
            mv.setMarkerFormatter(formatter);
            // set chart view(show in)
            mv.setChartView(lineChart);
            // will display MarkerView when mark highlighted
            lineChart.setMarker(mv);
        }

        // adapt x label with label strings
        XAxis xAxis = lineChart.getXAxis();
        // Granularity keeps axis labels on whole steps, so each label lines up with one entry
        // index.
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The cast truncates; negative or past-the-end positions, as with axis padding,
                // get an empty label.
                int valueIndex = (int) value;
                return valueIndex >= 0 && valueIndex < xLabel.size() ? xLabel.get(valueIndex) : "";
            }
        });

        return new LineDataSet(lineEntry, label);
    }


    /**
     * Same as getLineDataSet but builds BarEntry; it also replaces the chart's marker and x axis
     * formatter.
     */
    public static BarDataSet getBarDataSet(Chart lineChart, List<ChartValue> lineChartValues, String label,
                                           boolean needMarkView, MarkerFormatter formatter){
        final List<String> xLabel = new ArrayList<>();
        int index = 0;
        List<BarEntry> lineEntry = new ArrayList<>();
        if(lineChartValues != null){
            BarEntry entry = null;
            for(ChartValue lineChartValue : lineChartValues){
                xLabel.add(lineChartValue.label);
                entry = new BarEntry(index++, lineChartValue.value, lineChartValue.data);
                lineEntry.add(entry);
            }
        }

        if(needMarkView){
            // add markview
            MarkerView mv = new MarkerView(lineChart.getContext(), xLabel);
            // set markview format
            mv.setMarkerFormatter(formatter);
            // set chart view(show in)
            mv.setChartView(lineChart);
            // will display MarkerView when mark highlighted
            lineChart.setMarker(mv);
        }

        // adapt x label with label strings
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int valueIndex = (int) value;
                return valueIndex >= 0 && valueIndex < xLabel.size() ? xLabel.get(valueIndex) : "";
            }
        });

        return new BarDataSet(lineEntry, label);
    }


    /**
     * Plain mutable settings read field by field by the methods above; every field has a usable
     * default.
     */
    public static class ChartAttr{
        // x
        public int xAxisWidth = 1;
        public int xAxisColor = Color.BLACK;

        public int xlabelCount = 6;
        //X轴label字体旋转角度
        public float xAxisRotation = 0f;
        // 可视x轴范围
        public float xAxisMin = 0f;
        /**
         * Equal min and max, 0 and 0 by default, mean no fixed x range.
         */
        public float xAxisMax = 0f;

        // y
        public int yAxisWidth = 1;
        /**
         * Default white axis lines and grid lines only show on a dark background.
         */
        public int yAxisColor = Color.WHITE;

        public boolean yAxisLeftEnable = true;
        public boolean yAxisRightEnable = false;
        public boolean drawYAxisLeft = true;
        public boolean drawYAxisRight = false;

        // 可视y轴最小值
        public float yMinValueLeft = 0f;
        /**
         * Used only when it is above yMinValueLeft; otherwise the maximum stays automatic.
         */
        public float yMaxValueLeft = 0f;

        public float yMinValueRight = 0f;
        /**
         * Same rule as the left axis: used only when above yMinValueRight.
         */
        public float yMaxValueRight = 0f;

        // 点样式
        public LineDataSet.Mode lineMode = LineDataSet.Mode.CUBIC_BEZIER;// LINEAR : 线性(尖头)  CUBIC_BEZIER : 曲线

        // 线宽
        public float lineWidth = 1.5f;
        // 线颜色
        public int lineColor = Color.BLACK;

        // 是否显示圆点
        public boolean pointCircle = true;
        // 是否空心
        public boolean pointHole = true;
        // 半径
        public float pointRadius = 2.0f;
        // 颜色
        public int pointColor = Color.BLACK;

        // 是否显示值
        public boolean showValue = false;
        // 值字体大小
        public float valueSize = 12;

        // 是否填充
        public boolean lineFill = true;
        // 填充颜色
        public int lineFillColor = Color.RED;
        // 叠加颜色 0 - 255
        public int lineFillAlpha = 30;


        // 柱状图宽度
        public float barSetWidth = 1.0f;
        /**
         * The gap between bar groups on the x axis, subtracted from barSetWidth when bar width is
         * computed.
         */
        public float barSetSpace = 0.2f;
        // 柱状图间距(多个数据集合之间的水平距离。值范围[0 , 1])
        public float barSpace = 0.02f;
        // 柱状图左起始颜色
        public int barStartColor = Color.BLACK;
        // 柱状图右终止颜色
        public int barEndColor = 0;
        // 文字颜色
        public int barValueColor = Color.BLACK;

        // 是否显示图例
        public boolean showLegend = false;


        // 显示动画效果
        public boolean showAnimate = true;
    }


}
