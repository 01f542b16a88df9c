/*
 * Loads one electric detector record for a unit. doTask reads the logged-in user and agency from
 * SessionProxy and asks ApiElectric for the device by the unit id set beforehand. It then hands
 * the access info to callApi, and preferResultType types that result as a single ElectricDetector.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.ElectricDetector;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetElectricDetectorPresenter extends BasePresenter {

    /**
     * Set through setUnitId before the task runs; it is sent as 0 if never set.
     */
    private long unitId;

    public GetElectricDetectorPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doTask(long localThreadId) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        ApiAccessInfo apiResp = api.getDeviceEleFire(userId, agencyId, unitId);
        return callApi(apiResp);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<ElectricDetector>>() {}.getType();
    }
}
