/*
 * Submits a supervise task action. Callers set the search id, action type and description. After
 * the inherited photo upload, doTaskByUploadFiles sends these with the session ids and the remote
 * photos to submitSuperviseTask.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.BusinessPhotoPresenter;
import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 应急管理保存
 */

public class SaveSuperTaskPresenter extends BusinessPhotoPresenter {
    private long searchId;

    private int actType;

    private String describe;
    public SaveSuperTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        ApiResponse response = null;
        if (success) {
            response = callApi(new TaskApiImpl().submitSuperviseTask(SessionProxy.getUserId(),
                    SessionProxy.getAgencyId(),
                    searchId,
                    actType,
                    describe,
                    getRemotePhotos()));
        }
        return response;
    }
}
