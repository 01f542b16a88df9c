/*
 * Selectable list adapter that shows CmdHistory records, one DeviceItemControlSpecailBinding row
 * each, for DeviceLabelFgm, which turns its multi-select mode on and off. A holder writes the
 * fixed field captions once in initView. It fills the record's time, channel name, remarks, user
 * name and optional icon in update for every bound record.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceItemControlSpecailBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewBindHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.GlideUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

public class DeviceLabelAdapter extends BaseSelectionAdapter<CmdHistory> {

    protected DeviceLabelAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, @LayoutRes int... typeLayouts) {
        super(lifeOwner, loadDataListener, typeLayouts);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // viewType and position are ignored, so every row uses this binding whatever layouts were
        // given to the constructor.
        return new DeviceLabelHolder(DeviceItemControlSpecailBinding.inflate(getLayoutInflater()));
    }

    private class DeviceLabelHolder extends BaseSelectionViewBindHolder<CmdHistory, DeviceItemControlSpecailBinding> {

        public DeviceLabelHolder(DeviceItemControlSpecailBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {
            // Captions come from string resources with a colon appended and are set once per
            // holder, not per record.
            mViewBinding.tvCmdNameDesc.setText(ResourceUtil.getString(R.string.control_cmd_name) + ":");
            mViewBinding.tvCmdRemarkDesc.setText(ResourceUtil.getString(R.string.control_remark) + ":");
            mViewBinding.tvOperatorDesc.setText(ResourceUtil.getString(R.string.control_operate) + ":");
        }

        @Override
        protected void update(CmdHistory data) {
            mViewBinding.tvTime.setText(data.getUpdateStamp());
            mViewBinding.tvCmdName.setText(data.getChannelName());
            mViewBinding.tvCmdRemark.setText(data.getControlRemarks());
            mViewBinding.tvOperator.setText(data.getUserName());
            if (data.getShowIcon() == 1) {
                mViewBinding.ivDeviceType.setVisibility(View.VISIBLE);
                // The default drawable is set before loadImage, so a recycled row never keeps the
                // previous record's image; only a showIcon of exactly 1 shows the image.
                mViewBinding.ivDeviceType.setImageResource(R.drawable.icon_devtype_unknow);
                GlideUtil.loadImage(mLifeOwner, mViewBinding.ivDeviceType, data.getIcon());
            } else {
                // INVISIBLE keeps the image's space in the row layout.
                mViewBinding.ivDeviceType.setVisibility(View.INVISIBLE);
            }
        }
    }
}
