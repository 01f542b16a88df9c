package base.ixnomex.com.business.mesh.plan;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * 网格检查计划
 */
public class Plan extends BaseModel {

    private long planId;
    private long gridId;
    private String planName;
    private String planTypeName;
    private String planStatusName;
    private String startTime;
    private String endTime;
    private int inspectAgencyCount;//计划检查户数
    private int inspectedCount;//已检查户数
    private int qualifiedCount;//合格户数

    public long getPlanId() {
        return planId;
    }

    public long getGridId() {
        return gridId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanTypeName() {
        return planTypeName;
    }

    public String getPlanStatusName() {
        return planStatusName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getInspectAgencyCount() {
        return inspectAgencyCount;
    }

    public int getInspectedCount() {
        return inspectedCount;
    }

    public int getQualifiedCount() {
        return qualifiedCount;
    }
}
