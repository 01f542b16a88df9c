/*
 * Pages through supervision tasks for an agency through TaskApiImpl.listAgencySuperviseTask. It
 * filters by search id and type, state type, the manage flag, the inherited date range and
 * searchKey, and expects a list of AgencyTalk.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.inspect.major.model.AgencyTalk;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListAgencySuperviseTaskPresenter extends BaseListPresenter {

    /**
     * These fields are protected so subclasses can use them directly, and each stays at 0 until
     * its setter runs.
     */
    protected long searchId;
    protected int searchType;
    protected int stateType;
    protected int isManage;

    public ListAgencySuperviseTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
        // Search is disabled, yet doListTask still forwards whatever searchKey the base presenter
        // holds.
        setEnableSearch(false);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public void setIsManage(int isManage) {
        this.isManage = isManage;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        TaskApiImpl impl = new TaskApiImpl();
        // page and pageSize come straight from the base list presenter's paging call.
        return callApi(impl.listAgencySuperviseTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, stateType, isManage, startDate, endDate, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<AgencyTalk>>>(){}.getType();
    }
}
