package base.ixnomex.com.business.mesh;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * 网格巡检任务
 */
public class GridTask extends BaseModel {

    private long taskId;
    private String taskStatusName;//任务状态
    private String deadline;//截止日期 yyyy/MM/dd
    private int isOverTime;//是否超时
    private int isFinish;//是否完成
    /**
     * Bits of the flow actions open on this task, see MeshTaskFlow.
     */
    private int buttonPermission;

    private String gridUserName;//网格员
    private String agencyName;
    private String address;
    private String contact;
    private String mobile;

    private long deviceCount;
    private long alertCount;
    private long warningCount;
    private long faultCount;

    private String planName;//任务来源
    private long tableId;//检查表
    private int tableVersion;

    private List<ManageStep> manageSteps;//处理环节
    private MeshInspectionSkip inspectionSkip;//关门记录，没有则为 null

    public long getTaskId() {
        return taskId;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public String getDeadline() {
        return deadline;
    }

    public boolean isOverTime() {
        return isOverTime != 0;
    }

    public boolean isFinish() {
        return isFinish != 0;
    }

    public int getButtonPermission() {
        return buttonPermission;
    }

    public String getGridUserName() {
        return gridUserName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public long getDeviceCount() {
        return deviceCount;
    }

    public long getAlertCount() {
        return alertCount;
    }

    public long getWarningCount() {
        return warningCount;
    }

    public long getFaultCount() {
        return faultCount;
    }

    public String getPlanName() {
        return planName;
    }

    public long getTableId() {
        return tableId;
    }

    public int getTableVersion() {
        return tableVersion;
    }

    public List<ManageStep> getManageSteps() {
        return manageSteps;
    }

    public boolean hasManageStep() {
        return manageSteps != null && !manageSteps.isEmpty();
    }

    public MeshInspectionSkip getInspectionSkip() {
        return inspectionSkip;
    }
}
