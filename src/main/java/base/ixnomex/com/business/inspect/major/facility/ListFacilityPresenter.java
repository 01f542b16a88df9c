/*
 * Supplies pages of the agency's fire equipment for ListFacilityFgm, narrowed by the inherited
 * date range and search key.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListFacilityPresenter extends BaseListPresenter {
    protected ListFacilityPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // startDate, endDate and searchKey are base-class fields; ListFacilityFgm calls
        // setEnableDateFilter(true) before handing this presenter to its adapter.
        return callApi(new FacilityApiImpl().listAgencyFireEquipment(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(),
                page, pageSize, startDate, endDate, searchKey));
    }
}
