/*
 * Lists monthly duty records for the target in searchId, limited to the date range the base class
 * keeps in startDate and endDate. The constructor turns off text search and turns on the date
 * filter. Each page request reads the current range, so changing the filter changes the next load.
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
import java.util.List;

public class ListMonthDutyRecordPresenter extends BaseListPresenter {

    private long searchId;

    public ListMonthDutyRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        setEnableSearch(false);
        setEnableDateFilter(true);
        // The date type value 4 is handed to the base class as is.
        setDateType(4);
    }

    /**
     * Unlike most setters in this package, it returns void, so it cannot be chained.
     */
    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }
    
    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // searchKey is still sent even though search is disabled, so whatever value the base class
        // holds goes out with the request.
        return callApi(new AgencyDutyApiImpl()
                .listAgencyMonthDutyRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, startDate, endDate,
                        pageIndex, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The expected response is a list of MonthPatrol, parsed through a Gson TypeToken.
        return new TypeToken<ApiResponse<List<MonthPatrol>>>(){}.getType();
    }
}
