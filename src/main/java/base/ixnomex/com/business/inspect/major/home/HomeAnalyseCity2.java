/*
 * Builds a two-page swipeable view for the current agency. Page 0 is a horizontal bar chart of
 * per-agency alert and meeting counts, and page 1 is a list filled by a list presenter. Nothing
 * loads at construction. onFirstAppear turns on the pager's first-appear tracking, and its
 * onViewFirstAppear callback calls refresh with the page index, so each page loads when first
 * shown. Chart results go through setBarChartData into AnalyseDutyHolder, which redraws from
 * whichever toggles are selected. onAgencyChanged points both data sources at the new agency id
 * and resets the pager's appeared flags.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.BaseAgencyHomeElement;
import base.ixnomex.com.business.inspect.major.adapter.CityDutyAdapter;
import base.ixnomex.com.business.inspect.major.api.CityAnalysePresenter;
import base.ixnomex.com.business.inspect.major.api.ListSuperviseDutyPresenter;
import base.ixnomex.com.business.inspect.major.model.CityDuty;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.LifeManager;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 检查督管情况（部门）
 */

public class HomeAnalyseCity2 extends BaseAgencyHomeElement {

    /**
     * Hosts both pages; its first-appear callbacks, not this constructor, start every load.
     */
    private GuideViewPager mGuideViewPager;

    private AnalyseDutyHolder mAnalyseHolder;
    private CityAnalysePresenter mCityAnalysePresenter;

    private CityDutyAdapter mCityDutyAdapter;

    public HomeAnalyseCity2(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
        Activity context = owner.getContext();

        mGuideViewPager = new GuideViewPager(context);
        // Kept off so building the element triggers no load; onFirstAppear switches it on.
        mGuideViewPager.setFirstApperEnable(false);
        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter();
        // Titles must follow the addView order below (chart first, list second), because refresh
        // treats position 0 as the chart and any other position as the list.
        pagerAdapter.setTabTitles(Arrays.asList(ResourceUtil.getString(R.string.inspect_major_city_analyse)
                , ResourceUtil.getString(R.string.inspect_major_city_supervise_duty)));

        // initView must run before any data arrives, since update and onError use the chart and
        // toggle fields it sets.
        mAnalyseHolder = new AnalyseDutyHolder(ResourceUtil.inflate(context, R.layout.ismajor_view_analyse_duty_city));
        mAnalyseHolder.initView();
        pagerAdapter.addView(mAnalyseHolder.mRootView);

        // Feeds the chart page; its search id tracks the current agency and is updated again in
        // onAgencyChanged.
        mCityAnalysePresenter = new CityAnalysePresenter(owner, listener);
        mCityAnalysePresenter.setSearchId(getCurrent().getAgencyId());
        mCityAnalysePresenter.setSearchType(6);
        mCityAnalysePresenter.setDateType(3);
        mCityAnalysePresenter.setGetDataListener(new OnGetDataSuccessListener<List<CityDuty>>() {
            @Override
            public void onSuccess(String msg, List<CityDuty> data) {
                setBarChartData(data);
            }

            @Override
            public boolean onFailed(String msg, int code, List<CityDuty> data) {
                // Shows the failure message in the empty chart and drops cached data, so later
                // toggle clicks have nothing to redraw.
                mAnalyseHolder.onError(msg);
                return super.onFailed(msg, code, data);
            }
        });

        SliceListStyle listStyle = new SliceListStyle();
        LinearLayout rootView = listStyle.getListViewWrapLayout(context);
        pagerAdapter.addView(rootView);

        // Feeds the list page with searching turned off; onAgencyChanged replaces it with a new
        // presenter.
        ListSuperviseDutyPresenter presenter = new ListSuperviseDutyPresenter(owner, listener);
        presenter.setEnableSearch(false);
        presenter.setSearchId(getCurrent().getAgencyId());
        mCityDutyAdapter = new CityDutyAdapter(owner, listener);
        mCityDutyAdapter.setListPresenter(presenter);
        // Binds the adapter into the wrapper layout added as page 1.
        BaseListAty.prepareListView(listStyle.bindAdapterActions(rootView, mCityDutyAdapter), mCityDutyAdapter);

        mGuideViewPager.setAdapter(pagerAdapter);
        setRootView(mGuideViewPager);

        mGuideViewPager.setOnViewChangeListener(new GuideViewPager.onViewChangeListener() {
            @Override
            public void onViewFirstAppear(int pos) {
                // Each page loads on its own first appearance, so the list is only fetched once
                // the user reaches it.
                refresh(pos);
            }

            @Override
            public void onTopGuideChanged(int oldPosition, int newPosition) {
            }
        });
    }

    @Override
    protected void onFirstAppear(int currentPos) {
        //开始刷新
        mGuideViewPager.setFirstApperEnable(true);
        // Passing true here means onViewFirstAppear should fire again for the page now shown,
        // which starts its load.
        mGuideViewPager.resetApperedFlag(true);
    }

