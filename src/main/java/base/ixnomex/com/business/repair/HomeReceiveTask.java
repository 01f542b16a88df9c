/*
 * Home tab listing received tasks as TaskRecord rows inside a GuideListPager. A
 * ListReceiveTaskPresenter feeds the ReceiveTaskAdapter, and each data refresh puts the adapter's
 * total on the tab bubble. The list reloads on first appearance and whenever NotifyCenter fires
 * action 1013. That listener lives from the constructor until onDestroy.
 */
package base.ixnomex.com.business.repair;

import android.os.Bundle;

import base.ixnomex.com.business.repair.adapter.ReceiveTaskAdapter;
import base.ixnomex.com.business.repair.api.ListReceiveTaskPresenter;
import base.ixnomex.com.business.repair.model.TaskRecord;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NotifyCenter;

import java.util.List;

public class HomeReceiveTask extends BaseTabAty.HomeElementBase {


    public HomeReceiveTask(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);

        GuideListPager listPager = new GuideListPager(lifeOwner.getContext());
        ListReceiveTaskPresenter taskPresenter = new ListReceiveTaskPresenter(lifeOwner, loadDataListener);
        mReceiveTaskAdapter = new ReceiveTaskAdapter(lifeOwner, loadDataListener);
        mReceiveTaskAdapter.setListPresenter(taskPresenter);
        mReceiveTaskAdapter.setOnDataRefreshListener(new BaseListAdapter.OnDataRefreshListener<TaskRecord>() {
            @Override
            public void onDataRefresh(BaseListAdapter<TaskRecord> adapter, List<TaskRecord> refreshData) {
                setTabBubble(mReceiveTaskAdapter.getTotal());
            }
        });
        listPager.setAdapter(mReceiveTaskAdapter);
        setRootView(listPager);
        // The recvTaskListener initializer has already run by this point, so a non-null listener
        // is registered. It touches the adapter only when notified, after the constructor has
        // assigned it.
        NotifyCenter.addListener(recvTaskListener, 1013);
    }

    @Override
    public void onDestroy() {
        // Removal uses the same action 1013 it was added with, so the listener stops refreshing
        // once the tab is destroyed.
        NotifyCenter.removeListener(recvTaskListener, 1013);
        super.onDestroy();
    }

    private NotifyCenter.NotifyListener recvTaskListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int action2, int action, int param, Object data, Bundle bundle) {
            mReceiveTaskAdapter.refresh();
        }
    };

    private ReceiveTaskAdapter mReceiveTaskAdapter;

    @Override
    protected void onFirstAppear(int index) {
        mReceiveTaskAdapter.refresh();
    }
}
