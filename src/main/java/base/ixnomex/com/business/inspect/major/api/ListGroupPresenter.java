/*
 * Lists check groups for the signed-in user's agency one page at a time, passing the text in
 * searchKey. It does not override preferResultType, so the response type comes from
 * BaseListPresenter.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListGroupPresenter extends BaseListPresenter  {

    public ListGroupPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The session agency id is passed twice, as two separate arguments. taskId is ignored.
        return callApi(new CheckApiImpl()
                .listCompanyCheckGroup(SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(), pageIndex,
                        pageSize, searchKey));
    }
}
