/*
 * Builds the alarm list adapter from intent extras. It configures a ListAlarmPresenter with the
 * search id, search type, alert type and manage flag, turns search off, and attaches the presenter
 * to an AlarmAdapter.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Intent;

import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.api.ListAlarmPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * @Description 电气告警列表 AdpBuilder
 */

public class ElectricAlarmAdpBuilder extends AdatperBuilder {
    public static final String INTENT_KEY_SEARCH_ID = "INTENT_KEY_SEARCH_ID";         //搜索id
    public static final String INTENT_KEY_SEARCH_TYPE = "INTENT_KEY_SEARCH_TYPE";     //搜索类型
    public static final String INTENT_KEY_ALARM_TYPE = "INTENT_KEY_ALARM_TYPE";       //告警类型
    public static final String INTENT_KEY_MANAGE_TYPE = "INTENT_KEY_MANAGE_TYPE";     //处理类型

    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener listener, Intent intent) {
        ListAlarmPresenter presenter = new ListAlarmPresenter(lifeOwner, listener);
        // Missing extras fall back to the session agency, search type 2, alert type 4 and manage
        // flag 1.
        presenter.setSearchId(intent.getLongExtra(INTENT_KEY_SEARCH_ID, SessionProxy.getAgencyId()));
        presenter.setSearchType(intent.getIntExtra(INTENT_KEY_SEARCH_TYPE, 2));
        presenter.setAlertType(intent.getIntExtra(INTENT_KEY_ALARM_TYPE, 4));
        presenter.setIsManage(intent.getIntExtra(INTENT_KEY_MANAGE_TYPE, 1));
        presenter.setEnableSearch(false);

        // No select types are passed, so the varargs array is empty.
        AlarmAdapter adapter = new AlarmAdapter(lifeOwner, listener);
        adapter.setListPresenter(presenter);
        return adapter;
    }
}
