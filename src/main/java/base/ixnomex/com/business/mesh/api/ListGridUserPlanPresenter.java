/*
 * Pages through the performance plans of one grid user through ApiPlanImpl, parsed as a list of
 * Plan. setUserId picks the user whose plans are listed, while the session supplies the requesting
 * user and agency ids.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.plan.Plan;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * [网格员绩效考核List]
 */

public class ListGridUserPlanPresenter extends BaseListPresenter {

    /**
     * Stays 0 until setUserId runs. doListTask sends it as the subject of the query, separate from
     * SessionProxy.getUserId().
     */
    private long userId;
    public ListGridUserPlanPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }
    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {

        ApiPlanImpl apiPlan = new ApiPlanImpl();

        ApiResponse response = callApi(apiPlan.listUserGridPlan(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                userId,
                1,
                pageIndex,pageSize,searchKey));
        return response;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken< ApiResponse< List< Plan>>>(){}.getType();
    }
}
