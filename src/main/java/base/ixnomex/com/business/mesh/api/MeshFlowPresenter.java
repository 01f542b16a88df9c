/*
 * Runs one of several flow actions on mesh tasks after the photo upload. manageType selects
 * cancel, report, transfer, or a general completion call that also carries the delay time, result
 * type, money and uploaded photos. The setters must be called before the task runs, because
 * doTaskByUploadFiles reads the fields directly.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class MeshFlowPresenter extends BasePhotoPresenter {
    /**
     * Action codes for setManageType. Only FLOW_DELETE, FLOW_REPORT and FLOW_TRANSFER have their
     * own branch; FLOW_URGE, FLOW_BACKTO_REINSPECT and any other value go to
     * setGridInspectComplete with the code passed through.
     */
    public static final int FLOW_DELETE = -20;
    public static final int FLOW_URGE = 1;
    public static final int FLOW_REPORT = 3;
    public static final int FLOW_BACKTO_REINSPECT = 4;
    public static final int FLOW_TRANSFER = 5;

    private String meshTaskIds;
    private int manageType;
    /**
     * searchId is read only by the transfer branch; delayTime, resultType, money and photos only
     * by the completion branch.
     */
    private long searchId;
    private String delayTime;
    private String describe;
    private int resultType;
    private String money;

    public MeshFlowPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setMeshTaskIds(String meshTaskIds) {
        this.meshTaskIds = meshTaskIds;
    }

    public void setManageType(int manageType) {
        this.manageType = manageType;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean taskSuccess) {
        // Nothing is called when the upload failed. Otherwise, for example, manageType -20 calls
        // submitInspectionCancel, 3 calls submitInspectionReport and 5 calls
        // submitInspectionTransfer with searchId. A value such as 4 falls through to
        // setGridInspectComplete, which receives manageType itself. Only that last branch sends
        // getRemotePhotos.
        return taskSuccess ? callApi(
            manageType == FLOW_DELETE ?
                new ApiMeshImpl().submitInspectionCancel(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskIds, describe) :
                manageType == FLOW_REPORT ?
                    new ApiMeshImpl().submitInspectionReport(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskIds, describe):
                    manageType == FLOW_TRANSFER ?
                    new ApiMeshImpl().submitInspectionTransfer(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskIds, searchId, describe): new ApiMeshImpl().setGridInspectComplete(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskIds, manageType, delayTime, resultType, describe, money, getRemotePhotos())) : null;
    }
}
