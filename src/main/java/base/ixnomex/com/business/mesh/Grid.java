/*
 * Holds one grid's data on top of Agency: its id and name, counts of sub-grids, people and
 * households, task counters by state and stage, household counts by hazard level, an area, a
 * belonging agency, and nested GridUser and GridAgency lists. Every member is a plain field with a
 * getter and setter. Nothing is validated, derived or kept consistent here. Counts of people,
 * households and sub-grids are Strings while task counters are ints, and GridInfoViewer follows
 * this split: it puts the String counts straight into its text and passes the ints through
 * Long.toString and into a ProgressBar.
 */
package base.ixnomex.com.business.mesh;

import base.ixnomex.com.business.agency.Agency;

import java.util.List;

/**
 * 网格
 */

public class Grid extends Agency{

    /**
     * A primitive long, so it reads 0 until set.
     */
    private long gridId;//网格ID
    private String gridName;//网格名称
    /**
     * Stored as text, not a number. Nothing here parses it, and it is null until set.
     */
    private String gridUserCount;//网格下的人员数量
    private String gridAgencyCount;//网格下的户数
    private String subGridCount;//子网格数量

    private String planAgencyCount;
    /**
     * The task counters are ints that default to 0. Nothing here requires qualified plus inspected
     * plus uninspected to equal taskCount.
     */
    private int taskQualifiedCount;//处于合格状态的任务数
    private int taskInspectedCount;//处于已检查状态的任务数
    private int taskUninspectedCount;//处于未检查状态的任务数
    /**
     * GridInfoViewer uses this as the ProgressBar maximum, so 0 leaves both progress bars empty.
     */
    private int taskCount;//任务总数
    /**
     * Kept as given and not computed from taskCompleteCount and taskCount. For example, 3
     * completed out of 12 reads 25 only if the source sets it that way.
     */
    private int taskCompletePer;//任务完成百分比
    private int taskCompleteCount;//已完成的任务数

    /**
     * These stage counters are separate from the qualified, inspected and uninspected counters
     * above, and no sum links the two groups.
     */
    private int taskFirstCount;//处于一级检查状态的任务数量
    private int taskSecondCount;//处于二级检查状态的任务数量
    private int taskReportCount;//处于上报整改状态的任务数量
    private int taskTransferCount;//处于交办状态的任务数量
    private int taskFeedbackCount;//处于反馈状态的任务数量
    private int taskCloseCount;//处于闭环状态的任务数量
    private int searchCount;

    /**
     * These String counts are shown as-is next to the household status labels in GridInfoViewer,
     * so they need no number formatting here.
     */
    private String agencyQualifiedCount;//处于正常状态的户数
    private String agencyCommonCount;//处于一般隐患状态的户数
    private String agencySeriousCount;//处于严重隐患状态的户数

    /**
     * A single String, with no list format defined in this class. Nothing keeps it in step with
     * the gridUser list.
     */
    private String gridUserIds;
    private String gridAgencyIds;

    //区域
    private long areaId;
    private String areaName;

    //隶属企业
    private long belongAgencyId;
    private String belongAgencyName;

    /**
     * The nested lists are stored by reference and are null until set. A caller that changes a
     * list after setGridUser or setGridAgency changes what this Grid returns.
     */
    private List<GridUser> gridUser;
    private List<GridAgency> gridAgency;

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

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<GridUser> getGridUser() {
        return gridUser;
    }

    public void setGridUser(List<GridUser> gridUser) {
        this.gridUser = gridUser;
    }

    public List<GridAgency> getGridAgency() {
        return gridAgency;
    }

    public void setGridAgency(List<GridAgency> gridAgency) {
        this.gridAgency = gridAgency;
    }

    public String getGridUserIds() {
        return gridUserIds;
    }

    public void setGridUserIds(String gridUserIds) {
        this.gridUserIds = gridUserIds;
    }

    public String getGridAgencyIds() {
        return gridAgencyIds;
    }

    public void setGridAgencyIds(String gridAgencyIds) {
        this.gridAgencyIds = gridAgencyIds;
    }

    public String getSubGridCount() {
        return subGridCount;
    }

    public void setSubGridCount(String subGridCount) {
        this.subGridCount = subGridCount;
    }

    public long getGridId() {
        return gridId;
    }

    public void setGridId(long gridId) {
        this.gridId = gridId;
    }

    /**
     * Read by GridInfoViewer for the title line of the grid info item.
     */
    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    /**
     * Returns the raw String, which may be null if the source never set it.
     */
    public String getGridUserCount() {
        return gridUserCount;
    }

    public void setGridUserCount(String gridUserCount) {
        this.gridUserCount = gridUserCount;
    }

    public String getGridAgencyCount() {
        return gridAgencyCount;
    }

    public void setGridAgencyCount(String gridAgencyCount) {
        this.gridAgencyCount = gridAgencyCount;
    }

    public String getPlanAgencyCount() {
        return planAgencyCount;
    }

    public void setPlanAgencyCount(String planAgencyCount) {
        this.planAgencyCount = planAgencyCount;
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

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getTaskCompletePer() {
        return taskCompletePer;
    }

    public void setTaskCompletePer(int taskCompletePer) {
        this.taskCompletePer = taskCompletePer;
    }

    public int getTaskCompleteCount() {
        return taskCompleteCount;
    }

    public void setTaskCompleteCount(int taskCompleteCount) {
        this.taskCompleteCount = taskCompleteCount;
    }

    public int getTaskFirstCount() {
        return taskFirstCount;
    }

    public void setTaskFirstCount(int taskFirstCount) {
        this.taskFirstCount = taskFirstCount;
    }

    public int getTaskSecondCount() {
        return taskSecondCount;
    }

    public void setTaskSecondCount(int taskSecondCount) {
        this.taskSecondCount = taskSecondCount;
    }

    public int getTaskReportCount() {
        return taskReportCount;
    }

    public void setTaskReportCount(int taskReportCount) {
        this.taskReportCount = taskReportCount;
    }

    public int getTaskTransferCount() {
        return taskTransferCount;
    }

    public void setTaskTransferCount(int taskTransferCount) {
        this.taskTransferCount = taskTransferCount;
    }

    public int getTaskFeedbackCount() {
        return taskFeedbackCount;
    }

    public void setTaskFeedbackCount(int taskFeedbackCount) {
        this.taskFeedbackCount = taskFeedbackCount;
    }

    public int getTaskCloseCount() {
        return taskCloseCount;
    }

    public void setTaskCloseCount(int taskCloseCount) {
        this.taskCloseCount = taskCloseCount;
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

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }
}
