/*
 * Loads analysis data for one searched agency scope from the agency duty service, as a conditional
 * presenter. Callers set searchId and searchType before the task runs. doTask then sends them with
 * the session's user and agency ids and the inherited startDate, and callApi turns the access info
 * into the response given to the listener.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class AgencyAnalyseInfoPresenter extends BaseCondPresenter {
    private long searchId;
    private int searchType;

    public AgencyAnalyseInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        // Sets the inherited date condition once at construction, so every request starts with
        // this date type unless a caller changes it later.
        setDateType(1,-1);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        AgencyDutyApiImpl api = new AgencyDutyApiImpl();
        ApiAccessInfo response = api.getAgencyAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId,searchType,startDate,startDate);
        return callApi(response);
    }


}
