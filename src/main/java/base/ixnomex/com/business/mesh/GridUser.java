/*
 * Extends the login User with what a grid inspection responsible person carries: a result code and
 * description, the agencies assigned to them, per-user task tallies, agency-level hazard counts,
 * and a position, login time and coordinate pair. It is a plain data holder; every method stores
 * or returns its field unchanged, with no validation.
 */
package base.ixnomex.com.business.mesh;

import base.ixnomex.com.business.login.User;

import java.util.List;

/**
 * 网格巡检责任人
 */
public class GridUser extends User {

    /**
     * result is a bare int with no named values here, so its meaning comes from the code that sets
     * it; it defaults to 0.
     */
    private int              result;
    private String           desc;                           // 描述
    /**
     * gridAgency holds the assigned agencies as objects while gridAgencyIds holds them as a single
     * string; the class does not keep the two in step, so setting one leaves the other as it was.
     */
    private List<GridAgency> gridAgency;

    private String           gridAgencyIds;
    /**
     * inTask is an int flag rather than a boolean, so callers compare it against whatever values
     * the data source uses; it defaults to 0.
     */
    private int              inTask;                         // 是否在检查状态
    /**
     * The task tallies are independent fields; nothing here makes inspected plus uninspected equal
     * taskCount, or week and month counts fit inside it.
     */
    private int              taskCount;                      // 任务总数
    private int              taskQualifiedCount;             // 符合数量
    private int              taskInspectedCount;             // 已检查总数
    private int              taskUninspectedCount;           // 未检查总数
    private int              taskInWeekCount;                // 本周检查数量
    private int              taskInMonthCount;               // 本月检查数量
    private int              taskExpiredInQuarterCount;      // 季度未检查数量

    /**
     * Unlike the task tallies, these agency counts are strings, so they may be null and must be
     * parsed before any arithmetic.
     */
    private String           agencyQualifiedCount;           // 单位巡检合格数
    private String           agencyCommonCount;              // 单位非严重隐患数量
    private String           agencySeriousCount;             // 单位严重隐患数量

    private String           position;
    private String           loginTime;

    /**
     * lat and lng are primitive doubles, so an unset location reads as 0.0, 0.0 rather than null,
     * and no range check is applied.
     */
    private double           lat;                            // 位置
    private double           lng;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<GridAgency> getGridAgency() {
        return gridAgency;
    }

    public void setGridAgency(List<GridAgency> gridAgency) {
        this.gridAgency = gridAgency;
    }

    public String getGridAgencyIds() {
        return gridAgencyIds;
    }

    public void setGridAgencyIds(String gridAgencyIds) {
        this.gridAgencyIds = gridAgencyIds;
    }

    public int getInTask() {
        return inTask;
    }

    public void setInTask(int inTask) {
        this.inTask = inTask;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getTaskQualifiedCount() {
        return taskQualifiedCount;
    }

    public void setTaskQualifiedCount(int taskQualifiedCount) {
        this.taskQualifiedCount = taskQualifiedCount;
    }

    public int getTaskInspectedCount() {
        return taskInspectedCount;
    }

    public void setTaskInspectedCount(int taskInspectedCount) {
        this.taskInspectedCount = taskInspectedCount;
    }

    public int getTaskUninspectedCount() {
        return taskUninspectedCount;
    }

    public void setTaskUninspectedCount(int taskUninspectedCount) {
        this.taskUninspectedCount = taskUninspectedCount;
    }

    public int getTaskInWeekCount() {
        return taskInWeekCount;
    }

    public void setTaskInWeekCount(int taskInWeekCount) {
        this.taskInWeekCount = taskInWeekCount;
    }

    public int getTaskInMonthCount() {
        return taskInMonthCount;
    }

    public void setTaskInMonthCount(int taskInMonthCount) {
        this.taskInMonthCount = taskInMonthCount;
    }

    public int getTaskExpiredInQuarterCount() {
        return taskExpiredInQuarterCount;
    }

    public void setTaskExpiredInQuarterCount(int taskExpiredInQuarterCount) {
        this.taskExpiredInQuarterCount = taskExpiredInQuarterCount;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

}
