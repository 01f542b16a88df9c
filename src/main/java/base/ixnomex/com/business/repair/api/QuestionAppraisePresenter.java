/*
 * Sends a rating for one owner feedback entry. The caller sets the feedback id, rate id and
 * description, then the base presenter runs doTask, which submits them with the session's user and
 * agency ids.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class QuestionAppraisePresenter extends BasePresenter {

    /**
     * These fields stay at 0 or null until their setters run, and doTask sends whatever they hold
     * at that moment.
     */
    private long feedbackId;
    private int rateId;
    private String desc;

    public QuestionAppraisePresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }


    public void setFeedbackId(long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setRateId(int rateId) {
        this.rateId = rateId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        return callApi(new ApiRepairImpl().saveOwnerFeedbackRate(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                feedbackId,
                rateId,
                desc));
    }
}
