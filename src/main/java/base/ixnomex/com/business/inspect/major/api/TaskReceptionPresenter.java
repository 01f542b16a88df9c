/*
 * Lists the task reception entries for one item. The chainable setters fill in the search id,
 * search type and task type, and doListTask sends them with the session ids to listTaskReception.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 获取任务接收实体
 */

public class TaskReceptionPresenter extends BaseListPresenter {
    private long searchId;
    private int searchType = 1;
    /**
     * Default values of 1 and 771 apply unless the setters change them; SaveWorkflowPresenter uses
     * the same defaults.
     */
    private int taskType = 771;
    public TaskReceptionPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public TaskReceptionPresenter setSearchId(long searchId) {
        this.searchId = searchId;
        return this;
    }

    public TaskReceptionPresenter setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public TaskReceptionPresenter setTaskType(int taskType) {
        this.taskType = taskType;
        return this;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        return callApi(new TaskApiImpl().listTaskReception(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                searchId,
                searchType,
                taskType));
    }

    @Override
    public boolean enableLoad() {
        return false;
    }

    @Override
    public boolean enableSearch() {
        return false;
    }
}
