/*
 * Holds one agency as it appears inside a grid, on top of Agency. It carries trade and area,
 * belonging agency, grid and grid user, inspection and status text, a binding flag, several
 * counts, the current task's id, status, user and time, and local temporary photo paths. Almost
 * every member is a plain field with a getter and setter. The exception is the binding flag, whose
 * int is exposed as a boolean. Counts mix three types: Strings, nullable Integers and primitive
 * ints. Callers must handle each type differently.
 */
package base.ixnomex.com.business.mesh;

import base.ixnomex.com.business.agency.Agency;

import java.util.List;

/**
 * 企业模型
 */

public class GridAgency extends Agency{
    private long tradeId;
    private String tradeName;
    private long areaId;
    private String areaName;
    private long belongAgencyId;
    private String belongAgencyName;
    private long gridId;
    private String gridName;
    private long gridUserId;
    private String gridUserName;
    /**
     * Date kept as text. Nothing here parses or checks its format.
     */
    private String lastInspectDate;
    private String agencyStatus;
    private String license;
    /**
     * Exposed raw through getInTask, unlike isBind, so callers compare the int themselves.
     */
    private int inTask;
    /**
     * Stored as an int and read through isBind(), which maps 0 to false and every other value to
     * true.
     */
    private int isBind;
    private String configTime;
    private String configUserName;
    /**
     * These counts are Strings and null until set. The task counts below are Integers and the
     * alert counts are ints.
     */
    private String gridAgencyCount;
    private String agencyUnbindCount;
    private String agencyQualifiedCount;
    private String agencyCommonCount;
    private String agencySeriousCount;
    /**
     * Boxed Integers stay null until set. Their getters can return null, so unboxing the result
     * into an int throws NullPointerException when the value was never set.
     */
    private Integer taskInspectedCount;
    private Integer taskQualifiedCount;
    private Integer taskCommonCount;
    private Integer taskSeriousCount;
    /**
     * Primitive ints, so an unset count reads 0 and can't be told apart from a real zero.
     */
    private int alertCount;
    private int warningCount;
    private int faultCount;

    private int dLevel;//距离级别

    /**
     * A primitive long, so it reads 0 when no task id was set.
     */
    private long taskId;//任务ID
    private String taskStatusName;//任务状态
    private String taskUserName;//任务执行人
    private String taskStamp;//检查时间

    /**
     * Stored by reference and null until set. Nothing here checks the path strings it holds.
     */
    private List<String> tempPhotoForLocal;//添加任务检查时本地临时图片

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getBelongAgencyId() {
        return belongAgencyId;
    }

    public void setBelongAgencyId(long belongAgencyId) {
        this.belongAgencyId = belongAgencyId;
    }

    public String getBelongAgencyName() {
        return belongAgencyName;
    }

    public void setBelongAgencyName(String belongAgencyName) {
        this.belongAgencyName = belongAgencyName;
    }

    public long getGridId() {
        return gridId;
    }

    public void setGridId(long gridId) {
        this.gridId = gridId;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public long getGridUserId() {
        return gridUserId;
    }

    public void setGridUserId(long gridUserId) {
        this.gridUserId = gridUserId;
    }

    public String getGridUserName() {
        return gridUserName;
    }

    public void setGridUserName(String gridUserName) {
        this.gridUserName = gridUserName;
    }

    public String getLastInspectDate() {
        return lastInspectDate;
    }

    public void setLastInspectDate(String lastInspectDate) {
        this.lastInspectDate = lastInspectDate;
    }

    public String getAgencyStatus() {
        return agencyStatus;
    }

    public void setAgencyStatus(String agencyStatus) {
        this.agencyStatus = agencyStatus;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getInTask() {
        return inTask;
    }

    public void setInTask(int inTask) {
        this.inTask = inTask;
    }

    /**
     * Any nonzero value counts as bound: 1 or -1 gives true, and only 0 gives false. Under
     * JavaBeans naming this getter names the property bind while setIsBind names isBind, so tools
     * that pair accessors by name treat them as two separate properties.
     */
    public boolean isBind() {
        return isBind != 0;
    }

    /**
     * Takes the raw int, so the value passed in is kept exactly, with no normalising to 0 or 1.
     */
    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getConfigTime() {
        return configTime;
    }

    public void setConfigTime(String configTime) {
        this.configTime = configTime;
    }

    public String getConfigUserName() {
        return configUserName;
    }

    public void setConfigUserName(String configUserName) {
        this.configUserName = configUserName;
    }

    public String getGridAgencyCount() {
        return gridAgencyCount;
    }

    public void setGridAgencyCount(String gridAgencyCount) {
        this.gridAgencyCount = gridAgencyCount;
    }

    public String getAgencyUnbindCount() {
        return agencyUnbindCount;
    }

    public void setAgencyUnbindCount(String agencyUnbindCount) {
        this.agencyUnbindCount = agencyUnbindCount;
    }

    public String getAgencyQualifiedCount() {
        return agencyQualifiedCount;
    }

    public void setAgencyQualifiedCount(String agencyQualifiedCount) {
        this.agencyQualifiedCount = agencyQualifiedCount;
    }

    public String getAgencyCommonCount() {
        return agencyCommonCount;
    }

    public void setAgencyCommonCount(String agencyCommonCount) {
        this.agencyCommonCount = agencyCommonCount;
    }

    public String getAgencySeriousCount() {
        return agencySeriousCount;
    }

    public void setAgencySeriousCount(String agencySeriousCount) {
        this.agencySeriousCount = agencySeriousCount;
    }

    /**
     * May return null, because the field is a boxed Integer that defaults to null.
     */
    public Integer getTaskInspectedCount() {
        return taskInspectedCount;
    }

    public void setTaskInspectedCount(Integer taskInspectedCount) {
        this.taskInspectedCount = taskInspectedCount;
    }

    public Integer getTaskQualifiedCount() {
        return taskQualifiedCount;
    }

    public void setTaskQualifiedCount(Integer taskQualifiedCount) {
        this.taskQualifiedCount = taskQualifiedCount;
    }

    public Integer getTaskCommonCount() {
        return taskCommonCount;
    }

    public void setTaskCommonCount(Integer taskCommonCount) {
        this.taskCommonCount = taskCommonCount;
    }

    public Integer getTaskSeriousCount() {
        return taskSeriousCount;
    }

    public void setTaskSeriousCount(Integer taskSeriousCount) {
        this.taskSeriousCount = taskSeriousCount;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getTaskUserName() {
        return taskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        this.taskUserName = taskUserName;
    }

    public String getTaskStamp() {
        return taskStamp;
    }

    public void setTaskStamp(String taskStamp) {
        this.taskStamp = taskStamp;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<String> getTempPhotoForLocal() {
        return tempPhotoForLocal;
    }

    public void setTempPhotoForLocal(List<String> tempPhotoForLocal) {
        this.tempPhotoForLocal = tempPhotoForLocal;
    }

    public int getdLevel() {
        return dLevel;
    }

    public void setdLevel(int dLevel) {
        this.dLevel = dLevel;
    }
}
