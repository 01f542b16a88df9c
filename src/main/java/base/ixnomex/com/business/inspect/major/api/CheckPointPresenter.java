/*
 * Requests a point from the check service using a point id, a tag code and the tag's type, all set
 * through chained setters before the task starts. Any value left unset keeps its default of 0 or
 * null and is sent that way. callApi passes the reply to the listener, and this class does not
 * override the result type.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 根据QR/NFC Code获得返回实体
 */
public class CheckPointPresenter extends BasePresenter{
    private String tagCode;
    private int tagType;
    private long pointId;

    public CheckPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public CheckPointPresenter setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }

    public CheckPointPresenter setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }

    public CheckPointPresenter setPointId(long pointId) {
        this.pointId = pointId;
        return this;
    }

    @Override
    protected ApiResponse doTask(long taskId) {

        CheckApiImpl api = new CheckApiImpl();

        // All three lookup values go in one call, together with the session's user and agency ids.
        ApiAccessInfo response = api.getPoint(SessionProxy.getUserId(), SessionProxy.getAgencyId(), pointId, tagCode, tagType);

        return callApi(response);
    }


}
