/*
 * Fetches the result of the public login API's image call as a String. The call carries no session
 * ids or parameters, so it works the same before or after sign-in.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 服务器图片对应表
 */

public class SectionImagePresenter extends BasePresenter<String> {

    public SectionImagePresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callPublicApi(new ApiLoginImpl().image());
    }
}
