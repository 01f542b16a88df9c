/*
 * Builds one home-tab page of agency analysis: a pull-to-refresh layout holding a score line chart
 * and a two-page pager, one page of per-person figures and one page with a per-system alarm list.
 * The constructor builds the views, shows placeholder figures, wires every presenter to the
 * view-update method it feeds, and runs a one-time rule query. That query sets isSpecificRule,
 * which decides two things: whether updatePatrolAnalyse or updatePatrolRate writes the rate views,
 * and whether onRefresh loads the score chart or the three rate presenters. Data loads only once
 * onRefresh runs, on first appearance or on a pull.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.ListAnalyseAlarmAty;
import base.ixnomex.com.business.inspect.major.SpecificChartFgm;
import base.ixnomex.com.business.inspect.major.api.ListAgencyDutyScorePresenter;
import base.ixnomex.com.business.inspect.major.api.ListAlarmAnalysePresenter;
import base.ixnomex.com.business.inspect.major.api.ListUserMultiAnalysePresenter;
import base.ixnomex.com.business.inspect.major.api.PartorlRatePresenter;
import base.ixnomex.com.business.inspect.major.api.SpecificRulePresenter;
import base.ixnomex.com.business.inspect.major.api.TaskAnalysePresenter;
import base.ixnomex.com.business.inspect.major.model.AnalyseAlarm;
import base.ixnomex.com.business.inspect.major.model.AnalysePatrol;
import base.ixnomex.com.business.inspect.major.model.AnalyseScore;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.ElectricHome2Aty;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.cusviews.RefreshLayout;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.MotionUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener, so a pull on mRefreshLayout calls onRefresh directly.
 */
