/*
 * Fetches one sign-in record by id for the current session user and agency, and parses it as
 * ApiResponse<Signin>. setSigninId must be called before the task runs, or the request is sent
 * with id 0.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.Signin;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SigninRecordPresenter extends BasePresenter {

    private long signinId;

    public SigninRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setSigninId(long signinId) {
        this.signinId = signinId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiRepairImpl().getSignInRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                signinId));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<Signin>>() {
        }.getType();
    }
}
