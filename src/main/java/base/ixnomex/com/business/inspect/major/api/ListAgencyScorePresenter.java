/*
 * Pages through agencies ranked by score. setSearchId, setSearchType, setSearchRegulatoryLevel and
 * the sort flag shape each request. doListTask snapshots the sort direction and sends it as "asc"
 * or "desc" with the fixed "score" key to AgencyDutyApiImpl.listAgency. It then writes the
 * snapshot back. The fields are protected so subclasses can reuse them.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.AgencyScore;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListAgencyScorePresenter extends BaseListPresenter {

    protected long searchId;
    protected int searchType;
    protected int loadType;
    /**
     * Starts true, so the first load is ascending unless setAsce or reverseOrder changes it.
     */
    protected boolean asce = true;
    /**
     * Sent as is, so it is null unless setSearchRegulatoryLevel ran.
     */
    protected String searchRegulatoryLevel;

    public ListAgencyScorePresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
        setEnableSearch(false);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
        // Unlike the other setters, this one also calls the base presenter's onParamChanged.
        onParamChanged();
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setAsce(boolean asce) {
        this.asce = asce;
    }

    /**
     * Toggles the direction: true becomes false, so the next request sends "desc" instead of
     * "asc".
     */
    public void reverseOrder() {
        asce = !asce;
    }

    public void setSearchRegulatoryLevel(String searchRegulatoryLevel) {
        this.searchRegulatoryLevel = searchRegulatoryLevel;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        // The sort order in effect when the request started is written back afterwards
        boolean isAsc = asce;
        AgencyDutyApiImpl impl = new AgencyDutyApiImpl();
        // The sort key "score" and the 1 are fixed. For example, asce true sends "asc", and after
        // one reverseOrder() call the next request sends "desc".
        ApiResponse apiResponse = callApi(impl.listAgency(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, 1, searchRegulatoryLevel, "score", isAsc ? "asc" : "desc", page, pageSize));
        // A reverseOrder() or setAsce() call made while this request was in flight is overwritten
        // here by the value the request actually used.
        asce = isAsc;
        return apiResponse;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<AgencyScore>>>(){}.getType();
    }
}
