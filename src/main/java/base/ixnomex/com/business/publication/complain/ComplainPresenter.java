/*
 * Collects a complaint's fields through setters and submits them, together with the inherited
 * remote photo list, as one addComplaint API call. The submit step reads the stored fields and the
 * photo references only when it runs, so every setter must be called before the task is started.
 * The user and agency ids are not stored here: they are taken from the session at submit time.
 */
package base.ixnomex.com.business.publication.complain;

import base.ixnomex.com.business.BusinessPhotoPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ComplainPresenter extends BusinessPhotoPresenter {

    /**
     * Defaults to 0 when setComplaintTypeId is never called, and 0 is then sent as the type.
     */
    private int complaintTypeId;
    private String complaintContact;
    private String complaintMobile;
    private String complaintObject;
    private String complaintContent;

    protected ComplainPresenter(ILifeOwner lifeV, OnLoadDataListener dataListener) {
        super(lifeV, dataListener);
    }

    public void setComplaintTypeId(int complaintTypeId) {
        this.complaintTypeId = complaintTypeId;
    }

    public void setComplaintContact(String complaintContact) {
        this.complaintContact = complaintContact;
    }

    public void setComplaintMobile(String complaintMobile) {
        this.complaintMobile = complaintMobile;
    }

    public void setComplaintObject(String complaintObject) {
        this.complaintObject = complaintObject;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        // When success is false no complaint is sent and null is returned instead of a response.
        if (success) {
            // The session ids are read at this moment, so a session change between the setters and
            // submission is reflected in the request.
            return callApi(new ApiPublicGuiImpl().addComplaint(SessionProxy.getUserId(), SessionProxy.getAgencyId(), complaintTypeId,
                    complaintContact, complaintMobile, complaintObject, complaintContent, getRemotePhotos()));
        }
        return null;
    }
}