public class HomeAnalyseAgency extends BaseTabAty.HomeElementBase
        implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Root view of this element; also the load listener for the score and agency task presenters.
     */
    private RefreshLayout mRefreshLayout;
    /**
     * False until the rule query returns exactly 1; it is never set back to false.
     */
    private boolean isSpecificRule;

    private TextView tv_describe_des;
    private FrameLayout fly_chart;
    private LineChart lchart_score;

    //PagerView
    private ProgressBar pb_day_patrol_rate;
    private ProgressBar pb_week_patrol_rate;
    private ProgressBar pb_month_patrol_rate;

    private TextView tv_week_rate_des;
    private TextView tv_month_rate_des;

    private TextView tv_day_rate;
    private TextView tv_week_rate;
    private TextView tv_month_rate;

    private TextView tv_patrol_count;
    private TextView tv_danger_count;
    private TextView tv_rectify_count;
    private TextView tv_alarm_count;
    private TextView tv_alarm_deal_count;

    private TextView tv_assign_count;
    private TextView tv_accept_count;

    private LinearLayout ll_patrol;
    private LinearLayout ll_alarm;
    private LinearLayout ll_manager;

    /**
     * Pager whose page 0 is the person view and page 1 is the alarm list, in the order the pages
     * are added.
     */
    private GuideViewPager guideViewPager;

    //data
    private PartorlRatePresenter mPartorlRatePresenter1;//今天巡检
    private PartorlRatePresenter mPartorlRatePresenter2;//本周巡检
    private PartorlRatePresenter mPartorlRatePresenter3;//本月巡检

    /**
     * Feeds the score chart; started only while isSpecificRule is false.
     */
    private ListAgencyDutyScorePresenter mListAgencyDutyScorePresenter;
    private TaskAnalysePresenter mAgencyTaskAnalyPresenter;
    /**
     * The three ListUserMultiAnalysePresenter fields differ only in analyse type (1, 2, 3) and the
     * row builder their callback calls.
     */
    private ListUserMultiAnalysePresenter mUserTaskAnalyPresenter;
    private ListUserMultiAnalysePresenter mUserAlarmAnalyPresenter;
    private ListUserMultiAnalysePresenter mUserManagerAnalyPresenter;
    private ListAlarmAnalysePresenter mListAlarmAnalysePresenter;

    /**
     * The order of steps matters: the views must exist and the placeholder data must be shown
     * before any presenter callback can write to them. Presenters are only configured here, except
     * the rule query; onRefresh starts them.
     */
    public HomeAnalyseAgency(ILifeOwner lifeOwner, OnLoadDataListener listener){
        super(lifeOwner, listener);
        Activity context = lifeOwner.getContext();
        // The refresh layout becomes the root, and the inflated content is added inside it as its
        // single child.
        mRefreshLayout = new RefreshLayout(context);
        mRefreshLayout.setOnRefreshListener(this);

        setRootView(mRefreshLayout);
        View view = View.inflate(context, R.layout.ismajor_htab_analyse_agency, null);
        mRefreshLayout.addView(view);

        tv_describe_des = view.findViewById(R.id.tv_describe_des);
        fly_chart = view.findViewById(R.id.fly_chart);
        lchart_score = view.findViewById(R.id.lchart_score);

        // Chart set-up runs once here; updateScore later only supplies the data.
        ChartUtil.initChart(lchart_score);

        // pager view
        View personView = View.inflate(context, R.layout.ismajor_view_analyse_agency_person, new ScrollView(context));
        {
            // personView is the new ScrollView, not the inflated layout, because inflating with a
            // non-null parent attaches the layout to that parent and returns the parent; these
            // lookups search its children.
            pb_day_patrol_rate = personView.findViewById(R.id.pb_day_patrol_rate);
            pb_week_patrol_rate = personView.findViewById(R.id.pb_week_patrol_rate);
            pb_month_patrol_rate = personView.findViewById(R.id.pb_month_patrol_rate);

            tv_week_rate_des = personView.findViewById(R.id.tv_week_rate_des);
            tv_month_rate_des = personView.findViewById(R.id.tv_month_rate_des);

            tv_day_rate = personView.findViewById(R.id.tv_day_rate);
            tv_week_rate = personView.findViewById(R.id.tv_week_rate);
            tv_month_rate = personView.findViewById(R.id.tv_month_rate);

            tv_patrol_count = personView.findViewById(R.id.tv_patrol_count);
            tv_danger_count = personView.findViewById(R.id.tv_danger_count);
            tv_rectify_count = personView.findViewById(R.id.tv_rectify_count);
            tv_alarm_count = personView.findViewById(R.id.tv_alarm_count);
            tv_alarm_deal_count = personView.findViewById(R.id.tv_alarm_deal_count);

            tv_assign_count = personView.findViewById(R.id.tv_assign_count);
            tv_accept_count = personView.findViewById(R.id.tv_accept_count);

            ll_patrol = personView.findViewById(R.id.ll_patrol);
            ll_alarm = personView.findViewById(R.id.ll_alarm);
            ll_manager = personView.findViewById(R.id.ll_manager);
        }
        // Second pager page: a padded list with dashed dividers 4 px high, drawn with a software
        // layer.
        ListView alarmList = new ListView(context);
        AnalyseAlarmAdapter alarmAdapter;
        {
            ResourceUtil.setPadding(alarmList, R.dimen.edge_distance_big, 0);
            alarmList.setDivider(ResourceUtil.getDrawable(R.drawable.line_dash_2px_grey));
            alarmList.setDividerHeight(4);
            alarmList.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The adapter has no presenter yet; one is attached at the end of the constructor,
            // after mListAlarmAnalysePresenter exists.
            alarmAdapter = new AnalyseAlarmAdapter(lifeOwner, null);
            alarmList.setAdapter(alarmAdapter);

        }

        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter();
        {
            // The tab titles follow the same order as the views added below, person first and then
            // alarm.
            List<String> list = new ArrayList<>();
            list.add(ResourceUtil.getString(R.string.inspect_major_analyse_type_person));
            list.add(ResourceUtil.getString(R.string.inspect_major_analyse_type_alarm));
            pagerAdapter.setTabTitles(list);
            pagerAdapter.addView(personView);
            pagerAdapter.addView(alarmList);
        }

        guideViewPager = view.findViewById(R.id.gvp);
        guideViewPager.setAdapter(pagerAdapter);

        // Returns 2 while the touch is inside the pager's bounds and 0 otherwise; RefreshLayout
        // decides what each value means.
        mRefreshLayout.setOnInterceptTouchEventListener(new RefreshLayout.InterceptTouchEventListener() {
            @Override
            public int onInterceptTouchEvent(MotionEvent ev) {
                return MotionUtil.inRangeOfView(guideViewPager, ev) ? 2 : 0;
            }
        });

        // 设置默认数据
        {
            // isSpecificRule is still false at this point, so the day rate shows "--%" and the
            // week and month rates get "--%" with progress 0 until real data arrives.
            AnalysePatrol patrol = new AnalysePatrol();
            patrol.setTaskFinishedPer("--");
            updatePatrolAnalyse(patrol);
        }

        // The rule presenter is not kept in a field and runs once, at construction, not on
        // refresh. A result of 1 switches to the rate views. Null or any other value hides the
        // week and month rate rows.
        new SpecificRulePresenter(lifeOwner, listener)
                .setGetDataListener(new OnGetDataSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(String msg, Integer data) {
                        if (data != null && data == 1) {
                            isSpecificRule = true;
                            setUpSpecificView();
                        } else {
                            tv_week_rate.setVisibility(View.GONE);
                            tv_month_rate.setVisibility(View.GONE);
                            tv_week_rate_des.setVisibility(View.GONE);
                            tv_month_rate_des.setVisibility(View.GONE);
                            pb_week_patrol_rate.setVisibility(View.GONE);
                            pb_month_patrol_rate.setVisibility(View.GONE);
                        }
                    }
                }).startTask();

        // The search id is the agency id read from the session at construction. A later change of
        // agency is not picked up by these presenters.
        mListAgencyDutyScorePresenter = new ListAgencyDutyScorePresenter(lifeOwner, mRefreshLayout);
        mListAgencyDutyScorePresenter.setSearchId(SessionProxy.getAgencyId());
        mListAgencyDutyScorePresenter.setDateType(15);
        mListAgencyDutyScorePresenter.setGetDataListener(new OnGetDataSuccessListener<List<AnalyseScore>>() {
            @Override
            public void onSuccess(String msg, List<AnalyseScore> data) {
                updateScore(data);
            }
        });

        // The agency-wide task analysis feeds updatePatrolAnalyse, which fills the count tiles
        // and, when the rule is not 1, the day rate.
        mAgencyTaskAnalyPresenter = new TaskAnalysePresenter(lifeOwner, mRefreshLayout);
        mAgencyTaskAnalyPresenter.setUserRoleType(4);
        mAgencyTaskAnalyPresenter.setGetDataListener(new OnGetDataSuccessListener<AnalysePatrol>() {
            @Override
            public void onSuccess(String msg, AnalysePatrol data) {
                updatePatrolAnalyse(data);
            }
        });

        // These presenters and the alarm presenter get a null load listener, unlike the score and
        // agency task presenters, which get mRefreshLayout.
        mUserTaskAnalyPresenter = new ListUserMultiAnalysePresenter(lifeOwner, null);
        mUserTaskAnalyPresenter.setSearchId(SessionProxy.getAgencyId());
        mUserTaskAnalyPresenter.setAnalyseType(1);
        mUserTaskAnalyPresenter.setGetDataListener(new OnGetDataSuccessListener<List<AnalysePatrol>>() {
            @Override
            public void onSuccess(String msg, List<AnalysePatrol> data) {
                updatePatrolUsers(data);
            }
        });

        mUserAlarmAnalyPresenter = new ListUserMultiAnalysePresenter(lifeOwner, null);
        mUserAlarmAnalyPresenter.setSearchId(SessionProxy.getAgencyId());
        mUserAlarmAnalyPresenter.setAnalyseType(2);
        mUserAlarmAnalyPresenter.setGetDataListener(new OnGetDataSuccessListener<List<AnalysePatrol>>() {
            @Override
            public void onSuccess(String msg, List<AnalysePatrol> data) {
                updateAlarmUsers(data);
            }
        });

        mUserManagerAnalyPresenter = new ListUserMultiAnalysePresenter(lifeOwner, null);
        mUserManagerAnalyPresenter.setSearchId(SessionProxy.getAgencyId());
        mUserManagerAnalyPresenter.setAnalyseType(3);
        mUserManagerAnalyPresenter.setGetDataListener(new OnGetDataSuccessListener<List<AnalysePatrol>>() {
            @Override
            public void onSuccess(String msg, List<AnalysePatrol> data) {
                updateManagerUsers(data);
            }
        });

        // No success listener is set here; the alarm adapter, given this presenter below, consumes
        // its results.
        mListAlarmAnalysePresenter = new ListAlarmAnalysePresenter(lifeOwner, null);
        mListAlarmAnalysePresenter.setSearchId(SessionProxy.getAgencyId());

        alarmAdapter.setListPresenter(mListAlarmAnalysePresenter);
    }

    /**
     * Restores the spinner when the element comes back while any of the six constructor-made
     * presenters is still loading. The three rate presenters are not checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mListAgencyDutyScorePresenter.isIdle()
                || !mUserTaskAnalyPresenter.isIdle()
                || !mUserAlarmAnalyPresenter.isIdle()
                || !mUserManagerAnalyPresenter.isIdle()
                || !mAgencyTaskAnalyPresenter.isIdle()
                || !mListAlarmAnalysePresenter.isIdle()){

            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the spinner while paused; onResume shows it again if loading is still under way.
        mRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called when the rule query returns 1. It hides the score chart, makes the three rate texts
     * open a chart screen, and starts the rate fetch. A click adds the fragment only when the host
     * activity is a BaseFgmAty; otherwise it does nothing.
     */
    public void setUpSpecificView(){
        fly_chart.setVisibility(View.GONE);
        tv_day_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity context = mLifeOwner.getContext();
                if (context instanceof BaseFgmAty) {
                    SpecificChartFgm fgm = new SpecificChartFgm();
                    // The day rate opens def type 1, the week rate opens 4 and the month rate
                    // opens 2, as set here and below.
                    fgm.setDefType(1);
                    BaseFgmAty.addFragment(mLifeOwner, fgm);
                }
            }
        });
        tv_week_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity context = mLifeOwner.getContext();
                if (context instanceof BaseFgmAty) {
                    SpecificChartFgm fgm =  new SpecificChartFgm();
                    fgm.setDefType(4);
                    BaseFgmAty.addFragment(mLifeOwner, fgm);
                }
            }
        });
        tv_month_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity context = mLifeOwner.getContext();
                if (context instanceof BaseFgmAty) {
                    SpecificChartFgm fgm =  new SpecificChartFgm();
                    fgm.setDefType(2);
                    BaseFgmAty.addFragment(mLifeOwner, fgm);
                }
            }
        });

        updateSpecificRate();
    }

    /**
     * Each presenter is created once and reused on later calls, so repeated refreshes do not add
     * listeners. All three are restarted on every call. Types 1, 2 and 3 route each result to the
     * day, week or month views in updatePatrolRate.
     */
    private void updateSpecificRate(){
        if (mPartorlRatePresenter1 == null) {
            mPartorlRatePresenter1 = new PartorlRatePresenter(mLifeOwner, mOnLoadDataListener);
            mPartorlRatePresenter1.setType(1);
            mPartorlRatePresenter1.setGetDataListener(new OnGetDataSuccessListener<AnalysePatrol>() {
                @Override
                public void onSuccess(String msg, AnalysePatrol data) {
                    // Reads the type back from the presenter, so the callback always matches the
                    // type set just above.
                    updatePatrolRate(data, mPartorlRatePresenter1.getType());
                }
            });
        }

        if (mPartorlRatePresenter2 == null) {
            mPartorlRatePresenter2 = new PartorlRatePresenter(mLifeOwner, mOnLoadDataListener);
            mPartorlRatePresenter2.setType(2);
            mPartorlRatePresenter2.setGetDataListener(new OnGetDataSuccessListener<AnalysePatrol>() {
                @Override
                public void onSuccess(String msg, AnalysePatrol data) {
                    updatePatrolRate(data, mPartorlRatePresenter2.getType());
                }
            });
        }

        if (mPartorlRatePresenter3 == null) {
            mPartorlRatePresenter3 = new PartorlRatePresenter(mLifeOwner, mOnLoadDataListener);
            mPartorlRatePresenter3.setType(3);
            mPartorlRatePresenter3.setGetDataListener(new OnGetDataSuccessListener<AnalysePatrol>() {
                @Override
                public void onSuccess(String msg, AnalysePatrol data) {
                    updatePatrolRate(data, mPartorlRatePresenter3.getType());
                }
            });
        }

        mPartorlRatePresenter1.startTask();
        mPartorlRatePresenter2.startTask();
        mPartorlRatePresenter3.startTask();
    }

    /**
     * Defers all loading except the rule query until the element first appears.
     */
    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);

        onRefresh();
    }

    /**
     * If a refresh runs before the rule query returns 1, isSpecificRule is still false, so the
     * score presenter starts instead of the rate presenters.
     */
    @Override
    public void onRefresh() {
        mAgencyTaskAnalyPresenter.startTask();
        mUserTaskAnalyPresenter.startTask();
        mUserAlarmAnalyPresenter.startTask();
        mUserManagerAnalyPresenter.startTask();

        mListAlarmAnalysePresenter.startTask();
        if (isSpecificRule) {
            updateSpecificRate();
        } else {
            mListAgencyDutyScorePresenter.startTask();
        }
    }

    /**
     * A null or empty list leaves the chart as it was. The x value is each entry's end date. For
     * three scores, the first point gets the dedicated line and point colours and the other two
     * use the defaults.
     */
    private void updateScore(List<AnalyseScore> data){
        if (data == null || data.isEmpty()){
           return;
        }

        List<ChartUtil.ChartValue> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++){
            AnalyseScore score = data.get(i);
            ChartUtil.ChartValue value;
            if (i == 0){
                // 第一个点使用单独的线和点颜色
                value = new ChartUtil.ChartValue(score.getEndDate(), score.getScore(), ResourceUtil.getColor(R.color.analyse_score_line), ResourceUtil.getColor(R.color.analyse_score_point));
            } else {
                value = new ChartUtil.ChartValue(score.getEndDate(), score.getScore());
            }

            list.add(value);
        }

        // Replaces the chart's data with the full list built above; earlier points are not kept.
        ChartUtil.setLineChart(lchart_score, null, list, "", false);
    }

    /**
     * The locals start as the day views. Type 2 switches them to the week views and type 3 to the
     * month views, and any other type, for example 5, falls through to the day views. With a task
     * count of 10, 8 finished and a percentage string of "80", the text reads "80%" and the bar
     * has max 10 and progress 8.
     */
    private void updatePatrolRate(AnalysePatrol data, int type){

        TextView tv_day_rate = this.tv_day_rate;
        ProgressBar pb_day_patrol_rate = this.pb_day_patrol_rate;
        switch (type){
            case 1:
                break;
            case 2:
                tv_day_rate = this.tv_week_rate;
                pb_day_patrol_rate = this.pb_week_patrol_rate;
                break;
            case 3:
                tv_day_rate = this.tv_month_rate;
                pb_day_patrol_rate = this.pb_month_patrol_rate;
                break;
        }
        tv_day_rate.setText(data.getTaskFinishedPer() + "%");
        pb_day_patrol_rate.setMax(data.getTaskCount());
        pb_day_patrol_rate.setProgress(data.getTaskFinishedCount());
    }

    /**
     * When isSpecificRule is true, the rate views are left to updatePatrolRate so the two sources
     * do not overwrite each other. The seven count tiles are always filled.
     */
    private void updatePatrolAnalyse(AnalysePatrol data){
        SpanUtil util = new SpanUtil();
        if (!isSpecificRule) {
            tv_day_rate.setText(data.getTaskFinishedPer() + "%");
            pb_day_patrol_rate.setMax(data.getTaskCount());
            pb_day_patrol_rate.setProgress(data.getTaskFinishedCount());

            tv_week_rate.setText("--%");
            tv_month_rate.setText("--%");

            pb_week_patrol_rate.setProgress(0);
            pb_month_patrol_rate.setProgress(0);
        }

        // One SpanUtil is reused for every tile, so each tile starts with reset. Without it, each
        // text would also contain the tiles built before it.
        util.reset();
        // Each tile shows the number on its own line, coloured and scaled 1.3, with its label on
        // the next line.
        util.append(data.getTaskFinishedCount() + "\n", ResourceUtil.getColor(R.color.analyse_patrol), 1.3f);
        util.append(ResourceUtil.getString(R.string.inspect_major_analyse_patrol_finish_count_tody));
        tv_patrol_count.setText(util.build());

        util.reset();
        util.append(data.getItemCount() + "\n", ResourceUtil.getColor(R.color.analyse_danger), 1.3f);
        util.append(ResourceUtil.getString(R.string.inspect_major_analyse_danger_count));
        tv_danger_count.setText(util.build());

        util.reset();
        util.append(data.getItemDealCount() + "\n", ResourceUtil.getColor(R.color.analyse_rectify), 1.3f);
        util.append(ResourceUtil.getString(R.string.inspect_major_analyse_danger_finish_count));
        tv_rectify_count.setText(util.build());

        util.reset();
        util.append(data.getAlarmEventCount() + "\n", ResourceUtil.getColor(R.color.analyse_danger), 1.3f);
        util.append(ResourceUtil.getString(R.string.inspect_major_analyse_alarm_count));
        tv_alarm_count.setText(util.build());

        util.reset();
        util.append(data.getAlarmEventManageCount() + "\n", ResourceUtil.getColor(R.color.analyse_rectify), 1.3f);
        util.append(ResourceUtil.getString(R.string.inspect_major_analyse_alarm_deal_count));
        tv_alarm_deal_count.setText(util.build());

        util.reset();
        util.append(data.getTaskDistributeCount() + "\n", ResourceUtil.getColor(R.color.analyse_danger), 1.3f);
        util.append(ResourceUtil.getString(R.string.inspect_major_analyse_assign_count));
        tv_assign_count.setText(util.build());

        util.reset();
        util.append(data.getTaskConfirmCount() + "\n", ResourceUtil.getColor(R.color.analyse_rectify), 1.3f);
        util.append(ResourceUtil.getString(R.string.inspect_major_analyse_accept_count));
        tv_accept_count.setText(util.build());
    }

    /**
     * Old rows are removed first, so a refresh replaces the list instead of appending to it. A
     * null list leaves the section empty.
     */
    private void updatePatrolUsers(List<AnalysePatrol> data){
        ll_patrol.removeAllViews();
        if (data != null) {
            SpanUtil util = new SpanUtil();
            for (int i = 0; i < data.size(); i++) {
                View view = View.inflate(mLifeOwner.getContext(), R.layout.ismajor_view_analyse_agency_person_users, null);
                TextView tvUser = view.findViewById(R.id.tv_user);
                TextView tvPatrolInfo = view.findViewById(R.id.tv_patrol_info);

                AnalysePatrol patrol = data.get(i);
                // Each row reads "name(role)", then "finished/items/dealt" in three colours; for
                // example 5, 2 and 1 give "5/2/1".
                tvUser.setText(patrol.getUserName() + "(" + patrol.getRoleName() + ")");
                util.reset();
                util.append(Integer.toString(patrol.getTaskFinishedCount()), ResourceUtil.getColor(R.color.analyse_patrol), 1.1f).append("/");
                util.append(Integer.toString(patrol.getItemCount()), ResourceUtil.getColor(R.color.analyse_danger), 1.1f).append("/");
                util.append(Integer.toString(patrol.getItemDealCount()), ResourceUtil.getColor(R.color.analyse_rectify), 1.1f);

                tvPatrolInfo.setText(util.build());

                ll_patrol.addView(view);
            }
        }
    }

    /**
     * Same row layout as the patrol list, but each row shows only the handled alarm count.
     */
    private void updateAlarmUsers(List<AnalysePatrol> data){
        ll_alarm.removeAllViews();
        if (data != null) {
            SpanUtil util = new SpanUtil();
            for (int i = 0; i < data.size(); i++) {
                View view = View.inflate(mLifeOwner.getContext(), R.layout.ismajor_view_analyse_agency_person_users, null);
                TextView tvUser = view.findViewById(R.id.tv_user);
                TextView tvPatrolInfo = view.findViewById(R.id.tv_patrol_info);

                AnalysePatrol patrol = data.get(i);
                tvUser.setText(patrol.getUserName() + "(" + patrol.getRoleName() + ")");
                util.reset();
                util.append(Integer.toString(patrol.getAlarmEventManageCount()), ResourceUtil.getColor(R.color.analyse_rectify), 1.1f);

                tvPatrolInfo.setText(util.build());

                ll_alarm.addView(view);
            }
        }
    }

    /**
     * Same row layout, showing the distributed count and the confirmed count as
     * "distributed/confirmed", for example "4/3".
     */
    private void updateManagerUsers(List<AnalysePatrol> data){
        ll_manager.removeAllViews();
        if (data != null) {
            SpanUtil util = new SpanUtil();
            for (int i = 0; i < data.size(); i++) {
                View view = View.inflate(mLifeOwner.getContext(), R.layout.ismajor_view_analyse_agency_person_users, null);
                TextView tvUser = view.findViewById(R.id.tv_user);
                TextView tvPatrolInfo = view.findViewById(R.id.tv_patrol_info);

                AnalysePatrol patrol = data.get(i);
                tvUser.setText(patrol.getUserName() + "(" + patrol.getRoleName() + ")");
                util.reset();
                util.append(Integer.toString(patrol.getTaskDistributeCount()), ResourceUtil.getColor(R.color.analyse_danger), 1.1f).append("/");
                util.append(Integer.toString(patrol.getTaskConfirmCount()), ResourceUtil.getColor(R.color.analyse_rectify), 1.1f);

                tvPatrolInfo.setText(util.build());

                ll_manager.addView(view);
            }
        }
    }

    /**
     * List adapter for the alarm page. Every call to onCreateViewHolder inflates a new system row
     * and wraps it in an AnalyseAlarmHolder.
     */
    public static class AnalyseAlarmAdapter extends BaseListAdapter<AnalyseAlarm>{

        protected AnalyseAlarmAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... defaultCellViewIds) {
            super(lifeOwner, loadDataListener, defaultCellViewIds);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            return new AnalyseAlarmHolder(View.inflate(context, R.layout.ismajor_view_analyse_agency_system, null));
        }
    }

    /**
     * Binds one system row: its name, alarm count and icon, plus the click that opens that
     * system's screen.
     */
    private static class AnalyseAlarmHolder extends BaseViewHolder<AnalyseAlarm>{

        private LazyImageView iv_system_icon;
        private TextView tv_system_name;
        private TextView tv_alarm_count;

        public AnalyseAlarmHolder(View rootView) {
            super(rootView);
        }

        /**
         * Looks up the row's child views once, so update only sets their contents.
         */
        @Override
        public void initView() {
            iv_system_icon = findViewById(R.id.iv_system_icon);
            tv_system_name = findViewById(R.id.tv_system_name);
            tv_alarm_count = findViewById(R.id.tv_alarm_count);
        }

        /**
         * The icon is set or cleared on every bind, so a reused row never keeps the previous
         * system's icon.
         */
        @Override
        protected void update(AnalyseAlarm data) {
            tv_system_name.setText(data.getSystemName());
            tv_alarm_count.setText(Integer.toString(data.getAlarmEventCount()));

            int systemDrawableId = getSystemDrawableId(data.getSystemId());
            if (systemDrawableId != 0){
                iv_system_icon.setImageResource(systemDrawableId);
            } else {
                iv_system_icon.setImageDrawable(null);
            }
        }

        /**
         * System ids 10 to 13 have icons; any other id returns 0, and update then clears the icon.
         */
        private int getSystemDrawableId(int systemId){
            switch (systemId){
                case 10:
                    return R.drawable.icon_system_fire;
                case 11:
                    return R.drawable.icon_system_water;
                case 12:
                    return R.drawable.icon_system_video;
                case 13:
                    return R.drawable.icon_system_electric;
            }

            return 0;
        }

        /**
         * System 13 opens the electric home screen with no extras. Every other id opens the alarm
         * list, passing the system id as the sort type and the system name as the bar title.
         */
        @Override
        public void onItemClick(AnalyseAlarm data) {
            if (data.getSystemId() == 13){
                BaseAty.startActivity(getContext(), ElectricHome2Aty.class);
            } else {
                BaseAty.startActivity(getContext(),
                        ListAnalyseAlarmAty.class,
                        new Intent()
                                .putExtra("INTENT_KEY_SORT_TYPE", data.getSystemId())
                                .putExtra("KEY_BAR_TITLE", data.getSystemName()));
            }
        }
    }
}
