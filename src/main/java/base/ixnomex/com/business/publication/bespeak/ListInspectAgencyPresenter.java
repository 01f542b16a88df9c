/*
 * Loads agencies drawn for random inspection page by page for the inspection tab. doListTask asks
 * the public API for the given page and tag with the current search key, and preferResultType
 * tells the base presenter to parse the reply into a list of RandInspectAgency.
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

/**随机抽查单位
 */
public class ListInspectAgencyPresenter extends BaseListPresenter {
    protected ListInspectAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int tag) {
        return callPublicApi(new ApiPublicGuiImpl().listRandInspectAgency(page, tag, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The element type must stay RandInspectAgency, since InspectAdapter's rows read each item
        // as that type.
        return new TypeToken<ApiResponse<List<RandInspectAgency>>>(){}.getType();
    }
}
