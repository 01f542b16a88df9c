/*
 * Shows one pager page per ElecChartDataPro for a unit. The constructor builds a GuideViewPager
 * and starts a ListLineDataPresenter with date type 1. On success, setData creates a
 * LineChartHolder for each item and uses its map name as the tab title. A holder is filled only
 * the first time its page appears, from the list saved by setData.
 */
package base.ixnomex.com.business.microsys.electric;

import base.ixnomex.com.business.microsys.electric.api.ListLineDataPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.List;

public class TabLinechart1 extends BaseTabAty.HomeElementBase {

    private GuideViewPager mGuideViewPager;
    /**
     * Both mHolders and mDataList stay null until the first successful load. They are
     * index-aligned with the pages.
     */
    private LineChartHolder[] mHolders;
    private List<ElecChartDataPro> mDataList;

    public TabLinechart1(ILifeOwner lifeOwner, OnLoadDataListener listener, final long unitId) {
        super(lifeOwner, listener);
        mGuideViewPager = new GuideViewPager(lifeOwner.getContext());
        mGuideViewPager.setOnViewChangeListener(new GuideViewPager.onViewChangeListener() {
            @Override
            public void onTopGuideChanged(int indexBefore, int indexNow) {

            }

            @Override
            public void onViewFirstAppear(int position) {
                // Binding is deferred to the first appearance of the page, so charts for unseen
                // tabs are never built. It relies on setData having already run.
                mHolders[position].setData(position, mDataList.get(position));
            }
        });

        ListLineDataPresenter presenter = new ListLineDataPresenter(lifeOwner, listener);
        presenter.setDateType(1);
        presenter.setUnitId(unitId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<List<ElecChartDataPro>>() {
            @Override
            public void onSuccess(String msg, List<ElecChartDataPro> proList) {
                setData(proList);
            }
        }).startTask();
        setRootView(mGuideViewPager);
    }

    private void setData(List<ElecChartDataPro> dataList) {
        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter();
        List<String> tabTitles = new ArrayList<>();
        mHolders = new LineChartHolder[dataList.size()];
        mDataList = dataList;
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            ElecChartDataPro pro = dataList.get(i);
            mHolders[i] = new LineChartHolder(mLifeOwner.getContext());
            // The context constructor only inflates the layout, so initView is called here
            // explicitly.
            mHolders[i].initView();
            tabTitles.add(pro.getMapName());
            // Page order, tab title order and list order are all the same, which keeps a position
            // valid for mHolders and mDataList.
            pagerAdapter.addView(mHolders[i].mRootView);
        }

        pagerAdapter.setTabTitles(tabTitles);
        mGuideViewPager.setAdapter(pagerAdapter);
    }
}
