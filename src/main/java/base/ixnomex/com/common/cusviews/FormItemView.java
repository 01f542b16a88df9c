/*
 * Builds a numbered form in which each item adds a question view and then an answer view: a
 * single-choice option list for radio items and a text field for all others. A holder per item,
 * keyed by form id, writes incoming answers into its views with listener reports switched off.
 * When the user types or changes a choice, the holder builds a new Answer from the view state and
 * passes it to OnAnswerChangeListener. AnswerHelper keeps answers as a list of id-keyed maps, one
 * per answer set, and can save and reload them per task through FormAnswerHelper.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.database.FormAnswerHelper;
import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Ident;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Form built as pairs of child views, a question view followed by an answer view. Holders are
 * keyed by form id so answers can be routed back to their item.
 */
public class FormItemView extends LinearLayout {
    /**
     * Maps form id to the holder for that item. setAnswer uses it to route answers, and entries
     * are only ever added in this class.
     */
    private SparseArray<FormItemHolder> holderSparseArray = new SparseArray<>();
    /**
     * May be null. Both places that report changes check for null first.
     */
    private OnAnswerChangeListener mOnAnswerChangeListener;
    /**
     * Passed as the top padding of each question view built after it is set. The default is 0.
     */
    private int divideHeight;

    public FormItemView(Context context) {
        super(context);
    }

    public FormItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setting the listener also pads this view with the edge_distance_middle dimension, so a form
     * that never gets a listener keeps its default padding.
     */
    public void setOnAnswerChangeListener(OnAnswerChangeListener onAnswerChangeListener) {
        this.mOnAnswerChangeListener = onAnswerChangeListener;
        ResourceUtil.setPadding(this, R.dimen.edge_distance_middle, 0);
    }

    public void setDivideHeight(int divideHeight) {
        this.divideHeight = divideHeight;
    }

    /**
     * The holder is built from the type first, because the type picks the answer view. setData
     * then fills it. index is the zero-based number shown before the question.
     */
    public void addFormItem(FormItem formItem, int index) {
        FormItemHolder itemHolder = new FormItemHolder(formItem.getType());
        itemHolder.setData(formItem, index);
        // A duplicate form id replaces the earlier holder here, but both pairs of views stay
        // added.
        holderSparseArray.put(formItem.getFormId(), itemHolder);
        addView(itemHolder.getQuestionView());
        addView(itemHolder.getAnswerView());
    }

    /**
     * Ignores a null answer or an id with no holder. The holder still checks that the type
     * matches.
     */
    public void setAnswer(Answer answer) {
        if (answer == null)
            return;

        FormItemHolder holder = holderSparseArray.get(answer.getId());
        if (holder == null)
            return;

        holder.setAnswer(answer);


    }

    /**
     * Receives a new Answer built from the item's current view state on each change made by the
     * user.
     */
    public interface OnAnswerChangeListener {
        void onAnswerChanged(Answer answer);
    }

    /**
     * Leaves the before and during callbacks empty, so each subclass implements only
     * afterTextChanged.
     */
    private abstract class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Rebuilds the option view's children each time the adapter reports a data change.
     */
    private class OptionViewDataSetObserver extends DataSetObserver {
        private OptionView optionView;

        public OptionViewDataSetObserver(OptionView optionView) {
            this.optionView = optionView;
        }

        @Override
        public void onChanged() {
            optionView.reset();
        }
    }

    /**
     * Vertical list that adds one child per adapter item itself. Every adapter change rebuilds it
     * through reset.
     */
    private class OptionView extends LinearLayout {
        private BaseSelectionAdapter<FormOption> mAdapter;
        /**
         * Detached children kept for reuse. Views the next rebuild does not need stay here for
         * later rebuilds.
         */
        private Stack<View> mCacheViews = new Stack<>();

        public OptionView(Context context) {
            super(context);
            setOrientation(VERTICAL);

            // The context must implement ILifeOwner, or this cast throws.
            mAdapter = new OptionAdapter((ILifeOwner) getContext(), null);
            // With this observer registered, each notifyDataSetChanged on the adapter runs reset.
            mAdapter.registerDataSetObserver(new OptionViewDataSetObserver(this));
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            mAdapter.setEnableSelectMode(enabled);
        }

