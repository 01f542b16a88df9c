/*
 * Pages through check records through CheckApiImpl.listRecord. It filters by rule id, search id
 * and type, record type and the inherited date range. Keyword search is off and the date filter is
 * on.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListCheckRecordPresenter extends BaseListPresenter {

    private long ruleId;
    private long searchId;
    private int searchType;
    /**
     * Defaults to 1 and is sent with every request until setSearchRecordType changes it.
     */
    private int searchRecordType = 1;

    public ListCheckRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
        // searchKey is still forwarded in doListTask even though search is disabled here.
        setEnableSearch(false);
        setEnableDateFilter(true);
    }


    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSearchRecordType(int searchRecordType) {
        this.searchRecordType = searchRecordType;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        CheckApiImpl impl = new CheckApiImpl();
        // ruleId, searchId and searchType stay 0 if their setters were never called.
        return callApi(impl.listRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(), ruleId, searchId, searchType, searchRecordType, startDate, endDate, page, pageSize, searchKey));
    }
}
