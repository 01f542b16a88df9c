/*
 * Holds one form question's answers and attached photos, and turns a list of them into
 * FormItemView.Answer entries for submission. toFormAnswer gives up to two entries per result: one
 * built from answerList, and one built from photos with the fixed type -599 and an id from
 * ExeTestTaskAdapter.getMaskId. toSparseAnswer then indexes such entries by their id.
 */
package base.ixnomex.com.business.inspect.major.model.from;

import android.util.SparseArray;

import base.ixnomex.com.business.repair.adapter.ExeTestTaskAdapter;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.model.base.Photo;

import java.util.ArrayList;
import java.util.List;

public class InspectResult {
    public long formId;
    public String formName;
    // 1：标题 2：多选  3：简答题目  4：单选
    public Integer type;
    // 文件
    public List<Photo> photos;
    // 图文
    public List<String> formPhotos;
    public String supplement;

    // 答案
    public List<AnswerResult> answerList;

    /**
     * These constants match the numeric codes noted on the type field.
     */
    public static final int TYPE_LABEL = 1;
    public static final int TYPE_CHECKBOX = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_RADIO = 4;

    public static class AnswerResult {
        public long answerId;
        // 答案描述
        public String answerDef;
    }


    // 组装表单结果提交参数
    public static List<FormItemView.Answer> toFormAnswer(List<InspectResult> results){
        // Never returns null: a null or empty input list gives an empty list, and a result whose
        // answers and photos are both empty adds nothing.
        List<FormItemView.Answer> brackResults = new ArrayList<FormItemView.Answer>();
        if (results != null && !results.isEmpty()) {
            for (InspectResult result : results) {
                if(result.answerList != null&&!result.answerList.isEmpty()){
                    // 如果不是题目,则加入题目的答案
                    List<FormItemView.FormOption>  ops=new ArrayList<FormItemView.FormOption>();
                    FormItemView.Answer brackResult = new FormItemView.Answer();
                    // formId is a long narrowed to int by the cast, so ids outside the int range
                    // wrap around.
                    brackResult.setId((int)result.formId);
                    // A null type is sent as 0 rather than left unset.
                    brackResult.setType(result.type!=null?result.type:0);

                    for (AnswerResult an : result.answerList) {
                        FormItemView.FormOption op=new FormItemView.FormOption();
                        op.setAnswerId((int)an.answerId);
                        op.setSupply(an.answerDef);
                        ops.add(op);
                        // Called on every pass, so only the last answer's text is kept; for
                        // answers "a" then "b", infilling ends as "b", while each option keeps its
                        // own text as supply.
                        brackResult.setInfilling(an.answerDef);
                    }
                    brackResult.setPickOptions(ops);
                    brackResults.add(brackResult);
                }

                if (result.photos != null && !result.photos.isEmpty()) {
                    // 文档
                    FormItemView.Answer answerFiles = new FormItemView.Answer();
                    List<String> sFiles = new ArrayList<String>();
                    for (Photo file : result.photos) {
                        sFiles.add(file.getUrl());
                    }

                    // The photo entry's id comes from getMaskId on formId and -599, not from
                    // formId itself.
                    int type=-599;
                    answerFiles.setId(ExeTestTaskAdapter.getMaskId((int)result.formId,type));
                    answerFiles.setType(type);
                    answerFiles.setPhotos(sFiles);
                    brackResults.add(answerFiles);
                }
            }
        }
        return brackResults;
    }


    public static SparseArray<FormItemView.Answer> toSparseAnswer(List<FormItemView.Answer> answers){
        if(answers!=null) {
            SparseArray<FormItemView.Answer> maps = new SparseArray<FormItemView.Answer>();
            for (FormItemView.Answer answer : answers) {
                // Each element must be non-null; entries with the same id overwrite, so the last
                // one in the list wins.
                maps.put(answer.getId(), answer);
            }
            return maps;
        }
        // Unlike toFormAnswer, a null input gives null here, not an empty container.
        return null;
    }
}
