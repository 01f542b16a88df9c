/*
 * Plain holder for the nine counters shown in the detector home statistics, each with a getter and
 * setter and no other logic.
 */
package base.ixnomex.com.business.microsys.electric;

/**
 * @Description 探测器首页统计 Stat
 */

public class DeviceStat {
    private int deviceCount; //设备总数量
    private int accessPointCount; //点位总数
    private int deviceOnlineCount; //在线总数
    private int deviceOfflineCount; //离线总数
    private int alarmTaskCount; //告警任务数
    private int alarmCount; //告警数
    private int alertCount; //预警数
    private int warningCount; //警告数
    private int faultCount; //故障数

    /**
     * The accessors do no checks: any int, including a negative one, is stored and returned as
     * given, and a counter never set reads 0.
     */
    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getAccessPointCount() {
        return accessPointCount;
    }

    public void setAccessPointCount(int accessPointCount) {
        this.accessPointCount = accessPointCount;
    }

    /**
     * The online and offline counts are stored independently; nothing here ties their sum to
     * deviceCount.
     */
    public int getDeviceOnlineCount() {
        return deviceOnlineCount;
    }

    public void setDeviceOnlineCount(int deviceOnlineCount) {
        this.deviceOnlineCount = deviceOnlineCount;
    }

    public int getDeviceOfflineCount() {
        return deviceOfflineCount;
    }

    public void setDeviceOfflineCount(int deviceOfflineCount) {
        this.deviceOfflineCount = deviceOfflineCount;
    }

    /**
     * The alarm-task, alarm, alert, warning and fault counts are separate values, and none is
     * derived from another.
     */
    public int getAlarmTaskCount() {
        return alarmTaskCount;
    }

    public void setAlarmTaskCount(int alarmTaskCount) {
        this.alarmTaskCount = alarmTaskCount;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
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
}
