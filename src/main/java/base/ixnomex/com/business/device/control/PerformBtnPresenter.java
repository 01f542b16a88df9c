/*
 * Sends one remote-control command for a device channel. The setters store deviceId, channelId,
 * pressType and channelStatus. doTask reads them when the base presenter runs the task, so they
 * must be set before it starts.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class PerformBtnPresenter extends BasePresenter {
    private long deviceId;
    private long channelId;
    /**
     * pressType and channelStatus default to 0 if their setters are not called.
     */
    private int pressType;
    private int channelStatus;

    private int userCode;

    protected PerformBtnPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setPressType(int pressType) {
        this.pressType = pressType;
    }

    public void setChannelStatus(int channelStatus) {
        this.channelStatus = channelStatus;
    }

    public int getUserCode() {
        return userCode;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // channelStatus comes before pressType in the call, and the last argument is passed as
        // null.
        return callApi(new ApiControlImpl().sendRemoteControlCommand(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(), deviceId, channelId, channelStatus, pressType, null));
    }
}
