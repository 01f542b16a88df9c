package base.ixnomex.com.business.repair.model;

import java.util.List;

/**
 * A facility of a fire system class, the leaf level of the system tree. maintainList holds the
 * maintenance tests done on it.
 */
public class FireFacility {

    private long facilityId;

    private String facilityName;

    private List<RepairTest> maintainList;

    public long getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(long facilityId) {
        this.facilityId = facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public List<RepairTest> getMaintainList() {
        return maintainList;
    }

    public void setMaintainList(List<RepairTest> maintainList) {
        this.maintainList = maintainList;
    }
}
