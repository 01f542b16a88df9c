/*
 * Fetches the current threshold values of one device unit for the session's user and agency. Set
 * the unit id before the task starts; doTask builds the request, and preferResultType describes
 * the reply as a map from parameter key to float, which SetCmdAty hands to
 * SetCmdAdapter.setValueMap.
 */
package base.ixnomex.com.business.device.cmd;

import base.ixnomex.com.business.device.ApiDeviceImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class GetThresholdPresenter extends BasePresenter {
    /**
     * Stays 0 until setUnitId is called.
     */
    private long unitId;

    public GetThresholdPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doTask(long msgId) {
        return callApi(new ApiDeviceImpl().getDeviceThreshold(SessionProxy.getUserId(), SessionProxy.getAgencyId(), unitId));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<Map<String, Float>>>() {
        }.getType();
    }
}
