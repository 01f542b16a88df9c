/*
 * Renders one ElecChartDataPro as a line chart with up to three series, plus a sum row that
 * compares totals. update draws each series and fills its min and max labels. The first series
 * shows its plain sum, and the second shows its sum with a signed percentage measured against the
 * first. Slots without a series get "--" and their group hidden. initView must run before update,
 * because it builds the index-aligned arrays.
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

public class LineChartHolder2 extends BaseViewHolder<ElecChartDataPro> {

    private LineChart line_chart;
    private TextView[] tv_des, tv_min, tv_max;
    private TextView tv_line_des1, tv_line_des2, tv_line_des3;
    private TextView tv_line_min1, tv_line_min2, tv_line_min3;
    private TextView tv_line_max1, tv_line_max2, tv_line_max3;
    /**
     * Aligned with the series index. Slot 2 is null, so a third series has no sum label.
     */
    private TextView[] tv_sum;
    private TextView tv_sum_name1, tv_sum_name2;
    private TextView tv_sum1, tv_sum2;
    private TextView tv_sum_rate_des;
    /**
     * Slot 0 is null and is never hidden; groups 2 and 3 are hidden when fewer series arrive.
     */
    private View[] gp_view;
    private View gp_line2, gp_line3;

    public LineChartHolder2(Context context) {
        this(ResourceUtil.inflate(context, R.layout.microsys_electric_linechart2));
    }

    public LineChartHolder2(View view) {
        super(view);
    }

    @Override
    public void initView() {
        line_chart = findViewById(R.id.line_chart);
        tv_line_des1 = findViewById(R.id.tv_line_des1);
        tv_line_des2 = findViewById(R.id.tv_line_des2);
        tv_line_des3 = findViewById(R.id.tv_line_des3);
        tv_line_min1 = findViewById(R.id.tv_line_min1);
        tv_line_min2 = findViewById(R.id.tv_line_min2);
        tv_line_min3 = findViewById(R.id.tv_line_min3);
        tv_line_max1 = findViewById(R.id.tv_line_max1);
        tv_line_max2 = findViewById(R.id.tv_line_max2);
        tv_line_max3 = findViewById(R.id.tv_line_max3);
        tv_sum_name1 = findViewById(R.id.tv_sum_name1);
        tv_sum_name2 = findViewById(R.id.tv_sum_name2);
        tv_sum1 = findViewById(R.id.tv_sum1);
        tv_sum2 = findViewById(R.id.tv_sum2);
        gp_line2 = findViewById(R.id.gp_line2);
        gp_line3 = findViewById(R.id.gp_line3);

        tv_des = new TextView[]{
                tv_line_des1, tv_line_des2, tv_line_des3
        };
        tv_min = new TextView[]{
                tv_line_min1, tv_line_min2, tv_line_min3
        };
        tv_max = new TextView[]{
                tv_line_max1, tv_line_max2, tv_line_max3
        };
        tv_sum = new TextView[]{
                tv_sum1, tv_sum2, null
        };
        gp_view = new View[]{null, gp_line2, gp_line3};
        mRootView.setVisibility(View.GONE);
    }


    @Override
    protected void update(ElecChartDataPro data) {
        String yLabel = data.getMapName() + "(" + data.getUnit() + ")";
        ChartUtil.setLineChart(line_chart, yLabel, null, null, true);
        line_chart.getAxisLeft().setAxisMinimum(data.getMinValue() * 0.95f);

        // Holds the first series' sum. It must be set at i == 0 before any later iteration reads
        // it.
        float preValue = 0;
        int size = data.getDataMap().size();
        for (int i = 0; i < size; i++) {
            ChartUtil.ChartMap map = data.getDataMap().get(i);
            tv_des[i].setText(map.dataName);

            tv_min[i].setText(map.minValue + map.dataUnit);
            tv_max[i].setText(map.maxValue + map.dataUnit);
            ChartUtil.addLineChartData(line_chart, map.datas, map.dataName, false);

            if (i == 0) {
                preValue = map.sum;
                // The first series has no comparison, so only its sum is shown, to two decimals.
                tv_sum[i].setText(String.format("%.2f", map.sum));
            } else {
                // percentage of the first series' sum relative to this one
                float value = 0;
                if (map.sum != 0) {
                    // For example, preValue 120 and sum 100 give (1.2 - 1) * 100 = 20, shown as
                    // "100.00(+20.00%)". A zero sum keeps value at 0 instead of dividing by zero.
                    value = (preValue / map.sum - 1) * 100;
                }
                if (tv_sum[i] != null) {
                    // The %+ flag always prints the sign, and %% prints a literal percent sign.
                    tv_sum[i].setText(String.format("%.2f(%+.2f%%)", map.sum, value));
                }
            }
        }
        int viewsize = gp_view.length;
        for (int i = size; i < viewsize; i++) {
            // With one series, slot 1 gets "--" and gp_line2 is hidden, and slot 2 hides gp_line3.
            // Its null sum slot is skipped.
            if (tv_sum[i] != null) {
                tv_sum[i].setText("--");
            }
            if (gp_view[i] != null) {
                gp_view[i].setVisibility(View.GONE);
            }
        }
        mRootView.setVisibility(View.VISIBLE);
    }
}
