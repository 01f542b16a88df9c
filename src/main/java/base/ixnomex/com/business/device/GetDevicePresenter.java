/*
 * Loads one device. setDeviceId stores the id, doTask sends it with the session's user and agency
 * ids through getDevice, and preferResultType has the reply read as ApiResponse<Device>.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetDevicePresenter extends BasePresenter {

    /**
     * Passed as the unitId argument of getDevice, so it goes out under the "unitId" key. It stays
     * 0 until setDeviceId is called.
     */
    private long deviceId;

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public GetDevicePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiAccessInfo accessInfo = new ApiDeviceImpl().getDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(), deviceId);
        return callApi(accessInfo);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<Device>>() {
        }.getType();
    }
}
