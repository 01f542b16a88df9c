/*
 * Loads inspection analysis per region for one search target, within the inherited startDate and
 * endDate. It tells the base list presenter to parse the data as an ArrayList of AnalyseRegion.
 * The search fields are set through setters before the task runs.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.AnalyseRegion;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JavaUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CityAnalyseInspectPresenter extends BaseListPresenter {
    private long searchId;
    private int searchType;
    /**
     * Null unless set; when set, it is sent as given.
     */
    private String searchRegulatoryLevel;//传空字符串

    public CityAnalyseInspectPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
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
        // page and pageSize are not sent, so every page request repeats the same query over
        // startDate to endDate.
        ApiAccessInfo response = api.listAgencyInspectAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId,searchType,searchRegulatoryLevel,startDate,endDate);
        return callApi(response);
    }

    @Override
    protected Type preferDataType() {
        return JavaUtil.getParallelType(ArrayList.class,AnalyseRegion.class);
    }
}
