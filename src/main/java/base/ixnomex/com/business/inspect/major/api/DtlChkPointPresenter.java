/*
 * Loads the detail of one check point. The caller sets the point id and tag code first. doTask
 * then sends them, with the session's user and agency ids and a fixed 0, through
 * CheckApiImpl.getPoint. preferResultType names ApiResponse<CheckPoint> as the payload type.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DtlChkPointPresenter extends BasePresenter {

    private long pointId;
    /**
     * Passed as is, so it is null unless setTagCode ran before the request.
     */
    private String tagCode;

    public DtlChkPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    @Override
    protected ApiResponse doTask(long tag) {
        CheckApiImpl impl = new CheckApiImpl();
        return callApi(impl.getPoint(SessionProxy.getUserId(), SessionProxy.getAgencyId(), pointId, tagCode, 0));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the generic argument CheckPoint, which erasure
        // would drop from a plain class literal.
        return new TypeToken<ApiResponse<CheckPoint>>(){}.getType();
    }
}
