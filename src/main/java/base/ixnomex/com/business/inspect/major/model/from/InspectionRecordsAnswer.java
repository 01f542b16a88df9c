/*
 * Plain BaseModel data holder for one stored answer of an inspection record. It links the record,
 * the standard, the form set, the form question and the chosen answer through long keys, and adds
 * a version string, two free-text results and a photo flag. Each getter returns its field and each
 * setter assigns it, with no checks or conversion.
 */
package base.ixnomex.com.business.inspect.major.model.from;

import base.ixnomex.com.common.model.base.BaseModel;

public class InspectionRecordsAnswer extends BaseModel{

    /**
     * The long and int fields are primitives, so an unset key reads as 0 and cannot be told apart
     * from a real 0.
     */
    private long    id ;//主键  long
    private String  standardFormVersion ;//表单版本 string
    private long    inspectionRecordsId ;//记录主键 long
    private long    standardId ;//质保记录标准的主键 long
    private long    standardFormsId ;//表单集主键 long
    private long    standardFormId ;//表单题目主键 long
    private String  supplement ;//用户选择的补充信息结果 string
    /**
     * Holds one chosen answer id per object, as a long.
     */
    private long    standardFormAnswerId ;//用户选择的答案 long
    private String  answerDef ;//当用户答案是不合格时的不合格描述 string
    /**
     * Any int is stored as given; this class gives no meaning to particular values.
     */
    private int     keepPhoto ;//某些类型的表单一次只拍摄一张照片

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStandardFormVersion() {
        return standardFormVersion;
    }

    public void setStandardFormVersion(String standardFormVersion) {
        this.standardFormVersion = standardFormVersion;
    }

    public long getInspectionRecordsId() {
        return inspectionRecordsId;
    }

    public void setInspectionRecordsId(long inspectionRecordsId) {
        this.inspectionRecordsId = inspectionRecordsId;
    }

    public long getStandardId() {
        return standardId;
    }

    public void setStandardId(long standardId) {
        this.standardId = standardId;
    }

    public long getStandardFormsId() {
        return standardFormsId;
    }

    public void setStandardFormsId(long standardFormsId) {
        this.standardFormsId = standardFormsId;
    }

    public long getStandardFormId() {
        return standardFormId;
    }

    public void setStandardFormId(long standardFormId) {
        this.standardFormId = standardFormId;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public long getStandardFormAnswerId() {
        return standardFormAnswerId;
    }

    public void setStandardFormAnswerId(long standardFormAnswerId) {
        this.standardFormAnswerId = standardFormAnswerId;
    }

    public String getAnswerDef() {
        return answerDef;
    }

    public void setAnswerDef(String answerDef) {
        this.answerDef = answerDef;
    }

    public int getKeepPhoto() {
        return keepPhoto;
    }

    public void setKeepPhoto(int keepPhoto) {
        this.keepPhoto = keepPhoto;
    }
}
