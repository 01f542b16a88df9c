package base.ixnomex.com.business.microsys.electric;

import java.util.List;

/**
 * Electric fire report over a date range: device and alarm counts and the alarms by kind.
 */
public class ElectricReport {

    private int deviceCount; //devices in all
    private int deviceOnlineCount; //devices online
    private int alarmCount; //alarms in all
    private int alertCount; //alerts
    private int warningCount; //warnings
    private int faultCount; //faults
    private List<ElectricAlarm> list; //alarms by kind

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getDeviceOnlineCount() {
        return deviceOnlineCount;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public List<ElectricAlarm> getList() {
        return list;
    }

    /**
     * One alarm kind of the report and how often it occurred.
     */
    public static class ElectricAlarm {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
