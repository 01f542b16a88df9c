/*
 * Loads system notices for a list screen. When remote loading is on, it fetches the notices for
 * the current user and agency, drops expired local rows and saves every fetched notice. In every
 * case the result sent back is the local table as read by NoticeDBHelper.getNotice. doListTask
 * ignores skip and size, so each page gets the whole local list; preferResultType supplies the
 * Gson type for a response holding a SystemNotice list.
 */
package base.ixnomex.com.business.app.notice;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListNoticePresenter extends BaseListPresenter {

    /**
     * False by default, which makes this presenter serve only locally stored notices.
     */
    private boolean reqRemote;

    protected ListNoticePresenter(ILifeOwner owner, OnLoadDataListener loadDataListener) {
        super(owner, loadDataListener);
    }

    public void setReqRemote(boolean reqRemote) {
        this.reqRemote = reqRemote;
    }

    @Override
    public boolean enableLoad() {
        // Loading is reported as enabled only while remote requests are on.
        return reqRemote;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int skip, int size) {
        // An empty response is the starting value, so the local path needs no network call.
        ApiResponse response = new ApiResponse<>();
        if(reqRemote){
            response = callApi(listSystemNotice(SessionProxy.getUserId(), SessionProxy.getAgencyId()));
        }
        if(reqRemote && response.isSuccess()){
            // Only a remote answer is merged: the local-only list has nothing to save. Expired rows
            // are purged before saving, and getNotice filters by close time anyway.
            NoticeDBHelper.getInstance().cleanCloseNotice();
            for(SystemNotice remote : (List<SystemNotice>)response.getObj()){
                NoticeDBHelper.getInstance().saveNotice(remote);
            }
        }
        // 从本地DataBase获取
        response.setFlag(0);
        response.setObj(NoticeDBHelper.getInstance().getNotice());
        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<SystemNotice>>>(){}.getType();
    }

    public static ApiAccessInfo listSystemNotice(long userId, long agencyId){
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        // Both ids come from SessionProxy at call time and are sent in insertion order.
        paramMap.put("agencyId", Long.toString(agencyId));
        return new ApiAccessInfo("dictionary/", paramMap);
    }

}
