/*
 * Sends a cancel or reverse request for command history entries, passed as one string to the
 * control API along with the session's user and agency ids. setHistoryIds should be called before
 * the task runs; unset, null is sent.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 取消/反撤防
 **/
public class CmdReversePresenter extends BasePresenter {

    protected CmdReversePresenter(ILifeOwner mLifeOwner, OnLoadDataListener mOnLoadDataListener) {
        super(mLifeOwner, mOnLoadDataListener);
    }
    private String historyIds;

    public void setHistoryIds(String historyIds) {
        this.historyIds = historyIds;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiControlImpl().setReverseCmd(SessionProxy.getUserId(),SessionProxy.getAgencyId(),historyIds));
    }
}
