/*
 * Shows two swipeable pages of pie charts for the current agency: page 0 charts how alarms were
 * handled, page 1 charts danger items. Each page is a CityPieViewHolder with two pie views, a date
 * bar and two presenters, and refresh(index) starts both presenters of one page. Loading is lazy:
 * the pager's first-appear reporting stays off until this element's own onFirstAppear, and after
 * that each page loads the first time it shows. An agency change rebuilds both pages' presenters
 * for the new agency id and clears the appeared flags so the pages load again. A date bar change
 * copies the range into both presenters of its page and reloads that page.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.BaseAgencyHomeElement;
import base.ixnomex.com.business.cusviews.PieStatisView;
import base.ixnomex.com.business.inspect.major.api.CityAnalyseAlarmPresenter;
import base.ixnomex.com.business.inspect.major.api.CityAnalyseInspectPresenter;
import base.ixnomex.com.business.inspect.major.model.AnalyseRegion;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.LifeManager;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.DateBar;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.cusviews.IDateBar;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAnalyseCity4 extends BaseAgencyHomeElement {

    /**
     * Pager holding one page per CityPieViewHolder; its first-appear callback is what drives
     * loading.
     */
    private GuideViewPager mGuideViewPager;
    /**
     * One holder per page, indexed like the pager pages, so refresh(index) and the first-appear
     * index pick the same holder.
     */
    private CityPieViewHolder[] mCityPieViewHolder;
    public HomeAnalyseCity4(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);

        mGuideViewPager = new GuideViewPager(lifeOwner.getContext());
        // Kept off until onFirstAppear, so building the pages here starts no presenter.
        mGuideViewPager.setFirstApperEnable(false);
        SimplePagerAdapter adapter = new SimplePagerAdapter();
        adapter.setTabTitles(Arrays.asList(ResourceUtil.getString(R.string.inspect_major_analyse_type_alarm),
                ResourceUtil.getString(R.string.inspect_major_analyse_danger_analyse)));


        // Two pages, matching the two tab titles above: index 0 for alarms, index 1 for dangers.
        mCityPieViewHolder = new CityPieViewHolder[2];
        for(int i = 0; i < mCityPieViewHolder.length; i++){
            mCityPieViewHolder[i] = new CityPieViewHolder(ResourceUtil.inflate(lifeOwner.getContext(), R.layout.ismajor_htab_analyse_city));
            mCityPieViewHolder[i].initView();

            // The page index given here is read back in update as mPosition to choose which
            // presenters the page gets; data is null because presenters fetch their own data.
            mCityPieViewHolder[i].setData(i, null);
            adapter.addView(mCityPieViewHolder[i].mRootView);
        }

        mGuideViewPager.setAdapter(adapter);
        setRootView(mGuideViewPager);

        // Only the first appearance of a page is handled; switching tabs afterwards does not
        // reload.
        mGuideViewPager.setOnViewChangeListener(new GuideViewPager.onViewChangeListener() {
            @Override
            public void onViewFirstAppear(int index) {
                // refresh starts both presenters of the page at this index.
                refresh(index);
            }

            @Override
            public void onTopGuideChanged(int oldIndex, int index) {

            }
        });
    }

    @Override
    protected void onFirstAppear(int index) {
        // Enables first-appear reporting now that this element is visible.
        mGuideViewPager.setFirstApperEnable(true);
        // Clearing the appeared flags lets the page currently shown count as appearing for the
        // first time and load.
        mGuideViewPager.resetApperedFlag(true);
    }

    /**
     * Requires update to have run for this holder, since both presenter fields are only set there.
     */
    private void refresh(int index){
        mCityPieViewHolder[index].presenter1.startTask();
        mCityPieViewHolder[index].presenter2.startTask();
    }

    @Override
    public void onAgencyChanged(Agency agency) {
        // Rebuilding through setData replaces each page's presenters with ones whose search id is
        // the new agency's id.
        super.onAgencyChanged(agency);

        for(int i = 0; i < mCityPieViewHolder.length; i++){
            mCityPieViewHolder[i].setData(i, null);
        }
        // The flag passed is whether the owner is currently resumed.
        mGuideViewPager.resetApperedFlag(mLifeOwner.getLifeManager().isInLife(LifeManager.LifeState.LIFE_RESUME));
    }

    /**
     * searchType 与 CityAnalyseAlarmPresenter 的查询类型一致
     */
    private void setPieData(PieStatisView pieStatisView, AnalyseRegion analyseRegion, int searchType){
        // Stays empty, and the list stays empty, for any searchType other than 2, 3 or 4.
        String title = "";

        List<ChartUtil.ChartValue> chartValues = new ArrayList<>();

        // Type 2 gives four alarm slices (real, fault, false, test); type 3 gives two danger
        // slices (internal, external); type 4 gives three (rectify, internal, external).
        switch (searchType){
            case 2:
                title = ResourceUtil.getString(R.string.inspect_major_city_alarm_deal);
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_alarm_real),
                        analyseRegion.alarmEventManageAlertCount, ResourceUtil.getColor(R.color.analyse_danger)));
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_alarm_fault),
                        analyseRegion.alarmEventManagefaultCount, ResourceUtil.getColor(R.color.analyse_agency_join)));
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_alarm_false),
                        analyseRegion.alarmEventManagefalseCount, ResourceUtil.getColor(R.color.analyse_rectify)));
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_alarm_test),
                        analyseRegion.alarmEventManageTestCount, ResourceUtil.getColor(R.color.analyse_patrol)));
                break;
            case 3:
                title = ResourceUtil.getString(R.string.inspect_major_city_danger_finish);
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_danger_internal),
                        analyseRegion.alarmInnerDealCount, ResourceUtil.getColor(R.color.analyse_rectify)));
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_danger_external),
                        analyseRegion.alarmOuterDealCount, ResourceUtil.getColor(R.color.analyse_agency_join)));
                break;
            case 4:
                title = ResourceUtil.getString(R.string.inspect_major_city_danger_finish);
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_danger_rectify),
                        analyseRegion.itemCorrectCount, ResourceUtil.getColor(R.color.analyse_patrol)));
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_danger_internal),
                        analyseRegion.itemInnerDealCount, ResourceUtil.getColor(R.color.analyse_rectify)));
                chartValues.add(new ChartUtil.ChartValue(ResourceUtil.getString(R.string.inspect_major_city_danger_external),
                        analyseRegion.itemOuterDealCount, ResourceUtil.getColor(R.color.analyse_agency_join)));
                break;
        }

        pieStatisView.setData(chartValues, title, ResourceUtil.getColor(R.color.text_content_light));
    }

    /**
     * Builds one slice per region for the list returned by CityAnalyseInspectPresenter; a null
     * list, as may arrive on a failed load, yields an empty chart.
     */
    private void setPieData(PieStatisView pieStatisView, List<AnalyseRegion> regions){
        // Four colors reused in turn across the regions.
        int[] colors = new int[4];
        colors[0] = ResourceUtil.getColor(R.color.analyse_patrol);
        colors[1] = ResourceUtil.getColor(R.color.analyse_danger);
        colors[2] = ResourceUtil.getColor(R.color.analyse_rectify);
        colors[3] = ResourceUtil.getColor(R.color.analyse_agency_join);

        List<ChartUtil.ChartValue> chartValues = new ArrayList<>();
        if(regions != null){
            AnalyseRegion region;
            for(int i = 0, s = regions.size(); i < s; i++){
                region = regions.get(i);
                // Colors repeat every four regions: region index 5 takes colors[5 % 4], the same
                // color as index 1.
                chartValues.add(new ChartUtil.ChartValue(region.name, region.count, colors[i % 4]));
            }
        }

        pieStatisView.setData(chartValues, ResourceUtil.getString(R.string.inspect_major_item_danger_fillin), ResourceUtil.getColor(R.color.text_content_light));
    }

    /**
     * One pager page: two pie views fed by two presenters, with a date bar whose range applies to
     * both.
     */
    private class CityPieViewHolder extends BaseViewHolder implements IDateBar.OnDateChangeListener {

        private PieStatisView pieStatisView1;
        private PieStatisView pieStatisView2;

        private DateBar dateBar;

        /**
         * presenter1 also supplies the date bar's starting range; both are replaced every time
         * update runs.
         */
        private BaseCondPresenter presenter1;
        private BaseCondPresenter presenter2;

        public CityPieViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            pieStatisView1 = (PieStatisView) findViewById(R.id.pie_statis_view1);
            pieStatisView2 = (PieStatisView) findViewById(R.id.pie_statis_view2);

            dateBar = (DateBar) findViewById(R.id.date_bar);
            dateBar.setOnDateChangeListener(this);

        }

        /**
         * Called again after each agency change, so presenters are created fresh and take the
         * agency id current at that moment.
         */
        @Override
        protected void update(Object data) {
            if(mPosition == 0){
                CityAnalyseAlarmPresenter presenter = new CityAnalyseAlarmPresenter(mLifeOwner, mOnLoadDataListener);
                presenter.setSearchId(getCurrent().getAgencyId());
                // Search type 2 matches case 2 of setPieData, drawn in the first pie view.
                presenter.setSearchType(2);
                presenter.setDateType(3);
                presenter.setGetDataListener(new OnGetDataSuccessListener<AnalyseRegion>() {
                    @Override
                    public void onSuccess(String msg, AnalyseRegion analyse) {
                        setPieData(pieStatisView1, analyse, 2);
                    }
                });

                // The second presenter on this page uses search type 3, drawn in the second pie
                // view.
                presenter1 = presenter;

                presenter = new CityAnalyseAlarmPresenter(mLifeOwner, mOnLoadDataListener);
                presenter.setSearchId(getCurrent().getAgencyId());
                presenter.setSearchType(3);
                presenter.setDateType(3);
                presenter.setGetDataListener(new OnGetDataSuccessListener<AnalyseRegion>() {
                    @Override
                    public void onSuccess(String msg, AnalyseRegion analyse) {
                        setPieData(pieStatisView2, analyse, 3);
                    }
                });

                presenter2 = presenter;
            }else{
                // Page 1 is crossed over: presenter1 (alarm presenter, type 4) fills the second
                // pie view, while presenter2 (inspect presenter) fills the first.
                CityAnalyseAlarmPresenter presenter = new CityAnalyseAlarmPresenter(mLifeOwner, mOnLoadDataListener);
                presenter.setSearchId(getCurrent().getAgencyId());
                presenter.setSearchType(4);
                presenter.setDateType(3);
                presenter.setGetDataListener(new OnGetDataSuccessListener<AnalyseRegion>() {
                    @Override
                    public void onSuccess(String msg, AnalyseRegion analyse) {
                        setPieData(pieStatisView2, analyse, 4);
                    }
                });

                presenter1 = presenter;

                // This presenter reports through a complete listener, which also gets an error
                // code; the list is passed on unchecked, and the null case is handled in
                // setPieData.
                CityAnalyseInspectPresenter presenter0 = new CityAnalyseInspectPresenter(mLifeOwner, mOnLoadDataListener);
                presenter0.setSearchId(getCurrent().getAgencyId());
                presenter0.setSearchType(1);
                presenter0.setDateType(3);
                presenter0.setGetDateCompleteListener(new OnGetDataCompleteListener<List<AnalyseRegion>>() {
                    @Override
                    public void onComplete(String msg, int errcode, List<AnalyseRegion> analyse) {
                        setPieData(pieStatisView1, analyse);
                    }
                });

                presenter2 = presenter0;
            }

            // The date bar starts from presenter1's range; both presenters on this page were given
            // date type 3.
            dateBar.setResetable(false);
            dateBar.setStartDate(presenter1.getStartDate());
            dateBar.setEndDate(presenter1.getEndDate());
        }

        @Override
        public void onDateChanged(IDateBar dateBar, String startDate, String endDate) {
            // Either side empty means no full range yet, so the presenters keep their old dates
            // and nothing reloads.
            if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){
                return;
            }

            presenter1.setStartDate(startDate);
            presenter1.setEndDate(endDate);

            presenter2.setStartDate(startDate);
            presenter2.setEndDate(endDate);

            // Reloads only this page, whose position matches its index in mCityPieViewHolder.
            refresh(mPosition);
        }
    }
}
