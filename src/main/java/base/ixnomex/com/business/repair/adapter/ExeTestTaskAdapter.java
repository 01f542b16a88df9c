/*
 * Binds each RepairTest item to a scrollable form row and keeps the user's answers per list
 * position in a list of SparseArrays keyed by answer id. A holder's update copies the stored
 * answers back into its radio groups, reason field and photo picker while isInternalChanged is
 * raised, so listeners fired by that refill do not save anything. User edits go from the widget
 * listeners into saveTestable, saveResult or a new photo Answer. They then pass through
 * internaleAnswerChangeListener, which timestamps the answer, stores it with putAnswer and
 * forwards it to the outside listener. initView reads modifiable once, so a later setModifiable
 * does not reach rows already initialised.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.adapter.ExeTestPagerAdapter.DeleteRepeatListener;
import base.ixnomex.com.business.repair.model.RepairTest;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.cusviews.FormItemView.Answer;
import base.ixnomex.com.common.cusviews.FormItemView.FormItem;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.cusviews.SelectPhotoView.OnPhotoShowChangeListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行验收任务的主列表Adapter 也可作为 验收结果查看
 * <p>
 * 照片答案类型: -599
 * 是否可测答案类型: -997 （1 可测，2 不可测）
 * 检查结果答案类型: -797 （1、2、3 对应三个结果选项）
 * 答案ID = 维保ID * 类型值
 */

public class ExeTestTaskAdapter extends BaseListAdapter<RepairTest> {

    /**
     * One SparseArray per list position: index i holds the answers of item i, keyed by form id or
     * by a masked id from getMaskId. setAnswer replaces the whole list and putAnswer grows it on
     * demand.
     */
    private List<SparseArray<Answer>> answerSparseArrayList = new ArrayList<>();
    private String facilityName;
    /**
     * Read in initView to enable or disable every input of a holder. It defaults to false, which
     * leaves rows read-only as a result view.
     */
    private boolean modifiable;

    /**
     * Result ids stored in the -997 testable answer. setTestableIfNotSelect treats a resultId of 0
     * as no choice made yet.
     */
    public static final int TESTABLE_YES = 1;
    public static final int TESTABLE_NO = 2;
    /**
     * Result ids stored in the -797 inspection-result answer, one for each of rb_result1,
     * rb_result2 and rb_result3.
     */
    public static final int RESULT_TYPE_1 = 1;
    public static final int RESULT_TYPE_2 = 2;
    public static final int RESULT_TYPE_3 = 3;

    /**
     * Outside observer, told only after the answer has been stored; may be null.
     */
    private OnAnswerChangeListener answerChangeListener;
    /**
     * Asked to delete an item when its sequence number is tapped; may be null.
     */
    private DeleteRepeatListener deleteRepeatListener;

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public ExeTestTaskAdapter(ILifeOwner owner, OnLoadDataListener listener, int... layoutId) {
        super(owner, listener, layoutId);
    }

    /**
     * Receives a changed answer together with the list position it belongs to.
     */
    public interface OnAnswerChangeListener {
        void onAnswerChanged(Answer answer, int pos);
    }

    public void setAnswerChangeListener(OnAnswerChangeListener listener) {
        this.answerChangeListener = listener;
    }

    /**
     * Single funnel for every answer a holder produces. It stamps the current time, stores the
     * answer under its position and only then notifies the outside listener, so that listener
     * already sees the stored state.
     */
    private OnAnswerChangeListener internaleAnswerChangeListener = new OnAnswerChangeListener() {
        @Override
        public void onAnswerChanged(Answer answer, int positon) {
            LogUtil.logd("onAnswerChanged " + positon + "-" + answer);
            answer.setStamp(System.currentTimeMillis());
            putAnswer(positon, answer);
            if (answerChangeListener != null)
                answerChangeListener.onAnswerChanged(answer, positon);
        }
    };

    public void setDeleteRepeatListener(DeleteRepeatListener listener) {
        this.deleteRepeatListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        // The item layout is inflated without a parent; the holder wraps it in a ScrollView.
        View view = View.inflate(context, R.layout.repair_item_form, null);
        RepairTestHolder holder = new RepairTestHolder(view);
        return holder;
    }

    /**
     * Treats a single answer map as the answers of position 0. Null is ignored and keeps the
     * current answers.
     */
    public void setAnswer(SparseArray<Answer> answers) {
        if (answers != null) {
            List<SparseArray<Answer>> list = new ArrayList<>();
            list.add(answers);
            setAnswer(list);
        }
    }

