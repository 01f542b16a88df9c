/*
 * Shows a tree of ExpandTree nodes as one flat list in which an expanded node's visible
 * descendants sit directly after it. A refresh inserts the children of nodes already marked
 * expanded. A click on a row toggles it open or shut, and opening a node whose children are not
 * yet fed hands it to OnFeedDataCallback instead. Shrinking clears the expand flag across the
 * visible subtree and removes as many rows as it counted beneath the node. Row indentation grows
 * with node level, using padding values shared by all instances.
 */
package base.ixnomex.com.common.adapter.expand;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.ExpandItemBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

public class ExpandTreeAdapter extends BaseListAdapter<ExpandTree> {

    /**
     * Values tested against ExpandTree.getFlag() with BitUtil.hasBit: FLAG_EXPAND lets a row open
     * and shows its arrow, and FLAG_SELECT offers the row to OnSelectDataListener first.
     */
    public static final int FLAG_EXPAND = 1;
    public static final int FLAG_SELECT = 2;

    /**
     * Static, so it is shared by every adapter instance and read from dimension resources by the
     * first holder; -1 marks a value not yet read.
     */
    private static int padding = -1;
    private static int paddingOffset = -1;
    private OnFeedDataCallback mOnFeedDataCallback;
    private OnSelectDataListener mOnSelectDataListener;

