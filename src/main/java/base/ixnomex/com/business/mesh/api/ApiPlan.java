/*
 * Declares the request builders for the plan module, each taking the session user and agency IDs
 * first. ApiPlanImpl implements them the same way ApiMeshImpl does for grid requests.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.common.api.ApiAccessInfo;

public interface ApiPlan {
    ApiAccessInfo listUserGridPlan(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey);

    ApiAccessInfo getPlanList(long userId, long agencyId, long gridId, int searchType, int page, int rows, String searchKey);

    ApiAccessInfo getPlanAgencyList(long userId, long agencyId, long searchPlanId, long searchId, int searchType, int page, int rows, String searchKey);

    ApiAccessInfo saveGridPlanAgency(long userId, long agencyId, long planId, String agencyIds);

}