    /**
     * 设置本地已有的答案
     *
     * @param answers List中的每一个SparseArray代表这样一项
     */
    public void setAnswer(List<SparseArray<Answer>> answers) {
        // The given list is kept by reference, so later putAnswer calls modify the caller's list.
        // Null leaves the current answers in place.
        if (answers != null) {
            this.answerSparseArrayList = answers;
        }
    }

    /**
     * An out-of-range position gets a fresh empty map that is not stored, so lookups on it return
     * null and anything put into it is lost.
     */
    public SparseArray<Answer> getAnswerOnPosition(int position) {
        if (position >= 0 && position < answerSparseArrayList.size()) {
            return answerSparseArrayList.get(position);
        }

        return new SparseArray<Answer>();
    }

    /**
     * 保存答案输入
     *
     * @param position 对应那个列表项
     * @param answer   答案
     */
    private void putAnswer(int position, Answer answer) {
        SparseArray<Answer> answerSparseArray = null;
        // An existing position reuses its map. Otherwise the list is padded with empty maps up to
        // and including position, and the last map created belongs to position. For example, size
        // 2 and position 4 adds maps at 2, 3 and 4 and writes into index 4.
        if (position >= 0 && position < answerSparseArrayList.size()) {
            answerSparseArray = answerSparseArrayList.get(position);
        } else {
            for (int index = answerSparseArrayList.size(); index <= position; index++) {
                answerSparseArray = new SparseArray<>();
                answerSparseArrayList.add(answerSparseArray);
            }
        }
        // A later answer with the same id replaces the earlier one.
        answerSparseArray.put(answer.getId(), answer);
    }


    /**
     * The item's maintain id is cast to int before masking.
     */
    public static int getMaskId(RepairTest repairTest, int unRealId) {
        int maintainId = (int) repairTest.getMaintainId();
        return getMaskId(maintainId, unRealId);
    }


    /**
     * Builds the key for one item's fixed-type answers by multiplying its maintain id by the
     * negative type value. For example, maintain id 12 with -997 gives -11964.
     */
    public static int getMaskId(int maintainId, int unRealId) {
        return maintainId * unRealId;
    }


    /**
     * One list row: a sequence number, the testable choice with a reason field, the item's form
     * fields, photos or videos, and a three-way result.
     */
    private class RepairTestHolder extends BaseViewHolder<RepairTest> {

        private TextView tv_facility_sequence;

        private FormItemView formItemView;
        private SelectPhotoView spv_photo;

        private RadioGroup rg_testable;
        private RadioButton rb_testable_yes;
        private RadioButton rb_testable_no;
        private EditText edt_testable;

        private TextView tv_result_des;
        private RadioGroup rg_result;
        private RadioButton rb_result1;
        private RadioButton rb_result2;
        private RadioButton rb_result3;

        /**
         * Raised while update copies stored answers into the widgets. The photo, radio and text
         * listeners skip saving while it is true, so refilling a recycled row records nothing.
         */
        private boolean isInternalChanged;

        public RepairTestHolder(View view) {
            // The inflated layout goes inside a new ScrollView, which becomes the holder's root so
            // the row's content can scroll.
            super(new ScrollView(mLifeOwner.getContext()));
            ((ScrollView) mRootView).addView(view);
        }

