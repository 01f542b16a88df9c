/*
 * Tracks how far each listed facility node has got through its repair tests, and shows each node
 * as a numbered row with its ancestor path and a status label. checkFinishState parses a JSON
 * array of answer rows into answerSparseArrayList, then computes a state for every node into
 * mFinishState, keyed by the node's system id cast to int, and refreshes the list when the
 * presenter reports success. The holder, removeFinishItems and getResultForUpload only read those
 * two shared structures. Their results reflect the answers only after a check has finished; until
 * then every node reads as not started.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.RepairTest;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JavaUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TestTaskAdapter extends BaseListAdapter<FireSysNode> {
    private static final int STATUS_NOT_START = 0;
    private static final int STATUS_PROCESS = 1;
    private static final int STATUS_FINISH = 2;
    /**
     * Maps a system id (cast to int) to one of the three STATUS values; SparseIntArray.get returns
     * 0 for a missing key, so an unchecked node reads as STATUS_NOT_START.
     */
    private SparseIntArray mFinishState = new SparseIntArray();

    /**
     * Holds one map per answer row in the JSON, from answer id to answer; it is rebuilt on each
     * check and read again when building upload results.
     */
    private List<SparseArray<FormItemView.Answer>> answerSparseArrayList = new ArrayList<>();
    private long repairTaskId;

    public void setRepairTaskId(long repairTaskId) {
        this.repairTaskId = repairTaskId;
    }

    public TestTaskAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... flags) {
        super(lifeOwner, loadDataListener, flags);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewCate, int index) {
        return new TaskHolder(ResourceUtil.inflate(context, R.layout.repair_item_test));
    }

    /**
     * Each call builds a new presenter with no load listener, so every check re-parses the full
     * answer JSON and recomputes the state of every node.
     */
    public void checkFinishState(String jsonAnswers, boolean checkPhotos) {
        CheckDataPresenter presenter = new CheckDataPresenter(mLifeOwner, null);
        presenter.setJsonAnswers(jsonAnswers);
        presenter.setCheckPhotos(checkPhotos);
        presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object data) {
                // The rows read mFinishState in update, so the list is redrawn only after the
                // presenter reports success and the new states are in place.
                notifyDataSetChanged();
            }
        }).startTask();
    }

    private class CheckDataPresenter extends BasePresenter {
        private String jsonAnswers;
        private boolean checkPhotos;

        protected CheckDataPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
            super(lifeOwner, loadDataListener);
        }

        public void setJsonAnswers(String jsonAnswers) {
            this.jsonAnswers = jsonAnswers;
        }

        public void setCheckPhotos(boolean checkPhotos) {
            this.checkPhotos = checkPhotos;
        }

        @Override
        protected ApiResponse doTask(long targetId) {
            ApiResponse response = new ApiResponse();
            // The JSON must be an array of arrays of answers; each inner array becomes one row map
            // below.
            List<List<FormItemView.Answer>> rowList = JsonUtil.fromJson(jsonAnswers, JavaUtil.getSerialType(ArrayList.class, ArrayList.class, FormItemView.Answer.class));
            answerSparseArrayList.clear();
            final int size = rowList.size();
            for (int pos = 0; pos < size; ++pos) {
                List<FormItemView.Answer> answers = rowList.get(pos);
                SparseArray<FormItemView.Answer> sparseArray;
                if (answerSparseArrayList.size() > pos) {
                    sparseArray = answerSparseArrayList.get(pos);
                    sparseArray.clear();
                } else {
                    sparseArray = new SparseArray<>();
                    answerSparseArrayList.add(sparseArray);
                }
                for (FormItemView.Answer answer : answers) {
                    // Answers are keyed by their id, so if two answers in a row share an id, the
                    // later one replaces the earlier.
                    sparseArray.put(answer.getId(), answer);
                }
            }
            // States are stored for every node in the list, so any earlier state of a node still
            // listed is overwritten.
            for (FireSysNode node : mListData) {
                int state = checkState(node);
                //保存设施的当前状态
                mFinishState.put((int) node.getSystemId(), state);
            }

            response.setFlag(0);
            return response;
        }

        /**
         * A test counts as done only if it is done in every answer row; the inner loop breaks at
         * the first row where it is not. With no rows, itemFinished stays false, so every test is
         * unfinished. The node is STATUS_FINISH when all tests are done and STATUS_PROCESS when
         * only some are. For example, 3 tests with 2 done give STATUS_PROCESS. A null or empty
         * test list gives STATUS_NOT_START.
         */
        private int checkState(FireSysNode node) {
            int state = STATUS_NOT_START;
            List<RepairTest> testList = node.getRepairTestList();
            if (testList != null) {
                int finishedCount = 0;
                for (RepairTest test : testList) {
                    boolean needCheckPhoto = checkPhotos;
                    boolean itemFinished = false;
                    for (SparseArray<FormItemView.Answer> sparseArray : answerSparseArrayList) {
                        FormItemView.Answer intentionAnswer = sparseArray.get(ExeTestTaskAdapter.getMaskId(test, -997));
                        // The key is built by ExeTestTaskAdapter.getMaskId from the test and -997.
                        // A missing answer, or a result id of 0, marks the test unfinished at
                        // once.
                        if (intentionAnswer == null || intentionAnswer.getResultId() == 0) {
                            itemFinished = false;
                            break;
                        } else if (intentionAnswer.getResultId() == 2) {
                            // With result id 2, the row counts only if the answer's infilling text
                            // is non-empty; no further answers are checked.
                            itemFinished = !TextUtils.isEmpty(intentionAnswer.getInfilling());
                        } else {
                            itemFinished = false;
                            //检测巡检项
                            FormItemView.Answer answer = sparseArray.get(ExeTestTaskAdapter.getMaskId(test, -797));
                            // Any other result id needs the -797 answer with a nonzero result id,
                            // and the -599 answer with at least one photo when checkPhotos is set;
                            // otherwise the loop stops with itemFinished false.
                            if (answer == null || answer.getResultId() == 0) {
                                break;
                            }
                            if (needCheckPhoto) {
                                FormItemView.Answer photoAnswer = sparseArray.get(ExeTestTaskAdapter.getMaskId(test, -599));
                                if (photoAnswer == null || photoAnswer.getPhotos() == null || photoAnswer.getPhotos().isEmpty()) {
                                    break;
                                }
                            }
                            List<FormItemView.FormItem> formList = test.getFormList();
                            if (formList == null) {
                                itemFinished = true;
                                // A test without a form list is done in this row once the checks
                                // above pass; continue moves straight to the next row.
                                continue;
                            }
                            //检测记录表
                            int formCount = 0;
                            for (FormItemView.FormItem formItem : formList) {
                                answer = sparseArray.get(formItem.getFormId());
                                if (answer != null && answer.valid()) {
                                    ++formCount;
                                }
                            }
                            // Every form item needs a valid answer, so an empty form list counts
                            // as done. For example, 3 forms with 2 valid answers leave the test
                            // unfinished.
                            itemFinished = formCount >= formList.size();
                        }
                        if (!itemFinished) {
                            break;
                        }
                    }
                    if (itemFinished) {
                        ++finishedCount;
                    }
                }
                if (finishedCount > 0) {
                    state = finishedCount >= testList.size() ? STATUS_FINISH : STATUS_PROCESS;
                }
            }
            return state;
        }
    }

    private class TaskHolder extends BaseViewHolder<FireSysNode> {
        private TextView tv_facility_des;
        private TextView tv_facility;
        private TextView tv_categroy;
        private TextView tv_status;

        public TaskHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_facility_des = (TextView) findViewById(R.id.tv_facility_des);
            tv_facility = (TextView) findViewById(R.id.tv_facility);
            tv_categroy = (TextView) findViewById(R.id.tv_categroy);
            tv_status = (TextView) findViewById(R.id.tv_status);
        }

        @Override
        protected void update(FireSysNode node) {
            // mPosition is zero-based, so the first row is labelled "1." followed by the
            // facility-name string.
            tv_facility_des.setText(mPosition + 1 + "." + ResourceUtil.getString(R.string.repair_facility_name));
            tv_facility.setText(node.getSystemName());
            StringBuilder builder = new StringBuilder();
            digUpParent(node.getParent(), builder);
            if (builder.length() > 0) {
                // Every path segment is prefixed with ">", so substring(1) drops the first one:
                // ancestors A then B give ">A>B", shown as "A>B".
                tv_categroy.setText(builder.substring(1));
            } else {
                tv_categroy.setText("");
            }
            // A node with no stored state reads 0, so it shows the not-started label and the alarm
            // color.
            int state = mFinishState.get((int) node.getSystemId());
            tv_status.setText(getStatus(state));
            // Only finished nodes get the normal content color; not-started and in-progress ones
            // use the alarm color.
            tv_status.setTextColor(ResourceUtil.getColor(state == STATUS_FINISH ? R.color.text_content : R.color.text_alarm));
        }

        /**
         * Recurses to the root before appending, so names come out root first. Ancestors whose
         * system id is 0 are skipped, but their own ancestors are still visited.
         */
        private void digUpParent(FireSysNode parent, StringBuilder builder) {
            if (parent != null) {
                digUpParent(parent.getParent(), builder);
                if (parent.getSystemId() != 0L) {
                    builder.append(">" + parent.getSystemName());
                }
            }
        }
    }

    /**
     * 获取删除完成的子项的数量
     */
    public int removeFinishItems() {
        int count = 0;
        // Removal goes through the iterator so the list can shrink during the loop. The states of
        // removed nodes stay in mFinishState.
        for (Iterator<FireSysNode> it = mListData.iterator(); it.hasNext(); ) {
            FireSysNode node = it.next();
            if (mFinishState.get((int) node.getSystemId()) == STATUS_FINISH) {
                ++count;
                it.remove();
            }
        }
        // The list is redrawn only when at least one node was removed.
        if (count > 0) {
            notifyDataSetChanged();
        }
        return count;
    }

    private String getStatus(int status) {
        String msg;
        switch (status) {
            // The default branch covers STATUS_NOT_START and any value other than the two cases
            // below.
            default:
                msg = ResourceUtil.getString(R.string.repair_facility_status_raw);
                break;
            case STATUS_PROCESS:
                msg = ResourceUtil.getString(R.string.repair_facility_status_process);
                break;
            case STATUS_FINISH:
                msg = ResourceUtil.getString(R.string.repair_facility_status_finish);
                break;
        }
        return msg;
    }

    /**
     * Only nodes whose stored state is STATUS_FINISH are reported. Each of their tests gets one
     * FormResult per answer row, and each FormResult's start and end stamps span the stamps of the
     * answers copied into it.
     */
    public List<TestTaskResult> getResultForUpload() {
        List<TestTaskResult> testTaskResultList = new ArrayList<>();
        for (FireSysNode node : mListData) {
            if (mFinishState.get((int) node.getSystemId()) == STATUS_FINISH) {
                TestTaskResult testTaskResult = new TestTaskResult();
                testTaskResult.facilityId = node.getSystemId();
                testTaskResultList.add(testTaskResult);
                List<RepairTest> testList = node.getRepairTestList();
                if (testList != null) {
                    List<TestTaskResult.TestItemResult> itemResultList = testTaskResult.maintainList = new ArrayList<>();
                    for (RepairTest test : testList) {
                        TestTaskResult.TestItemResult itemResult = new TestTaskResult.TestItemResult();
                        itemResult.maintainId = test.getMaintainId();
                        itemResult.maintainName = test.getMaintainName();
                        itemResultList.add(itemResult);
                        List<TestTaskResult.FormResult> formResultList = itemResult.recordFormList = new ArrayList<>();
                        for (SparseArray<FormItemView.Answer> answerSparseArray : answerSparseArrayList) {
                            TestTaskResult.FormResult formResult = new TestTaskResult.FormResult();
                            // The start stamp begins at the current time so that setUpStamp can
                            // lower it to the earliest answer stamp.
                            formResult.startStamp = System.currentTimeMillis();
                            FormItemView.Answer answer = answerSparseArray.get(ExeTestTaskAdapter.getMaskId(test, -997));
                            if (answer == null) {
                                // A row without the -997 answer for this test ends the loop, so no
                                // FormResult is added for that row or any later one.
                                break;
                            }
                            formResult.testable = answer.getResultId();
                            formResult.remarks = answer.getInfilling();
                            setUpStamp(answer, formResult);
                            answer = answerSparseArray.get(ExeTestTaskAdapter.getMaskId(test, -397));
                            if (answer != null) {
                                // recordFormId takes the stamp of the -397 answer, not a form id.
                                formResult.recordFormId = answer.getStamp();
                            }
                            // Only a result id of 1 gathers the -797 result, the -599 photos and
                            // the form answers; any other value sends just the result id, remarks
                            // and stamps.
                            if (formResult.testable == 1) {
                                answer = answerSparseArray.get(ExeTestTaskAdapter.getMaskId(test, -797));
                                if (answer != null) {
                                    formResult.resultId = answer.getResultId();
                                    setUpStamp(answer, formResult);
                                }

                                answer = answerSparseArray.get(ExeTestTaskAdapter.getMaskId(test, -599));
                                if (answer != null) {
                                    formResult.formPhotos = answer.getPhotos();
                                    setUpStamp(answer, formResult);
                                }

                                List<FormItemView.FormItem> formList = test.getFormList();
                                if (formList != null) {
                                    List<TestTaskResult.FormResultExt> detailList = new ArrayList<>();
                                    for (FormItemView.FormItem formItem : formList) {
                                        answer = answerSparseArray.get(formItem.getFormId());
                                        if (answer != null && answer.valid()) {
                                            TestTaskResult.FormResultExt detail = new TestTaskResult.FormResultExt();
                                            detail.formId = answer.getId();
                                            // Type 4 answers send the answer id of their first
                                            // pick option and need at least one; other types send
                                            // their infilling text.
                                            if(answer.getType() == 4){
                                                detail.answerId = answer.getPickOptions().get(0).getAnswerId();
                                            }else {
                                                detail.answerDef = answer.getInfilling();
                                            }
                                            detailList.add(detail);
                                            setUpStamp(answer, formResult);
                                        }
                                    }
                                    // answerList is set only when at least one form answer was
                                    // valid.
                                    if (!detailList.isEmpty()) {
                                        formResult.answerList = detailList;
                                    }
                                }

                            }
                            formResultList.add(formResult);
                        }
                    }
                }
            }
        }
        return testTaskResultList;
    }

    /**
     * Widens the range from startStamp to endStamp to take in the answer's stamp. For example,
     * with startStamp 1000, stamps 400 and then 700 leave startStamp at 400, and endStamp becomes
     * 700 if it was lower.
     */
    private void setUpStamp(FormItemView.Answer answer, TestTaskResult.FormResult formResult) {
        if (answer.getStamp() < formResult.startStamp) {
            formResult.startStamp = answer.getStamp();
        }
        if (answer.getStamp() > formResult.endStamp) {
            formResult.endStamp = answer.getStamp();
        }
    }
}
