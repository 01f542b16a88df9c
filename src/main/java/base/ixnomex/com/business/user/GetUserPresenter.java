/*
 * Fetches one user for the edit screen. doTask sends getUser with the session's user and agency
 * ids plus the target id from setUserId, which stays 0 if it is never set. The response is parsed
 * as ApiResponse<User> through the Gson type token.
 */
package base.ixnomex.com.business.user;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.login.User;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetUserPresenter extends BasePresenter {
    private long userId;

    public GetUserPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected ApiResponse doTask(long what) {
        return callApi(new ApiUserImpl().getUser(SessionProxy.getUserId(), SessionProxy.getAgencyId(), userId));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<User>>(){}.getType();
    }
}
