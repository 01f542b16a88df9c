/*
 * Loads one system notice by id for the current session's user and agency and returns it typed as
 * ApiResponse<SystemNotice>; setNoticeId must be called before the task starts, because an unset
 * id stays 0.
 */
package base.ixnomex.com.business.app.notice;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class NoticePresenter extends BasePresenter {
    private long noticeId;

    protected NoticePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setNoticeId(long noticeId){
        this.noticeId = noticeId;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        // The user and agency ids are read from SessionProxy each time the task runs, not when the
        // presenter is created.
        return callApi(getSystemNotice(SessionProxy.getUserId(), SessionProxy.getAgencyId(), noticeId));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the generic argument SystemNotice, which Gson
        // needs and cannot get from an erased class.
        return new TypeToken<ApiResponse<SystemNotice>>(){}.getType();
    }

    public static ApiAccessInfo getSystemNotice(long userId, long agencyId, long noticeId){
        // LinkedHashMap keeps parameter order as inserted: userId, agencyId, then noticeId.
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Example: userId 7, agencyId 3, noticeId 42 become the strings "7", "3" and "42" under
        // the "dictionary/" path.
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("noticeId", Long.toString(noticeId));
        return new ApiAccessInfo("dictionary/", params);
    }
}
