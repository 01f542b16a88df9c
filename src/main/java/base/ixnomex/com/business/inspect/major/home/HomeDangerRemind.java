/*
 * Shows hazard reminders as a two-tab paged list, both tabs searched by the session's user id:
 * tasks with read flag 0, and tasks with read flag 1 limited by a date filter. Loading waits for
 * the tab's first appearance, which loads the current page and then turns automatic first-appear
 * loading back on. Clicking an item in the first tab arms a flag, and the next notification 1006
 * refreshes the pager once and clears it. Refreshes of the first tab set the tab bubble to its
 * presenter's total.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListSuperviseTaskPresenter;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患提醒
 */
public class HomeDangerRemind extends BaseTabAty.HomeElementBase {

    private GuideListPager mGuideListPager;

    public HomeDangerRemind(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);

        ArrayList<BaseListAdapter> list = new ArrayList<>();

        // Unread presenter: read flag 0, no date filter.
        ListSuperviseTaskPresenter listDangerTaskPresenter0 = new ListSuperviseTaskPresenter(iLifeOwner, onLoadDataListener);
        listDangerTaskPresenter0.setSearchId(SessionProxy.getUserId());
        listDangerTaskPresenter0.setSearchType(2);
        listDangerTaskPresenter0.setStateType(1);
        listDangerTaskPresenter0.setHasRead(0);
        DangerTraceAdapter taskAdapter0 = new DangerTraceAdapter(iLifeOwner, onLoadDataListener, 8);
        taskAdapter0.setListPresenter(listDangerTaskPresenter0);
        // Only this adapter reports refreshes, so the bubble shows the first tab's total.
        taskAdapter0.setOnDataRefreshListener(mOnAdpaterDataChangeListener);
        taskAdapter0.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<DangerTask>() {
            @Override
            public void onItemClick(BaseListAdapter<DangerTask> adapter, BaseViewHolder<DangerTask> viewHolder, DangerTask data) {
                // Set before the view holder's own click handling, so the notification that
                // follows the opened task triggers a refresh.
                HomeDangerRemind.this.acceptReadTask = true;
                viewHolder.onItemClick(data);
            }
        });
        list.add(taskAdapter0);

        ListSuperviseTaskPresenter listDangerTaskPresenter1 = new ListSuperviseTaskPresenter(iLifeOwner, onLoadDataListener);
        // Only the second tab filters by date; setDateType gets 3 and -1.
        listDangerTaskPresenter1.setEnableDateFilter(true);
        listDangerTaskPresenter1.setDateType(3, -1);
        listDangerTaskPresenter1.setSearchId(SessionProxy.getUserId());
        listDangerTaskPresenter1.setSearchType(2);
        listDangerTaskPresenter1.setStateType(1);
        listDangerTaskPresenter1.setHasRead(1);
        // This adapter has no click or refresh listener, so its items use default handling and
        // never touch the bubble.
        DangerTraceAdapter taskAdapter1 = new DangerTraceAdapter(iLifeOwner, onLoadDataListener, 8);
        taskAdapter1.setListPresenter(listDangerTaskPresenter1);
        list.add(taskAdapter1);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(ResourceUtil.getString(R.string.inspect_major_item_trace_unremind));
        titles.add(ResourceUtil.getString(R.string.inspect_major_item_trace_remind));

        mGuideListPager = new GuideListPager(iLifeOwner.getContext());
        mGuideListPager.setAdapters(list, titles);
        // Off during construction so the pager does not load by itself; onFirstAppear loads and
        // then switches it back on.
        mGuideListPager.setLoadDataFirstApper(false);

        setRootView(mGuideListPager);

        // Registered for id 1006 here and removed with the same id in onDestroy.
        NotifyCenter.addListener(mWorkflowListener, 1006);
    }

    private boolean acceptReadTask = false;
    private NotifyCenter.NotifyListener mWorkflowListener = new NotifyCenter.NotifyListener() {

        @Override
        public void onNotify(int refreshDownry, int taskId, int event, Object data, Bundle extraPackage) {
            // Notifications are ignored unless an item click armed the flag; clearing it makes
            // each click cause at most one refresh.
            if (acceptReadTask) {
                mGuideListPager.refresh();
                acceptReadTask = false;
            }
        }

    };

    @Override
    protected void onFirstAppear(int appearIndex) {
        super.onFirstAppear(appearIndex);

        // Loads only the page currently showing, then turns first-appear loading back on for the
        // other page.
        mGuideListPager.refresh(mGuideListPager.getCurrentTopGuide());
        mGuideListPager.setLoadDataFirstApper(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no notification reaches the destroyed pager.
        NotifyCenter.removeListener(mWorkflowListener, 1006);
        super.onDestroy();
    }

    /**
     * Like the expired tab, uses the presenter's total rather than the size of refreshData.
     */
    private BaseListAdapter.OnDataRefreshListener mOnAdpaterDataChangeListener = new BaseListAdapter.OnDataRefreshListener() {
        @Override
        public void onDataRefresh(BaseListAdapter adapter, List refreshData) {
            setTabBubble(adapter.getListPresenter().getTotal());
        }
    };

}
