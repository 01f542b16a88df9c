package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * A fire facility of an agency; expirationType is one of FacilityAdapter's EXPIRATION_TYPE_ values.
 */
public class Facility extends BaseModel {
    private long equipmentId;
    private long equipmentAgencyId;
    private int equipmentTypeId;
    private String equipmentTypeName;
    private String equipmentName;
    private String equipmentNo;
    private String positions;
    private String expirationDate;
    private int expirationType;
    private int expirationRecordCount;
    private String inchargeDepartment;
    private String inchargeUserName;
    private String inchargeUserMobile;
    private String manufacturer;
    private String remarks;
    private int checkPointCount;
    private List<Photo> photos;

    public long getEquipmentId() {
        return equipmentId;
    }

    public long getEquipmentAgencyId() {
        return equipmentAgencyId;
    }

    public void setEquipmentAgencyId(long equipmentAgencyId) {
        this.equipmentAgencyId = equipmentAgencyId;
    }

    public int getEquipmentTypeId() {
        return equipmentTypeId;
    }

    public void setEquipmentTypeId(int equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }

    public void setEquipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getExpirationType() {
        return expirationType;
    }

    public int getExpirationRecordCount() {
        return expirationRecordCount;
    }

    public String getInchargeDepartment() {
        return inchargeDepartment;
    }

    public void setInchargeDepartment(String inchargeDepartment) {
        this.inchargeDepartment = inchargeDepartment;
    }

    public String getInchargeUserName() {
        return inchargeUserName;
    }

    public void setInchargeUserName(String inchargeUserName) {
        this.inchargeUserName = inchargeUserName;
    }

    public String getInchargeUserMobile() {
        return inchargeUserMobile;
    }

    public void setInchargeUserMobile(String inchargeUserMobile) {
        this.inchargeUserMobile = inchargeUserMobile;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCheckPointCount() {
        return checkPointCount;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
