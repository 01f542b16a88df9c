/*
 * Presenter that registers a push token with the server. Callers set the token, the SDK type and
 * optionally push before starting the task. doTask then sends getPushState with the session ids,
 * package name, app display name and device UUID.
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

public class PushEnablePresenter extends BasePresenter {

    private int sdkType;

    private String token;

    /**
     * Stays 0 unless setPush is called, and PushManager sets only token and sdkType.
     */
    private int push;

    public PushEnablePresenter(ILifeOwner iLifeOwner, OnLoadDataListener iLoadDataListener) {
        super(iLifeOwner, iLoadDataListener);
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPush(int push) {
        this.push = push;
    }

    @Override
    protected ApiResponse doTask(long id) {
        PushApi api = new PushApiImpl();
        return callApi(api.getPushState(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                LaunchApp.AppInfo.PACKAGE_NAME, ResourceUtil.getString(R.string.app_name),
                token, sdkType, push, DeviceUtil.getInstance().getUuid()));
    }
}
