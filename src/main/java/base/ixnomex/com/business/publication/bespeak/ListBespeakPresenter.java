/*
 * Loads service bookings page by page for the booking tab. doListTask asks the public API for the
 * given page and tag with the current search key, and preferResultType tells the base presenter
 * how to parse the reply into a list of Bespeak.
 */
package base.ixnomex.com.business.publication.bespeak;

import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**服务预约列表
 */
public class ListBespeakPresenter extends BaseListPresenter {
    protected ListBespeakPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int tag) {
        return callPublicApi(new ApiPublicGuiImpl().listEnforcementService(page, tag, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the full generic type, which Gson needs to build
        // Bespeak objects rather than generic maps.
        return new TypeToken<ApiResponse<List<Bespeak>>>(){}.getType();
    }
}
