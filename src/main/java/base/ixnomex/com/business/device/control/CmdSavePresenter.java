/*
 * Saves or updates a frequently used command for a channel. The caller fills channel, gateway,
 * system, partition, component, command and params through the setters, and then the task sends
 * them all in one control API call along with the session's user and agency ids. Any field left
 * unset goes out as 0 or null.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 保存/更新常用指令
 **/
public class CmdSavePresenter extends BasePresenter {
    private long channelId;
    private String channelName;
    private long gateId;
    private int systemId;
    private long partitionId;
    private long componentId;
    private int cmdId;
    /**
     * Passed through as one string; its format comes from the caller.
     */
    private String params;

    public CmdSavePresenter(ILifeOwner mLifeOwner, OnLoadDataListener mOnLoadDataListener) {
        super(mLifeOwner, mOnLoadDataListener);
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setGateId(long gateId) {
        this.gateId = gateId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // The fields are read only at this point, so setters must be called before the task
        // starts.
        return callApi(new ApiControlImpl().saveControlDeviceChannel(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),channelId,channelName,gateId,systemId,partitionId,componentId,cmdId,params));
    }
}
