/*
 * Loads one agency's editable details. The caller sets agencyId, then doTask calls
 * getAgencyModified with the session's user and agency ids and this id as the target.
 * preferResultType names ApiResponse of Agency as the expected result.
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

/**
 * 根据id获取单位详细信息（社会单位
 */
public class GetAgencyPresenter extends BasePresenter {
    /**
     * The target agency, separate from the session's own agency id sent alongside it; it is 0
     * until setAgencyId is called.
     */
    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public GetAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiRegionImpl().getAgencyModified(SessionProxy.getUserId(), SessionProxy.getAgencyId(), agencyId));
    }

    @Override
    protected Type preferResultType() {
        // The TypeToken subclass keeps the Agency argument at runtime, which a plain class literal
        // could not express.
        return new TypeToken<ApiResponse<Agency>>(){}.getType();
    }
}
