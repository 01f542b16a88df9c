/*
 * Integer codes that identify kinds of broadcast notification. All but LOGOUT are offsets from a
 * private base of 1000, so LOGIN is 999, SESSION_CHANGE is 998 and the rest run from 1001
 * (ALARM_COUNT) to 1015 (NEW_DUTY).
 */
package base.ixnomex.com.business.app;

/**
 * 接受广播的通知类型
 */

public class NotifyType {
    public static final int NOTIFY_TYPE_LOGOUT = -100;

    /**
     * Changing the base shifts every derived code at once.
     */
    private static final int NOTIFY_TYPE_BASE = 1000;

    public static final int NOTIFY_TYPE_LOGIN = NOTIFY_TYPE_BASE - 1;

    public static final int NOTIFY_TYPE_SESSION_CHANGE = NOTIFY_TYPE_BASE - 2;
    /**
     * 警情数量
     */
    public final static int NOTIFY_TYPE_ALARM_COUNT = NOTIFY_TYPE_BASE + 1;

    /**
     * 任务巡检
     */
    public final static int NOTIFY_TYPE_PATROL_TASK = NOTIFY_TYPE_BASE + 3;

    /**
     * 巡检流程（异常记录）
     */
    public final static int NOTIFY_TYPE_WORKFLOW = NOTIFY_TYPE_BASE + 2;

    /**
     * Offsets are not in declaration order (AGENCY_UPDATE at +7 sits before NEW_ALARM at +4), so
     * check the whole list before adding a code.
     */
    public final static int NOTIFY_TYPE_AGENCY_UPDATE = NOTIFY_TYPE_BASE + 7;

    public final static int NOTIFY_TYPE_NEW_ALARM = NOTIFY_TYPE_BASE + 4;

    public final static int NOTIFY_TYPE_INTERVIEW = NOTIFY_TYPE_BASE + 5;

    public final static int NOTIFY_TYPE_READ_TASK = NOTIFY_TYPE_BASE + 6;


    public final static int NOTIFY_HOME_ARTICLE = NOTIFY_TYPE_BASE + 11;
    public final static int NOTIFY_TYPE_COMPLAIN = NOTIFY_TYPE_BASE + 10;
    public final static int NOTIFY_TYPE_REPAIR_TEST = NOTIFY_TYPE_BASE + 12;
    public final static int NOTIFY_TYPE_REPAIR_RECV = NOTIFY_TYPE_BASE + 13;
    public final static int NOTIFY_TYPE_MESH_FLOW = NOTIFY_TYPE_BASE + 14;
    public final static int NOTIFY_TYPE_NEW_DUTY = NOTIFY_TYPE_BASE + 15;
}
