/*
 * Lists the agency situation for one region scope, sorted by agencyCount in descending order
 * within the inherited startDate and endDate. The constructor turns search off, and searchId must
 * be set through setSearchId before the list task runs.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.RegionStatisApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class CityAgencySituationPresenter extends BaseListPresenter{
    long searchId;

    public CityAgencySituationPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        // Search is switched off for this list, yet searchKey is still passed to the request.
        this.setEnableSearch(false);
    }



    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        RegionStatisApiImpl api = new RegionStatisApiImpl();
        // page is forwarded, but the size sent is fixed at 100 rather than pageSize.
        ApiAccessInfo response = api.listAgencyInfoSituation(SessionProxy.getUserId(),SessionProxy.getAgencyId(),
                searchId,"agencyCount","desc",startDate,endDate,page,100,searchKey);

        return callApi(response);
    }

    @Override
    public boolean enableLoad() {
        return false;
    }
}
