/*
 * Plain data holder for one home-screen safety summary: a score with its level text, agency and
 * device totals, online figures, a user total and a date. The class has no logic, so every value
 * is exactly what its setter last received.
 */
package base.ixnomex.com.business.home;

import base.ixnomex.com.common.model.base.BaseModel;

public class SafeData extends BaseModel {
    /**
     * Numeric safety score, kept next to safeLevel; neither setter computes one from the other.
     */
    private float safe;
    private String safeLevel;

    /**
     * The text form and the int form of the agency count are separate fields, and no setter keeps
     * them in sync.
     */
    private String agencyCountStr;
    private int agencyCount;

    private String deviceCountStr;
    private int deviceCount;
    private int onlineCount;
    /**
     * Stored as given; it is not derived from onlineCount and deviceCount here.
     */
    private float onLineRate;

    private int userCount;
    /**
     * Kept as a String; nothing here parses or validates it.
     */
    private String date;


    public float getSafe() {
        return safe;
    }

    public void setSafe(float safe) {
        this.safe = safe;
    }

    public String getSafeLevel() {
        return safeLevel;
    }

    public void setSafeLevel(String safeLevel) {
        this.safeLevel = safeLevel;
    }

    public String getAgencyCountStr() {
        return agencyCountStr;
    }

    public void setAgencyCountStr(String agencyCountStr) {
        this.agencyCountStr = agencyCountStr;
    }

    public int getAgencyCount() {
        return agencyCount;
    }

    public void setAgencyCount(int agencyCount) {
        this.agencyCount = agencyCount;
    }

    public String getDeviceCountStr() {
        return deviceCountStr;
    }

    public void setDeviceCountStr(String deviceCountStr) {
        this.deviceCountStr = deviceCountStr;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public float getOnLineRate() {
        return onLineRate;
    }

    public void setOnLineRate(float onLineRate) {
        this.onLineRate = onLineRate;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
