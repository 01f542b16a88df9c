/*
 * Home tab element that keeps track of the current agency. The agency is taken from the session at
 * construction and replaced each time an agency change is reported.
 */
package base.ixnomex.com.business.agency;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 *
 * 单位变化监听
 */
public abstract class BaseAgencyHomeElement extends BaseTabAty.HomeElementBase
        implements OnAgencyChangeListener {

    private Agency currentAgency;
    public BaseAgencyHomeElement(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);

        currentAgency = new Agency();
        currentAgency.setAgencyId(SessionProxy.getAgencyId());
        // This dereferences the session user, so construct the element only once a user is
        // present.
        currentAgency.setAgencyName(SessionProxy.getIns().getUser().getAgencyName());
    }

    @Override
    public void onAgencyChanged(Agency agency) {
        currentAgency = agency;
    }

    public Agency getCurrent() {
        // Returns the session agency until onAgencyChanged is first called.
        return currentAgency;
    }
}
