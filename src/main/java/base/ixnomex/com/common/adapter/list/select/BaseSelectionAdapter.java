/*
 * Adds item selection on top of BaseListAdapter: selected items live in mSelectListData, and every
 * view holder gets mHolderActionListener, so a tap on a holder runs trySelectData, which asks the
 * Selectable veto, updates the list, enforces single selection and notifies the
 * onSelectChangedListener. Mode flags set through setEnableSelectMode, setMulitSelect and
 * showSelectBox are pushed to holders when they are prepared or change state, and
 * onViewHolderUpdate draws each row's checked and enabled state from the list. Items that
 * InnativeListener flags as data is added are kept in mInnateListData and drawn from
 * InnateSelectState instead.
 */
package base.ixnomex.com.common.adapter.list.select;

import android.view.View;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.CrashHandler;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持选择的通用类，enableMode 用来在PAGE界面修改长按选择的状态，isShowSelectBox 用来控制单选的样式
 */
public abstract class BaseSelectionAdapter<T> extends BaseListAdapter<T> {

    protected Selectable mSelectabeListener;
    protected InnativeListener mInnativeListener;
    protected InnateSelectState mInnateSelectStateListener;
    protected onSelectChangedListener mSelectChangedListener;
    protected boolean enableSelectMode = false;
    protected boolean isMulitSelect = false;
    protected boolean isShowSelectBox = false;
    protected boolean callbackIfNotMulti = false;//在单选的情况下当有改变时是否需要回调

    //在holder点击时的监听
    private onSelectChangedListener<T> mHolderActionListener = new onSelectChangedListener<T>() {
        @Override
        public boolean onSelectChanged(boolean isSelect, T data, int position) {
            return trySelectData(isSelect, data, position);
        }
    };

    protected List<T> mSelectListData = new ArrayList<>();
    protected List<T> mInnateListData = new ArrayList<>();

    protected BaseSelectionAdapter(ILifeOwner lifeOwner, OnLoadDataListener listener, int... typeRes) {
        super(lifeOwner, listener, typeRes);
    }

    /**
     * Order matters: setEnableSelectMode turns the box on, then setMulitSelect sets it to the
     * multi flag, so enableSelectMode(false) ends with the box hidden; call showSelectBox
     * afterwards to show it in single mode.
     */
    public void enableSelectMode(boolean isMulitSelect) {
        setEnableSelectMode(true);
        setMulitSelect(isMulitSelect);
        notifyDataSetChanged();
    }

    public void disableSelectMode() {
        setEnableSelectMode(false);
        notifyDataSetChanged();
    }

    public BaseSelectionAdapter setEnableSelectMode(boolean enableSelectMode) {
        this.enableSelectMode = enableSelectMode;
        this.isShowSelectBox = enableSelectMode;//在选择模式下显示选择框
        notifyHolderStateChange();
        return this;
    }

    public boolean isEnableSelectMode() {
        return enableSelectMode;
    }

    public BaseSelectionAdapter setMulitSelect(boolean multi) {
        this.isMulitSelect = multi;
        this.isShowSelectBox = multi;//单选模式下不显示选择框
        notifyHolderStateChange();
        return this;
    }

    public BaseSelectionAdapter showSelectBox(boolean isShow) {
        this.isShowSelectBox = isShow;
        notifyHolderStateChange();
        return this;
    }

    public void setCallbackIfNotMulti(boolean callbackIfNotMulti) {
        this.callbackIfNotMulti = callbackIfNotMulti;
    }

    public void setSelectableListener(Selectable listener) {
        this.mSelectabeListener = listener;
    }

    public void setInnativeListener(InnativeListener listener) {
        this.mInnativeListener = listener;
        if (listener != null) {
            // Installs a fixed state that draws flagged items as checked and disabled; it replaces
            // any earlier InnateSelectState, so call setSelectStateListener afterwards to
            // customise it. Passing null leaves the current state listener in place.
            mInnateSelectStateListener = new InnateSelectState<T>() {
                @Override
                public boolean isSelect(T data) {
                    return true;
                }

                @Override
                public boolean isSelectEnable(T data) {
                    return false;
                }
            };
        }
    }

    public void setSelectStateListener(InnateSelectState listener) {
        this.mInnateSelectStateListener = listener;
    }

    public void setSelectChangedListener(onSelectChangedListener listener) {
        this.mSelectChangedListener = listener;
    }

    public boolean isSelect(T data) {
        return mSelectListData.contains(data);
    }

    public List<T> getSelectList() {
        // Returns the live list, not a copy, so changes made through it alter the adapter's
        // selection directly.
        return mSelectListData;
    }

    /**
     * 配置当前页面已选的数据
     * 值得注意的时，此时无回调
     */
    public void setSelectData(List<T> selectList) {
        mSelectListData.clear();
        if (selectList != null) {
            mSelectListData.addAll(selectList);
        }
        notifyDataSetChanged();
    }

    /**
     * Goes through trySelectData, so Selectable vetoes apply and the listener is called for each
     * selected item; in single mode each call replaces the previous one, leaving only the last
     * selectable item selected.
     */
    public void selectAll() {
        mSelectListData.clear();
        for (int i = 0; i < mListData.size(); i++) {
            trySelectData(true, mListData.get(i), i);
        }
        notifyDataSetChanged();
    }

