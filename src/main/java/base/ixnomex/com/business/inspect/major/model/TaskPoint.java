/*
 * Extends CheckPoint with what a scheduled inspection task needs: the rule it follows, planned
 * start and end times, description, related-point details, cancel state, the action buttons and
 * the hazards already reported. It also serves as a StringUtil.StringReader, offering its rule
 * name as its text. Most members are plain accessors; isExpired is the one with logic, computing
 * expiry from endDate and caching a true result.
 */
package base.ixnomex.com.business.inspect.major.model;

import android.text.TextUtils;

import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 任务点
 */
public class TaskPoint extends CheckPoint implements StringUtil.StringReader {

    private int checkType;              //巡检类型：0:人工巡检，1:自动巡检
    private long ruleId;                //巡检规则Id
    private String ruleName;            //巡检规则名称
    private String startDate;           //计划开始时间
    private String endDate;             //计划结束时间
    private String taskDesc;            //任务描述
    private int hasRelatedTask;         //是否是关联任务
    private long relatedPointId;        //关联点ID
    private String relatedPointName;    //关联点名称
    private String relatedPointCode;    //关联点编号
    private String relatedPosition;     //物理位置
    private String relatedPointTypeName;//设备类型名称
    private int relatedInterval;        //巡检间隔，单位：分钟，24小时间隔：24*60 = 1440
    private int relatedFlag;            //关联标识（0标识不是关联任务、1标识是关联任务） 非空 1标识关联成功 2标识关联失败
    private boolean cancel;             //是否取消任务
    /**
     * A Boolean, not boolean, so null can mean not yet worked out; isExpired fills it on first
     * use.
     */
    private Boolean isExpired;
    /**
     * Stored and returned as given; this class never computes or checks it.
     */
    private String md5;
    private List<WorkButton> taskButtonList;        //按钮集
    private List<InspectDanger> itemList;           //上报的隐患

    /**
     * Hands ruleName to StringUtil as this point's text, so it yields null when no rule name has
     * been set.
     */
    @Override
    public String getReadString() {
        return ruleName;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public int getHasRelatedTask() {
        return hasRelatedTask;
    }

    public void setHasRelatedTask(int hasRelatedTask) {
        this.hasRelatedTask = hasRelatedTask;
    }

    public long getRelatedPointId() {
        return relatedPointId;
    }

    public void setRelatedPointId(long relatedPointId) {
        this.relatedPointId = relatedPointId;
    }

    public String getRelatedPointName() {
        return relatedPointName;
    }

    public void setRelatedPointCode(String relatedPointCode) {
        this.relatedPointCode = relatedPointCode;
    }

    public String getRelatedPointCode() {
        return relatedPointCode;
    }

    public String getRelatedPosition() {
        return relatedPosition;
    }

    public String getRelatedPointTypeName() {
        return relatedPointTypeName;
    }

    public int getRelatedInterval() {
        return relatedInterval;
    }

    public int getRelatedFlag() {
        return relatedFlag;
    }

    public void setRelatedFlag(int relatedFlag) {
        this.relatedFlag = relatedFlag;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Recomputes whenever the cached value is null or false and returns a cached true without
     * looking at the clock again. A point therefore becomes expired once the current time passes
     * endDate and stays expired, unless setExpired(false) clears it so the next call checks again.
     */
    public boolean isExpired() {
        if(isExpired == null || !isExpired){
            // The current time is formatted with DateFmtUtil.formatDtl so it can be compared as
            // text against endDate.
            String nowDate = DateFmtUtil.formatDtl(Calendar.getInstance().getTime());
            // A plain string comparison: it orders times correctly only when endDate uses the same
            // fixed-width layout that formatDtl produces. A null or empty endDate gives 0, so a
            // point with no end time never counts as expired.
            int rst = TextUtils.isEmpty(endDate) ? 0 : nowDate.compareTo(endDate);
            // Only a positive result counts; when the current time equals endDate the point is
            // still not expired.
            isExpired = rst > 0;
        }
        return isExpired;
    }

    /**
     * Setting true is kept for good, since isExpired skips recomputing a true value; setting false
     * only lasts until the next isExpired call.
     */
    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<WorkButton> getTaskButtonList() {
        return taskButtonList;
    }

    public void setTaskButtonList(List<WorkButton> taskButtonList) {
        this.taskButtonList = taskButtonList;
    }

    public List<InspectDanger> getItemList() {
        return itemList;
    }

    public void setItemList(List<InspectDanger> itemList) {
        this.itemList = itemList;
    }
}
