/*
 * Saves the result of a received task after its photos have been uploaded. The photo base
 * presenter uploads files through the uploader returned by preferFileUploader. It then calls
 * doTaskByUploadFiles with a flag saying whether the upload worked. The type field chooses between
 * saving a check record and saving a maintain record, and both send the remote photo addresses.
 * All setters should run before the task starts.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.FileServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveReceiveTaskPresenter extends BasePhotoPresenter {

    private long recordId;
    private String remarks;
    private int resultId;
    private int testable;
    /**
     * Only 1444 and 1445 lead to a save call. Any other value makes doTaskByUploadFiles return
     * null.
     */
    private int type;

    public SaveReceiveTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setTestable(int testable) {
        this.testable = testable;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected FileUploader preferFileUploader() {
        // Uploads go through a FileServer built with 3, the same uploader SaveRepairTestPresenter
        // uses.
        return new FileServer(3);
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        ApiResponse response = null;
        // When the upload failed, nothing is sent and null is returned.
        if(success) {
            if(type == 1444) {
                response = callApi(new ApiRepairImpl().saveCheckRecord(SessionProxy.getUserId(),
                        SessionProxy.getAgencyId(),
                        recordId,
                        testable,
                        resultId,
                        remarks,
                        getRemotePhotos()));
            }
            else if(type == 1445) {
                // Unlike the check record branch, this call sends no testable value.
                response = callApi(new ApiRepairImpl().saveMaintainRecord(SessionProxy.getUserId(),
                        SessionProxy.getAgencyId(),
                        recordId,
                        resultId,
                        remarks,
                        getRemotePhotos()));
            }
        }
        return response;
    }
}
