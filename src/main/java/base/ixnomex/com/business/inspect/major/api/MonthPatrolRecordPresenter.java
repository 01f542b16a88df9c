/*
 * Fetches a single monthly duty record by its string id for the session user and agency. It takes
 * no page or filter arguments, and the result is read as one MonthPatrol object, not a list.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.MonthPatrol;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MonthPatrolRecordPresenter extends BaseListPresenter {

    /**
     * A String here, unlike the long ids in the sibling presenters. It stays null until
     * setSearchId is called.
     */
    private String searchId;

    public MonthPatrolRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The page index and size and taskId are all ignored, so each load returns the same
        // record.
        return callApi(new AgencyDutyApiImpl().getAgencyMonthDutyRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<MonthPatrol>>(){}.getType();
    }
}
