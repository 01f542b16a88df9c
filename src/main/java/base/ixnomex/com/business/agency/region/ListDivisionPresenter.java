/*
 * Browses divisions as a drill-down stack, seeded with the current role's division id. Each
 * request fetches the children of the entry on top of the stack. Page and pageSize are ignored:
 * one request for page 1 with 10000 rows covers a whole level.
 */
package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListDivisionPresenter extends BaseBranchPresenter<Region> {
    public ListDivisionPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public boolean enableLoad() {
        // Always returns false. doListTask asks for a fixed single page of up to 10000 rows in any
        // case.
        return false;
    }

    @Override
    protected Region initStackBottom() {
        Region region = new Region();
        region.setDivisionId(RoleTypeMatcher.getInstance().getCurrentRole().getDivisionId());
        return region;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        // Sends 3 while only the role's own division is on the stack, and 2 once more entries are
        // pushed.
        int searchMode = getSize() == 1 ? 3 : 2;
        return callApi(new ApiRegionImpl().listDivision(userId, agencyId, getCurrent().getDivisionId(),
                searchMode, 1, 10000, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Region>>>() {
        }.getType();
    }
}
