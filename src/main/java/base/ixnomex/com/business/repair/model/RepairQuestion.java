package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * A repair question the owner reported, with the steps taken on it and the owner's rating.
 */
public class RepairQuestion {

    private long feedbackId;

    private String projectName;

    private String facilityName;

    private String position;

    private String feedbackDesc;

    private String feedbackDate;

    private String feedbackStatus;

    private int feedbackStatusId;

    private List<Photo> photos;

    private List<RepairStep> recordList;

    private int rateId;

    private String rateDesc;

    public long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public int getFeedbackStatusId() {
        return feedbackStatusId;
    }

    public void setFeedbackStatusId(int feedbackStatusId) {
        this.feedbackStatusId = feedbackStatusId;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<RepairStep> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RepairStep> recordList) {
        this.recordList = recordList;
    }

    public int getRateId() {
        return rateId;
    }

    public void setRateId(int rateId) {
        this.rateId = rateId;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }
}
