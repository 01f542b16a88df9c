/*
 * Saves the set of agencies attached to a plan by sending planId and the agency id string to
 * saveGridPlanAgency. It uses the plain BasePresenter task flow with no upload.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SavePlanAgencyPresenter extends BasePresenter {
    private long planId;
    /**
     * Sent as one string, unparsed; the caller sets its format.
     */
    private String agencyIds;

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setAgencyIds(String agencyIds) {
        this.agencyIds = agencyIds;
    }

    public SavePlanAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // taskId is unused, and the session ids are read when the task runs.
        return callApi(new ApiPlanImpl().saveGridPlanAgency(SessionProxy.getUserId(), SessionProxy.getAgencyId(), planId, agencyIds));
    }
}
