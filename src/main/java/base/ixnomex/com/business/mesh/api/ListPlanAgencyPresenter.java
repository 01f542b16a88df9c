/*
 * Loads paged lists of agencies linked to a plan, parsed as GridAgency items. The plan id and
 * search filters set through the setters are sent with the session ids, paging values and
 * inherited searchKey on each request.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.GridAgency;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListPlanAgencyPresenter extends BaseListPresenter {
    /**
     * All three stay 0 unless set and are read fresh on every call, so changing one affects the
     * next page request.
     */
    private long planId;
    private long searchId;
    private int searchType;

    public ListPlanAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNumber, int pageSize) {
        // taskId is unused. Paging comes from the base class and the free-text filter from the
        // inherited searchKey.
        return callApi(new ApiPlanImpl().getPlanAgencyList(SessionProxy.getUserId(), SessionProxy.getAgencyId(), planId, searchId, searchType, pageNumber, pageSize, searchKey));
    }
    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<GridAgency>>>(){}.getType();
    }
}
