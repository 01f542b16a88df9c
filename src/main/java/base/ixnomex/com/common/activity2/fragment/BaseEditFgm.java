/*
 * Builds a scrollable vertical form from a list of ItemConfig entries that a subclass supplies.
 * Each config becomes an EditItemView holding one or more BaseItemView rows, and each row has a
 * title, a content field and an optional strip of function icons. Content fields and icons carry
 * their config and row view as tags, so the shared listeners send every click, long click and
 * focus change to overridable hooks after copying the row index into the config's position field.
 * The isModifedByUser flag is cleared around programmatic filling so that text watchers can tell
 * user edits apart. Pressing save checks required items, collects every row's text into
 * mItemStrings keyed by item id, and passes it to onFinishEdit.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.KeyboardUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public abstract class BaseEditFgm extends BaseTitleFgm {
    public static final int ITEM_EXTRA_FUNC_CUSTOM_BASE = 8888;

    /**
     * Negative ids select built-in actions in onItemIconFunctionClick. DISPLAY, REDUCE, INCREASE,
     * MAKECALL and COPY are handled there; the others fall through as unhandled, so an override
     * can take them.
     */
    public static final int ITEM_EXTRA_FUNC_DISPLAY = -8;
    public static final int ITEM_EXTRA_FUNC_OTHER = -9;

    public static final int ITEM_EXTRA_FUNC_INFO = -7;
    public static final int ITEM_EXTRA_FUNC_COPY = -6;

    public static final int ITEM_EXTRA_FUNC_LOCATION = -1;
    public static final int ITEM_EXTRA_FUNC_MAKECALL = -2;
    public static final int ITEM_EXTRA_FUNC_REDUCE = -5;
    public static final int ITEM_EXTRA_FUNC_INCREASE = -4;
    public static final int ITEM_EXTRA_FUNC_SCAN = -3;
    /**
     * Upper bound on rows per item: addItem only adds a row while itemCount is below this, so an
     * item holds at most 20 rows.
     */
    public static final int ITEM_MAX_EXTRA_COUNT = 20;

    public static final int ITEM_MAX_ORIGINAL_COUNT = 1000;

    /**
     * Added to a row index to give that row's content view its id, which the title and icon layout
     * rules refer to for alignment.
     */
    private static final int cntViewBaseId = 165643516;

    private ScrollView mScrollView;
    private LinearLayout mItemLayout;
    /**
     * Each BaseItemView reads this when it is built, so a change only affects rows created after
     * it is made.
     */
    protected ItemStyle mItemStyle = new ItemStyle();
    /**
     * 是否可修改
     */
    protected boolean isModifiable = true;

    /**
     * Cleared while code fills fields and set again afterwards. MonitorTextWatcher copies it into
     * ItemConfig.isModified. When isModifiable is false, setContent and clearAllContent only act
     * while this is false.
     */
    protected boolean isModifedByUser = false;

    /**
     * A LinkedHashMap, so iteration in getConfig and tryFinishEdit follows the order in which the
     * configs were added.
     */
    protected HashMap<ItemConfig, EditItemView> mEditItemViews;

    /**
     * Filled by tryFinishEdit: each item id maps to the trimmed text of that item's rows, in row
     * order.
     */
    protected SparseArray<List<String>> mItemStrings = new SparseArray<>();

    /**
     * Hides the save button while the watched view has focus and also hides the keyboard. It does
     * nothing when the subclass turns the save button off.
     */
    private View.OnFocusChangeListener mRightBtnShownListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (preferShowSaveButton()) {
                mRightBtn1.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                if (hasFocus) {
                    KeyboardUtil.hideKeyboard(v);
                }
            }
        }
    };
    /**
     * Built on first use and then reused, so its starting date is the current date at the first
     * selectDate call.
     */
    private DatePickerDialog mDatePickerDialog;
    private ConfigDateSetListener mConfigDateSetListener = new ConfigDateSetListener();
    /**
     * Icons carry their config, owning row and function id as tags. The row's current index is
     * written into the shared config so that handlers such as reduceItem act on the clicked row.
     */
    private View.OnClickListener mIconFunctionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView itemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = itemView.position;
            int id = (int) v.getTag(R.id.tag_key3);
            onItemIconFunctionClick(config, id, itemView.mTvContent);
        }
    };
    /**
     * Same tag lookup as the icon listener; only gaining focus leads to further work, in
     * onItemFocusChange.
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView itemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = itemView.position;
            onItemFocusChange(config, hasFocus, (TextView) v);
        }
    };
    private View.OnClickListener mContentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView itemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = itemView.position;
            onItemContentClick(config, (TextView) v);
        }
    };
    /**
     * Attached only when preferLongClick returns true. Its return value tells Android whether the
     * long click was consumed.
     */
    private View.OnLongClickListener mContentOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView itemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = itemView.position;
            return onItemContentLongClick(config, (TextView) v);
        }
    };

    /**
     * Returning true attaches the long-click listener to each content field created afterwards.
     */
    protected boolean preferLongClick() {
        return false;
    }

    @Override
    protected int preferActionBarPadding() {
        return ResourceUtil.getDimen(mActionBar, R.dimen.edge_distance_min);
    }

    /**
     * When false, the focus listener leaves the save button alone and showSaveBtn returns early.
     */
    protected boolean preferShowSaveButton() {
        return true;
    }

    /**
     * onPrepareParams runs before any view exists, so a subclass can read arguments or saved state
     * there before preferItemConfigs and updateContents are called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareParams(savedInstanceState);
    }

    protected void onPrepareParams(Bundle savedInstanceState) {
    }

    @Override
    protected void onActionBarInit() {
        setRightBtn(1, R.drawable.barbtn_save, true);
    }

    /**
     * Checks the form first: onFinishEdit only runs when every required item has text, and the
     * save button is hidden on success.
     */
    @Override
    protected void onRightBtnClick(int index) {
        if (tryFinishEdit(true, true)) {
            onFinishEdit(mItemStrings);
        }
    }

    /**
     * whether create all item views immediately when the content view is created
     */
    protected boolean preferCreateItemViewsRightNow() {
        return true;
    }

    /**
     * Creates all item views which are referred by the item configs, without loading data.
     *
     * @see #onCreateViewFinish(Bundle)
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner owner) {
        // The flag is off while views are built, so text set during construction does not count as
        // a user edit. When preferCreateItemViewsRightNow returns false, nothing is built here and
        // whatever mScrollView already holds is returned.
        if (preferCreateItemViewsRightNow()) {
            isModifedByUser = false;
            createAllViews(true);
            isModifedByUser = true;
        }
        return mScrollView;
    }

    @Override
    protected void onInitViewBinding(ViewBinding viewBinding, ILifeOwner owner) {

    }

    /**
     * Fills the item views with data without marking them as modified by user
     */
    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        // Runs after the views exist. setContent calls made from updateContents pass the
        // isModifiable gate and leave items unmarked, because the flag is off.
        isModifedByUser = false;
        updateContents();
        isModifedByUser = true;
    }

    /**
     * Fills the item views; called from onCreateViewFinish with the user flag off.
     */
    protected abstract void updateContents();

    /**
     * Replaces the scroll view and item layout with new instances on each call. The item layout is
     * made focusable so it can hold focus instead of a content field.
     */
    protected void createAllViews(boolean pcollectData) {
        mScrollView = new ScrollView(getContext());
        mItemLayout = new LinearLayout(getContext());
        mItemLayout.setOrientation(LinearLayout.VERTICAL);
        mItemLayout.setFocusable(true);
        mItemLayout.setFocusableInTouchMode(true);
        mScrollView.addView(mItemLayout);

        createHeaderView(mItemLayout);
        createItemViews(mItemLayout, preferItemConfigs(), pcollectData);
        createFooterView(mItemLayout);
    }

    /**
     * 用于增加item
     * @param destLayout
     * @param configList
     * @param pcollectData
     */
    protected void createItemViews(LinearLayout destLayout, List<ItemConfig> configList, boolean pcollectData) {
        // With pcollectData true, rows from an earlier build are removed from destLayout and from
        // the map before the new ones are added. With false, new rows are appended and existing
        // ones are kept.
        if (pcollectData && mEditItemViews != null && !mEditItemViews.isEmpty()) {
            Iterator<EditItemView> iterator = mEditItemViews.values().iterator();
            while (iterator.hasNext()) {
                EditItemView itemView = iterator.next();
                destLayout.removeView(itemView);
                iterator.remove();
            }
        }
        if (mEditItemViews == null) {
            mEditItemViews = new LinkedHashMap<>();
        }
        if (configList != null) {
            for (ItemConfig config : configList) {
                EditItemView itemView = new EditItemView(getContext());
                itemView.init(config);
                destLayout.addView(itemView);
                mEditItemViews.put(config, itemView);
            }
        }
        // When destLayout is the focusable item layout it takes the focus, so no content field
        // starts focused and its focus listener does not fire on the first show.
        destLayout.requestFocus();
    }

    protected void createHeaderView(LinearLayout destLayout) {
    }

    protected void createFooterView(LinearLayout destLayout) {

    }

    /**
     * Writes row 0 of the item.
     */
    protected void setContent(int itemId, String content) {
        setContent(itemId, 0, content);
    }

    /**
     * @see {@link #getContent(int, int)}
     */
    protected void setContent(int itemId, int position, String content) {
        // Does nothing when the item id is unknown. position must be below the item's current row
        // count, or the list lookup throws.
        if (isModifiable || !isModifedByUser) {
            ItemConfig config = getConfig(itemId);
            if (config != null) {
                mEditItemViews.get(config).setContent(position, content);
            }
        }
    }

    protected void setFuncIcons(int itemId, int[] funcIds, int[] funcIconIds) {
        setFuncIcons(itemId, 0, funcIds, funcIconIds);
    }

    /**
     * Stores the arrays on the config, so rows built from it later share them, then refreshes only
     * the given row's icon strip.
     */
    protected void setFuncIcons(int itemId, int position, int[] funcIds, int[] funcIconIds) {
        ItemConfig config = getConfig(itemId);
        if (config != null) {
            config.funcIds = funcIds;
            config.funcIconIds = funcIconIds;
            config.position = position;
            mEditItemViews.get(config).setIconFunctions(position, config);
        }
    }

    protected void setConfigPosition(ItemConfig itemConfig, int position) {
        itemConfig.position = position;
    }

    protected void setHint(int itemId, String hint) {
        setHint(itemId, 0, hint);
    }

    protected void setHint(int itemId, int position, String hint) {
        ItemConfig config = getConfig(itemId);
        if (config != null) {
            mEditItemViews.get(config).setHint(position, hint);
        }
    }

    protected void setItemVisible(int itemId, boolean visible) {
        ItemConfig config = getConfig(itemId);
        if (config != null) {
            mEditItemViews.get(config).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empties every row from 0 to itemCount - 1, under the same isModifiable gate as setContent.
     */
    protected void clearAllContent(int itemId) {
        if (isModifiable || !isModifedByUser) {
            ItemConfig config = getConfig(itemId);
            if (config != null) {
                EditItemView editItemView = mEditItemViews.get(config);
                for (int i = 0; i < config.itemCount; i++) {
                    editItemView.setContent(i, "");
                }
            }
        }
    }

    /**
     * @see {@link #setContent(int, int, String)}
     */
    protected String getContent(int itemId) {
        return getContent(itemId, 0);
    }

    /**
     * Returns an empty string for an unknown id, otherwise the row's trimmed text.
     */
    protected String getContent(int itemId, int position) {
        ItemConfig config = getConfig(itemId);
        return config == null ? "" : mEditItemViews.get(config).getContent(position);
    }

    /**
     * Linear search by item id in insertion order, returning the first match or null. Like the
     * other item helpers it needs createItemViews to have run, because mEditItemViews is null
     * before that.
     */
    protected ItemConfig getConfig(int itemId) {
        for (ItemConfig config : mEditItemViews.keySet()) {
            if (config.itemId == itemId) {
                return config;
            }
        }
        return null;
    }

    /**
     * Clears the user-modified mark on every config; the next text change sets it again from
     * isModifedByUser.
     */
    protected void resetAllItemModifyState() {
        for (ItemConfig config : mEditItemViews.keySet()) {
            config.isModified = false;
        }
    }

    /**
     * Supplies the items in display order; a null list builds no rows.
     */
    protected abstract List<ItemConfig> preferItemConfigs();

    /**
     * Receives mItemStrings after the checks pass: item id mapped to the text of each row.
     */
    protected abstract void onFinishEdit(SparseArray<List<String>> formDatas);

    /**
     * One listener is shared by every date item, so the config it writes to is switched to the
     * current one before the dialog shows.
     */
    protected void selectDate(ItemConfig config) {
        Calendar calendar = Calendar.getInstance();
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog(getContext(), mConfigDateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        mConfigDateSetListener.setConfig(config);
        mDatePickerDialog.show();
    }

    /**
     * Walks items in display order. A required item fails when its first row's trimmed text is
     * empty; the toast names the item and the method returns false at once, leaving the lists
     * already stored for earlier items in mItemStrings. Otherwise each item's rows are stored
     * under its id; for example, an item with id 5 and two rows holding "a" and "b" gives 5 -> [a,
     * b].
     */
    protected boolean tryFinishEdit(boolean showError, boolean hideSaveButton) {
        // check all item views, whether empty kept
        for (ItemConfig config : mEditItemViews.keySet()) {
            EditItemView itemView = mEditItemViews.get(config);
            if (config.notEmpty && TextUtils.isEmpty(itemView.getContent())) {
                if (showError) {
                    ToastUtil.show(String.format(getString(R.string.err_detail_write), config.title));
                }
                return false;
            }

            List<String> list = new ArrayList<>();
            for (int i = 0; i < config.itemCount; i++) {
                list.add(itemView.getContent(i));
            }
            mItemStrings.put(config.getItemId(), list);
        }
        if (hideSaveButton) {
            hideSaveBtn();
        }
        return true;
    }

    /**
     * If the item layout already has focus, the listener is called directly, because requesting
     * focus again would not raise a focus change. Otherwise the listener is attached and the focus
     * request makes it run.
     */
    protected void hideSaveBtn() {
        if (mItemLayout.isFocused()) {
            mRightBtnShownListener.onFocusChange(mItemLayout, true);
        } else {
            mItemLayout.setOnFocusChangeListener(mRightBtnShownListener);
            mItemLayout.requestFocus();
        }
    }

    protected void showSaveBtn() {
        // Shows the button again whenever editing starts or a row is removed, unless the subclass
        // turns it off.
        if (!preferShowSaveButton()) {
            return;
        }
        mRightBtn1.setVisibility(View.VISIBLE);
    }

    public static void setNecessary(TextView tv) {
        // A single red asterisk is appended with a span covering index 0 to 1; 0xffff0000 is
        // opaque red in ARGB.
        SpannableStringBuilder ssb = new SpannableStringBuilder("*");
        ssb.setSpan(new ForegroundColorSpan(0xffff0000), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(ssb);
    }

    /**
     * Returns whether the function was handled. Ids that the switch does not list, such as SCAN or
     * LOCATION, return false so an override can take them.
     */
    protected boolean onItemIconFunctionClick(ItemConfig itemConfig, int type, TextView tvContent) {
        LogUtil.logd("onItemIconFunctionClick " + itemConfig.title + ", id=" + type
                + ", content focus = " + tvContent.isFocused());
        boolean handle = false;
        switch (type) {
            case ITEM_EXTRA_FUNC_DISPLAY:
                // onSetClearText runs with the flag off, so text it sets does not mark the item
                // modified. When it reports a change, the row's icons are replaced by a single
                // call icon.
                isModifedByUser = false;
                boolean changed = onSetClearText(itemConfig);
                isModifedByUser = true;
                if (changed) {
                    setFuncIcons(itemConfig.getItemId(), itemConfig.getPosition(), new int[]{ITEM_EXTRA_FUNC_MAKECALL}, new int[]{R.drawable.icon_talk_call});
                }
                handle = true;
                break;
            // Removing and adding rows are refused when the fragment is read-only, and the click
            // is then reported as unhandled.
            case ITEM_EXTRA_FUNC_REDUCE:
                if (isModifiable) {
                    mEditItemViews.get(itemConfig).reduceItem(itemConfig);
                    handle = true;
                }
                break;
            case ITEM_EXTRA_FUNC_INCREASE:
                if (isModifiable) {
                    mEditItemViews.get(itemConfig).addItem(itemConfig);
                    handle = true;
                }
                break;
            case ITEM_EXTRA_FUNC_MAKECALL:
                DeviceUtil.makeCall(this, tvContent.getText().toString());
                handle = true;
                break;
            case ITEM_EXTRA_FUNC_COPY:
                // The handled flag comes straight from the copy result.
                handle = KeyboardUtil.copyString(tvContent.getText().toString());
                break;
        }
        return handle;
    }

    /**
     * Hook for the display function; returning true swaps the row's icons for a call icon.
     */
    protected boolean onSetClearText(ItemConfig itemConfig) {
        return false;
    }

    /**
     * Opens the date picker only when the configured input type equals the date variation
     * constant; for every other item it only logs.
     */
    protected void onItemContentClick(ItemConfig itemConfig, TextView tvContent) {
        LogUtil.logd("onItemContentClick " + itemConfig.title + ", position = " + itemConfig.position);
        if (itemConfig.getInputType() == InputType.TYPE_DATETIME_VARIATION_DATE) {
            selectDate(itemConfig);
        }
    }

    protected boolean onItemContentLongClick(ItemConfig itemConfig, TextView tvContent) {
        LogUtil.logd("onItemContentLongClick " + itemConfig.title + ", position = " + itemConfig.position);
        return  false;
    }

    /**
     * Gaining focus is treated like a click, so a date item opens its picker when focus reaches it
     * too, and the save button comes back because editing has started.
     */
    private void onItemFocusChange(ItemConfig itemConfig, boolean hasFocus, TextView tvContent) {
        if (hasFocus) {
            onItemContentClick(itemConfig, tvContent);
            showSaveBtn();
        }
    }

    /**
     * Called after every text change with the row index and whether the change counts as a user
     * edit; the default only logs.
     */
    protected void onItemContentChanged(ItemConfig itemConfig, int position, boolean modifyByUser, String content) {
        LogUtil.logd("onItemContentChanged " + itemConfig.title + position + ", changed = " + modifyByUser + ", content = " + content);
    }

    protected void onItemIncrease(ItemConfig config, BaseItemView itemView) {

    }

    protected void onItemReduce(ItemConfig config, BaseItemView itemView) {

    }

    /**
     * Describes one form item; builder-style setters return the config for chaining. All rows of
     * an item share one config, so position holds whichever row last raised an event.
     */
    public class ItemConfig {
        private int itemId;
        /**
         * 文字
         */
        private String title;
        /**
         * 可否被修改
         */
        private boolean modifiable = true;
        private String hint;
        /**
         * 不能为空
         */
        private boolean notEmpty;

        private boolean editable;

        private int maxLine;
        /**
         * When non-empty, the content field only accepts these characters, through a
         * DigitsKeyListener.
         */
        private String digits;
        /**
         * 编辑的类型，但个只对editable有效
         * @see #editable
         */
        private int inputType;

        private int[] funcIconIds;

        private int[] funcIds;

        /**
         * Current number of rows; addItem and reduceItem change it as well as setItemCount.
         */
        private int itemCount = 1;

        private boolean visible = true;

        private boolean iconVisible = true;

        /**
         * When true, rows after the first show a reduce icon in place of an increase icon; when
         * false, that icon is dropped for those rows.
         */
        private boolean reduced = false;
        /**
         * 是否采集过
         */
        private boolean collected;

        /**
         * Row index copied in by the listeners before each hook call.
         */
        private int position;
        /**
         * 是否被修改过(逻辑和内容)
         */
        private boolean isModified = false;

        public int getItemId() {
            return itemId;
        }

        public ItemConfig setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public ItemConfig setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getHint() {
            return hint;
        }

        public ItemConfig setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public boolean isNotEmpty() {
            return notEmpty;
        }

        public ItemConfig setNotEmpty(boolean notEmpty) {
            this.notEmpty = notEmpty;
            return this;
        }

        public boolean isEditable() {
            return editable;
        }

        public ItemConfig setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public boolean isModifiable() {
            return modifiable;
        }

        public ItemConfig setModifiable(boolean modifiable) {
            this.modifiable = modifiable;
            return this;
        }

        public int getMaxLine() {
            return maxLine;
        }

        public ItemConfig setMaxLine(int maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        public String getDigits() {
            return digits;
        }

        public ItemConfig setDigits(String digits) {
            this.digits = digits;
            return this;
        }

        public int getInputType() {
            return inputType;
        }

        public ItemConfig setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public int[] getFuncIds() {
            return funcIds;
        }

        public ItemConfig setFuncIds(int[] funcIds) {
            this.funcIds = funcIds;
            return this;
        }

        public int[] getFuncIconIds() {
            return funcIconIds;
        }

        public ItemConfig setFuncIconIds(int[] funcIconIds) {
            this.funcIconIds = funcIconIds;
            return this;
        }

        public int getItemCount() {
            return itemCount;
        }

        /**
         * Clamped to at least one row, so setItemCount(0) or setItemCount(-3) gives 1.
         */
        public ItemConfig setItemCount(int itemCount) {
            // 0 item is not reasonable
            this.itemCount = Math.max(1, itemCount);
            return this;
        }

        public boolean isVisible() {
            return visible;
        }

        public ItemConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public boolean isIconVisible() {
            return iconVisible;
        }

        public ItemConfig setIconVisible(boolean iconVisible) {
            this.iconVisible = iconVisible;
            return this;
        }

        public boolean isReduced() {
            return reduced;
        }

        public ItemConfig setReduced(boolean reduced) {
            this.reduced = reduced;
            return this;
        }

        public boolean isCollected() {
            return collected;
        }

        public ItemConfig setCollected(boolean collected) {
            this.collected = collected;
            return this;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public boolean equals(Object obj) {
            // Two configs with the same non-null title are equal whatever their ids; without a
            // title, identity equality applies.
            if (title != null && obj instanceof ItemConfig) {
                return title.equals(((ItemConfig) obj).title);
            }
            return super.equals(obj);
        }

        public boolean isModified() {
            return isModified;
        }

    }

    /**
     * Vertical stack of the rows of one item. itemViewList keeps them in display order, and its
     * indexes are the row positions.
     */
    protected class EditItemView extends LinearLayout {
        private List<BaseItemView> itemViewList;

        public EditItemView(Context context) {
            super(context);
            this.itemViewList = new ArrayList<>();
        }

        public EditItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.itemViewList = new ArrayList<>();
        }

        public EditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.itemViewList = new ArrayList<>();
        }

        /**
         * Discards any previous rows and builds itemCount new ones, each told its own index.
         */
        public void init(ItemConfig itemConfig) {
            setOrientation(VERTICAL);
            if (itemConfig != null) {
                removeAllViews();
                itemViewList.clear();
                for (int i = 0; i < itemConfig.itemCount; i++) {
                    BaseItemView baseItemView = new BaseItemView(getContext());
                    baseItemView.init(itemConfig, i);
                    addView(baseItemView);
                    itemViewList.add(baseItemView);
                }
            }
        }

        public void setContent(String content) {
            setContent(0, content);
        }

        public void setContent(int position, String content) {
            itemViewList.get(position).setContent(content);
        }

        public void setHint(String content) {
            setHint(0, content);
        }

        public void setHint(int position, String content) {
            itemViewList.get(position).setHint(content);
        }

        /**
         * Copies only as many entries as both the list and the rows allow: three strings into two
         * rows set two rows and ignore the third.
         */
        public void setContent(List<String> content) {
            int size = Math.min(content.size(), itemViewList.size());
            for (int i = 0; i < size; i++) {
                itemViewList.get(i).setContent(content.get(i));
            }
        }

        public void setHint(List<String> content) {
            int size = Math.min(content.size(), itemViewList.size());
            for (int i = 0; i < size; i++) {
                itemViewList.get(i).setHint(content.get(i));
            }
        }

        public void setIconFunctions(int position, ItemConfig itemConfig) {
            itemViewList.get(position).setIconFunctions(itemConfig, position);
        }

        /**
         * @see {@link #getContent(int)}
         */
        public String getContent() {
            return getContent(0);
        }

        public String getContent(int position) {
            return itemViewList.get(position).getContent();
        }

        /**
         * The new row takes the current count as its index before the count grows: with two rows
         * it becomes row 2 and itemCount becomes 3. At the limit, a toast shows the message
         * followed by the limit.
         */
        public void addItem(ItemConfig itemConfig) {
            if (itemConfig.itemCount < ITEM_MAX_EXTRA_COUNT) {
                BaseItemView baseItemView = new BaseItemView(getContext());
                baseItemView.init(itemConfig, itemConfig.itemCount);
                addView(baseItemView);
                itemViewList.add(baseItemView);
                itemConfig.itemCount++;
                onItemIncrease(itemConfig, baseItemView);
            } else {
                ToastUtil.show(getString(R.string.err_over_maxcount) + ITEM_MAX_EXTRA_COUNT);
            }
        }

        /**
         * Removes the row at config.position, which the icon listener set to the clicked row, and
         * never goes below one row. onItemReduce sees the row before it is detached. The remaining
         * rows are renumbered so positions match list indexes again: removing row 1 of three
         * leaves rows 0 and 1.
         */
        public void reduceItem(ItemConfig itemConfig) {
            if (itemConfig.itemCount > 1) {
                BaseItemView baseItemView = itemViewList.get(itemConfig.position);
                onItemReduce(itemConfig, baseItemView);
                itemViewList.remove(baseItemView);
                removeView(baseItemView);
                itemConfig.itemCount--;
                itemConfig.collected = true;
                // some items will type again, sync item adjust position
                for (int i = 0, size = itemViewList.size(); i < size; i++) {
                    itemViewList.get(i).position = i;
                }
                showSaveBtn();
            }
        }

    }

    /**
     * One row: a title, a content field made by createContentView, and an optional icon strip, all
     * laid out relative to each other.
     */
    protected class BaseItemView extends RelativeLayout {
        private TextView mTvTitle;
        private TextView mTvContent;
        private LinearLayout mLlIconFunction;
        private int position;

        public BaseItemView(Context context) {
            super(context);
        }

        public BaseItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Styling comes from mItemStyle at build time. Layout type 0 puts the title to the left of
         * the content; any other value stacks the title above it.
         */
        public void init(ItemConfig itemConfig, int position) {
            this.position = position;
            if (itemConfig != null) {
                removeAllViews();
                // item paddings
                ResourceUtil.setPadding(this, mItemStyle.edgePadding);
                setBackgroundColor(ResourceUtil.getColor(mItemStyle.itemColor));

                // create title
                boolean addTitleSeperately = mItemStyle.layoutType == 0;
                mTvTitle = new TextView(getContext());
                mTvTitle.setId(R.id.tv_action_title);
                ResourceUtil.setTextSize(mTvTitle, mItemStyle.titleSize);
                ResourceUtil.setTextColor(mTvTitle, mItemStyle.titleColor);

                // create content
                mTvContent = createContentView(itemConfig, position);

                LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                // location
                LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (addTitleSeperately) { // title and content in the same line
                    ResourceUtil.setPadding(mTvTitle, mItemStyle.titlePadding);

                    // Required titles start with the red asterisk; others start with two spaces in
                    // its place.
                    if (itemConfig.notEmpty) {
                        setNecessary(mTvTitle);
                    } else {
                        mTvTitle.append("  ");
                    }
                    mTvTitle.append(" " + itemConfig.title);
                    mTvTitle.setBackgroundResource(mItemStyle.textBackground);
                    mTvTitle.setGravity(Gravity.TOP);
                    contentLp.addRule(RelativeLayout.RIGHT_OF, mTvTitle.getId());
                    // With single-line content, the content is aligned to the bottom of the title.
                    // Otherwise the title spans from the parent's top to the bottom of the
                    // content.
                    if (mItemStyle.singleLine) {
                        contentLp.addRule(ALIGN_BOTTOM, mTvTitle.getId());
                    } else {
                        titleLp.addRule(ALIGN_BOTTOM, mTvContent.getId());
                        titleLp.addRule(ALIGN_PARENT_TOP);
                    }
                } else {
                    mTvTitle.append(itemConfig.title);
                    if (itemConfig.notEmpty) {
                        setNecessary(mTvTitle);
                    }
                    // The stacked layout uses only the first and third padding entries, with zero
                    // for the other two.
                    ResourceUtil.setPadding(mTvTitle, mItemStyle.titlePadding[0], 0, mItemStyle.titlePadding[2], 0);
                    contentLp.addRule(BELOW, mTvTitle.getId());
                }

                // adding to parents
                addView(mTvTitle, titleLp);
                addView(mTvContent, contentLp);

                // add extra func icons
                if (itemConfig.iconVisible && itemConfig.funcIds != null && itemConfig.funcIds.length > 0) {
                    // mLlIconFunction is created before setIconFunctions runs, so that method
                    // finds it and does not add a strip itself; this block then adds it once.
                    mLlIconFunction = new LinearLayout(getContext());
                    mLlIconFunction.setGravity(Gravity.CENTER_VERTICAL);
                    setIconFunctions(itemConfig, position);
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lp.addRule(ALIGN_BOTTOM, mTvContent.getId());
                    addView(mLlIconFunction, lp);
                }

                if (!itemConfig.visible) {
                    setVisibility(GONE);
                }
            }
        }

        /**
         * Editable items get an EditText, others a plain TextView. Both carry the config and this
         * row as tags so the shared listeners can find them.
         */
        private TextView createContentView(ItemConfig itemConfig, int position) {
            TextView tvContent;
            if (itemConfig.editable) {
                tvContent = new EditText(getContext());
            } else {
                tvContent = new TextView(getContext());
            }
            tvContent.setId(position + cntViewBaseId);
            tvContent.setBackgroundResource(mItemStyle.textBackground);
            tvContent.setFocusable(true);
            tvContent.setFocusableInTouchMode(true);
            tvContent.setOnFocusChangeListener(mFocusChangeListener);
            tvContent.setOnClickListener(mContentClickListener);
            if (preferLongClick()) {
                tvContent.setOnLongClickListener(mContentOnLongClickListener);
            }
            tvContent.setTag(R.id.tag_key1, itemConfig);
            tvContent.setTag(R.id.tag_key2, this);
            // Enabled only when both the fragment and the item allow changes; the text color set
            // below follows this state.
            tvContent.setEnabled(isModifiable && itemConfig.modifiable);
            tvContent.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            tvContent.addTextChangedListener(new MonitorTextWatcher(itemConfig, this));
            // there is no matter with content's having default single line, it can override!
            if (itemConfig.getMaxLine() > 1) {
                // A max line count above 1 takes precedence; otherwise the style's single-line
                // setting applies.
                tvContent.setMaxLines(itemConfig.getMaxLine());
            } else {
                tvContent.setSingleLine(mItemStyle.singleLine);
            }

            ResourceUtil.setTextSize(tvContent, mItemStyle.contentSize);
            ResourceUtil.setPadding(tvContent, mItemStyle.contentPadding);
            ResourceUtil.setTextColor(tvContent, tvContent.isEnabled() ? mItemStyle.contentColor : R.color.disable_gray);

            if (!TextUtils.isEmpty(itemConfig.hint)) {
                tvContent.setHint(itemConfig.hint);
            }

            if (!TextUtils.isEmpty(itemConfig.digits)) {
                KeyListener keyListener = DigitsKeyListener.getInstance(itemConfig.digits);
                tvContent.setKeyListener(keyListener);
            }

            // The input type is applied only to editable items, and only when it is set to a
            // non-zero value.
            if (itemConfig.inputType != 0 && itemConfig.editable) {
                tvContent.setInputType(itemConfig.inputType);
            }
            return tvContent;
        }

        /**
         * Builds the list of icons to show from the config. funcIconIds must be at least as long
         * as funcIds, because entries are read in parallel. On rows after the first, an increase
         * entry becomes a reduce icon when reduced is true and is skipped otherwise; for funcIds
         * {INCREASE, COPY} on row 1 this gives {REDUCE, COPY} or just {COPY}.
         */
        public void setIconFunctions(ItemConfig itemConfig, int position) {
            int count = 0;
            int[] images = new int[itemConfig.funcIds.length];
            int[] funcIds = new int[images.length];
            for (int id = 0; id < images.length; id++) {
                int funcId = itemConfig.funcIds[id];
                if (funcId == ITEM_EXTRA_FUNC_INCREASE && position > 0) {
                    if (itemConfig.reduced) {
                        funcIds[count] = ITEM_EXTRA_FUNC_REDUCE;
                        images[count] = R.drawable.icon_item_reduce;
                    } else {
                        continue;
                    }
                } else {
                    funcIds[count] = funcId;
                    images[count] = itemConfig.funcIconIds[id];
                }
                count++;
            }

            // Created here when init did not build the strip.
            if (mLlIconFunction == null) {
                mLlIconFunction = new LinearLayout(getContext());
                mLlIconFunction.setGravity(Gravity.CENTER_VERTICAL);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(ALIGN_BOTTOM, mTvContent.getId());
                addView(mLlIconFunction, lp);
            }

            // Existing ImageViews are reused and made visible. New ones get the config and row
            // tags once, while the function id tag and the image are rewritten on every call.
            for (int i = 0; i < count; i++) {
                ImageView iv;
                if (mLlIconFunction.getChildCount() > i) {
                    iv = (ImageView) mLlIconFunction.getChildAt(i);
                    iv.setVisibility(VISIBLE);
                } else {
                    iv = new ImageView(getContext());
                    iv.setBackgroundResource(R.drawable.selector_press_normal);
                    iv.setTag(R.id.tag_key1, itemConfig);
                    iv.setTag(R.id.tag_key2, this);
                    iv.setOnClickListener(mIconFunctionClickListener);
                    ResourceUtil.setPadding(iv, mItemStyle.iconPadding);
                    mLlIconFunction.addView(iv);
                }
                iv.setTag(R.id.tag_key3, funcIds[i]);
                iv.setImageResource(images[i]);
            }
            // Icons beyond the new count are hidden rather than removed, so a later call with more
            // icons reuses them.
            int oldCount = mLlIconFunction.getChildCount();
            for (int i = count; i < oldCount; i++) {
                mLlIconFunction.getChildAt(i).setVisibility(GONE);
            }
        }

        public void setContent(String content) {
            mTvContent.setText(content);
        }

        public void setHint(String content) {
            mTvContent.setHint(content);
        }

        /**
         * Editable text origin may be EditText or TextView
         * @return content
         */
        public String getContent() {
            // The text is trimmed, so whitespace-only content counts as empty in tryFinishEdit.
            String content = mTvContent.getText().toString();
            return content != null ? content.trim() : content;
        }

        public int getPosition() {
            return this.position;
        }
    }

    /**
     * Appearance settings each row reads when it is built. Colors, sizes, paddings and the
     * background are resource ids, and each padding array holds four entries.
     */
    protected class ItemStyle {
        /**
         * 0 places title and content on one line; any other value puts the title above.
         */
        public int layoutType = 0;
        public int itemColor = R.color.white;
        public int[] edgePadding = new int[]{
                R.dimen.edge_distance_middle_plus, 0,
                R.dimen.edge_distance_middle_plus, 0
        };
        public int[] titlePadding = new int[]{
                0, R.dimen.edge_distance_middle_plus,
                R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus
        };
        public int[] contentPadding = new int[]{
                0, R.dimen.edge_distance_middle_plus,
                0, R.dimen.edge_distance_middle_plus
        };
        public int[] iconPadding = new int[]{
                R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus,
                R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus
        };
        public int titleSize = R.dimen.text_size_middle;
        public int contentSize = R.dimen.text_size_middle;
        public int titleColor = R.color.text_title;
        public int contentColor = R.color.text_title;
        public int textBackground = R.drawable.selector_editor_dash_line;
        public boolean singleLine = true;
    }

    /**
     * One per content field; it ties text changes in that field to its config and row.
     */
    private class MonitorTextWatcher implements TextWatcher {
        private ItemConfig config;
        private BaseItemView itemView;

        public MonitorTextWatcher(ItemConfig config, BaseItemView itemView) {
            this.config = config;
            this.itemView = itemView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Overwrites the mark on every change, so a programmatic change after a user edit
            // clears it again. The row index is read at call time, so it reflects renumbering
            // after reduceItem.
            config.isModified = isModifedByUser;
            onItemContentChanged(config, itemView.position, isModifedByUser, s.toString());
        }
    }

    /**
     * Shared by all date items; it holds the config that selectDate set last.
     */
    private class ConfigDateSetListener implements DatePickerDialog.OnDateSetListener {
        private ItemConfig config;

        public void setConfig(ItemConfig config) {
            this.config = config;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Writes row 0 of the item through setContent, so the isModifiable gate applies. The
            // picker's month is zero-based and is shifted by one: month 0 and day 5 give the
            // suffix -01-05.
            if (this.config != null) {
                String dateString = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                setContent(config.getItemId(), dateString);
            }
        }
    }
}
