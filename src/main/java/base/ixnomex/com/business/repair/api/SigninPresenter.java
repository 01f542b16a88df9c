/*
 * Sends a sign-in with location, host details and photos, but only after the base presenter's file
 * upload step has run. Callers fill the fields through the setters before the task starts.
 * setPhotoList also passes the photos to the base class as strings so they get uploaded. Once the
 * upload succeeds, each photo's URL is swapped for its uploaded form and sign2 is called. A
 * returned Signin has its expiry stamp and owner agency id cached in SignDBHelper.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.Signin;
import base.ixnomex.com.business.utils.SignDBHelper;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SigninPresenter extends BasePhotoPresenter {

    private String uuid;
    private String address;
    private double lat;
    private double lng;
    private String hostInfo;

    /**
     * The same Photo objects passed to setPhotoList are changed in place after upload, so the
     * caller's list ends up holding the uploaded URLs.
     */
    private List<Photo> photoList;

    public SigninPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setHostInfo(String hostInfo) {
        this.hostInfo = hostInfo;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
        // Registers the string form of the photos with the base class; without this call the
        // photos are not part of the upload step.
        super.setPhotos(StringUtil.toStringList(photoList));
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        // Stays null when the upload failed, so a failed upload returns null instead of an
        // ApiResponse and sign2 is never called.
        ApiResponse response = null;
        if (success) {
            if (photoList != null) {
                for (Photo photo : photoList) {
                    // remoteFiles is looked up by the photo's current URL, which at this point is
                    // still the local one, and the result replaces it.
                    photo.setUrl(remoteFiles.get(photo.getUrl()));
                }
            }

            response = callApi(new ApiRepairImpl().sign2(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                    uuid, lat, lng, address, hostInfo, photoList));
            if (response.isSuccess()) {
                Signin signin = (Signin) response.getObj();
                if (signin != null) {
                    // Saves the expiry stamp as the key and the owner agency id as the value, both
                    // as decimal strings.
                    SignDBHelper.getInstance().saveValue(Long.toString(signin.getExpiredStamp()),
                            Long.toString(signin.getOwnerAgencyId()));
                }
            }
        }
        return response;
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the generic type ApiResponse<Signin>, so the
        // result parses to Signin and the cast above holds.
        return new TypeToken<ApiResponse<Signin>>() {
        }.getType();
    }
}
