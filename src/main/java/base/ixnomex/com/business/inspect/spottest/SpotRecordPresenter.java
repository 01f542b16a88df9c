/*
 * Fetches one saved spot-check record for SpotAty: doTask builds the request from the session's
 * user and agency ids plus the record id and runs it through callApi, and preferResultType has
 * Gson parse the reply as ApiResponse<SpotTest>.
 */
package base.ixnomex.com.business.inspect.spottest;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SpotRecordPresenter extends BasePresenter {

    private long recordId;

    public SpotRecordPresenter(ILifeOwner activity, OnLoadDataListener listener) {
        super(activity, listener);
    }

    public void setRecordId(long recordId){
        this.recordId =recordId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // setRecordId must be called before startTask; otherwise the request carries 0.
        ApiSpotImpl standardTableBusiness = new ApiSpotImpl();
        ApiAccessInfo apiAccess = standardTableBusiness.getInspectionRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(),recordId);
        return callApi(apiAccess);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<SpotTest>>() {
        }.getType();
    }
}
