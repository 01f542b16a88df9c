/*
 * Lists supervision tasks for a target, filtered by search type, state, manage flag, read flag and
 * the base class date range, and parses them as DangerTask items. The setters return void, so each
 * one is called on its own line. Fields are protected, so subclasses can preset them. Each page
 * request reads every filter at call time.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListSuperviseTaskPresenter extends BaseListPresenter {

    protected long searchId;

    protected int searchType;

    protected int stateType;

    /**
     * Starts at -1, unlike the other filters, which start at 0. This value is sent whenever
     * setIsManage is never called.
     */
    protected int isManage = -1;

    protected int hasRead;

    public ListSuperviseTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        // Text search is disabled, yet searchKey is still included in the request below.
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

    public void setHasRead(int hasRead){
        this.hasRead = hasRead;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The argument order must match listSuperviseTask: the filters, then startDate, endDate,
        // the page index and size, and searchKey. taskId is ignored.
        return callApi(new TaskApiImpl()
                .listSuperviseTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, stateType,
                        isManage, hasRead, startDate, endDate, pageIndex, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<DangerTask>>>(){}.getType();
    }
}
