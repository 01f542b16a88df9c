/*
 * Describes a hazard task raised from an alarm event. It holds the task's identity, type, status
 * and originating user, where the hazard is and what it is, the alarm timing and count, how it was
 * handled, a reception list and photos. It extends BaseModel, and each private field is reached
 * only through a getter that returns it as stored and a setter that overwrites it without
 * validation. isShowBuilding starts at 1; every other numeric field starts at 0 and every
 * reference field at null.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

public class DangerTask extends BaseModel {
    /**
     * Links the task back to its alarm event. It is separate from taskId, and nothing here checks
     * that either is set.
     */
    private long alarmEventId;
    private long taskId;          // 任务ID
    private String taskName;
    /**
     * typeName and taskTypeName are separate string fields with their own accessors, next to the
     * numeric taskTypeId; setting one does not update the others.
     */
    private String typeName;
    private int taskTypeId;       // 任务类型
    private String agencyName;
    /**
     * Stored as an opaque string; this class neither parses it nor compares it with resultTime.
     */
    private String stamp;         //时间戳
    private String buildingName;  // 建筑物名
    private String position;      // 部位
    private String dangerDesc;
    private String taskDesc;
    private String event;         // 事件
    private int unitTypeId;       // 设备类型id
    private int eventType;        // 事件类型
    /**
     * alarmManageType and manageType are two independent int fields even though they carry the
     * same label, so code must choose which one it reads and writes.
     */
    private int alarmManageType;  // 处理类型
    private int manageType;       // 处理类型
    /**
     * The two alarm times are strings while resultTime below is a long, so ordering or comparing
     * them needs conversion by the caller.
     */
    private String firstAlarmTime; // 第一次报警时间
    private String lastAlarmTime; // 最后一次报警时间
    private long resultTime;
    private int alarmCount;       // 报警次数
    /**
     * Null until set. The setter keeps the given list reference and the getter returns that same
     * list, so edits made through either are visible here.
     */
    private List<TaskReception> taskReceptionList;
    /**
     * Status is kept as both a numeric id and a display name, which are set independently, so a
     * mismatch between them goes undetected.
     */
    private long taskStatusId;    // 任务状态id
    private String taskStatusName;
    /**
     * Defaults to 1 rather than 0, so the building is shown unless setIsShowBuilding changes it;
     * any other value is stored as given.
     */
    private int isShowBuilding = 1;//建筑物是否显示
    /**
     * Plain int with no fixed range here; the class does not derive it from any of the time
     * fields.
     */
    private int weekExpired; //一周之内过期
    /**
     * Handled the same way as taskReceptionList: stored and returned by reference, and null by
     * default.
     */
    private List<Photo> photos;
    private String taskTypeName;

    private long taskFromUserId;
    private String taskFromUserName;

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public long getTaskStatusId() {
        return taskStatusId;
    }

    public void setTaskStatusId(long taskStatusId) {
        this.taskStatusId = taskStatusId;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public long getTaskFromUserId() {
        return taskFromUserId;
    }

    public void setTaskFromUserId(long taskFromUserId) {
        this.taskFromUserId = taskFromUserId;
    }

    public String getTaskFromUserName() {
        return taskFromUserName;
    }

    public void setTaskFromUserName(String taskFromUserName) {
        this.taskFromUserName = taskFromUserName;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDangerDesc() {
        return dangerDesc;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getUnitTypeId() {
        return unitTypeId;
    }

    public void setUnitTypeId(int unitTypeId) {
        this.unitTypeId = unitTypeId;
    }

    public int getAlarmManageType() {
        return alarmManageType;
    }

    public void setAlarmManageType(int alarmManageType) {
        this.alarmManageType = alarmManageType;
    }

    public int getManageType() {
        return manageType;
    }

    public void setManageType(int manageType) {
        this.manageType = manageType;
    }

    public long getAlarmEventId() {
        return alarmEventId;
    }

    public void setAlarmEventId(long alarmEventId) {
        this.alarmEventId = alarmEventId;
    }

    public String getFirstAlarmTime() {
        return firstAlarmTime;
    }

    public void setFirstAlarmTime(String firstAlarmTime) {
        this.firstAlarmTime = firstAlarmTime;
    }

    public String getLastAlarmTime() {
        return lastAlarmTime;
    }

    public void setLastAlarmTime(String lastAlarmTime) {
        this.lastAlarmTime = lastAlarmTime;
    }

    public long getResultTime() {
        return resultTime;
    }

    public void setResultTime(long resultTime) {
        this.resultTime = resultTime;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public int getWeekExpired() {
        return weekExpired;
    }

    public void setWeekExpired(int weekExpired) {
        this.weekExpired = weekExpired;
    }

    public int getIsShowBuilding() {
        return isShowBuilding;
    }

    public void setIsShowBuilding(int isShowBuilding) {
        this.isShowBuilding = isShowBuilding;
    }

    public List<TaskReception> getTaskReceptionList() {
        return taskReceptionList;
    }

    public void setTaskReceptionList(List<TaskReception> taskReceptionList) {
        this.taskReceptionList = taskReceptionList;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }
}
