/*
 * Shows one paged list of expired hazard-rectification tasks, fetched by the expired-task
 * presenter and drawn by a DangerTraceAdapter built with 7. After each data refresh, the tab
 * bubble is set to the total the presenter reports.
 */
package base.ixnomex.com.business.inspect.major.home;

import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskExpiredPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.List;

/**
 * 隐患整改过期
 */
public class HomeDangerExpired extends BaseTabAty.HomeElementBase {

    private GuideListPager mGuideListPager;
    private DangerTraceAdapter mTaskAdapter;

    public HomeDangerExpired(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);

        ListDangerTaskExpiredPresenter presenter = new ListDangerTaskExpiredPresenter(iLifeOwner, onLoadDataListener);

        mTaskAdapter = new DangerTraceAdapter(iLifeOwner, onLoadDataListener, 7);
        // Sets the adapter's data-refresh listener, which updates the tab bubble.
        mTaskAdapter.setOnDataRefreshListener(mOnAdpaterDataChangeListener);
        mTaskAdapter.setListPresenter(presenter);

        mGuideListPager = new GuideListPager(iLifeOwner.getContext());
        mGuideListPager.setAdapter(mTaskAdapter);

        setRootView(mGuideListPager);
    }

    /**
     * Instance field initializers run before the constructor body, so this listener is already set
     * when the constructor hands it to the adapter.
     */
    private BaseListAdapter.OnDataRefreshListener mOnAdpaterDataChangeListener = new BaseListAdapter.OnDataRefreshListener() {
        @Override
        public void onDataRefresh(BaseListAdapter adapter, List refreshData) {
            // The bubble takes the presenter's total, not the size of refreshData.
            setTabBubble(adapter.getListPresenter().getTotal());
        }
    };

}
