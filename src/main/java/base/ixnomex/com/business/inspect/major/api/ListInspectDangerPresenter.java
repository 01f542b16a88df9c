/*
 * Lists check items one page at a time for a target picked by searchId, searchType and
 * searchItemType, all of which start at 0. The chainable setters fill these before a load, and
 * each load builds a new CheckApiImpl request from them.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListInspectDangerPresenter extends BaseListPresenter {

    private long searchId;

    private int searchType;

    private int searchItemType;

    public ListInspectDangerPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public ListInspectDangerPresenter setSearchId(long searchId) {
        this.searchId = searchId;
        return this;
    }

    public ListInspectDangerPresenter setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public ListInspectDangerPresenter setSearchItemType(int searchItemType) {
        this.searchItemType = searchItemType;
        return this;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // searchKey is not forwarded here, so any search text has no effect on this request. The
        // taskId argument is also ignored.
        return callApi(new CheckApiImpl()
                .listItem(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, searchItemType, pageIndex,
                        pageSize));
    }
}
