/*
 * Pages through an agency's duty records filtered by duty type and date range. The constructor
 * turns keyword search off, turns the date filter on and presets date type 4. doListTask forwards
 * the stored id, the type, the inherited dates, paging and searchKey to
 * AgencyDutyApiImpl.listAgencyDutyRecord, typed as a list of SecurityTrain.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.SecurityTrain;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListAgencyDutyRecordPresenter extends BaseListPresenter {

    /**
     * Public fixed duty type codes; dutyType itself starts at 0 until setDutyType is called.
     */
    public static final int DUTY_TYPE_TRAIN = 776;
    public static final int DUTY_TYPE_DRILL = 777;

    private long searchId;
    private int dutyType;

    public ListAgencyDutyRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
        // These three settings run in the constructor, so they are in place before any request is
        // made.
        setEnableSearch(false);
        setEnableDateFilter(true);
        setDateType(4);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setDutyType(int dutyType) {
        this.dutyType = dutyType;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        AgencyDutyApiImpl impl = new AgencyDutyApiImpl();
        // startDate, endDate and searchKey are inherited fields, and page and pageSize are
        // forwarded unchanged.
        return callApi(impl.listAgencyDutyRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, dutyType, startDate, endDate, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<SecurityTrain>>>(){}.getType();
    }
}
