/*
 * Fetches the inspection feedback of one mesh task and parses it as CloseCaseFlowViewer.CaseInfo.
 * setMeshTaskId stores the id that doTask later sends together with the session's user and agency
 * ids. Until setMeshTaskId is called, the id is 0.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.flowview.CloseCaseFlowViewer;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取 整改信息 闭环单事件信息
 */

public class ListCloseCasePresenter extends BasePresenter {
    private long meshTaskId;

    public ListCloseCasePresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    /**
     * 任务id
     *
     * @param meshTaskId
     */
    public void setMeshTaskId(long meshTaskId) {
        this.meshTaskId = meshTaskId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiMeshImpl apiMesh = new ApiMeshImpl();
        // Only meshTaskId varies between calls; the taskId argument from the base class is not
        // sent.
        ApiResponse response = callApi(apiMesh.getInspectionFeedback(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                meshTaskId));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<CloseCaseFlowViewer.CaseInfo>>() {}.getType();
    }
}
