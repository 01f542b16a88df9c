/*
 * Loads the component types for one gate and system through the shared list presenter. The caller
 * sets gateId and systemId before a load starts, and doListTask reads both along with the
 * session's user and agency ids.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListControlComponentPresenter extends BaseListPresenter {

    private long gateId;
    private int systemId;

    public ListControlComponentPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public long getGateId() {
        return gateId;
    }

    public void setGateId(long gateId) {
        this.gateId = gateId;
    }

    public long getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // Page and pageSize are ignored, so every load asks for the same full set for the current
        // gateId and systemId.
        return callApi(new ApiControlImpl().getComponentType(SessionProxy.getUserId(), SessionProxy.getAgencyId(), gateId, systemId));
    }
}
