/*
 * Loads the home safety summary for the signed-in user and agency through the base presenter's
 * task and listener plumbing.
 */
package base.ixnomex.com.business.home;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SafeDataPresenter extends BasePresenter {
    public SafeDataPresenter(ILifeOwner lifeOwnerWrapper, OnLoadDataListener loadListener) {
        super(lifeOwnerWrapper, loadListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // Both ids are read from the session each time the task runs, so the request always uses
        // the session that is current at that moment.
        long userId   = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        return callApi(new ApiHomeImpl().getSafeData(userId, agencyId));
    }
}
