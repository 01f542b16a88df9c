/*
 * This pager adapter shows one RepairTest per page as a ListView backed by an ExeTestTaskAdapter,
 * repeated as many times as repeatCount holds for that page. The answers live in
 * answerSparseArrayList, where list index i holds the answers of repeat position i. The same list
 * object is handed to every page's adapter. Deleting a repeat first asks for confirmation.
 * DeleteAnswerAsync then deletes that position's rows in DoingTaskDBHelper and shifts later
 * positions down by one. In onComplete it repeats the same removal and shift in memory, decrements
 * the count, rebinds the page and notifies the answer listener.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.DoingTaskDBHelper;
import base.ixnomex.com.business.repair.model.RepairTest;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.pager.BasePagerAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.presenter.AsyncPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测任务的异物分page显示adapter.由检测数量控制
 */

public class ExeTestPagerAdapter extends BasePagerAdapter {

    /**
     * The page's ExeTestTaskAdapter calls this when the user asks to delete a repeated item; true
     * means a confirmation dialog was shown, not that anything was deleted yet.
     */
    interface DeleteRepeatListener {
        /**
         * 请求删除重复任务的item
         *
         * @param repairTest
         * @param position
         * @return 是否接受删除任务
         */
        boolean requestDelete(RepairTest repairTest, int position);
    }

    /**
     * These settings are copied into each page's adapter in ListViewWrapHolder, so they must be
     * set before pages are created; later changes do not reach pages that already exist.
     */
    private ExeTestTaskAdapter.OnAnswerChangeListener answerChangeListener;
    private OnLoadDataListener onLoadDataListener;

    private long testTaskId;
    private String facilityName;
    private boolean modifiable;

    /**
     * Index i holds the answers of repeat position i, keyed by mask ids and form ids. In-place
     * edits here are visible to every page adapter that received this list.
     */
    private List<SparseArray<FormItemView.Answer>> answerSparseArrayList = new ArrayList<>();
    /**
     * A missing page reads as 0, which means "not yet derived"; initRepeatCount then computes the
     * count from the stored answers.
     */
    private SparseIntArray repeatCount = new SparseIntArray(); //每一个page对应的检测项遍历数量

    public ExeTestPagerAdapter(ILifeOwner lifeOwner) {
        super(lifeOwner);
    }

    public void setOnLoadDataListener(OnLoadDataListener onLoadDataListener) {
        this.onLoadDataListener = onLoadDataListener;
    }

