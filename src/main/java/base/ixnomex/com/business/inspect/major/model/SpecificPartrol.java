/*
 * Holds one group's inspection figures for the day: its name, task count, count of valid
 * inspections and the valid-inspection rate. The rate is stored as given, not derived from the two
 * counts, so the class does not keep them in step or fix the rate's scale.
 */
package base.ixnomex.com.business.inspect.major.model;

public class SpecificPartrol {
    private String groupName;           //小组名称
    private int taskCount;              //今日任务
    private int validCheckCount;        //有效巡检
    private float validCheckPer;        //有效巡检率

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public float getValidCheckPer() {
        return validCheckPer;
    }

    public void setValidCheckPer(float validCheckPer) {
        this.validCheckPer = validCheckPer;
    }

    public int getValidCheckCount() {
        return validCheckCount;
    }

    public void setValidCheckCount(int validCheckCount) {
        this.validCheckCount = validCheckCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }
}
