/*
 * Lists the control points of one host unit page by page, reusing the shared list presenter's
 * paging and search.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListControlPointPresenter extends BaseListPresenter {
    /**
     * Read on every load, so a new value set here takes effect on the next request; it is 0 until
     * setUnitId is called.
     */
    private long unitId;

    public ListControlPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        return callApi(new ApiControlImpl().listUnitHostControlPoint(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                unitId, page, pageSize, searchKey));
    }
}
