/*
 * Saves a grid agency record with its contact details, coordinates, area, owning agency, grid and
 * grid user, after uploading its photos through PhotoServer. The save runs only when the base
 * photo presenter reports a successful upload. The reply is parsed as a single Long.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SaveGridAgencyPresenter extends BasePhotoPresenter {
    /**
     * Stays 0 unless setGridAgencyId is called; it is sent unchanged with the other fields.
     */
    private long gridAgencyId;

    private String address;
    private String contact;
    private long belongAgencyId;
    private long belongAreaId;
    private String gridAgencyName;
    private String mobile;
    /**
     * Coordinates default to 0.0 when not set and are sent as doubles without any range check.
     */
    private double lng;
    private double lat;

    /**
     * Both default to 0 and are sent as the last two ids before the photos.
     */
    private long gridUserId;
    private long gridId;

    public SaveGridAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setGridAgencyId(long gridAgencyId) {
        this.gridAgencyId = gridAgencyId;
    }

    public void setGridAgencyName(String gridAgencyName) {
        this.gridAgencyName = gridAgencyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBelongAreaId(long belongAreaId) {
        this.belongAreaId = belongAreaId;
    }

    public void setBelongAgencyId(long belongAgencyId) {
        this.belongAgencyId = belongAgencyId;
    }

    public void setGridId(long gridId) {
        this.gridId = gridId;
    }

    public void setGridUserId(long gridUserId) {
        this.gridUserId = gridUserId;
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean taskSuccess) {
        // The argument order differs from the field order: name, address, lng, lat, contact,
        // mobile, area, agency, grid and grid user. Keep it in step with saveGridAgency's
        // parameters. A failed upload returns null without calling the API.
        return taskSuccess ? callApi(new ApiMeshImpl().saveGridAgency(SessionProxy.getUserId(), SessionProxy.getAgencyId(),  gridAgencyId, gridAgencyName, address, lng, lat, contact, mobile, belongAreaId, belongAgencyId, gridId, gridUserId, getRemotePhotos())) : null;
    }

    @Override
    protected Type preferResultType() {
        // Parses the reply data as one Long rather than an object or list.
        return new TypeToken<ApiResponse<Long>>(){}.getType();
    }
}
