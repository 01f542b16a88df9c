/*
 * Pages through devices under a unit through listSubEleFireDevice, sending both the session agency
 * and a caller-chosen agency, and decodes each page as a list of Device.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListSubElectrieDevicePresenter extends BaseListPresenter {

    private long unitId;
    /**
     * Separate from the session agency read as orgId in doListTask. The two travel in different
     * argument slots, and this one is 0 if setAgencyId was never called.
     */
    private long agencyId;

    public ListSubElectrieDevicePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected ApiResponse doListTask(long localThreadId, int pageNo, int pageSize) {
        long userId = SessionProxy.getUserId();
        long orgId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        ApiAccessInfo apiResp = api.listSubEleFireDevice(userId, orgId,
                unitId, agencyId, pageNo, pageSize, searchKey);
        return callApi(apiResp);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Device>>>(){}.getType();
    }
}
