/*
 * List presenter whose task loads the host control details for one agencyId, sent with the session
 * user id and agency id.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListAgencyControlInfoPresenter extends BaseListPresenter {
    private long agencyId;

    protected ListAgencyControlInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // The call carries only the three ids; page and pageSize are not part of the request, and
        // agencyId is 0 if never set.
        return callApi(new ApiControlImpl().getHostControlDetail(SessionProxy.getUserId(), SessionProxy.getAgencyId(), agencyId));
    }
}
