/*
 * Records one step in a work order's flow: who handled it and how, who receives it next, the
 * workflow definition and node involved, the handling time, photos and an extra maintenance
 * entity. Each id is stored separately from its matching display name (handler, receiver,
 * definition, node), and the class does nothing to keep the two in step. It holds no logic; every
 * member is a direct getter or setter.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

public class TaskReception extends BaseModel {
    /**
     * The ids are primitive longs, so any id left unset reads as 0 rather than null.
     */
    private long taskId;                        //工单Id
    private long dealUserId;                    //处理人
    private long taskToUserId;                  //接单人
    private long taskReceptionId;               //工单流转Ident
    private long workFlowActId;                 //流转节点id
    private long workFlowDefId;                 //流程定义id
    /**
     * Kept as a plain int; the class does not reject values outside the ones listed, and an unset
     * field reads as 0.
     */
    private int isManage;                       //是否是经理确定流转的 1:是经理测onfirm其他下发的，2：是经理请求confirm
    private String dealDesc;                    //处理描述
    private String dealUserRoleName;            //处理人角色名称
    /**
     * Display text for dealUserId; the two are set independently.
     */
    private String dealUserName;                //处理人
    /**
     * Kept as text exactly as received, with no parsing or format check.
     */
    private String dealStamp;                  //处理时间
    private String workFlowDefName;             //流程定义名称
    private String workFlowActName;             //工作流名称
    /**
     * Display text for taskToUserId; set independently of it.
     */
    private String taskToUserName;              //接单人名称
    private List<Photo> photos;
    /**
     * Stored and returned as the same object, so changes made through the returned reference
     * affect this record.
     */
    private TaskReceptionMaintain extra;        //信息维护实体

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(long dealUserId) {
        this.dealUserId = dealUserId;
    }

    public long getTaskToUserId() {
        return taskToUserId;
    }

    public void setTaskToUserId(long taskToUserId) {
        this.taskToUserId = taskToUserId;
    }

    public long getTaskReceptionId() {
        return taskReceptionId;
    }

    public void setTaskReceptionId(long taskReceptionId) {
        this.taskReceptionId = taskReceptionId;
    }

    public long getWorkFlowActId() {
        return workFlowActId;
    }

    public void setWorkFlowActId(long workFlowActId) {
        this.workFlowActId = workFlowActId;
    }

    public long getWorkFlowDefId() {
        return workFlowDefId;
    }

    public void setWorkFlowDefId(long workFlowDefId) {
        this.workFlowDefId = workFlowDefId;
    }

    public int getIsManage() {
        return isManage;
    }

    public void setIsManage(int isManage) {
        this.isManage = isManage;
    }

    public String getDealDesc() {
        return dealDesc;
    }

    public void setDealDesc(String dealDesc) {
        this.dealDesc = dealDesc;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public String getDealUserRoleName() {
        return dealUserRoleName;
    }

    public void setDealUserRoleName(String dealUserRoleName) {
        this.dealUserRoleName = dealUserRoleName;
    }

    public String getDealStamp() {
        return dealStamp;
    }

    public void setDealStamp(String dealStamp) {
        this.dealStamp = dealStamp;
    }

    public String getWorkFlowDefName() {
        return workFlowDefName;
    }

    public void setWorkFlowDefName(String workFlowDefName) {
        this.workFlowDefName = workFlowDefName;
    }

    public String getWorkFlowActName() {
        return workFlowActName;
    }

    public void setWorkFlowActName(String workFlowActName) {
        this.workFlowActName = workFlowActName;
    }

    public String getTaskToUserName() {
        return taskToUserName;
    }

    public void setTaskToUserName(String taskToUserName) {
        this.taskToUserName = taskToUserName;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Keeps the caller's list itself, not a copy, and may hold null if never set.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public TaskReceptionMaintain getExtra() {
        return extra;
    }

    public void setExtra(TaskReceptionMaintain extra) {
        this.extra = extra;
    }
}
