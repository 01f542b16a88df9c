/*
 * Supplies the device type list by pairing a new ListDevTypePresenter with a ListDevTypeAdapter;
 * nothing is read from the Intent, so every call gives the same setup.
 */
package base.ixnomex.com.business.device.adp;

import android.content.Intent;

import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.device.ListDevTypeAdapter;
import base.ixnomex.com.business.device.ListDevTypePresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class DevTypeAdpBuilder extends AdatperBuilder {
    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, Intent intent) {
        ListDevTypePresenter presenter = new ListDevTypePresenter(lifeOwner, loadDataListener);
        ListDevTypeAdapter adapter = new ListDevTypeAdapter(lifeOwner, loadDataListener);
        // The presenter is attached exactly as constructed, with no further settings.
        adapter.setListPresenter(presenter);

        return adapter;
    }
}
