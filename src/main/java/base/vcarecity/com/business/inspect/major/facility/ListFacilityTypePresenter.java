package base.vcarecity.com.business.inspect.major.facility;

import base.vcarecity.com.business.inspect.major.api.define.FacilityApiImpl;
import base.vcarecity.com.business.login.SessionProxy;
import base.vcarecity.com.common.activity.life.ILifeOwner;
import base.vcarecity.com.common.api.ApiResponse;
import base.vcarecity.com.common.presenter.BaseListPresenter;
import base.vcarecity.com.common.presenter.OnLoadDataListener;

/**
 * Pages facility types of the session agency, filtered only by the search key.
 */
public class ListFacilityTypePresenter extends BaseListPresenter {
    protected ListFacilityTypePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // Unlike the facility list, no date range is sent. The session agency id fills both agency
        // arguments.
        return callApi(new FacilityApiImpl().listAgencyFireEquipmentType(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(),
                page, pageSize, searchKey));
    }
}
