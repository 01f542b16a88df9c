/*
 * Loads the details of one facility by equipment id, scoped to the session's user and agency.
 * EditFacilityAty creates it only for a nonzero id and sets that id before the task runs. If no id
 * is set, it stays 0.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class DtlFacilityPresenter extends BasePresenter {
    protected DtlFacilityPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    private long equipmentId;

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    @Override
    protected ApiResponse doTask(long taskActionId) {
        FacilityApiImpl facilityApi = new FacilityApiImpl();
        // Session ids are read each time the task runs.
        return callApi(facilityApi.getAgencyFireEquipment(SessionProxy.getUserId(), SessionProxy.getAgencyId(), equipmentId));
    }
}
