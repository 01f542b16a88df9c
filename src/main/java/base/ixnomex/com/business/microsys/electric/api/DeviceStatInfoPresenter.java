/*
 * Fetches device statistics for a search scope and returns the parsed DeviceStat without further
 * conversion. searchId and searchType must be set before the task runs; user and agency ids come
 * from SessionProxy at call time.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.DeviceStat;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DeviceStatInfoPresenter extends BasePresenter {
    private long searchId;
    private int searchType;

    public DeviceStatInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener l) {
        super(lifeOwner, l);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiElectricImpl().getDeviceEleFireStatInfo(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                searchId,
                searchType
        ));
    }

    @Override
    protected Type preferResultType() {
        // Declares the response payload type, so the object carried by the response is a
        // DeviceStat.
        return new TypeToken<ApiResponse<DeviceStat>>() {
        }.getType();
    }
}
