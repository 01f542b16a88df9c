/*
 * Lists the ControlSystem entries of one partition, each row showing the system name, tvStart and
 * a grid of its command channels. Every row holder has its own CmdChannelAdapter2, whose views
 * update places into the fixed cells of gvSystem. Clicks on tvStart, the name or a channel are
 * forwarded to the mOnPartitionControlListener of the ControlPartitionAdapter given to setHolder.
 * The ControlPartition given to setControlPartition is sent along with them, so both setters must
 * be called before rows are bound.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import base.ixnomex.com.business.databinding.DeviceItemControlSystemBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ControlSystemAdapter extends BaseListAdapter<ControlSystem> {

    /**
     * Read without a null check in initView and performClick, so it must be set before any row is
     * created.
     */
    private ControlPartitionAdapter holder;
    private ControlPartition controlPartition;

    protected ControlSystemAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, @LayoutRes int... typeLayouts) {
        super(lifeOwner, loadDataListener, typeLayouts);
    }

    public void setHolder(ControlPartitionAdapter holder) {
        this.holder = holder;
    }

    public void setControlPartition(ControlPartition controlPartition) {
        this.controlPartition = controlPartition;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new SystemHolder(DeviceItemControlSystemBinding.inflate(getLayoutInflater()));
    }

    private class SystemHolder extends BaseViewBindHolder<ControlSystem, DeviceItemControlSystemBinding> {

        /**
         * One per row holder, built from the outer adapter's life owner and load listener; its
         * item clicks go to performClick.
         */
        private final CmdChannelAdapter2 mCmdChannelAdapter2 = new CmdChannelAdapter2(mLifeOwner, getOnLoadDataListener());

        public SystemHolder(DeviceItemControlSystemBinding viewBinding) {
            super(viewBinding);

            mCmdChannelAdapter2.setOnItemClickListener(new OnItemClickListener<CmdChannel>() {
                @Override
                public void onItemClick(BaseListAdapter<CmdChannel> adapter, BaseViewHolder<CmdChannel> viewHolder, CmdChannel data) {
                    performClick(data);
                }
            });
        }

        @Override
        public void initView() {
            // The listener is checked once per holder, so rows initialized while it was null get
            // no click handlers on tvStart or tvSystemName, even if it is set later.
            if (holder.mOnPartitionControlListener != null) {
                mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mOnPartitionControlListener.onControlSystem(holder,
                                ControlSystemAdapter.this,
                                controlPartition,
                                getPosition(),
                                mData);
                    }
                });
                mViewBinding.tvSystemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mOnPartitionControlListener.onOpenSystemChannels(holder,
                                ControlSystemAdapter.this,
                                controlPartition,
                                mData);
                    }
                });
            }
        }

        @Override
        protected void update(ControlSystem data) {
            mViewBinding.tvSystemName.setText(data.getSystemName());
            // Zero or a negative total hides tvStart with GONE.
            if (data.getOperationalTotal() <= 0) {
                mViewBinding.tvStart.setVisibility(View.GONE);
            } else {
                mViewBinding.tvStart.setVisibility(View.VISIBLE);
            }

            mCmdChannelAdapter2.setData(data.getChannelList(), false);
            int count = mCmdChannelAdapter2.getCount();
            int childCount = mViewBinding.gvSystem.getChildCount();
            // Only min(channels, cells) cells are filled, and every gvSystem child must be a
            // FrameLayout. With 3 channels and 5 cells, cells 0 to 2 show channels and cells 3 and
            // 4 turn INVISIBLE below; with 7 channels and 5 cells, channels 5 and 6 are not shown.
            int minCount = Math.min(count, childCount);
            int i = 0;
            for (; i < minCount; i++) {
                FrameLayout content = (FrameLayout) mViewBinding.gvSystem.getChildAt(i);
                content.setVisibility(View.VISIBLE);

                View convertView = null;
                if (content.getChildCount() > 0) {
                    convertView = content.getChildAt(0);
                }

                View view = mCmdChannelAdapter2.getView(i, convertView, null);
                // A view from getView that differs from the cell's old child replaces it and is
                // added centered at wrap_content size; a reused convertView stays in place.
                if (view != convertView) {
                    if (convertView != null) {
                        content.removeAllViews();
                    }

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER;
                    content.addView(view, lp);
                }
            }

            // INVISIBLE rather than GONE keeps the space of unused cells.
            for (;i < childCount; i++) {
                mViewBinding.gvSystem.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }

        private void performClick(CmdChannel cmdChannel) {
            if (holder.mOnPartitionControlListener != null) {
                // Type 2 sends the first status equal to getFastStatus, labelled name -
                // statusName; for name G, fast status 3 and statuses (1, A), (3, B) that gives
                // status 3 and G - B, and with no match nothing is sent. Type 1 sends status 0
                // with the plain name, and other types send nothing.
                if (cmdChannel.getChannelType() == 2) {
                    for (CmdStatus status : cmdChannel.getStatusList()) {
                        if (status.getStatus() == cmdChannel.getFastStatus()) {
                            ControlSystemAdapter.this.holder.mOnPartitionControlListener.onControlChannel(
                                    holder,
                                    ControlSystemAdapter.this,
                                    getPosition(),
                                    cmdChannel,
                                    status.getStatus(),
                                    cmdChannel.getChannelName() + " - " + status.getStatusName());
                            break;
                        }
                    }
                } else if (cmdChannel.getChannelType() == 1) {
                    ControlSystemAdapter.this.holder.mOnPartitionControlListener.onControlChannel(
                            holder,
                            ControlSystemAdapter.this,
                            getPosition(),
                            cmdChannel,
                            0,
                            cmdChannel.getChannelName());
                }
            }
        }
    }
}
