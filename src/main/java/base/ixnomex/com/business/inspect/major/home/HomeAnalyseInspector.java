/*
 * Shows an inspector's own statistics: a patrol task pie and a danger item pie, each with count
 * lines, inside a pull-to-refresh layout. A single TaskAnalysePresenter, set up with the role
 * type, is started from onRefresh, both on this element's first appearance and on each pull. Its
 * success callback fills both charts and all five text views from the same AnalysePatrol. onPause
 * clears the spinner and onResume shows it again if the presenter is still working.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.TaskAnalysePresenter;
import base.ixnomex.com.business.inspect.major.model.AnalysePatrol;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.cusviews.RefreshLayout;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 功　能： 巡查员 统计分析
 */
public class HomeAnalyseInspector extends BaseTabAty.HomeElementBase implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * 计数文字的放大倍数
     */
    private static final float PROPORTION = 1.1f;


    private RefreshLayout mRefreshLayout;


    /**
     * The only data source here; it is handed the refresh layout at construction and started only
     * through onRefresh.
     */
    private TaskAnalysePresenter mPresenter;

    private PieChart pchart_patrol;
    private PieChart pchart_danger;


    private TextView tv_patrol_count;
    private TextView tv_expired_count;

    private TextView tv_danger_count;
    private TextView tv_rectify_count;
    private TextView tv_report_count;


    public HomeAnalyseInspector(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, int roleType) {
        super(lifeOwner, onLoadDataListener);


        mRefreshLayout = new RefreshLayout(lifeOwner.getContext());
        mRefreshLayout.setOnRefreshListener(this);

        View.inflate(lifeOwner.getContext(), R.layout.ismajor_htab_analyse_inspector, mRefreshLayout);
        setRootView(mRefreshLayout);

        pchart_patrol = (PieChart) mRefreshLayout.findViewById(R.id.pchart_patrol);
        pchart_danger = (PieChart) mRefreshLayout.findViewById(R.id.pchart_danger);

        ChartUtil.initChart(pchart_patrol);
        ChartUtil.initChart(pchart_danger);

        tv_patrol_count = (TextView) mRefreshLayout.findViewById(R.id.tv_patrol_count);
        tv_expired_count = (TextView) mRefreshLayout.findViewById(R.id.tv_expired_count);

        tv_danger_count = (TextView) mRefreshLayout.findViewById(R.id.tv_danger_count);
        tv_rectify_count = (TextView) mRefreshLayout.findViewById(R.id.tv_rectify_count);
        tv_report_count = (TextView) mRefreshLayout.findViewById(R.id.tv_report_count);


        mPresenter = new TaskAnalysePresenter(lifeOwner, mRefreshLayout);
        mPresenter.setUserRoleType(roleType);
        // Both charts are drawn from a single result, so they always show the same load.
        mPresenter.setGetDataListener(new OnGetDataSuccessListener<AnalysePatrol>() {
            @Override
            public void onSuccess(String msg, AnalysePatrol analysePatrol) {
                setTaskPie(analysePatrol);
                setDangerPie(analysePatrol);
            }
        });
    }

    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);

        // The first load waits until the element first appears, not construction.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the spinner while paused; onResume shows it again if the task has not finished.
        mRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-idle presenter means a load is still running, so the spinner is restored.
        if(!mPresenter.isIdle()){
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.startTask();
    }


    private void setTaskPie(AnalysePatrol analysePatrol){
        SpanUtil sbutil = new SpanUtil();

        // Center text: the finish percentage at 1.5 times size, then the label on its own line.
        sbutil.append((analysePatrol.getTaskFinishedPer() + "%\n"), ResourceUtil.getColor(R.color.analyse_patrol), 1.5f);
        sbutil.append(ResourceUtil.getString(R.string.inspect_major_analyse_patrol_finish_rate));

        List<ChartUtil.ChartValue> values = new ArrayList<>();
        values.add(new ChartUtil.ChartValue("", analysePatrol.getTaskFinishedCount(), ResourceUtil.getColor(R.color.analyse_patrol)));
        // The grey slice is what remains unfinished, clamped at zero: total 10 and finished 7 give
        // slices 7 and 3, while finished 12 of 10 gives 12 and 0.
        values.add(new ChartUtil.ChartValue("", Math.max(0, analysePatrol.getTaskCount() - analysePatrol.getTaskFinishedCount()), ResourceUtil.getColor(R.color.analyse_offest)));

        ChartUtil.setPieChart(pchart_patrol, values, sbutil.build(), false);
        sbutil.reset();
        sbutil.append(ResourceUtil.getString(R.string.inspect_major_analyse_patrol_finish_count));
        // The builder is reset and reused for each text view, each made of a label and a count
        // enlarged by PROPORTION.
        sbutil.append(" " + analysePatrol.getTaskFinishedCount(), ResourceUtil.getColor(R.color.analyse_patrol), PROPORTION);
        tv_patrol_count.setText(sbutil.build());

        sbutil.reset();
        sbutil.append(ResourceUtil.getString(R.string.inspect_major_analyse_patrol_expired_count));
        // The expired line shows getTaskUnfinishedCount, not the pie's remainder slice, so the two
        // can differ.
        sbutil.append(" " + analysePatrol.getTaskUnfinishedCount(), Color.BLACK, PROPORTION);

        tv_expired_count.setText(sbutil.build());
    }

    private void setDangerPie(AnalysePatrol analysePatrol){
        SpanUtil sbutil = new SpanUtil();

        // Unlike the patrol pie, the danger percentage is drawn in black.
        sbutil.append(analysePatrol.getItemDealPer() + "%\n", Color.BLACK, 1.5f);
        sbutil.append(ResourceUtil.getString(R.string.inspect_major_analyse_danger_finish_rate));

        List<ChartUtil.ChartValue> values = new ArrayList<>();
        values.add(new ChartUtil.ChartValue("", analysePatrol.getItemCorrectCount(), ResourceUtil.getColor(R.color.analyse_rectify)));
        values.add(new ChartUtil.ChartValue("", analysePatrol.getItemReportCount(), ResourceUtil.getColor(R.color.analyse_danger)));
        // Corrected and reported slices come first; the third is items not yet dealt with, clamped
        // at zero: 20 items with 15 dealt leave 5.
        values.add(new ChartUtil.ChartValue("", Math.max(0, analysePatrol.getItemCount() - analysePatrol.getItemDealCount()), ResourceUtil.getColor(R.color.analyse_offest)));

        ChartUtil.setPieChart(pchart_danger, values, sbutil.build(), false);

        // The three count lines below reuse the same builder: danger count in black, rectify and
        // report counts in their slice colors.
        sbutil.reset();

        sbutil.append(ResourceUtil.getString(R.string.inspect_major_analyse_danger_count));
        sbutil.append(" " + analysePatrol.getItemCount(), Color.BLACK, PROPORTION);
        tv_danger_count.setText(sbutil.build());

        sbutil.reset();
        sbutil.append(ResourceUtil.getString(R.string.inspect_major_analyse_rectify_count));
        sbutil.append(" " + analysePatrol.getItemCorrectCount(), ResourceUtil.getColor(R.color.analyse_rectify), PROPORTION);
        tv_rectify_count.setText(sbutil.build());

        sbutil.reset();
        sbutil.append(ResourceUtil.getString(R.string.inspect_major_analyse_report_count));
        sbutil.append(" " + analysePatrol.getItemReportCount(), ResourceUtil.getColor(R.color.analyse_danger), PROPORTION);
        tv_report_count.setText(sbutil.build());
    }
}
