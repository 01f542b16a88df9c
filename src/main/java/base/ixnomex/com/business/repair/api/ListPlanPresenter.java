/*
 * Loads one page of agencies, each holding its repair plans, by calling the repair API's
 * agency-plan listing with the session's user and agency ids. The base list presenter supplies the
 * page index, page size and searchKey, and it runs doListTask. preferResultType tells the base
 * presenter to parse the reply as a list of RepairAgency objects.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.RepairAgency;
import base.ixnomex.com.business.repair.model.RepairPlan;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListPlanPresenter extends BaseListPresenter {

    public ListPlanPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {

        // sample data is built but not returned; the result comes from the server
        ApiResponse response = new ApiResponse();
        List<RepairAgency> agencyList = new ArrayList<>();
        // Pages start at 1. With pageIndex 2 and pageSize 10, the sample agencies get contract ids
        // 10 to 19.
        int startIndex = (pageIndex -1) * pageSize;
        int endIndex = startIndex + pageSize;
        for(int i = startIndex; i < endIndex; ++ i) {
            List<RepairPlan> planList = new ArrayList<>();
            // Each sample agency owns three plans, so agency 10 holds plan ids 30, 31 and 32.
            int startIndex2 = i * 3;
            int endIndex2 = startIndex2 + 3;
            for(int j = startIndex2; j < endIndex2; ++ j) {
                RepairPlan plan = new RepairPlan();
                plan.setPlanId(j);
                plan.setPlanName("PlanName" + (j + 1));
                planList.add(plan);
            }

            RepairAgency agency = new RepairAgency();
            agency.setContractId(i);
            agency.setProjectName("AgencyName" + (i + 1));
            agency.setPlanList(planList);

            agencyList.add(agency);
        }
        response.setFlag(0);
        response.setMsg("success");
        response.setObj(agencyList);

        // The session user id fills both the first and third arguments, with the constant 2 placed
        // before the paging values.
        return callApi(new ApiRepairImpl().listAgencyPlan(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getUserId(),
                2,
                pageIndex,
                pageSize,
                searchKey));
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds RepairAgency
        // elements instead of plain maps.
        return new TypeToken<ApiResponse<List<RepairAgency>>>(){}.getType();
    }
}
