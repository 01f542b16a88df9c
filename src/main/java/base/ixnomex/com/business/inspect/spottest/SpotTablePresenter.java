/*
 * Fetches the standard table that SpotAty renders: doTask builds the request from the session's
 * user and agency ids plus the table id and runs it through callApi, and preferResultType has Gson
 * parse the reply as ApiResponse<StandardTable>.
 */
package base.ixnomex.com.business.inspect.spottest;

import base.ixnomex.com.business.inspect.major.model.from.StandardTable;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SpotTablePresenter extends BasePresenter {

    private long tableId;

    public SpotTablePresenter(ILifeOwner activity, OnLoadDataListener listener) {
        super(activity, listener);
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiSpotImpl standardTableBusiness = new ApiSpotImpl();

        // The table id comes from setTableId, which SpotAty calls with the intent value, or 484
        // when that is absent.
        ApiAccessInfo apiAccess = standardTableBusiness.getInspectTable(SessionProxy.getUserId(), SessionProxy.getAgencyId(), tableId);

        return callApi(apiAccess);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<StandardTable>>() {
        }.getType();
    }

}
