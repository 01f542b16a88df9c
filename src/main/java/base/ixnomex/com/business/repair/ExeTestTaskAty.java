/*
 * Lets the user step through a fire system's repair test items, one page each, and record answers.
 * preferIntentParams parses the system node and earlier answers from JSON extras. onCreate passes
 * them, with the task id and the editable flag, to a pager adapter behind a ViewPager that serves
 * as the content view. Each answer change is saved locally at once by a new SaveAsync2, which sets
 * the update result. The finish menu runs SaveAsync, which sets the finish result and closes the
 * screen. Two static flags keep the save reminder and the delete tip from showing again in the
 * same process.
 */
package base.ixnomex.com.business.repair;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.adapter.ExeTestPagerAdapter;
import base.ixnomex.com.business.repair.adapter.ExeTestTaskAdapter;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.presenter.AsyncPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.JavaUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/***********************************************************************
 * Module:  ExeTestTaskAty
 * Description:  待执行当前维保任务
 ***********************************************************************/
public class ExeTestTaskAty extends BaseMenuAty {
    /**
     * Activity results: UPDATE is set after each answer is saved locally, FINISH when the finish
     * menu completes.
     */
    public static final int RESULT_CODE_UPDATE = 1;
    public static final int RESULT_CODE_FINISH = 2;

    public static final int ANSWER_ID_RECORD = -397;
    public static final int ANSWER_ID_STATUS = -797;
    public static final int ANSWER_ID_PHOTOS = -599;
    public static final int ANSWER_ID_TESTABLE = -997;

    private long testTaskId;
    private boolean modifiable;
    private FireSysNode mFireSysNode;
    private List<List<FormItemView.Answer>> mInputAnswers;
    private ViewPager mViewPager;
    private ExeTestPagerAdapter mExeTestPagerAdapter;

    /**
     * Static, so once set they stay set for every later instance until the process ends.
     */
    private static boolean showSaveRemind;
    private static boolean showDeleteRemind;

    @Override
    protected void preferIntentParams() {

        testTaskId = getIntent().getLongExtra("INTENT_KEY_TASK_ID", -1);
        modifiable = getIntent().getBooleanExtra("INTENT_KEY_MODIFIABLE", false);

        String fireSystemJson = getIntent().getStringExtra("INTENT_KEY_TASK");
        mFireSysNode = JsonUtil.getObject(fireSystemJson, FireSysNode.class);
        LogUtil.logd("ExeTestTaskAty (" + testTaskId + ") fireSystem=" + fireSystemJson);

        String jsonAnswer = getIntent().getStringExtra("INTENT_KEY_TASK_RESULT");
        // Earlier answers are read from the JSON extra as a list of lists of answers and passed to
        // the adapter unchanged.
        mInputAnswers = JsonUtil.fromJson(jsonAnswer, JavaUtil.getSerialType(ArrayList.class, ArrayList.class, FormItemView.Answer.class));
        LogUtil.logd("ExeTestTaskAty (" + testTaskId + ") testAnswers=" + jsonAnswer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewPager = new ViewPager(this));

        mExeTestPagerAdapter = new ExeTestPagerAdapter(this);
        mExeTestPagerAdapter.setOnLoadDataListener(this);
        mExeTestPagerAdapter.setTestTaskId(testTaskId);
        mExeTestPagerAdapter.setModifiable(modifiable);
        mExeTestPagerAdapter.setAnswerChangeListener(answerChangeListener);

        // Without a parsed node the adapter gets no facility name or test list, but the answers
        // are still passed to it.
        if (mFireSysNode != null) {
            mExeTestPagerAdapter.setFacilityName(mFireSysNode.getSystemName());
            mExeTestPagerAdapter.setData(mFireSysNode.getRepairTestList());
        }

        mExeTestPagerAdapter.setAnswer(mInputAnswers);
        mViewPager.setAdapter(mExeTestPagerAdapter);
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);

