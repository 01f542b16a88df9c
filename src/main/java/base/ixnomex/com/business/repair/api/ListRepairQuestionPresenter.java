/*
 * Lists one page of owner feedback entries through the repair API, with the base list presenter
 * supplying paging and searchKey. Unlike most list presenters here, it does not override
 * preferResultType.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListRepairQuestionPresenter extends BaseListPresenter {

    public ListRepairQuestionPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The session agency id, not the user id, fills both the second and third arguments, and
        // taskId is not used.
        return callApi(new ApiRepairImpl().listOwnerFeedback(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getAgencyId(),
                2,
                pageIndex,
                pageSize,
                searchKey));
    }
}
