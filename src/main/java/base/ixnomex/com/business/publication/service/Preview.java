package base.ixnomex.com.business.publication.service;

import base.ixnomex.com.common.model.base.Attachment;
import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * A business pre-application of the user.
 */
public class Preview extends BaseModel {
    // 1509 and 1510 show in Preview2Aty, 1511 in PreviewAty
    private int businessType;
    private String projectAgencyName;
    private String buildAgencyName;
    private String address;
    private String responsibleUserName;
    private String safetyUserName;
    private String contact;
    private String mobile;
    private String useProperties;
    // picks the row layout of PreviewAdapter
    private int status;
    private String statusName;
    private String manageStamp;
    private String manageDesc;
    private List<Attachment> atts;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getProjectAgencyName() {
        return projectAgencyName;
    }

    public void setProjectAgencyName(String projectAgencyName) {
        this.projectAgencyName = projectAgencyName;
    }

    public String getBuildAgencyName() {
        return buildAgencyName;
    }

    public void setBuildAgencyName(String buildAgencyName) {
        this.buildAgencyName = buildAgencyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getResponsibleUserName() {
        return responsibleUserName;
    }

    public void setResponsibleUserName(String responsibleUserName) {
        this.responsibleUserName = responsibleUserName;
    }

    public String getSafetyUserName() {
        return safetyUserName;
    }

    public void setSafetyUserName(String safetyUserName) {
        this.safetyUserName = safetyUserName;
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

    public String getUseProperties() {
        return useProperties;
    }

    public void setUseProperties(String useProperties) {
        this.useProperties = useProperties;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getManageStamp() {
        return manageStamp;
    }

    public String getManageDesc() {
        return manageDesc;
    }

    public List<Attachment> getAtts() {
        return atts;
    }
}
