/*
 * Fetches the roles available under a chosen agency and hands them back as a List of Role objects
 * in one request, with search, paging, load-more and refresh all turned off.
 */
package base.ixnomex.com.business.user;

import base.ixnomex.com.business.login.Role;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SubRolePresenter extends BaseListPresenter {

    private long agencyId;

    public SubRolePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        // The role list is fixed by agency, so search is disabled.
        setEnableSearch(false);
    }


    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // The page and pageSize arguments are ignored and the whole list comes back at once;
        // agencyId is 0 unless setAgencyId was called first.
        return callApi(new ApiUserImpl().getSubRole(SessionProxy.getUserId(), SessionProxy.getAgencyId(), agencyId));
    }

    @Override
    protected Type preferResultType() {
        // The Gson type token lets the generic ApiResponse wrapping a List of Role be parsed.
        return new TypeToken<ApiResponse<List<Role>>>(){}.getType();
    }

    /**
     * Load-more stays off, matching the single unpaged request.
     */
    @Override
    public boolean enableLoad() {
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }
}
