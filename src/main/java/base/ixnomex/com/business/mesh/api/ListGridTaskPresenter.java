/*
 * Pages through the task list of grids in a branch view, parsed as a list of Grid. initStackBottom
 * gives the starting Grid the signed-in user's grid id. Each page request sends the grid id of
 * getCurrent() with searchType, the inherited startDate, endDate and searchKey, and the page
 * position.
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
 * 网格列表 任务 查询
 */

public class ListGridTaskPresenter extends BaseBranchPresenter<Grid> {
    /**
     * Defaults to 0 until setSearchType is called.
     */
    private int searchType;

    public ListGridTaskPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }


    @Override
    protected Grid initStackBottom() {
        // Only the grid id matters here, because doListTask reads no other field of the current
        // Grid.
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
        ApiResponse response = callApi(apiMesh.getGridTaskList(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                getCurrent().getGridId(),
                searchType, startDate, endDate,
                pageIndex, pageSize, searchKey));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Grid>>>() {}.getType();
    }
}
