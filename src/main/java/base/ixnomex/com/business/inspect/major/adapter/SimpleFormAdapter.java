/*
 * Shows an expandable inspection form in which every child item is answered by choosing one of up
 * to five radio options, and collects the choices. Answers are plain ints in a SparseArray of
 * SparseIntArray keyed by group id, then item id. 0 means no answer, because SparseIntArray
 * returns 0 for a missing key. Child holders restore the stored choice when bound and write a new
 * one on click through setAnswer. checkAnswer finds the first unanswered item in display order,
 * and getAnswer() turns the non-zero choices into a JSON list of InspectionRecordsAnswer via Gson.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.from.InspectionRecordsAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormGroup;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormItem;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.list.BaseExpAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimpleFormAdapter extends BaseExpAdapter<StandardFormGroup, StandardFormItem> {

    //用来保存答案，二维数据用group id、child id定位
    private SparseArray<SparseIntArray> mChildResults = new SparseArray<>();
    /**
     * Read only in ChildHolder.initView, so it affects only holders created after setModifyEnable
     * is called. When false, the radio buttons are disabled instead of getting the click listener.
     */
    private boolean isModifyEnable = true;

    public SimpleFormAdapter(BaseAty context, OnLoadDataListener listener) {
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
     * Group and child ids, not positions, key the answer store; callers cast them to int.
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
    public void setAnswer(int groupId, int itemId, int answer) {
        // Overwrites any earlier choice. Storing 0 is the same as having no answer for checkAnswer
        // and getAnswer().
        final SparseIntArray childResults = getItemAnswers(groupId);//找到二级数据集合
        childResults.put(itemId, answer);
    }

    //获取answers数组
    private SparseIntArray getItemAnswers(int groupId) {
        // Creates and stores an empty map for an unknown group, so even reads through
        // getAnswer(int, int) add group entries.
        SparseIntArray childResult = mChildResults.get(groupId);//每个二级数据的个item状态集合
        if (childResult == null) {
            childResult = new SparseIntArray();
            mChildResults.put(groupId, childResult);
        }
        return childResult;
    }

    //获取当前单选的项
    public int getAnswer(int groupId, int itemId) {
        final SparseIntArray childResults = getItemAnswers(groupId);//找到二级数据集合
        // Returns 0 when the item has no choice yet.
        return childResults.get(itemId);
    }

    /**
     * Returns false at the first group or item without a non-zero answer, in display order, and
     * scrolls there when move is true. Example: group 2 has items 4 and 5, and only item 4 has
     * answer 17; item 5 reads 0, so the list scrolls to that child and false is returned.
     */
    public boolean checkAnswer(boolean move) {
        for (int gposition = 0; gposition < getGroupCount(); gposition++) {
            int groupId = (int) getGroupId(gposition);
            SparseIntArray items = mChildResults.get(groupId);
            // A group with no map fails at once and scrolls to the group row itself. Binding any
            // of its items creates the map through getAnswer.
            if (items == null) {
                if (move) {
                    scroolToPosition(gposition);
                }
                return false;
            }
            int childCount = getChildrenCount(gposition);
            for (int cposition = 0; cposition < childCount; cposition++) {
                int childId = (int) getChildId(gposition, cposition);
                int answerId = items.get(childId);
                if (answerId == 0) {
                    if (move) {
                        scroolToChildPosition(gposition, cposition);
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds one record per stored non-zero choice, ordered by ascending group id then item id,
     * without checking completeness. Example: the store {3: {8: 21, 9: 0}} gives a single record
     * for group 3, item 8, answer 21.
     */
    public String getAnswer() {
        List<InspectionRecordsAnswer> answers = new ArrayList<>();
        for (int index = 0; index < mChildResults.size(); index++) {
            int groupId = mChildResults.keyAt(index);//获取二级数据对应的一级数据id
            SparseIntArray items = mChildResults.get(groupId);
            if (items == null) continue;
            for (int j = 0; j < items.size(); j++) {
                int childId = items.keyAt(j);
                int answerId = items.get(childId);
                if (answerId == 0) continue;
                InspectionRecordsAnswer ans = new InspectionRecordsAnswer();
                ans.setStandardFormsId(groupId);//设置组id
                ans.setStandardFormId(childId);//设置子id
                ans.setStandardFormAnswerId(answerId);//设置当前选择答案id

                answers.add(ans);
            }
        }
        return new Gson().toJson(answers);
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
         * The number of radio buttons in the child layout; options beyond what a bind uses are
         * hidden.
         */
        private static final int ANS_COUNT = 5;
        private TextView tv_child;
        private RadioGroup rg_child;
        private RadioButton[] rb_childs;
        private EditText edt_child;

        //设计1个父控件对应多个view(radiobutton)
        private HashMap<View, Long> selectAnswer;

        public ChildHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            // Maps each radio button view to the option id it shows; update() refreshes the
            // visible buttons' entries on each bind.
            selectAnswer = new HashMap<>();

            tv_child = (TextView) findViewById(R.id.tv_child);
            rg_child = (RadioGroup) findViewById(R.id.rg_child);

            rb_childs = new RadioButton[ANS_COUNT];
            rb_childs[0] = (RadioButton) findViewById(R.id.rb_child_ans1);
            rb_childs[1] = (RadioButton) findViewById(R.id.rb_child_ans2);
            rb_childs[2] = (RadioButton) findViewById(R.id.rb_child_ans3);
            rb_childs[3] = (RadioButton) findViewById(R.id.rb_child_ans4);
            rb_childs[4] = (RadioButton) findViewById(R.id.rb_child_ans5);

            if (isModifyEnable) {
                rb_childs[0].setOnClickListener(rbClickListener);
                rb_childs[1].setOnClickListener(rbClickListener);
                rb_childs[2].setOnClickListener(rbClickListener);
                rb_childs[3].setOnClickListener(rbClickListener);
                rb_childs[4].setOnClickListener(rbClickListener);
            } else {
                rb_childs[0].setEnabled(false);
                rb_childs[1].setEnabled(false);
                rb_childs[2].setEnabled(false);
                rb_childs[3].setEnabled(false);
                rb_childs[4].setEnabled(false);
            }

            // Only radio choices are used here, so the text field is hidden and the radio group's
            // parent is shown once, at creation; update() never changes them.
            edt_child = (EditText) findViewById(R.id.edt_child);
            edt_child.setVisibility(View.GONE);
            ((View) (rg_child.getParent())).setVisibility(View.VISIBLE);
        }

        @Override
        protected void update(StandardFormItem data) {
            tv_child.setText((mPosition + 1) + "." + data.getName());

            // Cleared first because the holder may still show another item's checked button.
            rg_child.clearCheck();
            //还需要恢复状态
            final int answerId = getAnswer((int) getGroupId(mGroupPosition), (int) data.getId());

            // Declared outside the loop so the hiding loop below continues from the first unused
            // button.
            int i = 0;
            List<StandardFormAnswer> childItems = data.getStandardFormAnswerList();
            if (childItems != null) {
                for (i = 0; i < childItems.size(); i++) {
                    StandardFormAnswer item = childItems.get(i);
                    rb_childs[i].setVisibility(View.VISIBLE);
                    rb_childs[i].setText(item.getName());
                    selectAnswer.put(rb_childs[i], item.getId());
                    // With no stored choice the answer is 0, so no button is checked unless an
                    // option has id 0.
                    if (item.getId() == answerId) {
                        rg_child.check(rb_childs[i].getId());
                    }
                }
            }

            // For example, 2 options leave i at 2, and buttons 2 to 4 are hidden.
            for (; i < ANS_COUNT; i++) {
                rb_childs[i].setVisibility(View.GONE);
            }
        }

        //设置答案
        private View.OnClickListener rbClickListener = new View.OnClickListener() {
            // Stores the clicked button's option id for the holder's current group and item;
            // clicks on buttons with no mapped id are ignored.
            @Override
            public void onClick(View v) {
                Long answerId = selectAnswer.get(v);
                if (answerId != null) {
                    int groupId = (int) getGroupId(mGroupPosition);
                    int itemId = (int) mData.getId();
                    // The option id is narrowed to int to fit the SparseIntArray store.
                    int answer = answerId.intValue();
                    setAnswer(groupId, itemId, answer);
                    LogUtil.logd("setAnswer " + groupId + " -> " + itemId + " -> " + answer);
                }
            }
        };
    }
}