    public ExpandTreeAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... pageSizes) {
        super(lifeOwner, loadDataListener, pageSizes);
    }

    public void setOnFeedDataCallback(OnFeedDataCallback onFeedDataCallback) {
        mOnFeedDataCallback = onFeedDataCallback;
    }

    /**
     * Called once an item's children are ready: marking the item fed makes the private expand
     * insert its children instead of calling the feed callback again.
     */
    public void expand(int position){
        ExpandTree item = getItem(position);
        item.setFeed(true);
        expand(position, item);
    }

    public void setOnSelectDataListener(OnSelectDataListener onSelectDataListener) {
        mOnSelectDataListener = onSelectDataListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new ExpandHolder(ExpandItemBinding.inflate(getLayoutInflater()));
    }

    @Override
    protected void onStartRefreshData(List<ExpandTree> data) {
        if (null != data) {
            int index = 0;
            while(index < data.size()) {
                int jump = checkExpandStatus(data, data.get(index), index);
                index++;
                index += jump;
            }
        }
    }

    /**
     * Inserts each child right after the previous inserted row and recurses for it, returning how
     * many rows went in. Example: a parent at 0 with children A (expanded, with child A1) and B
     * gives A at 1, A1 at 2 and B at 3, and returns 3.
     */
    private int checkExpandStatus(List<ExpandTree> data, ExpandTree parent, int index) {
        int jump = 0;
        if (parent.isExpand()) {
            List<ExpandTree> childs = parent.getChilds();
            if (null != childs) {
                for (ExpandTree child : childs) {
                    data.add(index + jump + 1, child);
                    jump++;
                    // After jump++, index + jump is the child's own position, so the child's
                    // descendants land right after it and before its next sibling.
                    jump += checkExpandStatus(data, child, index + jump);
                }
            }
        }

        return jump;
    }

    private void expand(int position, ExpandTree item) {
        if (item.isFeed()) {
            item.setExpand(true);
            notifyItemChanged(position);
            List<ExpandTree> childs = item.getChilds();
            if (null != childs && !childs.isEmpty()) {
                addData(position + 1, childs);
            }
        } else {
            // Unfed item: the callback is asked to supply children, and the list is not changed
            // here.
            if (mOnFeedDataCallback != null) {
                mOnFeedDataCallback.onFeedData(position, item);
            }
        }
    }

    private void shrink(int position, ExpandTree item){
        int count = resetExpandStatus(item);
        notifyItemChanged(position);
        // The removed rows run from position + 1 to position + count, so that last index must be
        // inside the list; for example, position 2 with count 3 needs a size of at least 6.
        // Removing at position + 1 each time works because every removal shifts the next row up.
        if (count > 0 && position + count < mListData.size()) {
            LogUtil.logi("shrink position=" + position + ",count=" + count + ",size=" + mListData.size());
            for (int i = 0; i < count; i++) {
                mListData.remove(position + 1);
            }
            notifyItemRangeRemoved(position + 1, count);
        } else {
            LogUtil.loge("shrink failed position=" + position + ",count=" + count + ",size=" + mListData.size());
        }
    }

    /**
     * Counts the rows now shown beneath item: an expanded node contributes its children plus their
     * own counts, and a collapsed one contributes nothing. It also clears every expand flag in
     * that visible subtree, so a later expand shows direct children only.
     */
    private int resetExpandStatus(ExpandTree item) {
        int count = 0;
        if (item.isExpand()) {
            List<ExpandTree> childs = item.getChilds();
            if(childs != null) {
                count += childs.size();
                //重置子view的状态
                for (ExpandTree child : childs) {
                    count += resetExpandStatus(child);
                }
            }

            item.setExpand(false);
        }

        return count;
    }

    /**
     * Returning true consumes the click; false lets a row that also has FLAG_EXPAND toggle.
     */
    public interface OnSelectDataListener {
        boolean onSelectData(int position, ExpandTree selectData);
    }

    public interface OnFeedDataCallback {
        boolean onFeedData(int position, ExpandTree expandData);
    }

    private class ExpandHolder extends BaseViewBindHolder<ExpandTree, ExpandItemBinding> {

        public ExpandHolder(ExpandItemBinding pItemBinding) {
            super(pItemBinding);
        }

        @Override
        public void initView() {
            if (padding < 0) {
                padding = ResourceUtil.getDimen(mRootView, R.dimen.edge_root_view);
            }

            if (paddingOffset < 0) {
                paddingOffset = ResourceUtil.getDimen(mRootView, R.dimen.edge_distance_middle);
            }
        }

        @Override
        protected void update(ExpandTree data) {
            // Start padding indents by level: with padding 16 and offset 8, a level-2 node gets 16
            // + 8 * 2 = 32.
            mViewBinding.getRoot().setPaddingRelative(padding + paddingOffset * data.getLevel(), padding, padding, padding);

            mViewBinding.tvTitle.setText(data.getTitle());
            if (TextUtils.isEmpty(data.getMessage())) {
                mViewBinding.tvMessage.setVisibility(View.GONE);
            } else {
                mViewBinding.tvMessage.setVisibility(View.VISIBLE);
                mViewBinding.tvMessage.setText(data.getMessage());
            }

            if(BitUtil.hasBit(FLAG_EXPAND, data.getFlag())) {
                mViewBinding.ivStatus.setVisibility(View.VISIBLE);
                if (data.isExpand()) {
                    mViewBinding.ivStatus.setImageResource(R.drawable.expand_arrow_down);
                } else {
                    mViewBinding.ivStatus.setImageResource(R.drawable.expand_arrow_right);
                }
            } else {
                // INVISIBLE keeps the arrow's space, so titles line up across rows with and
                // without an arrow.
                mViewBinding.ivStatus.setVisibility(View.INVISIBLE);
            }

            mViewBinding.ivExpand.setVisibility(View.GONE);
        }

        @Override
        public void onItemClick(ExpandTree data) {
            LogUtil.logd("onItemClick " + getPosition() + "," + data.getTitle());
            // Selection takes priority; an expandable row toggles only when selection is not
            // offered or the listener declines it.
            if(BitUtil.hasBit(FLAG_SELECT, data.getFlag()) && mOnSelectDataListener != null && mOnSelectDataListener.onSelectData(getPosition(), data)) {
                LogUtil.logi("user select data " + data.getTitle());
            } else if(BitUtil.hasBit(FLAG_EXPAND, data.getFlag())) {
                if(data.isExpand()){
                    shrink(getPosition(), data);
                } else {
                    expand(getPosition(), data);
                }
            }
        }
    }
}
