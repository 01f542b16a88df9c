/*
 * Saves one facility's details through the upload presenter base: PhotoServer is supplied as the
 * file uploader, and doUploadTask sends the facility fields together with the photo list from
 * getRemotePhotos in one save call, along with the session's user and agency ids.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseUploadPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveFacilityPresenter extends BaseUploadPresenter<Facility> {
    public SaveFacilityPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doUploadTask(long dataId, Facility facility) {
        // Every facility field goes into one call in the fixed order the API method takes, so a
        // field added to Facility has to be added here as well.
        return callApi(new FacilityApiImpl().saveAgencyFireEquipment(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                facility.getEquipmentId(), facility.getEquipmentAgencyId(), facility.getEquipmentTypeId(), facility.getEquipmentName(),
                facility.getEquipmentNo(), facility.getPositions(), facility.getExpirationDate(), facility.getInchargeDepartment(),
                facility.getInchargeUserName(), facility.getInchargeUserMobile(), facility.getRemarks(), facility.getManufacturer(),
                getRemotePhotos()));
    }
}
