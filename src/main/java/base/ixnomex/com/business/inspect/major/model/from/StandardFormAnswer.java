/*
 * Plain BaseModel data holder for one selectable answer of a form question. It carries the
 * answer's own data (id, owning question, sn, name, isDef, linked danger id, level and name,
 * dateLimit) together with string fields for the user's result. Getters and setters only read and
 * assign fields, with no validation.
 */
package base.ixnomex.com.business.inspect.major.model.from;

import base.ixnomex.com.common.model.base.BaseModel;

public class StandardFormAnswer extends BaseModel{

    /**
     * Primitive long fields default to 0, so an id that was never set reads as 0.
     */
    private long id ;//主键
    private long standardFormId ;
    private long sn ;
    private String name ;
    /**
     * Kept as an int, not a boolean; any value is accepted as given.
     */
    private int  isDef ;
    private long latentDangerId ;//	潜在危及主键 long
    private long latentDangerDlevel ;//	等级主键 long
    private String latentDanger ;//潜在危及名称 String
    /**
     * An int with no range check here, so negative values are stored as given.
     */
    private int dateLimit ;//限定整改日期 int
    /**
     * This result id is a String while the answer's own id is a long, so comparing the two needs a
     * conversion.
     */
    private String standardFormAnswerIdResult ;//选择的答案的主键 String
    private String supplementResult;//补充结果 String
    private String answerDefResult;//答案定义结果 String
    /**
     * Kept as one String; this class neither splits it nor checks it for null or empty.
     */
    private String standardFormIds;//某些答案的选择可能会关联出新的表单 如果不为空 则跳转 String

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStandardFormId() {
        return standardFormId;
    }

    public void setStandardFormId(long standardFormId) {
        this.standardFormId = standardFormId;
    }

    public long getSn() {
        return sn;
    }

    public void setSn(long sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsDef() {
        return isDef;
    }

    public void setIsDef(int isDef) {
        this.isDef = isDef;
    }

    public long getLatentDangerId() {
        return latentDangerId;
    }

    public void setLatentDangerId(long latentDangerId) {
        this.latentDangerId = latentDangerId;
    }

    public long getLatentDangerDlevel() {
        return latentDangerDlevel;
    }

    public void setLatentDangerDlevel(long latentDangerDlevel) {
        this.latentDangerDlevel = latentDangerDlevel;
    }

    public String getLatentDanger() {
        return latentDanger;
    }

    public void setLatentDanger(String latentDanger) {
        this.latentDanger = latentDanger;
    }

    public int getDateLimit() {
        return dateLimit;
    }

    public void setDateLimit(int dateLimit) {
        this.dateLimit = dateLimit;
    }

    public String getStandardFormAnswerIdResult() {
        return standardFormAnswerIdResult;
    }

    public void setStandardFormAnswerIdResult(String standardFormAnswerIdResult) {
        this.standardFormAnswerIdResult = standardFormAnswerIdResult;
    }

    public String getSupplementResult() {
        return supplementResult;
    }

    public void setSupplementResult(String supplementResult) {
        this.supplementResult = supplementResult;
    }

    public String getAnswerDefResult() {
        return answerDefResult;
    }

    public void setAnswerDefResult(String answerDefResult) {
        this.answerDefResult = answerDefResult;
    }

    public String getStandardFormIds() {
        return standardFormIds;
    }

    public void setStandardFormIds(String standardFormIds) {
        this.standardFormIds = standardFormIds;
    }
}
