/*
 * Shows an expandable inspection form and collects its answers. Each child item is answered either
 * by one of up to five radio buttons (types 2 and 4) or by typed text (types 1 and 3). Answers
 * live in a two-level SparseArray keyed by group id, then item id, with one InspectResult per item
 * whose first AnswerResult holds the chosen answer id or the typed text. Child holders read that
 * store when bound and write into it from click and text listeners, and entries are created on
 * demand through getItem and getAnswer. checkAnswer walks groups in display order to find the
 * first incomplete item, and getAnswer() turns the stored typed results into a JSON list of
 * InspectionRecordsAnswer.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.from.InspectResult;
import base.ixnomex.com.business.inspect.major.model.from.InspectionRecordsAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormGroup;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormItem;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.list.BaseExpAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.simple.SimpleTextWatcher;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoundFormAdapter extends BaseExpAdapter<StandardFormGroup, StandardFormItem> {

    //用来保存答案，二维数据用group id、child id定位
    private SparseArray<SparseArray<InspectResult>> mChildResults = new SparseArray<>();
    /**
     * Read only in ChildHolder.initView, so setModifyEnable affects only holders whose initView
     * runs after the call. When false, every radio button and the text field are disabled instead
     * of getting listeners.
     */
    private boolean isModifyEnable = true;

    public RoundFormAdapter(BaseAty context, OnLoadDataListener listener) {
        super(context, listener);
    }

    public void setModifyEnable(boolean enable) {
        isModifyEnable = enable;
    }

    @Override
    public List<StandardFormItem> preferChildList(StandardFormGroup group) {
        return group.getStandardFormList();
    }

    /**
     * Group and child ids, not positions, key the answer store; every caller casts them to int.
     */
    @Override
    public long getGroupId(int gp) {
        StandardFormGroup group = getGroup(gp);
        return group.getId();
    }

    @Override
    public long getChildId(int gp, int cp) {
        StandardFormItem child = getChild(gp, cp);
        return child.getId();
    }

    //////////////////////////////////////answer/////////////////////////////////////////
    //保存当前单选的状态
    public void setAnswer(int groupId, int itemId, InspectResult ir) {
        // Replaces any earlier result for the item; the group's map is created on first use.
        final SparseArray<InspectResult> childResults = getItemsOfGroup(groupId);//找到group
        childResults.put(itemId, ir);//找到child
    }

    //获取answers数组
    private SparseArray<InspectResult> getItemsOfGroup(int groupId) {
        // Never returns null: a missing group gets an empty map that is stored at once, so even
        // reads through this method grow the store.
        SparseArray<InspectResult> childResult = mChildResults.get(groupId);//每个二级数据的个item状态集合
        if (childResult == null) {
            childResult = new SparseArray<>();
            mChildResults.put(groupId, childResult);
        }
        return childResult;
    }

    //获取当前单选的项
    public InspectResult getItem(int groupId, int itemId) {
        // This lookup has a side effect: a missing item gets a new InspectResult with only formId
        // set, and it is stored at once. Later listener writes therefore land in the same object
        // that update() reads.
        final SparseArray<InspectResult> childResults = getItemsOfGroup(groupId);//找到group
        InspectResult inspectResult = childResults.get(itemId);//找到child
        if (inspectResult == null) {
            inspectResult = new InspectResult();
            inspectResult.formId = itemId;

            //保存到列表中
            setAnswer(groupId, itemId, inspectResult);
        }
        return inspectResult;
    }

    /**
     * Returns the item's first AnswerResult, creating the result, its list and an empty first
     * entry as needed. All code here uses index 0 only: single-choice answers keep the answer id
     * there, and text answers keep answerDef there.
     */
    public InspectResult.AnswerResult getAnswer(int groupId, int itemId) {
        InspectResult ir = getItem(groupId, itemId);//每个item（2级数据）状态集合
        if (ir.answerList == null) {
            ir.answerList = new ArrayList<>();
        }
        if (ir.answerList.isEmpty()) {
            InspectResult.AnswerResult item = new InspectResult.AnswerResult();
            ir.answerList.add(item);
        }
        return ir.answerList.get(0);
    }

    /**
     * Walks groups and children in display order and returns false at the first item that is
     * missing, untyped or unanswered; when move is true, notComplete scrolls there first. Example:
     * group 5 has item 11 (type 4, answerId 8) and item 12 (type 3, empty answerDef); item 11
     * passes, and the check fails on child 1 of that group.
     */
    public boolean checkAnswer(boolean move) {
        for (int gposition = 0; gposition < getGroupCount(); gposition++) {
            int groupId = (int) getGroupId(gposition);
            SparseArray<InspectResult> items = mChildResults.get(groupId);
            // A group never touched by binding or listeners has no map. It fails only if it has
            // children, and then the scroll goes to its first child.
            if (items == null) {
                StandardFormGroup group = getGroup(gposition);
                List<StandardFormItem> listItems = group.getStandardFormList();
                if (listItems != null && !listItems.isEmpty()) {
                    return notComplete(move, gposition, 0);
                }
                continue;
            }
            int childCount = getChildrenCount(gposition);
            for (int cposition = 0; cposition < childCount; cposition++) {
                int childId = (int) getChildId(gposition, cposition);
                InspectResult ir = items.get(childId);

                //没有选择
                if (ir == null || ir.type == null) {
                    return notComplete(move, gposition, cposition);
                }

                switch (ir.type) {
                    // Text types need a non-empty answerDef in the first entry, while types 2 and
                    // 4 need a non-zero answerId, so an answer id of 0 counts as unanswered.
                    case 1://段落答案
                        if (ir.answerList == null || ir.answerList.isEmpty() || TextUtils.isEmpty(ir.answerList.get(0).answerDef)) {
                            return notComplete(move, gposition, cposition);
                        }
                        break;
                    case 3://单行答案
                        if (ir.answerList == null || ir.answerList.isEmpty() || TextUtils.isEmpty(ir.answerList.get(0).answerDef)) {
                            return notComplete(move, gposition, cposition);
                        }
                        break;
                    case 2:
                    case 4://单选答案
                        if (ir.answerList == null || ir.answerList.isEmpty() || ir.answerList.get(0).answerId == 0L) {
                            return notComplete(move, gposition, cposition);
                        }
                        break;
                    // Any other type is logged and reported as incomplete.
                    default:
                        LogUtil.loge("no support answer type " + ir.type);
                        return notComplete(move, gposition, cposition);
                }

            }
        }

        return true;
    }

    //回答没有完成
    private boolean notComplete(boolean move, int gposition, int cposition) {
        // Always returns false, so callers can return its result directly.
        if (move) {
            scroolToChildPosition(gposition, cposition);
        }
        return false;
    }

    /**
     * Serializes stored answers in SparseArray key order (ascending group id, then ascending item
     * id), not display order. Entries without a type or answer list are skipped, and completeness
     * is not checked here, so call checkAnswer first when every item must be answered. Example:
     * group 3, item 9, type 2, answerId 40 gives one record with group 3, form 9, answer 40 and
     * that entry's answerDef.
     */
    public String getAnswer() {
        List<InspectionRecordsAnswer> answers = new ArrayList<>();
        for (int index = 0; index < mChildResults.size(); index++) {
            int groupId = mChildResults.keyAt(index);//获取二级数据对应的一级数据id
            SparseArray<InspectResult> items = mChildResults.get(groupId);
            if (items == null) continue;
            for (int j = 0; j < items.size(); j++) {
                int childId = items.keyAt(j);
                InspectResult ir = items.get(childId);
                if (ir == null || ir.type == null) continue;

                InspectionRecordsAnswer ans = new InspectionRecordsAnswer();
                ans.setStandardFormsId(groupId);//设置组id
                ans.setStandardFormId(childId);//设置子id

                boolean isok = true;
                switch (ir.type) {
                    case 1://段落答案
                    case 3://单行
                    case 2:
                    case 4://单选
                        // All four types copy both fields from the first entry, so a choice record
                        // also carries answerDef and a text record also carries answerId, whatever
                        // they hold.
                        if (ir.answerList == null || ir.answerList.isEmpty()) {
                            isok = false;
                        } else {
                            ans.setStandardFormAnswerId(ir.answerList.get(0).answerId);
                            ans.setAnswerDef(ir.answerList.get(0).answerDef);
                        }
                        break;
                    default:
                        LogUtil.loge("no support answer type " + ir.type);
                        isok = false;
                        break;
                }

                if (isok) {
                    answers.add(ans);
                }
            }
        }

        return JsonUtil.toJson(answers);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected BaseViewHolder onCreateGroupViewHolder(Context context, int gposition) {
        return new GroupHolder(View.inflate(context, R.layout.ismajor_item_sdform_group, null));
    }

    @Override
    protected BaseExpAdapter.BaseExpChildViewHolder onCreateChildViewHolder(Context context, int gposition, int position) {
        return new ChildHolder(View.inflate(context, R.layout.ismajor_item_spform_child, null));
    }

    protected class GroupHolder extends BaseViewHolder<StandardFormGroup> {
        private TextView tv_group;

        public GroupHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_group = (TextView) findViewById(R.id.tv_group);
        }

        @Override
        protected void update(StandardFormGroup data) {
            tv_group.setText(data.getName());
        }
    }

    protected class ChildHolder extends BaseExpChildViewHolder<StandardFormItem> {
        /**
         * The fixed number of radio buttons in the child layout; update() shows one per answer
         * option and hides the rest.
         */
        private static final int ANS_COUNT = 5;
        private TextView tv_child;
        private RadioGroup rg_child;
        private RadioButton[] rb_childs;
        private EditText edt_child;

        //设计1个父控件对应多个view(radiobutton)
        private HashMap<View, Long> selectAnswer;
        /**
         * Set around edt_child.setText in update(), because the watcher fires during setText and
         * would otherwise store the restored text as a user edit.
         */
        private boolean internal;//是否内部设置答案

        public ChildHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            // Maps each radio button view to the option id it currently shows; update() refreshes
            // the entries for visible buttons on each bind, and the click listener reads them.
            selectAnswer = new HashMap<>();

            tv_child = (TextView) findViewById(R.id.tv_child);
            rg_child = (RadioGroup) findViewById(R.id.rg_child);

            rb_childs = new RadioButton[ANS_COUNT];
            rb_childs[0] = (RadioButton) findViewById(R.id.rb_child_ans1);
            rb_childs[1] = (RadioButton) findViewById(R.id.rb_child_ans2);
            rb_childs[2] = (RadioButton) findViewById(R.id.rb_child_ans3);
            rb_childs[3] = (RadioButton) findViewById(R.id.rb_child_ans4);
            rb_childs[4] = (RadioButton) findViewById(R.id.rb_child_ans5);

            edt_child = (EditText) findViewById(R.id.edt_child);

            if (isModifyEnable) {
                rb_childs[0].setOnClickListener(rbClickListener);
                rb_childs[1].setOnClickListener(rbClickListener);
                rb_childs[2].setOnClickListener(rbClickListener);
                rb_childs[3].setOnClickListener(rbClickListener);
                rb_childs[4].setOnClickListener(rbClickListener);
                edt_child.addTextChangedListener(edtWatcher);
            } else {
                rb_childs[0].setEnabled(false);
                rb_childs[1].setEnabled(false);
                rb_childs[2].setEnabled(false);
                rb_childs[3].setEnabled(false);
                rb_childs[4].setEnabled(false);
                edt_child.setEnabled(false);
            }
        }

        @Override
        protected void update(StandardFormItem data) {
            // Numbers items from 1 within their group; for example, position 0 named A shows
            // "1.A".
            tv_child.setText((mPosition + 1) + "." + data.getName());

            // Fetching creates and stores the result if it is missing, so binding alone registers
            // each shown item in the answer store.
            InspectResult InspectResult = getItem((int) getGroupId(mGroupPosition), (int) data.getId());
            // The bound item's type always wins, so the stored type matches what checkAnswer and
            // getAnswer() later switch on.
            if (InspectResult.type == null || InspectResult.type != data.getType()) {
                InspectResult.type = data.getType();
            }

            // Types 2 and 4 show the radio group's parent and hide the text field.
            if (data.getType() == 4 || data.getType() == 2) {
                ((View) (rg_child.getParent())).setVisibility(View.VISIBLE);
                edt_child.setVisibility(View.GONE);
                // Cleared before re-checking because the holder may have shown another item
                // before; without this, that item's selection would stay.
                rg_child.clearCheck();

                InspectResult.AnswerResult ir = getAnswer((int) getGroupId(mGroupPosition), (int) data.getId());
                List<StandardFormAnswer> childItems = data.getStandardFormAnswerList();
                int i = 0;
                if (childItems != null) {
                    for (i = 0; i < childItems.size(); i++) {
                        StandardFormAnswer item = childItems.get(i);
                        // Button i shows option i and is checked when the option id equals the
                        // stored answerId.
                        rb_childs[i].setVisibility(View.VISIBLE);
                        rb_childs[i].setText(item.getName());
                        selectAnswer.put(rb_childs[i], item.getId());
                        if (item.getId() == ir.answerId) {
                            rg_child.check(rb_childs[i].getId());
                        }
                    }
                }

                // i starts where the option loop ended (0 when there are no options), so only
                // unused buttons are hidden; for example, 3 options hide buttons 3 and 4.
                for (; i < ANS_COUNT; i++) {
                    rb_childs[i].setVisibility(View.GONE);
                }
            } else if (data.getType() == 1 || data.getType() == 3) {   //单段落答案、单行
                ((View) (rg_child.getParent())).setVisibility(View.GONE);
                edt_child.setVisibility(View.VISIBLE);

                InspectResult.AnswerResult ir = getAnswer((int) getGroupId(mGroupPosition), (int) data.getId());
                // Guards the watcher while text is restored from the store, so binding neither
                // overwrites nor logs an answer.
                internal = true;
                edt_child.setText(ir.answerDef);
                internal = false;
            } else {
                ((View) (rg_child.getParent())).setVisibility(View.GONE);
                // Other types show neither control, and checkAnswer reports them as incomplete.
                edt_child.setVisibility(View.GONE);
            }

        }

        //设置答案
        private View.OnClickListener rbClickListener = new View.OnClickListener() {
            // Looks up the clicked button's option id and stores it in the bound item's first
            // AnswerResult; buttons with no mapped id are ignored. The group and item come from
            // the holder's position and data at click time.
            @Override
            public void onClick(View v) {
                Long answerId = selectAnswer.get(v);
                if (answerId != null) {
                    int groupId = (int) getGroupId(mGroupPosition);
                    int itemId = (int) mData.getId();
                    int answer = answerId.intValue();

                    InspectResult.AnswerResult ar = getAnswer(groupId, itemId);
                    ar.answerId = answer;
                    LogUtil.logd("setAnswer " + groupId + " -> " + itemId + " -> " + answer);
                }
            }
        };

        //保存文本内容
        private TextWatcher edtWatcher = new SimpleTextWatcher() {

            // On every change, stores the whole current text as answerDef of the bound item. This
            // includes an empty string after clearing, which checkAnswer then treats as
            // unanswered.
            @Override
            public void afterTextChanged(Editable s) {
                if (internal) return;

                int groupId = (int) getGroupId(mGroupPosition);
                int itemId = (int) mData.getId();

                InspectResult.AnswerResult ar = getAnswer(groupId, itemId);
                ar.answerDef = s.toString();
                LogUtil.logd("setAnswer " + groupId + " -> " + itemId + " -> " + ar.answerDef);
            }
        };
    }
}
