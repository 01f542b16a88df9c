package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * A security training or rescue drill record; a drill adds the person on duty and the mobile.
 */
public class SecurityTrain {
    private String startDate;
    private String endDate;
    private String title;
    private String planDesc;
    private String userCount;
    private String dutyUserName;
    private String mobile;
    private List<Photo> photos;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
