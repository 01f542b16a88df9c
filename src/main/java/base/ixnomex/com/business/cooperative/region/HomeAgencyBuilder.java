/*
 * Builds a HomeAgency for ElementHomeAty. HomeMoreFunc passes this class for its duty7 tile. The
 * Intent params are not used.
 */
package base.ixnomex.com.business.cooperative.region;

import android.content.Intent;

import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.ElementHomeAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class HomeAgencyBuilder extends ElementHomeAty.HomeEleBuilder {

    @Override
    public BaseTabAty.HomeElementBase build(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, Intent params) {
        return new HomeAgency(lifeOwner, loadDataListener);
    }
}
