package base.vcarecity.com.business.inspect.major.facility;

import base.vcarecity.com.business.inspect.major.api.define.FacilityApiImpl;
import base.vcarecity.com.business.login.SessionProxy;
import base.vcarecity.com.common.activity.life.ILifeOwner;
import base.vcarecity.com.common.api.ApiResponse;
import base.vcarecity.com.common.presenter.BaseListPresenter;
import base.vcarecity.com.common.presenter.OnLoadDataListener;

/**
 * Pages check points for one facility, filtered by bind state and the search key.
 */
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
        // equipmentId and isBind stay 0 unless their setters run before loading. The session
        // agency id fills both agency arguments.
        return callApi(new FacilityApiImpl().listBindCheckPoint(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(),
                equipmentId, isBind, page, pageSize, searchKey));
    }
}