    public void selectNone() {
        mSelectListData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void onStartRefreshData(List<T> loadDatas) {
        //刷新数据是重组不可选择的数据
        mInnateListData.clear();
    }

    @Override
    protected void onAddData(T data) {
        // Evaluated once per added item at load time, not on every bind, so a flag only changes
        // after the data is reloaded.
        if (mInnativeListener != null && mInnativeListener.innative(data)) {
            mInnateListData.add(data);
        }
    }

    /**
     * @param isSelect 当此选择成功的话状态会改动，否则维持状态不变
     */
    protected boolean trySelectData(boolean isSelect, T data, int position) {
        boolean noticeSelectChanged = false;
        if (isSelect) {
            //添加选中事件
            boolean canSelect = true;
            if (mSelectabeListener != null) {
                canSelect = mSelectabeListener.canSelect(data);
            }
            if (canSelect) {
                // In single mode the previous item is removed first; notifyDataSetChanged redraws
                // its row unchecked, and when callbackIfNotMulti is set the listener hears of the
                // removal with position -1 because the old row's position is not kept.
                if (!isMulitSelect && !mSelectListData.isEmpty()) {
                    //如果不是多选模式，则清空已选的
                    T lastData = mSelectListData.get(0);
                    mSelectListData.clear();
                    notifyDataSetChanged();
                    if (callbackIfNotMulti && mSelectChangedListener != null) {
                        mSelectChangedListener.onSelectChanged(false, lastData, -1);
                    }
                }
                mSelectListData.add(data);
                noticeSelectChanged = true;
            } else {
                noticeSelectChanged = false;
            }
        } else {
            //移除选中的互动
            boolean canCancel = true;
            if (mSelectabeListener != null) {
                canCancel = mSelectabeListener.canCancel(data);
            }
            if (canCancel) {
                // remove deletes the first element equal to data, so cancelling an item that was
                // never selected still counts as a change and is reported to the listener.
                mSelectListData.remove(data);
                noticeSelectChanged = true;
            } else {
                noticeSelectChanged = false;
            }
        }
        if (noticeSelectChanged && mSelectChangedListener != null) {
            mSelectChangedListener.onSelectChanged(isSelect, data, position);
        }
        // The returned flag tells the holder whether to flip its checkbox; false leaves the box as
        // it was.
        return noticeSelectChanged;
    }

    @Override
    protected void onViewHolderPrepare(BaseViewHolder holder) {
        // Every holder is cast to BaseSelectionViewHolder right after this check, so subclasses
        // must create holders of that type in onCreateViewHolder.
        if (!(holder instanceof BaseSelectionViewHolder)) {
            CrashHandler.makeCrash(getClass().getSimpleName() + " is BaseSelectionAdapter, onCreateViewHolder must return BaseSelectionViewHolder");
        }
        BaseSelectionViewHolder selectionViewHolder = ((BaseSelectionViewHolder) holder);
        selectionViewHolder.setEnableSelectMode(enableSelectMode);
        selectionViewHolder.setSelectBoxVisible(isShowSelectBox, isMulitSelect);
        // Routes the holder's taps into trySelectData for this adapter.
        selectionViewHolder.setSelectChangerListener(mHolderActionListener);
    }

    @Override
    protected void onViewHolderStateChange(BaseViewHolder holder) {
        LogUtil.logd("onViewHolderStateChange " + holder.getPosition());
        BaseSelectionViewHolder selectionViewHolder = ((BaseSelectionViewHolder) holder);
        // Refreshes only the mode and box style; the checked state is left to onViewHolderUpdate.
        selectionViewHolder.setEnableSelectMode(enableSelectMode);
        selectionViewHolder.setSelectBoxVisible(isShowSelectBox, isMulitSelect);
    }

    @Override
    protected void onViewHolderUpdate(BaseViewHolder holder, int position, T data) {
        BaseSelectionViewHolder selectionViewHolder = ((BaseSelectionViewHolder) holder);
        // Innate styling needs both a state listener and a match in the list rebuilt at load time;
        // otherwise the row shows plain membership and is enabled only in select mode.
        if (mInnateSelectStateListener != null && mInnateListData.contains(data)) {
            //使用特殊的设置，一般来说是不可选的且选中的
            selectionViewHolder.setSelect(mInnateSelectStateListener.isSelect(data));
            selectionViewHolder.setSelectEnable(mInnateSelectStateListener.isSelectEnable(data));
        } else {
            //正常显示选择的状态
            selectionViewHolder.setSelect(isSelectedData(data));
            selectionViewHolder.setSelectEnable(enableSelectMode);
        }
    }

    protected boolean isSelectedData(T data) {
        // contains uses equals, so T's equals decides whether a reloaded item counts as already
        // selected.
        return mSelectListData.contains(data);
    }

    public List<View> preferFixItemViews() {
        return null;
    }

    public interface InnativeListener<T> {
        boolean innative(T data);
    }

    public interface InnateSelectState<T> {

        boolean isSelect(T data);

        boolean isSelectEnable(T data);
    }

    public interface Selectable<T> {

        boolean canSelect(T data);

        boolean canCancel(T data);
    }

    public interface onSelectChangedListener<T> {
        /**
         * @param isSelect true 选中了，false 取消选中了
         * @param data     当前
         * @return true 当ITEM的选中状态需要改变时，否则不改变
         */
        boolean onSelectChanged(boolean isSelect, T data, int position);
    }
}
