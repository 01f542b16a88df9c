/*
 * Subclass of ElementHomeAty.HomeEleBuilder whose build method creates a HomeUser element. The
 * Intent argument is ignored; only the life owner and the load listener are passed on.
 */
package base.ixnomex.com.business.cooperative.region;

import android.content.Intent;

import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.ElementHomeAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class HomeUserBuilder extends ElementHomeAty.HomeEleBuilder {

    @Override
    public BaseTabAty.HomeElementBase build(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, Intent intent) {

        return new HomeUser(lifeOwner, onLoadDataListener);
    }
}
