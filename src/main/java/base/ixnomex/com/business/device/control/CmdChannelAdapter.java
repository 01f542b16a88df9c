/*
 * Lists command channels in three row styles picked by channel type: type 1 is a button row, type
 * 2 a row of up to four radio choices, and any other type a title row. Button taps, radio choices
 * and switch-row name taps all go to the single OnCommandListener set through
 * setOnCommandListener, and are dropped when none is set. The switch holder mutes its radio
 * callbacks while update() restores the checked state from the data, so only the user's own
 * choices turn into commands.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceItemControl1Binding;
import base.ixnomex.com.business.databinding.DeviceItemControl2Binding;
import base.ixnomex.com.business.databinding.DeviceItemControlBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.GlideUtil;

import java.util.List;

public class CmdChannelAdapter extends BaseListAdapter<CmdChannel> {

    protected CmdChannelAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... layoutId) {
        super(lifeOwner, loadDataListener, layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        // The channel type doubles as the view type, so onCreateViewHolder receives it to choose
        // the holder.
        CmdChannel data = getItem(position);
        return data.getChannelType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // channel type 1: button, 2: switch, otherwise a title row
        switch (viewType) {
            case 1: {
                return new CbHolder(DeviceItemControl1Binding.inflate(getLayoutInflater()));
            }
            case 2: {
                return new SbHolder(DeviceItemControl2Binding.inflate(getLayoutInflater()));
            }
        }
        // Every type other than 1 and 2 falls through to the title row.
        return new TbHolder(DeviceItemControlBinding.inflate(getLayoutInflater()));
    }

    public void setOnCommandListener(OnCommandListener onCommandListener) {
        mOnCommandListener = onCommandListener;
    }

    private OnCommandListener mOnCommandListener;

    /**
     * onCommand carries a status value (0 from button rows) and a display title; onClick comes
     * only from the name of a switch row.
     */
    public interface OnCommandListener {
        void onCommand(CmdChannelAdapter adapter, int position, CmdChannel data, int status, String cmdTitle);

        void onClick(CmdChannelAdapter adapter, int position, CmdChannel data, String cmdTitle);
    }

    private class CbHolder extends BaseViewBindHolder<CmdChannel, DeviceItemControl1Binding> {

        public CbHolder(DeviceItemControl1Binding deviceItemControl1Binding) {
            super(deviceItemControl1Binding);
        }

        @Override
        protected void update(CmdChannel data) {
            mViewBinding.tvCmd.setText(data.getChannelName());
            // The icon shows only when showIcon is 1; every other value sets it GONE, so a reused
            // row never keeps an earlier icon.
            if(data.getShowIcon() == 1){
                mViewBinding.ivCmd.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(CmdChannelAdapter.this.mLifeOwner, mViewBinding.ivCmd, data.getIcon());
            }else{
                mViewBinding.ivCmd.setVisibility(View.GONE);
            }
        }

        @Override
        public void initView() {
        }

        @Override
        public void onItemClick(View view, CmdChannel data) {
            if (mOnCommandListener != null) {
                // Button rows have no status list, so they send status 0 and the bare channel name
                // as the title.
                mOnCommandListener.onCommand(CmdChannelAdapter.this, mPosition, data,0, data.getChannelName());
            }
        }
    }

    private class TbHolder extends BaseViewBindHolder<CmdChannel, DeviceItemControlBinding> {

        public TbHolder(DeviceItemControlBinding deviceItemControlBinding) {
            super(deviceItemControlBinding);
        }

        @Override
        protected void update(CmdChannel data) {
            mViewBinding.tvTypeName.setText(data.getChannelName());
        }

        @Override
        public void initView() {

        }
    }

    private class SbHolder extends BaseViewBindHolder<CmdChannel, DeviceItemControl2Binding> {

        public SbHolder(DeviceItemControl2Binding deviceItemControl2Binding) {
            super(deviceItemControl2Binding);
        }

        private RadioButton[] mRadioButton;
        /**
         * True while update() runs, so the checked-change callbacks can tell data-driven changes
         * from user taps.
         */
        private boolean innerEvent;

        @Override
        public void initView() {
            mRadioButton = new RadioButton[]{
                    mViewBinding.tvCase1,
                    mViewBinding.tvCase2,
                    mViewBinding.tvCase3,
                    mViewBinding.tvCase4
            };

            for (int i = 0; i < mRadioButton.length; i++) {
                // Copied into a final local so each listener keeps its own button index, which is
                // also the index into the status list.
                final int index = i;
                mRadioButton[index].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Checking one button also unchecks the old one, and that callback arrives
                        // with checked false and is skipped; programmatic changes are skipped
                        // through innerEvent.
                        if (checked && !innerEvent && mOnCommandListener != null) {
                            // Uses mData, the item bound at tap time. Example: tapping the third
                            // button sends status list entry 2 with the title "channel name-status
                            // name".
                            CmdStatus status = mData.getStatusList().get(index);
                            mOnCommandListener.onCommand(CmdChannelAdapter.this,
                                    mPosition,
                                    mData,
                                    status.getStatus(),
                                    mData.getChannelName() + "-" + status.getStatusName());
                        }
                    }
                });
            }

            mViewBinding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnCommandListener != null) {
                        mOnCommandListener.onClick(CmdChannelAdapter.this, mPosition, mData, mData.getChannelName());
                    }
                }
            });
        }

        @Override
        protected void update(CmdChannel data) {
            // Raised before any radio change below and lowered at the end, so the check/clearCheck
            // calls send no commands.
            innerEvent = true;

            mViewBinding.tvName.setText(data.getChannelName());
            GlideUtil.loadImage(CmdChannelAdapter.this.mLifeOwner, mViewBinding.ivCmd, data.getIcon());

            // 0 marks that no status matched the channel's current status.
            int checkBtnId = 0;
            int hideFrom = 1;
            List<CmdStatus> statusList = data.getStatusList();
            if (statusList != null && !statusList.isEmpty()) {
                // Only four buttons exist. For example, 6 statuses show the first 4, and 2
                // statuses show buttons 0 and 1, with hideFrom = 2 hiding buttons 2 and 3.
                int maxSize = Math.min(mRadioButton.length, statusList.size());
                for (int index = 0; index < maxSize; index++) {
                    mRadioButton[index].setVisibility(View.VISIBLE);
                    mRadioButton[index].setEnabled(true);
                    mRadioButton[index].setText(statusList.get(index).getStatusName());
                    // When several statuses share the channel's value, the last one checked wins.
                    if (statusList.get(index).getStatus() == data.getChannelStatus()) {
                        checkBtnId = mRadioButton[index].getId();
                    }
                }
                hideFrom = maxSize;
            } else {
                mRadioButton[0].setVisibility(View.VISIBLE);
                mRadioButton[0].setEnabled(false);
                mRadioButton[0].setText(R.string.control_not_status);
            }

            for (int index = hideFrom; index < mRadioButton.length; index++) {
                mRadioButton[index].setVisibility(View.GONE);
            }

            // Clearing when nothing matched stops a reused row from showing the previous item's
            // choice.
            if (checkBtnId == 0) {
                mViewBinding.radioGroup.clearCheck();
            } else {
                mViewBinding.radioGroup.check(checkBtnId);
            }

            innerEvent = false;
        }
    }
}
