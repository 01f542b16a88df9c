/*
 * Pages through electric devices using the search, type and online-state filters inherited from
 * ListDevicePresenter, sending them through ApiElectric.getDeviceList and decoding each page as a
 * list of Device.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.ListDevicePresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListElectricDevPresenter extends ListDevicePresenter {

    @Override
    protected ApiResponse doListTask(long localThreadId, int pageNo, int pageSize) {
        long userId = SessionProxy.getUserId();
        long orgId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        // searchId, searchType, deviceType and onlineState are inherited fields, so their setters
        // on ListDevicePresenter shape this request.
        ApiAccessInfo apiResp = api.getDeviceList(userId, orgId, searchId, searchType, deviceType, onlineState, pageNo, pageSize, searchKey);
        return callApi(apiResp);
    }

    public ListElectricDevPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        // Runs after the super constructor, so it overrides whatever deviceType the parent set; a
        // later setDeviceType call still replaces -1.
        setDeviceType(-1);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Device>>>(){}.getType();
    }
}
