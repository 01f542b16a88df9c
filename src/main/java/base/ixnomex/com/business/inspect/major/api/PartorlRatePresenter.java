/*
 * Loads the check completion percentage for the session agency, with the category set through
 * setType. As a BasePresenter, not a list presenter, it runs a single doTask with no paging.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class PartorlRatePresenter extends BasePresenter {

    /**
     * Starts at 0. Use setType before loading to change the category sent in the request.
     */
    private int type;

    public PartorlRatePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
    
    @Override
    protected ApiResponse doTask(long taskId) {
        // The session agency id fills two argument slots. The taskId passed in is ignored.
        return callApi(new CheckApiImpl()
                .getCheckCompletionPer(SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(), type));
    }
}
