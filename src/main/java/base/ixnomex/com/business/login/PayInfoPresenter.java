/*
 * Loads the current agency's payment information as a PayInfo through the user API. It uses the
 * ids held by SessionProxy when the task runs.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.business.user.ApiUserImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 付款信息
 */

public class PayInfoPresenter extends BasePresenter<PayInfo> {

    public PayInfoPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // The session's agency id is passed twice, after the session user id.
        return callApi(new ApiUserImpl().getAgencyPayInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId()));
    }
}
