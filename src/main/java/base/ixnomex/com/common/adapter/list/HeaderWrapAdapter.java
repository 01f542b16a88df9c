/*
 * Wraps a BaseListAdapter for RecyclerView with at most one header before the items and one footer
 * after them. Adapter positions are shifted by the header size (0 or 1) before reaching the
 * wrapped adapter. Inner view types are offset by 2 so that they stay apart from header type 0 and
 * footer type 1.
 */
package base.ixnomex.com.common.adapter.list;

import android.view.ViewGroup;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ViewUtil;

public class HeaderWrapAdapter extends RecyclerWrapAdapter {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_NORMAL = 2;

    private int mHeaderSize;
    private int mFooterSize;

    private BaseViewHolder mHeaderHolder;
    private BaseViewHolder mFooterHolder;

    public HeaderWrapAdapter(BaseListAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    /**
     * Passing null removes the header. mHeaderSize stays 0 or 1 so that it can be used directly as
     * a position offset.
     */
    public void setHeader(BaseViewHolder holder) {
        if (holder != null) {
            mHeaderHolder = holder;
            mHeaderSize = 1;
        } else {
            mHeaderHolder = null;
            mHeaderSize = 0;
        }
    }

    public void setFooter(BaseViewHolder holder) {
        if (holder != null) {
            mFooterHolder = holder;
            mFooterSize = 1;
        } else {
            mFooterHolder = null;
            mFooterSize = 0;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with both a header and a footer give 7 positions: 0 is the header, 1 to
        // 5 are items, and 6 is the footer.
        return baseListAdapter.getCount() + mHeaderSize + mFooterSize;
    }

    @Override
    public Object getItem(int position) {
        int realIdx = position - mHeaderSize;
        if (realIdx >= 0 && realIdx < baseListAdapter.getCount()) {
            return baseListAdapter.getItem(realIdx);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 5 items, position 0 is the header, 6 is the footer, and position 3
        // becomes 2 plus the inner type of item 2.
        if (position < mHeaderSize) {
            return VIEW_TYPE_HEADER;
        } else if (position >= mHeaderSize + baseListAdapter.getCount()) {
            return VIEW_TYPE_FOOTER;
        }
        return 2 + baseListAdapter.getItemViewType(position - mHeaderSize);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logd("RecyclerWrapAdapter onCreateViewHolder " + viewType);
        BaseRecyclerHolder bh;
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                // The same header holder is wrapped for every holder RecyclerView creates for this
                // type, so its root view is detached from any earlier parent first.
                ViewUtil.removeFromParent(mHeaderHolder.mRootView);
                bh = new BaseRecyclerHolder(mHeaderHolder);
                break;
            }
            case VIEW_TYPE_FOOTER: {
                ViewUtil.removeFromParent(mFooterHolder.mRootView);
                bh = new BaseRecyclerHolder(mFooterHolder);
                break;
            }
            default: {
                // Subtracting 2 undoes the offset added in getItemViewType and gives back the
                // inner type.
                BaseViewHolder holder = baseListAdapter.createViewHolder(viewType - 2, 0);
                bh = new BaseRecyclerHolder(holder);
            }
        }
        return bh;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // Header and footer positions fall outside the item range and are not bound, so their
        // holders keep whatever content was set on them. setData receives the adapter position,
        // which includes the header offset.
        int realIdx = position - mHeaderSize;
        if (realIdx >= 0 && realIdx < baseListAdapter.getCount()) {
            Object obj = baseListAdapter.getItem(realIdx);
            baseListAdapter.onViewHolderUpdate(holder.baseViewHolder, position, obj);
            holder.baseViewHolder.setData(position, obj);
        }
    }

}
