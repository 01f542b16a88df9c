/*
 * Lists control partitions, each row holding a horizontal nested list of that partition's systems,
 * and reports user actions to an optional partition control listener. Filtering keeps every
 * partition whose filterable flag is 0 and otherwise matches the constraint against the partition
 * name. Each row holder creates its own ControlSystemAdapter once in initView. On every update it
 * pushes the bound partition and its system list into that nested adapter, so the nested adapter
 * is reused as rows are rebound.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceItemControlPartitionBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseFilterListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.Locale;

public class ControlPartitionAdapter extends BaseFilterListAdapter<ControlPartition>  {

    /**
     * Read when each holder runs initView, so it has to be set before rows are created; setting it
     * later does not wire the start button of rows already built.
     */
    OnPartitionControlListener mOnPartitionControlListener;

    protected ControlPartitionAdapter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener, int... resId) {
        super(iLifeOwner, onLoadDataListener, resId);
    }

    public void setOnPartitionControlListener(OnPartitionControlListener onPartitionControlListener) {
        mOnPartitionControlListener = onPartitionControlListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int viewResId) {
        return new PartitionHolder(DeviceItemControlPartitionBinding.inflate(getLayoutInflater()));
    }

    @Override
    protected boolean checkFilterResult(ControlPartition data, CharSequence constraint) {
        // A filterable value of 0 lets the partition through whatever the constraint is, so such
        // rows stay visible during a search.
        int filterable = data.getFilterable();
        if(filterable == 0)
            return true;
        // Otherwise the match is a case-insensitive substring test: name "North Gate" passes for
        // constraint "gate", while a null or empty name never passes.
        String partitionName = data.getPartitionName();
        return !TextUtils.isEmpty(partitionName) &&
                partitionName.toUpperCase().contains(constraint.toString().toUpperCase());
    }

    private class PartitionHolder extends BaseViewBindHolder<ControlPartition, DeviceItemControlPartitionBinding> {

        /**
         * One nested adapter per holder, created in initView and given new data in each update.
         */
        private ControlSystemAdapter controlSystemAdapter;

        public PartitionHolder(DeviceItemControlPartitionBinding deviceItemControlPartitionBinding) {
            super(deviceItemControlPartitionBinding);
        }

        @Override
        public void initView() {
            // The nested adapter shares this adapter's life owner and load listener, and setHolder
            // hands it the outer adapter.
            controlSystemAdapter = new ControlSystemAdapter(ControlPartitionAdapter.this.mLifeOwner, ControlPartitionAdapter.this.getOnLoadDataListener());
            controlSystemAdapter.setHolder(ControlPartitionAdapter.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A small edge-distance dimension is used as one of the four insets, spacing the
            // horizontally laid out systems.
            SpaceDecoration spaceDecoration = new SpaceDecoration(0, 0, ResourceUtil.getDimen(mViewBinding.rvArea, R.dimen.edge_distance_small), 0);
            mViewBinding.rvArea.setLayoutManager(linearLayoutManager);
            mViewBinding.rvArea.addItemDecoration(spaceDecoration);
            mViewBinding.tvAreaName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mData at click time, so the toast shows the partition currently bound
                    // to the row: its name, the control button count label and its total.
                    ToastUtil.show(String.format(Locale.CHINA, "%s,%s%d", mData.getPartitionName(), ResourceUtil.getString(R.string.control_button_count), mData.getTotal()));
                }
            });
            controlSystemAdapter.setView(mViewBinding.rvArea);
            // The start button gets a click handler only when a listener exists at this point;
            // getPosition() is read at click time, so the reported position follows rebinding.
            if(mOnPartitionControlListener != null) {
                mViewBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnPartitionControlListener.onControlPartition(ControlPartitionAdapter.this, getPosition(), mData);
                    }
                });
            }
        }

        @Override
        protected void update(ControlPartition partition) {
            // A partition id of 0 shows only the name; any other id prefixes the partition number
            // in parentheses, so number 3 with name North shows "(3)North".
            if(partition.getPartitionId() == 0L) {
                mViewBinding.tvAreaName.setText(partition.getPartitionName());
            } else {
                mViewBinding.tvAreaName.setText(String.format(Locale.CHINA, "(%s)%s", partition.getPartitionNo(), partition.getPartitionName()));
            }
            // Both the system list and the owning partition are pushed to the nested adapter on
            // every bind, because the holder is reused for other partitions.
            controlSystemAdapter.setData(partition.getSystemList());
            controlSystemAdapter.setControlPartition(partition);
            // The start button is shown only when the partition has a positive operational total
            // and a non-zero id; otherwise GONE removes it from the layout.
            if(partition.getOperationalTotal() <= 0 || partition.getPartitionId() == 0L)
                mViewBinding.tvStart.setVisibility(View.GONE);
            else
                mViewBinding.tvStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The partition-level callback is fired by the start button here; the other callbacks also
     * take the nested ControlSystemAdapter, so the listener can reach the row that raised them.
     */
    public interface OnPartitionControlListener {
        void onControlPartition(ControlPartitionAdapter adapter, int position, ControlPartition data);
        void onControlSystem(ControlPartitionAdapter adapter, ControlSystemAdapter childAdapter, ControlPartition partition, int position, ControlSystem data);
        void onOpenSystemChannels(ControlPartitionAdapter adapter, ControlSystemAdapter childAdapter, ControlPartition partition, ControlSystem system);
        void onControlChannel(ControlPartitionAdapter adapter, ControlSystemAdapter childAdapter, int childPosition, CmdChannel channel, int position, String address);
    }
}
