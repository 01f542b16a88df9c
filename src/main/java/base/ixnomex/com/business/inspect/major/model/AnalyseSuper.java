/*
 * Holds supervision-wide totals for agencies, buildings, users by duty and devices, plus an agency
 * online rate kept as text. It extends BaseModel and exposes each private field through a getter
 * that returns it as stored and a setter that overwrites it. No method derives one value from
 * another, so whoever fills the object must supply the online rate alongside agencyOnlineCount and
 * agencyMonitorCount.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;

public class AnalyseSuper extends BaseModel {
    private int agencyCount; //单位总数
    private int buildingCount; //建筑总数
    /**
     * General user total; the role-specific user counts below are separate fields and are not
     * summed into it.
     */
    private int userCount;

    private int superviseUserCount; //监督人数
    private int responsibleUserCount; //责任人员数
    private int pointManageUserCount;
    private int selfCheckUserCount;
    private int alarmManageUserCount;
    private int agencyOnlineCount; //单位在线数
    private int agencyMonitorCount; //监控单位数
    /**
     * Null until setAgencyOnlinePer is called, while every int counter starts at 0. Changing the
     * online or monitor counts leaves this string as it was.
     */
    private String agencyOnlinePer; //单位在线率

    /**
     * Device total with no link to buildingCount or agencyCount; like the other counters it
     * defaults to 0.
     */
    private int deviceCount;

    public int getAgencyCount() {
        return agencyCount;
    }

    public void setAgencyCount(int agencyCount) {
        this.agencyCount = agencyCount;
    }

    public int getBuildingCount() {
        return buildingCount;
    }

    public void setBuildingCount(int buildingCount) {
        this.buildingCount = buildingCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getSuperviseUserCount() {
        return superviseUserCount;
    }

    public void setSuperviseUserCount(int superviseUserCount) {
        this.superviseUserCount = superviseUserCount;
    }

    public int getResponsibleUserCount() {
        return responsibleUserCount;
    }

    public void setResponsibleUserCount(int responsibleUserCount) {
        this.responsibleUserCount = responsibleUserCount;
    }

    public int getPointManageUserCount() {
        return pointManageUserCount;
    }

    public void setPointManageUserCount(int pointManageUserCount) {
        this.pointManageUserCount = pointManageUserCount;
    }

    public int getSelfCheckUserCount() {
        return selfCheckUserCount;
    }

    public void setSelfCheckUserCount(int selfCheckUserCount) {
        this.selfCheckUserCount = selfCheckUserCount;
    }

    public int getAlarmManageUserCount() {
        return alarmManageUserCount;
    }

    public void setAlarmManageUserCount(int alarmManageUserCount) {
        this.alarmManageUserCount = alarmManageUserCount;
    }

    public int getAgencyOnlineCount() {
        return agencyOnlineCount;
    }

    public void setAgencyOnlineCount(int agencyOnlineCount) {
        this.agencyOnlineCount = agencyOnlineCount;
    }

    public int getAgencyMonitorCount() {
        return agencyMonitorCount;
    }

    public void setAgencyMonitorCount(int agencyMonitorCount) {
        this.agencyMonitorCount = agencyMonitorCount;
    }

    public String getAgencyOnlinePer() {
        return agencyOnlinePer;
    }

    public void setAgencyOnlinePer(String agencyOnlinePer) {
        this.agencyOnlinePer = agencyOnlinePer;
    }
}
