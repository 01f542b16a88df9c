package base.ixnomex.com.business.app.privacy;

import base.ixnomex.com.business.login.ApiLoginImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * Fetches the privacy policy notice through callPublicApi, using a new ApiLoginImpl request on
 * every task run, and takes no session ids, unlike NoticePresenter.
 */
public class PrivacyPresenter extends BasePresenter {

    protected PrivacyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        final ApiLoginImpl impl = new ApiLoginImpl();
        return this.callPublicApi(impl.getPrivacyPolicyNotice());
    }
}
