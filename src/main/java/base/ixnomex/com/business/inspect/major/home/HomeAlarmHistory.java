/*
 * Builds an alarm history tab as a two-page pager that lists the session agency's tasks, one page
 * for unfinished and one for finished. Each page is an AlarmTaskAdapter bound to its own presenter
 * with the same task type, date and agency filters; only the finished page sets the finish flag.
 * Adapters and titles are added in the same order, so index 0 pairs with the unfinished title and
 * index 1 with the finished one.
 */
package base.ixnomex.com.business.inspect.major.home;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.AlarmTaskAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAlarmTaskPresenter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;

public class HomeAlarmHistory extends BaseTabAty.HomeElementBase {
    GuideListPager mGuideListPager;

    public HomeAlarmHistory(final ILifeOwner iLifeOwner, OnLoadDataListener listener) {
        super(iLifeOwner, listener);

        final ArrayList<BaseListAdapter> adapters = new ArrayList<>();
        // First page: task type 772, date filtering on, managed tasks (isManage 1), searched by
        // agency id; the finish flag is never set on this presenter, so it keeps the presenter's
        // default.
        ListDangerTaskPresenter listDangerTaskPresenter = new ListDangerTaskPresenter(iLifeOwner, listener);
        listDangerTaskPresenter.setTaskType(772);
        listDangerTaskPresenter.setEnableDateFilter(true);
        listDangerTaskPresenter.setDateType(3, -1);
        listDangerTaskPresenter.setIsManage(1);
        listDangerTaskPresenter.setSearchType(1);
        listDangerTaskPresenter.setSearchId(SessionProxy.getAgencyId());
        final AlarmTaskAdapter alarmTaskAdapter0 = new AlarmTaskAdapter(iLifeOwner, listener);
        // The first page shows each task's status, while the second page shows its handling result
        // instead.
        alarmTaskAdapter0.setShowStatus(true);
        alarmTaskAdapter0.setReadWorkflow(true);
        alarmTaskAdapter0.setListPresenter(listDangerTaskPresenter);
        adapters.add(alarmTaskAdapter0);

        // The second page uses an ListAlarmTaskPresenter held through the ListDangerTaskPresenter
        // type, with the same filters as the first plus setIsFinish(1).
        ListDangerTaskPresenter listDangerFinishPresenter = new ListAlarmTaskPresenter(iLifeOwner, listener);
        listDangerFinishPresenter.setTaskType(772);
        listDangerFinishPresenter.setEnableDateFilter(true);
        listDangerFinishPresenter.setDateType(3, -1);
        listDangerFinishPresenter.setIsManage(1);
        listDangerFinishPresenter.setIsFinish(1);
        listDangerFinishPresenter.setSearchType(1);
        listDangerFinishPresenter.setSearchId(SessionProxy.getAgencyId());
        final AlarmTaskAdapter alarmTaskAdapter = new AlarmTaskAdapter(iLifeOwner, listener);
        alarmTaskAdapter.setShowDealResult(true);
        alarmTaskAdapter.setReadWorkflow(true);
        alarmTaskAdapter.setListPresenter(listDangerFinishPresenter);
        adapters.add(alarmTaskAdapter);
        // Titles must stay in the same order as the adapters list, since the pager pairs them by
        // index.
        final ArrayList<String> titles = new ArrayList<>();
        titles.add(ResourceUtil.getString(R.string.inspect_major_item_trace_unfinish));
        titles.add(ResourceUtil.getString(R.string.inspect_major_item_trace_finish));
        mGuideListPager = new GuideListPager(iLifeOwner.getContext());
        mGuideListPager.setAdapters(adapters, titles);
        this.setRootView(mGuideListPager);
    }
}
