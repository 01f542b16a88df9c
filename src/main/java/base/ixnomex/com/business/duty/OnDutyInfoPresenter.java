/*
 * Loads the detail of a single duty reply record by asking the duty API for the id set through
 * setCheckOnDutyReplyId, together with the current session's user and agency ids.
 */
package base.ixnomex.com.business.duty;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 值班详细数据
 */
public class OnDutyInfoPresenter extends BasePresenter {
    /**
     * Stays 0 until set, so the setter must run before the task starts.
     */
    private long checkOnDutyReplyId;

    protected OnDutyInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setCheckOnDutyReplyId(long checkOnDutyReplyId) {
        this.checkOnDutyReplyId = checkOnDutyReplyId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiOnDutyImpl().getCheckOnDutyReply(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                checkOnDutyReplyId
        ));
    }
}
