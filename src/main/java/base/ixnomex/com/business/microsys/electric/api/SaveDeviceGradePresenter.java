/*
 * Saves which devices are related to one device. A single saveEleFireRelation call carries the
 * device id with separate strings of ids to add and to remove, and the response from callApi is
 * returned to the base presenter.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveDeviceGradePresenter extends BasePresenter {
    private long deviceId;
    /**
     * Both id strings are passed on exactly as the setters received them, or as null if a setter
     * was not called.
     */
    private String addDeviceIds;
    private String removeDeviceIds;

    public SaveDeviceGradePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setAddDeviceIds(String addDeviceIds) {
        this.addDeviceIds = addDeviceIds;
    }

    public void setRemoveDeviceIds(String removeDeviceIds) {
        this.removeDeviceIds = removeDeviceIds;
    }

    @Override
    protected ApiResponse doTask(long localThreadId) {
        long userId = SessionProxy.getUserId();
        long orgId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        ApiAccessInfo apiResp = api.saveEleFireRelation(userId, orgId, deviceId, addDeviceIds, removeDeviceIds);
        return callApi(apiResp);

    }
}
