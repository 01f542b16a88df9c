/*
 * Lists per-user analysis rows for the target in searchId over the base class date range, one page
 * at a time, and reads each row as a UserAnalyse. setSearchId must run before loading, or the
 * target is sent as 0.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.inspect.major.model.UserAnalyse;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListUserAnalysePresenter extends BaseListPresenter {

    private long searchId;

    public ListUserAnalysePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The inherited startDate, endDate and searchKey are read on each call, so filter changes
        // in the base class apply to the next page. taskId is ignored.
        return callApi(new TaskApiImpl().listUserAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId, startDate, endDate, pageIndex, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The TypeToken keeps the generic List of UserAnalyse type at runtime for Gson.
        return new TypeToken<ApiResponse<List<UserAnalyse>>>(){}.getType();
    }
}
