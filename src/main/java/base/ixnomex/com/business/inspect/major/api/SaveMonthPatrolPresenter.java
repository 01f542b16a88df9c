/*
 * Saves a monthly duty record. Callers set the table id, description, signature and answer list.
 * doTask sends these with the session's user and agency ids and the inherited startDate to
 * saveAgencyMonthDutyRecord.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 安全巡检记录
 */

public class SaveMonthPatrolPresenter extends BaseCondPresenter {

    private long tableId;

    private String describe;

    private String signture;

    /**
     * Passed through as one ready-made string; no formatting or checking happens here.
     */
    private String answerList;// 答案列表
    public SaveMonthPatrolPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSignture(String signture) {
        this.signture = signture;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

    @Override
    protected ApiResponse doTask(long taskId) {

        // startDate is inherited from BaseCondPresenter, not set here. Any field whose setter was
        // never called goes out as 0 or null.
        return callApi(new AgencyDutyApiImpl().saveAgencyMonthDutyRecord(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                tableId,
                startDate,
                describe,
                signture,
                answerList));
    }
}
