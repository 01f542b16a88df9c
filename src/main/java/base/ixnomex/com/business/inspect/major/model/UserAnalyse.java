/*
 * Holds one user's activity figures for the statistics view: identity and role, and counts of
 * orders issued, confirmed, expired unaccepted and finished, plus inspection records, hazards
 * found and alarms handled. It is a plain holder with no computation. All counts are ints that
 * read 0 when unset.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * 用户统计
 */
public class UserAnalyse extends BaseModel {

	private long userId;
	private String userName;					//用户名称
	private String roleName;					//角色名称
	/**
	 * An unset field reads 0, which is none of the listed role codes.
	 */
	private int userRoleType; 					//角色类型，1-项目经理，2-队长，3-成员，4-应急指挥，5-应急人员
	/**
	 * Nothing in this class derives this from userRoleType; the setter stores whatever it gets. A
	 * caller must fill it after setting userRoleType, and changing userRoleType afterwards leaves
	 * this name unchanged.
	 */
	private String userRoleTypeName;			//角色名称，未从后台返回，通过userRoleType动态计算
	private int taskDistributeCount;			//下达工单
	private int taskConfirmCount;				//确认工单
    /**
     * Declared between the other counts but its accessors come last in the class.
     */
    private int taskExpiredCount;               //过期未接单
	private int taskFinishedCount;				//完结工单
	private int recordCount;					//巡检记录
	private int itemCount;						//发现隐患
	private int alarmEventManageCount;			//处理告警

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getUserRoleType() {
		return userRoleType;
	}

	public void setUserRoleType(int userRoleType) {
		this.userRoleType = userRoleType;
	}

	public String getUserRoleTypeName() {
		return userRoleTypeName;
	}

	public void setUserRoleTypeName(String userRoleTypeName) {
		this.userRoleTypeName = userRoleTypeName;
	}

	public int getTaskDistributeCount() {
		return taskDistributeCount;
	}

	public void setTaskDistributeCount(int taskDistributeCount) {
		this.taskDistributeCount = taskDistributeCount;
	}

	public int getTaskConfirmCount() {
		return taskConfirmCount;
	}

	public void setTaskConfirmCount(int taskConfirmCount) {
		this.taskConfirmCount = taskConfirmCount;
	}

	public int getTaskFinishedCount() {
		return taskFinishedCount;
	}

	public void setTaskFinishedCount(int taskFinishedCount) {
		this.taskFinishedCount = taskFinishedCount;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public int getAlarmEventManageCount() {
		return alarmEventManageCount;
	}

	public void setAlarmEventManageCount(int alarmEventManageCount) {
		this.alarmEventManageCount = alarmEventManageCount;
	}

    /**
     * Accessors for the expired-unaccepted order count, which works the same way as the other
     * counts.
     */
    public int getTaskExpiredCount() {
        return taskExpiredCount;
    }

    public void setTaskExpiredCount(int taskExpiredCount) {
        this.taskExpiredCount = taskExpiredCount;
    }
}
