/*
 * Fetches an agency's duty scores as a list of AnalyseScore. The request carries a search id and a
 * date type through AgencyDutyApiImpl.listAgencyDutyScore.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.AnalyseScore;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListAgencyDutyScorePresenter extends BaseListPresenter {

    private long searchId;
    private int dateType;

    public ListAgencyDutyScorePresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    @Override
    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        AgencyDutyApiImpl impl = new AgencyDutyApiImpl();
        // page and pageSize are not forwarded, so every page request produces the same call.
        return callApi(impl.listAgencyDutyScore(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, dateType));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<AnalyseScore>>>(){}.getType();
    }
}
