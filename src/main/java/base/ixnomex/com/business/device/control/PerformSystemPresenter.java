/*
 * Sends a batch command for one partition of an agency under a given control system. The setters
 * fill agencyId, partitionId and controlSystemId. doTask reads them, together with the session's
 * user and agency ids, when the base presenter runs the task.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class PerformSystemPresenter extends BasePresenter {
    private long agencyId;
    private long partitionId;
    private int controlSystemId;

    private int userCode;

    protected PerformSystemPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public void setControlSystemId(int controlSystemId) {
        this.controlSystemId = controlSystemId;
    }


    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

    public int getUserCode() {
        return userCode;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // Unset fields go out as 0. agencyId names the target agency and is sent after the
        // session's own agency id.
        return callApi(new ApiControlImpl().sendBatchCommand(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(), agencyId, partitionId, controlSystemId));
    }
}
