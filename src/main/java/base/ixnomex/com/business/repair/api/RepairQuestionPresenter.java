/*
 * Fetches one owner feedback entry by id. setSearchId stores the id, and doTask sends it with the
 * session's user and agency ids.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class RepairQuestionPresenter extends BasePresenter {

    private long searchId;

    public RepairQuestionPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // searchId stays 0 if setSearchId was never called, and no preferResultType override
        // exists here.
        return callApi(new ApiRepairImpl().getOwnerFeedback(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                searchId));
    }
}
