/*
 * Collects patrol statistics for one user: the user and role name, task counts, alarm event counts
 * and patrol item counts, with a rate kept as text for each group. It is a passive holder: every
 * getter returns its field as stored, every setter overwrites it, and nothing here computes a rate
 * from the counts. Whoever fills it must set counts and rates together, because changing a count
 * leaves the matching percentage string untouched.
 */
package base.ixnomex.com.business.inspect.major.model;

public class AnalysePatrol {
    private String userName;
    private String roleName;

    private int taskCount; //任务数
    private int recordCount; //巡查记录数
    /**
     * Unfinished and finished counts have separate setters, and the class doesn't check that they
     * add up to taskCount.
     */
    private int taskUnfinishedCount;
    private int taskFinishedCount;
    /**
     * Stored as a string rather than a number, so any formatting such as a percent sign is
     * whatever the caller put in. It stays null until set.
     */
    private String taskFinishedPer; //任务完成率

    private int alarmEventCount; //报警数
    private int alarmEventManageCount; //报警处理数
    /**
     * Another text rate that is independent of alarmEventCount and alarmEventManageCount; updating
     * either count does not refresh it.
     */
    private String alarmEventFaultDealPer;//报警误火处理率
    private String alarmEventManagePer;//报警处理率

    private int itemCount; //巡查项数
    /**
     * These three item counters sit beside itemCount with no rule linking them, and each defaults
     * to 0.
     */
    private int itemCorrectCount;
    private int itemReportCount;
    private int itemDealCount;
    /**
     * Like the other rate fields it is null by default, while the int counters default to 0, so
     * readers should expect null before a setter runs.
     */
    private String  itemDealPer;//巡查项完成率

    /**
     * Distribute and confirm counts have no rate field of their own in this class.
     */
    private int taskDistributeCount;
    private int taskConfirmCount;

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public int getTaskUnfinishedCount() {
        return taskUnfinishedCount;
    }

    public void setTaskUnfinishedCount(int taskUnfinishedCount) {
        this.taskUnfinishedCount = taskUnfinishedCount;
    }

    public int getTaskFinishedCount() {
        return taskFinishedCount;
    }

    public void setTaskFinishedCount(int taskFinishedCount) {
        this.taskFinishedCount = taskFinishedCount;
    }

    public String getTaskFinishedPer() {
        return taskFinishedPer;
    }

    public void setTaskFinishedPer(String taskFinishedPer) {
        this.taskFinishedPer = taskFinishedPer;
    }

    public int getAlarmEventCount() {
        return alarmEventCount;
    }

    public void setAlarmEventCount(int alarmEventCount) {
        this.alarmEventCount = alarmEventCount;
    }

    public int getAlarmEventManageCount() {
        return alarmEventManageCount;
    }

    public void setAlarmEventManageCount(int alarmEventManageCount) {
        this.alarmEventManageCount = alarmEventManageCount;
    }

    public String getAlarmEventFaultDealPer() {
        return alarmEventFaultDealPer;
    }

    public void setAlarmEventFaultDealPer(String alarmEventFaultDealPer) {
        this.alarmEventFaultDealPer = alarmEventFaultDealPer;
    }

    public String getAlarmEventManagePer() {
        return alarmEventManagePer;
    }

    public void setAlarmEventManagePer(String alarmEventManagePer) {
        this.alarmEventManagePer = alarmEventManagePer;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCorrectCount() {
        return itemCorrectCount;
    }

    public void setItemCorrectCount(int itemCorrectCount) {
        this.itemCorrectCount = itemCorrectCount;
    }

    public int getItemReportCount() {
        return itemReportCount;
    }

    public void setItemReportCount(int itemReportCount) {
        this.itemReportCount = itemReportCount;
    }

    public int getItemDealCount() {
        return itemDealCount;
    }

    public void setItemDealCount(int itemDealCount) {
        this.itemDealCount = itemDealCount;
    }

    public String getItemDealPer() {
        return itemDealPer;
    }

    public void setItemDealPer(String itemDealPer) {
        this.itemDealPer = itemDealPer;
    }

    public int getTaskDistributeCount() {
        return taskDistributeCount;
    }

    public void setTaskDistributeCount(int taskDistributeCount) {
        this.taskDistributeCount = taskDistributeCount;
    }

    public int getTaskConfirmCount() {
        return taskConfirmCount;
    }

    public void setTaskConfirmCount(int taskConfirmCount) {
        this.taskConfirmCount = taskConfirmCount;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
