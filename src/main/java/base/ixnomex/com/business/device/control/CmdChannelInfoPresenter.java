/*
 * Loads one control channel's detail by calling the channel API with the session's user and agency
 * ids plus the channel id given by setChannelId.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

class CmdChannelInfoPresenter extends BasePresenter {

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    /**
     * Stays 0 if setChannelId is not called before the task starts.
     */
    private long channelId;

    protected CmdChannelInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    @Override
    protected ApiResponse doTask(long action) {
        return callApi(new ApiControlImpl().getHostControlChannelPV(SessionProxy.getUserId(), SessionProxy.getAgencyId(), channelId));
    }
}
