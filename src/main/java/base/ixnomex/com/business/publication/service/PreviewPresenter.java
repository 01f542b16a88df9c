/*
 * Collects the fields of a new public-service preview request through setters, uploads any
 * attached files first, and then sends one add request with those values. The owning screen must
 * call every setter before starting the task, because doTaskByUploadFiles reads the fields only
 * when the task runs. The user and agency ids are read from SessionProxy at that moment and are
 * not stored here.
 */
package base.ixnomex.com.business.publication.service;

import base.ixnomex.com.business.login.FileServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseFilePresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class PreviewPresenter extends BaseFilePresenter{

    /**
     * Filled by the setters before the task starts and read once in doTaskByUploadFiles.
     */
    private int businessType;
    private String projectAgencyName;
    private String buildAgencyName;
    private String address;
    private String contact;
    private String mobile;
    private String property;
    private String corporation;
    private String manager;

    protected PreviewPresenter(ILifeOwner owner, OnLoadDataListener loadDataListener){
        super(owner,loadDataListener);
    }

    public void setBusinessType(int businessType){
        this.businessType = businessType;
    }

    public void setProjectAgencyName(String name){
        this.projectAgencyName = name;
    }

    public void setBuildAgencyName(String name){
        this.buildAgencyName = name;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setContact(String contact){
        this.contact = contact;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public void setProperty(String property){
        this.property = property;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    @Override
    protected FileUploader preferFileUploader() {
        // Supplies the uploader that sends the selected files before the add request.
        return new FileServer(8);
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean fileSuccess) {
        ApiResponse response = null;
        // If the file upload failed, no request is made and null is returned.
        if (fileSuccess) {
            // Passes the session's user and agency ids, the stored fields in this fixed order, and
            // the remote references of the uploaded files from getRemoteFiles.
            response = callApi(new ApiPublicGuiImpl().addBusinessPre(SessionProxy.getUserId(),
                    SessionProxy.getAgencyId(), businessType, projectAgencyName, buildAgencyName,
                    address, contact, mobile, property, corporation, manager,
                    getRemoteFiles()));
        }

        return response;
    }
}
