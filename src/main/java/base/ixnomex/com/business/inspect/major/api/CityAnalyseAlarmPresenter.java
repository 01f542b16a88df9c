/*
 * Loads alarm analysis for one search target as a list, within the inherited startDate and
 * endDate. The three search fields are set through plain setters before the task runs, and
 * doListTask reads them again on every run.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class CityAnalyseAlarmPresenter extends BaseListPresenter {
    private long searchId;
    private int searchType;
    /**
     * Stays null until setSearchRegulatoryLevel is called; after that it is sent as given.
     */
    private String searchRegulatoryLevel;//传空字符串

    public CityAnalyseAlarmPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSearchRegulatoryLevel(String searchRegulatoryLevel) {
        this.searchRegulatoryLevel = searchRegulatoryLevel;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        AgencyDutyApiImpl api = new AgencyDutyApiImpl();
        // page and pageSize are not part of this request, so each call sends the same request
        // whatever page the base list asks for.
        ApiAccessInfo response = api.getAgencyDutyAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId,searchType,searchRegulatoryLevel,startDate,endDate);
        return callApi(response);
    }

}
