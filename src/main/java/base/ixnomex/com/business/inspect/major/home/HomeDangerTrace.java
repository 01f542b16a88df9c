/*
 * Shows one "Trace" page of danger tasks whose search depends on the role passed in. Roles 7 and 8
 * search by the session's agency id with search type 1; any other role searches by the user id
 * with type 2, manage flag 1 and on-duty flag 2. The list loads on first appearance and again on
 * each notification 1002, and the listener is removed on destroy. No tab bubble is set.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.os.Bundle;

import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NotifyCenter;

import java.util.ArrayList;
import java.util.List;

public class HomeDangerTrace extends BaseTabAty.HomeElementBase {

    public HomeDangerTrace(ILifeOwner owner, OnLoadDataListener dataListener, int role) {
        super(owner, dataListener);
        List<BaseListAdapter> list = new ArrayList<>();
        ListDangerTaskPresenter mTaskPresenter = new ListDangerTaskPresenter(owner, dataListener);

        // Only the non-agency branch sets the manage and on-duty flags; roles 7 and 8 leave those
        // at the presenter's defaults.
        if(role == 7 || role == 8) {
            mTaskPresenter.setSearchType(1);
            mTaskPresenter.setSearchId(SessionProxy.getAgencyId());
        } else {
            mTaskPresenter.setSearchId(SessionProxy.getUserId());
            mTaskPresenter.setSearchType(2);
            mTaskPresenter.setIsManage(1);
            mTaskPresenter.setOnDuty(2);
        }
        mTaskAdapter = new DangerTraceAdapter(owner, dataListener);
        mTaskAdapter.setListPresenter(mTaskPresenter);
        list.add(mTaskAdapter);

        List<String> titles = new ArrayList<>();
        titles.add("Trace");

        GuideListPager guidePager = new GuideListPager(owner.getContext());
        guidePager.setAdapters(list, titles);
        guidePager.setLoadDataFirstApper(false);
        setRootView(guidePager);

        NotifyCenter.addListener(mWorkflowListener, 1002);
    }

    private NotifyCenter.NotifyListener mWorkflowListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int notifyId, int err, int subType, Object object, Bundle bundle) {
            // Reloads only this list; the notification's arguments are ignored.
            mTaskAdapter.refresh();
        }
    };

    private DangerTraceAdapter mTaskAdapter;

    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);
        // The first load happens here, since the pager was told not to load on first appearance.
        mTaskAdapter.refresh();
    }

    @Override
    public void onDestroy() {
        // Removing with id 1002 matches the constructor's registration.
        NotifyCenter.removeListener(mWorkflowListener, 1002);
        super.onDestroy();
    }
}
