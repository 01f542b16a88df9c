/*
 * Fetches one page of task records for the signed-in user through the repair API's record listing.
 * The base list presenter parses the reply as TaskRecord objects. It differs from
 * ListRecordPresenter only in passing 3 instead of 2 as the fourth argument.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.TaskRecord;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListReceiveTaskPresenter extends BaseListPresenter {

    public ListReceiveTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The session user id fills both the first and third arguments, and searchKey comes from
        // the base class.
        return callApi(new ApiRepairImpl().listRecord(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getUserId(),
                3,
                pageIndex,
                pageSize,
                searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<TaskRecord>>>(){}.getType();
    }

}
