/*
 * Lists one page of reports through the repair API's listReport call, with paging and searchKey
 * supplied by the base list presenter. It does not override preferResultType.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListRepairReportPresenter extends BaseListPresenter {

    public ListRepairReportPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The session agency id is passed as both the second and third arguments, and taskId is
        // not used.
        return callApi(new ApiRepairImpl().listReport(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getAgencyId(),
                2,
                pageIndex,
                pageSize,
                searchKey));
    }
}
