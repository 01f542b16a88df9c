/*
 * Builds each on-site inspection request as an ordered map of string parameters paired with the
 * module path. LinkedHashMap keeps parameters in insertion order. Numeric arguments are converted
 * with Long.toString, and string arguments are stored exactly as passed.
 */
package base.ixnomex.com.business.inspect.spottest;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiSpotImpl implements ApiSpot {

    /**
     * Used by three methods; getInspectionRecord and listInspectTable repeat the same literal
     * instead.
     */
    private static final String SERVER_MODULE = "onSiteInspection/";

    @Override
    public ApiAccessInfo getInspectTable(long userId, long agencyId, long tableId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("tableId", Long.toString(tableId));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo saveInspectionRecord(long userId, long agencyId, long searchId, long tableId, String describe, String answerList, List<String> galltryFids) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // Here the searched agency goes out as targetAgencyId, while the list calls send it as
        // searchId.
        params.put("targetAgencyId", Long.toString(searchId));
        params.put("tableId", Long.toString(tableId));
        params.put("describe", describe);
        params.put("answerList", answerList);
        //挂接照片文件
        params.put("photos", JsonUtil.toJson(galltryFids));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listInspectionRecord(long userId, long agencyId, long searchId, String startDate, String endDate, int page, int pageSize, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        //查询的监管单位
        params.put("searchId", Long.toString(searchId));
        // The int page and pageSize are widened to long, which prints the same digits; the server
        // receives pageSize under the name rows.
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(pageSize));
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getInspectionRecord(long userId, long agencyId, long recordId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // The record id is sent under the searchId key.
        params.put("searchId", Long.toString(recordId));
        return new ApiAccessInfo("onSiteInspection/", params);
    }

    @Override
    public ApiAccessInfo listInspectTable(long userId, long agencyId, long searchId, int page, int pageSize, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        //查询的监管单位
        params.put("searchId", Long.toString(searchId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(pageSize));
        params.put("searchKey", searchKey);
        return new ApiAccessInfo("onSiteInspection/", params);
    }
}
