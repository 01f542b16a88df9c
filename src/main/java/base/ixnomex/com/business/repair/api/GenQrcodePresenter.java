/*
 * Loads QR code data for the current session's user and agency through
 * ApiRepairImpl.generateQRcode; the id passed to doTask is ignored.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 生成二维码
 */

public class GenQrcodePresenter extends BasePresenter {
    public GenQrcodePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }


    @Override
    protected ApiResponse doTask(long id) {
        // Both IDs are read from SessionProxy when the task runs, not when the presenter is built.
        return callApi(new ApiRepairImpl().generateQRcode(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId()));
    }
}
