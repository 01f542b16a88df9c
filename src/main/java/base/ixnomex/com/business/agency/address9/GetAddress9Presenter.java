/*
 * Fetches the address record bound to an agency by sending the session user and agency ids
 * together with the agency id given through setAgencyId, and passes the request through callApi.
 * setAgencyId must run before the task starts, otherwise the field's default 0 is sent.
 */
package base.ixnomex.com.business.agency.address9;

import base.ixnomex.com.business.agency.region.ApiRegionImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 查看 绑定的房屋地址及联系人
 */
public class GetAddress9Presenter extends BasePresenter {
    private long agencyId;

    public GetAddress9Presenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected ApiResponse doTask(long requestId) {
        ApiAccessInfo response = new ApiRegionImpl().getAgencyAddressInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                this.agencyId);

        return callApi(response);
    }
}
