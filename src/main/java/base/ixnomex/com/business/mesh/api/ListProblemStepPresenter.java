/*
 * Loads the step history of one mesh task as a list of ManageStep. The isUrge flag chooses which
 * of two endpoints is called. Paging is disabled because neither endpoint takes page arguments.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.ManageStep;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListProblemStepPresenter extends BaseListPresenter {
    private long meshTaskId;
    private int searchType;
    /**
     * Defaults to false, which selects the problem-report steps endpoint.
     */
    private boolean isUrge;

    public ListProblemStepPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setMeshTaskId(long meshTaskId) {
        this.meshTaskId = meshTaskId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setUrge(boolean urge) {
        isUrge = urge;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageNumber, int pageSize) {
        // When isUrge is true, the review-steps endpoint is called with only meshTaskId and
        // searchType is ignored; otherwise the report-steps endpoint also receives searchType.
        // Only the chosen branch is evaluated, and both replies parse with the same ManageStep
        // list type.
        return callApi(isUrge ?
            new ApiMeshImpl().getGridInspectReviewStepsList(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskId):
            new ApiMeshImpl().getProblemsReportStepsList(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskId, searchType)
        );
    }
    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<ManageStep>>>(){}.getType();
    }

    @Override
    public boolean enableLoad() {
        return false;
    }
}
