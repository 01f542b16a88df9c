/*
 * Browses device types level by level. BaseBranchPresenter keeps a stack of DeviceType nodes that
 * starts from a blank one. Each load asks the dictionary/ module for the entries under the current
 * node's dict id and parses them as a list of DeviceType.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListDevTypePresenter extends BaseBranchPresenter<DeviceType> {


    public ListDevTypePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        // Search is switched off here, although ListDevTypeAdapter still clears the search key
        // when it branches.
        setEnableSearch(false);
    }

    @Override
    protected DeviceType initStackBottom() {
        return new DeviceType();
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNo, int pageSize) {
        // The request carries only the user id, the agency id and the current node's dict id as
        // searchId; pageNo and pageSize are not passed on.
        ApiAccessInfo accessInfo = new ApiDeviceImpl().getDeviceTypeDictionary(SessionProxy.getUserId(), SessionProxy.getAgencyId(), getCurrent().getDictId());
        return callApi(accessInfo);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<DeviceType>>>() {
        }.getType();
    }

    /**
     * Always returns false, as ListDevStatPresenter also does.
     */
    @Override
    public boolean enableLoad() {
        return false;
    }
}
