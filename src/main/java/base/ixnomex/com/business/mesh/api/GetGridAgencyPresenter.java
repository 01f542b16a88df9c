/*
 * Loads one grid agency's detail. The caller sets gridAgencyId, then doTask builds the request
 * through ApiMeshImpl with the session IDs and passes it to callApi, and preferResultType gives
 * the type to read the reply as.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.GridAgency;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetGridAgencyPresenter extends BasePresenter {
    /**
     * Defaults to 0 until setGridAgencyId runs; doTask ignores its own taskId and reads this
     * field.
     */
    private long gridAgencyId;

    public GetGridAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setGridAgencyId(long gridAgencyId) {
        this.gridAgencyId = gridAgencyId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiMeshImpl().getGridAgencyDetail(SessionProxy.getUserId(), SessionProxy.getAgencyId(), gridAgencyId));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the GridAgency type argument, which erasure would
        // drop.
        return new TypeToken<ApiResponse<GridAgency>>() {
        }.getType();
    }
}
