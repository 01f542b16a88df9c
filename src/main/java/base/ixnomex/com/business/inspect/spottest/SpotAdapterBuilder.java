/*
 * Sets up the inspection record list screen. build pairs SpotAdapter with ListSpotRecordPresenter,
 * and a single upload menu entry is offered. Clicking it opens a dialog that lists the agency's
 * inspection tables. Picking a table starts SpotAty in edit mode for that table.
 */
package base.ixnomex.com.business.inspect.spottest;

import android.content.Context;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class SpotAdapterBuilder extends AdatperBuilder {


    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener dataListener, Intent intent) {
        ListSpotRecordPresenter presenter = new ListSpotRecordPresenter(lifeOwner, dataListener);
        SpotAdapter adapter = new SpotAdapter(lifeOwner, dataListener);
        // The adapter gets its data from this presenter; both share the same dataListener.
        adapter.setListPresenter(presenter);
        return adapter;
    }

    @Override
    public String[] getMenuStrings(BaseListAdapter adapter, boolean select) {
        // One entry, so onMenuClick does not check position.
        return new String[]{
                ResourceUtil.getString(R.string.inspect_major_spot_test_upload),
        };
    }

    @Override
    public void onMenuClick(final Context context, int position) {
        // context must implement both ILifeOwner and OnLoadDataListener, or these casts throw
        // ClassCastException.
        ListSpotTypePresenter presenter = new ListSpotTypePresenter(
                (ILifeOwner) context, (OnLoadDataListener) context);
        // Lists the tables of the user's own agency.
        presenter.setAgencyId(SessionProxy.getAgencyId());
        SelectListDialog.show((ILifeOwner) context, ResourceUtil.getString(R.string.select), presenter, new SelectListDialog.SingleSelectListener() {
            @Override
            public void onSelect(Object select) {
                // Selections that are not SpotTest are ignored. The new screen gets the table id
                // but no record id, since no record exists yet.
                if (select instanceof SpotTest) {
                    BaseAty.startActivity(context, SpotAty.class, new Intent()
                            .putExtra("INTENT_KEY_READONLY", false)
                            .putExtra("KEY_BAR_TITLE", ((SpotTest) select).getTableName())
                            .putExtra("INTENT_KEY_TABLE_ID", ((SpotTest) select).getTableId()));
                }
            }
        });
    }
}
