/*
 * Supplies the list adapter for one device's alarms. build reads the device id from the launching
 * Intent, points a ListAlarmPresenter at it with search turned off, and attaches that presenter to
 * an AlarmAdapter. A nested presenter pairs a device alarm task request with the Gson type needed
 * to parse its reply.
 */
package base.ixnomex.com.business.device.adp;

import android.content.Intent;

import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.alarm.ListAlarmPresenter;
import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.AlarmAdapter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AlarmAdpBuilder extends AdatperBuilder {

    private class ListDeviceAlarmPresenter extends BaseListPresenter<DangerTask> {
        private long deviceId;

        protected ListDeviceAlarmPresenter(ILifeOwner mLifeOwner, OnLoadDataListener loadDataListener) {
            super(mLifeOwner, loadDataListener);
        }

        @Override
        protected Type preferResultType() {
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so the
            // reply is parsed as an ApiResponse holding a List of DangerTask.
            return new TypeToken<ApiResponse<List<DangerTask>>>() {
            }.getType();
        }

        @Override
        protected ApiResponse doListTask(long agencyId, int page, int rows) {
            // The user and agency ids come from the session rather than from the agencyId
            // parameter. They are sent with this presenter's deviceId, the requested page and row
            // count, and the inherited search key.
            return callApi(new TaskApiImpl().listDeviceAlarmTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(), deviceId, page, rows, searchKey));
        }
    }

    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, Intent intent) {
        ListAlarmPresenter presenter = new ListAlarmPresenter(lifeOwner, loadDataListener);
        // A missing extra yields device id 0.
        presenter.setSearchId(intent.getLongExtra("INTENT_KEY_DEVICE_ID", 0));
        presenter.setSearchType(4);
        presenter.setEnableSearch(false);

        AlarmAdapter adapter = new AlarmAdapter(lifeOwner, loadDataListener);
        adapter.setListPresenter(presenter);

        return adapter;
    }
}
