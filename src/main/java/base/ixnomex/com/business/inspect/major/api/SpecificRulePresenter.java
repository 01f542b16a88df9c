/*
 * Asks the check API whether the current session's rules are specific ones. doTask sends only the
 * user and agency ids from SessionProxy to isCheckRuleSpecific and returns the wrapped response.
 * Nothing needs to be set up after construction.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 是否是专项监管规则
 */

public class SpecificRulePresenter extends BasePresenter {
    public SpecificRulePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {

        return callApi(new CheckApiImpl().isCheckRuleSpecific(SessionProxy.getUserId(), SessionProxy.getAgencyId()));
    }
}
