/*
 * Pages through alarm devices. The setters store the filters, and doListTask reads them afresh for
 * every page along with the page number, page size and search key supplied by the base list
 * presenter. The reply is parsed as a list of Alarm rows.
 */
package base.ixnomex.com.business.alarm;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 警情统计
 */

public class ListAlarmPresenter extends BaseListPresenter {
    /**
     * Values for setIsManage; the default is MANAGE_TYPE_ALL.
     */
    public final static int MANAGE_TYPE_RAW = 1; //未处理
    public final static int MANAGE_TYPE_DEAL = 2; //已处理
    public final static int MANAGE_TYPE_ALL = 3; //全部

    /**
     * Values for setSortType. Each is above zero, so choosing one sends it, whereas the default 0
     * leaves sortType out of the request.
     */
    public final static int SORT_TYPE_HOST = 10; //主机警情
    public final static int SORT_TYPE_WARTER = 11; //用水警情
    public final static int SORT_TYPE_VIDEO = 12; //视频警情
    public final static int SORT_TYPE_ELEC = 13; //用电警情

    private long searchId;
    private int searchType;
    private int isManage = MANAGE_TYPE_ALL;
    private int alarmType = 4;
    /**
     * -1 keeps searchUnitType out of the request until a positive unit type is set.
     */
    private int unitType = -1;
    private int sortType = 0;

    public ListAlarmPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setIsManage(int isManage) {
        this.isManage = isManage;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // All filters are ints in one positional list, so alarmType lands in the alertType slot
        // and unitType in searchUnitType; a reordering would still compile.
        return callApi(new ApiAlarmImpl().listAlarmDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId, searchType, alarmType, unitType, sortType, isManage, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Alarm>>>() {
        }.getType();
    }
}
