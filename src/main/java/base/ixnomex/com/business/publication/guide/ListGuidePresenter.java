/*
 * Fetches pages of guide summaries through the public API, with no session ids, filtered by the
 * inherited search key, and has them parsed as GuideItem objects.
 */
package base.ixnomex.com.business.publication.guide;

import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.business.publication.guide.model.GuideItem;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListGuidePresenter extends BaseListPresenter {
    protected ListGuidePresenter(ILifeOwner lifeV, OnLoadDataListener dataListener) {
        super(lifeV, dataListener);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // pageIndex and pageSize come from the base list presenter and are forwarded unchanged,
        // together with searchKey.
        return callPublicApi(new ApiPublicGuiImpl().listGuide(pageIndex, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass preserves List<GuideItem>, so Gson builds typed items
        // instead of generic maps.
        return new TypeToken<ApiResponse<List<GuideItem>>>() {
        }.getType();
    }

}
