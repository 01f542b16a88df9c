/*
 * Presenter that does no real work: each doTask builds an ApiResponse with flag -10 and message
 * "Time out" and hands it back through the BasePresenter flow.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class TimeoutPresenter extends BasePresenter {

    public TimeoutPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setFlag(-10);
        response.setMsg("Time out");
        return response;
    }
}
