/*
 * Fetches per-day alarm counts over a date range. The constructor configures the range in the base
 * condition presenter and the setters store the search filters. doTask then reads all of them,
 * with the session's user and agency ids, to build the alarm request, and the reply is parsed as a
 * list of AlarmHistory entries.
 */
package base.ixnomex.com.business.alarm;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 最近6天警情统计
 */

public class AlarmAnalyseCountPresenter extends BaseCondPresenter {

    private long searchId;
    private int sortType;

    public AlarmAnalyseCountPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        setDateType(1, -6, -1);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // searchId and sortType are read here at call time, so they stay 0 unless set before the
        // task runs; startDate and endDate come from the base class.
        return callApi(new ApiAlarmImpl().listAlarmCount(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, sortType, startDate, endDate));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<AlarmHistory>>>() {
        }.getType();
    }
}