    public void setTestTaskId(long testTaskId) {
        this.testTaskId = testTaskId;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public void setAnswerChangeListener(ExeTestTaskAdapter.OnAnswerChangeListener answerChangeListener) {
        this.answerChangeListener = answerChangeListener;
    }

    /**
     * Each call appends one SparseArray per inner list, so calling it twice adds the positions
     * again instead of replacing them.
     */
    public void setAnswer(List<List<FormItemView.Answer>> list) {
        for (List<FormItemView.Answer> answers : list) {
            answerSparseArrayList.add(TestTaskResult.toSparseAnswer(answers));
        }
    }

    /**
     * 根据page position，设置每一个ExeTestTaskAdapter需要显示的数量
     *
     * @param pagerPos
     * @param count
     */
    public void setRepeatCount(int pagerPos, int count) {
        // After storing the count, a page that currently has a holder is rebound; update() then
        // rebuilds its list with the new count.
        repeatCount.put(pagerPos, count);

        //刷新当前pager
        BaseViewHolder holder = getHolderOnPosition(pagerPos);
        if (holder != null) {
            holder.setData(pagerPos, getDataList().get(pagerPos));
        }
    }

    /**
     * 根据page position，直接递增ExeTestTaskAdapter需要显示的数量
     *
     * @param pagerPos
     */
    public void addRepeatCount(int pagerPos) {
        // A page without an entry reads 0 and is raised to 1, because update() always shows at
        // least one item; the first add therefore yields 2.
        int count = repeatCount.get(pagerPos);
        count = Math.max(1, count);
        setRepeatCount(pagerPos, count + 1);
    }

    /**
     * 把删除的数据，以及位置，提交给异步处理层进行显示和数据库更新
     *
     * @param pagerPos  需要删除的Item所在的pager的位置
     * @param repairTest
     * @param deletePosition
     */
    private void delete(int pagerPos, RepairTest repairTest, int deletePosition) {
        // The database work runs in the async presenter's background step, and the in-memory
        // answers are changed only in its onComplete.
        DeleteAnswerAsync async = new DeleteAnswerAsync(mLifeOwner, onLoadDataListener);
        async.setPagePosition(pagerPos);
        async.setPosition(deletePosition);
        async.setRepairTest(repairTest);
        async.startTask();
    }

    /**
     * 把即将删除的项目后的答案，全部向前覆盖
     * <br>
     * 例如：当前pagerAdapter中的adapter，删除了第3项；那么第3，第4，第5，······等后的结果向前覆盖
     *
     * @param pagerPos 即将删除的项目位置。
     * @param repairTest
     */
    private void coverAnswer(int pagerPos, RepairTest repairTest) {
        // The first argument is used as an index into answerSparseArrayList, that is, a repeat
        // position. This test's keys move from position+1 into position; answers of other tests at
        // those indices stay.
        SparseArray<FormItemView.Answer> deleteAnswer = null;
        SparseArray<FormItemView.Answer> nextAnswer = null;

        // An out-of-range position, or a missing next position, leaves the answers unchanged.
        if (pagerPos < answerSparseArrayList.size()) {
            deleteAnswer = answerSparseArrayList.get(pagerPos);
        }
        if (deleteAnswer != null && pagerPos + 1 < answerSparseArrayList.size()) {
            nextAnswer = answerSparseArrayList.get(pagerPos + 1);
        }
        if (nextAnswer != null) {
            // This test's keys are cut out of the next position; the returned removed values,
            // including null ones, then overwrite the same keys at this position.
            nextAnswer = removeAnser(nextAnswer, repairTest);

            int size = nextAnswer.size();
            for (int i = 0; i < size; i++) {
                int key = nextAnswer.keyAt(i);
                deleteAnswer.put(key, nextAnswer.get(key));
            }//for
        }//if
    }

    /**
     * 移除Item的答案
     *
     * @param answer
     * @param repairTest
     * @return 被移除的答案
     */
    private SparseArray<FormItemView.Answer> removeAnser(SparseArray<FormItemView.Answer> answer, RepairTest repairTest) {
        // The removed keys are the four mask flags plus every form id of the test. A key that had
        // no answer is still put, with a null value.
        SparseArray<FormItemView.Answer> removedAnswer = new SparseArray<>();

        int maskId = ExeTestTaskAdapter.getMaskId(repairTest, -997);
        removedAnswer.put(maskId, answer.get(maskId));
        answer.remove(maskId);

        maskId = ExeTestTaskAdapter.getMaskId(repairTest, -599);
        removedAnswer.put(maskId, answer.get(maskId));
        answer.remove(maskId);

        maskId = ExeTestTaskAdapter.getMaskId(repairTest, -797);
        removedAnswer.put(maskId, answer.get(maskId));
        answer.remove(maskId);

        maskId = ExeTestTaskAdapter.getMaskId(repairTest, -397);
        removedAnswer.put(maskId, answer.get(maskId));
        answer.remove(maskId);

        // Form ids are used directly as keys, without getMaskId. A null form list removes only the
        // four mask-flag keys.
        List<FormItemView.FormItem> list = repairTest.getFormList();
        if (list != null) {
            for (FormItemView.FormItem formItem : list) {
                int formId = formItem.getFormId();
                removedAnswer.put(formId, answer.get(formId));
                answer.remove(formId);
            }//for
        }//if

        return removedAnswer;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int pagePos) {
        // Each page is a ListView wrapped by ListViewWrapHolder, which builds its own
        // ExeTestTaskAdapter.
        ListViewWrapHolder holder = new ListViewWrapHolder(new ListView(context));
        return holder;
    }

    private boolean requestDeleteRepeatItem(final int pagerPos, final RepairTest repairTest, final int positionOfRepeat) {

        // Deletion is offered only when the page shows more than one repeat, so the last remaining
        // item cannot be deleted. The message uses a 1-based position, so position 0 reads as
        // ":1?". Nothing is deleted until the dialog is confirmed.
        if (repeatCount.get(pagerPos) > 1) {
            String message = ResourceUtil.getString(R.string.delete) + ":" + (positionOfRepeat + 1) + "?";
            DialogHelper.showDialog(mLifeOwner.getContext(), message, new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    delete(pagerPos, repairTest, positionOfRepeat);
                }
            });//dialog
            return true;
        }

