/*
 * Sends one command with its changed parameter values to a device unit. Unit id, command id and
 * parameters are set before the task starts; doTask turns the parameters into a JSON string
 * through formatParams and passes it to the device API with the session's user and agency.
 * SetCmdAty creates one instance per changed command.
 */
package base.ixnomex.com.business.device.cmd;

import base.ixnomex.com.business.device.ApiDeviceImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCmdPresenter extends BasePresenter {
    private long unitId;
    private int cmdId;
    private List<CmdSendFmt> cmdParams;

    public SendCmdPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public void setCmdParams(List<CmdSendFmt> cmdParams) {
        this.cmdParams = cmdParams;
    }

    @Override
    protected ApiResponse doTask(long msgId) {
        return callApi(new ApiDeviceImpl().sendCommandToDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(), unitId, cmdId, formatParams()));
    }

    /**
     * Returns null when there are no parameters; otherwise builds a JSON object mapping each
     * parameter name to its value as formatted by getPrettyNumber, so a repeated name keeps only
     * its last value.
     */
    private String formatParams() {
        if (cmdParams == null || cmdParams.isEmpty()) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (CmdSendFmt param : cmdParams) {
            params.put(param.getName(), NumberUtil.getPrettyNumber(param.getValue()));
        }
        return JsonUtil.toJson(params);
    }
}
