/*
 * Fetches a device's existing control binding: doTask passes the session user and agency ids, plus
 * searchId as the device's agency, to getHostControlUnitAgency, and callApi's result goes to the
 * listener.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class BindControlInfoPresenter extends BasePresenter {

    /**
     * Agency id of the device to look up; 0 if setSearchId was never called.
     */
    private long searchId;

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    protected BindControlInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(
                new ApiControlImpl().getHostControlUnitAgency(
                        SessionProxy.getUserId(),
                        SessionProxy.getAgencyId(),
                        searchId));
    }
}
