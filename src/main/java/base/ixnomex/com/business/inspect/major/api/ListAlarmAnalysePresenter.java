/*
 * Pages through system alarm analysis entries through TaskApiImpl.listSystemAlarmAnalyseInfo,
 * using the session's user and agency ids, a search id, paging and searchKey.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListAlarmAnalysePresenter extends BaseListPresenter {

    private long searchId;

    public ListAlarmAnalysePresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        TaskApiImpl impl = new TaskApiImpl();
        // No preferResultType override exists here, so the inherited result type applies.
        return callApi(impl.listSystemAlarmAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, page, pageSize, searchKey));
    }
}
