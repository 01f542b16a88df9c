/*
 * Builds a home tab showing task records: a GuideListPager driven by a TaskRecordAdapter that
 * loads through a ListRecordPresenter, with loading held back until the tab first appears.
 */
package base.ixnomex.com.business.repair;

import base.ixnomex.com.business.repair.adapter.TaskRecordAdapter;
import base.ixnomex.com.business.repair.api.ListRecordPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class HomeTaskHistory extends BaseTabAty.HomeElementBase {
    /**
     * Held so onFirstAppear can start the load after construction.
     */
    private TaskRecordAdapter mTestTaskRecordAdapter;

    public HomeTaskHistory(ILifeOwner lifeId, OnLoadDataListener onLoadDataListener) {
        super(lifeId, onLoadDataListener);
        GuideListPager guideListPager = new GuideListPager(lifeId.getContext());

        ListRecordPresenter listTestTaskRecordPresenter = new ListRecordPresenter(lifeId, onLoadDataListener);
        mTestTaskRecordAdapter = new TaskRecordAdapter(lifeId, onLoadDataListener);
        mTestTaskRecordAdapter.setListPresenter(listTestTaskRecordPresenter);
        guideListPager.setAdapter(mTestTaskRecordAdapter);

        setRootView(guideListPager);
    }

    /**
     * Starts the first load of records when the tab is first shown; the constructor itself loads
     * nothing.
     */
    @Override
    protected void onFirstAppear(int position) {
        mTestTaskRecordAdapter.refresh();
    }
}
