/*
 * Pages through check points for the session's agency through CheckApiImpl.listPoint and expects a
 * list of CheckPoint.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListCheckPointPresenter extends BaseListPresenter {

    public ListCheckPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        CheckApiImpl impl = new CheckApiImpl();
        // The session agency id fills two argument slots, and the other filters are fixed at 1, 0,
        // 0 and 0L. Only page, pageSize and searchKey change between calls.
        return callApi(impl.listPoint(SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(), 1, 0, 0, 0L, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<CheckPoint>>>(){}.getType();
    }
}
