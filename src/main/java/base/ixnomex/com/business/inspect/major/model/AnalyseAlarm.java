package base.ixnomex.com.business.inspect.major.model;

/**
 * Alarm count of one fire system of an agency.
 */
public class AnalyseAlarm {
    private int systemId;
    private String systemName;
    private int alarmEventCount;

    public int getSystemId() {
        return systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public int getAlarmEventCount() {
        return alarmEventCount;
    }
}
