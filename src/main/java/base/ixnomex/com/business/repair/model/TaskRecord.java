package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * A task record: a test task of a plan (1446), or a check (1444) or fix (1445) task sent to the
 * engineer. fireSysNodeList and localAnswerList are filled on the device, not by the server.
 */
public class TaskRecord {

    private long recordId;

    private String recordName;

    private int recordTypeId;

    private String recordTypeName;

    private String propertyTypeName;

    private long planId;

    private long signId;

    private long ownerAgencyId;

    private String ownerAgencyName;

    private String submitDate;

    private String status;

    private int testable;

    private int resultId;

    private String remarks;

    private List<Photo> photos;

    /**
     * The question that raised a fix or check task, if any.
     */
    private RepairQuestion feedback;

    /**
     * The scheme a handled task was dealt with, if any.
     */
    private Deal deal;

    private List<FireSystem> systemList;

    private List<TestTaskResult> answerList;

    private List<FireSysNode> fireSysNodeList;

    private List<List<FormItemView.Answer>> localAnswerList;

    public static class Deal {

        private String position;

        private String dealDesc;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDealDesc() {
            return dealDesc;
        }

        public void setDealDesc(String dealDesc) {
            this.dealDesc = dealDesc;
        }
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public int getRecordTypeId() {
        return recordTypeId;
    }

    public void setRecordTypeId(int recordTypeId) {
        this.recordTypeId = recordTypeId;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public void setRecordTypeName(String recordTypeName) {
        this.recordTypeName = recordTypeName;
    }

    public String getPropertyTypeName() {
        return propertyTypeName;
    }

    public void setPropertyTypeName(String propertyTypeName) {
        this.propertyTypeName = propertyTypeName;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public long getOwnerAgencyId() {
        return ownerAgencyId;
    }

    public void setOwnerAgencyId(long ownerAgencyId) {
        this.ownerAgencyId = ownerAgencyId;
    }

    public String getOwnerAgencyName() {
        return ownerAgencyName;
    }

    public void setOwnerAgencyName(String ownerAgencyName) {
        this.ownerAgencyName = ownerAgencyName;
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

    public int getTestable() {
        return testable;
    }

    public void setTestable(int testable) {
        this.testable = testable;
    }

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public RepairQuestion getFeedback() {
        return feedback;
    }

    public void setFeedback(RepairQuestion feedback) {
        this.feedback = feedback;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(Deal deal) {
        this.deal = deal;
    }

    public List<FireSystem> getSystemList() {
        return systemList;
    }

    public void setSystemList(List<FireSystem> systemList) {
        this.systemList = systemList;
    }

    public List<TestTaskResult> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<TestTaskResult> answerList) {
        this.answerList = answerList;
    }

    public List<FireSysNode> getFireSysNodeList() {
        return fireSysNodeList;
    }

    public void setFireSysNodeList(List<FireSysNode> fireSysNodeList) {
        this.fireSysNodeList = fireSysNodeList;
    }

    public List<List<FormItemView.Answer>> getLocalAnswerList() {
        return localAnswerList;
    }

    public void setLocalAnswerList(List<List<FormItemView.Answer>> localAnswerList) {
        this.localAnswerList = localAnswerList;
    }
}
