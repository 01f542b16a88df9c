/*
 * Builds a home tab of alarm-handling statistics: a pie chart of handled against unhandled alarm
 * events, two count labels and an alarm list, all inside one pull-to-refresh layout. A refresh,
 * from a pull or from the tab's first appearance, starts the statistics presenter and reloads the
 * list adapter together. The presenter's success callback feeds setAlarmPie, which redraws the pie
 * and both labels. Pausing clears the refresh spinner, and resuming shows it again while the
 * presenter is still busy.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.ListAlarmAnalysePresenter;
import base.ixnomex.com.business.inspect.major.api.TaskAnalysePresenter;
import base.ixnomex.com.business.inspect.major.model.AnalysePatrol;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.cusviews.RefreshLayout;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.MotionUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class HomeAnalyseMonitor extends BaseTabAty.HomeElementBase implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Size factor passed as the third argument of SpanUtil.append for the numbers in both count
     * labels; the pie's centre percentage uses 1.5f instead.
     */
    private static final float PROPORTION = 1.1f;

    private RefreshLayout mRefreshLayout;
    private TaskAnalysePresenter mPresenter;
    private HomeAnalyseAgency.AnalyseAlarmAdapter mAnalyseAlarmAdapter;

    private PieChart pchart_alarm;
    private TextView tv_alarm_count, tv_deal_count;

    private ListView com_listview;

    public HomeAnalyseMonitor(final ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener, int role) {
        super(iLifeOwner, onLoadDataListener);

        mRefreshLayout = new RefreshLayout(iLifeOwner.getContext());
        mRefreshLayout.setOnRefreshListener(this);

        // Inflates straight into the refresh layout as parent, so the refresh layout is the root
        // view and every findViewById below searches it.
        View.inflate(iLifeOwner.getContext(), R.layout.ismajor_htab_analyse_monitor, mRefreshLayout);
        setRootView(mRefreshLayout);

        pchart_alarm = mRefreshLayout.findViewById(R.id.pchart_alarm);
        // The chart is set up once here; setAlarmPie only supplies new values on each load.
        ChartUtil.initChart(pchart_alarm);
        tv_alarm_count = mRefreshLayout.findViewById(R.id.tv_alarm_count);
        tv_deal_count = mRefreshLayout.findViewById(R.id.tv_deal_count);

        com_listview = mRefreshLayout.findViewById(R.id.com_listview);

        // The presenter gets mRefreshLayout, the same view whose refreshing state onPause and
        // onResume set by hand.
        mPresenter = new TaskAnalysePresenter(iLifeOwner, mRefreshLayout);
        mPresenter.setUserRoleType(role);
        mPresenter.setGetDataListener(new OnGetDataSuccessListener<AnalysePatrol>() {
            @Override
            public void onSuccess(String desc, AnalysePatrol data) {
                setAlarmPie(data);
            }
        });

        ResourceUtil.setPadding(com_listview, R.dimen.edge_distance_big, 0);
        com_listview.setDivider(ResourceUtil.getDrawable(R.drawable.line_dash_2px_grey));
        com_listview.setDividerHeight(4);
        com_listview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Created with null in place of onLoadDataListener; its list presenter is attached at the
        // end of the constructor.
        mAnalyseAlarmAdapter = new HomeAnalyseAgency.AnalyseAlarmAdapter(iLifeOwner, null);
        com_listview.setAdapter(mAnalyseAlarmAdapter);

        // Let the list handle touches inside its bounds instead of the refresh layout
        mRefreshLayout.setOnInterceptTouchEventListener(new RefreshLayout.InterceptTouchEventListener() {
            @Override
            public int onInterceptTouchEvent(MotionEvent ev) {
                if (MotionUtil.inRangeOfView(com_listview, ev)) {
                    return 2;
                } else {
                    return 0;
                }
            }
        });

        // The list is scoped to the session's agency id and is loaded when onRefresh calls
        // mAnalyseAlarmAdapter.refresh().
        ListAlarmAnalysePresenter listPresenter = new ListAlarmAnalysePresenter(iLifeOwner, null);
        listPresenter.setSearchId(SessionProxy.getAgencyId());
        mAnalyseAlarmAdapter.setListPresenter(listPresenter);
    }

    @Override
    protected void onFirstAppear(int appearIndex) {
        super.onFirstAppear(appearIndex);

        // The first load waits for the tab's first appearance instead of running in the
        // constructor.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the spinner so it is not left showing while the tab is paused.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A task still running when the tab comes back gets its spinner restored, because onPause
        // cleared it.
        if (!mPresenter.isIdle()) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        // The statistics and the list load independently, so either can finish first and update
        // its own views.
        mPresenter.startTask();
        mAnalyseAlarmAdapter.refresh();
    }

    /**
     * 设置告警Pie图
     */
    private void setAlarmPie(AnalysePatrol data) {
        SpanUtil spanUtil = new SpanUtil();
        spanUtil.append(data.getAlarmEventManagePer() + "%\n", ResourceUtil.getColor(R.color.analyse_rectify), 1.5f);
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_analyse_alarm_deal_rate));

        List<ChartUtil.ChartValue> chartValueList = new ArrayList<>();
        chartValueList.add(new ChartUtil.ChartValue("", data.getAlarmEventManageCount(), ResourceUtil.getColor(R.color.analyse_rectify)));
        chartValueList.add(new ChartUtil.ChartValue("", Math.max(0, data.getAlarmEventCount() - data.getAlarmEventManageCount()), ResourceUtil.getColor(R.color.analyse_offest)));
        ChartUtil.setPieChart(pchart_alarm, chartValueList, spanUtil.build(), false);


        // One SpanUtil builds all three texts, so it must be reset before each new label or
        // earlier spans would carry over.
        spanUtil.reset();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_analyse_alarm_count));
        spanUtil.append(" " + data.getAlarmEventCount(), ResourceUtil.getColor(R.color.analyse_danger), PROPORTION);
        tv_alarm_count.setText(spanUtil.build());

        spanUtil.reset();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_analyse_alarm_deal_count));
        spanUtil.append(" " + data.getAlarmEventManageCount(), ResourceUtil.getColor(R.color.analyse_rectify), PROPORTION);
        tv_deal_count.setText(spanUtil.build());

    }
}
