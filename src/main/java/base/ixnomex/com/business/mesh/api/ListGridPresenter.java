/*
 * Pages through grid task data below a grid in a branch view, parsed as a list of Grid. The base
 * class takes its starting Grid from initStackBottom. Each page request reads the grid id of
 * getCurrent() along with searchType, the inherited date range and searchKey.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.Grid;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * [网格列表 查询]
 */

public class ListGridPresenter extends BaseBranchPresenter<Grid> {
    private int searchType;

    public ListGridPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    protected Grid initStackBottom() {
        // Only the grid id is set here, from the signed-in user, since doListTask reads nothing
        // else from the current Grid.
        Grid bottom = new Grid();
        bottom.setGridId(SessionProxy.getIns().getUser().getGridId());
        return bottom;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }


    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        ApiMeshImpl apiMesh = new ApiMeshImpl();
        // Uses getGridTaskList, the same call as ListGridTaskPresenter, with the arguments in the
        // same order.
        ApiResponse response = callApi(apiMesh.getGridTaskList(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                getCurrent().getGridId(), searchType,
                startDate, endDate, pageIndex, pageSize, searchKey));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Grid>>>() {}.getType();
    }


}
