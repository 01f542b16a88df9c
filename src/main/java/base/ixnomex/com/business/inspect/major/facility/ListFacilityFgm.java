/*
 * Shows the agency's fire equipment list under a date bar and lets the user pick several items for
 * renewal. preferAdapter wires a date-filtered ListFacilityPresenter into a FacilityAdapter.
 * Tapping a row opens it in EditFacilityAty, and the bar button opens the same activity to add an
 * item. The label button enters renewal mode, confirm hands the selection to RenewalConfigFgm, and
 * a successful result clears the selection, leaves the mode and reloads.
 */
package base.ixnomex.com.business.inspect.major.facility;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import base.ixnomex.com.business.databinding.IsmajorViewFacilityListBinding;
import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.activity2.fragment.simple.BaseListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Locale;

public class ListFacilityFgm extends BaseListSingleFgm<IsmajorViewFacilityListBinding, FacilityAdapter>
                     implements OnResultListener {
    @Override
    public FacilityAdapter preferAdapter() {
        //加载数据帮助类
        ListFacilityPresenter dataSource = new ListFacilityPresenter(this, this);
        dataSource.setEnableDateFilter(true);
        FacilityAdapter adapter = new FacilityAdapter(this, this);
        adapter.setListPresenter(dataSource);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Facility>() {
            @Override
            public void onItemClick(BaseListAdapter<Facility> adapter,
                                    BaseViewHolder<Facility> viewHolder, Facility data) {
                //查看和编辑已录入的信息
                Intent intent = new Intent().putExtra("INTENT_KEY_EDIT_ID", data.getEquipmentId());
                // The row's equipment id travels under INTENT_KEY_EDIT_ID; this call passes false
                // as the second argument, where the add button passes true and no intent.
                EditFacilityAty.start(mFgmAty, false, null, true, intent, EditFacilityAty.class);
            }
        });
        // Each single toggle refreshes the confirm count; the select-all box refreshes it
        // separately after selectAll or selectNone.
        adapter.setSelectChangedListener(new BaseSelectionAdapter.onSelectChangedListener() {
            @Override
            public boolean onSelectChanged(boolean isSelect, Object data, int position) {
                updateSelectCount();
                return true;
            }
        });
        return adapter;
    }

    @Override
    protected void onActionBarInit() {
        setRightBtn(1, R.drawable.barbtn_add, true);
    }

    /**
     * btnId is not compared, so a click on any right button opens the add screen; onActionBarInit
     * sets up only button 1.
     */
    @Override
    protected void onRightBtnClick(int btnId) {
        //新建录入一条消防设施信息
        EditFacilityAty.start(mFgmAty, true, null, true, null, EditFacilityAty.class);
    }

    @Override
    protected void onInitViewBinding(IsmajorViewFacilityListBinding viewBinding, ILifeOwner lifeOwner) {
        super.onInitViewBinding(viewBinding, lifeOwner);

        //初始化日期选择栏
        SliceListStyle.initDateBar(mViewBinding.datebar, mAdapter, true);
        // Starts in browse mode: selection is off, the label button is shown and the selector bar
        // is hidden.
        setRenewal(false);

        mViewBinding.btnLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRenewal(true);
            }
        });
        mViewBinding.btnReverseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRenewal(false);
            }
        });
        mViewBinding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAdapter.selectAll();
                } else {
                    mAdapter.selectNone();
                }
                updateSelectCount();
            }
        });
        mViewBinding.btnReverseConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment gets the current selection list and setCancelable(false) before it
                // starts; its result is delivered back to this fragment's onResult.
                RenewalConfigFgm fgm = new RenewalConfigFgm();
                fgm.setLoader(getLoader());
                fgm.setCancelable(false);
                fgm.setFacilityList(mAdapter.getSelectList());
                startFragmentForResult(fgm, ListFacilityFgm.this);
            }
        });
    }

    /**
     * Select mode and multi-select are switched together, and notifyDataSetChanged redraws every
     * row so the holders show the new mode. The label button turns INVISIBLE and keeps its space,
     * while the selector bar goes GONE when the mode ends.
     */
    private void setRenewal(boolean enable) {
        mAdapter.setEnableSelectMode(enable);
        mAdapter.setMulitSelect(enable);
        mAdapter.notifyDataSetChanged();
        if (enable) {
            mViewBinding.btnLabel.setVisibility(View.INVISIBLE);
            mViewBinding.flSelector.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.btnLabel.setVisibility(View.VISIBLE);
            mViewBinding.flSelector.setVisibility(View.GONE);
        }
    }

    private void updateSelectCount() {
        // With three items selected the button shows the ok text followed by "(3)"; after
        // selectNone it shows "(0)".
        mViewBinding.btnReverseConfirm.setText(String.format(Locale.CHINA,
                "%s(%d)", ResourceUtil.getString(base.ixnomex.com.business.R.string.ok), mAdapter.getSelectList().size()));
    }

    @Override
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean isOk, Intent data) {
        // A failed or cancelled result changes nothing, so the selection and renewal mode stay for
        // another try. On success the selection is cleared before the count is refreshed, so the
        // button shows (0); then the screen leaves select mode and the list reloads.
        if (isOk) {
            mAdapter.selectNone();
            updateSelectCount();
            setRenewal(false);
            mAdapter.refresh();
        }
        return false;
    }
}
