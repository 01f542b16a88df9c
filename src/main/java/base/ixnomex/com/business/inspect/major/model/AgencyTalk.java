package base.ixnomex.com.business.inspect.major.model;

/**
 * An agency with hidden-danger tasks to talk over with its responsible person.
 */
public class AgencyTalk {
    private long agencyId;
    private String agencyName;
    private String address;
    private String contact;
    private String mobile;
    private int taskCount;
    private String lastMeetStamp;

    public long getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public String getLastMeetStamp() {
        return lastMeetStamp;
    }

    public void setLastMeetStamp(String lastMeetStamp) {
        this.lastMeetStamp = lastMeetStamp;
    }
}
