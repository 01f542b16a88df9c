/*
 * Builds request descriptions for the alarm module without sending anything. Each method copies
 * its arguments into an insertion-ordered string map and wraps it with the alarm/ prefix in an
 * ApiAccessInfo, which the presenters pass to callApi.
 */
package base.ixnomex.com.business.alarm;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 警情管理模块接口定义
 */

public class ApiAlarmImpl implements ApiAlarm{

    private final static String SERVER_MODULE = "alarm/";

    @Override
    public ApiAccessInfo listAlarmDevice(long userId, long agencyId, long searchId, int searchType, int alertType, int searchUnitType, int sortType, int isManage, int page, int rows, String searchKey) {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        // Int arguments widen to long for Long.toString, so a value of 4 is sent as "4".
        params.put("searchType", Long.toString(searchType));
        params.put("alertType", Long.toString(alertType));
        // searchUnitType and sortType are left out when zero or negative. With
        // ListAlarmPresenter's defaults of -1 and 0, neither key is sent, while a sortType of 10
        // adds sortType=10.
        if(searchUnitType > 0) {
            params.put("searchUnitType", Long.toString(searchUnitType));
        }
        if(sortType > 0) {
            params.put("sortType", Long.toString(sortType));
        }
        params.put("isManage", Long.toString(isManage));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        // searchKey goes in unconverted, as whatever the caller holds.
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getAlarmAnalyseByUnit(long userId, long agencyId, long searchId, int sortType) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        // Here sortType is always sent, including 0.
        params.put("sortType", Long.toString(sortType));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listAlarmCount(long userId, long agencyId, long searchId, int sortType, String startDate, String endDate) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("sortType", Long.toString(sortType));
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }
}
