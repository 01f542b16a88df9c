/*
 * Builds a paged device-list request from filter fields that callers can change through setters
 * before loading. doListTask sends the session's user and agency ids and every filter. It also
 * sends the page number and size supplied by the base class and the inherited searchKey. The reply
 * is parsed as a list of Device.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListDevicePresenter extends BaseListPresenter {

    protected int deviceType	= -1;
    protected int deviceState	= 1;
    protected int onlineState	= -1;
    protected int sortType		= 1;
    /**
     * Read from the session when the presenter is created, so a later agency change is not picked
     * up unless setSearchId is called.
     */
    protected long searchId		= SessionProxy.getAgencyId();
    protected int searchType	= 1;

    public ListDevicePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int ... code) {
        super(lifeOwner, loadDataListener);
    }

    /***
     * 设置搜索ID
     * @param searchId
     */
    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    /***
     * 设置
     * @param searchType PresenterConstant.SEARCH_TYPE_XXX
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNo, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        // The arguments follow the API method's order: search id and type, then the state, type,
        // online and sort filters, then paging and the search key.
        return callApi(new ApiDeviceImpl().getDeviceList(
                userId, agencyId, searchId, searchType, deviceState, deviceType, onlineState, sortType, pageNo, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType(){
        return new TypeToken<ApiResponse<List<Device>>>(){}.getType();
    }
}
