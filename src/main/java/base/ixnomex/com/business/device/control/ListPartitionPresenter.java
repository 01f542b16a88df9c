/*
 * Loads every partition of one agency, chosen through setAgencyId, as a single list.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListPartitionPresenter extends BaseListPresenter {
    private long agencyId;

    protected ListPartitionPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    public boolean enableLoad() {
        // Returns false; the request below takes no page or pageSize, so each load brings the
        // whole partition list in one call.
        return false;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // agencyId is the target agency and is sent after the session's own agency id.
        return callApi(new ApiControlImpl().listPartition(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(), agencyId));
    }
}
