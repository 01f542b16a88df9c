/*
 * Builds a two-page supervisor statistics tab inside one pull-to-refresh layout. The left page
 * shows agency, building, person and device totals plus per-role user counts from two statistics
 * presenters searched by the session's agency id. The right page shows a joined-versus-unjoined
 * agency pie from a third presenter searched by the session's user id, above a score ranking list
 * whose header flips the sort order. A refresh, from a pull or from the first appearance, starts
 * all three presenters and reloads the ranking; each presenter's success callback updates only its
 * own views.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.ScoreRankAdapter;
import base.ixnomex.com.business.inspect.major.api.AgencyStatInfoPresenter;
import base.ixnomex.com.business.inspect.major.api.ListAgencyScorePresenter;
import base.ixnomex.com.business.inspect.major.model.AnalyseSuper;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.cusviews.RefreshLayout;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.MotionUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class HomeAnalyseSupervisor extends BaseTabAty.HomeElementBase implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Must exist before initLeftView and initRightView run, since both hand it to presenters and
     * the right page registers the touch interceptor on it.
     */
    private RefreshLayout mRefreshLayout;
    /**
     * The three presenters differ only in search id and search type (2 and 3 with the agency id, 4
     * with the user id) and in the update method their callback calls.
     */
    private AgencyStatInfoPresenter mStatPresenter1;
    private AgencyStatInfoPresenter mStatPresenter2;
    private AgencyStatInfoPresenter mStatPresenter3;
    private ScoreRankAdapter mScoreAdapter;

    private TextView tv_agency_count, tv_building_count, tv_person_count, tv_device_count;
    private TextView tv_supervisor_count, tv_responsible_count, tv_manager_count, tv_inspector_count, tv_monitor_count;
    private PieChart pchart_agency;
    private TextView tv_unjoin, tv_isjoin;

    private ListViewExt com_listview;

    public HomeAnalyseSupervisor(final ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);

        mRefreshLayout = new RefreshLayout(iLifeOwner.getContext());
        mRefreshLayout.setOnRefreshListener(this);
        setRootView(mRefreshLayout);

        // Pages are added left then right, and the titles below are added in the same order so
        // each title matches its page.
        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter();
        pagerAdapter.addView(initLeftView(iLifeOwner, onLoadDataListener));
        pagerAdapter.addView(initRightView(iLifeOwner, onLoadDataListener));

        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(ResourceUtil.getString(R.string.inspect_major_analyse_super_join_agency));
        tabTitles.add(ResourceUtil.getString(R.string.inspect_major_analyse_super_monitor_agency));
        pagerAdapter.setTabTitles(tabTitles);

        GuideViewPager pager = new GuideViewPager(iLifeOwner.getContext());
        pager.setAdapter(pagerAdapter);

        // The pager is added only after both pages and their presenters exist, so every field is
        // set before any refresh can run.
        mRefreshLayout.addView(pager);
    }

    /**
     * Inflates page one without a parent, fills the nine count fields and creates presenters 1 and
     * 2, whose callbacks write into those fields.
     */
    private View initLeftView(final ILifeOwner iLifeOwner, OnLoadDataListener dataListener) {
        View layout = View.inflate(iLifeOwner.getContext(), R.layout.ismajor_htab_analyse_supervisor1, null);

        tv_agency_count = layout.findViewById(R.id.tv_agency_count);
        tv_building_count = layout.findViewById(R.id.tv_building_count);
        tv_person_count = layout.findViewById(R.id.tv_person_count);
        tv_device_count = layout.findViewById(R.id.tv_device_count);
        tv_supervisor_count = layout.findViewById(R.id.tv_supervisor_count);
        tv_responsible_count = layout.findViewById(R.id.tv_responsible_count);
        tv_manager_count = layout.findViewById(R.id.tv_manager_count);
        tv_inspector_count = layout.findViewById(R.id.tv_inspector_count);
        tv_monitor_count = layout.findViewById(R.id.tv_monitor_count);

        // Relies on the constructor having created mRefreshLayout before calling this method.
        mStatPresenter1 = new AgencyStatInfoPresenter(iLifeOwner, mRefreshLayout);
        mStatPresenter1.setSearchId(SessionProxy.getAgencyId());
        // Search type 2 with the agency id; its result goes to updateCounts.
        mStatPresenter1.setSearchType(2);
        mStatPresenter1.setGetDataListener(new OnGetDataSuccessListener<AnalyseSuper>() {
            @Override
            public void onSuccess(String desc, AnalyseSuper data) {
                updateCounts(data);
            }
        });

        mStatPresenter2 = new AgencyStatInfoPresenter(iLifeOwner, mRefreshLayout);
        mStatPresenter2.setSearchId(SessionProxy.getAgencyId());
        // Same agency id with search type 3; its result goes to updatePersons.
        mStatPresenter2.setSearchType(3);
        mStatPresenter2.setGetDataListener(new OnGetDataSuccessListener<AnalyseSuper>() {
            @Override
            public void onSuccess(String desc, AnalyseSuper data) {
                updatePersons(data);
            }
        });

        return layout;
    }

    /**
     * Inflates page two, fills the pie and list fields, creates presenter 3 and the ranking
     * adapter, and adds the sort header to the list.
     */
    private View initRightView(final ILifeOwner iLifeOwner, OnLoadDataListener dataListener) {
        View layout = View.inflate(iLifeOwner.getContext(), R.layout.ismajor_htab_analyse_supervisor2, null);

        pchart_agency = layout.findViewById(R.id.pchart_agency);
        com_listview = layout.findViewById(R.id.com_listview);
        tv_unjoin = layout.findViewById(R.id.tv_unjoin);
        tv_isjoin = layout.findViewById(R.id.tv_isjoin);

        com_listview.setBackgroundResource(R.drawable.bg_item_corner);
        com_listview.setDividerHeight(0);
        // Let the list handle touches inside its bounds instead of the refresh layout
        mRefreshLayout.setOnInterceptTouchEventListener(new RefreshLayout.InterceptTouchEventListener() {
            @Override
            public int onInterceptTouchEvent(MotionEvent event) {
                // Tests the touch against the right page's list whatever page is showing, since
                // this single interceptor is the only one set on the shared refresh layout.
                if (MotionUtil.inRangeOfView(com_listview, event)) {
                    return 2;
                } else {
                    return 0;
                }
            }
        });
        mStatPresenter3 = new AgencyStatInfoPresenter(iLifeOwner, mRefreshLayout);
        // Unlike presenters 1 and 2, this one searches by the session's user id.
        mStatPresenter3.setSearchId(SessionProxy.getUserId());
        mStatPresenter3.setSearchType(4);
        mStatPresenter3.setGetDataListener(new OnGetDataSuccessListener<AnalyseSuper>() {
            @Override
            public void onSuccess(String desc, AnalyseSuper data) {
                updateAgencyPie(data);
            }
        });

        // The ranking adapter and its presenter get the host's OnLoadDataListener, while the
        // statistics presenters get mRefreshLayout.
        mScoreAdapter = new ScoreRankAdapter(iLifeOwner, dataListener);

        final ListAgencyScorePresenter listAgencyScorePresenter = new ListAgencyScorePresenter(iLifeOwner, dataListener);
        listAgencyScorePresenter.setSearchType(2);
        listAgencyScorePresenter.setSearchId(SessionProxy.getUserId());
        // The ranking starts with setAsce(false); each header tap flips it with reverseOrder.
        listAgencyScorePresenter.setAsce(false);
        mScoreAdapter.setListPresenter(listAgencyScorePresenter);

        View view = View.inflate(iLifeOwner.getContext(), R.layout.ismajor_item_analyse_agency_score_head, null);
        TextView tv_sort = view.findViewById(R.id.tv_sort);
        tv_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is flipped before refresh so the reload uses the new order.
                listAgencyScorePresenter.reverseOrder();
                listAgencyScorePresenter.refresh();
            }
        });

        com_listview.setAdapter(mScoreAdapter);
        com_listview.addHeaderView(view);

        return layout;
    }

    @Override
    protected void onFirstAppear(int appearIndex) {
        super.onFirstAppear(appearIndex);

        // The first load waits for the tab's first appearance.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the spinner while paused; onResume here does not restore it.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRefresh() {
        // All four loads start together and finish in any order; each callback fills only its own
        // views.
        mStatPresenter1.startTask();
        mStatPresenter2.startTask();
        mStatPresenter3.startTask();
        mScoreAdapter.refresh();
    }

    /**
     * Each count is written as plain decimal text with no extra styling.
     */
    private void updateCounts(AnalyseSuper analyseSuper) {
        tv_agency_count.setText(Integer.toString(analyseSuper.getAgencyCount()));
        tv_building_count.setText(Integer.toString(analyseSuper.getBuildingCount()));
        tv_person_count.setText(Integer.toString(analyseSuper.getUserCount()));
        tv_device_count.setText(Integer.toString(analyseSuper.getDeviceCount()));
    }

    private void updatePersons(AnalyseSuper analyseSuper) {
        tv_supervisor_count.setText(Integer.toString(analyseSuper.getSuperviseUserCount()));
        tv_responsible_count.setText(Integer.toString(analyseSuper.getResponsibleUserCount()));
        tv_manager_count.setText(Integer.toString(analyseSuper.getPointManageUserCount()));
        tv_inspector_count.setText(Integer.toString(analyseSuper.getSelfCheckUserCount()));
        tv_monitor_count.setText(Integer.toString(analyseSuper.getAlarmManageUserCount()));
    }

    /**
     * The unjoined slice is monitored agencies minus online ones, clamped at zero. With 12
     * monitored and 9 online the red slice is 3 and the green slice 9; with 12 monitored and 15
     * online the red slice is 0. The centre shows getAgencyOnlinePer as received.
     */
    private void updateAgencyPie(AnalyseSuper analyseSuper) {
        SpanUtil spanUtil = new SpanUtil();

        // The centre percentage is black rather than a colour from resources.
        spanUtil.append(analyseSuper.getAgencyOnlinePer() + "%\n", Color.BLACK, 1.5f);
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_analyse_super_join_rate));

        List<ChartUtil.ChartValue> chartValueList = new ArrayList<>();
        chartValueList.add(new ChartUtil.ChartValue("", Math.max(0, analyseSuper.getAgencyMonitorCount() - analyseSuper.getAgencyOnlineCount()), ResourceUtil.getColor(R.color.analyse_danger)));
        chartValueList.add(new ChartUtil.ChartValue("", analyseSuper.getAgencyOnlineCount(), ResourceUtil.getColor(R.color.analyse_rectify)));
        ChartUtil.setPieChart(pchart_agency, chartValueList, spanUtil.build(), false);

        spanUtil.reset();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_analyse_super_unjoin));
        // Works out the same clamped difference again so this label always matches the red slice.
        spanUtil.append(" " + Math.max(0, analyseSuper.getAgencyMonitorCount() - analyseSuper.getAgencyOnlineCount()), ResourceUtil.getColor(R.color.analyse_danger), 1.1f);
        tv_unjoin.setText(spanUtil.build());

        spanUtil.reset();
        spanUtil.append(ResourceUtil.getString(R.string.inspect_major_analyse_super_isjoin));
        spanUtil.append(" " + analyseSuper.getAgencyOnlineCount(), ResourceUtil.getColor(R.color.analyse_rectify), 1.1f);
        tv_isjoin.setText(spanUtil.build());

    }

}
