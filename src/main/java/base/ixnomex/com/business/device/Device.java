package base.ixnomex.com.business.device;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * 设备（联网单元）
 */
public class Device extends BaseModel {

    private long unitId;
    private int unitTypeId;//设备类型
    private String unitTypeName;
    private String userCode;//用户码/二维码
    private int property;//设备性质，十位为大类（8 视频）
    private int isControl;//1 可远程控制

    private long agencyId;
    private String agencyName;
    private long buildingId;
    private String buildingName;
    private String floor;
    private String position;
    private String contact;
    private String mobile;
    private String installDate;//铺设时间

    private long dtuId;//所属主机
    private String dtuName;
    private int dtuOnlineState;
    private int deviceCount;//联网设备数，负数为无
    private int subDeviceCount;//挂载设备数，负数为无
    private int subEleFireDeviceCount;

    private String certificateCode;
    private String validateCode;//认证码
    private int modelId;//型号
    private String modelName;
    private double maxValue;//阈值上限
    private double minValue;//阈值下限
    private int unitLength;
    private int unitWidth;
    private int unitHeight;

    private int alarmType;//1 火警, 2/3 故障, 其它正常
    private String alarmTypeName;
    private String alarmDate;
    private int repairState;
    private int isApproved;
    private int isOnline;
    private int isDisplayChart;//技术参数可显示曲线

    private double lat;
    private double lng;
    private String photoUrl;
    private List<Photo> photos;
    private List<DataUnit> list;//技术参数

    /**
     * Devices picked twice in a list match by unit id.
     */
    @Override
    protected long compareKey() {
        return unitId;
    }

    public boolean isApproved() {
        return isApproved != 0;
    }

    public boolean isOnline() {
        return isOnline != 0;
    }

    public boolean isDisplayChart() {
        return isDisplayChart != 0;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public int getUnitTypeId() {
        return unitTypeId;
    }

    public void setUnitTypeId(int unitTypeId) {
        this.unitTypeId = unitTypeId;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getProperty() {
        return property;
    }

    public int getIsControl() {
        return isControl;
    }

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInstallDate() {
        return installDate;
    }

    public long getDtuId() {
        return dtuId;
    }

    public void setDtuId(long dtuId) {
        this.dtuId = dtuId;
    }

    public String getDtuName() {
        return dtuName;
    }

    public void setDtuName(String dtuName) {
        this.dtuName = dtuName;
    }

    public int getDtuOnlineState() {
        return dtuOnlineState;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getSubDeviceCount() {
        return subDeviceCount;
    }

    public void setSubDeviceCount(int subDeviceCount) {
        this.subDeviceCount = subDeviceCount;
    }

    public int getSubEleFireDeviceCount() {
        return subEleFireDeviceCount;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public int getUnitLength() {
        return unitLength;
    }

    public void setUnitLength(int unitLength) {
        this.unitLength = unitLength;
    }

    public int getUnitWidth() {
        return unitWidth;
    }

    public void setUnitWidth(int unitWidth) {
        this.unitWidth = unitWidth;
    }

    public int getUnitHeight() {
        return unitHeight;
    }

    public void setUnitHeight(int unitHeight) {
        this.unitHeight = unitHeight;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public int getRepairState() {
        return repairState;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<DataUnit> getList() {
        return list;
    }

    /**
     * 技术参数：数值 + 单位
     */
    public static class DataUnit extends BaseModel {
        private float value;
        private String units;

        public float getValue() {
            return value;
        }

        public String getUnits() {
            return units;
        }
    }
}
