/*
 * doTask sends the stored unitId with the session's user and agency ids through getUnitLiveVideo
 * and returns what callApi gives back.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 获取视频流
 */
public class GetVideoLivePresenter extends BasePresenter {

    /**
     * Stays 0 until setUnitId is called. There is no preferResultType override, so the reply is
     * read with BasePresenter's own choice of type.
     */
    private long unitId;

    public GetVideoLivePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiAccessInfo accessInfo = new ApiDeviceImpl().getUnitLiveVideo(SessionProxy.getUserId(), SessionProxy.getAgencyId(), unitId);
        return callApi(accessInfo);
    }
}
