/*
 * Loads pages of check points for one equipment, filtered by the bind flag and the inherited
 * search key. Call setEquipmentId and setIsBind before loading; if they are not called, both
 * fields keep Java's default 0 and the request sends that.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListBindCheckPointPresenter extends BaseListPresenter {
    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public ListBindCheckPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    private long equipmentId;
    private int isBind;

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // The session supplies the user id and fills both agency parameters; page and pageSize
        // come from the base presenter's paging.
        return callApi(new FacilityApiImpl().listBindCheckPoint(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(),
                equipmentId, isBind, page, pageSize, searchKey));
    }
}
