/*
 * Submits a new owner feedback entry with photos. The photo base presenter uploads the chosen
 * photos through the PhotoServer uploader, then calls doTaskByUploadFiles. On success, the
 * contract id, facility id, description, position and uploaded photo addresses go to the repair
 * API along with the session's user and agency ids. All setters should run before the task starts,
 * because unset fields are sent as 0 or null.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveRepairQuestionPresenter extends BasePhotoPresenter {

    private long contractId;
    private long facilityId;
    private String feekbackDesc;
    private String position;

    public SaveRepairQuestionPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public void setFacilityId(long facilityId) {
        this.facilityId = facilityId;
    }

    public void setFeekbackDesc(String feekbackDesc) {
        this.feekbackDesc = feekbackDesc;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    protected FileUploader preferFileUploader() {
        // This presenter uses PhotoServer, while the two task-saving presenters use FileServer.
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        ApiResponse response = null;
        // A failed upload skips the API call, so the method returns null.
        if(success) {
            response = callApi(new ApiRepairImpl().saveOwnerFeedback(SessionProxy.getUserId(),
                    SessionProxy.getAgencyId(),
                    contractId,
                    facilityId,
                    feekbackDesc,
                    position,
                    getRemotePhotos()));
        }

        return response;
    }
}
