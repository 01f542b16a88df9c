/*
 * Loads the property description of one device type for the current user and agency through the
 * device API. setTypeId must be called before the task runs: with the default id 0, or any
 * non-positive id, doTask makes no API call and returns a response that carries only an error
 * message.
 */
package base.ixnomex.com.business.device.attr;

import base.ixnomex.com.business.device.ApiDeviceImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class DevicePropertyPresenter extends BasePresenter{

    private int typeId;

    public DevicePropertyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        if(typeId > 0) {
            return callApi(new ApiDeviceImpl().getDeviceTypeProperty(SessionProxy.getUserId(), SessionProxy.getAgencyId(), typeId));
        }
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setMsg("type id must be greater than 0");
        return apiResponse;
    }
}
