/*
 * A rounded-background layout that draws a pie chart of ChartUtil.ChartValue entries together with
 * a legend list. init inflates megre_pie_statis into this view, configures the chart through
 * ChartUtil, and turns off refresh and load on the legend. setData totals the values for the
 * chart's centre text, feeds the chart, and rebuilds the legend from the caller's list. Tapping a
 * legend row highlights the chart slice at the same index. onMeasure caps the legend's height at
 * the chart's measured height.
 */
package base.ixnomex.com.business.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class PieStatisView extends PercentRelativeLayout {

    private PieChart mPieChart;
    private ListViewExt mListView;

    public PieStatisView(Context context) {
        super(context);
        init(context);
    }

    public PieStatisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieStatisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.bg_item_corner);

        inflate(context, R.layout.megre_pie_statis, this);
        mPieChart = (PieChart) findViewById(R.id.pchart);
        mListView = (ListViewExt) findViewById(R.id.listview_legend);
        ChartUtil.initChart(mPieChart);
        mListView.getPull2RefreshHolder().setEnableLoad(false);
        mListView.getPull2RefreshHolder().setEnableRefresh(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first, so that the chart's measured height is current when the
        // cap is set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Limit the legend list to the chart's height
        mListView.setMaxHeight(mPieChart.getMeasuredHeight());
    }

    /**
     * The caller's list is copied, so the placeholder added below never reaches it or the legend.
     * For example, values 3 and 5 give a sum of 8 and two slices. An empty list or all-zero values
     * give a sum of 0 and one placeholder slice of value 1, with an empty label and the
     * analyse_offest colour, while the centre shows 0.
     */
    public void setData(List<ChartUtil.ChartValue> chartValues, String describe, int describeColor) {
        List<ChartUtil.ChartValue> chartValueList = new ArrayList<>();
        float sum = 0;
        for (ChartUtil.ChartValue chartValue : chartValues) {
            sum += chartValue.value;
            chartValueList.add(chartValue);
        }
        if (sum == 0) {
            chartValueList.add(new ChartUtil.ChartValue("", 1, ResourceUtil.getColor(R.color.analyse_offest)));
        }
        SpanUtil spanUtil = new SpanUtil();
        // Centre text is the pretty-printed sum, then describe on a new line in describeColor,
        // both with 1.5f as the size argument.
        spanUtil.append(NumberUtil.getPrettyNumber(sum), ResourceUtil.getColor(R.color.text_title), 1.5f);
        spanUtil.append("\n" + describe, describeColor, 1.5f);

        ChartUtil.setPieChart(mPieChart, chartValueList, spanUtil.build(), false);

        // getContext() must implement ILifeOwner, or this cast throws ClassCastException. The load
        // listener is null because the data is set directly below.
        LegendAdapter legendAdapter = new LegendAdapter((ILifeOwner) getContext(), null);
        // Built from chartValues, not chartValueList, so legend row i matches chart slice i.
        legendAdapter.setData(chartValues, false);

        mListView.setAdapter(legendAdapter);
    }

    private class LegendAdapter extends BaseListAdapter<ChartUtil.ChartValue> {

        protected LegendAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, int... flags) {
            super(lifeOwner, onLoadDataListener, flags);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Each row is a bare TextView, which LegendHolder casts its root view back to.
            return new LegendHolder(new TextView(context));
        }
    }

    private class LegendHolder extends BaseViewHolder<ChartUtil.ChartValue> {

        private TextView tv_legend;

        public LegendHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_legend = (TextView) mRootView;
            ResourceUtil.setTextSize(tv_legend, R.dimen.text_size_middle);
            ResourceUtil.setTextColor(tv_legend, R.color.text_title);
            ResourceUtil.setPadding(tv_legend, R.dimen.edge_distance_min);
        }

        @Override
        protected void update(ChartUtil.ChartValue data) {
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(data.label);
            // The label uses the default style, followed by a space and the pretty-printed value
            // in the entry's startColor.
            spanUtil.append(" " + NumberUtil.getPrettyNumber(data.value), data.startColor);
            tv_legend.setText(spanUtil.build());
        }

        @Override
        public void onItemClick(ChartUtil.ChartValue cur) {
            // mPosition is this row's index. Since the legend and the chart share the same leading
            // order, it selects the matching slice in data set 0.
            mPieChart.highlightValue(mPosition, 0);
        }
    }
}
