/*
 * Records the handling result of an alarm event. Callers set the event id, result id and
 * description. After a successful inherited photo upload, doTaskByUploadFiles sends them with the
 * session ids and remote photos to setAlarmEventResultTask.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.BusinessPhotoPresenter;
import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 设置处置结果
 */

public class SetAlarmResultPresenter extends BusinessPhotoPresenter {

    private long alarmEventId;

    private int resultId;

    private String describe;
    public SetAlarmResultPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }


    public void setAlarmEventId(long alarmEventId) {
        this.alarmEventId = alarmEventId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }



    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        ApiResponse response = null;
        if (success) {
            response = callApi(new TaskApiImpl().setAlarmEventResultTask(SessionProxy.getUserId(),
                    SessionProxy.getAgencyId(),
                    alarmEventId,
                    resultId,
                    describe,
                    getRemotePhotos()));
        }
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<Map<String, String>>>(){}.getType();
    }
}