        @Override
        public void initView() {
            tv_facility_sequence = (TextView) findViewById(R.id.tv_facility_sequence);

            rg_testable = (RadioGroup) findViewById(R.id.rg_testable);
            rb_testable_yes = (RadioButton) findViewById(R.id.rb_testable_yes);
            rb_testable_no = (RadioButton) findViewById(R.id.rb_testable_no);
            edt_testable = (EditText) findViewById(R.id.edt_testable);

            tv_result_des = (TextView) findViewById(R.id.tv_result_des);
            rg_result = (RadioGroup) findViewById(R.id.rg_result);
            rb_result1 = (RadioButton) findViewById(R.id.rb_result1);
            rb_result2 = (RadioButton) findViewById(R.id.rb_result2);
            rb_result3 = (RadioButton) findViewById(R.id.rb_result3);

            // Tapping the sequence number asks the outside listener to delete this item, passing
            // the holder's current data and position.
            tv_facility_sequence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteRepeatListener != null) {
                        deleteRepeatListener.requestDelete(mData, mPosition);
                    }
                }
            });
            // The reason field starts hidden and is shown only when "not testable" is chosen.
            edt_testable.setVisibility(View.GONE);
            edt_testable.addTextChangedListener(testReasonWatcher);
            rg_testable.setOnCheckedChangeListener(testabelCheckListener);
            rg_result.setOnCheckedChangeListener(resultCheckListener);

            spv_photo = ((SelectPhotoView) findViewById(R.id.spv_photo));
            spv_photo.setPhotoChangeListener(photoShowChangeListener);
            formItemView = (FormItemView) findViewById(R.id.fiv_test);
            formItemView.setOrientation(LinearLayout.VERTICAL);
            formItemView.setDivideHeight(R.dimen.edge_distance_middle);
            formItemView.setOnAnswerChangeListener(holderAnswerChangeListener);

            spv_photo.setOnlyTakePhoto(true);
            spv_photo.setSupportVideo(true);

            // The enabled state follows the adapter's modifiable flag at the moment this holder is
            // initialised.
            edt_testable.setEnabled(modifiable);
            spv_photo.setEnabled(modifiable);
            rb_testable_yes.setEnabled(modifiable);
            rb_testable_no.setEnabled(modifiable);
            rb_result1.setEnabled(modifiable);
            rb_result2.setEnabled(modifiable);
            rb_result3.setEnabled(modifiable);
            formItemView.setEnabled(modifiable);

        }

        @Override
        protected void update(RepairTest data) {
            // The sequence shown to the user is 1-based.
            tv_facility_sequence.setText(Long.toString(mPosition + 1));
            // Guards the refill so listeners fired by check, clearCheck, setText and photo loading
            // do not save answers.
            isInternalChanged = true;
            setTestable();
            setResult();
            setPhotos();
            isInternalChanged = false;

            // Form fields are rebuilt for each bind, and each field's answer is looked up by its
            // form id in this position's map; a missing answer is passed on as null. This runs
            // after the guard is lowered, and holderAnswerChangeListener does not check the flag.
            formItemView.removeAllViews();
            int order = 0;
            if (data.getFormList() != null) {
                for (FormItem item : data.getFormList()) {
                    formItemView.addFormItem(item, order++);
                    Answer answer = getAnswerOnPosition(mPosition).get(item.getFormId());
                    formItemView.setAnswer(answer);
                }
            }

        }

        /**
         * 设置是否可测回填
         */
        private void setTestable() {
            // Reads the -997 answer. Yes shows the test inputs, no shows the reason text instead,
            // and any other or missing value clears the choice and shows the test inputs.
            Answer testableAnswer = getAnswerOnPosition(mPosition).get(getMaskId(mData, -997));
            // Cleared first so a recycled row never shows another item's reason.
            edt_testable.setText("");
            if (testableAnswer != null) {
                switch (testableAnswer.getResultId()) {
                    case TESTABLE_YES:
                        rg_testable.check(rb_testable_yes.getId());
                        setTestable(true);
                        break;
                    case TESTABLE_NO:
                        rg_testable.check(rb_testable_no.getId());
                        setTestable(false);
                        edt_testable.setText(testableAnswer.getInfilling());
                        break;
                    default: {
                        rg_testable.clearCheck();
                        setTestable(true);
                    }
                }
            } else {
                rg_testable.clearCheck();
                setTestable(true);
            }
        }

        private void setTestable(boolean isTestable) {
            // Switches between two layouts: the reason field alone, or the form, photos, result
            // group and its label.
            if (isTestable) {
                edt_testable.setVisibility(View.GONE);
                formItemView.setVisibility(View.VISIBLE);
                spv_photo.setVisibility(View.VISIBLE);
                rg_result.setVisibility(View.VISIBLE);
                tv_result_des.setVisibility(View.VISIBLE);
            } else {
                edt_testable.setVisibility(View.VISIBLE);
                formItemView.setVisibility(View.GONE);
                spv_photo.setVisibility(View.GONE);
                rg_result.setVisibility(View.GONE);
                tv_result_des.setVisibility(View.GONE);
            }
        }

        /**
         * 设置检查结果输入
         */
        private void setResult() {
            // Result ids 1 to 3 check the matching button. Any other value, or no answer, clears
            // the group.
            Answer resultAnswer = getAnswerOnPosition(mPosition).get(getMaskId(mData, -797));
            if (resultAnswer != null) {
                switch (resultAnswer.getResultId()) {
                    case RESULT_TYPE_1:
                        rg_result.check(rb_result1.getId());
                        break;
                    case RESULT_TYPE_2:
                        rg_result.check(rb_result2.getId());
                        break;
                    case RESULT_TYPE_3:
                        rg_result.check(rb_result3.getId());
                        break;
                    default:
                        rg_result.clearCheck();
                        break;
                }
            } else {
                rg_result.clearCheck();
            }
        }

        /**
         * 设置照片、视频输入
         */
        private void setPhotos() {
            // The picker is emptied before reloading so a recycled row does not keep another
            // item's photos. The stored photos are added while the guard is still raised.
            spv_photo.recycle();
            Answer photoAnswer = getAnswerOnPosition(mPosition).get(getMaskId(mData, -599));
            if (photoAnswer != null) {
                spv_photo.addLocalPhoto(photoAnswer.getPhotos());
            }
        }

        /**
         * 设置 检查数据 与 检查结果
         */
        private FormItemView.OnAnswerChangeListener holderAnswerChangeListener = new FormItemView.OnAnswerChangeListener() {
            @Override
            public void onAnswerChanged(Answer answer) {
                // A form-field answer is stored under its own form id, then the testable choice
                // defaults to yes if none was made yet.
                internaleAnswerChangeListener.onAnswerChanged(answer, mPosition);
                setTestableIfNotSelect(TESTABLE_YES);
            }
        };

        /**
         * 照片，视频选择
         */
        private OnPhotoShowChangeListener photoShowChangeListener = new OnPhotoShowChangeListener() {
            @Override
            public void onPhotoChange(int photoNum, String photoPath) {
                // Any photo change outside a refill saves the picker's full current photo list as
                // one -599 answer, which replaces the previous one.
                if (!isInternalChanged) {
                    Answer answer = new Answer();
                    answer.setId(getMaskId(mData, -599));
                    answer.setType(-599);
                    answer.setPhotos(spv_photo.getPhotos());
                    internaleAnswerChangeListener.onAnswerChanged(answer, mPosition);
                    setTestableIfNotSelect(TESTABLE_YES);
                }
            }

            @Override
            public void onPhotoChangeFinishLoad(LazyImageView imageView, boolean isSuccess) {

            }
        };

        /**
         * Saves the testable answer with the current reason text whatever the choice, so choosing
         * yes keeps any typed reason in the saved answer. It then switches the visible inputs to
         * match.
         */
        private void saveTestable(int testable) {
            Answer answer = new Answer();
            answer.setId(getMaskId(mData, -997));
            answer.setType(-997);
            answer.setResultId(testable);
            answer.setInfilling(edt_testable.getText().toString());
            internaleAnswerChangeListener.onAnswerChanged(answer, mPosition);
            setTestable(testable == TESTABLE_YES);
        }

        /**
         * Stores the chosen result id, 1 to 3, as the -797 answer.
         */
        private void saveResult(int resultCode) {
            Answer answer = new Answer();
            answer.setId(getMaskId(mData, -797));
            answer.setType(-797);
            answer.setResultId(resultCode);
            internaleAnswerChangeListener.onAnswerChanged(answer, mPosition);
        }


        private RadioGroup.OnCheckedChangeListener testabelCheckListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtil.logd("rg_testable onCheckedChanged " + group.getCheckedRadioButtonId());
                // A cleared group matches neither button, so nothing is saved for it.
                if (!isInternalChanged) {
                    if (group.getCheckedRadioButtonId() == rb_testable_yes.getId()) {
                        saveTestable(TESTABLE_YES);
                    } else if (group.getCheckedRadioButtonId() == rb_testable_no.getId()) {
                        saveTestable(TESTABLE_NO);
                    }
                }
            }
        };

        private TextWatcher testReasonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the reason saves the whole testable answer again as "not
                // testable".
                if (!isInternalChanged)
                    saveTestable(TESTABLE_NO);
            }
        };

        private RadioGroup.OnCheckedChangeListener resultCheckListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtil.logd("rg_result onCheckedChanged " + group.getCheckedRadioButtonId());
                if (!isInternalChanged) {
                    if (group.getCheckedRadioButtonId() == rb_result1.getId()) {
                        saveResult(RESULT_TYPE_1);
                    } else if (group.getCheckedRadioButtonId() == rb_result2.getId()) {
                        saveResult(RESULT_TYPE_2);
                    } else if (group.getCheckedRadioButtonId() == rb_result3.getId()) {
                        saveResult(RESULT_TYPE_3);
                    }
                    // Picking a result also defaults the testable choice to yes when none was
                    // made.
                    setTestableIfNotSelect(TESTABLE_YES);
                }
            }
        };

        /**
         * 设置是否可测
         * <p>
         * 当答案输入完成是，会出现是否可测没有选择情况 这里需要进行填充
         */
        private synchronized void setTestableIfNotSelect(int testable) {
            LogUtil.logd("setTestableIfNotSelect " + testable);
            // Acts only when no testable answer is stored or its resultId is 0. It checks the
            // radio button instead of saving directly, so testabelCheckListener receives the
            // change and, outside a refill, saves it through saveTestable.
            Answer testableAnswer = getAnswerOnPosition(mPosition).get(getMaskId(mData, -997));
            if ((testableAnswer == null || testableAnswer.getResultId() == 0)) {
                switch (testable) {
                    case TESTABLE_YES:
                        rg_testable.check(rb_testable_yes.getId());
                        break;
                    case TESTABLE_NO:
                        rg_testable.check(rb_testable_no.getId());
                        break;
                }
            }
        }
    }


}
