package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * A test task built from a plan on the device: its name, build time and the facilities picked for
 * it. It is kept locally as JSON until the task is submitted.
 */
public class RepairTask extends BaseModel {

    private String taskName;

    private String agencyName;

    private String projectName;

    private long buildTime;

    private List<FireSysNode> selectTask;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(long buildTime) {
        this.buildTime = buildTime;
    }

    public List<FireSysNode> getSelectTask() {
        return selectTask;
    }

    public void setSelectTask(List<FireSysNode> selectTask) {
        this.selectTask = selectTask;
    }
}
