/*
 * Renders one ElecChartDataPro as a line chart with up to four series, each with a caption, a min
 * label and a max label. initView caches the views into index-aligned arrays and hides the root.
 * update configures the chart, adds one line and one label row per series, hides the spare rows
 * for the third and fourth slots, then shows the root. initView must run before update, because
 * the arrays are built there.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.github.mikephil.charting.charts.LineChart;

public class LineChartHolder extends BaseViewHolder<ElecChartDataPro> {

    private LineChart line_chart;
    /**
     * The three arrays line up with the series order in getDataMap: slot i shows series i.
     */
    private TextView[] tv_des, tv_min, tv_max;
    private TextView tv_line_des1, tv_line_des2, tv_line_des3, tv_line_des4;
    private TextView tv_line_min1, tv_line_min2, tv_line_min3, tv_line_min4;
    private TextView tv_line_max1, tv_line_max2, tv_line_max3, tv_line_max4;
    /**
     * Only slots 2 and 3 have a group that can be hidden. Slots 0 and 1 are null, so the first two
     * rows stay visible.
     */
    private View[] gp_view;
    private View gp_line3, gp_line4;

    public LineChartHolder(Context context) {
        this(ResourceUtil.inflate(context, R.layout.microsys_electric_linechart));
    }

    public LineChartHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        line_chart = findViewById(R.id.line_chart);
        tv_line_des1 = findViewById(R.id.tv_line_des1);
        tv_line_des2 = findViewById(R.id.tv_line_des2);
        tv_line_des3 = findViewById(R.id.tv_line_des3);
        tv_line_des4 = findViewById(R.id.tv_line_des4);
        tv_line_min1 = findViewById(R.id.tv_line_min1);
        tv_line_min2 = findViewById(R.id.tv_line_min2);
        tv_line_min3 = findViewById(R.id.tv_line_min3);
        tv_line_min4 = findViewById(R.id.tv_line_min4);
        tv_line_max1 = findViewById(R.id.tv_line_max1);
        tv_line_max2 = findViewById(R.id.tv_line_max2);
        tv_line_max3 = findViewById(R.id.tv_line_max3);
        tv_line_max4 = findViewById(R.id.tv_line_max4);
        gp_line3 = findViewById(R.id.gp_line3);
        gp_line4 = findViewById(R.id.gp_line4);

        tv_des = new TextView[]{
                tv_line_des1, tv_line_des2, tv_line_des3, tv_line_des4
        };
        tv_min = new TextView[]{
                tv_line_min1, tv_line_min2, tv_line_min3, tv_line_min4
        };
        tv_max = new TextView[]{
                tv_line_max1, tv_line_max2, tv_line_max3, tv_line_max4
        };
        gp_view = new View[]{null, null, gp_line3, gp_line4};
        // The root stays hidden until update has filled it, so an empty layout is never shown.
        mRootView.setVisibility(View.GONE);
    }

    @Override
    protected void update(ElecChartDataPro data) {
        String yLabel = data.getMapName() + "(" + data.getUnit() + ")";
        ChartUtil.setLineChart(line_chart, yLabel, null, null, true);
        // The left axis starts at 95% of the smallest value, which leaves a margin under the
        // lowest point; for example, a minimum of 200 gives an axis floor of 190.
        line_chart.getAxisLeft().setAxisMinimum(data.getMinValue() * 0.95f);

        int size = data.getDataMap().size();
        // The data map may hold at most four series; a fifth index would run past the four-slot
        // arrays.
        for (int i = 0; i < size; i++) {
            ChartUtil.ChartMap map = data.getDataMap().get(i);
            tv_des[i].setText(map.dataName);

            // The value and its unit are concatenated directly, with no separator between them.
            tv_min[i].setText(map.minValue + map.dataUnit);
            tv_max[i].setText(map.maxValue + map.dataUnit);
            ChartUtil.addLineChartData(line_chart, map.datas, map.dataName, false);
        }
        int viewsize = gp_view.length;
        // Only slots from size upward are hidden: two series hide groups 3 and 4, and three series
        // hide only group 4.
        for (int i = size; i < viewsize; i++) {
            if (gp_view[i] != null) {
                gp_view[i].setVisibility(View.GONE);
            }
        }
        mRootView.setVisibility(View.VISIBLE);
    }
}
