/*
 * Submits the closing of mesh tasks together with photos. BasePhotoPresenter uploads photos
 * through the PhotoServer returned by preferFileUploader and then calls doTaskByUploadFiles with
 * the upload outcome. The values set through the setters are sent only when that outcome is a
 * success.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class MeshFlowClosePresenter extends BasePhotoPresenter {
    /**
     * Sent as a single string with no parsing here; the caller decides its format.
     */
    private String meshTaskIds;
    private String describe;
    /**
     * These four counts default to 0 when their setters are not called and are sent as-is.
     */
    private int warn;
    private int fine;
    private int closeDown;
    private int arrest;
    private String note;

    public MeshFlowClosePresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setMeshTaskIds(String meshTaskIds) {
        this.meshTaskIds = meshTaskIds;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setWarn(int warn) {
        this.warn = warn;
    }

    public void setFine(int fine) {
        this.fine = fine;
    }

    public void setCloseDown(int closeDown) {
        this.closeDown = closeDown;
    }

    public void setArrest(int arrest) {
        this.arrest = arrest;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    protected FileUploader preferFileUploader() {
        // A new PhotoServer is returned on each request for an uploader.
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean taskSuccess) {
        // If the upload failed, null is returned and no API call is made. Note that the argument
        // order puts note before describe, and getRemotePhotos supplies the uploaded photo
        // references.
        return taskSuccess ? callApi(new ApiMeshImpl().submitInspectionClose(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskIds, warn, fine, closeDown, arrest, note, describe, getRemotePhotos())) : null;
    }
}
