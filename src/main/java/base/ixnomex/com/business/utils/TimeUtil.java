package base.ixnomex.com.business.utils;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.utils.ResourceUtil;

public class TimeUtil {

    /**
     * t is in milliseconds; e.g. 90061000 gives 1 day 1 hour 1 minute 1 second. Leftover
     * milliseconds are dropped, and a negative t gives negative parts.
     */
    public static String getDeltaTime(long t){
        long day, hour, minute, second;
        String res;
        t = t/1000;// seconds
        long hours = t/3600;
        day= hours/24;
        hour= hours%24;
        minute = t/60%60;

        second = t%60;

        res = day + ResourceUtil.getString(R.string.day)+
                hour + ResourceUtil.getString(R.string.hour)+
                minute + ResourceUtil.getString(R.string.minute)+
                second + ResourceUtil.getString(R.string.second);
        return res;
    }


}
