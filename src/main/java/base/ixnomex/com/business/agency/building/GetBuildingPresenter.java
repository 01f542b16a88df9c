/*
 * Loads the full details of one building. The caller sets buildingId first. When the base
 * presenter runs doTask, it builds a request from the session's user and agency ids plus that id.
 * preferResultType gives the generic type the reply is expected to match.
 */
package base.ixnomex.com.business.agency.building;

import base.ixnomex.com.business.agency.region.ApiRegionImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 根据id获取楼栋详细信息
 */
public class GetBuildingPresenter extends BasePresenter {
    /**
     * Stays 0 until setBuildingId is called, and doTask reads it only when the task runs, so it
     * must be set before then.
     */
    private long buildingId;

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public GetBuildingPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiRegionImpl().getBuildingFull(SessionProxy.getUserId(), SessionProxy.getAgencyId(), buildingId));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous subclass keeps the generic argument at runtime, so the declared result is
        // an ApiResponse holding a single Building rather than a raw ApiResponse.
        return new TypeToken<ApiResponse<Building>>(){}.getType();
    }
}
