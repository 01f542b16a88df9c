/*
 * Loads task statistics. doTask sends the session's user and agency ids and the role type to
 * getTaskStatInfo. It has the same shape as TaskAnalysePresenter but calls a different endpoint.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 获取统计信息
 */

public class TaskStatPresenter extends BasePresenter {
    /**
     * Defaults to 0 and is read each time doTask runs, so set it before the task starts.
     */
    private int userRoleType;

    public TaskStatPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }



    public void setUserRoleType(int userRoleType) {
        this.userRoleType = userRoleType;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new TaskApiImpl().getTaskStatInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(), userRoleType));
    }
}
