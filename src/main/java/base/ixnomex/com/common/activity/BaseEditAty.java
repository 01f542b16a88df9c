/*
 * Builds a scrollable form of labelled fields for an edit screen and tracks whether each field was
 * changed by the user. onCreate lets subclasses read parameters, then createAllViews asks
 * preferItemConfigs for the fields and wraps each ItemConfig in an EditItemView holding one or
 * more BaseItemView rows. updateContents then fills those rows while isModifedByUser is false, so
 * text written during setup is not recorded as a user edit. ItemConfig objects are shared state:
 * they key mEditItemViews, ride on each content and icon view as tags, and carry the row position
 * that listeners write before they call the protected hooks. tryFinishEdit checks required fields
 * and hides the save button by moving focus to the item layout.
 */
package base.ixnomex.com.common.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.common.R;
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
import java.util.Set;

public abstract class BaseEditAty extends BaseMenuAty {

    /**
     * Negative ids for the built-in icon functions. onItemIconFunctionClick acts on MAKECALL,
     * INCREASE, REDUCE, COPY and DISPLAY and returns false for any other id, so an overriding
     * subclass can handle the rest after calling super.
     */
    public static final int ITEM_EXTRA_FUNC_LOCATION = -1;
    public static final int ITEM_EXTRA_FUNC_MAKECALL = -2;
    public static final int ITEM_EXTRA_FUNC_SCAN = -3;
    public static final int ITEM_EXTRA_FUNC_INCREASE = -4;
    public static final int ITEM_EXTRA_FUNC_REDUCE = -5;
    public static final int ITEM_EXTRA_FUNC_COPY = -6;
    public static final int ITEM_EXTRA_FUNC_INFO = -7;
    public static final int ITEM_EXTRA_FUNC_DISPLAY = -8;
    public static final int ITEM_EXTRA_FUNC_OTHER = -9;

    public static final int ITEM_EXTRA_FUNC_CUSTOM_BASE = 8888;
    public static final int ITEM_MAX_ORIGINAL_COUNT = 1000;
    /**
     * Upper bound on a config's itemCount: addItem refuses to add a row once a config already has
     * this many and shows the limit in a toast.
     */
    public static final int ITEM_MAX_EXTRA_COUNT = 20;

    /**
     * Created as a LinkedHashMap, so iteration in getConfig and tryFinishEdit follows the order
     * returned by preferItemConfigs. It stays null until createItemViews runs, so the accessors
     * below need createAllViews to have been called first.
     */
    protected HashMap<ItemConfig, EditItemView> mEditItemViews;
    /**
     * Read by every BaseItemView only while that row is being built, so fields changed here affect
     * rows created afterwards, not rows already on screen.
     */
    protected ItemStyle mItemStyle = new ItemStyle();

    /**
     * When false, content views are built disabled and the increase and reduce icons do nothing.
     * setContent and clearAllContent also ignore calls once isModifedByUser is true, so only
     * writes made while that flag is down get through.
     */
    protected boolean isModifiable = true;

    /**
     * False while code fills the fields and true afterwards. MonitorTextWatcher copies this flag
     * into ItemConfig.isModified, which is how text set by code is told apart from typing.
     */
    protected boolean isModifedByUser = false;

    private ScrollView mScrollView;
    private LinearLayout mItemLayout;

    /**
     * Built on the first selectDate and reused afterwards; the shared ConfigDateSetListener is
     * told which config to fill before each show.
     */
    private DatePickerDialog mDatePickerDialog;

    // id of content view should between cntViewBaseId and cntViewBaseId + itemCount(the max count of ItemConfig)
    private final static int cntViewBaseId = 165643516;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before any view exists, so values a subclass prepares here are already available
        // when preferItemConfigs runs.
        onPrepareParams(savedInstanceState);

        mRightBtn1.setImageResource(R.drawable.barbtn_save);

