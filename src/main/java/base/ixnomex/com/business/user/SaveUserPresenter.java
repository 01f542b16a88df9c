/*
 * Collects the fields of a user record through setters and sends them as one save request after
 * photo upload. The setters only store values, which are read when doTaskByUploadFiles runs, so
 * they must be set before the task starts. PhotoServer is the uploader supplied to the base photo
 * presenter, and doTaskByUploadFiles receives whether the upload succeeded.
 */
package base.ixnomex.com.business.user;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveUserPresenter extends BasePhotoPresenter {

    /**
     * Id of the user being saved; the session's own user and agency ids are sent separately, read
     * from SessionProxy at call time.
     */
    private long userId;
    private long agencyId;
    private String username;
    private String roleIds;
    private String mobile;
    private String account;
    private String certificationType;
    private String certification;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCertificationType(String certificationType) {
        this.certificationType = certificationType;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public SaveUserPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean uploadSuccess) {
        // Only a successful upload leads to the save call; it passes the acting user's session ids
        // first, then the edited fields, then the photo list from getRemotePhotos().
        if(uploadSuccess) {
            return callApi(new ApiUserImpl().saveUser(
                    SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                    userId, agencyId, username, roleIds, mobile, account, certificationType, certification, getRemotePhotos()));
        } else {
            // A failed upload sends no save request and yields null instead of a response.
            return null;
        }
    }
}
