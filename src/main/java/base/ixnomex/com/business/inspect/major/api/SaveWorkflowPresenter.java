/*
 * Submits a general workflow action. Once the inherited photo upload succeeds, doTaskByUploadFiles
 * sends the search id, search type, task type, action id and description, together with the
 * session ids and remote photos, to submitTask.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.BusinessPhotoPresenter;
import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 工作流通用保存
 */

public class SaveWorkflowPresenter extends BusinessPhotoPresenter {

    private long searchId;
    /**
     * These defaults of 1 and 771 are sent unless the setters change them. TaskReceptionPresenter
     * starts from the same two values.
     */
    private int searchType = 1;
    private int taskType = 771;

    private int actId;

    private String describe;

    public SaveWorkflowPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        ApiResponse response = null;
        if (success) {
            response = callApi(new TaskApiImpl().submitTask(SessionProxy.getUserId(),
                    SessionProxy.getAgencyId(),
                    searchId,
                    searchType,
                    taskType,
                    actId,
                    describe,
                    getRemotePhotos()));
        }
        return response;
    }
}
