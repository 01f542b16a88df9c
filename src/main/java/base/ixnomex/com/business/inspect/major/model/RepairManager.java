/*
 * Describes one maintenance record: when it was created, the maintenance date and agency, a report
 * name and body, and attached photos. All time values are kept as strings with no parsing or
 * format check, and the class only stores and returns what it is given.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

public class RepairManager extends BaseModel{
    private String createStamp;
    private String maintainDate;
    private String maintainAgency;
    private String maintainReportName;
    private String maintainReport;
    private List<Photo> photos;

    public String getCreateStamp() {
        return createStamp;
    }

    public void setCreateStamp(String createStamp) {
        this.createStamp = createStamp;
    }

    public String getMaintainDate() {
        return maintainDate;
    }

    public void setMaintainDate(String maintainDate) {
        this.maintainDate = maintainDate;
    }

    public String getMaintainAgency() {
        return maintainAgency;
    }

    public void setMaintainAgency(String maintainAgency) {
        this.maintainAgency = maintainAgency;
    }

    public String getMaintainReportName() {
        return maintainReportName;
    }

    public void setMaintainReportName(String maintainReportName) {
        this.maintainReportName = maintainReportName;
    }

    public String getMaintainReport() {
        return maintainReport;
    }

    public void setMaintainReport(String maintainReport) {
        this.maintainReport = maintainReport;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Keeps the very list it is given, so later changes the caller makes to that list show through
     * getPhotos; it may be null if never set.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }
}
