/*
 * Fetches the main screen advert images: doTask reads the current user and agency IDs from
 * SessionProxy, has ApiHomeImpl build the request, and returns whatever callApi gives back.
 */
package base.ixnomex.com.business.home;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * Description :Main首页 广告图请求器
 */

public class AdvertPresenter extends BasePresenter{
    public AdvertPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // Both IDs are read each time the task runs, so every request carries the session values
        // current at that moment.
        long user = SessionProxy.getUserId();
        long agencyid = SessionProxy.getAgencyId();
        ApiAccessInfo info = new ApiHomeImpl().getMainAdverts(user,agencyid);
        return callApi(info);
    }
}
