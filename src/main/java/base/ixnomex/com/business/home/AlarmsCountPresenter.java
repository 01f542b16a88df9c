/*
 * Fetches today's alarm statistics: doTask takes user and agency IDs from SessionProxy, has
 * ApiHomeImpl build the getToadyAlarm request and returns the ApiResponse that callApi produces.
 */
package base.ixnomex.com.business.home;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * Description : 今日告警统计请求器
 */

public class AlarmsCountPresenter extends BasePresenter {
    /**
     * The lifecycle owner and listener are passed unchanged to BasePresenter.
     */
    public AlarmsCountPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        long user = SessionProxy.getUserId();
        long agencyid = SessionProxy.getAgencyId();
        ApiAccessInfo info = new ApiHomeImpl().getToadyAlarm(user,agencyid);
        return callApi(info);
    }
}
