/*
 * Loads the commands that can be set on one device unit, each with its parameters, for the
 * session's user and agency. The unit id must be set before the task starts; preferResultType
 * describes the reply as a list of CmdProperty, which SetCmdAty filters and feeds to SetCmdAdapter
 * as groups.
 */
package base.ixnomex.com.business.device.cmd;

import base.ixnomex.com.business.device.ApiDeviceImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description : 获取可设置指令参数
 */
public class ListDeviceCmdPresenter extends BasePresenter {
    private long unitId;

    public ListDeviceCmdPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    protected ApiResponse doTask(long msgId) {
        return callApi(new ApiDeviceImpl().listDeviceCommandProperty(SessionProxy.getUserId(), SessionProxy.getAgencyId(), unitId));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson sees the element
        // type CmdProperty.
        return new TypeToken<ApiResponse<List<CmdProperty>>>() {
        }.getType();
    }
}
