/*
 * Sends one request that binds a set of check points to an equipment for the logged-in user's
 * agency. Callers set the equipment id and the comma-joined point ids before starting the task,
 * because doTask reads both fields when it runs.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class BindCheckPointPresenter extends BasePresenter {
    private long equipmentId;
    private String pointIds;
    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setPointIds(String pointIds) {
        this.pointIds = pointIds;
    }

    protected BindCheckPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskActionId) {
        FacilityApiImpl facilityApi = new FacilityApiImpl();

        // User and agency ids are read from the session when the task runs, not when the presenter
        // is created.
        return callApi(facilityApi.batchBindCheckPoint(SessionProxy.getUserId(), SessionProxy.getAgencyId(), equipmentId, 1, pointIds));
    }
}
