/*
 * Pages through grids in a branch view, parsing each page as a list of Grid. The signed-in user's
 * grid id is stored in the agencyId field of the starting Grid. doListTask reads that same field
 * back through getCurrent(), so the two must stay in step. loadType applies only when no keyword
 * is set.
 */
package base.ixnomex.com.business.mesh.api;

import android.text.TextUtils;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.Grid;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListGridSimplePresenter extends BaseBranchPresenter<Grid> {
    private int searchType;
    private int loadType;//(0:全部,1:直接下级网格)

    public ListGridSimplePresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    protected Grid initStackBottom() {
        Grid bottom = new Grid();
        // getAgencyId() in doListTask reads this value, so changing one side without the other
        // changes which id is sent.
        bottom.setAgencyId(SessionProxy.getIns().getUser().getGridId());
        return bottom;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        ApiMeshImpl apiMesh = new ApiMeshImpl();
        int load = (TextUtils.isEmpty(searchKey)) ? loadType : 1; // 有关键字时固定为 1
        ApiResponse response = callApi(apiMesh.getGridList(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                getCurrent().getAgencyId(), searchType,
                load, pageIndex, pageSize, searchKey));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Grid>>>() {}.getType();
    }
}
