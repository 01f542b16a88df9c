/*
 * Loads the control channels of one partition for a given agency and system. The three setters
 * supply the filters, and doListTask reads them each time the base list presenter runs a load.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListPartitionChannelPresenter extends BaseListPresenter {
    private long agencyId;
    private long partitionId;
    private int systemId;

    protected ListPartitionChannelPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
       // No page or pageSize is sent and searchKey is not used, so each load returns the same
       // result for the current agencyId, partitionId and systemId.
       return callApi(new ApiControlImpl().getAgencyHostControlChannel(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
               agencyId, partitionId, systemId));
    }
}
