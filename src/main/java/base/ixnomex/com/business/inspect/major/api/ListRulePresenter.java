/*
 * Loads the check rules for either an agency target or a tagged point, choosing the backend call
 * from searchType. Callers chain setSearchType with setSearchId or setTagCode to match the mode.
 * Both modes read the result as a list of CheckRuleInfo.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.model.CheckRuleInfo;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListRulePresenter extends BaseListPresenter {

    /**
     * The only searchType value that selects the agency query. Any other value selects the point
     * query.
     */
    public static final int SEARCH_BY_AGENCY = 1;

    public static final int SEARCH_BY_POINT = 2;

    private long searchId;

    /**
     * Starts at 0. Because only SEARCH_BY_AGENCY is tested, an unset value takes the point branch.
     */
    private int searchType;

    private String tagCode;

    public ListRulePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public ListRulePresenter setSearchId(long searchId) {
        this.searchId = searchId;
        return this;
    }

    public ListRulePresenter setSearchType(int searchType) {
        this.searchType = searchType;
        return this;
    }

    public ListRulePresenter setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }

    /**
     * Neither branch uses the page arguments, so each load asks for the full rule list.
     */
    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        ApiAccessInfo api = null;
        // For example, searchType 1 calls getRuleInfo with searchId and 1. Both 2 and 0 fall
        // through to listRuleInfoByPoint using tagCode, and searchId is ignored in that case.
        if(searchType == SEARCH_BY_AGENCY) {
            api = new CheckApiImpl().getRuleInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType);
        } else {
            api = new CheckApiImpl().listRuleInfoByPoint(SessionProxy.getUserId(), SessionProxy.getAgencyId(), tagCode);
        }

        return callApi(api);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<CheckRuleInfo>>>(){}.getType();
    }
}
