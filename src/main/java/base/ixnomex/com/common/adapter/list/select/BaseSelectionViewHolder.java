/*
 * Wraps an item view in a horizontal row with a checkbox image in front and sends every click in
 * the row through onClick. In select mode a click asks the adapter's listener for the new state
 * and flips the image only if the listener agrees; outside select mode it calls
 * onSelectionItemClick. The image's selected and enabled flags hold the row's checked state and
 * whether it can be toggled.
 */
package base.ixnomex.com.common.adapter.list.select;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

public abstract class BaseSelectionViewHolder<T> extends BaseViewHolder<T> implements View.OnClickListener {

    protected ImageView mSelectImageView;
    protected View mSelectionRootView;
    protected boolean enableSelectMode = false;
    protected BaseSelectionAdapter.onSelectChangedListener<T> mSelectChangeListener;
    protected OptionSupplyChangedListener mOptionSupplyChangedListener;

    public BaseSelectionViewHolder(View itemView) {
        // The wrapper row, not itemView, is passed to super and read back from mRootView below as
        // a LinearLayout.
        super(new LinearLayout(itemView.getContext()));
        LinearLayout mRoot = (LinearLayout) mRootView;
        mRoot.setOrientation(LinearLayout.HORIZONTAL);
        mRoot.setGravity(Gravity.CENTER_VERTICAL);
        mSelectImageView = new ImageView(itemView.getContext());
        mSelectImageView.setImageResource(R.drawable.selector_checkbox_select);
        ResourceUtil.setPadding(mSelectImageView, R.dimen.edge_distance_min);
        mSelectImageView.setOnClickListener(this);
        mRoot.addView(mSelectImageView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mSelectionRootView = itemView;
        // The width comes from preferLayoutWidth, which subclasses can override to size the item
        // beside the checkbox.
        mRoot.addView(itemView, preferLayoutWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both the image and the row use this holder as their click listener, so a tap anywhere in
        // the row runs onClick.
        mRoot.setOnClickListener(this);
    }

    protected int preferLayoutWidth() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    protected void onSelectionItemClick(View view) {

    }

    public void setSelectImageResource(int res) {
        mSelectImageView.setImageResource(res);
    }

    public void setSelectBoxVisible(boolean visible) {
        mSelectImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSelectBoxVisible(boolean visible, boolean isMultiMode) {
        mSelectImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Multi mode uses the checkbox drawable, single mode the round variant.
        mSelectImageView.setImageResource(isMultiMode ? R.drawable.selector_checkbox_select : R.drawable.selector_checkbox_select_round);
    }

    public void setSelectBoxVisible(int visibility) {
        mSelectImageView.setVisibility(visibility);
    }

    public void setSelectChangerListener(BaseSelectionAdapter.onSelectChangedListener<T> listener) {
        this.mSelectChangeListener = listener;
    }

    public void setOptionSupplyChangedListener(OptionSupplyChangedListener listener) {
        this.mOptionSupplyChangedListener = listener;
    }

    public void setEnableSelectMode(boolean enableSelectMode) {
        this.enableSelectMode = enableSelectMode;
    }

    public void setSelectEnable(boolean enable) {
        mSelectImageView.setEnabled(enable);
    }

    public void setSelect(boolean isSelect) {
        mSelectImageView.setSelected(isSelect);
    }

    public boolean isSelect() {
        return mSelectImageView.isSelected();
    }

    @Override
    public final void onItemClick(T data) {
        //不允许使用ITEM上的点击
    }

    @Override
    public final void onItemClick(View view, T data) {
        onClick(view);
    }

    @Override
    protected boolean onInterceptExternalClick() {
        return enableSelectMode;
    }

    @Override
    public final void onClick(View v) {
        if (enableSelectMode) {
            // A disabled box, as set for innate items or when select mode was off at bind time,
            // ignores taps.
            if (mSelectImageView.isEnabled()) {
                boolean isSelect = !mSelectImageView.isSelected();
                //只有接口同意后，才可以改变ITEM的状态
                if (mSelectChangeListener != null && mSelectChangeListener.onSelectChanged(isSelect, mData, mPosition)) {
                    mSelectImageView.setSelected(isSelect);
                    onSelectChanged(isSelect);
                } else {
                    LogUtil.logd("item onSelectChanged return false");
                }
            } else {
                LogUtil.logd("item mSelectImageView is not enable");
            }
        } else {
            onSelectionItemClick(v);
        }
    }

    /**
     * Called after an accepted toggle, so subclasses can restyle the row.
     */
    protected void onSelectChanged(boolean isSelect) {
        LogUtil.logd("BaseSelectionViewHolder onSelectChanged " + isSelect);
    }

    public interface OptionSupplyChangedListener<T> {

        void onOptionSupplyChanged(T data, int position);
    }
}
