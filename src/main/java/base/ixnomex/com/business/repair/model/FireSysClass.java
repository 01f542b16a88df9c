package base.ixnomex.com.business.repair.model;

import java.util.List;

/**
 * A class of a fire system, the middle level of the system tree.
 */
public class FireSysClass {

    private long classId;

    private String className;

    private List<FireFacility> facilityList;

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<FireFacility> getFacilityList() {
        return facilityList;
    }

    public void setFacilityList(List<FireFacility> facilityList) {
        this.facilityList = facilityList;
    }
}
