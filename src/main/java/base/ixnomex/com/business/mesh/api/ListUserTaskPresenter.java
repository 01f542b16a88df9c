/*
 * Fetches one UserTaskStatis summary of the session user's current grid tasks. It reuses the list
 * presenter flow but returns a single object, with paging disabled.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.UserTaskStatis;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ListUserTaskPresenter extends BaseListPresenter {
    public ListUserTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNumber, int pageSize) {
        // No search or paging values are sent; only the session ids.
        return callApi(new ApiMeshImpl().getCurrentGridTask(SessionProxy.getUserId(), SessionProxy.getAgencyId()));
    }
    @Override
    protected Type preferResultType() {
        // The result type is a single object, not a List, unlike the other list presenters.
        return new TypeToken<ApiResponse<UserTaskStatis>>(){}.getType();
    }

    @Override
    public boolean enableLoad() {
        return false;
    }
}
