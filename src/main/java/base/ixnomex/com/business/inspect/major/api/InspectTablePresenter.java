/*
 * Loads one standard inspection table by id through AgencyDutyApiImpl.getInspectTable, with the
 * session's user and agency ids. preferResultType declares the payload as
 * ApiResponse<StandardTable>.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.from.StandardTable;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class InspectTablePresenter extends BasePresenter {

    private long tableId;

    public InspectTablePresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    @Override
    protected ApiResponse doTask(long tag) {
        AgencyDutyApiImpl impl = new AgencyDutyApiImpl();
        // tableId is 0 unless setTableId ran before the request.
        return callApi(impl.getInspectTable(SessionProxy.getUserId(), SessionProxy.getAgencyId(), tableId));
    }

    @Override
    protected Type preferResultType() {
        // The TypeToken subclass carries the full generic type ApiResponse<StandardTable>, which a
        // class literal could not express.
        return new TypeToken<ApiResponse<StandardTable>>(){}.getType();
    }
}
