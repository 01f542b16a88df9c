/*
 * Loads one inspection record: setRecordId stores the id, and doTask passes it with the session's
 * user and agency ids to CheckApiImpl.getRecord, returning what callApi gives back.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class DtlRecordPresenter extends BasePresenter {

    private long recordId;

    public DtlRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    @Override
    protected ApiResponse doTask(long tag) {
        CheckApiImpl impl = new CheckApiImpl();
        // There is no preferResultType override here, so the inherited one decides the result
        // type.
        return callApi(impl.getRecord(SessionProxy.getUserId(), SessionProxy.getAgencyId(), recordId));
    }
}
