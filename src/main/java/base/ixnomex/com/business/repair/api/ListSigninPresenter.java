/*
 * Lists one page of sign-in records for the signed-in user. The base list presenter parses them as
 * Signin objects.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.Signin;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListSigninPresenter extends BaseListPresenter {

    public ListSigninPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The user id fills the first and third arguments and 1 fills the fourth. pageIndex,
        // pageSize and searchKey come straight from the base class's paging.
        return callApi(new ApiRepairImpl().listSignInRecord(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getUserId(),
                1,
                pageIndex,
                pageSize,
                searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The TypeToken keeps the Signin element type, so Gson builds Signin objects.
        return new TypeToken<ApiResponse<List<Signin>>>(){}.getType();
    }
}
