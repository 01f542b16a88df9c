/*
 * Presenter whose task fetches the control device tag list for the agencyId given to setAgencyId,
 * sent with the session's user id and agency id.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class DeviceLabelPresenter extends BasePresenter {
    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    protected DeviceLabelPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // agencyId is 0 if setAgencyId was not called before the task runs.
        return callApi(new ApiControlImpl().getAgencyControlDeviceTagList(SessionProxy.getUserId(), SessionProxy.getAgencyId(), agencyId));
    }
}
