/*
 * Lists agency analysis for one search target, one page at a time, over the inherited date range
 * and search key. searchId and searchType are set before loading.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class CityAnalysePresenter extends BaseListPresenter{
    long searchId;
    int searchType;

    public CityAnalysePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
        // Only searchId calls onParamChanged. searchType is stored without any notice, so a type
        // change on its own does not report a parameter change.
        onParamChanged();
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        AgencyDutyApiImpl api = new AgencyDutyApiImpl();
        // page is forwarded, but the size sent is always 500 and pageSize is not used; the value 2
        // is the same on every call.
        ApiAccessInfo response = api.listAgencyAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId,searchType,2,startDate,endDate,page,500,searchKey);
        return callApi(response);
    }
}
