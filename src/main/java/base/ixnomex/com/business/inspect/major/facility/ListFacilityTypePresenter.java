/*
 * Supplies pages of agency fire equipment types, filtered only by the inherited search key.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListFacilityTypePresenter extends BaseListPresenter {
    protected ListFacilityTypePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // SessionProxy is read on each page request rather than at construction, and its agency id
        // fills both agency parameters.
        return callApi(new FacilityApiImpl().listAgencyFireEquipmentType(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(),
                page, pageSize, searchKey));
    }
}
