/*
 * Binds one item's data to a root view for BaseListAdapter, which creates holders through
 * ViewHolderCreator, wires their clicks and calls setData on each bind. setData records the
 * position and data, then runs the subclass update with isModifedByUser false, setting it back to
 * true afterwards. Clicks on the root view go to the adapter's listener unless the holder
 * intercepts them or has none.
 */
package base.ixnomex.com.common.adapter.list;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> {
    protected T mData;
    protected int mPosition;
    protected @Nullable
    OnItemViewClickListener mAdatperContorlListener;
    public final View mRootView;
    protected @Nullable
    RecyclerView.ViewHolder recyclerViewHolder;
    /**
     * False only while update runs inside setData, so code triggered during binding can tell it
     * apart from later changes.
     */
    protected boolean isModifedByUser;

    public BaseViewHolder(View view) {
        this.mRootView = view;
    }

    public void setRecyclerViewHolder(@Nullable RecyclerView.ViewHolder holder) {
        this.recyclerViewHolder = holder;
    }

    protected Context getContext() {
        return mRootView.getContext();
    }

    protected @Nullable
    <T extends View> T findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    /**
     * Package-private so only the adapter wires this; it also attaches mClickListener to the root
     * view.
     */
    void setItemViewClickListener(OnItemViewClickListener listener) {
        this.mAdatperContorlListener = listener;
        this.mRootView.setOnClickListener(mClickListener);
    }

    public abstract void initView();

    protected abstract void update(T data);

    /**
     * Returns false by default, so tryUpdateItem moves on to the next holder.
     */
    protected boolean updateExtenal(T data) {
        return false;
    }

    public void setData(int position, @NonNull T data) {
        mPosition = position;
        mData = data;
        isModifedByUser = false;
        update(data);
        isModifedByUser = true;
    }

    public int getPosition() {
        // Uses the RecyclerView holder's live layout position when one is attached; otherwise, the
        // position from the last setData.
        if (recyclerViewHolder == null) {
            return mPosition;
        }

        return recyclerViewHolder.getLayoutPosition();
    }

    public T getData() {
        return mData;
    }

    public void onItemClick(View v, T t) {
        onItemClick(t);
    }

    protected boolean onInterceptExternalClick() {
        return false;
    }

    public void onItemClick(T t) {

    }

    public void recyle() {

    }

    protected View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Handles the click locally when onInterceptExternalClick returns true or no adapter
            // listener is set; otherwise, it reports both the root view and the clicked view to
            // the adapter.
            if (!onInterceptExternalClick() && mAdatperContorlListener != null) {
                mAdatperContorlListener.onClick(mRootView, v);
            } else {
                onItemClick(v, mData);
            }
        }
    };

    public interface OnItemViewClickListener {
        void onClick(View rootView, View clickView);
    }

    public interface ViewHolderCreator {
        BaseViewHolder onCreateViewHolder(Context context, int type, int position);
    }
}
