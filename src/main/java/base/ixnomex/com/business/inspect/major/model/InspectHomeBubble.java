/*
 * Carries the counts shown as bubbles on the inspection home screen: the user's orders, point
 * tasks and alarms, plus in-progress, finished, alerting and to-meet order totals. It is a plain
 * holder with one getter and setter per count and no logic linking them, so no total is checked
 * against its parts. Unlike most models beside it, it does not extend BaseModel.
 */
package base.ixnomex.com.business.inspect.major.model;

public class InspectHomeBubble {
    /**
     * Every count is a primitive int, so a count that is never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int taskCount;              //我的工单数
    private int pointTaskCount;         //我的任务数
    private int alarmTaskCount;         //我的告警数
    private int taskInProgressCount;    //待办工单
    private int taskFinishedCount;      //实际完成
    private int taskAlertCount;         //即将到位
    private int taskToMeetCount;        //预计完成

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getPointTaskCount() {
        return pointTaskCount;
    }

    public void setPointTaskCount(int pointTaskCount) {
        this.pointTaskCount = pointTaskCount;
    }

    public int getAlarmTaskCount() {
        return alarmTaskCount;
    }

    public void setAlarmTaskCount(int alarmTaskCount) {
        this.alarmTaskCount = alarmTaskCount;
    }

    public int getTaskInProgressCount() {
        return taskInProgressCount;
    }

    public void setTaskInProgressCount(int taskInProgressCount) {
        this.taskInProgressCount = taskInProgressCount;
    }

    public int getTaskFinishedCount() {
        return taskFinishedCount;
    }

    public void setTaskFinishedCount(int taskFinishedCount) {
        this.taskFinishedCount = taskFinishedCount;
    }

    public int getTaskAlertCount() {
        return taskAlertCount;
    }

    public void setTaskAlertCount(int taskAlertCount) {
        this.taskAlertCount = taskAlertCount;
    }

    public int getTaskToMeetCount() {
        return taskToMeetCount;
    }

    public void setTaskToMeetCount(int taskToMeetCount) {
        this.taskToMeetCount = taskToMeetCount;
    }
}
