/*
 * Presenter that reports push being switched off. Callers set the token and error code, then start
 * the task. doTask sends setPushError with the session's user and agency ids, the app's package
 * name and display name, and the device UUID.
 */
package base.ixnomex.com.business.push.server;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

public class PushDisablePresenter extends BasePresenter {

    private String token;

    /**
     * Stays 0 unless setError is called, and PushManager sets only the token.
     */
    private int error;

    public PushDisablePresenter(ILifeOwner iLifeOwner, OnLoadDataListener iLoadDataListener) {
        super(iLifeOwner, iLoadDataListener);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setError(int error) {
        this.error = error;
    }

    @Override
    protected ApiResponse doTask(long id) {
        PushApi api = new PushApiImpl();
        return callApi(api.setPushError(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                LaunchApp.AppInfo.PACKAGE_NAME, ResourceUtil.getString(R.string.app_name), token, error,
                DeviceUtil.getInstance().getUuid()));
    }
}
