/*
 * Pairs one day's alarm total with its time stamp. getFormatStamp treats stamp as milliseconds for
 * java.util.Date and renders it as a yyyy-MM-dd string through DateFmtUtil.
 */
package base.ixnomex.com.business.alarm;

import base.ixnomex.com.common.utils.DateFmtUtil;

import java.util.Date;

public class AlarmHistory {
    int alarmCount;
    long stamp;

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public String getFormatStamp(){
        return DateFmtUtil.formatDate(new Date(stamp),"yyyy-MM-dd");
    }
}
