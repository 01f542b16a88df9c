/*
 * Saves an agency with its parent, type, address, location, contact and set-up time, plus photos.
 * The base photo presenter first uploads the photos through the PhotoServer from
 * preferFileUploader, then calls doTaskByUploadFiles with the result. Only when the upload
 * succeeded are the fields sent to saveAgency, together with the session user and agency ids and
 * the uploaded photo references from getRemotePhotos. All fields must be set before the task runs,
 * since they are read only then.
 */
package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveAgencyPresenter extends BasePhotoPresenter {

    public SaveAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    private String agencyName;

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * Sent to the API as the parent link of the saved agency; it defaults to 0 if never set.
     */
    private long parentId;

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    private String parentName;

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * The int is sent to saveAgency unchanged; 0 is sent if the setter is never called.
     */
    private int agencyType;

    public void setAgencyType(int agencyType) {
        this.agencyType = agencyType;
    }

    private String agencyTypeName;

    public void setAgencyTypeName(String agencyTypeName) {
        this.agencyTypeName = agencyTypeName;
    }

    private String address;

    public void setAddress(String address) {
        this.address = address;
    }

    private double lng;

    public void setLng(double lng) {
        this.lng = lng;
    }

    private double lat;

    public void setLat(double lat) {
        this.lat = lat;
    }

    private String contact;

    public void setContact(String contact) {
        this.contact = contact;
    }

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Passed to the API as the raw string given, with no parsing or format check here.
     */
    private String companySetUpTime;

    public void setCompanySetUpTime(String companySetUpTime) {
        this.companySetUpTime = companySetUpTime;
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean uploadSuccess) {
        // On a failed upload no save request is made and null is returned to the base presenter.
        if (uploadSuccess) {
            return callApi(new ApiRegionImpl().saveAgency(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                    agencyId, agencyName, parentId, agencyType, address, lng, lat, contact, mobile,
                    companySetUpTime, getRemotePhotos()));
        }
        return null;
    }
}
