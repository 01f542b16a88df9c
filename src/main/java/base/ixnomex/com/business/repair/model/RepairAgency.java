package base.ixnomex.com.business.repair.model;

import java.util.List;

/**
 * An owner agency under maintenance contract, with the maintenance plans kept for it.
 */
public class RepairAgency {

    private long ownerAgencyId;

    private String ownerAgencyName;

    private long contractId;

    private String projectName;

    private List<RepairPlan> planList;

    public long getOwnerAgencyId() {
        return ownerAgencyId;
    }

    public void setOwnerAgencyId(long ownerAgencyId) {
        this.ownerAgencyId = ownerAgencyId;
    }

    public String getOwnerAgencyName() {
        return ownerAgencyName;
    }

    public void setOwnerAgencyName(String ownerAgencyName) {
        this.ownerAgencyName = ownerAgencyName;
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

    public List<RepairPlan> getPlanList() {
        return planList;
    }

    public void setPlanList(List<RepairPlan> planList) {
        this.planList = planList;
    }
}
