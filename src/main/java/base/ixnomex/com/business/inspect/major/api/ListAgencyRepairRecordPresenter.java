/*
 * Pages through an agency's repair or maintenance records filtered by repair type and date range.
 * Search is off, the date filter is on and date type 4 is preset. doListTask calls
 * AgencyDutyApiImpl.listAgencyMaintainRecord and expects a list of RepairManager.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.RepairManager;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListAgencyRepairRecordPresenter extends BaseListPresenter {

    /**
     * Public fixed repair type codes; repairType starts at 0 until setRepairType sets it.
     */
    public static final int REPAIR_TYPE_MANAGER = 1606;
    public static final int REPAIR_TYPE_APPRAISE = 1607;

    private long searchId;
    private int repairType;

    public ListAgencyRepairRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
        setEnableSearch(false);
        setEnableDateFilter(true);
        setDateType(4);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        AgencyDutyApiImpl impl = new AgencyDutyApiImpl();
        // The endpoint is listAgencyMaintainRecord, and repairType, the inherited date range,
        // paging and searchKey go in that order.
        return callApi(impl.listAgencyMaintainRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, repairType, startDate, endDate, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<RepairManager>>>(){}.getType();
    }
}
