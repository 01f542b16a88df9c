/*
 * Fetches the full list of User entries from getInspectionPoliceList, filtered only by the session
 * ids and searchKey. Paging is off.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.login.User;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListPolicePresenter extends BaseListPresenter {
    public ListPolicePresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNumber, int pageSize) {
        // No page number or size is passed, so every call asks for the same complete list.
        return callApi(new ApiMeshImpl().getInspectionPoliceList(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchKey));
    }
    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<User>>>(){}.getType();
    }
    @Override
    public boolean enableLoad() {
        return false;
    }
}
