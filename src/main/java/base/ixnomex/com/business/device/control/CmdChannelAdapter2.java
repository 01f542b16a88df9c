/*
 * Shows command channels in one compact row layout. Each type still reports its channel type as
 * the view type, but every type gets the same ChannelHolder. A row shows a run-state marker only
 * for type 2 channels. It shows either the channel's icon or up to the first two characters of its
 * name, depending on showIcon.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceItemControl21Binding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.GlideUtil;

public class CmdChannelAdapter2 extends BaseListAdapter<CmdChannel> {

    protected CmdChannelAdapter2(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... layoutId) {
        super(lifeOwner, loadDataListener, layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        CmdChannel data = getItem(position);
        return data.getChannelType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new ChannelHolder(DeviceItemControl21Binding.inflate(getLayoutInflater()));
    }

    private class ChannelHolder extends BaseViewBindHolder<CmdChannel, DeviceItemControl21Binding> {

        public ChannelHolder(DeviceItemControl21Binding deviceItemControl21Binding) {
            super(deviceItemControl21Binding);
        }

        @Override
        protected void update(CmdChannel data) {
            // Type 2 channels show start when their status is nonzero and stop when it is 0; other
            // types go INVISIBLE, which keeps the marker's space in the layout.
            if (data.getChannelType() == 2) {
                mViewBinding.ivStatus.setVisibility(View.VISIBLE);
                mViewBinding.ivStatus.setImageResource(data.getChannelStatus() != 0 ? R.drawable.bg_item_control_status_start : R.drawable.bg_item_control_status_stop);
            } else {
                mViewBinding.ivStatus.setVisibility(View.INVISIBLE);
            }

            if(data.getShowIcon() == 1){
                mViewBinding.tvComponent.setVisibility(View.GONE);
                // The unknown-type drawable is set first, and the Glide load then starts on the
                // same view.
                mViewBinding.ivComponent.setImageResource(R.drawable.icon_devtype_unknow);
                GlideUtil.loadImage(CmdChannelAdapter2.this.mLifeOwner, mViewBinding.ivComponent, data.getIcon());
            }else{
                // Without an icon, a text-button background is shown and the name's initial
                // characters appear over it.
                mViewBinding.tvComponent.setVisibility(View.VISIBLE);
                mViewBinding.ivComponent.setImageResource(R.drawable.bg_text_button);
                if(TextUtils.isEmpty(data.getChannelName())){
                    mViewBinding.tvComponent.setText("");
                }else{
                    // Caps the text at two characters: "Pump" gives "Pu", "A" stays "A", and a
                    // null or empty name gives a blank label above.
                    int showLen = Math.min(2, data.getChannelName().length());
                    String showText = data.getChannelName().substring(0, showLen);
                    mViewBinding.tvComponent.setText(showText);
                }
            }
        }


        @Override
        public void initView() {

        }
    }
}
