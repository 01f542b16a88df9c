/*
 * Shows one model object as a form of editable items, taking the model either from a download
 * presenter or from preferShownModel applied to the model passed in the launching intent. The
 * start methods pack add mode, the modify flag and the model into the intent. preferIntentParams
 * reads them back, and onPrepareParams restores a model saved across recreation.
 * preferCreateItemViewsRightNow then decides whether the views are built at once or later in
 * onSuccess. Each item slot keeps a data object in mContentData and a user-modified flag in
 * mModifyState, both keyed by getMaskIndex. tryFinishEdit copies the slots back into mShownModel
 * through collectItem or an EditItemCallback, then calls onEditFinish.
 */
package base.ixnomex.com.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.cusviews.SelectFileView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.utils.JavaUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseItemAty<T extends BaseModel> extends BaseEditAty implements OnGetDataListener<T> {
    /**
     * Opens subClas without waiting for a result, delegating with forResult false and request code
     * 0.
     */
    public static <T extends BaseModel, E extends BaseItemAty> void start(Context context, boolean isAddMode, T model, boolean isModifable, Intent intent, Class<E> subClas) {
        start(context, isAddMode, model, isModifable, intent, subClas, false, 0);
    }

    public static <T extends BaseModel, E extends BaseItemAty> void start(Context context, boolean isAddMode, T model, boolean isModifable, Intent intent, Class<E> subClas, boolean forResult, int reqCode) {

        Intent newIntent = new Intent(context, subClas);

        newIntent.putExtra(KEY_ADD_MODE, isAddMode);
        newIntent.putExtra(KEY_ENABLE_MODIFY, isModifable);
        newIntent.putExtra(KEY_TRANSPORT_MODEL, model);

        // The caller's extras are copied after the three keys, so a caller intent carrying the
        // same keys replaces those values.
        if (intent != null) {
            newIntent.putExtras(intent);
        }

        // A result is requested only when the context is an Activity; any other context falls back
        // to startActivity and reqCode is ignored.
        if (forResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(newIntent, reqCode);
        } else {
            context.startActivity(newIntent);
        }
    }


    /**
     * Pairs the text shown in an item slot with the data object stored behind it.
     */
    public class ItemBean {
        public final String shownContent;
        public final Object data;

        public ItemBean(String shownContent, Object data) {
            this.shownContent = shownContent;
            this.data = data;
        }

        /**
         * Empty text gives 0 and digits-only text is parsed; any other text gives -1, e.g. "-3" or
         * "1.5", because isDigitsOnly rejects a sign and a decimal point.
         */
        public int getIntContent() {
            if (TextUtils.isEmpty(shownContent)) {
                return 0;
            } else if (TextUtils.isDigitsOnly(shownContent)) {
                return Integer.parseInt(shownContent);
            } else {
                return -1;
            }
        }

        /**
         * Empty text gives 0; other text goes to Float.parseFloat, which throws
         * NumberFormatException when the text is not a number.
         */
        public float getFloatContent() {
            if (TextUtils.isEmpty(shownContent)) {
                return 0f;
            } else {
                return Float.parseFloat(shownContent);
            }
        }

        @Override
        public String toString() {
            return "shownContent=" + shownContent + ",object=" + data;
        }
    }


    public final static String INTENT_KEY_EDIT_ID = "INTENT_KEY_EDIT_ID";
    protected final static String KEY_ADD_MODE = "KEY_ADD_MODE";
    protected final static String KEY_ENABLE_MODIFY = "KEY_ENABLE_MODIFY";
    protected final static String KEY_TRANSPORT_MODEL = "KEY_TRANSPORT_MODEL";
    /**
     * The photo type is 1 and the file type is 1 shifted left once, i.e. 2; preferFiles returns
     * one of them to choose the footer view.
     */
    protected static final int FILE_TYPE_PHOTO = 1;
    protected static final int FILE_TYPE_FILE = FILE_TYPE_PHOTO << 1;

    /**
     * Maps an item id to the ids that clearRelatedItemsContent clears along with it; subclasses
     * fill it in onSetupRelatedItems.
     */
    protected SparseArray<int[]> mReleatedItems = new SparseArray<>();
    protected SparseArray<Object> mContentData = new SparseArray<>();
    /**
     * A slot's flag is true when its last content change came from the user; collectAllItemInfo
     * skips slots without it unless the config is marked collected.
     */
    protected SparseBooleanArray mModifyState = new SparseBooleanArray();

    protected boolean isAddMode;
    /**
     * mInputTModel is the model from the intent; mShownModel is the one displayed and written into
     * when items are collected.
     */
    protected T mInputTModel;
    protected T mShownModel;

    protected BasePresenter mDownLoadPresenter;

    protected EditItemCallback<T> mEditItemCallback;

    protected SelectPhotoView mSelectPhotoView;
    protected SelectFileView mSelectFileView;

    public BaseItemAty() {
    }

    @Override
    public Type getDataType() {
        return JavaUtil.getGenericClass(getClass(), BaseItemAty.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Collects with checkAll true, which the default onCollectFailed treats as ignoring
        // errors, so values that fail to collect do not stop the rest from being saved.
        collectAllItemInfo(mShownModel, true);
        outState.putSerializable("tempModel", mShownModel);
        outState.putSerializable("saveBtn", mRightBtn1.getVisibility());
    }

    @Override
    protected void preferIntentParams() {
        // Missing extras default to false, i.e. edit mode with modification disabled.
        isAddMode = getIntent().getBooleanExtra(KEY_ADD_MODE, false);
        isModifiable = getIntent().getBooleanExtra(KEY_ENABLE_MODIFY, false);
        mInputTModel = (T) getIntent().getSerializableExtra(KEY_TRANSPORT_MODEL);
    }

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        // A restored model makes preferCreateItemViewsRightNow skip both the download and
        // preferShownModel.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("tempModel")) {
                mShownModel = (T) savedInstanceState.getSerializable("tempModel");
            }

            if (savedInstanceState.containsKey("saveBtn")) {
                mRightBtn1.setVisibility(savedInstanceState.getInt("saveBtn"));
            }
        }
    }

    /**
     * Returns false after starting a download, leaving view creation to onSuccess, and true when a
     * model is ready now. For example, in edit mode with a presenter and no saved model the task
     * starts and false is returned; in add mode the model comes from preferShownModel.
     */
    @Override
    protected boolean preferCreateItemViewsRightNow() {
        if (preferDownloadData()) {
            mDownLoadPresenter = preferDownloadPresenter();
            if (mDownLoadPresenter != null) {
                // The listener is set even when a restored model means no task starts, so a later
                // onRefresh still reports through onSuccess.
                mDownLoadPresenter.setGetDataListener(this);
                if (mShownModel == null) {
                    mDownLoadPresenter.startTask();
                    return false;
                }
            }
        }

        if (mShownModel == null) {
            mShownModel = preferShownModel(mInputTModel);
        }
        return true;
    }

    /**
     * By default only existing records, not add mode, are downloaded.
     */
    protected boolean preferDownloadData() {
        return !isAddMode;
    }

    protected abstract BasePresenter preferDownloadPresenter();

    protected void onSetupRelatedItems(SparseArray<int[]> releatedItems) {

    }

    protected void onSetupModel(T t) {

    }

    protected abstract T preferShownModel(T inputModel);

    public void setEditItemCallback(EditItemCallback<T> editItemCallback) {
        this.mEditItemCallback = editItemCallback;
    }

    /**
     * 创建附加文件项目（照片/文件）
     *
     * @param bodyContentLayout 内容View
     */
    @Override
    protected void createFooterView(LinearLayout bodyContentLayout) {
        // With the default preferFiles of 0 nothing is added. The view is created once; on later
        // calls bringChildToFront moves it to the last child, or it is re-added if absent, so it
        // stays below the items.
        switch (preferFiles()) {
            case FILE_TYPE_PHOTO:
                if (mSelectPhotoView == null) {
                    mSelectPhotoView = new SelectPhotoView(this);
                    // Photos can be edited in add mode or when modification is allowed.
                    mSelectPhotoView.setEnabled(isAddMode || isModifiable);
                    mSelectPhotoView.setPhotoChangeListener(new SelectPhotoView.OnPhotoShowChangeListener() {
                        @Override
                        public void onPhotoChange(int pos, String path) {
                            // isModifedByUser is false while onSuccess fills the form, so photos
                            // loaded from the model do not show the save button.
                            if (isModifedByUser && mSelectPhotoView.isEnabled()) {
                                showSaveBtn();
                            }
                        }

                        @Override
                        public void onPhotoChangeFinishLoad(LazyImageView lazyImageView, boolean isSuccess) {

                        }
                    });

                    bodyContentLayout.addView(mSelectPhotoView);
                } else {
                    if (bodyContentLayout.indexOfChild(mSelectPhotoView) >= 0) {
                        bodyContentLayout.bringChildToFront(mSelectPhotoView);
                    } else {
                        bodyContentLayout.addView(mSelectPhotoView);
                    }
                }
                break;
            case FILE_TYPE_FILE:
                if (mSelectFileView == null) {
                    mSelectFileView = new SelectFileView(this);
                    mSelectFileView.setEnabled(isAddMode || isModifiable);
                    bodyContentLayout.addView(mSelectFileView);
                    mSelectFileView.setOnFileChangedListener(new SelectFileView.OnFileChangedListener() {
                        @Override
                        public void onFileChanged(boolean isHaveFile, String msgId) {
                            if (isModifedByUser && mSelectFileView.isEnabled()) {
                                showSaveBtn();
                            }
                        }
                    });
                } else {
                    if (bodyContentLayout.indexOfChild(mSelectFileView) >= 0) {
                        bodyContentLayout.bringChildToFront(mSelectFileView);
                    } else {
                        bodyContentLayout.addView(mSelectFileView);
                    }
                }
                break;
        }
    }

    protected int preferFiles() {
        return 0;
    }

    /**
     * Returns null when no attachment type is chosen or its view has not been created yet.
     */
    protected List<String> getFiles() {
        switch (preferFiles()) {
            case FILE_TYPE_PHOTO:
                return mSelectPhotoView != null ? mSelectPhotoView.getPhotos() : null;
            case FILE_TYPE_FILE:
                return mSelectFileView != null ? mSelectFileView.getFiles() : null;
        }
        return null;
    }

    protected void setFiles(List<String> localFiles) {
        switch (preferFiles()) {
            case FILE_TYPE_PHOTO:
                if (mSelectPhotoView != null) {
                    mSelectPhotoView.setLocalPhoto(localFiles);
                }
                break;
            case FILE_TYPE_FILE:
                if (mSelectFileView != null) {
                    mSelectFileView.setFiles(localFiles);
                }
                break;
        }
    }

    /**
     * onSetupModel sees the new model before it replaces mShownModel. isModifedByUser stays false
     * during the rebuild, and resetAllItemModifyState clears the flags set while filling, so only
     * later edits count as user changes.
     */
    @Override
    public void onSuccess(String msg, T t) {
        onSetupModel(t);
        mShownModel = t;
        isModifedByUser = false;
        createAllViews(true);
        onSetupRelatedItems(mReleatedItems);
        updateContents();
        resetAllItemModifyState();
        isModifedByUser = true;
    }

    @Override
    protected void updateContents() {
        if (mShownModel != null) {
            showModel(mShownModel);
        } else {
            // Happens when neither the download nor preferShownModel has produced a model.
            LogUtil.loge("Cann't show information. shown model is null, please review code.");
        }
    }

    @Override
    public boolean onFailed(String msg, int resultType, T extra) {
        return false;
    }


    @Override
    protected void onRefresh() {
        if (mDownLoadPresenter != null) {
            mDownLoadPresenter.startTask();
        }
    }

    /**
     * The slot key is itemId * 20 + position; item 3 at position 2 gives 62. Keys stay distinct
     * only for positions 0 to 19, since item 3 at position 20 equals item 4 at position 0.
     */
    public int getMaskIndex(int itemId, int position) {
        return itemId * 20 + position;
    }

    public boolean hasItem(int itemId) {
        ItemConfig config = getConfig(itemId);
        return config != null;
    }

    protected boolean isItemModified(int itemId, int position) {
        // SparseBooleanArray returns false for absent keys, so slots never touched count as
        // unmodified.
        return mModifyState.get(getMaskIndex(itemId, position));
    }

    protected void setContent(int itemId, String content, Object bean) {
        setContent(itemId, 0, content, bean);
    }

    /**
     * Ignored when no config exists for itemId.
     */
    protected void setContent(int itemId, int position, String content, Object bean) {
        ItemConfig config = getConfig(itemId);
        if (config != null) {
            setData(config, position, new ItemBean(content, bean));
        }
    }

    protected void setData(ItemConfig config, ItemBean bean) {
        setData(config, 0, bean);
    }

    protected void setData(ItemConfig config, int position, ItemBean bean) {
        // The data object goes into mContentData under the slot key and the text goes to the base
        // class item.
        mContentData.put(getMaskIndex(config.getItemId(), position), bean.data);
        super.setContent(config.getItemId(), position, bean.shownContent);
    }

    protected ItemBean getData(int itemId) {
        return getData(itemId, 0);
    }

    protected ItemBean getData(int itemId, int position) {
        // Built fresh on each call from the current text and the stored object; the object is null
        // for a slot never given data.
        return new ItemBean(getContent(itemId, position), mContentData.get(getMaskIndex(itemId, position)));
    }

    @Override
    protected void onItemContentClick(ItemConfig config, TextView child) {
        super.onItemContentClick(config, child);
        if (mEditItemCallback != null) {
            mEditItemCallback.onItemContentClick(config, child);
        }
    }

    @Override
    protected boolean onItemIconFunctionClick(ItemConfig config, int position, TextView child) {
        // The callback gets the first chance; the base handler runs only when there is no callback
        // or it returns false.
        return (mEditItemCallback != null && mEditItemCallback.onItemIconFunctionClick(config, position, child)) || super.onItemIconFunctionClick(config, position, child);
    }

    /**
     * Shifts the data and modified flag of every slot after the removed one down by one, then
     * clears the last slot. With a count of 4 and position 1, slot 2 moves to 1 and slot 3 to 2,
     * then slot 3 is cleared. A null object removes the key below it so no stale data remains.
     */
    @Override
    protected void onItemReduce(ItemConfig config, BaseItemView child) {
        int position = child.getPosition();
        int next;
        int result;
        for (int i = position + 1, count = config.getItemCount(); i < count; i++) {
            next = i - 1;

            Object object = mContentData.get(getMaskIndex(config.getItemId(), i));
            if (object == null) {
                mContentData.remove(getMaskIndex(config.getItemId(), next));
            } else {
                mContentData.put(getMaskIndex(config.getItemId(), next), object);
            }

            result = mModifyState.get(getMaskIndex(config.getItemId(), i)) ? 1 : 0;
            mModifyState.put(getMaskIndex(config.getItemId(), next), result > 0);
        }

        int index = getMaskIndex(config.getItemId(), config.getItemCount() - 1);
        mContentData.remove(index);
        mModifyState.put(index, false);
    }

    @Override
    public boolean tryFinishEdit(boolean checkAll, boolean updateModel) {
        // Header, items and footer are collected in that order with checkAll false; the && chain
        // stops at the first step returning false, and then onEditFinish is not called.
        if (super.tryFinishEdit(checkAll, false)
                && collectHeaderInfo(mShownModel, false)
                && collectAllItemInfo(mShownModel, false)
                && collectFooterInfo(mShownModel, false)) {
            onEditFinish(mShownModel);
            return true;
        }
        return false;
    }

    protected boolean collectHeaderInfo(T t, boolean checkAll) {
        return true;
    }

    /**
     * Walks every config in mEditItemViews and collects only slots that the user modified or whose
     * config is marked collected. On a failure, onCollectFailed returning true ends the whole walk
     * with false, while false just skips that slot. onCollectFinish runs in either case.
     */
    protected boolean collectAllItemInfo(T t, boolean checkAll) {
        LogUtil.logd("start collectAllItemInfo ingnoreErr=" + checkAll);

        boolean result = true;
        Iterator<ItemConfig> iterator = mEditItemViews.keySet().iterator();
        ItemConfig config;
        String title;
        int count;
        ItemBean bean;
        // The break below exits only the inner loop, so testing result here stops the outer loop
        // after a failure.
        while ((result) && iterator.hasNext()) {
            config = iterator.next();
            title = config.getTitle();

            LogUtil.logd("collectItem " + title + " isModify -> " + config.isModified());

            for (int i = 0, itemCount = config.getItemCount(); i < itemCount; i++) {
                if (!mModifyState.get(getMaskIndex(config.getItemId(), i)) && !config.isCollected()) {
                    continue;
                }

                bean = getData(config.getItemId(), i);
                // The slot index is set on the config before collecting, since collectItem
                // receives only the config and the bean.
                setConfigPosition(config, i);

                if (!collectItemMix(t, config, bean)) {
                    LogUtil.loge("collectItem " + title + i + " failed! ");

                    if (onCollectFailed(t, config, bean, checkAll)) {
                        result = false;
                        break;
                    } else {
                        continue;
                    }
                }
            }
        }

        onCollectFinish(t, result, checkAll);

        LogUtil.logd("collectAllItemInfo finish(" + result + "),model=" + t);
        return result;
    }

    private boolean collectItemMix(T t, ItemConfig config, ItemBean extra) {
        // The callback gets the first chance; collectItem runs only when there is no callback or
        // it returns false.
        return (mEditItemCallback != null && mEditItemCallback.collectItem(t, config, extra.shownContent, extra.data)) || collectItem(t, config, extra);
    }

    /**
     * Splits the beans into parallel lists of texts and objects for the callback, and falls back
     * to collectExtraItem when there is no callback or it returns false.
     */
    private boolean collectExtraItemMix(T t, ItemConfig config, List<ItemBean> dataList) {
        LogUtil.logd("collectExtraItem " + config.getTitle() + " dataList -> " + dataList);
        boolean result = false;
        if (mEditItemCallback != null) {
            List<String> shownContents = new ArrayList<>();
            List<Object> dataLists = new ArrayList<>();
            for (ItemBean itemBean : dataList) {
                shownContents.add(itemBean.shownContent);
                dataLists.add(itemBean.data);
            }
            result = mEditItemCallback.collectExtraItem(t, config, shownContents, dataLists);
        }

        return result ? true : collectExtraItem(t, config, dataList);
    }

    protected boolean onCollectFailed(T t, ItemConfig config, ItemBean data, boolean ignoreErr) {
        // By default a failure aborts collection unless errors are being ignored.
        return !ignoreErr;
    }

    protected boolean collectFooterInfo(T t, boolean ignoreErr) {
        return true;
    }

    protected abstract boolean collectItem(T t, ItemConfig config, ItemBean data);

    protected boolean collectExtraItem(T t, ItemConfig config, List<ItemBean> dataList) {
        LogUtil.logd("collectExtraItem " + config.getTitle() + " dataList -> " + dataList);
        return true;
    }

    protected void onCollectFinish(T t, boolean isSuccess, boolean ignoreErr) {

    }

    protected void onEditFinish(T t) {
        hideSaveBtn();
    }

    @Override
    protected void onItemContentChanged(ItemConfig config, int position, boolean changedByUser, String newContent) {
        super.onItemContentChanged(config, position, changedByUser, newContent);

        // The flag is overwritten on every change, so a programmatic change after a user edit
        // clears it again.
        mModifyState.put(getMaskIndex(config.getItemId(), position), changedByUser);
    }

    protected abstract void showModel(T t);

    /**
     * Clears each related item except itemId itself, then calls onClearRelatedItemContent with the
     * shown model.
     */
    protected void clearRelatedItemsContent(int itemId) {
        int[] relateItems = mReleatedItems.get(itemId);
        if (relateItems != null && relateItems.length > 0) {
            for (int item : relateItems) {
                if (item != itemId) {
                    clearAllContent(item);
                    onClearRelatedItemContent(item, mShownModel);
                }
            }
        }
    }

    protected void onClearRelatedItemContent(int relateId, T t) {

    }
}
