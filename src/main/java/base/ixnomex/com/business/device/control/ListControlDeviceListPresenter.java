/*
 * Lists control devices for the logged-in agency page by page through the shared list presenter.
 * It keeps no state of its own.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListControlDeviceListPresenter extends BaseListPresenter {
    protected ListControlDeviceListPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // The session agency id fills two argument slots, followed by the requested page, pageSize
        // and the inherited searchKey.
        return callApi(new ApiControlImpl().listControlDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                SessionProxy.getAgencyId(), page, pageSize, searchKey));
    }
}
