package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 保存设备：照片经 PhotoServer 上传后，连同设备信息一起保存。unitId 为 0 时新增
 */
public class SaveDevicePresenter extends BasePhotoPresenter {

    public SaveDevicePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    private long unitId;

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    /**
     * Sent as targetAgencyId; the session agency goes as agencyId.
     */
    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    private long buildingId;

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    private String floor;

    public void setFloor(String floor) {
        this.floor = floor;
    }

    private String position;

    public void setPosition(String position) {
        this.position = position;
    }

    private String contact;

    public void setContact(String contact) {
        this.contact = contact;
    }

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private int unitTypeId;

    public void setUnitTypeId(int unitTypeId) {
        this.unitTypeId = unitTypeId;
    }

    private String userCode;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    private String certificateCode;

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    private String validateCode;

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    private long dtuId;

    public void setDtuId(long dtuId) {
        this.dtuId = dtuId;
    }

    private long modelId;

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    private String modelName;

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    private double maxValue;

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    private double minValue;

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    private int length;

    public void setLength(int length) {
        this.length = length;
    }

    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean uploadSuccess) {
        // A failed upload sends nothing; the base class then reports the failed photo.
        if (uploadSuccess) {
            return callApi(new ApiDeviceImpl().saveDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                    unitId, agencyId, buildingId, floor, position, contact, mobile, unitTypeId, userCode,
                    dtuId, modelId, modelName, maxValue, minValue, length, width, height,
                    certificateCode, validateCode, getRemotePhotos()));
        }
        return null;
    }
}
