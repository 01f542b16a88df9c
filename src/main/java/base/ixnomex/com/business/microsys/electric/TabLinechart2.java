/*
 * Three fixed tabs, each pairing a LineChartHolder2 with its own CostComparePresenter. All of them
 * are set up front with the unit id, a date type and a date format. A presenter's task starts only
 * when its page first appears. Its result goes to the holder at the same index, captured through a
 * final copy of the loop index.
 */
package base.ixnomex.com.business.microsys.electric;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.microsys.electric.api.CostComparePresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Arrays;

public class TabLinechart2 extends BaseTabAty.HomeElementBase {

    private LineChartHolder2[] mHolders;
    private CostComparePresenter[] mPresenters;
    private GuideViewPager mGuideViewPager;

    public TabLinechart2(ILifeOwner lifeOwner, OnLoadDataListener listener, final long unitId) {
        super(lifeOwner, listener);
        mGuideViewPager = new GuideViewPager(lifeOwner.getContext());
        mGuideViewPager.setOnViewChangeListener(new GuideViewPager.onViewChangeListener() {
            @Override
            public void onTopGuideChanged(int indexBefore, int indexNow) {

            }

            @Override
            public void onViewFirstAppear(int position) {
                // Loading is lazy: no request is sent for a tab until it is first shown.
                mPresenters[position].startTask();
            }
        });

        // dayType, tabTitles and dateTypeFormat line up by index: tab 0 uses type 1 with "HH:mm",
        // tab 1 uses type 2, and tab 2 uses type 4, both with an empty format. The array sizes
        // come from tabTitles.length, so adding a tab needs an entry in all three arrays.
        int[] dayType = new int[]{1, 2, 4};
        String[] tabTitles = new String[]{
                ResourceUtil.getString(R.string.electric_energy1),
                ResourceUtil.getString(R.string.electric_energy2),
                ResourceUtil.getString(R.string.electric_energy3)
        };
        String[] dateTypeFormat = new String[]{"HH:mm", "", ""};

        mPresenters = new CostComparePresenter[tabTitles.length];
        mHolders = new LineChartHolder2[mPresenters.length];

        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter();
        pagerAdapter.setTabTitles(Arrays.asList(tabTitles));
        for (int i = 0; i < mHolders.length; i++) {
            mHolders[i] = new LineChartHolder2(mLifeOwner.getContext());
            // The context constructor only inflates the layout, so the views are bound here before
            // the page is added.
            mHolders[i].initView();
            pagerAdapter.addView(mHolders[i].mRootView);

            mPresenters[i] = new CostComparePresenter(mLifeOwner, listener);
            mPresenters[i].setUnitId(unitId);
            mPresenters[i].setDateType(dayType[i]);
            mPresenters[i].setDateTypeFormat(dateTypeFormat[i]);
            // The anonymous listener needs an effectively final value, and i keeps changing, so
            // each listener gets its own copy of the index.
            final int position = i;
            mPresenters[i].setGetDataListener(new OnGetDataSuccessListener<ElecChartDataPro>() {
                @Override
                public void onSuccess(String msg, ElecChartDataPro data) {
                    mHolders[position].setData(position, data);
                }
            });
        }
        // The adapter is attached only after every page and title has been added.
        mGuideViewPager.setAdapter(pagerAdapter);
        setRootView(mGuideViewPager);
    }
}
