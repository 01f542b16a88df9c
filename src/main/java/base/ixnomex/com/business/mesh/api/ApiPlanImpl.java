/*
 * Builds plan-module requests. Each method copies its arguments into a new LinkedHashMap, with the
 * user and agency IDs first, and wraps it with the prefix "plan/" in an ApiAccessInfo. Numbers
 * become decimal text and Strings go in unchanged, as in ApiMeshImpl.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;

public class ApiPlanImpl implements ApiPlan {
    /**
     * This prefix is given to every ApiAccessInfo built here and is the only value the methods
     * share.
     */
    private static final String SERVER_MODULE = "plan/";

    @Override
    public ApiAccessInfo listUserGridPlan(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey) {
        // The map's insertion order is the order ApiAccessInfo receives: userId, agencyId,
        // searchId, searchType, page, rows, searchKey.
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("searchId", Long.toString(searchId));
        mapArgs.put("searchType", Long.toString(searchType));
        // page and rows are not range-checked, so page 2 and rows 10 are sent as "2" and "10".
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getPlanList(long userId, long agencyId, long gridId, int searchType, int page, int rows, String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // Same shape as listUserGridPlan, with gridId in the place of searchId.
        mapArgs.put("gridId", Long.toString(gridId));
        mapArgs.put("searchType", Long.toString(searchType));
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getPlanAgencyList(long userId, long agencyId, long searchPlanId, long searchId, int searchType, int page, int rows, String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // searchPlanId comes before searchId, so the map carries both a plan ID and a search
        // target.
        mapArgs.put("searchPlanId", Long.toString(searchPlanId));
        mapArgs.put("searchId", Long.toString(searchId));
        mapArgs.put("searchType", Long.toString(searchType));
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo saveGridPlanAgency(long userId, long agencyId, long planId, String agencyIds) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("planId", Long.toString(planId));
        // agencyIds is one String stored verbatim, and its list format is set by the caller.
        mapArgs.put("agencyIds", agencyIds);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

}
