/*
 * Loads one task's detail through TaskApiImpl.getTask, using the stored task id, the reception
 * type and the session's user and agency ids.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class DtlTaskPresenter extends BasePresenter {

    private long taskId;
    /**
     * Defaults to 1 and is sent with every request until setTaskReceptionType changes it.
     */
    private int taskReceptionType = 1;

    public DtlTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    /**
     * Returns this so the id can be set inside a call chain, unlike the void setTaskReceptionType.
     */
    public DtlTaskPresenter setTaskId(long taskId) {
        this.taskId = taskId;
        return this;
    }

    public void setTaskReceptionType(int taskReceptionType) {
        this.taskReceptionType = taskReceptionType;
    }

    @Override
    protected ApiResponse doTask(long tag) {
        TaskApiImpl impl = new TaskApiImpl();
        return callApi(impl.getTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(), taskId, taskReceptionType));
    }

}
