/*
 * Lists the facilities of one contract for the session's user and agency, with user type 2.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 设施列表
 */

public class ListFacilityPresenter extends BaseListPresenter {

    /**
     * Stays 0 until setContractId is called, so it must be set before the first load.
     */
    private long contractId;

    public ListFacilityPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    @Override
    protected ApiResponse doListTask(long id, int page, int pageSize) {
        // page and pageSize are not forwarded, because listFacility takes no paging arguments.
        return callApi(new ApiRepairImpl().listFacility(SessionProxy.getUserId(), SessionProxy.getAgencyId()
                , contractId, 2));
    }
}
