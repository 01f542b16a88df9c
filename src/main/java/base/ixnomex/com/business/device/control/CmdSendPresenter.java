/*
 * Sends one command to a component behind a gateway. The caller sets gateway, component, command
 * id and param string, then the task passes them to the control API with the session's user and
 * agency ids and returns the response. Unset fields go out as 0 or null.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 发送某项指令
 **/
public class CmdSendPresenter extends BasePresenter {

    private long gateId;
    private long componentId;
    private int cmdId;
    /**
     * Sent exactly as set, without checks or changes here.
     */
    private String params;

    public CmdSendPresenter(ILifeOwner mLifeOwner, OnLoadDataListener mOnLoadDataListener) {
        super(mLifeOwner, mOnLoadDataListener);
    }

    public void setGateId(long gateId) {
        this.gateId = gateId;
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
        return callApi(new ApiControlImpl().sendCmd(SessionProxy.getUserId(),SessionProxy.getAgencyId(),
                gateId,componentId,cmdId,params));
    }
}
