/*
 * Loads the task information of one grid, parsed as a Grid, filtered by grid id, search type and
 * the inherited date range. setGridId stores the id and then calls onParamChanged, while
 * setSearchType only stores its value. doTask reads both fields when it builds the request.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.Grid;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GridInfoPresenter extends BaseCondPresenter {

   private long gridId;
   private int searchType;



    public GridInfoPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    public void setGridId(long gridId){
        this.gridId = gridId;
        onParamChanged();
    }
    public void setSearchType(int searchType){
        this.searchType=searchType;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiMeshImpl apiMesh =new ApiMeshImpl();
        // The taskId argument is not used; the query depends only on these fields and the session.
        ApiResponse response = callApi(apiMesh.getGridTaskInfo(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                gridId,searchType,
                startDate,endDate));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<Grid>>(){}.getType();
    }
}
