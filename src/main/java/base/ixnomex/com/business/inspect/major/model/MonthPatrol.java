package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.business.inspect.major.model.from.InspectionRecordsAnswer;

import java.util.List;

/**
 * 月度巡查记录: the answers to an inspection table. recordId is read back as a String extra.
 */
public class MonthPatrol {
    private String recordId;
    private long tableId;
    private String stamp;
    private String describe;
    private String signature;
    private String createStamp;
    private String createUserName;
    private List<InspectionRecordsAnswer> answerList;

    public String getRecordId() {
        return recordId;
    }

    public long getTableId() {
        return tableId;
    }

    public String getStamp() {
        return stamp;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSignature() {
        return signature;
    }

    public String getCreateStamp() {
        return createStamp;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public List<InspectionRecordsAnswer> getAnswerList() {
        return answerList;
    }
}
