/*
 * Pages through users for a list; the base list presenter supplies page and rows, and results are
 * parsed as a list of User.
 */
package base.ixnomex.com.business.user;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.login.User;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListUserPresenter extends BaseListPresenter {
    private long agencyId;
    /**
     * Sent as searchType; it stays 1 unless setSearchType changes it.
     */
    private int searchType = 1;

    public ListUserPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setSearchType(int type) {
        searchType = type;
    }

    /**
     * The session's own ids go first, the agencyId set here is sent as searchId, and searchKey
     * comes from the base presenter.
     */
    @Override
    protected ApiResponse doListTask(long what, int page, int rows) {
        ApiResponse response = callApi(new ApiUserImpl().listUser(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                agencyId,
                searchType, page, rows, searchKey));
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<User>>>(){}.getType();
    }
}
