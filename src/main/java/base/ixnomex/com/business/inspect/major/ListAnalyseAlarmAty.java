/*
 * Lists alarms for the session's agency through BaseListAty. The ListAlarmPresenter is fixed to
 * search type 2, manage flag 3 and alarm type 4, with search turned off, and is sorted by the
 * INTENT_KEY_SORT_TYPE extra. Menu entry 1 passes this activity's intent on to AnalyseAlarmAty,
 * and entry 2 opens a device list through ListDeviceAty.listSortOfDevice with the same extra.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.alarm.ListAlarmPresenter;
import base.ixnomex.com.business.device.ListDeviceAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.AlarmAdapter;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.model.base.Dict;

import java.util.ArrayList;
import java.util.List;

public class ListAnalyseAlarmAty extends BaseListAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Menu> menuList = new ArrayList<>();
        menuList.add(new Menu(1, getString(R.string.inspect_major_analyse_menu3)));
        menuList.add(new Menu(2, getString(R.string.inspect_major_analyse_menu2)));
        setMenu(menuList);
    }

    @Override
    protected void onMenuClick(int type, Menu menu, int which) {
        // Dispatches on the menuId values set in onCreate; any other id does nothing.
        switch (menu.menuId) {
            case 1: {
                // Forwarding getIntent() carries the sort extra on to the analysis screen.
                startActivity(this, AnalyseAlarmAty.class, getIntent());
                break;
            }
            case 2: {
                // The default here is 1, while onGetAdapter defaults the same extra to 10. Without
                // the extra, the alarm list sorts by 10 and the device list gets 1.
                int sortType = getIntent().getIntExtra("INTENT_KEY_SORT_TYPE", 1);
                ListDeviceAty.listSortOfDevice(this, sortType);
                break;
            }
        }
    }

    @Override
    protected View preferHeaderView(Dict topGuide, BaseListAdapter adapter) {
        return super.preferHeaderView(topGuide, adapter);
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict guide) {
        final ListAlarmPresenter presenter = new ListAlarmPresenter(this, this);
        presenter.setSearchType(2);
        presenter.setSearchId(SessionProxy.getAgencyId());
        presenter.setIsManage(3);
        presenter.setAlarmType(4);
        // Missing the extra, the list sorts by 10.
        int sortType = getIntent().getIntExtra("INTENT_KEY_SORT_TYPE", 10);
        presenter.setSortType(sortType);
        // Search is off for this list. The adapter receives the fully configured presenter through
        // setListPresenter.
        presenter.setEnableSearch(false);

        AlarmAdapter adapter = new AlarmAdapter(this, this);
        adapter.setListPresenter(presenter);
        return adapter;
    }
}
