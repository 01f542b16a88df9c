/*
 * Loads one page of danger tasks for the signed-in user and agency, filtered by the fields set
 * through the chainable setters. Each load builds a fresh TaskApiImpl request from the current
 * field values, the inherited startDate, endDate and searchKey, and the page arguments. The result
 * is typed as a list of DangerTask. Fields are protected, so subclasses can preset them.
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

public class ListDangerTaskPresenter extends BaseListPresenter {
    /**
     * Starts at 1; every other filter field starts at 0 until its setter is called.
     */
    protected int searchType = 1;

    protected long searchId;

    protected int taskType;

    protected int isFinish;

    protected int onDuty;

    protected int isManage;

    public ListDangerTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        // Text search is turned off for this list from construction.
        setEnableSearch(false);
    }

    public ListDangerTaskPresenter setSearchId(long searchId) {
        this.searchId = searchId;
        return this;
    }

    public ListDangerTaskPresenter setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    /**
     * Returns this, like the other setters here, so filters can be chained before the first load.
     */
    public ListDangerTaskPresenter setTaskType(int taskType){
        this.taskType = taskType;
        return this;
    }

    /**
     * Lets callers read back the task filter in use.
     */
    public int getTaskType() {
        return taskType;
    }

    public ListDangerTaskPresenter setIsManage(int isManage) {
        this.isManage = isManage;
        return this;
    }

    public ListDangerTaskPresenter setIsFinish(int isFinish) {
        this.isFinish = isFinish;
        return this;
    }

    public ListDangerTaskPresenter setOnDuty(int onDuty) {
        this.onDuty = onDuty;
        return this;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The taskId argument is not used. Field values are read at call time, so a setter called
        // between pages changes later pages. The two literal zeros are fixed request arguments.
        return callApi(new TaskApiImpl().listTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId, searchType, taskType, isManage, isFinish, onDuty, startDate, endDate,
                0, 0, pageIndex, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // An anonymous TypeToken subclass keeps the generic arguments after erasure, so the Type
        // really is ApiResponse of List of DangerTask.
        return new TypeToken<ApiResponse<List<DangerTask>>>(){}.getType();
    }
}
