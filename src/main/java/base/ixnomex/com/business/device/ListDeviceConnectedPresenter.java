/*
 * Pages devices networked with a given device or agency for the relate mode of the device list,
 * reusing ListDevicePresenter's fields but calling listConnectedDevice. The constructor defaults
 * the search to the session's agency with search type 1, and ListDeviceAty then sets the id, type
 * and connect type before loading.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * Description: 设备被联网列表展示<br>
 */
public class ListDeviceConnectedPresenter extends ListDevicePresenter {
    
    public ListDeviceConnectedPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener, int... params) {
        super(lifeOwner, listener);
        searchId = SessionProxy.getAgencyId();
        searchType = 1;
    }
    
    @Override
    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }
    
    @Override
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
    
    private int connectType;
    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }
    
    /**
     * Each page request sends the current user and agency ids together with the search filters,
     * connect type and the inherited searchKey.
     */
    @Override
    protected ApiResponse doListTask(long taskId, int currentPage, int pageSize) {
        final long userId = SessionProxy.getUserId();
        final long agencyId = SessionProxy.getAgencyId();
        return callApi(new ApiDeviceImpl()
                .listConnectedDevice(userId, agencyId, searchId,
                        searchType, connectType, currentPage, pageSize, searchKey));
    }
}
