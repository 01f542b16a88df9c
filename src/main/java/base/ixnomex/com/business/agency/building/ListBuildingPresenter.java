/*
 * Fetches buildings one page at a time. The base list presenter calls doListTask with a page
 * number and page size. Each call sends the session's user and agency ids, this presenter's
 * agencyId in the search-id slot, the search type and the inherited searchKey.
 */
package base.ixnomex.com.business.agency.building;

import base.ixnomex.com.business.agency.region.ApiRegionImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 楼栋列表
 */
public class ListBuildingPresenter extends BaseListPresenter {
    /**
     * Sent as searchId, not as agencyId, and 0 unless setAgencyId is called.
     */
    private long agencyId;
    /**
     * Starts at 2 and is sent with every page request until setSearchType changes it.
     */
    private int searchType = 2;

    public ListBuildingPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // searchKey is inherited from the base class. The session agency fills the agencyId
        // parameter, while the field agencyId fills searchId.
        return callApi(new ApiRegionImpl().listBuilding(SessionProxy.getUserId(), SessionProxy.getAgencyId(), agencyId, searchType, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Building>>>(){}.getType();
    }
}
