/*
 * Fetches the detail of one mesh task as a GridTask. The caller sets the task id through
 * setMeshTaskId before the base class runs doTask, which sends it with the session's user and
 * agency ids. preferResultType gives the type the response body is parsed into.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.GridTask;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetMeshTaskPresenter extends BasePresenter {
    /**
     * Stays 0 until setMeshTaskId is called, and is read only when doTask runs.
     */
    private long meshTaskId;

    public GetMeshTaskPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    public void setMeshTaskId(long meshTaskId){
        this.meshTaskId = meshTaskId;
    }
    @Override
    protected ApiResponse doTask(long taskId) {
        ApiMeshImpl api = new ApiMeshImpl();
        ApiResponse response = callApi(api.getMeshTaskDetail(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                meshTaskId));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<GridTask>>() {}.getType();
    }
}
