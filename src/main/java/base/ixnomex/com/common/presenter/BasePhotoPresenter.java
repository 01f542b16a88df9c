/*
 * Specializes the file-upload presenter for photos. Uploading, reuse of earlier results and
 * failure detection all come from BaseFilePresenter, and only the two failure responses swap in
 * the photo message. setPhotos and getRemotePhotos forward to setFiles and getRemoteFiles, so both
 * share the same localFiles and remoteFiles state. When a subclass returns null, the parent's
 * doTask calls the no-argument responseFileFail, which resolves here.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiError;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

/** BasePhotoPresenter :
 * 需上传图片Presenter
 */
public abstract class BasePhotoPresenter extends BaseFilePresenter {

    protected BasePhotoPresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);
    }

    /**
     * Same as setFiles, so the progress listener must be set before this call too.
     */
    public void setPhotos(List<String> localFiles) {
        setFiles(localFiles);
    }

    /**
     * Results follow the order of the list given to setPhotos, and photos with no remote result
     * are skipped.
     */
    public List<String> getRemotePhotos(){
        return getRemoteFiles();
    }

    /**
     * Same failure response as the file version, but with the photo message; the flag is
     * unchanged.
     */
    @Override
    protected ApiResponse responseFileFail(FileUploadResult fileUploadResult) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setFlag(ApiError.ERROR_UPLOAD_FILE);
        apiResponse.setMsg(ResourceUtil.getString(R.string.err_upload_photo_exact,fileUploadResult.position)+":"+fileUploadResult.error);
        apiResponse.setObj(fileUploadResult.describe);
        return apiResponse;
    }

    @Override
    protected ApiResponse responseFileFail() {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setFlag(ApiError.ERROR_UPLOAD_FILE);
        // The message uses the 1-based position of the first photo without a result; when every
        // photo has one, the position is 0.
        FileUploadResult fileUploadResult = getFailPosition(localFiles,remoteFiles);
        apiResponse.setMsg(ResourceUtil.getString(R.string.err_upload_photo_exact,fileUploadResult.position)+":"+fileUploadResult.error);
        apiResponse.setObj(fileUploadResult.describe);
        return apiResponse;
    }

}
