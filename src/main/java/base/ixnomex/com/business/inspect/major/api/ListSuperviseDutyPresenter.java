/*
 * Lists supervision analysis rows per user for the target in searchId, one page at a time, with
 * the session user and agency and the base class's searchKey.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListSuperviseDutyPresenter extends BaseListPresenter {

    /**
     * Package-private with no initializer, so it is sent as 0 unless setSearchId runs first.
     */
    long searchId;
    public ListSuperviseDutyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setSearchId(long searchId){
        this.searchId = searchId;
    }
    
    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The two nulls fill fixed request slots. The base class date range is not passed here.
        return callApi(new TaskApiImpl()
                .listUserSuperviseAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, null, null,
                        pageIndex, pageSize, searchKey));
    }
}
