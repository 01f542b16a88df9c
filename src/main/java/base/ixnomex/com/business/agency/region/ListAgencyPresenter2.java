/*
 * Loads a paged agency list for the session user. With no search id set, it lists from the
 * session's own agency with search type 3; otherwise it lists from the given id with type 2. Each
 * load first blocks the calling thread for two seconds, then calls listAgencyTree with agency type
 * 1.
 */
package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListAgencyPresenter2 extends BaseListPresenter {

    public ListAgencyPresenter2(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    private long searchId = -1L;

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    /**
     * The presenter only stores this value and hands it back; it never uses it itself.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        int searchType;
        // The first load overwrites searchId with the session agency. Later pages and reloads
        // therefore take the else branch and send type 2, unless setSearchId is given a negative
        // value again.
        if (searchId < 0) {
            searchType = 3;
            searchId = agencyId;
        } else {
            searchType = 2;
        }

        try {
            LogUtil.logd("ListAgencyPresenter2 sleep");
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns null instead of calling the API.
            Thread.currentThread().interrupt();
            return null;
        }

        return callApi(new ApiRegionImpl().listAgencyTree(userId, agencyId, searchId,
                searchType, 1, page, pageSize, searchKey));
    }
}