        public void setOptionList(List<FormOption> options) {
            // Options are single-choice, with a visible select box.
            mAdapter.setMulitSelect(false);
            mAdapter.showSelectBox(true);
            mAdapter.setData(options, true);
        }

        public void setAdapter(BaseSelectionAdapter<FormOption> adapter) {
            this.mAdapter = adapter;
            adapter.notifyDataSetChanged();
        }

        /**
         * Marks the answer's picked options as selected and notifies. Through the observer this
         * rebuilds the children, and isSelectedData then matches them by answerId.
         */
        public void setAnswer(Answer answer) {
            if (answer == null)
                return;

            mAdapter.setSelectData(answer.getPickOptions());
            mAdapter.notifyDataSetChanged();
        }

        /**
         * Removes children from last to first and keeps them on a stack. The rebuild then hands
         * them back to the adapter as views to reuse.
         */
        private void reset() {
            int count = getChildCount();
            while (count > 0) {
                View child = getChildAt(count - 1);
                removeView(child);

                mCacheViews.push(child);
                count--;
            }

            // With no adapter the view stays empty after the reset.
            if (mAdapter == null)
                return;

            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Children were pushed from last to first, so the first old child is on top and is
                // popped for position 0. Reused views keep their old order.
                addView(mCacheViews.isEmpty() ? mAdapter.getView(i, null, this) : mAdapter.getView(i, mCacheViews.pop(), this));
            }
        }
    }

    /**
     * Shows one option as a TextView with its name and icon. When the option allows it, an
     * EditText for extra supply text follows.
     */
    private class OptionHolder extends BaseSelectionViewHolder<FormOption> {
        private TextView tv_name;
        private EditText edt_supply;

        /**
         * Writes the typed text into this holder's option and reports it to the adapter. mData and
         * mPosition come from the base holder.
         */
        private MyTextWatcher optionTextWatcher = new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // isModifedByUser is false while the supply text is cleared on deselect. Without
                // that flag, clearing the text would be reported as an edit.
                if (mOptionSupplyChangedListener != null && isModifedByUser) {
                    mData.setSupply(s.toString());
                    LogUtil.logd("afterTextChanged " + mData);
                    mOptionSupplyChangedListener.onOptionSupplyChanged(mData, mPosition);
                }
            }
        };

        public OptionHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            // The casts expect mSelectionRootView to be a TextView and mRootView a LinearLayout,
            // and they throw otherwise.
            tv_name = (TextView) mSelectionRootView;
            tv_name.setGravity(Gravity.CENTER_VERTICAL);
            ResourceUtil.setTextColor(tv_name, R.color.text_title);
            ResourceUtil.setTextSize(tv_name, R.dimen.text_size_def);

            LinearLayout layout = (LinearLayout) mRootView;
            // The supply field is built once per holder and added after the name inside the root
            // layout. It keeps its watcher for the holder's whole life.
            edt_supply = new EditText(getContext());
            edt_supply.setSingleLine();
            edt_supply.setBackgroundResource(R.drawable.selector_editor);
            edt_supply.setMinWidth(DisplayUtil.dp2px(50));
            edt_supply.addTextChangedListener(optionTextWatcher);
            ResourceUtil.setTextColor(edt_supply, R.color.text_title);
            ResourceUtil.setTextSize(edt_supply, R.dimen.text_size_def);
            ResourceUtil.setPadding(edt_supply, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_small);
            layout.addView(edt_supply, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void update(FormOption data) {
            tv_name.setText(data.getAnswerName());
            ResourceUtil.setViewDrawableLeft(tv_name, data.getIconId(), R.dimen.edge_distance_small);

            if (data.isSupply()) {
                edt_supply.setVisibility(View.VISIBLE);
                // The supply field can only be edited while selection is enabled and this option
                // is picked.
                edt_supply.setEnabled(enableSelectMode && isSelect());
                edt_supply.setText(data.getSupply());
            } else {
                edt_supply.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onSelectChanged(boolean select) {
            super.onSelectChanged(select);

            if (mData.isSupply) {
                edt_supply.setEnabled(select);

                // On deselect the supply text is cleared without writing back or notifying.
                if (!select) {
                    isModifedByUser = false;
                    edt_supply.setText(null);
                    isModifedByUser = true;
                }
            }
        }

        @Override
        protected int preferLayoutWidth() {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Adapter for one radio item. It builds OptionHolders and receives their supply edits, so the
     * entries in the selected list carry the latest supply text.
     */
    private class OptionAdapter extends BaseSelectionAdapter<FormOption> implements BaseSelectionViewHolder.OptionSupplyChangedListener<FormOption> {

        protected OptionAdapter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener, int... viewTypes) {
            super(iLifeOwner, onLoadDataListener, viewTypes);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Each holder wraps a new TextView and reports supply edits to this adapter.
            OptionHolder holder = new OptionHolder(new TextView(context));
            holder.setOptionSupplyChangedListener(this);
            return holder;
        }

        @Override
        protected boolean isSelectedData(FormOption data) {

            for (FormOption option : mSelectListData) {
                // Matches by answerId and copies the stored supply text onto the shown option, so
                // the text reappears after a rebuild.
                if (option.answerId == data.answerId) {
                    data.supply = option.supply;

                    return true;
                }
            }

            // When no selected entry has the same answerId, the base check decides.
            return super.isSelectedData(data);
        }

        @Override
        public void onOptionSupplyChanged(FormOption formOption, int position) {

            // Only the first selected entry with a matching answerId is updated. When the edited
            // option is not selected, nothing is copied, but the listener below is still called.
            for (FormOption option : mSelectListData) {
                if (option.answerId == formOption.answerId) {
                    // Writes the edited supply into the matching selected entry. It then reports a
                    // selection with select=true so the form item sends out the updated answer.
                    option.supply = formOption.supply;
                    break;
                }
            }

            // For radio items this listener is the FormItemHolder set in its constructor, so the
            // call ends in onAnswerChanged. The return value is ignored here.
            if (mSelectChangedListener != null)
                mSelectChangedListener.onSelectChanged(true, formOption, position);
        }
    }

    /**
     * Owns one question and answer pair. The type given at construction fixes the answer view, and
     * both kinds of answer view report back through this holder.
     */
    private class FormItemHolder implements BaseSelectionAdapter.onSelectChangedListener<FormOption> {
        private QuestionView questionView;
        private View answerView;
        private FormItem formItem;
        /**
         * True while setAnswer writes into the answer view. This keeps the listener from reporting
         * values that did not come from the user.
         */
        private boolean isInternalChange = false;

        private MyTextWatcher myTextWatcher = new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isInternalChange == false && mOnAnswerChangeListener != null) {
                    mOnAnswerChangeListener.onAnswerChanged(getAnswer());
                }
            }
        };

        public FormItemHolder(int type) {
            // Built with the form view's context. The answer view below follows the same rule.
            questionView = new QuestionView(getContext());
            // divideHeight is read here, so setDivideHeight must be called before addFormItem to
            // take effect.
            ResourceUtil.setPadding(questionView, 0, divideHeight, 0, 0);

            if (type == FormItem.FORM_TYPE_RADIO) {
                OptionView optionView = new OptionView(getContext());
                // The holder receives the option adapter's selection changes and turns them into
                // answer reports.
                optionView.mAdapter.setSelectChangedListener(this);
                ResourceUtil.setPadding(optionView, R.dimen.edge_distance_middle, 0);
                answerView = optionView;
            } else {
                // Text items report each edit through myTextWatcher.
                EditText edittext = new EditText(getContext());
                edittext.addTextChangedListener(myTextWatcher);
                edittext.setBackgroundResource(R.drawable.selector_editor);
                ResourceUtil.setTextColor(edittext, R.color.text_title);
                ResourceUtil.setTextSize(edittext, R.dimen.text_size_def);
                ResourceUtil.setPadding(edittext, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_small);
                answerView = edittext;
            }

            // Copies the form view's enabled state at creation time; later changes to it are not
            // passed on.
            answerView.setEnabled(isEnabled());
        }

        /**
         * Must run before setAnswer or getAnswer, because both read formItem.
         */
        public void setData(FormItem formItem, int index) {
            this.formItem = formItem;
            questionView.setQuestion(formItem, index);

            // Only radio items load options. For text items the answer list is not read.
            if (formItem.getType() == FormItem.FORM_TYPE_RADIO) {
                ((OptionView) answerView).setOptionList(formItem.getAnswerList());
            }
        }

        public void setAnswer(Answer answer) {
            LogUtil.logi("set answer " + answer);
            // An answer whose id or type does not match this item is logged and dropped.
            if (formItem.getFormId() != answer.getId() || answer.getType() != formItem.getType()) {
                LogUtil.loge("answer not match");
                return;
            }

            // Any change callback fired during the write sees this flag and sends no report.
            isInternalChange = true;
            if (answer.getType() == FormItem.FORM_TYPE_RADIO) {
                ((OptionView) answerView).setAnswer(answer);
            } else {
                ((EditText) answerView).setText(answer != null ? answer.getInfilling() : "");
            }
            isInternalChange = false;
        }

        /**
         * Builds a new Answer on each call from the current view state. Its id and type come from
         * formItem.
         */
        public Answer getAnswer() {
            Answer answer = new Answer();
            answer.setId(formItem.getFormId());
            answer.setType(formItem.getType());

            if (formItem.getType() == FormItem.FORM_TYPE_RADIO) {
                OptionView optionView = (OptionView) answerView;
                // The selected list is copied into a new list, so later selection changes do not
                // alter this answer's list.
                answer.setPickOptions(new ArrayList<>(optionView.mAdapter.getSelectList()));
            } else {
                // A text answer is the field's full text, which may be empty.
                answer.setInfilling(((EditText) answerView).getText().toString());
            }

            return answer;
        }

        public View getQuestionView() {
            return questionView;
        }

        public View getAnswerView() {
            return answerView;
        }

        /**
         * Fires on select and deselect alike. Either way the reported answer carries the full
         * current selection. The false return goes back to the adapter, which defines its meaning.
         */
        @Override
        public boolean onSelectChanged(boolean select, FormOption data, int position) {

            if (isInternalChange == false && mOnAnswerChangeListener != null) {
                mOnAnswerChangeListener.onAnswerChanged(getAnswer());
            }

            return false;
        }
    }

    /**
     * Holds one TextView with the numbered question text.
     */
    private class QuestionView extends RelativeLayout {
        private TextView tv_question;

        public QuestionView(Context context) {
            super(context);

            tv_question = new TextView(context);
            ResourceUtil.setTextSize(tv_question, R.dimen.text_size_middle);
            ResourceUtil.setTextColor(tv_question, R.color.text_title);
            addView(tv_question);
        }

        public void setQuestion(FormItem formItem, int index) {
            // index is zero-based and shown one-based: index 0 gives "1.<name>".
            tv_question.setText((index + 1) + "." + formItem.getFormName());
        }
    }

    /**
     * Keeps one id-to-answer map per answer set. It can also save each answer locally per task and
     * set index.
     */
    public static class AnswerHelper {
        /**
         * The list position is the answer set index, and each map is keyed by form id.
         */
        private List<SparseArray<Answer>> answerSparseArrayList = new ArrayList<>();
        /**
         * Stays null unless setDurable was called with true.
         */
        private FormAnswerHelper formAnswerHelper;
        /**
         * Zero turns off saving and deleting.
         */
        private long taskId;
        private boolean durable;

        public AnswerHelper() {

        }

        /**
         * Returns this for chaining. Calling it again with false leaves any existing
         * formAnswerHelper in place, but tryEndure and deleteLocalCacheAnswer check durable.
         */
        public AnswerHelper setDurable(String userId, long taskId, boolean durable) {
            this.taskId = taskId;
            this.durable = durable;

            if (durable) {
                // formAnswerHelper exists only after durable is set to true. Until then
                // findLocalAnswer returns false.
                formAnswerHelper = new FormAnswerHelper(LaunchApp.getGobalApplication(), userId);
            }

            return this;
        }

        /**
         * Wraps the one map in a new one-element list, which replaces every current answer set.
         */
        public void setAnswer(SparseArray<Answer> answerSparse) {
            if (answerSparse == null)
                return;

            List<SparseArray<Answer>> holderList = new ArrayList<>();
            holderList.add(answerSparse);
            setAnswer(holderList);
        }

        public void setAnswer(List<SparseArray<Answer>> answerSparseList) {
            // A null list is ignored. Otherwise the given list replaces the current one and is
            // used as it is, not copied.
            if (answerSparseList != null)
                this.answerSparseArrayList = answerSparseList;
        }

        public SparseArray<Answer> getAnswerOnPosition() {
            return getAnswerOnPosition(0);
        }

        /**
         * An index out of range returns a new empty map that is not stored, so writes to it are
         * lost. Example: size 2 and index 5 give a fresh map. Use putAnswer to add a set.
         */
        public SparseArray<Answer> getAnswerOnPosition(final int index) {
            if (index < 0 || index >= answerSparseArrayList.size())
                return new SparseArray<>();

            return answerSparseArrayList.get(index);
        }

        public void putAnswer(Answer answer) {
            putAnswer(0, answer);
        }

        public void putAnswer(final int answerIndex, Answer answer) {
            SparseArray<Answer> answerSparseArray;

            if (answerIndex < 0 || answerIndex >= answerSparseArrayList.size()) {
                answerSparseArray = null;

                // Grows the list with empty maps up to answerIndex and uses the last one. Example:
                // size 1 and index 3 add maps at 1, 2 and 3.
                for (int i = answerSparseArrayList.size(); i <= answerIndex; i++) {
                    answerSparseArray = new SparseArray<>();
                    answerSparseArrayList.add(answerSparseArray);
                }
            } else {
                answerSparseArray = answerSparseArrayList.get(answerIndex);
            }

            // An answer with the same id replaces the earlier one in that set. The answer is then
            // saved under the same index when durable.
            answerSparseArray.put(answer.getId(), answer);
            tryEndure(answer, answerIndex);
        }

        /**
         * 查找本地存储的填写答案
         */
        public boolean findLocalAnswer() {
            return findLocalAnswer(false);
        }

        /**
         * isQuoteAnswer chooses between reading several answer sets and reading only the first.
         */
        public boolean findLocalAnswer(boolean isQuoteAnswer) {
            if (formAnswerHelper == null)
                return false;

            // Reads up to 10 answer sets when quoting, otherwise only set 0.
            int size = isQuoteAnswer ? 10 : 1;

            List<SparseArray<Answer>> answerList = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                // Reads the stored JSON strings for this task and answer set index.
                List<String> jsons = formAnswerHelper.getAnswer(taskId, i);

                // Reading stops at the first index with no stored rows.
                if (jsons.isEmpty())
                    break;

                // toListAnswer skips strings that fail to parse. If every one fails, the list is
                // empty and toSparseAnswer returns null.
                SparseArray<Answer> sparseArray = toSparseAnswer(toListAnswer(jsons));

                // An index with nothing parseable is skipped, so later sets move down one position
                // in the list.
                if (sparseArray != null && sparseArray.size() > 0) {
                    answerList.add(sparseArray);

                }
            }

            // The current answers are replaced only when at least one set was found.
            if (answerList.isEmpty())
                return false;

            LogUtil.logi("findLocalAnswer size=" + answerList.size());
            setAnswer(answerList);
            return true;
        }

        /**
         * Serializes the answer to JSON and stores it by task, set index and answer id. Returns
         * saveAnswer's result, or false when saving is off.
         */
        public boolean tryEndure(Answer answer, int index) {
            // Nothing is saved for taskId 0 or when durability is off.
            if (taskId == 0 || !durable)
                return false;

            return formAnswerHelper.saveAnswer(taskId, index, answer.getId(), JsonUtil.toJson(answer));
        }

        /**
         * Deletes by taskId alone, with no index, and returns true once delete is called. The
         * answers in memory are kept.
         */
        public boolean deleteLocalCacheAnswer() {
            if (taskId == 0 || !durable)
                return false;

            formAnswerHelper.delete(taskId);

            return true;
        }

        /**
         * Parse failures are logged and skipped, so the result can be an empty list.
         */
        public static List<Answer> toListAnswer(List<String> answerJsonList) {
            // Returns null for null or empty input.
            if (answerJsonList == null || answerJsonList.isEmpty())
                return null;

            List<Answer> answerList = new ArrayList<>();
            for (String json : answerJsonList) {
                try {
                    answerList.add(JsonUtil.getObject(json, Answer.class));
                } catch (Exception ex) {
                    LogUtil.loge("paser answer fail :" + json);
                }
            }
            return answerList;
        }

        /**
         * Returns null for null or empty input, not an empty map.
         */
        public static SparseArray<Answer> toSparseAnswer(List<Answer> answerList) {
            if (answerList == null || answerList.isEmpty())
                return null;

            SparseArray<Answer> sparseArray = new SparseArray<>();
            for (Answer answer : answerList) {
                // With duplicate ids, the last answer wins.
                sparseArray.put(answer.getId(), answer);
            }

            return sparseArray;
        }
    }

    /**
     * Item model. Type 4 gets an option list, and any other type, 3 included, gets a text field.
     */
    public static class FormItem extends BaseModel {
        public static final int FORM_TYPE_RADIO = 4;
        public static final int FORM_TYPE_TEXT = 3;

        private int formId;
        private String formName;
        private int type;
        /**
         * Options shown for radio items.
         */
        private List<FormOption> answerList;

        public int getFormId() {
            return formId;
        }

        public void setFormId(int formId) {
            this.formId = formId;
        }

        public String getFormName() {
            return formName;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<FormOption> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<FormOption> answerList) {
            this.answerList = answerList;
        }
    }

    /**
     * Answer for one item: id comes from Ident and type matches the item's type. Text items fill
     * infilling and radio items fill pickOptions. resultId, photos and stamp are not read in this
     * file.
     */
    public static class Answer extends Ident {
        private int type;
        private int resultId;
        private String infilling;
        private List<FormOption> pickOptions;
        private List<String> photos;
        private long stamp;

        public boolean valid() {
            // A choice answer needs at least one picked option; any other type needs non-empty
            // text.
            if (type == FormItem.FORM_TYPE_RADIO) {
                return !pickOptions.isEmpty();
            } else {
                return !TextUtils.isEmpty(infilling);
            }
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getResultId() {
            return resultId;
        }

        public void setResultId(int resultId) {
            this.resultId = resultId;
        }

        public String getInfilling() {
            return infilling;
        }

        public void setInfilling(String infilling) {
            this.infilling = infilling;
        }

        public List<FormOption> getPickOptions() {
            return pickOptions;
        }

        public void setPickOptions(List<FormOption> pickOptions) {
            this.pickOptions = pickOptions;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public long getStamp() {
            return stamp;
        }

        public void setStamp(long stamp) {
            this.stamp = stamp;
        }
    }

    public static class FormOption extends BaseModel {
        private int answerId;
        private String answerName;
        private int iconId;
        private boolean isSupply;
        /**
         * Extra text typed for an option that allows it. The adapter copies it between the shown
         * option and the matching selected entry.
         */
        private String supply;

        /**
         * Returns answerId, the same key the option adapter uses to match options.
         */
        @Override
        protected long compareKey() {
            return this.answerId;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public String getAnswerName() {
            return answerName;
        }

        public void setAnswerName(String answerName) {
            this.answerName = answerName;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public boolean isSupply() {
            return isSupply;
        }

        /**
         * The boolean overload sets whether the option takes supply text, and the String overload
         * below sets the text itself.
         */
        public void setSupply(boolean supply) {
            isSupply = supply;
        }

        public String getSupply() {
            return supply;
        }

        public void setSupply(String supply) {
            this.supply = supply;
        }
    }
}
