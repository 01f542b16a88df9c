/*
 * Builds a division list adapter backed by a ListDivisionPresenter with search turned off.
 * Selection is limited to leaf regions, and cancelling stays allowed for any object.
 */
package base.ixnomex.com.business.agency;

import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.agency.region.ListDivisionPresenter;
import base.ixnomex.com.business.agency.region.Region;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ToastUtil;

public class DivisionAdpBuilder extends AdatperBuilder {

    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener listener, Intent intent) {
        ListDivisionPresenter presenter = new ListDivisionPresenter(lifeOwner, listener);
        presenter.setEnableSearch(false);

        ListDivisionAdapter adapter = new ListDivisionAdapter(lifeOwner, listener);
        // The adapter gets its presenter here; both share the same owner and listener.
        adapter.setListPresenter(presenter);

        return adapter;
    }

    @Override
    public boolean canSelect(Object object) {
        // A non-leaf region shows a hint and is refused. Any object that is not a Region shows a
        // data-type error and is refused as well.
        if(object instanceof Region) {
            if(!((Region) object).isLeaf()) {
                ToastUtil.show(R.string.division_notleaf);
            }
            return ((Region) object).isLeaf();
        } else {
            ToastUtil.show(R.string.err_data_type_nofound);
        }
        return false;
    }
}
