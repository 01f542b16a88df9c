/*
 * Saves an Address9 record. doUploadTask flattens the record's getters into one positional
 * argument list for saveAgencyAddressInfo, led by the session user and agency ids, and runs the
 * request through callApi. preferFileUploader supplies a PhotoServer as the uploader used by the
 * base upload flow.
 */
package base.ixnomex.com.business.agency.address9;

import base.ixnomex.com.business.agency.region.ApiRegionImpl;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseUploadPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 保存 绑定的房屋地址及联系人
 */
public class SaveAddress9Presenter extends BaseUploadPresenter<Address9> {
    protected SaveAddress9Presenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    protected ApiResponse doUploadTask(long requestId, Address9 address9) {
        // Arguments are positional, so their order must match saveAgencyAddressInfo's parameters
        // exactly; swapping two of the same type, such as provinceName and cityName, would still
        // compile but save the wrong values. Null strings and lists from an unfilled record are
        // passed on unchanged.
        ApiAccessInfo response = new ApiRegionImpl().saveAgencyAddressInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                address9.getAgencyAddressInfoId(), address9.getAgencyId(), address9.getProvinceName(), address9.getProvinceId(),
                address9.getCityName(), address9.getCityId(), address9.getDistrictName(), address9.getDistrictId(),
                address9.getTownName(), address9.getTownId(), address9.getVillageName(), address9.getVillageId(),
                address9.getAddressRoad(), address9.getAddressHouse(), address9.getAddressVillage(), address9.getAddressBuilding(),
                address9.getAddressUnit(), address9.getAddressFloor(), address9.getAddressRoom(), address9.getOwnerName(),
                address9.getOwnerMobile(), address9.getAgencyAddressInfoUser(), address9.getAgencyAddressInfoContact(),
                address9.getAgencyAddressInfoRegulation(), address9.getGridUserName(), address9.getGridUserMobile(), address9.getGridManagerName(),
                address9.getGirdManegerMobile(), address9.getFireDepartment(), address9.getFireBrigade(), address9.getFireDetachment(),
                address9.getPoliceStation());
        return callApi(response);
    }

    @Override
    protected FileUploader preferFileUploader() {
        // A new PhotoServer is created on each call, so no uploader state is kept between calls of
        // this presenter.
        return new PhotoServer();
    }
}
