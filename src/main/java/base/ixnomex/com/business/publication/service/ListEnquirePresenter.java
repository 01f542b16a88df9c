/*
 * Loads pages of business records for the right-hand tab of ListServiceAty. The base list
 * presenter calls doListTask with a page index and size, and this class adds the session's user
 * and agency and the current search key. Replies are decoded as an ApiResponse holding a list of
 * Enquire.
 */
package base.ixnomex.com.business.publication.service;

import android.text.TextUtils;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 描    述：业务列表查询
 */

public class ListEnquirePresenter extends BaseListPresenter {

    protected ListEnquirePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    /**
     * A null or empty key is ignored, so the previous key stays in force; any other key is trimmed
     * first. For example, "  X1 " becomes "X1", and "   " becomes "" and is still stored.
     */
    @Override
    public void setSearchKey(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            super.setSearchKey(searchKey.trim());
        }
    }

    /**
     * searchKey is the inherited field that setSearchKey fills, so every page request carries the
     * latest accepted key.
     */
    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        ApiPublicGuiImpl api = new ApiPublicGuiImpl();
        ApiAccessInfo response = api.listBusinessService(userId, agencyId, pageIndex, pageSize, searchKey);
        return callApi(response);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Enquire>>>() {}.getType();
    }
}