        // The start page is applied only when it is in range: for example, init 2 with five pages
        // shows the title 3/5 and jumps there without animation, while an out-of-range value
        // leaves the pager on page 0.
        int init = getIntent().getIntExtra("KEY_LIST_INIT_PISITION", 0);
        if (init >= 0 && init < mExeTestPagerAdapter.getCount()) {
            mTitle.setText((init + 1) + "/" + mExeTestPagerAdapter.getCount());
            mViewPager.setCurrentItem(init, false);
        }

        // Add and finish appear only when editable; next appears only when there is more than one
        // page.
        List<Menu> menus = new ArrayList<>();
        if (modifiable) {
            menus.add(new Menu(2, getString(R.string.repair_test_content_add)));
            menus.add(new Menu(1, getString(R.string.finish)));
        }
        if (mExeTestPagerAdapter.getCount() > 1) {
            menus.add(new Menu(3, getString(R.string.next)));
        }
        setMenu(menus);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mTitle.setText((position + 1) + "/" + mExeTestPagerAdapter.getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onMenuClick(int type, Menu menu, int position) {
        switch (menu.menuId) {
            case 1:
                // The reminder shows until the user confirms it once; after that, finish saves at
                // once.
                if (!showSaveRemind) {
                    DialogHelper.showDialog(this, getString(R.string.repair_task_save_remind), null, new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            saveAnswer();
                            showSaveRemind = true;
                        }
                    });
                } else {
                    saveAnswer();
                }
                break;
            case 3:
                // Next wraps around: from the last page, index count-1, it goes back to the first.
                if (mViewPager.getCurrentItem() < mExeTestPagerAdapter.getCount() - 1) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                } else {
                    mViewPager.setCurrentItem(0, true);
                }
                break;
            case 2:
                // Adds a repeat to the item on the current page; the delete tip is shown only once
                // per process.
                mExeTestPagerAdapter.addRepeatCount(mViewPager.getCurrentItem());
                if (!showDeleteRemind) {
                    ToastUtil.showLong(R.string.repair_test_content_delete_tip);
                    showDeleteRemind = true;
                }
                break;
        }
    }

    private SaveAsync mSaveAsync;

    private void saveAnswer() {
        // One SaveAsync is created on first use and reused for later finish clicks.
        if (mSaveAsync == null) {
            mSaveAsync = new SaveAsync(this, this);
        }
        mSaveAsync.startTask();
    }

    private class SaveAsync extends AsyncPresenter {

        protected SaveAsync(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        @Override
        protected void doInBackground() {
        }

        @Override
        protected void onComplete() {
            // The finish result is set before closing, so the caller can tell a finished task from
            // one that was only updated.
            setResult(RESULT_CODE_FINISH);
            finish();
        }
    }

    private class SaveAsync2 extends AsyncPresenter {
        private int position;
        private FormItemView.Answer answer;

        public SaveAsync2(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setAnswer(FormItemView.Answer answer) {
            this.answer = answer;
        }

        @Override
        protected void doInBackground() {
            TestTaskResult.saveAnswerLocally(position, answer, testTaskId);
        }

        @Override
        protected void onComplete() {
            setResult(RESULT_CODE_UPDATE);
        }
    }

    private ExeTestTaskAdapter.OnAnswerChangeListener answerChangeListener = new ExeTestTaskAdapter.OnAnswerChangeListener() {
        @Override
        public void onAnswerChanged(FormItemView.Answer answer, int position) {
            // Each change gets its own presenter, so saves for different positions run
            // independently; each stores the answer at its position under this task id and then
            // sets the update result.
            SaveAsync2 saveAsync2 = new SaveAsync2(ExeTestTaskAty.this, ExeTestTaskAty.this);
            saveAsync2.setPosition(position);
            saveAsync2.setAnswer(answer);
            saveAsync2.startTask();
        }
    };
}
