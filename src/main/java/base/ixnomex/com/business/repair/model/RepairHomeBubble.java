/*
 * Holds three counts shown as bubbles on the repair home screen: contract plans, records and
 * agency plans. Each count defaults to 0 until it is set.
 */
package base.ixnomex.com.business.repair.model;

public class RepairHomeBubble {

    private int contractPlanCount;

    private int recordCount;

    private int agencyPlanCount;

    public int getContractPlanCount() {
        return contractPlanCount;
    }

    public void setContractPlanCount(int contractPlanCount) {
        this.contractPlanCount = contractPlanCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getAgencyPlanCount() {
        return agencyPlanCount;
    }

    public void setAgencyPlanCount(int agencyPlanCount) {
        this.agencyPlanCount = agencyPlanCount;
    }
}
