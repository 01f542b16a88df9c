/*
 * Paged list presenter that asks listHostOrMonitorDevice for devices, using the searchId and
 * searchType set beforehand together with the session user and agency ids.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListBindDeviceListPresenter extends BaseListPresenter {

    private long searchId;
    private int searchType;

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    protected ListBindDeviceListPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }
    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // page and pageSize are passed through as given, and searchKey, not declared here, comes
        // from the base presenter; searchId and searchType are 0 if never set.
        return callApi(new ApiControlImpl().listHostOrMonitorDevice(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, page, pageSize, searchKey));
    }
}
