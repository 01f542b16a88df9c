/*
 * Runs the readDeviceThreshold request for one unit. setUnitId stores the unit, and doTask builds
 * the request with the session ids and runs it through callApi.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class DeviceThresholdPresenter extends BasePresenter {

    private long unitId;

    public DeviceThresholdPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // This calls readDeviceThreshold, not getDeviceThreshold; in ApiDeviceImpl both send the
        // same userId, agencyId and unitId.
        ApiAccessInfo accessInfo = new ApiDeviceImpl().readDeviceThreshold(SessionProxy.getUserId(), SessionProxy.getAgencyId(), unitId);
        return callApi(accessInfo);
    }
}
