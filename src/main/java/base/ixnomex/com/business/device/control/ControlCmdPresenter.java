/*
 * Presenter that, once started, loads the control command info for one agency through
 * ApiControlImpl.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ControlCmdPresenter extends BasePresenter {

    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    protected ControlCmdPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    protected ApiResponse<?> doTask(long tag) {
        // The tag is ignored. The session's user and agency ids are sent along with agencyId,
        // which reads 0 unless setAgencyId ran before the task.
        return callApi(new ApiControlImpl().listHostControlParamByAgency(SessionProxy.getUserId(), SessionProxy.getAgencyId(), agencyId));
    }
}