    /**
     * Position 0 runs the chart task; any other position refreshes the list adapter.
     */
    private void refresh(int pos) {
        if (pos == 0) {
            mCityAnalysePresenter.startTask();
        } else {
            mCityDutyAdapter.refresh();
        }
    }

    @Override
    public void onAgencyChanged(Agency agency) {
        super.onAgencyChanged(agency);
        mCityAnalysePresenter.setSearchId(getCurrent().getAgencyId());

        // A fresh presenter bound to the new agency id replaces the adapter's old one instead of
        // editing the old one's search id.
        ListSuperviseDutyPresenter presenter = new ListSuperviseDutyPresenter(mLifeOwner, mOnLoadDataListener);
        presenter.setEnableSearch(false);
        presenter.setSearchId(getCurrent().getAgencyId());
        mCityDutyAdapter.setListPresenter(presenter);

        // Clears the appeared flags so each page reloads for the new agency when next shown; the
        // argument is whether the owner is currently resumed.
        mGuideViewPager.resetApperedFlag(mLifeOwner.getLifeManager().isInLife(LifeManager.LifeState.LIFE_RESUME));
    }

    /**
     * The holder stores the list as mData, which update, getDataSet and onClick all read.
     */
    private void setBarChartData(List<CityDuty> data) {
        mAnalyseHolder.setData(0, data);
    }

    /**
     * Description: 监督责任分析 (CityDuty)
     */
    private class AnalyseDutyHolder extends BaseViewHolder<List<CityDuty>> implements View.OnClickListener {

        private TextView tv_remind; //提醒告诫
        private TextView tv_talk;   //廉政约谈

        /**
         * Drawn from one series per selected toggle.
         */
        private HorizontalBarChart bar_chart;

        public AnalyseDutyHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_remind = (TextView) findViewById(R.id.tv_remind);
            tv_talk = (TextView) findViewById(R.id.tv_talk);

            bar_chart = (HorizontalBarChart) findViewById(R.id.bar_chart);
            // Chart styling is applied once here, before any data is set.
            ChartUtil.initChart(bar_chart);

            tv_remind.setOnClickListener(this);
            tv_talk.setOnClickListener(this);

            //设置初始状态
            tv_remind.setSelected(true);
            // Both toggles start selected, so the first draw shows both series.
            tv_talk.setSelected(true);

            upDateTextColor();
        }

        @Override
        protected void update(List<CityDuty> cityDuties) {
            // Example: with only tv_talk selected, datas holds one series of meeting counts and
            // addBarChartData gets a count of 1. With both selected, there are two series in the
            // order alert then meeting, and the count is 2.
            List<List<ChartUtil.ChartValue>> datas = new ArrayList<>();
            TextView[] enabledTvs = new TextView[] { tv_remind, tv_talk };
            for (TextView tv : enabledTvs) {
                if (tv.isSelected()) {
                    datas.add(getDataSet(tv));
                }
            }
            // With no toggle selected, the chart is cleared and left empty.
            bar_chart.clear();
            if (!datas.isEmpty()) {
                ChartUtil.setBarChart(bar_chart, "", null, null, false);
                for (List<ChartUtil.ChartValue> list : datas) {
                    ChartUtil.addBarChartData(bar_chart, list, datas.size(), "");
                }
            }
        }

        /**
         * mData is set to null so onClick skips redrawing after a failure.
         */
        public void onError(String msg) {
            bar_chart.clear();
            bar_chart.setNoDataText(msg);
            mData = null;
        }

        @Override
        public void onClick(View v) {
            // Flips the clicked toggle, then recolors before redrawing, because getDataSet takes
            // each series colour from the toggle's current text colour.
            v.setSelected(!v.isSelected());
            upDateTextColor();
            if (mData != null) {
                update(mData);
            }
        }

        private void upDateTextColor() {
            ResourceUtil.setTextColor(tv_remind, tv_remind.isSelected() ? R.color.line_color1 : R.color.disable_gray);
            ResourceUtil.setTextColor(tv_talk, tv_talk.isSelected() ? R.color.line_color2 : R.color.disable_gray);
        }


        /**
         * Creates one bar per CityDuty in mData order, labelled with agencyName and coloured with
         * the toggle's text colour; that colour is only right after upDateTextColor has run.
         */
        private List<ChartUtil.ChartValue> getDataSet(TextView tv) {
            List<ChartUtil.ChartValue> values = new ArrayList<>();
            for (CityDuty duty : mData) {
                values.add(new ChartUtil.ChartValue(duty.agencyName, getValueForCityDuty(tv, duty), tv.getCurrentTextColor()));
            }
            return values;
        }

        /**
         * Picks the count by comparing view identity; any other view yields 0.
         */
        private float getValueForCityDuty(TextView tv, CityDuty duty) {
            if (tv == tv_remind) {
                return duty.agencySuperviseAlertCount;
            } else if (tv == tv_talk) {
                return duty.agencySuperviseMeetCount;
            } else {
                return 0;
            }
        }
    }
}
