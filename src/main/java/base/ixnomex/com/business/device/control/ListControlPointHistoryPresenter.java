/*
 * Lists control-point history for one unit page by page. setUnitId must be called before the first
 * load, or unitId stays 0.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListControlPointHistoryPresenter extends BaseListPresenter {
    private long unitId;

    public ListControlPointHistoryPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // Each request sends the session's user and agency ids, unitId, the page values supplied
        // by the base class and its searchKey filter.
        return callApi(new ApiControlImpl().listHostControlPointHistory(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                unitId, page, pageSize, searchKey));
    }
}
