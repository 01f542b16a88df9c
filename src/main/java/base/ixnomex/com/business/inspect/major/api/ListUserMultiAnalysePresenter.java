/*
 * Serves three per-user analysis lists, task, alarm and reception, from one presenter. analyseType
 * picks which TaskApiImpl query is built on each load. All three queries take the same arguments:
 * session user and agency, searchId, the page and searchKey. Because no preferResultType is
 * overridden, the base class decides the response type.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListUserMultiAnalysePresenter extends BaseListPresenter {

    /**
     * These three constants are the only values the switch below recognises.
     */
    public static final int ANALYSE_TYPE_TASK = 1;

    public static final int ANALYSE_TYPE_ALARM = 2;

    public static final int ANALYSE_TYPE_MANAGER = 3;
    
    private long searchId;

    /**
     * Starts at 0, which matches none of the constants, so setAnalyseType has to be called before
     * the first load.
     */
    private int analyseType;

    public ListUserMultiAnalysePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setAnalyseType(int analyseType) {
        this.analyseType = analyseType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        ApiAccessInfo api = null;
        // For example, analyseType 2 builds listUserAlarmAnalyseInfo. Any value outside 1 to 3
        // reaches default, and api stays null.
        switch (analyseType) {
            case ANALYSE_TYPE_TASK:
                api = new TaskApiImpl().listUserTaskAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                        searchId, pageIndex, pageSize, searchKey);
                break;
            case ANALYSE_TYPE_ALARM:
                api = new TaskApiImpl().listUserAlarmAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                        searchId, pageIndex, pageSize, searchKey);
                break;
            case ANALYSE_TYPE_MANAGER:
                api = new TaskApiImpl().listUserReceptionAnalyseInfo(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                        searchId, pageIndex, pageSize, searchKey);
                break;
            default:
                // The ApiResponse built here is not stored or returned.
                new ApiResponse().setMsg("pls set " + "setAnalyseType");
        }
        // Receives null when no case matched.
        return callApi(api);
    }
}
