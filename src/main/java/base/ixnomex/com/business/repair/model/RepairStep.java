/*
 * Holds one step of a repair record: who planned it, the record type, the result, remarks, the
 * submit time as text, the status and its photos. It has only getters and setters and no
 * validation, so each value is kept exactly as it was set or parsed.
 */
package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.model.base.Photo2;

import java.util.List;

public class RepairStep {

    private String planUserName;

    private String planUserMobile;

    private String recordTypeName;

    private int resultId;

    private String remarks;

    /**
     * Kept as a String; nothing here parses or checks the date format.
     */
    private String submitDate;

    private String status;

    private int recordTypeId;

    /**
     * An int flag, not a boolean, stored as given; TestTaskResult likewise passes the same kind of
     * value on as an answer's result id.
     */
    private int testable;

    /**
     * Stays null until it is set, so readers must handle a missing list as well as an empty one.
     */
    private List<Photo2> photos;

    public int getRecordTypeId() {
        return recordTypeId;
    }

    public void setRecordTypeId(int recordTypeId) {
        this.recordTypeId = recordTypeId;
    }

    public String getPlanUserName() {
        return planUserName;
    }

    public void setPlanUserName(String planUserName) {
        this.planUserName = planUserName;
    }

    public String getPlanUserMobile() {
        return planUserMobile;
    }

    public void setPlanUserMobile(String planUserMobile) {
        this.planUserMobile = planUserMobile;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public void setRecordTypeName(String recordTypeName) {
        this.recordTypeName = recordTypeName;
    }

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public int getTestable() {
        return testable;
    }

    public void setTestable(int testable) {
        this.testable = testable;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Photo2> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo2> photos) {
        this.photos = photos;
    }
}
