/*
 * Builds a pager of three line-chart pages for one unit, pairing each LineChartHolder2 view with
 * its own EnergyLostPresenter at the same array index. A presenter's request starts only when its
 * page first appears, and its converted result is drawn into the holder at that index, so a page
 * never shown causes no request. All three presenters share the unitId and load listener but
 * differ in dateType and time format.
 */
package base.ixnomex.com.business.microsys.electric;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.microsys.electric.api.EnergyLostPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Arrays;

/**
 * Control: 折线图
 */
public class TabLinechart3 extends BaseTabAty.HomeElementBase {
    private GuideViewPager mGuideViewPager;
    private EnergyLostPresenter[] mPresenters;
    private LineChartHolder2[] mHolders;

    public TabLinechart3(ILifeOwner lifeOwner, OnLoadDataListener l, long unitId) {
        super(lifeOwner, l);
        this.mGuideViewPager = new GuideViewPager(lifeOwner.getContext());
        final GuideViewPager.onViewChangeListener viewChangeListener = new GuideViewPager.onViewChangeListener() {
            @Override
            public void onTopGuideChanged(int position, int positionOffsetPixels) {
            }

            @Override
            public void onViewFirstAppear(int position) {
                // Position indexes the presenter array directly, so page order in the adapter must
                // match the order in which presenters are created in the loop below.
                mPresenters[position].startTask();
            }
        };
        this.mGuideViewPager.setOnViewChangeListener(viewChangeListener);
        // Per-page settings read by index: tab 0 gets dateType 1 with format "HH:mm", tab 1 gets 2
        // and tab 2 gets 4, each with an empty format. pres and dateType must be at least as long
        // as titles, or the loop runs past their ends.
        int[] pres = new int[]{1, 2, 4};
        String[] titles = new String[]{
                ResourceUtil.getString(R.string.electric_wastage1),
                ResourceUtil.getString(R.string.electric_wastage2),
                ResourceUtil.getString(R.string.electric_wastage3)
        };
        String[] dateType = new String[]{"HH:mm", "", ""};
        mPresenters = new EnergyLostPresenter[titles.length];
        mHolders = new LineChartHolder2[titles.length];
        SimplePagerAdapter adapter = new SimplePagerAdapter();
        adapter.setTabTitles(Arrays.asList(titles));
        for (int i = 0; i < titles.length; i++) {
            mHolders[i] = new LineChartHolder2(this.mLifeOwner.getContext());
            mHolders[i].initView();
            adapter.addView(mHolders[i].mRootView);

            // Copy of the loop counter, because the anonymous listener can only capture an
            // effectively final variable and i changes on every pass.
            final int index = i;
            mPresenters[i] = new EnergyLostPresenter(lifeOwner, l);
            mPresenters[i].setUnitId(unitId);
            mPresenters[i].setDateType(pres[i]);
            mPresenters[i].setDateTypeFormat(dateType[i]);
            mPresenters[i].setGetDataListener(new OnGetDataSuccessListener<ElecChartDataPro>() {
                @Override
                public void onSuccess(String apiMessage, ElecChartDataPro data) {
                    mHolders[index].setData(index, data);
                }
            });
        }
        // The adapter is attached only after every holder and presenter exists, so
        // onViewFirstAppear never finds an empty array slot.
        this.mGuideViewPager.setAdapter(adapter);
        setRootView(mGuideViewPager);
    }
}
