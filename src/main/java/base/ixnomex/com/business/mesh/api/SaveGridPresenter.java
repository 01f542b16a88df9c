/*
 * Saves a grid with its name, parent id, area, owning agency, and the user and agency id strings.
 * It uses the plain BasePresenter task flow with no file upload. The fields are set through the
 * setters and read when doTask runs.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SaveGridPresenter extends BasePresenter {
    /**
     * All ids default to 0 and all strings to null when their setters are not called; each is sent
     * unchanged.
     */
    private long gridId;
    private String gridName;
    private long pid;
    private long belongAreaId;
    private long belongAgencyId;
    /**
     * Each list of ids is sent as one string with no splitting or checking here.
     */
    private String gridUserIds;
    private String gridAgencyIds;

    public SaveGridPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setGridId(long gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setBelongAreaId(long belongAreaId) {
        this.belongAreaId = belongAreaId;
    }

    public void setBelongAgencyId(long belongAgencyId) {
        this.belongAgencyId = belongAgencyId;
    }

    public void setGridUserIds(String gridUserIds) {
        this.gridUserIds = gridUserIds;
    }

    public void setGridAgencyIds(String gridAgencyIds) {
        this.gridAgencyIds = gridAgencyIds;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // taskId is unused. A new ApiMeshImpl and the current session ids are taken on every call.
        return callApi(new ApiMeshImpl().saveGrid(SessionProxy.getUserId(), SessionProxy.getAgencyId(), gridId, gridName, pid, belongAreaId, belongAgencyId, gridUserIds, gridAgencyIds));
    }
}
