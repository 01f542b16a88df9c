/*
 * Loads the detail of a single business record for the logged-in user and agency. The caller sets
 * the service id first, then the base presenter runs doTask and decodes the reply as an
 * ApiResponse holding one Enquire.
 */
package base.ixnomex.com.business.publication.service;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.api.ApiPublicGuiImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 描    述：查询业务详情
 */

public class EnquirePresenter extends BasePresenter {

    /**
     * Read when doTask runs, so setServiceId must come before the load starts; if it is never set,
     * the request is made with 0.
     */
    private long serviceId;//业务id

    protected EnquirePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * The user id and agency id are read from SessionProxy at each call, so a request always uses
     * the session that is current when it runs.
     */
    @Override
    protected ApiResponse doTask(long taskId) {
        ApiPublicGuiImpl api = new ApiPublicGuiImpl();
        ApiAccessInfo response = api.getBusinessService(SessionProxy.getUserId(),
                                                      SessionProxy.getAgencyId(),
                                                      serviceId);
        return callApi(response);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<Enquire>>() {}.getType();
    }


}
