package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * 行政区划，逐级展开
 */
public class Region extends BaseModel {

    private long divisionId;
    private String divisionName;
    private int isLeaf;//无下级区划

    public long getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(long divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public boolean isLeaf() {
        return isLeaf != 0;
    }
}
