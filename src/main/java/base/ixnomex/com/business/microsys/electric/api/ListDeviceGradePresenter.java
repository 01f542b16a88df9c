/*
 * Pages through devices for an agency chosen by the caller and decodes each page as a list of
 * Device. The request goes through the same getDeviceList call that ListElectricDevPresenter uses,
 * but with fixed filter values.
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

public class ListDeviceGradePresenter extends BaseListPresenter {


    private long deviceId;
    /**
     * Caller-chosen agency, kept apart from the session agency that doListTask reads as orgId;
     * both are sent.
     */
    private long agencyId;

    public ListDeviceGradePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected ApiResponse doListTask(long localThreadId, int pageNo, int pageSize) {
        long userId = SessionProxy.getUserId();
        long orgId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        // Compared with ListElectricDevPresenter's call, agencyId fills the searchId slot, and 1,
        // -1, -1 fill the searchType, deviceType and onlineState slots.
        ApiAccessInfo apiResp = api.getDeviceList(userId, orgId, agencyId, 1, -1, -1,pageNo, pageSize, searchKey);
        return callApi(apiResp);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Device>>>(){}.getType();
    }
}
