package base.ixnomex.com.business.publication.complain;

import base.ixnomex.com.common.model.base.Photo;

import java.io.Serializable;
import java.util.List;

/**
 * A complaint or report of the user, with the reply it got; goes to ComplainAty through the intent.
 */
public class Complain implements Serializable {
    // row kind in ComplainAdapter: 0 header, 1 complaint, 2 reply; set on the client
    private int displayType;
    private String complainTypeName;
    private String complaintContact;
    private String complaintMobile;
    private String complaintObject;
    private String complaintContent;
    private List<Photo> photos;
    private String reply;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getComplainTypeName() {
        return complainTypeName;
    }

    public String getComplaintContact() {
        return complaintContact;
    }

    public String getComplaintMobile() {
        return complaintMobile;
    }

    public String getComplaintObject() {
        return complaintObject;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
