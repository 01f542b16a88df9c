/*
 * Shows partitions as plain text rows in a list. Every item type and layout id gets the same
 * PartHolder, which asks each ControlPartition for its getReadString text.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.SimpleAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListPartitionAdapter extends BaseListAdapter<ControlPartition> {

    protected ListPartitionAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... args) {
        super(lifeOwner, loadDataListener, args);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemType, int layoutId) {
        // itemType and layoutId are ignored, and a new holder is built for each call.
        return new PartHolder(context);
    }

    private static class PartHolder extends SimpleAdapter.SimpleViewHolder<ControlPartition> {
        public PartHolder(Context context) {
            super(context);
        }

        @Override
        public String getString(ControlPartition data) {
            // The row text comes only from getReadString; no other partition field is shown.
            return data.getReadString();
        }
    }
}
