package base.ixnomex.com.business.agency;

import base.ixnomex.com.business.agency.building.Building;
import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * 单位（企业/商家）
 * Grid and GridAgency extend it, so no field here may share a name with theirs (Gson rejects a
 * name declared twice in one hierarchy).
 */
public class Agency extends BaseModel {

    private long agencyId;
    private String agencyName;
    private int agencyType;
    private String agencyTypeName;
    private int isEnterprise;//1 企业, 0 商家
    private int isLeaf;//无下级单位

    private long parentId;//上级单位
    private String parentName;
    private long cid;//上级企业
    private String cName;

    private long divisionId;//行政区划
    private String divisionName;
    private long regulatoryLevelId;//商家性质
    private String regulatoryLevelName;

    private String address;
    private double lat;
    private double lng;
    private String contact;
    private String mobile;
    private String companySetUpTime;//成立时间

    private List<Photo> photos;
    private List<Building> buildingList;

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

    public int getAgencyType() {
        return agencyType;
    }

    public String getAgencyTypeName() {
        return agencyTypeName;
    }

    /**
     * Any nonzero value counts as an enterprise.
     */
    public boolean isEnterprise() {
        return isEnterprise != 0;
    }

    public void setIsEnterprise(int isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public boolean isLeaf() {
        return isLeaf != 0;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public long getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(long divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public long getRegulatoryLevelId() {
        return regulatoryLevelId;
    }

    public void setRegulatoryLevelId(long regulatoryLevelId) {
        this.regulatoryLevelId = regulatoryLevelId;
    }

    public String getRegulatoryLevelName() {
        return regulatoryLevelName;
    }

    public void setRegulatoryLevelName(String regulatoryLevelName) {
        this.regulatoryLevelName = regulatoryLevelName;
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

    public String getCompanySetUpTime() {
        return companySetUpTime;
    }

    public void setCompanySetUpTime(String companySetUpTime) {
        this.companySetUpTime = companySetUpTime;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<Building> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(List<Building> buildingList) {
        this.buildingList = buildingList;
    }
}
