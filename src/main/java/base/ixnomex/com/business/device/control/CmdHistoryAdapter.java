/*
 * List adapter that draws each CmdHistory entry as a row with time, channel name, remark and
 * operator. Each holder wires its click listeners once in initView and fills its fields in update
 * for every bind. The resend icon appears only when the session's agency matches the agency set on
 * the adapter, and tapping it hands the row's entry to the resend listener. Tapping the auth link
 * opens a dialog with the entry's mobile number and auth time.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceItemControlHistroyBinding;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseDialogFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.GlideUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

public class CmdHistoryAdapter extends BaseListAdapter<CmdHistory> {
    public void setOnResendListener(OnResendListener onResendListener) {
        mOnResendListener = onResendListener;
    }

    /**
     * Optional. When it is null, resend taps are ignored.
     */
    private OnResendListener mOnResendListener;

    /**
     * Stays 0 until setAgencyId is called. Each bind compares it with the session agency to show
     * or hide the resend icon.
     */
    private long agencyId;

    public interface OnResendListener {
        void onResend(CmdHistory data);
    }

    protected CmdHistoryAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener, int... mode) {
        super(lifeOwner, onLoadDataListener, mode);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // One holder type serves every row, whatever the viewType or position.
        return new HistoryHolder(DeviceItemControlHistroyBinding.inflate(getLayoutInflater()));
    }

    private class HistoryHolder extends BaseViewBindHolder<CmdHistory, DeviceItemControlHistroyBinding> {
        public HistoryHolder(DeviceItemControlHistroyBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {
            // These label prefixes never change per row, so they are set once when the holder is
            // created rather than on every bind.
            mViewBinding.tvCmdNameDesc.setText(ResourceUtil.getString(R.string.control_cmd_name) + ":");
            mViewBinding.tvCmdRemarkDesc.setText(ResourceUtil.getString(R.string.control_remark) + ":");
            mViewBinding.tvOperatorDesc.setText(ResourceUtil.getString(R.string.control_operate) + ":");
            mViewBinding.ivResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnResendListener != null) {
                        // mData is whatever entry is bound at click time, so a recycled holder
                        // resends its current row.
                        mOnResendListener.onResend(mData);
                    }
                }
            });

            mViewBinding.tvAuth.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Uses the owner's fragment manager with the tag "auth". It shows the mobile
                    // and auth time of the row bound at click time.
                    BaseDialogFgm.show(mLifeOwner.getOwnerFragmentManager(), "auth", mData.getMobile(), mData.getAuthTime(), null);

                }
            });
        }

        @Override
        protected void update(CmdHistory data) {
            mViewBinding.tvTime.setText(data.getUpdateStamp());
            mViewBinding.tvCmdName.setText(data.getChannelName());
            mViewBinding.tvCmdRemark.setText(data.getControlRemarks());
            mViewBinding.tvOperator.setText(data.getUserName());

            mViewBinding.tvAuth.setVisibility(TextUtils.isEmpty(data.getMobile()) ? View.GONE : View.VISIBLE);
            // Checked on every bind, so a later setAgencyId call only affects rows bound after it.
            mViewBinding.ivResend.setVisibility(SessionProxy.getAgencyId() == agencyId ? View.VISIBLE : View.GONE);

            if (data.getShowIcon() == 1) {
                mViewBinding.ivDeviceType.setVisibility(View.VISIBLE);
                // The placeholder is set before Glide loads, so a recycled row does not keep the
                // previous row's icon while the new one arrives.
                mViewBinding.ivDeviceType.setImageResource(R.drawable.icon_devtype_unknow);
                GlideUtil.loadImage(mLifeOwner, mViewBinding.ivDeviceType, data.getIcon());
            } else {
                // INVISIBLE rather than GONE, so the image keeps its layout space.
                mViewBinding.ivDeviceType.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }
}
