/*
 * Resends an earlier command, named by its history id, through the control API as the session's
 * user and agency. setHistoryId should be called before the task runs; otherwise the default 0 is
 * sent.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 关于指令重发的预加载器
 **/
public class CmdResendPresenter extends BasePresenter {
    private long historyId;

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    protected CmdResendPresenter(ILifeOwner mLifeOwner, OnLoadDataListener mOnLoadDataListener) {
        super(mLifeOwner, mOnLoadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // historyId is read only when the task runs.
        return callApi(new ApiControlImpl().sendCmdByHistoryId(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),historyId));
    }
}
