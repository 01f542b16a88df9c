package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.user.ApiUserImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * Submits the responsible person's application for login verification (user/saveLoginApply).
 * Every setter must be called before the task starts.
 */
public class ApplyLoginPresenter extends BasePresenter {

    private String agencyName;
    private String address;
    private String licenseNumber;
    private String name;
    private String mobile;
    private String idcard;
    private String code;

    public ApplyLoginPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiUserImpl().saveLoginApply(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                agencyName, address, licenseNumber, name, mobile, idcard, code));
    }
}
