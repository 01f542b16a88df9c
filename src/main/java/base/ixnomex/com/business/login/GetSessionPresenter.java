/*
 * Fetches the current user's Session from the raw host's server and project, passing decryptSeed
 * so the response can be decrypted. setDecryptSeed has to be called before doTask, since doTask
 * reads the field only at call time.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 获取用户加密的Token信息
 */

public class GetSessionPresenter extends BasePresenter {
    private String decryptSeed;

    public GetSessionPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setDecryptSeed(String seed) {
        this.decryptSeed = seed;
    }

    @Override
    protected ApiResponse doTask(long tag) {

        // A fresh ApiLoginImpl is built on each run just to get the session request description.
        ApiLoginImpl loginAPI = new ApiLoginImpl();
        ApiAccessInfo info = loginAPI.getCurrentUserSession();

        return ApiAccess.getInstance().callApi(ApiAccess.getInstance().getRawHost().getServer(),
                ApiAccess.getInstance().getRawHost().getProject(), info, false, decryptSeed, Session.class);
    }
}
