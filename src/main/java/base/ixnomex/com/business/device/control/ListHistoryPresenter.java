/*
 * Lists remote-control command history for an agency and gate page by page. The setters fill the
 * filters, and doListTask reads all of them on each load. They must therefore be set before the
 * task runs, and a change applies from the next request on.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListHistoryPresenter extends BaseListPresenter {
    private long agencyId;
    private long gateId;
    /**
     * cmdId and action start at -1 rather than 0 and stay -1 unless their setters are called; that
     * value is sent as is.
     */
    private int cmdId = -1;
    private int action = -1;

    protected ListHistoryPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public long getGateId() {
        return gateId;
    }

    public void setGateId(long gateId) {
        this.gateId = gateId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        return callApi(new ApiControlImpl().listAgencyRemoteControlCommandHistory(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                agencyId, gateId, cmdId, action, page, pageSize, searchKey));
    }
}
