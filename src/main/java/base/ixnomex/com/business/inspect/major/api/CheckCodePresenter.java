/*
 * Asks the check service whether a scanned tag code is valid, sending it with the session's user
 * and agency. Callers chain setTagCode and setTagType before starting the task. doTask reads
 * tagCode when it runs, and callApi passes the reply to the listener.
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
 * 检查标签适配(二维码/NFC)
 */
public class CheckCodePresenter extends BasePresenter {
    /**
     * Holds the scanned code; it is null until setTagCode is called and is sent exactly as given.
     */
    private String tagCode;
    private int tagType;

    public CheckCodePresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public CheckCodePresenter setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }

    public CheckCodePresenter setTagType(int tagType) {
        this.tagType = tagType;
        return this;
    }


    @Override
    protected ApiResponse doTask(long taskId) {
        CheckApiImpl api = new CheckApiImpl();
        ApiAccessInfo response = api.validateQRCode(SessionProxy.getUserId(), SessionProxy.getAgencyId(), tagCode);
        return callApi(response);

    }
}
