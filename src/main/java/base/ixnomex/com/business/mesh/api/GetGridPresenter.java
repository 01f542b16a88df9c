/*
 * Loads one grid's detail. setGridId stores the ID, doTask builds the request through
 * ApiMeshImpl.getGridDetail with the session IDs and hands it to callApi, and preferResultType
 * names ApiResponse<Grid> as the reply type.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.Grid;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetGridPresenter extends BasePresenter {
    private long gridId;

    public GetGridPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setGridId(long gridId) {
        this.gridId = gridId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // The taskId argument is unused, and the request takes the gridId field, which is 0 if
        // setGridId was never called.
        return callApi(new ApiMeshImpl().getGridDetail(SessionProxy.getUserId(), SessionProxy.getAgencyId(), gridId));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<Grid>>() {
        }.getType();
    }
}
