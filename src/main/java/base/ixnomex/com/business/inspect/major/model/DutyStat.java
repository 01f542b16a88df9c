/*
 * Counts an agency's completed fire duty activities, its patrol point sign-ins and its expired
 * equipment. Each count is a private int reached through a getter that returns it as stored and a
 * setter that overwrites it. There is no range check, so negative values are accepted. Every
 * counter starts at 0 until set.
 */
package base.ixnomex.com.business.inspect.major.model;

/**
 * The counters are independent. Nothing here sums the finished activities into a total or relates
 * the sign-in count to the expiration count.
 */
public class DutyStat {
    // 消防评议次数
    private int fireEvaluationFinished;

    // 消防维保次数
    private int fireMaintenanceFinished;

    // 月度消防勤务
    private int agencyMonthDutyFinished;

    // 救援演练
    private int rescueDrillFinished;

    // 消防安全培训
    private int securityTrainingFinished;

    // 消防点巡查签到数
    private int agencyCheckPointCount;

    // 消防设备过期数量
    private int agencyFireEquipmentExpirationCount;

    public int getFireEvaluationFinished() {
        return fireEvaluationFinished;
    }

    public void setFireEvaluationFinished(int fireEvaluationFinished) {
        this.fireEvaluationFinished = fireEvaluationFinished;
    }

    public int getFireMaintenanceFinished() {
        return fireMaintenanceFinished;
    }

    public void setFireMaintenanceFinished(int fireMaintenanceFinished) {
        this.fireMaintenanceFinished = fireMaintenanceFinished;
    }

    public int getAgencyMonthDutyFinished() {
        return agencyMonthDutyFinished;
    }

    public void setAgencyMonthDutyFinished(int agencyMonthDutyFinished) {
        this.agencyMonthDutyFinished = agencyMonthDutyFinished;
    }

    public int getRescueDrillFinished() {
        return rescueDrillFinished;
    }

    public void setRescueDrillFinished(int rescueDrillFinished) {
        this.rescueDrillFinished = rescueDrillFinished;
    }

    public int getSecurityTrainingFinished() {
        return securityTrainingFinished;
    }

    public void setSecurityTrainingFinished(int securityTrainingFinished) {
        this.securityTrainingFinished = securityTrainingFinished;
    }

    /**
     * The sign-in count is independent of the five finished counters above and is not included in
     * any of them.
     */
    public int getAgencyCheckPointCount() {
        return agencyCheckPointCount;
    }

    public void setAgencyCheckPointCount(int agencyCheckPointCount) {
        this.agencyCheckPointCount = agencyCheckPointCount;
    }

    public int getAgencyFireEquipmentExpirationCount() {
        return agencyFireEquipmentExpirationCount;
    }

    public void setAgencyFireEquipmentExpirationCount(int agencyFireEquipmentExpirationCount) {
        this.agencyFireEquipmentExpirationCount = agencyFireEquipmentExpirationCount;
    }
}
