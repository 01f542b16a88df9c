/*
 * Lists overdue danger tasks for the session's agency. The constructor presets the manage flag,
 * search id and search type. doListTask calls TaskApiImpl.listTask with fixed extra filters, and a
 * positive expiredCount turns paging into one page big enough for every expired task.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListDangerTaskExpiredPresenter extends ListDangerTaskPresenter {

    private int expiredCount = 0;

    public ListDangerTaskExpiredPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
        // SessionProxy.getAgencyId() is read once here at construction, not per request.
        setIsManage(1);
        setSearchId(SessionProxy.getAgencyId());
        setSearchType(1);
    }

    public void setExpiredCount(int expiredCount) {
        this.expiredCount = expiredCount;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        // With a known expired count, all of them are loaded as a single first page
        page = expiredCount > 0 ? 1 : page;
        // For example, expiredCount 25 turns any request into page 1 with size 25. At 0, the
        // default, page and pageSize pass through unchanged.
        pageSize = expiredCount > 0 ? expiredCount : pageSize;
        TaskApiImpl impl = new TaskApiImpl();
        return callApi(impl.listTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, taskType, isManage, isFinish, 0, startDate, endDate, 3, 1, page, pageSize, searchKey));
    }

}
