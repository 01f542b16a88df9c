/*
 * Fetches one alarm's device details by alarm event id and parses the reply as AlarmDevice.
 * setAlarmEventId must be called before the task starts; until then the id is 0 and is sent that
 * way.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.inspect.major.model.AlarmDevice;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获得单个告警信息
 */
public class DtlAlarmPresenter extends BasePresenter {
    private long alarmEventId;

    public DtlAlarmPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setAlarmEventId(long alarmEventId) {
        this.alarmEventId = alarmEventId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        TaskApiImpl api = new TaskApiImpl();
        // The request pairs the session's user and agency with the alarm event id.
        ApiAccessInfo response = api.getAlarmDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                alarmEventId);
        return callApi(response);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<AlarmDevice>>() {}.getType();
    }
}
