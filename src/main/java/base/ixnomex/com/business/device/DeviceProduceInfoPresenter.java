/*
 * Looks up a device by a QR code string. setQrCode stores the code, doTask sends it with the
 * session's user and agency ids through getDeviceInfoByQrCode2, and the reply is parsed as a
 * single Device.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DeviceProduceInfoPresenter extends BasePresenter {

    /**
     * Null until setQrCode runs; ApiDeviceImpl puts it into the request map unchanged.
     */
    private String qrCode;

    public DeviceProduceInfoPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiAccessInfo accessInfo = new ApiDeviceImpl().getDeviceInfoByQrCode2(SessionProxy.getUserId(), SessionProxy.getAgencyId(), qrCode);
        return callApi(accessInfo);
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the full generic type ApiResponse<Device> at run
        // time, which erasure would otherwise lose.
        return new TypeToken<ApiResponse<Device>>() {
        }.getType();
    }
}
