/*
 * Shows the electric safety report as a swipeable pager with week, month and year pages. Each page
 * is a ReportChartHolder whose presenter is given a date type, and its data is requested only when
 * the pager reports that page's first appearance, through onViewFirstAppear.
 */
package base.ixnomex.com.business.microsys.electric;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ElectricReportAty extends BaseAty{

    private GuideViewPager mGuideViewPager;
    private List<ReportChartHolder> mChartHolderList;

    @Override
    protected String preferTitle() {
        return getString(R.string.electric_safe_report);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        mChartHolderList = new ArrayList<>();
        ReportChartHolder holder1 = new ReportChartHolder(this, this);
        holder1.getPresenter().setDateType(2); //周
        mChartHolderList.add(holder1);
        ReportChartHolder holder2 = new ReportChartHolder(this, this);
        holder2.getPresenter().setDateType(3); //月
        mChartHolderList.add(holder2);
        ReportChartHolder holder3 = new ReportChartHolder(this, this);
        holder3.getPresenter().setDateType(4); //年
        mChartHolderList.add(holder3);

        // Titles are added in the same order as the holders, so page position, title and holder
        // index line up.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(ResourceUtil.getString(R.string.electric_report_week));
        tabTitles.add(ResourceUtil.getString(R.string.electric_report_month));
        tabTitles.add(ResourceUtil.getString(R.string.electric_report_year));
        SimplePagerAdapter adapter = new SimplePagerAdapter();
        adapter.setTabTitles(tabTitles);
        for(ReportChartHolder h : mChartHolderList){
            adapter.addView(h.mRootView);
        }
        mGuideViewPager = new GuideViewPager(this);
        mGuideViewPager.setOnViewChangeListener(mChangeListener);
        setContentView(mGuideViewPager);
        mGuideViewPager.setAdapter(adapter);
    }

    private GuideViewPager.onViewChangeListener mChangeListener = new GuideViewPager.onViewChangeListener() {
        @Override
        public void onViewFirstAppear(int pos) {
            // pos indexes mChartHolderList directly; the list is filled in onCreate before the
            // pager or its adapter exists.
            ReportChartHolder chartHolder = mChartHolderList.get(pos);
            chartHolder.getPresenter().startTask();
        }
        @Override
        public void onTopGuideChanged(int position, int offset) {
        }
    };

}
