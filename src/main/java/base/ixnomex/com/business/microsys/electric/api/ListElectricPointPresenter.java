/*
 * Pages through electric detector points found by a search id and type together with a user code,
 * returning each page as a list of ElectricDetector.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.ElectricDetector;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListElectricPointPresenter extends BaseListPresenter {

    private long searchId;
    private int searchType;
    /**
     * Left null until setUserCode is called, and passed to listDeviceEleFire as it stands.
     */
    private String userCode;

    public ListElectricPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    @Override
    protected ApiResponse doListTask(long localThreadId, int pageNo, int pageSize) {
        long userId = SessionProxy.getUserId();
        long orgId = SessionProxy.getAgencyId();
        ApiElectric api = new ApiElectricImpl();
        // pageNo and pageSize come from BaseListPresenter's paging, and searchKey is inherited
        // from it. userCode sits between the paging values and the search key in the argument
        // order, so keep that order if the call changes.
        ApiAccessInfo apiResp = api.listDeviceEleFire(userId, orgId,
                searchId, searchType, pageNo, pageSize, userCode, searchKey);
        return callApi(apiResp);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<ElectricDetector>>>(){}.getType();
    }
}
