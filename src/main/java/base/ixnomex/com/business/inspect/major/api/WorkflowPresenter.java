/*
 * Fetches the action buttons for a workflow task. The chainable setters fill in the search id,
 * task type and alarm event id, and doTask sends them with the session ids to listTaskButton.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 工作流实体
 */

public class WorkflowPresenter extends BasePresenter {


    private long searchId;
    /**
     * 771 is the default task type, as in SaveWorkflowPresenter and TaskReceptionPresenter.
     * searchId and alarmEventId are sent as 0 when not set.
     */
    private int taskType = 771;

    private long alarmEventId;

    public WorkflowPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public WorkflowPresenter setSearchId(long searchId) {
        this.searchId = searchId;
        return this;
    }

    public WorkflowPresenter setTaskType(int taskType) {
        this.taskType = taskType;
        return this;
    }

    public WorkflowPresenter setAlarmEventId(long alarmEventId) {
        this.alarmEventId = alarmEventId;
        return this;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new TaskApiImpl().listTaskButton(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                searchId,
                taskType,
                alarmEventId)) ;
    }
}
