/*
 * Fetches one page of complaints for the signed-in user and has the response parsed as a list of
 * Complain objects.
 */
package base.ixnomex.com.business.publication.complain;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListComplainPresenter extends BaseListPresenter {
    protected ListComplainPresenter(ILifeOwner lifeV, OnLoadDataListener dataListener) {
        super(lifeV, dataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // The session is read on every page request, so the ids always reflect the current login.
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        // userId is passed twice, once as the first argument and once after the constant 2, and
        // searchKey comes from the base list presenter.
        return callApi(new ApiPublicGuiImpl().listComplaint(userId, agencyId, 2, userId, pageIndex, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
        // List<Complain> rather than raw maps.
        return new TypeToken<ApiResponse<List<Complain>>>() {
        }.getType();
    }
}
