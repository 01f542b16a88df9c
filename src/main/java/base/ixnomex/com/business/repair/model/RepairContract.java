package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * A maintenance contract in progress. The pick list shows it by its project name.
 */
public class RepairContract implements StringUtil.StringReader {

    private long contractId;

    private String projectName;

    @Override
    public String getReadString() {
        return projectName;
    }

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
