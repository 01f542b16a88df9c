/*
 * Pages through alarm records for the electric subsystem. Each page request builds a
 * listAlarmDevice call from the session user and agency, the four filters set through the setters,
 * and the date range, paging values and search key kept by BaseListPresenter. The result is
 * decoded as a list of Alarm.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.alarm.Alarm;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListAlarmPresenter extends BaseListPresenter {
    /**
     * The filter fields are plain ints and longs, so any left unset are sent as 0 rather than
     * omitted.
     */
    private long searchId;
    private int searchType;

    private int alertType;
    private int isManage;

    public ListAlarmPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public void setIsManage(int isManage) {
        this.isManage = isManage;
    }

    @Override
    protected ApiResponse doListTask(long localThreadId, int pageNo, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        // startDate, endDate and searchKey are not declared here; they come from
        // BaseListPresenter, so whatever sets them there shapes this request.
        ApiAccessInfo apiResp = api.listAlarmDevice(userId, agencyId,
                searchId, searchType, alertType, isManage, startDate, endDate,
                pageNo, pageSize, searchKey);
        return callApi(apiResp);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Alarm>>>() {}.getType();
    }
}
