package base.vcarecity.com.business.inspect.major.facility;

import base.vcarecity.com.business.inspect.major.api.define.FacilityApiImpl;
import base.vcarecity.com.business.login.SessionProxy;
import base.vcarecity.com.common.activity.life.ILifeOwner;
import base.vcarecity.com.common.api.ApiResponse;
import base.vcarecity.com.common.presenter.BaseListPresenter;
import base.vcarecity.com.common.presenter.OnLoadDataListener;

/**
 * Pages renewal records for one facility.
 */
public class RenewRecordPresenter extends BaseListPresenter {
    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    protected RenewRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    private long equipmentId;

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // Only one agency argument is sent here, unlike the listing calls. equipmentId stays 0
        // unless setEquipmentId runs before loading.
        return callApi(new FacilityApiImpl().listAgencyFireEquipmentRecord(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), equipmentId, page, pageSize));
    }
}