        return false;
    }

    /**
     * 移除异步
     */
    private class DeleteAnswerAsync extends AsyncPresenter {

        /**
         * pagePosition selects the repeatCount entry; position is the repeat index being deleted
         * within that page.
         */
        private RepairTest repairTest;
        private int pagePosition;
        private int position;

        public DeleteAnswerAsync(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
            super(lifeOwner, onLoadDataListener);
        }

        public void setPagePosition(int pagePosition) {
            this.pagePosition = pagePosition;
        }

        public void setRepairTest(RepairTest repairTest) {
            this.repairTest = repairTest;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        private void deleteId(int id, int tarPos) {
            // This removes the stored answer row for this task at repeat position tarPos with the
            // given key id.
            DoingTaskDBHelper.getInstance().deleteKeyOnTable("TABLE_TASK_ANSWER", Long.toString(testTaskId),
                    Long.toString(tarPos), Long.toString(id));
        }

        private void updatePosition(int id, int curPos, int tarPos) {
            // This moves the stored answer row for this task and key id from repeat position
            // curPos to tarPos.
            DoingTaskDBHelper.getInstance().updatePosition(testTaskId, curPos, tarPos, id);
        }

        @Override
        protected void doInBackground() {
            DoingTaskDBHelper dbHelper = DoingTaskDBHelper.getInstance();
            // Every delete and update below runs between advanceOpen and advanceClose on the same
            // helper instance.
            dbHelper.advanceOpen();
            {
                //清除表
                SparseArray<FormItemView.Answer> deleteAnswer = null;
                // Database rows for the deleted position are removed only when an in-memory answer
                // array exists at that index.
                if (position < answerSparseArrayList.size()) {
                    deleteAnswer = answerSparseArrayList.get(position);
                }

                if (deleteAnswer != null) {
                    int mainMaskId;
                    int[] flags = {-997, -599, -797, -397};
                    for (int flag : flags) {
                        mainMaskId = ExeTestTaskAdapter.getMaskId(repairTest, flag);
                        deleteId(mainMaskId, position);
                    }

                    List<FormItemView.FormItem> list = repairTest.getFormList();
                    if (list != null) {
                        for (FormItemView.FormItem formItem : list) {
                            deleteId(formItem.getFormId(), position);
                        }//for
                    }//if
                }

                //下层依次更新表
                int maxRepeatCount = repeatCount.get(pagePosition);
                // Each later position i is moved to i - 1. For example, with a count of 3 and
                // position 0 deleted, rows move 1→0 and then 2→1. Going in ascending order means
                // each target position has already been emptied when a row moves into it.
                for (int i = position + 1; i < maxRepeatCount; i++) {
                    SparseArray<FormItemView.Answer> oldAnswers = null;
                    if (i < answerSparseArrayList.size()) {
                        oldAnswers = answerSparseArrayList.get(i);
                    }
                    if (oldAnswers != null) {
                        int oldPos = i;
                        int mainMaskId;
                        int[] flags = {-997, -599, -797, -397};
                        for (int flag : flags) {
                            mainMaskId = ExeTestTaskAdapter.getMaskId(repairTest, flag);
                            updatePosition(mainMaskId, oldPos, oldPos - 1);
                        }//for

                        List<FormItemView.FormItem> list = repairTest.getFormList();
                        if (list != null) {
                            for (FormItemView.FormItem formItem : list) {
                                updatePosition(formItem.getFormId(), oldPos, oldPos - 1);
                            }//for
                        }//if
                    }//if
                }//for
            }
            dbHelper.advanceClose();
        }

        @Override
        protected void onComplete() {
            // This mirrors the database changes in memory: it clears this test's keys at the
            // deleted position, then shifts the later positions forward.
            SparseArray<FormItemView.Answer> deleteAnswer = null;
            if (position < answerSparseArrayList.size()) {
                deleteAnswer = answerSparseArrayList.get(position);
            }
            if (deleteAnswer != null) {
                removeAnser(deleteAnswer, repairTest);
            }

            int maxRepeatCount = repeatCount.get(pagePosition);
            // The loop runs from the deleted position up to count - 2, each step pulling pos + 1
            // into pos. For example, with a count of 3 and position 0 deleted, it moves 1→0 and
            // then 2→1, which leaves position 2 without this test's keys.
            for (int pos = position; pos < maxRepeatCount - 1; pos++) {
                coverAnswer(pos, repairTest);
            }//for

            // requestDeleteRepeatItem only allows deletion when the count is above 1, so the
            // decremented count stays at least 1.
            repeatCount.put(pagePosition, maxRepeatCount - 1);

            BaseViewHolder holder = getHolderOnPosition(pagePosition);
            if (holder != null) {
                // Rebinding makes update() rebuild the list with the reduced count.
                holder.setData(pagePosition, repairTest);
            }//if

            if (answerChangeListener != null) {
                // The listener receives a null answer together with the deleted position.
                answerChangeListener.onAnswerChanged(null, position);
            }//if
        }

    }

    private class ListViewWrapHolder extends BaseViewHolder<RepairTest> {

        private ExeTestTaskAdapter adapter;
        private ListView listView;

        private TextView tv_facility;
        private TextView tv_repair_test;

        public ListViewWrapHolder(View rootView) {
            super(rootView);
            this.listView = (ListView) mRootView;
            // The adapter is created here, but it is configured only in initView, from the outer
            // adapter's fields as they are at that moment.
            adapter = new ExeTestTaskAdapter(mLifeOwner, onLoadDataListener);
        }

        @Override
        public void initView() {
            adapter.setModifiable(modifiable);
            adapter.setFacilityName(facilityName);
            adapter.setAnswerChangeListener(answerChangeListener);
            adapter.setDeleteRepeatListener(new DeleteRepeatListener() {
                @Override
                public boolean requestDelete(RepairTest repairTest, int position) {
                    // mPosition is this holder's page at the moment of the request; it picks the
                    // repeatCount entry to check and decrement.
                    return requestDeleteRepeatItem(mPosition, repairTest, position);
                }
            });

            // The shared list is passed, so the moves done by coverAnswer and removeAnser apply to
            // the answers this adapter shows.
            adapter.setAnswer(answerSparseArrayList);
            listView.setAdapter(adapter);

            // The header shows the facility name, set once here, and the test name, which update()
            // fills in.
            View headView = View.inflate(getContext(), R.layout.repair_header_view_list_form, null);
            tv_facility = (TextView) headView.findViewById(R.id.tv_facility);
            tv_repair_test = (TextView) headView.findViewById(R.id.tv_repair_test);
            tv_facility.setText(R.string.repair_facility_name);
            tv_facility.append(" " + facilityName);
            listView.addHeaderView(headView);

            listView.setDivider(null);
            listView.setDividerHeight(ResourceUtil.getDimen(R.dimen.edge_distance_middle));
            ResourceUtil.setPadding(listView, R.dimen.edge_distance_middle);
        }

        @Override
        protected void update(RepairTest repairTest) {
            // The count has to be settled before the list is built, because the list size is taken
            // from repeatCount.
            initRepeatCount(repairTest);
            tv_repair_test.setText(repairTest.getMaintainName());

            List<RepairTest> list = new ArrayList<>();
            // The list holds the same RepairTest object repeated, at least once, with one row per
            // repeat position.
            int repeat = Math.max(1, repeatCount.get(mPosition));
            for (int i = 0; i < repeat; i++) {
                list.add(repairTest);
            }
            adapter.setData(list);
        }

        private void initRepeatCount(RepairTest repairTest) {
            // For a count of 0, it counts the consecutive answer arrays from index 0 that hold an
            // answer for this test's -997 mask key, stopping at the first one that does not. For
            // example, [has, has, missing] gives 2, and no arrays give 0, which is raised to 1.
            int count = repeatCount.get(mPosition);
            if (count == 0) {
                int i = 0, size = answerSparseArrayList.size();
                for (; i < size; i++) {
                    SparseArray<FormItemView.Answer> answerSparseArray = answerSparseArrayList.get(i);
                    FormItemView.Answer cellNumAnswer = answerSparseArray.get(ExeTestTaskAdapter.getMaskId(repairTest, -997));
                    if (cellNumAnswer == null) {
                        break;
                    }
                }
                count = i;
                count = Math.max(1, count);

                repeatCount.put(mPosition, count);
                LogUtil.logd("initRepeatCount(" + mPosition + ")=" + repeatCount.get(mPosition));
            }
        }
    }


}
