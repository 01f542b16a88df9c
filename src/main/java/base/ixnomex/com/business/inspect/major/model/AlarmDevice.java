/*
 * Carries one alarm record for a device: where it is, what happened, how often it fired, and who
 * handled it and when. Every field is private and reached only through a matching getter and
 * setter, which store or return the value with no checks or conversion. Alarm times are kept as
 * text, while the result time and the ids are longs, so callers must format or parse each kind
 * themselves.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

public class AlarmDevice {
    /**
     * Plain int counter that is 0 until set; nothing here ties it to the first and last alarm
     * times.
     */
    private int alarmCount;
    private String position;           // 部位
    private String dangerDesc;
    private String result;
    private String manageUserName;
    private String manageUserRole;
    private String buildingName;       // 建筑物名
    /**
     * Held as a long, unlike the two alarm time strings below, so the two kinds can't be compared
     * without converting one of them.
     */
    private long resultTime;
    private long resultId;
    private String event;              // 事件
    private int eventType;             // 事件类型
    /**
     * Int type id kept beside the long deviceUnitId; the two are independent fields with no lookup
     * between them.
     */
    private int unitTypeId;            // 设备类型id
    private long deviceUnitId;         // 设备id

    /**
     * Null until setPhotos is called. The setter keeps the caller's list reference and the getter
     * returns that same list, so changes made through either side show up in this object.
     */
    private List<Photo> photos;

    private String firstAlarmTime;     // 第一次报警时间
    private String lastAlarmTime;      // 最后一次报警时间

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

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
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

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public long getResultTime() {
        return resultTime;
    }

    public void setResultTime(long resultTime) {
        this.resultTime = resultTime;
    }

    public long getResultId() {
        return resultId;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getManageUserName() {
        return manageUserName;
    }

    public void setManageUserName(String manageUserName) {
        this.manageUserName = manageUserName;
    }

    public String getManageUserRole() {
        return manageUserRole;
    }

    public void setManageUserRole(String manageUserRole) {
        this.manageUserRole = manageUserRole;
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

    public long getDeviceUnitId() {
        return deviceUnitId;
    }

    public void setDeviceUnitId(long deviceUnitId) {
        this.deviceUnitId = deviceUnitId;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }
}
