/*
 * Loads pages of agency fire equipment for one check point id, which is set through
 * setCheckPointId before loading.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListFacility2Presenter extends BaseListPresenter {
    public void setCheckPointId(long checkPointId) {
        this.checkPointId = checkPointId;
    }

    protected ListFacility2Presenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    private long checkPointId;

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // The id is sent as its decimal string, so 42 becomes "42", and an unset id sends "0".
        // Unlike ListFacilityPresenter, no date range or search key goes with it.
        return callApi(new FacilityApiImpl().listAgencyFireEquipment(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(), page, pageSize, Long.toString(checkPointId)));
    }
}
