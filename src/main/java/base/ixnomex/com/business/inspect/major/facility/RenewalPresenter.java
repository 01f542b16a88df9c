/*
 * Holds the batch renewal parameters that RenewalConfigFgm sets before starting the task, and
 * sends them in one call to the facility renewal API along with the session's user and agency ids.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.business.inspect.major.api.define.FacilityApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class RenewalPresenter extends BasePresenter {
    private String equipmentIds;
    private int renewType;
    /**
     * renewDate is used for end-date renewal, and renewNum and renewUnit for interval renewal;
     * fields never set keep their defaults of null and 0.
     */
    private String renewDate;
    private int renewNum;
    private int renewUnit;
    private String remarks;

    public void setEquipmentIds(String equipmentIds) {
        this.equipmentIds = equipmentIds;
    }

    public void setRenewType(int renewType) {
        this.renewType = renewType;
    }

    public void setRenewDate(String renewDate) {
        this.renewDate = renewDate;
    }

    public void setRenewNum(int renewNum) {
        this.renewNum = renewNum;
    }

    public void setRenewUnit(int renewUnit) {
        this.renewUnit = renewUnit;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public RenewalPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // All six parameters are passed regardless of renew type, together with the user and
        // agency ids read from the session at the moment the task runs.
        return callApi(new FacilityApiImpl().batchRenewAgencyFireEquipment(
                SessionProxy.getUserId(), SessionProxy.getAgencyId(), equipmentIds, renewType,
                renewDate, renewNum, renewUnit, remarks));
    }
}
