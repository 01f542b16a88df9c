/*
 * Shows alarm analysis as a pie chart of today's alarms with a legend list beside it, and a line
 * chart of alarm counts over time. onCreate prepares the views and then starts two presenters for
 * the session's agency, both with the sort type taken from the launch Intent. Each presenter
 * redraws its chart when data arrives, and the pie chart also draws an empty state on failure.
 * Menu id 1 opens ListAnalyseAlarmAty with this screen's Intent, and menu id 2 opens the device
 * list for the same sort type.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.alarm.AlarmAnalyseCountPresenter;
import base.ixnomex.com.business.alarm.AlarmAnalyseOfTodayPresenter;
import base.ixnomex.com.business.alarm.AlarmHistory;
import base.ixnomex.com.business.alarm.AlarmPie;
import base.ixnomex.com.business.device.ListDeviceAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警分析页面
 */
public class AnalyseAlarmAty extends BaseMenuAty {

    /**
     * Launch extra holding the sort type; when it is absent, 10 is used both here and in the menu
     * handler.
     */
    public static final String INTENT_KEY_SORT_TYPE = "INTENT_KEY_SORT_TYPE";
    private ListViewExt listview_legend;
    private PieChart pchart_alarm;
    private LineChart lchart_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ismajor_aty_analyse);

        listview_legend = (ListViewExt) findViewById(R.id.listview_legend);
        listview_legend.setDivider(null);
        listview_legend.setDividerHeight(10);
        // Caps the legend height at half the screen width times 10/8 in integer math, e.g. 1080 px
        // wide gives 1080 / 2 = 540, then 5400 / 8 = 675 px.
        listview_legend.setMaxHeight(DisplayUtil.getDisplayMetrics().widthPixels / 2 * 10 / 8);
        // Pull-to-load and pull-to-refresh are both turned off, because the list only shows legend
        // rows.
        listview_legend.getPull2RefreshHolder().setEnableLoad(false);
        listview_legend.getPull2RefreshHolder().setEnableRefresh(false);

        pchart_alarm = (PieChart) findViewById(R.id.pchart_alarm);
        lchart_history = (LineChart) findViewById(R.id.lchart_history);
        ChartUtil.initChart(pchart_alarm);
        ChartUtil.initChart(lchart_history);

        int sortType = getIntent().getIntExtra(INTENT_KEY_SORT_TYPE, 10);
        AlarmAnalyseOfTodayPresenter aotPresnter = new AlarmAnalyseOfTodayPresenter(this, this);
        aotPresnter.setSearchId(SessionProxy.getAgencyId());
        aotPresnter.setSortType(sortType);
        aotPresnter.setGetDataListener(new OnGetDataSuccessListener<List<AlarmPie>>() {
            @Override
            public void onSuccess(String msg, List<AlarmPie> data) {
                updatePiechart(data);
            }

            // A failed request still draws the pie chart, with a 0 total and no slices.
            @Override
            public boolean onFailed(String msg, int statusCode, List<AlarmPie> data) {
                updatePiechart(null);
                return true;
            }
        }).startTask();

        // Only success is handled here, so with no data the line chart stays as initChart left it.
        AlarmAnalyseCountPresenter aohPresenter = new AlarmAnalyseCountPresenter(this, this);
        aohPresenter.setSearchId(SessionProxy.getAgencyId());
        aohPresenter.setSortType(sortType);
        aohPresenter.setGetDataListener(new OnGetDataSuccessListener<List<AlarmHistory>>() {
            @Override
            public void onSuccess(String msg, List<AlarmHistory> data) {
                updateLineChart(data);
            }
        }).startTask();
    }

    @Override
    protected void onMenuClick(int type, Menu menu, int position) {
        switch (menu.menuId) {
            case 1: {
                startActivity(this, ListAnalyseAlarmAty.class, getIntent());
            } break;
            case 2: {
                int sortType = getIntent().getIntExtra(INTENT_KEY_SORT_TYPE, 10);
                ListDeviceAty.listSortOfDevice(this, sortType);
            } break;
            default:
        }
    }

    /**
     * The center text is the total read from the first entry, in the danger color at 1.5 times
     * size, followed by the today label. Each entry adds one slice of its count and color with an
     * empty label. With null or empty data the text shows 0, the slice list is empty, and the
     * legend adapter is not replaced.
     */
    private void updatePiechart(List<AlarmPie> data) {
        SpanUtil sUtil = new SpanUtil();
        List<ChartUtil.ChartValue> cvs = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            sUtil.append(data.get(0).getTotal() + "\n", ResourceUtil.getColor(R.color.analyse_danger), 1.5f);
            sUtil.append(getString(R.string.inspect_major_analyse_today));
            // A new adapter is created on every update and replaces any earlier legend.
            LegendAdapter adapter = new LegendAdapter(this, this);
            adapter.addData(data);
            listview_legend.setAdapter(adapter);
            for (AlarmPie alarmPie : data) {
                cvs.add(new ChartUtil.ChartValue("", alarmPie.getCount(), alarmPie.getArgb()));
            }
            ChartUtil.setPieChart(this.pchart_alarm, cvs, sUtil.build(), false);
        } else {
            sUtil.append("0\n", ResourceUtil.getColor(R.color.analyse_danger), 1.5f);
            sUtil.append(getString(R.string.inspect_major_analyse_today));
            ChartUtil.setPieChart(this.pchart_alarm, cvs, sUtil.build(), false);
        }
    }
    /**
     * The first point gets explicit line and point colors, and the rest use the two-argument
     * constructor. Null or empty data leaves the chart unchanged.
     */
    private void updateLineChart(List<AlarmHistory> data) {
        if (data != null && !data.isEmpty()) {
            List<ChartUtil.ChartValue> cvs = new ArrayList<>();
            cvs.add(new ChartUtil.ChartValue(data.get(0).getFormatStamp(), data.get(0).getAlarmCount(),
                    ResourceUtil.getColor(R.color.analyse_score_line), ResourceUtil.getColor(R.color.analyse_score_point)));
            for (int i = 1; i < data.size(); i++) {
                AlarmHistory item = data.get(i);
                cvs.add(new ChartUtil.ChartValue(item.getFormatStamp(), item.getAlarmCount()));
            }
            ChartUtil.setLineChart(this.lchart_history, null, cvs, "", false);
        }
    }

    /**
     * Each row is a bare TextView created in code, so no layout resource is inflated.
     */
    private class LegendAdapter extends BaseListAdapter<AlarmPie> {
        protected LegendAdapter(ILifeOwner owner, OnLoadDataListener onLoadDataListener, int... offectFitCounts) {
            super(owner, onLoadDataListener, offectFitCounts);
        }
        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int layoutId, int position) {
            return new LegendHolder(new TextView(context));
        }
    }

    private class LegendHolder extends BaseViewHolder<AlarmPie> {
        public LegendHolder(View itemView) {
            super(itemView);
        }

        private TextView tv_legend;

        @Override
        public void initView() {
            // The root view is the TextView the adapter created, so no lookup by id is needed.
            tv_legend = (TextView) mRootView;
            ResourceUtil.setTextSize(tv_legend, R.dimen.text_size_middle);
            ResourceUtil.setTextColor(tv_legend, R.color.text_title);
            tv_legend.setCompoundDrawablePadding(ResourceUtil.getDimen(R.dimen.edge_distance_small));
        }

        @Override
        protected void update(AlarmPie data) {
            SpanUtil sUtil = new SpanUtil();
            // The share is count * 100 / total in integer math, shown in the slice color, e.g.
            // count 3 of total 8 gives 300 / 8 = 37%. A zero total shows 0% instead of dividing by
            // zero.
            sUtil.append((data.getTotal() == 0 ? 0 : data.getCount() * 100 / data.getTotal()) + "%", data.getArgb());
            sUtil.append(" " + data.getUnitTypeName());
            tv_legend.setText(sUtil.build());
        }
    }
}
