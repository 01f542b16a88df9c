/*
 * Loads pages of renewal records for a single equipment id, which is set through setEquipmentId
 * before the first load.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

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
        // Unlike the other facility presenters, this request carries one agency id and no search
        // key or date range; if the setter was never called, equipment id 0 is sent.
        return callApi(new FacilityApiImpl().listAgencyFireEquipmentRecord(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), equipmentId, page, pageSize));
    }
}
