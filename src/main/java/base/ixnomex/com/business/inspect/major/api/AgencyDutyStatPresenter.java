/*
 * Fetches duty statistics for one agency chosen by the caller through setAgencyId. doTask sends
 * the session's user and agency ids plus that agencyId, which stays 0 until it is set, and callApi
 * wraps the result for the listener.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class AgencyDutyStatPresenter extends BasePresenter {
    private long agencyId;


    public AgencyDutyStatPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        AgencyDutyApiImpl api = new AgencyDutyApiImpl();
        // Two agency ids travel together here: the session's own agency and the one being looked
        // up.
        ApiAccessInfo response = api.getAgencyDutyStatInfo(SessionProxy.getUserId(),SessionProxy.getAgencyId(),
                agencyId);
        return callApi(response);
    }


}
