/*
 * Lists DeviceStatic entries for the session's own agency, 100 rows per page, with each reply
 * parsed as a list of DeviceStatic.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListDevStatPresenter extends BaseListPresenter {

    /**
     * Sent as searchType on every page request; setSearchType affects only requests built after it
     * is called.
     */
    private int searchType = 1; //默认值

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public ListDevStatPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        // Fixes the page size at 100 rows.
        setPageSize(100);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNo, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        // The agency id is passed as both agencyId and searchId, which scopes the list to the
        // session's own agency. pageNo, pageSize and the inherited searchKey become page, rows and
        // searchKey.
        ApiAccessInfo accessInfo = new ApiDeviceImpl().listDeviceStatic(userId, agencyId, agencyId, searchType, pageNo, pageSize, searchKey);
        return callApi(accessInfo);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<DeviceStatic>>>() {
        }.getType();
    }

    /**
     * Always returns false, overriding BaseListPresenter's enableLoad.
     */
    @Override
    public boolean enableLoad() {
        return false;
    }
}
