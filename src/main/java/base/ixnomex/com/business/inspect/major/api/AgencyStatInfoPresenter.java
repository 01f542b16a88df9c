/*
 * Fetches statistics for one search target and lets the base presenter parse the reply as an
 * ApiResponse holding AnalyseSuper. searchId and searchType must be set before the task starts,
 * because doTask reads them at that moment; if they are never set they stay 0 and are sent that
 * way.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.AnalyseSuper;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AgencyStatInfoPresenter extends BasePresenter {
    private long searchId;
    private int searchType;

    public AgencyStatInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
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
        ApiAccessInfo response = api.getAgencyStatInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId,searchType);
        return callApi(response);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<AnalyseSuper>>(){}.getType();
    }

}
