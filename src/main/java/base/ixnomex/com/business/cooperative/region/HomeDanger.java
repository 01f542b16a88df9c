/*
 * Shows a two-tab pager: alarm tasks and danger traces, both filtered by the session's agency id.
 * The pager does not load on first appearance at first. onFirstAppear refreshes the current tab
 * and then turns that loading back on. A NotifyCenter listener registered for code 1004 refreshes
 * only the alarm task list.
 */
package base.ixnomex.com.business.cooperative.region;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.AlarmTaskAdapter;
import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAlarmTaskPresenter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;

public class HomeDanger extends BaseTabAty.HomeElementBase {
    private AlarmTaskAdapter mTaskAdapter;
    private DangerTraceAdapter mTraceAdapter;
    private GuideListPager mGuideListPager;

    public HomeDanger(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        // Adapter order must match guideNames order: index 0 is alarms and index 1 is dangers.
        ArrayList<BaseListAdapter> adapters = new ArrayList<>();
        ListAlarmTaskPresenter presenter = new ListAlarmTaskPresenter(lifeOwner, loadDataListener);
        presenter.setSearchId(SessionProxy.getAgencyId());
        mTaskAdapter = new AlarmTaskAdapter(lifeOwner, loadDataListener);
        mTaskAdapter.setListPresenter(presenter);
        mTaskAdapter.setShowEnterprise(true);
        mTaskAdapter.setReadWorkflow(true);
        adapters.add(mTaskAdapter);
        ListDangerTaskPresenter presenter2 = new ListDangerTaskPresenter(lifeOwner, loadDataListener);
        presenter2.setSearchId(SessionProxy.getAgencyId());
        // The trace adapter gets an extra argument of 2, which the alarm adapter does not get.
        mTraceAdapter = new DangerTraceAdapter(lifeOwner, loadDataListener, 2);
        mTraceAdapter.setListPresenter(presenter2);
        adapters.add(mTraceAdapter);
        ArrayList<String> guideNames = new ArrayList<>();
        guideNames.add(ResourceUtil.getString(R.string.inspect_major_item_danger_type_alarm));
        guideNames.add(ResourceUtil.getString(R.string.inspect_major_header_danger));
        mGuideListPager = new GuideListPager(lifeOwner.getContext());
        mGuideListPager.setAdapters(adapters, guideNames);
        mGuideListPager.setLoadDataFirstApper(false);
        setRootView(mGuideListPager);
        // mAlarmListener is declared below but is a field initializer, so it is already set when
        // this constructor body runs.
        NotifyCenter.addListener(mAlarmListener, 1004);
    }

    @Override
    protected void onFirstAppear(int topGuide) {
        // Refreshes the tab in view first, then turns automatic loading back on for later first
        // views.
        mGuideListPager.refresh(mGuideListPager.getCurrentTopGuide());
        mGuideListPager.setLoadDataFirstApper(true);
    }

    private NotifyCenter.NotifyListener mAlarmListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int type, int requestCode, int arg, Object obj, Bundle data) {
            onRefresh();
        }
    };

    /**
     * Refreshes only the alarm task adapter. The danger trace list is not reloaded by
     * notifications.
     */
    private void onRefresh() {
        mTaskAdapter.refresh();
    }
}
