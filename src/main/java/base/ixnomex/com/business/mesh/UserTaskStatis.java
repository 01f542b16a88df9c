/*
 * Holds task statistics for one user as plain fields with getters and setters, plus a nested
 * UserTaskItem type for the tagged entries. TaskExpireViewer reads the in-day and in-week counts
 * and deadlines from it; the totals, percentages and tag lists have no reader in this code.
 */
package base.ixnomex.com.business.mesh;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

public class UserTaskStatis extends BaseModel {

    /**
     * Fields left unset keep Java defaults: the int counts read as 0, and the strings and lists as
     * null.
     */
    private int taskInDayCount;
    private int taskInWeekCount;
    private String deadlineInDay;
    private String deadlineInWeek;

    /**
     * Nothing ties these together: taskCompleteCount plus taskUnCompleteCount is not checked
     * against taskCount, and the two percentages are stored as strings exactly as set rather than
     * computed from the counts.
     */
    private int taskCount;
    private int taskUnCompleteCount;
    private int taskCompleteCount;
    private String taskUnCompletePer;
    private String taskCompletePer;

    /**
     * The getters return these list references and the setters keep the ones passed in, so a
     * caller that changes a returned list changes this object's state too.
     */
    private List<UserTaskItem> unCompleteTagList;
    private List<UserTaskItem> completeTagList;

    public int getTaskInDayCount() {
        return taskInDayCount;
    }

    public void setTaskInDayCount(int taskInDayCount) {
        this.taskInDayCount = taskInDayCount;
    }

    public int getTaskInWeekCount() {
        return taskInWeekCount;
    }

    public void setTaskInWeekCount(int taskInWeekCount) {
        this.taskInWeekCount = taskInWeekCount;
    }

    public String getDeadlineInDay() {
        return deadlineInDay;
    }

    public void setDeadlineInDay(String deadlineInDay) {
        this.deadlineInDay = deadlineInDay;
    }

    public String getDeadlineInWeek() {
        return deadlineInWeek;
    }

    public void setDeadlineInWeek(String deadlineInWeek) {
        this.deadlineInWeek = deadlineInWeek;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getTaskUnCompleteCount() {
        return taskUnCompleteCount;
    }

    public void setTaskUnCompleteCount(int taskUnCompleteCount) {
        this.taskUnCompleteCount = taskUnCompleteCount;
    }

    public int getTaskCompleteCount() {
        return taskCompleteCount;
    }

    public void setTaskCompleteCount(int taskCompleteCount) {
        this.taskCompleteCount = taskCompleteCount;
    }

    public String getTaskUnCompletePer() {
        return taskUnCompletePer;
    }

    public void setTaskUnCompletePer(String taskUnCompletePer) {
        this.taskUnCompletePer = taskUnCompletePer;
    }

    public String getTaskCompletePer() {
        return taskCompletePer;
    }

    public void setTaskCompletePer(String taskCompletePer) {
        this.taskCompletePer = taskCompletePer;
    }

    public List<UserTaskItem> getUnCompleteTagList() {
        return unCompleteTagList;
    }

    public void setUnCompleteTagList(List<UserTaskItem> unCompleteTagList) {
        this.unCompleteTagList = unCompleteTagList;
    }

    public List<UserTaskItem> getCompleteTagList() {
        return completeTagList;
    }

    public void setCompleteTagList(List<UserTaskItem> completeTagList) {
        this.completeTagList = completeTagList;
    }

    /**
     * One entry of the tag lists: an id, a name, a count with a total, and menu and adapterType
     * values that are only stored and returned here, with no checks on any of them.
     */
    public static class UserTaskItem extends BaseModel{
        private int id;
        private String name;
        private int count;
        private int total;
        private int menu;
        private int adapterType;

        public int getAdapterType() {
            return adapterType;
        }

        public void setAdapterType(int adapterType) {
            this.adapterType = adapterType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMenu() {
            return menu;
        }

        public void setMenu(int menu) {
            this.menu = menu;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
