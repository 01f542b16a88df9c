/*
 * Implements the request builders by packing arguments into a LinkedHashMap of form fields and
 * wrapping it, with the module path, in an ApiAccessInfo. Numbers become decimal strings through
 * Long.toString, ints widened first, so searchType 3 becomes "3"; string arguments are stored as
 * given, null included. Insertion order is kept, so fields reach ApiAccessInfo in the order they
 * are put. Two builders drop a field under a condition, and six return null without building
 * anything.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiElectricImpl implements ApiElectric {
    /**
     * Module path shared by every ApiAccessInfo built here; changing it moves all requests made
     * through this class.
     */
    private static final String SERVER_MODULE = "deviceEleFire/";

    @Override
    public ApiAccessInfo getDeviceEleFireStatInfo(long userId, long agencyId, long searchId, int searchType) {
        // LinkedHashMap keeps the fields in put order: userId, agencyId, searchId, searchType.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("searchId", Long.toString(searchId));
        // The int is widened to long before formatting, which yields the same digits, e.g. 2
        // becomes "2".
        mapFormData.put("searchType", Long.toString(searchType));
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo listDeviceEleFire(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchUserCode, String searchKey) {
        // Eight fields; searchUserCode and searchKey are put even when null, so their keys are
        // present either way.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("searchId", Long.toString(searchId));
        mapFormData.put("searchType", Long.toString(searchType));
        mapFormData.put("page", Long.toString(page));
        // Paging values are sent as given; no range check is made, so page 0 or negative rows go
        // out unchanged.
        mapFormData.put("rows", Long.toString(rows));
        mapFormData.put("searchUserCode", searchUserCode);
        mapFormData.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo getDeviceEleFire(long userId, long agencyId, long unitId) {
        // Three fields identifying the unit; getDeviceEleFireData below builds the same three
        // fields.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo getDeviceEleFireData(long userId, long agencyId, long unitId) {
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo getDeviceEleFireDataList(long userId, long agencyId, long unitId, String startDate, String endDate) {
        // Date strings are put without formatting or checking, so callers must supply them ready
        // to send.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("unitId", Long.toString(unitId));
        mapFormData.put("startDate", startDate);
        mapFormData.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo getDeviceEleFireReport(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate) {
        // Same search fields as getDeviceEleFireStatInfo plus the date range;
        // ElectricReportPresenter fills the dates from its inherited conditions.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("searchId", Long.toString(searchId));
        mapFormData.put("searchType", Long.toString(searchType));
        mapFormData.put("startDate", startDate);
        mapFormData.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo listDeviceEleFireReport(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate, int page, int rows, String searchKey) {
        return null;
    }

    @Override
    public ApiAccessInfo getDeviceList(long userId, long agencyId, long searchId, int searchType, int deviceType, int searchOnlineState, int page, int rows, String searchKey) {
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("searchId", Long.toString(searchId));
        mapFormData.put("searchType", Long.toString(searchType));
        // deviceType has no sentinel and is always sent, unlike the online-state field on the next
        // line.
        mapFormData.put("deviceType", Long.toString(deviceType));
        // With -1 the map holds eight fields; with 0 it holds nine, and "searchOnlineState"="0"
        // sits between deviceType and page.
        if (searchOnlineState != -1) mapFormData.put("searchOnlineState", Long.toString(searchOnlineState));
        mapFormData.put("page", Long.toString(page));
        mapFormData.put("rows", Long.toString(rows));
        mapFormData.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo getDeviceGradeList(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey) {
        // Same as listDeviceEleFire without searchUserCode: seven fields.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("searchId", Long.toString(searchId));
        mapFormData.put("searchType", Long.toString(searchType));
        mapFormData.put("page", Long.toString(page));
        mapFormData.put("rows", Long.toString(rows));
        mapFormData.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo listAlarmUnitStateCount(long userId, long agencyId, long searchId, String startDate, String endDate) {
        return null;
    }

    @Override
    public ApiAccessInfo saveEleFireRelation(long userId, long agencyId, long unitId, String subEleFireUnitId, String delSubEleFireUnitId) {
        // The two sub-unit arguments are put as given, without parsing or null checks.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("unitId", Long.toString(unitId));
        mapFormData.put("subEleFireUnitId", subEleFireUnitId);
        mapFormData.put("delSubEleFireUnitId", delSubEleFireUnitId);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo listAlarmDevice(long userId, long agencyId, long searchId, int searchType, int alertType, int isManage, String startDate, String endDate, int page, int rows, String searchKey) {
        // Eleven fields in parameter order; alertType and isManage have no sentinel that drops
        // them.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("searchId", Long.toString(searchId));
        mapFormData.put("searchType", Long.toString(searchType));
        mapFormData.put("alertType", Long.toString(alertType));
        mapFormData.put("isManage", Long.toString(isManage));
        mapFormData.put("startDate", startDate);
        mapFormData.put("endDate", endDate);
        mapFormData.put("page", Long.toString(page));
        mapFormData.put("rows", Long.toString(rows));
        mapFormData.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo listTask(long userId, long agencyId, long searchId, int searchType) {
        return null;
    }

    @Override
    public ApiAccessInfo getEleFireEnergyCostStatCompare(long userId, long agencyId, long unitId, int dateType) {
        // Four fields; CostComparePresenter passes its configured dateType here unchanged.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("unitId", Long.toString(unitId));
        mapFormData.put("dateType", Long.toString(dateType));
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo getEleFireEnergyLostByDate(long userId, long agencyId, long unitId, int dateType) {
        // Same four fields as getEleFireEnergyCostStatCompare; EnergyLostPresenter sends its
        // dateType, which TabLinechart3 sets to 1, 2 or 4.
        Map<String, String> mapFormData = new LinkedHashMap<>();
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        mapFormData.put("unitId", Long.toString(unitId));
        mapFormData.put("dateType", Long.toString(dateType));
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo listSubEleFireDevice(long userId, long agencyId, long unitId, long targetAgencyId, int page, int rows, String searchKey) {
        Map<String, String> mapFormData = new LinkedHashMap<>();
        // userId and agencyId are always sent, even when unitId is dropped below.
        mapFormData.put("userId", Long.toString(userId));
        mapFormData.put("agencyId", Long.toString(agencyId));
        // unitId 0 or -1 gives six fields without it; unitId 12 gives seven, with "unitId"="12"
        // right after agencyId.
        if (unitId > 0L) mapFormData.put("unitId", Long.toString(unitId));
        mapFormData.put("targetAgencyId", Long.toString(targetAgencyId));
        mapFormData.put("page", Long.toString(page));
        mapFormData.put("rows", Long.toString(rows));
        mapFormData.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapFormData);
    }

    @Override
    public ApiAccessInfo getAgencyByDeviceStatInfo(long userId, long agencyId, long searchId, int searchType, int searchRegulatoryLevel) {
        return null;
    }

    @Override
    public ApiAccessInfo getDeviceAlarmAnalyseInfo(long userId, long agencyId, long searchId, int searchType, int searchRegulatoryLevel, String startDate, String endDate) {
        return null;
    }

    @Override
    public ApiAccessInfo listAgencyByDevice(long userId, long agencyId, long searchId, int searchType, int searchRegulatoryLevel, String searchAgencyName, int searchHasDevice, int searchHasAlarmTask, String startDate, String endDate, int page, int rows, String searchKey) {
        return null;
    }
}
