package base.ixnomex.com.business.inspect.major.model;

import java.io.Serializable;

/**
 * 信息维护实体: the extra line of a workflow step; with isLiveTime set, the time since longStamp runs live.
 */
public class TaskReceptionMaintain implements Serializable {
    private String title;
    private String interval;
    private int isLiveTime;
    private long longStamp;

    public String getTitle() {
        return title;
    }

    public String getInterval() {
        return interval;
    }

    public int getIsLiveTime() {
        return isLiveTime;
    }

    public long getLongStamp() {
        return longStamp;
    }
}
