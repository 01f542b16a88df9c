/*
 * Adapts a BaseListAdapter to RecyclerView: counts, view types and items come straight from it.
 * Each RecyclerView holder wraps one BaseViewHolder whose root view becomes the item view.
 * Construction registers this adapter with the list adapter, and each holder registers itself with
 * its BaseViewHolder, linking both in both directions.
 */
package base.ixnomex.com.common.adapter.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerWrapAdapter extends RecyclerView.Adapter<RecyclerWrapAdapter.BaseRecyclerHolder> {

    public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

        public final BaseViewHolder baseViewHolder;

        public BaseRecyclerHolder(BaseViewHolder baseViewHolder) {
            super(baseViewHolder.mRootView);
            this.baseViewHolder = baseViewHolder;
            this.baseViewHolder.setRecyclerViewHolder(this);
        }
    }

    public final BaseListAdapter baseListAdapter;

    public RecyclerWrapAdapter(BaseListAdapter baseListAdapter) {
        this.baseListAdapter = baseListAdapter;
        this.baseListAdapter.setRecyclerAdapter(this);
    }

    @Override
    public int getItemViewType(int position) {
        return baseListAdapter.getItemViewType(position);
    }

    public Object getItem(int index){
        return baseListAdapter.getItem(index);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = baseListAdapter.createViewHolder(viewType, 0);
        return new BaseRecyclerHolder(holder);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        Object data = getItem(position);
        // Positions map one to one with no offset. The list adapter checks the holder's state and
        // runs its update hook before setData hands the item to the holder.
        baseListAdapter.checkHolderStateChanged(holder.baseViewHolder);
        baseListAdapter.onViewHolderUpdate(holder.baseViewHolder, position, data);
        holder.baseViewHolder.setData(position, data);
    }

    @Override
    public int getItemCount() {
        return baseListAdapter.getCount();
    }
}
