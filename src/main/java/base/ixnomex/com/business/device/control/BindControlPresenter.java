/*
 * Saves a device binding after uploading its photo. The base photo presenter uploads through the
 * PhotoServer uploader chosen by preferFileUploader, then calls doTaskByUploadFiles with whether
 * every upload succeeded. Only then is the save request sent, carrying the session ids, the target
 * agency, the video user code, the first uploaded photo and the unit list.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.List;

public class BindControlPresenter extends BasePhotoPresenter {

    private long agencyId;
    private String videoUserCode;
    private List<ControlRemarks> unitList;

    protected BindControlPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setVideoUserCode(String videoUserCode) {
        this.videoUserCode = videoUserCode;
    }

    public void setUnitList(List<ControlRemarks> unitList) {
        this.unitList = unitList;
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean allSuccess) {
        // If any upload fails, no save request is made and null is returned.
        ApiResponse response = null;
        if (allSuccess) {
            // getRemotePhotos holds the uploaded addresses; only the first is sent, and an empty
            // list sends null as the photo.
            List<String> photos = getRemotePhotos();
            response = callApi(
                    new ApiControlImpl().saveHostControlUnitAgency(
                            SessionProxy.getUserId(),
                            SessionProxy.getAgencyId(),
                            agencyId,
                            videoUserCode,
                            photos.isEmpty() ? null : photos.get(0),
                            unitList
                    )
            );
        }
        return response;
    }
}
