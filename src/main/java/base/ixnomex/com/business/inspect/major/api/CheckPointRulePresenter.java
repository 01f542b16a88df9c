/*
 * Checks with the check service whether a scanned tag is bound to a given rule, and parses the
 * reply as PointCheckStatus. The tag and the rule are each set as a pair through chained setters.
 * doTask sends tagCode, tagType and ruleId together with the session's ids.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.model.PointCheckStatus;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 根据tagCode与RuleCode进行检查QR/NFC Code是否绑定起来了
 */
public class CheckPointRulePresenter extends BasePresenter {
    private String tagCode;
    private int tagType;
    private long ruleId;
    /**
     * ruleName is not sent to the service. The getters return it along with the other stored
     * values, so a listener can read which tag and rule a result belongs to.
     */
    private String ruleName;

    public CheckPointRulePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public CheckPointRulePresenter setTagCode(String tagCode,int tagType){
        this.tagCode = tagCode;
        this.tagType = tagType;
        return this;
    }
    public CheckPointRulePresenter setRuleId(long ruleId,String ruleName){
        this.ruleId = ruleId;
        this.ruleName = ruleName;
        return this;
    }

    public String getTagCode() {
        return tagCode;
    }

    public int getTagType() {
        return tagType;
    }

    public long getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        CheckApiImpl api = new CheckApiImpl();

        ApiAccessInfo response = api.getQRcodeValidate(SessionProxy.getUserId(), SessionProxy.getAgencyId(), tagCode, tagType, ruleId);
        return callApi(response);
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<PointCheckStatus>>(){}.getType();
    }
}
