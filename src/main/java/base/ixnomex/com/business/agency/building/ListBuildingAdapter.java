/*
 * Shows buildings as selectable list rows, each with a name and an address. Every row uses the
 * same layout, and its holder fills the two text views from the bound Building. Tapping a row
 * opens EditEpBuildingAty with that building's id. It also passes a flag, computed once from
 * session permission 8, that says whether editing is allowed.
 */
package base.ixnomex.com.business.agency.building;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.EditEpBuildingAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListBuildingAdapter extends BaseSelectionAdapter<Building> {
    /**
     * Evaluated once, when the adapter is constructed, so a permission change in the session
     * afterwards is not reflected in rows opened from this adapter.
     */
    private boolean isModifiable = SessionProxy.getIns().hasPermission(8);

    public ListBuildingAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... viewTypeArray) {
        super(lifeOwner, loadDataListener, viewTypeArray);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // viewType and position are ignored, so every row gets the same layout, inflated with no
        // parent view.
        return new AgencyViewHolder(View.inflate(context, R.layout.cooper_item_building, null));
    }

    private class AgencyViewHolder extends BaseSelectionViewHolder<Building> {
        private TextView tv_building_name, tv_building_addr;

        public AgencyViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView() {
            // update writes into these two views, so it relies on initView having looked them up
            // first.
            tv_building_name = (TextView) findViewById(R.id.tv_building_name);
            tv_building_addr = (TextView) findViewById(R.id.tv_building_addr);
        }

        @Override
        protected void update(Building building) {
            tv_building_name.setText(building.getBuildingName());
            tv_building_addr.setText(building.getAddress());
        }

        @Override
        protected void onSelectionItemClick(View view) {
            // mData is the Building this holder last displayed, so the id sent under
            // INTENT_KEY_EDIT_ID belongs to the tapped row. The flag read at adapter creation goes
            // as the fourth argument.
            EditEpBuildingAty.start(mLifeOwner.getContext(), false, null, isModifiable, new Intent().putExtra("INTENT_KEY_EDIT_ID", mData.getBuildingId()), EditEpBuildingAty.class);
        }
    }
}
