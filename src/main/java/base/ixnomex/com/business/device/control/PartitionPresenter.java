/*
 * Saves one partition, sending agencyId, partitionId, name and number with the session ids when
 * the base presenter runs doTask. Callers set the fields first. partitionId stays 0, and no and
 * name stay null, unless their setters are called.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class PartitionPresenter extends BasePresenter {
    private long agencyId;
    private long partitionId;
    private String no;
    private String name;

    protected PartitionPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // Note the argument order: name goes before no in the call.
        return callApi(new ApiControlImpl().savePartition(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(), agencyId, partitionId, name, no));
    }
}
