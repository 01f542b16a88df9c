/*
 * Requests the per-unit alarm breakdown for the session's user and agency, narrowed by searchId
 * and sortType, and parses the reply as a list of AlarmPie entries. Unlike the count presenter, it
 * extends the plain base presenter and sends no date range.
 */
package base.ixnomex.com.business.alarm;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 当前警情分类饼状图
 */

public class AlarmAnalyseOfTodayPresenter extends BasePresenter {

    private long searchId;
    private int sortType;

    public AlarmAnalyseOfTodayPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // Both filters default to 0 and are read only here, so set them before the task starts.
        return callApi(new ApiAlarmImpl().getAlarmAnalyseByUnit(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, sortType));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<AlarmPie>>>() {
        }.getType();
    }
}
