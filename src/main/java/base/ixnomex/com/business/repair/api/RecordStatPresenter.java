/*
 * Fetches summary statistics for the signed-in user. The base presenter parses them as a
 * RepairHomeBubble.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.RepairHomeBubble;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RecordStatPresenter extends BasePresenter {

    public RecordStatPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // The user id fills the first and third arguments and the constant 1 fills the fourth. The
        // taskId passed in by the base class is not used.
        return callApi(new ApiRepairImpl().getRecordStatInfo(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getUserId(),
                1));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<RepairHomeBubble>>(){}.getType();
    }
}
