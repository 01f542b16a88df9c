/*
 * Paged list presenter that loads the channels of one host control device through
 * listHostControlDeviceChannel. It sends deviceId together with the session user and agency ids,
 * the page values and the inherited searchKey.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListCmdChannelPresenter extends BaseListPresenter {

    private long deviceId;
    private long partitionId;
    private int controlSystemId;

    protected ListCmdChannelPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public void setControlSystemId(int controlSystemId) {
        this.controlSystemId = controlSystemId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // deviceId must be set before the list loads, or 0 is sent; page and pageSize are passed
        // through as given.
        return callApi(new ApiControlImpl().listHostControlDeviceChannel(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                deviceId,
                page,
                pageSize,
                searchKey));
    }
}
