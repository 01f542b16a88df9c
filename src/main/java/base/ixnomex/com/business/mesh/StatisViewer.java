/*
 * Shows grid statistics on one swipe-to-refresh page. onCreateViewHolder wraps the statistics
 * layout in a RefreshLayout, builds a GetGridReportPresenter on it with date type 3, and registers
 * that presenter; a pull-down calls refresh(). StatisHolder.update fills the count labels,
 * rebuilds three progress rows (inspection plan, inspection result, rectification) from a
 * GridReport, and redraws two pie charts. The remaining list-adapter methods return fixed values
 * or do nothing: total 0, load empty, search false.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.GetGridReportPresenter;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.IListAdapter;
import base.ixnomex.com.common.adapter.view.BaseViewer;
import base.ixnomex.com.common.cusviews.DateBar;
import base.ixnomex.com.common.cusviews.RefreshLayout;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class StatisViewer extends BaseViewer implements SwipeRefreshLayout.OnRefreshListener, IListAdapter {

    /**
     * Assigned only in onCreateViewHolder, so getListPresenter returns null until the holder has
     * been created.
     */
    private GetGridReportPresenter getGridReportPresenter;

    public StatisViewer(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int resId) {
        // The RefreshLayout is built first because the presenter takes it as a constructor
        // argument.
        RefreshLayout refreshLayout = new RefreshLayout(context);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.addView(ResourceUtil.inflate(context, R.layout.mesh_htab_statis));
        getGridReportPresenter = new GetGridReportPresenter(mLifeOwner, refreshLayout);
        getGridReportPresenter.setDateType(3);
        setPresenter(getGridReportPresenter);
        return new StatisHolder(refreshLayout);
    }

    @Override
    public BaseListPresenter getListPresenter() {
        return getGridReportPresenter;
    }

    @Override
    public int getTotal() {
        return 0;
    }

    @Override
    public void load() {

    }

    @Override
    public void onRefresh() {
        // A pull-down just calls the base viewer's refresh, which goes through the presenter set
        // in onCreateViewHolder.
        refresh();
    }

    @Override
    public boolean search(String key) {
        return false;
    }

    @Override
    public void setOnSearchKeyListener(OnSearchKeyListener onSearchKeyListener) {

    }

    private class StatisHolder extends BaseViewHolder<GridReport> {

        private DateBar datebar;
        /**
         * 网格个数
         */
        private TextView tv_mesh_grid;
        private TextView tv_mesh_griduser;
        /**
         * 重点单位
         */
        private TextView tv_mesh_enterprise;

        private LinearLayout lly_check_progress;

        private PieChart pchart_risk;
        private PieChart pchart_trade;

        public StatisHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initView() {
            datebar = (DateBar) findViewById(R.id.date_bar);
            tv_mesh_grid = (TextView) findViewById(R.id.tv_mesh_grid);
            tv_mesh_griduser = (TextView) findViewById(R.id.tv_mesh_griduser);
            tv_mesh_enterprise = (TextView) findViewById(R.id.tv_mesh_enterprise);
            lly_check_progress = (LinearLayout) findViewById(R.id.lly_check_progress);
            pchart_risk = (PieChart) findViewById(R.id.pchart_risk);
            pchart_trade = (PieChart) findViewById(R.id.pchart_trade);

            ChartUtil.initChart(pchart_risk);
            ChartUtil.initChart(pchart_trade);

            SliceListStyle.initDateBar(datebar, StatisViewer.this, false);
        }

        @Override
        protected void update(GridReport data) {
            // One SpanUtil is reused; reset() between labels stops each label from carrying the
            // text of the one before.
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(ResourceUtil.getString(R.string.mesh_grid));
            spanUtil.append(data.getSubGridCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_grid.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.mesh_user));
            spanUtil.append(data.getGridUserCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_griduser.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.enterprise));
            spanUtil.append(data.getGridAgencyCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_enterprise.setText(spanUtil.build());

            // Old progress rows are removed first; otherwise each update would add three more
            // rows.
            lly_check_progress.removeAllViews();

            // Percent inspected is computed with integer division, so 37 of 120 gives 3700 / 120 =
            // 30. The plan > 0 guard avoids division by zero and leaves 0. The "unplanned" value
            // is inspect minus planned, and "uninspected" is planned minus inspected.
            int plan = data.getInspectCount();
            int planProgress = 0;
            if (plan > 0) {
                planProgress = (data.getInspectedCount() * 100 / plan);
            }
            View planView = initProgress(ResourceUtil.getString(R.string.mesh_statis_plan, plan, planProgress)
                    , ResourceUtil.getString(R.string.mesh_statis_planed, data.getPlanedCount())
                    , ResourceUtil.getString(R.string.mesh_statis_unplan, data.getInspectCount() - data.getPlanedCount())
                    , ResourceUtil.getString(R.string.mesh_statis_inspected, data.getInspectedCount())
                    , ResourceUtil.getString(R.string.mesh_statis_uninspect, data.getPlanedCount() - data.getInspectedCount())
                    , planProgress, 0);
            lly_check_progress.addView(planView);

            // Percent qualified among inspected tasks; for example, 25 of 37 gives 2500 / 37 = 67.
            // The empty upper strings make initProgress hide the top row.
            int inspect = data.getInspectedCount();
            int inspectProgress = 0;
            if (inspect > 0) {
                inspectProgress = data.getQualifiedCount() * 100 / inspect;
            }
            View inspectView = initProgress(ResourceUtil.getString(R.string.mesh_statis_result, inspect, inspectProgress)
                    , ""
                    , ""
                    , ResourceUtil.getString(R.string.mesh_statis_qualified, data.getQualifiedCount())
                    , ResourceUtil.getString(R.string.mesh_statis_not_qualifie, data.getDisqualifiedCount())
                    , inspectProgress, 0);
            lly_check_progress.addView(inspectView);

            // The rectify total is rectified plus not rectified; for example, 8 and 2 give a total
            // of 10 and 800 / 10 = 80 percent.
            int rectify = data.getRectifyCount() + data.getDisrectifyCount();
            int rectifyProgress = 0;
            if (rectify > 0) {
                rectifyProgress = data.getRectifyCount() * 100 / rectify;
            }

            View rectifyView = initProgress(ResourceUtil.getString(R.string.mesh_statis_rectify, rectify, rectifyProgress)
                    , ""
                    , ""
                    , ResourceUtil.getString(R.string.mesh_statis_rectifyed, data.getRectifyCount())
                    , ResourceUtil.getString(R.string.mesh_statis_not_rectify, data.getDisrectifyCount())
                    , rectifyProgress, 0);
            lly_check_progress.addView(rectifyView);

            updateRiskAnalyse(data.getRiskAnalyse());
            updateTradeAnalyse(data.getTradeAnalyse());
        }

        /**
         * 初始化进度条View
         *
         * @param title          标题
         * @param upLeft         第一行左边显示文本
         * @param upRight        第一行右边显示文本
         * @param downLeft       第二行左边显示文本
         * @param downRight      第二行右边显示文本
         * @param progress       第一道进度
         * @param secondProgress 第二道进度
         * @return 进度条View
         */
        private View initProgress(String title, String upLeft, String upRight
                , String downLeft, String downRight, int progress, int secondProgress) {
            // Each call inflates a new row view. Max is fixed at 100, so callers pass percentages,
            // and all three callers here pass 0 as the secondary progress.
            View progressView = ResourceUtil.inflate(mLifeOwner.getContext(), R.layout.mesh_statis_progress);
            TextView tv_title = (TextView) progressView.findViewById(R.id.tv_title);
            TextView tv_up_left = (TextView) progressView.findViewById(R.id.tv_up_left);
            TextView tv_up_right = (TextView) progressView.findViewById(R.id.tv_up_right);
            TextView tv_down_left = (TextView) progressView.findViewById(R.id.tv_down_left);
            TextView tv_down_right = (TextView) progressView.findViewById(R.id.tv_down_right);
            ProgressBar pro = (ProgressBar) progressView.findViewById(R.id.progress);
            View rly_up = progressView.findViewById(R.id.rly_up);

            tv_title.setText(title);

            // The top row is hidden only when both upper texts are empty, as in the result and
            // rectify rows.
            if (TextUtils.isEmpty(upLeft) && TextUtils.isEmpty(upRight)) {
                rly_up.setVisibility(View.GONE);
            } else {
                tv_up_left.setText(upLeft);
                tv_up_right.setText(upRight);
            }

            tv_down_left.setText(downLeft);
            tv_down_right.setText(downRight);

            pro.setMax(100);
            pro.setProgress(progress);
            pro.setSecondaryProgress(secondProgress);

            return progressView;
        }

        /**
         * 危险源分析
         *
         * @param chartList
         */
        private void updateRiskAnalyse(List<ChartData> chartList) {
            // Each entry keeps its own name, count and ARGB color. Value labels are switched on
            // after setPieChart2 so they apply to the data just set.
            List<ChartUtil.ChartValue> valueList = new ArrayList<>();
            for (ChartData chart : chartList) {
                valueList.add(new ChartUtil.ChartValue(chart.getName(), chart.getCount(), chart.getArgb()));
            }
            ChartUtil.setPieChart2(pchart_risk, valueList, true);
            pchart_risk.getData().setDrawValues(true);
        }

        /**
         * 行业分析
         *
         * @param chartList
         */
        private void updateTradeAnalyse(List<ChartData> chartList) {
            // Same conversion as the risk chart, but it targets the trade chart.
            List<ChartUtil.ChartValue> valueList = new ArrayList<>();
            for (ChartData chart : chartList) {
                valueList.add(new ChartUtil.ChartValue(chart.getName(), chart.getCount(), chart.getArgb()));
            }
            ChartUtil.setPieChart2(pchart_trade, valueList, true);
            pchart_trade.getData().setDrawValues(true);
        }
    }
}
