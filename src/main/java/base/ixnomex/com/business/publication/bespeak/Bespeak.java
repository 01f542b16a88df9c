package base.ixnomex.com.business.publication.bespeak;

import java.io.Serializable;

/**
 * An enforcement service appointment; BespeakAty shows it from the intent.
 */
public class Bespeak implements Serializable {
    // the project served
    private String serviceObject;
    private String serviceObjectType;
    // who appraised the service
    private String serviceObjectUser;
    private String serviceDepartment;
    private String serviceUserName;
    private String serviceStamp;
    private String address;
    private String evaluation;

    public String getServiceObject() {
        return serviceObject;
    }

    public String getServiceObjectType() {
        return serviceObjectType;
    }

    public String getServiceObjectUser() {
        return serviceObjectUser;
    }

    public String getServiceDepartment() {
        return serviceDepartment;
    }

    public String getServiceUserName() {
        return serviceUserName;
    }

    public String getServiceStamp() {
        return serviceStamp;
    }

    public String getAddress() {
        return address;
    }

    public String getEvaluation() {
        return evaluation;
    }
}
