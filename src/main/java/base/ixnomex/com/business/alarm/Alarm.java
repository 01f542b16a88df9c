/*
 * Holds one row of the alarm device list. ListAlarmPresenter names List<Alarm> as its result type,
 * and no constructor or setter fills the other fields, so their values come only from that parsed
 * response.
 */
package base.ixnomex.com.business.alarm;

public class Alarm {
    private int alarmCount;

    private String unitTypeName;
    private String buildingName;
    private String position;
    private String event;
    private String result;

    /**
     * Alarm times stay as the strings received; nothing here parses or compares them.
     */
    private String firstAlarmTime;
    private String lastAlarmTime;
    private int alarmType;
    private String dangerDesc;

    public String getFirstAlarmTime() {
        return firstAlarmTime;
    }

    public String getLastAlarmTime() {
        return lastAlarmTime;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public String getPosition() {
        return position;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public String getEvent() {
        return event;
    }

    public String getResult() {
        return result;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getDangerDesc() {
        return dangerDesc;
    }

    /**
     * The one mutator, so dangerDesc alone can be replaced after parsing.
     */
    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }
}
