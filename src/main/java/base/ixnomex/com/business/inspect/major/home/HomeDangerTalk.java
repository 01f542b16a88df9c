/*
 * Shows two list pages of agency talk tasks for the signed-in user, one built with manage flag 0
 * and one with manage flag 1 plus a date filter. Each page has its own presenter and adapter, and
 * a tap on an item opens its detail through ListDangerTalkAty.getDetail. The pager does not load
 * on its own; the first appearance loads the top page and then lets the pager load the rest.
 * Notification 1005 refreshes the pager from the constructor until onDestroy removes the listener.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.ListDangerTalkAty;
import base.ixnomex.com.business.inspect.major.adapter.AgencyTalkAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAgencySuperviseTaskPresenter;
import base.ixnomex.com.business.inspect.major.model.AgencyTalk;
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

public class HomeDangerTalk extends BaseTabAty.HomeElementBase {

    public HomeDangerTalk(ILifeOwner owner, OnLoadDataListener dataListener) {
        super(owner, dataListener);

        List<BaseListAdapter> list = new ArrayList<>();
        ListAgencySuperviseTaskPresenter mAcceptPresenter = new ListAgencySuperviseTaskPresenter(owner, dataListener);
        // Both presenters search by the current user id with state type 2 and differ in the manage
        // flag and the date filter.
        mAcceptPresenter.setSearchId(SessionProxy.getUserId());
        mAcceptPresenter.setStateType(2);
        mAcceptPresenter.setIsManage(0);
        AgencyTalkAdapter adapter = new AgencyTalkAdapter(owner, dataListener);
        adapter.setListPresenter(mAcceptPresenter);
        // Only this first adapter reports refreshes, so the tab bubble always shows the first
        // page's total, even while the second page is open.
        adapter.setOnDataRefreshListener(mOnAdpaterDataChangeListener);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<AgencyTalk>() {
            @Override
            public void onItemClick(BaseListAdapter<AgencyTalk> adapter, BaseViewHolder<AgencyTalk> viewHolder, AgencyTalk data) {
                // The false flag marks items from the first page; the second page passes true for
                // the same detail call.
                ListDangerTalkAty.getDetail(mLifeOwner.getContext(), data, false);
            }
        });
        list.add(adapter);

        ListAgencySuperviseTaskPresenter mTalkedPresenter = new ListAgencySuperviseTaskPresenter(owner, dataListener);
        // Date filtering is turned on only for this second page, so the first page is never
        // narrowed by date.
        mTalkedPresenter.setEnableDateFilter(true);
        mTalkedPresenter.setDateType(3, -1);
        mTalkedPresenter.setSearchId(SessionProxy.getUserId());
        mTalkedPresenter.setStateType(2);
        mTalkedPresenter.setIsManage(1);
        AgencyTalkAdapter adapter1 = new AgencyTalkAdapter(owner, dataListener);
        adapter1.setListPresenter(mTalkedPresenter);
        // setTalked(true) tells this adapter it is showing the second page, unlike the first
        // adapter.
        adapter1.setTalked(true);
        adapter1.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<AgencyTalk>() {
            @Override
            public void onItemClick(BaseListAdapter<AgencyTalk> adapter, BaseViewHolder<AgencyTalk> viewHolder, AgencyTalk data) {
                ListDangerTalkAty.getDetail(mLifeOwner.getContext(), data, true);
            }
        });
        list.add(adapter1);

        List<String> titles = new ArrayList<>();
        titles.add(ResourceUtil.getString(R.string.inspect_major_item_talk_unfinish));
        titles.add(ResourceUtil.getString(R.string.inspect_major_item_talk_finish));

        mGuideListPager = new GuideListPager(owner.getContext());
        mGuideListPager.setAdapters(list, titles);
        // Loading on first appearance stays off until onFirstAppear turns it on, so building the
        // tab sends no request.
        mGuideListPager.setLoadDataFirstApper(false);
        setRootView(mGuideListPager);

        // The listener stays registered for the element's whole life and must be removed in
        // onDestroy with the same id.
        NotifyCenter.addListener(mWorkflowListener, 1005);
    }

    private GuideListPager mGuideListPager;

    /**
     * Field initializers run before the constructor body, so the listener exists before it is
     * registered, and mGuideListPager is assigned before any notification can arrive.
     */
    private NotifyCenter.NotifyListener mWorkflowListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int notifyId, int err, int subType, Object object, Bundle bundle) {
            mGuideListPager.refresh();
        }
    };

    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);
        // The top page is refreshed by hand first, and only then is first-appearance loading
        // enabled for pages opened later.
        mGuideListPager.refresh(mGuideListPager.getCurrentTopGuide());
        mGuideListPager.setLoadDataFirstApper(true);
    }

    private BaseListAdapter.OnDataRefreshListener mOnAdpaterDataChangeListener = new BaseListAdapter.OnDataRefreshListener() {
        @Override
        public void onDataRefresh(BaseListAdapter adapter, List refreshData) {
            // The bubble count is the presenter's server-side total, not the size of refreshData,
            // so paging does not change it.
            setTabBubble(adapter.getListPresenter().getTotal());
        }
    };

    @Override
    public void onDestroy() {
        // The listener is removed before the base cleanup, so a later 1005 notification cannot
        // refresh a destroyed pager.
        NotifyCenter.removeListener(mWorkflowListener, 1005);
        super.onDestroy();
    }
}
