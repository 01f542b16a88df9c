/*
 * Describes one check rule: its id, name and type, counts of its check records by outcome, a
 * validity flag, level, interval and display texts. It extends BaseModel and implements
 * StringUtil.StringReader by returning the rule name as its read string. Most accessors store and
 * return fields unchanged, but some accessor names differ from the field they touch, and isValid
 * turns the stored int flag into a boolean.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.utils.StringUtil;

public class CheckRuleInfo extends BaseModel implements StringUtil.StringReader {
    private long ruleId;
    private String ruleName;
    private int checkType;
    private int checkPointCount;
    private int recordExpiredCount; //检查项过期记录总和
    private int recordQualifiedCount; //检查项合格记录总和
    /**
     * Kept as text, unlike the int counts around it, so callers must parse it before doing
     * arithmetic with it.
     */
    private String recordNeedDealCount;
    private int pointNeedInspectCount;//检查项需检查
    private int selfCheckRecordCount;
    private int recordDisqualifiedCount; //检查项不合格记录总和
    private String title;
    /**
     * Raw int flag. isValid() treats only the value 1 as valid, so 0, 2 or a negative value all
     * read as not valid.
     */
    private int isValid; //检查类型的有效性
    private int dLevel;
    private String titleName;
    private String buttonName;
    private String message;
    private int interval;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelfCheckRecordCount() {
        return selfCheckRecordCount;
    }

    public void setSelfCheckRecordCount(int selfCheckRecordCount) {
        this.selfCheckRecordCount = selfCheckRecordCount;
    }

    public int getCheckPointCount() {
        return checkPointCount;
    }

    public void setCheckPointCount(int checkPointCount) {
        this.checkPointCount = checkPointCount;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * Reads and writes recordDisqualifiedCount, even though the accessor names capitalise the Q.
     */
    public int getRecordDisQualifiedCount() {
        return recordDisqualifiedCount;
    }

    public void setRecordDisQualifiedCount(int recordDisqualifiedCount) {
        this.recordDisqualifiedCount = recordDisqualifiedCount;
    }

    public int getRecordQualifiedCount() {
        return recordQualifiedCount;
    }

    public void setRecordQualifiedCount(int recordQualifiedCount) {
        this.recordQualifiedCount = recordQualifiedCount;
    }

    public int getRecordExpiredCount() {
        return recordExpiredCount;
    }

    public void setRecordExpiredCount(int recordExpiredCount) {
        this.recordExpiredCount = recordExpiredCount;
    }

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRecordNeedDealCount() {
        return recordNeedDealCount;
    }

    public void setRecordNeedDealCount(String recordNeedDealCount) {
        this.recordNeedDealCount = recordNeedDealCount;
    }

    /**
     * This pair reads and writes pointNeedInspectCount, so a value set through
     * setRecordNeedCheckCount is the one returned here. No field named recordNeedCheckCount
     * exists.
     */
    public int getRecordNeedCheckCount() {
        return pointNeedInspectCount;
    }

    public void setRecordNeedCheckCount(int recordNeedCheckCount) {
        this.pointNeedInspectCount = recordNeedCheckCount;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    /**
     * Returns true only when the stored flag equals 1. getIsValid still returns the raw int for
     * callers that need the exact value.
     */
    public boolean isValid() {
        return isValid == 1;
    }

    /**
     * The accessors for dLevel use a lowercase l in their names, so the field is reached through
     * getDlevel and setDlevel.
     */
    public int getDlevel() {
        return dLevel;
    }

    public void setDlevel(int dLevel) {
        this.dLevel = dLevel;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    /**
     * Supplies ruleName as this object's text for StringUtil.StringReader, so it returns null when
     * no rule name has been set.
     */
    @Override
    public String getReadString() {
        return ruleName;
    }
}
