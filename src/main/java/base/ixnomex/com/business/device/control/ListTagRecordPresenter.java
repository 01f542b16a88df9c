/*
 * Lists tag records page by page, filtered by a search id and search type, through the shared list
 * presenter.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListTagRecordPresenter extends BaseListPresenter {
    /**
     * searchId and searchType are sent with the inherited searchKey on every load, and both stay 0
     * until their setters are called.
     */
    private long searchId;
    private int searchType;

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    protected ListTagRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // Page and pageSize come from the base class's paging.
        return callApi(new ApiControlImpl().listTagRecordByAgency(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId, searchType, page, pageSize, searchKey));
    }
}
