/*
 * Saves a new on-site inspection record once the base photo presenter has uploaded the attached
 * photos through PhotoServer. The setters must be called before the task starts, because
 * doTaskByUploadFiles reads the fields at that point. The remote photo ids from getRemotePhotos
 * are sent with the record.
 */
package base.ixnomex.com.business.inspect.spottest;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveSpotPresenter extends BasePhotoPresenter {

    /**
     * agencyId is the inspected agency and goes out as targetAgencyId; the caller's own agency
     * comes from SessionProxy.
     */
    private long tableId, agencyId;
    private String describe;
    private String answerList;

    protected SaveSpotPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    @Override
    protected FileUploader preferFileUploader() {
        // A new PhotoServer is created on each call.
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean result) {
        // When the upload result is false, no save request is made and null is returned.
        if (result) {
            ApiSpot spot = new ApiSpotImpl();
            ApiResponse response = callApi(
                    spot.saveInspectionRecord(
                            SessionProxy.getUserId(),
                            SessionProxy.getAgencyId(),
                            agencyId,
                            tableId,
                            describe,
                            answerList,
                            getRemotePhotos()
                    )
            );
            return response;
        }
        return null;
    }
}
