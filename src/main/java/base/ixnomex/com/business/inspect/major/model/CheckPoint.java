package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * 监管点 (check point): a place patrolled by NFC tag or QR code; checkReqStaList holds its check types.
 */
public class CheckPoint extends BaseModel {
    private long pointId;
    private String pointName;
    private String checkPointName;
    private String position;
    private String pointTypeName;
    private int tagType;
    private String qrCode;
    private int isBind;
    private List<CheckPointDanger> checkReqStaList;
    private long agencyId;
    private String agencyName;
    private String address;
    private double lat;
    private double lng;
    private String department;
    private String inChargeUserName;
    private String mobile;
    private List<Photo> photos;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getCheckPointName() {
        return checkPointName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPointTypeName() {
        return pointTypeName;
    }

    public void setPointTypeName(String pointTypeName) {
        this.pointTypeName = pointTypeName;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public List<CheckPointDanger> getCheckReqStaList() {
        return checkReqStaList;
    }

    public void setCheckReqStaList(List<CheckPointDanger> checkReqStaList) {
        this.checkReqStaList = checkReqStaList;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getInChargeUserName() {
        return inChargeUserName;
    }

    public void setInChargeUserName(String inChargeUserName) {
        this.inChargeUserName = inChargeUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
