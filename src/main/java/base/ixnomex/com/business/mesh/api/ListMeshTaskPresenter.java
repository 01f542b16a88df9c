/*
 * Loads paged lists of grid tasks for the signed-in user and agency. Callers set the search id,
 * search type and grid task type through the setters before the base list presenter runs
 * doListTask. Each call forwards those values with the inherited date range, searchKey and paging
 * values. preferResultType tells the base class to parse the reply as a list of GridTask.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.GridTask;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListMeshTaskPresenter extends BaseListPresenter {
    /**
     * Search type codes from 1 to 21. No code in this class reads them; callers pass one of them
     * to setSearchType or setSearchGridTaskType.
     */
    public static final int ALL = 1;
    public static final int CHECKED = 2;
    public static final int QUALIFIED = 3;
    public static final int COMPLETED = 4;
    public static final int NOT_INSPECT = 5;
    public static final int FOR_REINSPECT = 6;
    public static final int FOR_REPORT = 7;
    public static final int FOR_TURN = 8;
    public static final int FOR_FEEDBACK = 9;
    public static final int FOR_CLOSE= 10;
    public static final int FILED_INSPECT = 11;
    public static final int FILED_REINSPECT = 12;
    public static final int FINISH = 13;
    public static final int EXPIRE_DAY = 14;
    public static final int EXPIRE_WEEK = 15;

    public static final int LAST_WEEK = 16;
    public static final int LAST_MONTH = 17;
    public static final int LAST_SEASON = 18;
    public static final int HIDDEN_ORDINARY = 19;
    public static final int HIDDEN_SEVERE = 20;
    public static final int CLOSE_DOWN = 21;

    /**
     * These three filters stay 0 until their setters are called and are sent unchanged on every
     * page request.
     */
    private long searchId;
    private int searchType;
    private int searchGridTaskType;

    public ListMeshTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSearchGridTaskType(int searchGridTaskType) {
        this.searchGridTaskType = searchGridTaskType;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNumber, int pageSize) {
        // The taskId argument is ignored. A new ApiMeshImpl is built for each page, and two
        // literal zeros are passed between endDate and pageNumber.
        return callApi(new ApiMeshImpl().getMeshTaskList(SessionProxy.getUserId(), SessionProxy.getAgencyId(), searchId, searchType, searchGridTaskType, startDate, endDate, 0, 0, pageNumber, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build GridTask elements rather than plain maps.
        return new TypeToken<ApiResponse<List<GridTask>>>(){}.getType();
    }
}
