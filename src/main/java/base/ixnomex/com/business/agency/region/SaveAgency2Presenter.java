/*
 * Saves an agency record along with its photos. Callers fill the fields through the setters. The
 * base photo presenter then uploads the photos through the PhotoServer from preferFileUploader and
 * calls doTaskByUploadFiles with the outcome. Only after a successful upload are the fields, the
 * session user and agency ids, and the uploaded photo references from getRemotePhotos sent to
 * saveAgency2.
 */
package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveAgency2Presenter extends BasePhotoPresenter {

    public SaveAgency2Presenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    /**
     * Fields are read only when the task runs. Any setter not called leaves its default in the
     * request: 0 for ids, 0.0 for coordinates, null for strings.
     */
    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    private String agencyName;

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    private long divisionId;

    public void setDivisionId(long divisionId) {
        this.divisionId = divisionId;
    }

    private long cid;

    public void setCid(long cid) {
        this.cid = cid;
    }

    private long regulatoryLevelId;

    public void setRegulatoryLevelId(long regulatoryLevelId) {
        this.regulatoryLevelId = regulatoryLevelId;
    }

    private String address;

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The coordinate is passed as given, with no range check; if unset, 0.0 is sent.
     */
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

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean uploadSuccess) {
        // A failed upload returns null without calling the API, so nothing is saved after a failed
        // upload.
        if (uploadSuccess) {
            return callApi(new ApiRegionImpl().saveAgency2(SessionProxy.getUserId(),
                    SessionProxy.getAgencyId(), agencyId, agencyName, divisionId, cid,
                    regulatoryLevelId, address, lng, lat, contact, mobile, getRemotePhotos()));
        }
        return null;
    }
}
