/*
 * Pages through contracts for the session's agency by forwarding page, pageSize and the inherited
 * searchKey to ApiRepairImpl.listContract.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListContractPresenter extends BaseListPresenter {

    public static final int STATUS_PROGRESS              = 1456;

    public ListContractPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }


    @Override
    protected ApiResponse doListTask(long id, int page, int pageSize) {

        // The agency ID is passed twice, as agencyId and as the tenant ID that becomes searchId;
        // the user type is 2 and the status literal matches STATUS_PROGRESS.
        return callApi(new ApiRepairImpl().listContract(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getAgencyId(),
                2,
                1456,
                page,
                pageSize,
                searchKey));

    }
}
