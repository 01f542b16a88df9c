/*
 * Builds the list adapter for electric access points by attaching a configured
 * ListElectricPointPresenter to a ListElectricPointAdapter.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Intent;

import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.api.ListElectricPointPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ElectricPointAdpBuilder extends AdatperBuilder{

    public static final String INTENT_KEY_USER_CODE = "INTENT_KEY_USER_CODE";

    @Override
    public BaseListAdapter build(ILifeOwner owner, OnLoadDataListener loadDataListener, Intent params){
        ListElectricPointPresenter presenter = new ListElectricPointPresenter(owner, loadDataListener);
        presenter.setEnableSearch(false);
        // Scopes the query to the session's agency with search type 1, with search turned off.
        presenter.setSearchId(SessionProxy.getAgencyId());
        presenter.setSearchType(1);
        // ElectricHomeAty fills this extra from the user code shown for its unit; getStringExtra
        // returns null when the extra is absent.
        presenter.setUserCode(params.getStringExtra(INTENT_KEY_USER_CODE));

        ListElectricPointAdapter adapter = new ListElectricPointAdapter(owner, loadDataListener);
        adapter.setListPresenter(presenter);
        return adapter;
    }
}
