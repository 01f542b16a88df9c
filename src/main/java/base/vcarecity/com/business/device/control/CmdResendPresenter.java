package base.vcarecity.com.business.device.control;

import base.vcarecity.com.business.login.SessionProxy;
import base.vcarecity.com.common.activity.life.ILifeOwner;
import base.vcarecity.com.common.api.ApiResponse;
import base.vcarecity.com.common.presenter.BasePresenter;
import base.vcarecity.com.common.presenter.OnLoadDataListener;

/**
 * 关于指令重发的预加载器
 **/
public class CmdResendPresenter extends BasePresenter {
    /**
     * Stays 0 unless setHistoryId() is called before the task runs.
     */
    private long historyId;

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    protected CmdResendPresenter(ILifeOwner mLifeOwner, OnLoadDataListener mOnLoadDataListener) {
        super(mLifeOwner, mOnLoadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // The user and agency are read from the session when the task runs, not at construction.
        return callApi(new ApiControlImpl().sendCmdByHistoryId(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),historyId));
    }
}
