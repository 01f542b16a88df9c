/*
 * Pages through the users of one grid over the inherited date range and keyword, parsed as a list
 * of GridUser. setGridId stores the grid before loading. doListTask passes it with the session ids
 * and the page index and size the base class hands in.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.GridUser;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListGridUserPresenter extends BaseListPresenter {
    /**
     * Defaults to 0 when setGridId has not been called.
     */
    private long gridId;

    public ListGridUserPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    public void setGridId(long gridId) {
        this.gridId = gridId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int index, int size) {
        return callApi(new ApiMeshImpl().getMeshUserList(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                gridId,
                startDate,endDate,
                index, size, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<GridUser>>>() {}.getType();
    }
}
