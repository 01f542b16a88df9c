/*
 * Runs the activeConnectedDevice request for one unit. setUnitId stores the target, and doTask
 * later combines it with the session's user and agency ids through ApiDeviceImpl and callApi.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 激活连接设备
 */
public class DeviceActiveConnectPresenter extends BasePresenter {

    /**
     * Stays 0 until setUnitId is called, and 0 is then what the request sends.
     */
    private long unitId;


    public DeviceActiveConnectPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiAccessInfo accessInfo = new ApiDeviceImpl().activeConnectedDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(), unitId);
        return callApi(accessInfo);
    }
}
