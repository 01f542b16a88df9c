/*
 * Queries the inspect records of a mesh task and parses the reply as InspectRecord. Three setters
 * store the task id, inspect time and record type, each 0 by default. doTask sends them with the
 * session's user and agency ids when the base class runs it.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.flowview.InspectRecord;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 检查记录 查询
 */

public class InspectRecordPresenter extends BasePresenter {
    private long meshTaskId;
    /**
     * Sent as given; no range check happens here, so whatever int the caller sets reaches the API.
     */
    private int inspectTime;
    private int inspectRecordType;

    public InspectRecordPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    public void setMeshTaskId(long meshTaskId) {
        this.meshTaskId = meshTaskId;
    }

    public void setInspectTime(int inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setInspectRecordType(int inspectRecordType) {
        this.inspectRecordType = inspectRecordType;
    }


    @Override
    protected ApiResponse doTask(long taskId) {
        // The presenter keeps no ApiMeshImpl between calls; each run builds its own.
        ApiMeshImpl meshImpl = new ApiMeshImpl();
        ApiResponse response = callApi(meshImpl.getGridInspectRecordList(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                meshTaskId, inspectTime, inspectRecordType));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<InspectRecord>>() {}.getType();
    }
}
