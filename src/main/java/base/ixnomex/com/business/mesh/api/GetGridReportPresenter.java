/*
 * Loads the grid report for the signed-in user and agency over the date range in the inherited
 * startDate and endDate fields. doListTask builds the request and callApi runs it.
 * preferResultType tells the base class to parse the body as a single GridReport rather than a
 * list.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.GridReport;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetGridReportPresenter extends BaseListPresenter {


    public GetGridReportPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        ApiMeshImpl apiMesh = new ApiMeshImpl();
        // pageIndex and pageSize are not passed on, so every page request sends the same query.
        ApiResponse response = callApi(apiMesh.getGridReport(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                startDate, endDate));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<GridReport>>() {}.getType();
    }

    @Override
    public boolean enableLoad() {
        return false;
    }
}
