/*
 * Loads a single guide by id through the public API and has the reply parsed into a Guide. doTask
 * reads guideId only when the task runs, so setGuideId must be called before the task is started;
 * if it is never set, the id is 0.
 */
package base.ixnomex.com.business.publication.guide;

import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GuidePresenter extends BasePresenter {
    private long guideId;

    protected GuidePresenter(ILifeOwner lifeV, OnLoadDataListener dataListener) {
        super(lifeV, dataListener);
    }

    public void setGuideId(long guideId) {
        this.guideId = guideId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // Uses callPublicApi and sends only the guide id, with no session user or agency ids.
        return callPublicApi(new ApiPublicGuiImpl().getGuide(guideId));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can deserialize the
        // data field as a Guide.
        return new TypeToken<ApiResponse<Guide>>() {
        }.getType();
    }


}
