/*
 * Fetches one agency's details by id for the signed-in user and agency. The caller sets agencyId,
 * doTask sends it with both session ids to getAgencyModified2, and preferResultType tells the base
 * presenter how to parse the reply.
 */
package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetSimAgencyPresenter extends BasePresenter {

    /**
     * This is the agency being looked up, not the session's agency; both are sent. It defaults to
     * 0 if the setter is never called.
     */
    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public GetSimAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiRegionImpl().getAgencyModified2(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(), agencyId));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the full generic type ApiResponse of Agency at
        // runtime, which a plain class literal would lose, so Gson can build the nested Agency.
        return new TypeToken<ApiResponse<Agency>>() {
        }.getType();
    }
}
