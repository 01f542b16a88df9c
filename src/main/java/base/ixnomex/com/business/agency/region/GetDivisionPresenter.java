/*
 * Fetches one division for the signed-in user and agency. The caller sets the division id, then
 * the base presenter runs doTask, which passes both session ids and that id to the region API
 * through callApi.
 */
package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class GetDivisionPresenter extends BasePresenter {
    /**
     * Stays 0 until setDivisionId is called. doTask reads it only when the task runs, so set it
     * before the load starts.
     */
    private long divisionId;

    public void setDivisionId(long divisionId) {
        this.divisionId = divisionId;
    }

    public GetDivisionPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiRegionImpl().getDivision(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(), divisionId));
    }
}
