/*
 * Lists alarm tasks by reusing ListDangerTaskPresenter's filter fields and adding a unit type id.
 * The request goes to TaskApiImpl.listAlarmTask instead.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListAlarmTaskPresenter extends ListDangerTaskPresenter {

    /**
     * Passed as a string and sent as is, so it is null unless setSearchUnitTypeId was called.
     */
    private String searchUnitTypeId;

    public ListAlarmTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setSearchUnitTypeId(String searchUnitTypeId) {
        this.searchUnitTypeId = searchUnitTypeId;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        TaskApiImpl impl = new TaskApiImpl();
        // searchId, searchType, isManage, isFinish and the date range are inherited from
        // ListDangerTaskPresenter. This override calls listAlarmTask and adds searchUnitTypeId in
        // third place.
        return callApi(impl.listAlarmTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, searchUnitTypeId, isManage, isFinish, startDate, endDate, page, pageSize, searchKey));
    }
}
