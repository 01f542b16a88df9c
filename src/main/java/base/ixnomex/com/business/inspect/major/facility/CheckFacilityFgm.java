/*
 * Lists the facilities tied to one check point and opens a facility's detail form on tap.
 * setCheckPointId must be called before preferAdapter runs, because the value is copied into the
 * list presenter there. Date filtering and search are turned off, the label button, selector and
 * date bar are hidden, and the action bar gets no buttons.
 */
package base.ixnomex.com.business.inspect.major.facility;

import android.content.Intent;
import android.view.View;

import base.ixnomex.com.business.databinding.IsmajorViewFacilityListBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.simple.BaseListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;

public class CheckFacilityFgm extends BaseListSingleFgm<IsmajorViewFacilityListBinding, FacilityAdapter> {
    private long checkPointId;

    public void setCheckPointId(long checkPointId) {
        this.checkPointId = checkPointId;
    }

    @Override
    public FacilityAdapter preferAdapter() {
        ListFacility2Presenter listFacilityPresenter = new ListFacility2Presenter(this, this);
        listFacilityPresenter.setCheckPointId(checkPointId);
        listFacilityPresenter.setEnableDateFilter(false);
        listFacilityPresenter.setEnableSearch(false);
        FacilityAdapter facilityAdapter = new FacilityAdapter(this, this);
        facilityAdapter.setListPresenter(listFacilityPresenter);
        facilityAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Facility>() {
            @Override
            public void onItemClick(BaseListAdapter<Facility> adapter, BaseViewHolder<Facility> holder, Facility data) {
                // The equipment id goes under "INTENT_KEY_EDIT_ID", the key EditFacilityAty reads
                // in onPrepareParams to load that facility.
                Intent data2 = new Intent().putExtra("INTENT_KEY_EDIT_ID", data.getEquipmentId());
                EditFacilityAty.start(mFgmAty, false, null, false, data2, EditFacilityAty.class);

            }
        });
        return facilityAdapter;
    }

    @Override
    protected void onInitViewBinding(IsmajorViewFacilityListBinding viewBinding, ILifeOwner lifeOwner) {
        // The base setup runs first. The three bars are then hidden, since filtering and search
        // are turned off in preferAdapter.
        super.onInitViewBinding(viewBinding, lifeOwner);
        mViewBinding.btnLabel.setVisibility(View.GONE);
        mViewBinding.flSelector.setVisibility(View.GONE);
        mViewBinding.datebar.setVisibility(View.GONE);
    }

    @Override
    protected void onActionBarInit() {
    }

    /**
     * Right buttons are ignored; onActionBarInit adds none.
     */
    @Override
    protected void onRightBtnClick(int actionId) {
    }
}
