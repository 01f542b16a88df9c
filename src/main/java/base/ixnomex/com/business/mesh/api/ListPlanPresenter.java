/*
 * Loads paged lists of Plan items for one grid and search type. The base list presenter supplies
 * paging and searchKey, and the setters supply the rest.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.plan.Plan;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListPlanPresenter extends BaseListPresenter {
    /**
     * Both default to 0 until set. They are sent unchanged, so the caller must set them before the
     * first load.
     */
    private long gridId;
    private int searchType;

    public ListPlanPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setGridId(long gridId) {
        this.gridId = gridId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNumber, int pageSize) {
        // taskId is ignored, and the session user and agency ids are read at call time.
        return callApi(new ApiPlanImpl().getPlanList(SessionProxy.getUserId(), SessionProxy.getAgencyId(), gridId, searchType, pageNumber, pageSize, searchKey));
    }
    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Plan>>>(){}.getType();
    }
}