        // The flag is lowered around building and filling, so every afterTextChanged during setup
        // reports changedByUser as false. A subclass that returns false here builds the views
        // itself and would need to lower the flag in the same way.
        if (preferCreateItemViewsRightNow()) {
            isModifedByUser = false;
            createAllViews(true);
            updateContents();
            isModifedByUser = true;
        }
    }

    /**
     * The save button only validates and hides itself; passing hint as true makes a missing
     * required field show a toast.
     */
    @Override
    protected void onRightBtnClick(int idx) {
        tryFinishEdit(true, true);
    }

    /**
     * The scroll view and item layout are built once and then reused across calls. With reCreate
     * true the previous rows are removed before the new ones are added, otherwise the new rows
     * follow the existing ones. The header and footer hooks run on every call.
     */
    protected void createAllViews(boolean reCreate) {
        if (mScrollView == null) {
            mScrollView = new ScrollView(this);
        }

        if (mItemLayout == null) {
            mItemLayout = new LinearLayout(this);
            mItemLayout.setOrientation(LinearLayout.VERTICAL);
            // The item layout acts as the focus sink: when it gains focus the save button hides
            // and the keyboard closes, and when a field takes focus away the button shows again.
            mItemLayout.setOnFocusChangeListener(mRightBtnShownListener);
            mItemLayout.setFocusable(true);
            mItemLayout.setFocusableInTouchMode(true);
            mScrollView.addView(mItemLayout);
            setContentView(mScrollView);
        }
        // Taking focus here starts the screen with no field active and the save button hidden.
        mItemLayout.requestFocus();

        createHeaderView(mItemLayout);

        createItemViews(mItemLayout, preferItemConfigs(), reCreate);

        createFooterView(mItemLayout);

        onCreateViewFinish();
    }

    protected void createHeaderView(LinearLayout parentLayout) {

    }

    protected void createItemViews(LinearLayout parentLayout, List<ItemConfig> itemConfigs, boolean reCreate) {
        // Iterator.remove drops each map entry while its view leaves the layout, so the map and
        // the layout stay in step.
        if (reCreate && mEditItemViews != null && !mEditItemViews.isEmpty()) {
            Iterator<EditItemView> it = mEditItemViews.values().iterator();
            while(it.hasNext()) {
                parentLayout.removeView(it.next());
                it.remove();
            }
        }

        if (mEditItemViews == null) {
            mEditItemViews = new LinkedHashMap<>();
        }

        // A null list yields no rows; each config gets one EditItemView, which itself builds
        // itemCount rows.
        if (itemConfigs != null) {
            for (ItemConfig config : itemConfigs) {
                EditItemView baseItemView = new EditItemView(this);
                baseItemView.init(config);
                parentLayout.addView(baseItemView);

                mEditItemViews.put(config, baseItemView);
            }
        }
        // Pulls focus back to the layout so that none of the newly added content views is left
        // focused.
        parentLayout.requestFocus();
    }

    protected void createFooterView(LinearLayout parentLayout) {

    }

    /**
     * Supplies the fields in display order; called again on every createAllViews.
     */
    protected abstract List<ItemConfig> preferItemConfigs();

    protected void onCreateViewFinish() {

    }

    /**
     * Called from onCreate right after the views are built, while isModifedByUser is false.
     */
    protected abstract void updateContents();

    /*****************************
     *  set config methods
     */
    protected void setContent(int id, String content) {
        setContent(id, 0, content);
    }

    /**
     * Finds the config by itemId and writes the given row; an unknown id does nothing, and a
     * position outside the config's rows throws from List.get. Writes pass while isModifiable is
     * true, or while isModifedByUser is false during setup.
     */
    protected void setContent(int id, int position, String content) {
        if (!isModifiable && isModifedByUser) {
            return;
        }

        ItemConfig config = getConfig(id);
        if (config != null) {
            EditItemView itemView = mEditItemViews.get(config);
            itemView.setContent(position, content);
        }
    }

    protected void setFuncIcons(int id, int[] funcIds, int[] iconIds) {
        setFuncIcons(id, 0, funcIds, iconIds);
    }

    /**
     * Replaces the function and icon arrays on the config, which all its rows share, then redraws
     * the icons of the given row only. The arrays are read pairwise, so iconIds needs at least as
     * many entries as funcIds, and the row must have been built with an icon group.
     */
    protected void setFuncIcons(int id, int position, int[] funcIds, int[] iconIds) {
        ItemConfig config = getConfig(id);
        if (config != null) {
            config.funcIds = funcIds;
            config.funcIconIds = iconIds;
            config.position = position;

            EditItemView itemView = mEditItemViews.get(config);
            itemView.setIconFunctions(position, config);
        }
    }

    protected void setConfigPosition(ItemConfig config, int position) {
        config.position = position;
    }

    protected void setHint(int id, String hint) {
        setHint(id, 0, hint);
    }

    protected void setHint(int id, int position, String hint) {
        ItemConfig config = getConfig(id);
        if (config != null) {
            EditItemView itemView = mEditItemViews.get(config);
            itemView.setHint(position, hint);
        }
    }

    /**
     * Hides or shows the whole EditItemView, so every row of the config changes together.
     */
    protected void setItemVisible(int id, boolean visible) {
        ItemConfig config = getConfig(id);
        if (config != null) {
            EditItemView itemView = mEditItemViews.get(config);
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empties each row of the config in turn. Each change passes through the watcher, so with
     * isModifedByUser true the config is marked as modified.
     */
    protected void clearAllContent(int id) {
        if (!isModifiable && isModifedByUser) {
            return;
        }

        ItemConfig config = getConfig(id);
        if (config == null) {
            return;
        }
        for (int i = 0; i < config.itemCount; i++) {
            EditItemView itemView = mEditItemViews.get(config);
            itemView.setContent(i, "");
        }
    }

    /*************************
     *  get config methods
     */

    protected String getContent(int id){
        return getContent(id, 0);
    }

    /**
     * Returns an empty string for an unknown id, otherwise the trimmed text of the given row.
     */
    protected String getContent(int id, int position) {
        ItemConfig config = getConfig(id);
        String content = "";
        if (config != null) {
            EditItemView itemView = mEditItemViews.get(config);
            content = itemView.getContent(position);
        }
        return content;
    }

    /**
     * Linear search over the keys in display order, returning the first config with a matching id,
     * or null if none matches.
     */
    protected ItemConfig getConfig(int id) {
        Set<ItemConfig> keySet = mEditItemViews.keySet();
        for (ItemConfig config : keySet) {
            if (config.itemId == id) {
                return config;
            }
        }
        return null;
    }

    /**
     * Clears isModified on each config, so later changes are tracked afresh.
     */
    protected void resetAllItemModifyState() {
        Set<ItemConfig> keySet = mEditItemViews.keySet();
        for (ItemConfig config : keySet) {
            config.isModified = false;
        }
    }

    /**
     * The dialog opens on today's date when first built; afterwards the same dialog is reused. The
     * date set listener is retargeted to this config before every show.
     */
    protected void selectDate(ItemConfig config) {
        Calendar c = Calendar.getInstance();

        if (mDatePickerDialog == null) {
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            mDatePickerDialog = new DatePickerDialog(this, mConfigDateSetListener, year, month, day);
        }

        mConfigDateSetListener.setConfig(config);
        mDatePickerDialog.show();
    }

    /**
     * Only row 0 of each config is checked. The first required config whose trimmed text is empty
     * ends the check, with a toast naming its title when hint is true, and the method returns
     * false. On success the save button is hidden when asked.
     */
    protected boolean tryFinishEdit(boolean hint, boolean hideSaveBtn) {
        Set<ItemConfig> keySet = mEditItemViews.keySet();
        for (ItemConfig config : keySet) {
            EditItemView itemView = mEditItemViews.get(config);
            if (config.notEmpty && TextUtils.isEmpty(itemView.getContent())) {
                if (hint) {
                    ToastUtil.show(String.format(getString(R.string.err_detail_write), config.title));
                }
                return false;
            }
        }

        if (hideSaveBtn) {
            hideSaveBtn();
        }
        return true;
    }

    /**
     * If the layout already has focus, no focus-change event would fire, so the listener is called
     * directly; otherwise requesting focus triggers it.
     */
    protected void hideSaveBtn() {
        if (mItemLayout.isFocused()) {
            mRightBtnShownListener.onFocusChange(mItemLayout, true);
        } else {
            mItemLayout.requestFocus();
        }
    }

    /**
     * Shows the button only when the subclass allows a save button; reduceItem calls this after
     * removing a row.
     */
    protected void showSaveBtn() {
        if (preferShowSaveButton()) {
            mRightBtn1.setVisibility(View.VISIBLE);
        }
    }

    protected boolean preferShowSaveButton() {
        return true;
    }

    /**
     * Return false to skip building and filling the views in onCreate; the subclass then calls
     * createAllViews and updateContents itself.
     */
    protected boolean preferCreateItemViewsRightNow() {
        return true;
    }

    /********************************
     *  Listeners
     */

    private View.OnFocusChangeListener mRightBtnShownListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus on the item layout means no field is being edited, so the save button hides
            // and the keyboard closes; when a field takes focus this runs with false and the
            // button returns.
            if (preferShowSaveButton()) {
                mRightBtn1.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                if (hasFocus) {
                    KeyboardUtil.hideKeyboard(v);
                }
            }
        }
    };

    protected void onPrepareParams(Bundle savedInstanceState) {

    }

    /**
     * Appends one red asterisk; the span covers only that character with exclusive bounds, so text
     * appended after it keeps the normal colour.
     */
    public static void setNecessary(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder("*");
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(builder);
    }

    // item icon function click
    private View.OnClickListener mIconFunctionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Each icon carries its config, its row and its function id as tags. The row's
            // position is copied onto the shared config so the hooks and reduceItem know which row
            // was touched.
            final ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView baseItemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = baseItemView .position;
            int id = (int) v.getTag(R.id.tag_key3);

            onItemIconFunctionClick(config, id, baseItemView.mTvContent);
        }

    };

    // item content focus change
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Same tag lookup as the icon listener; gaining focus is then handled like a click
            // through onItemFocusChange.
            final ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView baseItemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = baseItemView .position;
            onItemFocusChange(config, hasFocus, (TextView) v);
        }

    };

    // the click listener of content_text
    private View.OnClickListener mContentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Stores the clicked row on the config before calling the hook, so the hook reads
            // config.position for the row.
            final ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView baseItemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = baseItemView .position;
            onItemContentClick(config, (TextView) v);
        }
    };


    // the long click listener of content_text
    private View.OnLongClickListener mContentOnLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // The hook's return value decides whether the long click is consumed.
            final ItemConfig config = (ItemConfig) v.getTag(R.id.tag_key1);
            BaseItemView baseItemView = (BaseItemView) v.getTag(R.id.tag_key2);
            config.position = baseItemView .position;
            return onItemContentLongClick(config, (TextView) v);
        }
    };

    /**
     * Read while each content view is built, so it has to return true before createAllViews for
     * long clicks to reach onItemContentLongClick.
     */
    protected boolean preferLongClick() {
        return false;
    }

    /**
     * Hook for the DISPLAY icon. Returning true switches the row's icons to a single call icon.
     */
    protected boolean onSetClearText(final ItemConfig config) {
        return false;
    }

    /**
     * Only focus gain is forwarded, so tabbing into a field triggers the same hook as a tap on it.
     */
    private void onItemFocusChange(ItemConfig config, boolean hasFocus, TextView contentTextView) {
        if (hasFocus) {
            onItemContentClick(config, contentTextView);
        }
    }

    protected void onItemContentClick(ItemConfig config, TextView contentTextView) {
        LogUtil.logd("onItemContentClick " + config.title + ", position = " + config.position);
    }

    protected boolean onItemContentLongClick(ItemConfig config, TextView contentTextView) {
        LogUtil.logd("onItemContentLongClick " + config.title + ", position = " + config.position);
        return false;
    }

    protected void onItemContentChanged(ItemConfig config, int position, boolean changedByUser, String content) {
        LogUtil.logd("onItemContentChanged " + config.title + position + ", changed = " + changedByUser + ", content = " + content);
    }

    /**
     * Returns whether the id was handled. INCREASE and REDUCE count as unhandled when the form is
     * not modifiable, COPY reports the result of KeyboardUtil.copyString, and unknown ids,
     * including LOCATION, SCAN, INFO and OTHER, return false.
     */
    protected boolean onItemIconFunctionClick(final ItemConfig config, int id, final TextView editText) {
        LogUtil.logd("onItemIconFunctionClick " + config.title + ", id=" + id + ", content focus = " + editText.isFocused());
        boolean handled = true;
        switch (id) {
            case ITEM_EXTRA_FUNC_MAKECALL: {
                String mobile = editText.getText().toString();
                DeviceUtil.makeCall(this, mobile);
            } break;
            case ITEM_EXTRA_FUNC_INCREASE: {
                if (isModifiable) {
                    EditItemView editItemView = mEditItemViews.get(config);
                    editItemView.addItem(config);
                } else {
                    handled = false;
                }
            } break;
            case ITEM_EXTRA_FUNC_REDUCE: {
                if (isModifiable) {
                    EditItemView editItemView = mEditItemViews.get(config);
                    editItemView.reduceItem(config);
                } else {
                    handled = false;
                }
            } break;
            case ITEM_EXTRA_FUNC_COPY: {
                String content = editText.getText().toString();
                handled = KeyboardUtil.copyString(content);
            } break;
            case ITEM_EXTRA_FUNC_DISPLAY: {
                // The flag is lowered while the hook runs, so text it writes is not marked as a
                // user edit and passes the setContent guard even when isModifiable is false.
                isModifedByUser = false;
                boolean cleared = onSetClearText(config);
                isModifedByUser = true;
                if (cleared) {
                    setFuncIcons(config.getItemId(), config.getPosition(), new int[]{ITEM_EXTRA_FUNC_MAKECALL}, new int[]{R.drawable.icon_talk_call});
                }
            } break;
            default: {
                handled = false;
            } break;
        }
        return handled;
    }

    /**
     * One listener serves every date field; selectDate sets the target config before showing the
     * dialog.
     */
    private final ConfigDateSetListener mConfigDateSetListener = new ConfigDateSetListener();

    private class ConfigDateSetListener implements DatePickerDialog.OnDateSetListener {

        private ItemConfig config;

        public void setConfig(ItemConfig config) {
            this.config = config;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Nothing is written until a config has been set. The picker's month is zero-based, so
            // 1 is added, and month and day are zero-padded to two digits, turning a picker month
            // of 0 into 01.
            if (config != null) {
                String content = String.format(Locale.CHINA, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                setContent(config.getItemId(), content);
            }
        }
    }

    /**
     * Called after the new row is added and itemCount raised.
     */
    protected void onItemIncrease(ItemConfig config, BaseItemView actualItemView) {

    }

    /**
     * Called before the row is removed, while config.position still names it and it is still in
     * the list.
     */
    protected void onItemReduce(ItemConfig config, BaseItemView actualItemView) {

    }

    /*****************************
     *  inner class
     *****************************/

    protected class EditItemView extends LinearLayout {

        /**
         * Rows in display order; each row's position equals its index here, and reduceItem
         * renumbers them after a removal to keep that true.
         */
        private List<BaseItemView> itemViewList = new ArrayList<>();

        public EditItemView(Context context) {
            super(context);
        }

        public EditItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public EditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Rebuilds rows 0 to itemCount minus one from scratch; a null config leaves an empty
         * vertical layout.
         */
        public void init(ItemConfig config) {
            setOrientation(LinearLayout.VERTICAL);

            if (config == null) {
                return;
            }

            removeAllViews();

            itemViewList.clear();

            for (int position = 0; position < config.itemCount; position++) {
                BaseItemView actualItemView = new BaseItemView(getContext());
                actualItemView.init(config, position);
                addView(actualItemView);

                itemViewList.add(actualItemView);
            }
        }

        public void setContent(String content) {
            setContent(0, content);
        }

        public void setContent(int position, String content) {
            itemViewList.get(position).setContent(content);
        }

        public void setHint(String hint) {
            setHint(0, hint);
        }

        public void setHint(int position, String hint) {
            itemViewList.get(position).setHint(hint);
        }

        /**
         * Writes only as many rows as both lists cover, so three strings given to two rows fill
         * rows 0 and 1 and drop the third.
         */
        public void setContent(List<String> contents) {
            int count = Math.min(contents.size(), itemViewList.size());
            for (int i = 0; i < count; i++) {
                itemViewList.get(i).setContent(contents.get(i));
            }
        }

        public void setHint(List<String> hints) {
            int count = Math.min(hints.size(), itemViewList.size());
            for (int i = 0; i < count; i++) {
                itemViewList.get(i).setHint(hints.get(i));
            }
        }

        public void setIconFunctions(int position, ItemConfig config) {
            itemViewList.get(position).setIconFunctions(config, position);
        }

        public String getContent() {
            return getContent(0);
        }

        public String getContent(int position) {
            return itemViewList.get(position).getContent();
        }

        /**
         * The new row takes position itemCount, so with two rows it becomes row 2 and itemCount
         * becomes 3. At ITEM_MAX_EXTRA_COUNT rows a toast shows the limit and nothing is added.
         * Being past row 0, the new row shows REDUCE in place of INCREASE only if the config is
         * marked reduced.
         */
        public void addItem(ItemConfig config) {

            if (config.itemCount >= ITEM_MAX_EXTRA_COUNT) {
                ToastUtil.show(getString(R.string.err_over_maxcount) + ITEM_MAX_EXTRA_COUNT);
                return;
            }

            BaseItemView actualItemView = new BaseItemView(getContext());
            actualItemView.init(config, config.itemCount);
            addView(actualItemView);

            itemViewList.add(actualItemView);

            config.itemCount++;

            onItemIncrease(config, actualItemView);
        }

        /**
         * Removes the row named by config.position, the row last touched through a tag listener; a
         * config's last remaining row is never removed. The remaining rows are renumbered 0 to n
         * minus one so positions keep matching list indexes, and collected records that a row was
         * taken away.
         */
        public void reduceItem(ItemConfig config) {

            if (config.itemCount <= 1) {
                return;
            }

            final BaseItemView actualItemView = itemViewList.get(config.position);

            onItemReduce(config, actualItemView);

            itemViewList.remove(actualItemView);
            removeView(actualItemView);

            config.itemCount--;
            config.collected = true;

            int count = itemViewList.size();
            for (int i = 0; i < count; i++) {
                itemViewList.get(i).position = i;
            }

            showSaveBtn();
        }
    }

    protected class BaseItemView extends RelativeLayout {

        /**
         * Stays null when the row was built without function icons, so setIconFunctions on such a
         * row has no group to fill.
         */
        private LinearLayout mLlIconFunction;

        private TextView mTvTitle;
        private TextView mTvContent;

        /**
         * Index of this row within its EditItemView; set by init and renumbered by reduceItem, and
         * read by the listeners through the view tag.
         */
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
         *
         * @param itemConfig the params for this view
         * @param position  -1 has no meaning, 0 is the original view, existing > 0, that means extra view
         */
        public void init(ItemConfig itemConfig, int position) {

            // Stored before the null check, so even a row built without a config knows its index.
            this.position = position;

            if (itemConfig == null) {
                return;
            }

            removeAllViews();

            ResourceUtil.setPadding(this, mItemStyle.edgePadding);
            setBackgroundColor(ResourceUtil.getColor(mItemStyle.itemColor));

            // layout type 0 puts the title beside the content, otherwise above it
            boolean singleLine = mItemStyle.layoutType == 0;
            // title textview
            mTvTitle = new TextView(getContext());
            mTvTitle.setId(R.id.tv_action_title);
            ResourceUtil.setTextSize(mTvTitle, mItemStyle.titleSize);
            ResourceUtil.setTextColor(mTvTitle, mItemStyle.titleColor);
            mTvContent = createContentView(itemConfig, position);


            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Layout type 0: title beside the content. A required title gets the red asterisk
            // first, any other title two spaces in its place, then a space and the title.
            if (singleLine) {
                ResourceUtil.setPadding(mTvTitle, mItemStyle.titlePadding);
                if (itemConfig.notEmpty) {
                    // add red * if the content can not be empty
                    setNecessary(mTvTitle);
                } else {
                    mTvTitle.append("  ");
                }
                mTvTitle.append(" " + itemConfig.title);
                mTvTitle.setBackgroundResource(mItemStyle.textBackground);
                mTvTitle.setGravity(Gravity.TOP);

                // pre-width of the title text view is the wrap_content
                contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, mTvTitle.getId());

                // Single-line content sits right of the title with its bottom on the title's
                // bottom; multi-line content instead stretches the title from the top down to the
                // content's bottom.
                if (mItemStyle.singleLine) {
                    contentLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, mTvTitle.getId());
                } else {
                    titleLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, mTvContent.getId());
                    titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
            } else {
                // Stacked layout: title first, asterisk after it, then only the side paddings from
                // entries 0 and 2, with top and bottom set to zero.
                mTvTitle.append(itemConfig.title);
                if (itemConfig.notEmpty) {
                    // add red * if the content can not be empty
                    setNecessary(mTvTitle);
                }
                ResourceUtil.setPadding(mTvTitle, mItemStyle.titlePadding[0], 0, mItemStyle.titlePadding[2], 0);
                contentLayoutParams.addRule(RelativeLayout.BELOW, mTvTitle.getId());
            }

            addView(mTvTitle, titleLayoutParams);
            addView(mTvContent, contentLayoutParams);


            // the group of icon function
            if (itemConfig.iconVisible && itemConfig.funcIds != null && itemConfig.funcIds.length > 0) {
                mLlIconFunction = new LinearLayout(getContext());
                mLlIconFunction.setId(View.generateViewId());
                mLlIconFunction.setGravity(Gravity.CENTER_VERTICAL);
                // the content ends where the icons begin, so no part of the value lies under them
                contentLayoutParams.addRule(RelativeLayout.LEFT_OF, mLlIconFunction.getId());

                setIconFunctions(itemConfig, position);

                RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, mTvContent.getId());
                addView(mLlIconFunction, iconLayoutParams);
            }

            // gone if not visible
            if (!itemConfig.visible) {
                setVisibility(View.GONE);
            }
        }

        /**
         * Editable configs get an EditText, others a plain TextView. The id is cntViewBaseId plus
         * the row position, so rows of different configs share ids, which works because
         * RelativeLayout resolves its rules among its own children.
         */
        private TextView createContentView(ItemConfig itemConfig, int position) {
            // content text view(EditText or TextView)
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
            // Enabled only when both the form and the config allow changes; a disabled view gets
            // the gray text colour below.
            tvContent.setEnabled(isModifiable && itemConfig.modifiable);
            // A separate watcher per row ties each text change to this config and this row.
            tvContent.addTextChangedListener(new MonitorTextWatcher(itemConfig, this));

            // set some style for content textview
            tvContent.setSingleLine(mItemStyle.singleLine);

            ResourceUtil.setTextSize(tvContent, mItemStyle.contentSize);
            ResourceUtil.setPadding(tvContent, mItemStyle.contentPadding);

            int colorId = tvContent.isEnabled() ? mItemStyle.contentColor : R.color.disable_gray;
            ResourceUtil.setTextColor(tvContent, colorId);

            if (!TextUtils.isEmpty(itemConfig.hint)) {
                tvContent.setHint(itemConfig.hint);
            }
            if (!TextUtils.isEmpty(itemConfig.digits)) {
                // DigitsKeyListener limits the accepted characters to those in the digits string.
                tvContent.setKeyListener(DigitsKeyListener.getInstance(itemConfig.digits));
            }
            // The input type is applied only when it is non-zero and only to EditText rows.
            if (itemConfig.inputType != 0 && itemConfig.editable) {
                tvContent.setInputType(itemConfig.inputType);
            }
            return tvContent;
        }

        /**
         * Rows past 0 drop INCREASE, or show REDUCE in its place when the config is marked
         * reduced. With funcIds INCREASE and COPY, row 1 shows only COPY when reduced is false, or
         * REDUCE and COPY when it is true, while row 0 keeps both. idx counts the kept entries.
         */
        public void setIconFunctions(ItemConfig itemConfig, int position) {

            int actualIdLength = itemConfig.funcIds.length;
            int[] actualFuncIds = new int[actualIdLength];
            int[] actualFuncIconIds = new int[itemConfig.funcIds.length];

            int idx = 0;
            for (int i = 0; i < actualFuncIds.length; i++) {
                int itemExtraFunc = itemConfig.funcIds[i];
                if (itemExtraFunc == ITEM_EXTRA_FUNC_INCREASE && position > 0) {
                    if (itemConfig.reduced) {
                        actualFuncIds[idx] = ITEM_EXTRA_FUNC_REDUCE;
                        actualFuncIconIds[idx] = R.drawable.icon_item_reduce;
                    } else {
                        continue;
                    }
                } else {
                    actualFuncIds[idx] = itemExtraFunc;
                    actualFuncIconIds[idx] = itemConfig.funcIconIds[i];
                }
                idx++;
            }

            for (int i = 0; i < idx; i++) {

                ImageView iconView = null;
                // Existing icon views are reused and only get a new function id and image, so
                // their config and row tags stay as set when they were first created.
                if (mLlIconFunction.getChildCount() > i) {
                    iconView = (ImageView) mLlIconFunction.getChildAt(i);
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView = new ImageView(getContext());
                    iconView.setBackgroundResource(R.drawable.selector_press_normal);
                    iconView.setTag(R.id.tag_key1, itemConfig);
                    iconView.setTag(R.id.tag_key2, this);
                    iconView.setOnClickListener(mIconFunctionClickListener);
                    ResourceUtil.setPadding(iconView, mItemStyle.iconPadding);
                    mLlIconFunction.addView(iconView);
                }
                iconView.setTag(R.id.tag_key3, actualFuncIds[i]);
                iconView.setImageResource(actualFuncIconIds[i]);
            }
            // Leftover icons are hidden rather than removed, so three icons followed by one kept
            // function leaves children 1 and 2 gone but reusable.
            int count = mLlIconFunction.getChildCount();
            while (idx < count) {
                mLlIconFunction.getChildAt(idx).setVisibility(View.GONE);
                idx++;
            }

        }

        public void setContent(String content) {
            mTvContent.setText(content);
        }

        public void setHint(String hint) {
            mTvContent.setHint(hint);
        }

        /**
         * Leading and trailing whitespace is trimmed, so a field holding only spaces counts as
         * empty in tryFinishEdit.
         */
        public String getContent() {
            String content = mTvContent.getText().toString();
            return content != null ? content.trim() : content;
        }

        public int getPosition() {
            return position;
        }

    }

    /**
     * Defaults use layout type 1, title above content. Each padding array holds four dimension
     * resource ids handed to ResourceUtil, and the protected constructor keeps construction within
     * this class and its subclasses.
     */
    public class ItemStyle {

        /**
         * 0 puts the title beside the content; any other value stacks the title above it.
         */
        public int layoutType = 1;
        public int itemColor = R.color.white;

        public int[] edgePadding = new int[]{R.dimen.edge_distance_middle, 0, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle};
        public int[] titlePadding = new int[]{0, R.dimen.edge_distance_small, 0, R.dimen.edge_distance_small};
        public int[] contentPadding = new int[]{R.dimen.edge_distance_small, R.dimen.edge_distance_small, R.dimen.edge_distance_small, R.dimen.edge_distance_small};
        public int[] iconPadding = new int[]{R.dimen.edge_distance_middle, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle};

        public int titleSize = R.dimen.text_size_big;
        public int contentSize = R.dimen.text_size_middle;

        public int titleColor = R.color.black;
        public int contentColor = R.color.black;

        public int textBackground = R.drawable.selector_editor;
        /**
         * Makes content single line and, in layout 0, aligns the content's bottom with the
         * title's.
         */
        public boolean singleLine = false;

        protected ItemStyle() {
        }
    }

    /**
     * Runs for every change, including setText from code, so isModified follows the latest change:
     * typed text sets it true, and a later fill with isModifedByUser false sets it back to false.
     */
    private class MonitorTextWatcher implements TextWatcher {

        private ItemConfig config;
        private BaseItemView actualItemView;

        public MonitorTextWatcher(ItemConfig config, BaseItemView actualItemView) {
            this.config = config;
            this.actualItemView = actualItemView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            config.isModified = isModifedByUser;

            onItemContentChanged(config, actualItemView.position, isModifedByUser, s.toString());
        }
    }

    /**
     * Setters return this so a subclass can chain them while building configs in
     * preferItemConfigs.
     */
    public class ItemConfig {

        private int itemId;
        private String title;
        private String digits;
        private String hint; // content textview's hint text
        private boolean notEmpty;
        private boolean editable;
        private boolean modifiable = true; // whether the user can modify it
        private int inputType;
        private int[] funcIds; // icon function button ids
        private int[] funcIconIds; // res id
        /**
         * Raised by addItem and lowered by reduceItem as rows come and go.
         */
        private int itemCount = 1; // number of item views for this config
        private boolean visible = true; // show or gone
        private boolean iconVisible = true; // default show the icon buttons
        /**
         * Decides whether rows past 0 show a REDUCE icon in place of INCREASE.
         */
        private boolean reduced = false;
        private boolean collected;
        /**
         * Row last touched through a listener or set by setFuncIcons; reduceItem removes the row
         * it names.
         */
        private int position;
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

        public ItemConfig setFuncIds(int... funcIds) {
            this.funcIds = funcIds;
            return this;
        }

        public int[] getFuncIconIds() {
            return funcIconIds;
        }

        public ItemConfig setFuncIconIds(int... funcIconIds) {
            this.funcIconIds = funcIconIds;
            return this;
        }

        public int getItemCount() {
            return itemCount;
        }

        public ItemConfig setItemCount(int itemCount) {
            // Clamped to at least one row, so 0 or a negative count becomes 1.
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

        public boolean isModified() {
            return isModified;
        }

        /**
         * Equal when this title is non-null and matches the other config's title, or when both
         * references are the same object, since && binds tighter than ||.
         */
        @Override
        public boolean equals(Object o) {
            return title != null && o instanceof ItemConfig && title.equals(((ItemConfig) o).title)
                    || super.equals(o);
        }
    }
}
