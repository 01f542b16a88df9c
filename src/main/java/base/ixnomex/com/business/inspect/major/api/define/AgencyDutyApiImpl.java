/*
 * Implements AgencyDutyApi by turning each call's arguments into an ordered map from parameter
 * names to strings, then wrapping that map with the shared module prefix in a new ApiAccessInfo.
 * Nothing is sent here; each method only builds and returns that object. No state is kept between
 * calls apart from the constant prefix. Numeric arguments are converted with Long.toString, string
 * arguments are stored as given, and photo lists are turned into one JSON string.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no mutable fields, and each method builds a fresh map, so one call never affects another.
 */
public class AgencyDutyApiImpl implements AgencyDutyApi {

    /**
     * Module prefix handed unchanged to every ApiAccessInfo built in this class; changing it
     * changes the prefix for all sixteen methods at once.
     */
    private static final String SERVER_MODULE = "agencyDuty/";

    /**
     * Builds the parameters for the duty score list; dateType is the only filter beyond the three
     * ids.
     */
    @Override
    public ApiAccessInfo listAgencyDutyScore(long userId, long agencyId, long searchId, int dateType) {
        // LinkedHashMap keeps insertion order, so the parameters iterate as userId, agencyId,
        // searchId, dateType; a HashMap would give no fixed order.
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        // The int dateType widens to long, so Long.toString gives the same decimal text as
        // Integer.toString would: 3 becomes "3" and -1 becomes "-1".
        paramMap.put("dateType", Long.toString(dateType));
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo getAgencyDutyStatInfo(long userId, long agencyId, long searchId) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo listAgencyMonthDutyRecord(long userId, long agencyId, long searchId, String startDate, String endDate, int page, int rows, String searchKey) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        // page and rows are put before searchKey and the dates, so the map's order differs from
        // the order of the method's parameters.
        paramMap.put("page", Long.toString(page));
        paramMap.put("rows", Long.toString(rows));
        // searchKey, startDate and endDate are stored as given. A null argument becomes a null map
        // value, which LinkedHashMap accepts, rather than being left out.
        paramMap.put("searchKey", searchKey);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo getAgencyMonthDutyRecord(long userId, long agencyId, String searchId) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        // searchId arrives as a String here and is stored without conversion, unlike the long
        // searchId of the other lookups.
        paramMap.put("searchId", searchId);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo getInspectTable(long userId, long agencyId, long tableId) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        // tableId is added only when positive. With tableId 0 or -1 the map holds just userId and
        // agencyId, so the key is absent rather than sent as "0".
        if (tableId>0)
        paramMap.put("tableId", Long.toString(tableId));
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo saveAgencyMonthDutyRecord(long userId, long agencyId, long tableId, String stamp, String describe, String signature, String answerList) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        // Unlike getInspectTable, this save always includes tableId, even when it is 0.
        paramMap.put("tableId", Long.toString(tableId));
        paramMap.put("stamp", stamp);
        paramMap.put("describe", describe);
        paramMap.put("signature", signature);
        // answerList is already a string, so any encoding of the answers is up to the caller; it
        // is not converted the way the photo lists are below.
        paramMap.put("answerList", answerList);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo listAgencyDutyRecord(long userId, long agencyId, long searchId, int dutyType, String startDate, String endDate, int page, int rows, String searchKey) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        // Same key layout as listAgencyMaintainRecord, except that the type filter goes under the
        // key dutyType.
        paramMap.put("dutyType", Long.toString(dutyType));
        paramMap.put("page", Long.toString(page));
        paramMap.put("rows", Long.toString(rows));
        paramMap.put("searchKey", searchKey);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo listAgencyMaintainRecord(long userId, long agencyId, long searchId, int maintainType, String startDate, String endDate, int page, int rows, String searchKey) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        paramMap.put("maintainType", Long.toString(maintainType));
        paramMap.put("page", Long.toString(page));
        paramMap.put("rows", Long.toString(rows));
        paramMap.put("searchKey", searchKey);
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo saveSecurityTrainingRecord(long userId, long agencyId, String startDate, String endDate, String title, String planDesc, String userCount, List<String> photos) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("title", title);
        paramMap.put("planDesc", planDesc);
        // userCount is a String and is forwarded as text, not parsed as a number.
        paramMap.put("userCount", userCount);
        // JsonUtil.toJson turns the whole list into one string, so all photos travel as a single
        // map value under photos rather than one entry per photo.
        paramMap.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo saveRescueDrillRecord(long userId, long agencyId, String startDate, String endDate, String title, String planDesc, String dutyUserName, String mobile, String userCount, List<String> photos) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("title", title);
        paramMap.put("planDesc", planDesc);
        paramMap.put("dutyUserName", dutyUserName);
        // dutyUserName and mobile are forwarded as given; no format check is made here.
        paramMap.put("mobile", mobile);
        paramMap.put("userCount", userCount);
        paramMap.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    /**
     * Three ids plus searchType, with no date range; getAgencyAnalyseInfo adds startDate and
     * endDate to these same four keys.
     */
    @Override
    public ApiAccessInfo getAgencyStatInfo(long userId, long agencyId, long searchId, int searchType) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        paramMap.put("searchType", Long.toString(searchType));
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo getAgencyAnalyseInfo(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        paramMap.put("searchType", Long.toString(searchType));
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo listAgency(long userId, long agencyId, long searchId, int searchType, int loadType, String searchRegulatoryLevel, String sort, String order, int page, int rows) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        paramMap.put("searchType", Long.toString(searchType));
        paramMap.put("loadType", Long.toString(loadType));
        // searchRegulatoryLevel, sort and order are plain strings passed through; only the numeric
        // fields are converted.
        paramMap.put("searchRegulatoryLevel", searchRegulatoryLevel);
        paramMap.put("sort", sort);
        paramMap.put("order", order);
        paramMap.put("page", Long.toString(page));
        paramMap.put("rows", Long.toString(rows));
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo getAgencyDutyAnalyseInfo(long userId, long agencyId, long searchId, int searchType, String searchRegulatoryLevel, String startDate, String endDate) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        paramMap.put("searchType", Long.toString(searchType));
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        // searchRegulatoryLevel is put after the dates, so it comes last in iteration order even
        // though it comes before them in the signature.
        paramMap.put("searchRegulatoryLevel", searchRegulatoryLevel);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo listAgencyInspectAnalyseInfo(long userId, long agencyId, long searchId, int searchType, String searchRegulatoryLevel, String startDate, String endDate) {
        // Builds the same seven keys in the same order as getAgencyDutyAnalyseInfo, so equal
        // arguments give equal maps for the two methods.
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        paramMap.put("searchType", Long.toString(searchType));
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("searchRegulatoryLevel", searchRegulatoryLevel);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }

    @Override
    public ApiAccessInfo listAgencyAnalyseInfo(long userId, long agencyId, long searchId, int searchType, int loadType, String startDate, String endDate, int page, int rows, String searchKey) {
        // Ten keys: those of getAgencyAnalyseInfo plus loadType, page, rows and searchKey; for
        // example, page 2 and rows 20 are stored as "2" and "20".
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("userId", Long.toString(userId));
        paramMap.put("agencyId", Long.toString(agencyId));
        paramMap.put("searchId", Long.toString(searchId));
        paramMap.put("searchType", Long.toString(searchType));
        paramMap.put("loadType", Long.toString(loadType));
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("page", Long.toString(page));
        paramMap.put("rows", Long.toString(rows));
        paramMap.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, paramMap);
    }
}
