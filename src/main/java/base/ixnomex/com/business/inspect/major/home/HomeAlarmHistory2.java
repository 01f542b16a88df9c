/*
 * Builds an alarm tab as a three-page pager that lists the session agency's alarm tasks as not
 * managed, managing and managed. Each page pairs an AlarmTaskAdapter with its own
 * ListAlarmTaskPresenter, and the three presenters differ only in their isManage and isFinish
 * flags: (0, 0), (1, 0) and (1, 1). All three filter by agency id with date filtering on and
 * setDateType(3, -1), and every adapter shows the enterprise and reads the workflow.
 */
package base.ixnomex.com.business.inspect.major.home;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.AlarmTaskAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAlarmTaskPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;

public class HomeAlarmHistory2 extends BaseTabAty.HomeElementBase {
    GuideListPager mGuideListPager;

    public HomeAlarmHistory2(final ILifeOwner iLifeOwner, OnLoadDataListener listener) {
        super(iLifeOwner, listener);
        // Titles are built first, but their order must still match the order adapters are added
        // below, because the pager pairs them by index.
        final ArrayList<String> titles = new ArrayList<>();
        titles.add(ResourceUtil.getString(R.string.not_manage));
        titles.add(ResourceUtil.getString(R.string.managing));
        titles.add(ResourceUtil.getString(R.string.managed));
        final ArrayList<BaseListAdapter> adapters = new ArrayList<>();
        // Not managed page: isManage 0 and isFinish 0; it is the only page whose adapter hides the
        // handling result.
        ListAlarmTaskPresenter listAlarmTaskPresenter = new ListAlarmTaskPresenter(iLifeOwner, listener);
        listAlarmTaskPresenter.setSearchId(SessionProxy.getAgencyId());
        listAlarmTaskPresenter.setEnableDateFilter(true);
        listAlarmTaskPresenter.setDateType(3, -1);
        listAlarmTaskPresenter.setIsManage(0);
        listAlarmTaskPresenter.setIsFinish(0);
        final AlarmTaskAdapter alarmTaskAdapter0 = new AlarmTaskAdapter(iLifeOwner, listener);
        alarmTaskAdapter0.setShowDealResult(false);
        alarmTaskAdapter0.setShowEnterprise(true);
        alarmTaskAdapter0.setReadWorkflow(true);
        alarmTaskAdapter0.setListPresenter(listAlarmTaskPresenter);
        adapters.add(alarmTaskAdapter0);

        // Managing page: isManage 1 with isFinish 0, and the handling result is shown.
        ListAlarmTaskPresenter listAlarmTaskPresenter2 = new ListAlarmTaskPresenter(iLifeOwner, listener);
        listAlarmTaskPresenter2.setSearchId(SessionProxy.getAgencyId());
        listAlarmTaskPresenter2.setEnableDateFilter(true);
        listAlarmTaskPresenter2.setDateType(3, -1);
        listAlarmTaskPresenter2.setIsManage(1);
        listAlarmTaskPresenter2.setIsFinish(0);
        final AlarmTaskAdapter alarmTaskAdapter2 = new AlarmTaskAdapter(iLifeOwner, listener);
        alarmTaskAdapter2.setShowDealResult(true);
        alarmTaskAdapter2.setShowEnterprise(true);
        alarmTaskAdapter2.setReadWorkflow(true);
        alarmTaskAdapter2.setListPresenter(listAlarmTaskPresenter2);
        adapters.add(alarmTaskAdapter2);
        // Managed page: isManage 1 and isFinish 1, the only presenter asking for finished tasks.
        ListAlarmTaskPresenter listAlarmTaskPresenter3 = new ListAlarmTaskPresenter(iLifeOwner, listener);
        listAlarmTaskPresenter3.setSearchId(SessionProxy.getAgencyId());
        listAlarmTaskPresenter3.setEnableDateFilter(true);
        listAlarmTaskPresenter3.setDateType(3, -1);
        listAlarmTaskPresenter3.setIsManage(1);
        listAlarmTaskPresenter3.setIsFinish(1);
        final AlarmTaskAdapter alarmTaskAdapter3 = new AlarmTaskAdapter(iLifeOwner, listener);
        alarmTaskAdapter3.setShowDealResult(true);
        alarmTaskAdapter3.setShowEnterprise(true);
        alarmTaskAdapter3.setReadWorkflow(true);
        alarmTaskAdapter3.setListPresenter(listAlarmTaskPresenter3);
        adapters.add(alarmTaskAdapter3);
        // The pager is created only after all three adapters exist, and it becomes this element's
        // root view.
        mGuideListPager = new GuideListPager(iLifeOwner.getContext());
        mGuideListPager.setAdapters(adapters, titles);
        this.setRootView(mGuideListPager);
    }
}
