/*
 * Describes the results of a test task as a nest of levels: facility, maintain item, record form,
 * and the answers inside each form. It turns these results into rows of FormItemView.Answer, where
 * row i collects form i from every maintain item across all results. It also saves and reads
 * answers in DoingTaskDBHelper's TABLE_TASK_ANSWER, keyed by task id, then row index, then answer
 * id. A separate TABLE_TASK_INFO entry for a task can be cleared as well.
 */
package base.ixnomex.com.business.repair.model;

import android.util.SparseArray;

import base.ixnomex.com.business.repair.DoingTaskDBHelper;
import base.ixnomex.com.business.repair.adapter.ExeTestTaskAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class TestTaskResult {

    public long facilityId;

    public List<TestItemResult> maintainList;

    public static class TestItemResult {

        public long maintainId;
        public String maintainName;

        public List<FormResult> recordFormList;
    }

    public static class FormResult {
        public long startStamp;
        public long endStamp;
        public List<Photo> photos;
        public List<String> formPhotos;
        public int testable;
        /**
         * Nullable so that "no test result" can be told apart from 0; toFormAnswer only adds the
         * -797 answer when this is set.
         */
        public Integer resultId;
        public String remarks;
        /**
         * Nullable; the -397 answer, which carries this id as its stamp, is only added when this
         * is present.
         */
        public Long recordFormId;

        public List<FormResultExt> answerList;
    }

    public static class FormResultExt {
        public int formId;
        public int type;
        public String answerDef;
        /**
         * Used only when type is 4; it becomes the single picked option.
         */
        public Integer answerId;
    }

    /**
     * Never returns null; null or empty input gives an empty list. For example, with item A
     * holding two forms and item B holding three, the result has three rows: row 0 holds A0 and
     * B0, row 1 holds A1 and B1, and row 2 holds only B2.
     */
    public static List<List<FormItemView.Answer>> toFormAnswer(List<TestTaskResult> resultList) {
        List<List<FormItemView.Answer>> answerList = new ArrayList<>();
        if (resultList != null && !resultList.isEmpty()) {
            for (TestTaskResult taskResult : resultList) {
                List<TestItemResult> maintainList = taskResult.maintainList;
                if (maintainList != null && !maintainList.isEmpty()) {
                    for (TestItemResult itemResult : taskResult.maintainList) {
                        List<FormResult> formList = itemResult.recordFormList;
                        if (formList != null && !formList.isEmpty()) {
                            int size = formList.size();
                            for (int i = 0; i < size; i++) {
                                List<FormItemView.Answer> rowAnswer;
                                // Rows are created only as needed, so a later item with more forms
                                // than any earlier one adds new rows at the end.
                                if (answerList.size() > i) {
                                    rowAnswer = answerList.get(i);
                                } else {
                                    rowAnswer = new ArrayList<>();
                                    answerList.add(rowAnswer);
                                }
                                FormResult result = formList.get(i);
                                // 添加结果
                                FormItemView.Answer answer = new FormItemView.Answer();
                                // The id comes from getMaskId using the maintain id narrowed to
                                // int and the type -997, so every marker answer is unique per
                                // maintain item within a row.
                                answer.setId(ExeTestTaskAdapter.getMaskId((int) itemResult.maintainId, -997));
                                answer.setType(-997);
                                // The testable flag goes into this answer's result id slot, and
                                // the remarks go into its fill-in text.
                                answer.setResultId(result.testable);
                                answer.setInfilling(result.remarks);
                                rowAnswer.add(answer);

                                // 添加简约表
                                LogUtil.logd(i + " find recordFormId=" + result.recordFormId);
                                if (result.recordFormId != null) {
                                    FormItemView.Answer answer11 = new FormItemView.Answer();
                                    answer11.setId(ExeTestTaskAdapter.getMaskId((int) itemResult.maintainId, -397));
                                    answer11.setType(-397);
                                    answer11.setStamp(result.recordFormId);
                                    rowAnswer.add(answer11);
                                }

                                // 添加测试结果
                                if (result.resultId != null) {
                                    FormItemView.Answer answer1 = new FormItemView.Answer();
                                    answer1.setId(ExeTestTaskAdapter.getMaskId((int) itemResult.maintainId, -797));
                                    answer1.setType(-797);
                                    answer1.setResultId(result.resultId);
                                    rowAnswer.add(answer1);
                                }

                                // 添加现场照片
                                if (result.photos != null && !result.photos.isEmpty()) {
                                    List<String> urlList = new ArrayList<>();
                                    for (Photo photo : result.photos) {
                                        urlList.add(photo.getUrl());
                                    }
                                    FormItemView.Answer answer2 = new FormItemView.Answer();
                                    // Photos are stored by URL string, in the same order as
                                    // result.photos.
                                    answer2.setId(ExeTestTaskAdapter.getMaskId((int) itemResult.maintainId, -599));
                                    answer2.setType(-599);
                                    answer2.setPhotos(urlList);
                                    rowAnswer.add(answer2);
                                }

                                // 添加表单答案（文本输入或选项）
                                if (result.answerList != null && !result.answerList.isEmpty()) {
                                    for (FormResultExt ext : result.answerList) {
                                        FormItemView.Answer answer3 = new FormItemView.Answer();
                                        // Form answers keep their raw formId as the id instead of
                                        // a masked one, unlike the marker answers above.
                                        answer3.setId(ext.formId);
                                        answer3.setType(ext.type);
                                        // Type 4 is treated as a picked option and every other
                                        // type as text. A type-4 answer with a null answerId is
                                        // still added, just with no options.
                                        if (ext.type != 4) {
                                            answer3.setInfilling(ext.answerDef);
                                        } else {
                                            if (ext.answerId != null) {
                                                FormItemView.FormOption option = new FormItemView.FormOption();
                                                option.setAnswerId(ext.answerId);
                                                List<FormItemView.FormOption> options = new ArrayList<>();
                                                options.add(option);
                                                answer3.setPickOptions(options);
                                            }
                                        }
                                        rowAnswer.add(answer3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return answerList;
    }

    /**
     * Reads rows 0, 1, 2 and so on, stopping at the first row that is missing or empty, so any row
     * after a gap is never read. Entries that fail to parse are logged and skipped, and their row
     * is still added even if that leaves it empty.
     */
    public static List<List<FormItemView.Answer>> getLocalAnswer(long taskId) {
        List<List<FormItemView.Answer>> answerList = new ArrayList<>();
        int rowIndex = 0;
        while (true) {
            List<String> answerStrList = DoingTaskDBHelper.getInstance().listValueOnTable(
                    "TABLE_TASK_ANSWER", Long.toString(taskId), Long.toString(rowIndex++));
            if (answerStrList != null && !answerStrList.isEmpty()) {
                List<FormItemView.Answer> rowAnswer = new ArrayList<>();
                for (String answerStr : answerStrList) {
                    try {
                        FormItemView.Answer ans = JsonUtil.getObject(answerStr, FormItemView.Answer.class);
                        rowAnswer.add(ans);
                    } catch (Exception e) {
                        LogUtil.loge("paser answer fail :" + answerStr);
                    }
                }
                answerList.add(rowAnswer);
            } else {
                break;
            }
        }
        return answerList;
    }

    public static void removeLocalAnswer(long taskId) {
        // Clears every stored answer row for the task, because the key is only the task id.
        DoingTaskDBHelper.getInstance().deleteKeyOnTable("TABLE_TASK_ANSWER", Long.toString(taskId));
    }

    public static void removeBuildTest(long taskId) {
        DoingTaskDBHelper.getInstance().deleteKeyOnTable("TABLE_TASK_INFO", Long.toString(taskId));
    }

    /**
     * Saves each value in the array, going by index with size and valueAt, under the given row
     * index.
     */
    public static void saveAnswerLocally(SparseArray<FormItemView.Answer> answer, long taskId, int rowIndex) {
        int size = answer.size();
        for (int j = 0; j < size; j++) {
            saveAnswerLocally(rowIndex, answer.valueAt(j), taskId);
        }
    }

    public static void saveAnswerLocally(int rowIndex, FormItemView.Answer answer, long taskId) {
        if (answer != null) {
            // A null answer is skipped. The key path is task id, then row index, then answer id,
            // which is the same order getLocalAnswer reads with its task id and row index.
            DoingTaskDBHelper.getInstance().saveValueOnTable(JsonUtil.toJson(answer),
                    "TABLE_TASK_ANSWER", Long.toString(taskId), Long.toString(rowIndex), Long.toString(answer.getId()));
        }
    }

    /**
     * Null in gives null out, and an empty list gives an empty array. When two answers share an
     * id, SparseArray.put keeps the later one.
     */
    public static SparseArray<FormItemView.Answer> toSparseAnswer(List<FormItemView.Answer> answerList) {
        SparseArray<FormItemView.Answer> array = null;
        if (answerList != null) {
            array = new SparseArray<>();
            for (FormItemView.Answer ans : answerList) {
                array.put(ans.getId(), ans);
            }
        }
        return array;
    }
}
