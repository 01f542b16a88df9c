/*
 * Supplies the page-loading step for the duty-reply list: each time the base list presenter asks
 * for a page, it sends a list request built from the session user and agency, the stored search
 * filters and the inherited searchKey.
 */
package base.ixnomex.com.business.duty;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListOnDutyReplyPresenter extends BaseListPresenter {

    /**
     * searchId and searchType stay 0 unless their setters are called before the first page loads.
     */
    private long searchId;
    private int searchType;

    public ListOnDutyReplyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        ApiOnDuty api = new ApiOnDutyImpl();
        ApiAccessInfo apiAccessInfo = api.listCheckOnDutyReply(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId, searchType, pageIndex, pageSize, searchKey);
        return callApi(apiAccessInfo);
    }
}
