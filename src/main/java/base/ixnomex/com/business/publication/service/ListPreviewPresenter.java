/*
 * Loads pages of pre-declaration records for the left-hand tab of ListServiceAty. Each page
 * request sends the session's user and agency, a fixed ledger state and the search key, and the
 * reply is decoded as an ApiResponse holding a list of Preview.
 */
package base.ixnomex.com.business.publication.service;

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

public class ListPreviewPresenter extends BaseListPresenter {

    protected ListPreviewPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        // The same value is sent for every page, so this list never varies by ledger state.
        int ledgerState = 2;
        ApiPublicGuiImpl api = new ApiPublicGuiImpl();
        // The user id is passed twice, in the first and fourth parameter positions of
        // listBusinessPre.
        ApiAccessInfo response = api.listBusinessPre(userId, agencyId, ledgerState, userId, pageIndex, pageSize, searchKey);
        return callApi(response);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Preview>>>() {}.getType();
    }

}
