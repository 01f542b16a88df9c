/*
 * Builds the request descriptor for the agency statistics list and sends nothing itself. The
 * caller's identity ids, sort field and direction, date range, paging and search key are copied
 * into a string map and paired with the fixed "agencyStatis/" prefix in an ApiAccessInfo.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegionStatisApiImpl implements RegionStatisApi{

    /**
     * 服务资源名称
     */
    private static final String SERVER_MODULE = "agencyStatis/";

    @Override
    public ApiAccessInfo listAgencyInfoSituation(long userId
            , long agencyId
            , long searchId
            , String sort
            , String order
            , String startDate
            , String endDate
            , int page
            , int rows
            , String searchKey) {
        // A LinkedHashMap keeps the keys in the order they are put, so parameters stay in the
        // order written below; string arguments, null included, are stored as given.
        Map<String, String> reqParams = new LinkedHashMap<>();
        reqParams.put("userId", Long.toString(userId));
        reqParams.put("agencyId", Long.toString(agencyId));
        reqParams.put("searchId", Long.toString(searchId));
        reqParams.put("sort", sort);
        reqParams.put("order", order);
        reqParams.put("startDate", startDate);
        reqParams.put("endDate", endDate);
        // The int page and rows widen to long before formatting, which gives the same decimal
        // text, e.g. page 2 becomes "2".
        reqParams.put("page", Long.toString(page));
        reqParams.put("rows", Long.toString(rows));
        reqParams.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, reqParams);
    }

}
