/*
 * Builds each repair request as an ordered map of string parameters paired with a server module
 * path, and returns them as ApiAccessInfo without doing any network work. Every method starts with
 * userId and agencyId, then adds its own keys. Numbers become decimal strings and lists become
 * JSON strings through JsonUtil. Most calls target the "maintain/" module; listReport alone adds
 * "report/". Several parameters are sent under keys other than their Java names, so the key list
 * in each method is what the server sees.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, so callers create a fresh instance for each request, as the presenters do.
 */
public class ApiRepairImpl implements ApiRepair {

    /**
     * Module path shared by every request, with a trailing slash so that listReport can add
     * "report/" straight after it.
     */
    private static final String SERVER_MODULE = "maintain/";

    @Override
    public ApiAccessInfo listContract(long userId, long agencyId, long tenantId, int userTypeId, int contractStatus, int page, int rows, String searchKey) {
        // A LinkedHashMap keeps the parameters in insertion order, so they are emitted in the
        // order they are put here.
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // tenantId is sent under the generic key searchId, and userTypeId under searchType; most
        // list calls reuse this searchId/searchType pair.
        paramsMap.put("searchId", Long.toString(tenantId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        // Long.toString takes the widened int, so a status of 1456 becomes the string "1456".
        paramsMap.put("searchStatusId", Long.toString(contractStatus));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        // LinkedHashMap allows null values, so a null searchKey still adds the key with a null
        // value.
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }


    @Override
    public ApiAccessInfo listFacility(long userId, long agencyId, long contractId, int userTypeId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // For facilities, the contract is the search target and goes under searchId.
        paramsMap.put("searchId", Long.toString(contractId));
        paramsMap.put("searchType", Long.toString(userTypeId));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listAgencyPlan(long userId, long agencyId, long tenantId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // Same key layout as listContract apart from the missing searchStatusId.
        paramsMap.put("searchId", Long.toString(tenantId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listContractPlan(long userId, long agencyId, long contractId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // Same keys as listAgencyPlan; only the meaning of the ID in searchId changes, here a
        // contract.
        paramsMap.put("searchId", Long.toString(contractId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listPlan(long userId, long agencyId, long contractId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // Same keys and layout as listContractPlan.
        paramsMap.put("searchId", Long.toString(contractId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listPlanTask(long userId, long agencyId, long planId, int userTypeId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // The plan ID goes under searchId, the same slot the list calls use for their owning ID.
        paramsMap.put("searchId", Long.toString(planId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        // Paging is fixed at page 1 with 100 rows whatever the caller needs, so at most one page
        // of tasks is asked for.
        paramsMap.put("page", Long.toString(1));
        paramsMap.put("rows", Long.toString(100));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo savePlanRecords(long userId, long agencyId, long tenantId, long planId, String planName, long planStamp, int userTypeId, int companyId, List formList, String longitude, String latitude) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // tenantId travels under the key recordId, and userTypeId under propertyTypeId on the next
        // line.
        paramsMap.put("recordId", Long.toString(tenantId));
        paramsMap.put("planId", Long.toString(planId));
        paramsMap.put("propertyTypeId", Long.toString(userTypeId));
        // The company key is added only for positive IDs: 7 gives companyUserId "7", while 0 or -3
        // leaves the key out.
        if (companyId > 0) {
            paramsMap.put("companyUserId", Long.toString(companyId));
        }
        paramsMap.put("recordName", planName);
        paramsMap.put("buildStamp", Long.toString(planStamp));
        // The untyped form list is serialized whole into one JSON string parameter.
        paramsMap.put("facilityList", JsonUtil.toJson(formList));
        // Longitude and latitude arrive as strings and are passed through unchanged under lon and
        // lat.
        paramsMap.put("lon", longitude);
        paramsMap.put("lat", latitude);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listRecord(long userId, long agencyId, long contractId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // Same key layout as the other paged list calls, with the contract ID in searchId.
        paramsMap.put("searchId", Long.toString(contractId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo getRecord(long userId, long agencyId, long contractId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        paramsMap.put("searchId", Long.toString(contractId));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listRecordTask(long userId, long agencyId, long contractId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        // Produces exactly the same keys and values as listRecord for the same arguments.
        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        paramsMap.put("searchId", Long.toString(contractId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listRecordForm(long userId, long agencyId, long contractId, int userTypeId, long facilityId,int page, int rows, String searchKey) {
        return null;
    }

    @Override
    public ApiAccessInfo saveCheckRecord(long userId, long agencyId, long recordId, int testable, int resultId, String remarks, List<String> photos) {
        // The interface's isPass, approveResultId and remark are sent as testable, resultId and
        // remarks.
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        paramsMap.put("recordId", Long.toString(recordId));
        paramsMap.put("testable", Long.toString(testable));
        paramsMap.put("resultId", Long.toString(resultId));
        paramsMap.put("remarks", remarks);
        // The photo path list becomes a single JSON array string.
        paramsMap.put("photos", JsonUtil.toJson(photos));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo saveMaintainRecord(long userId, long agencyId, long recordId, int approveResultId, String verifyRemark, List<String> verifyPhotos) {
        // Uses the same keys as saveCheckRecord except that testable is absent.
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        paramsMap.put("recordId", Long.toString(recordId));
        paramsMap.put("resultId", Long.toString(approveResultId));
        paramsMap.put("remarks", verifyRemark);
        paramsMap.put("photos", JsonUtil.toJson(verifyPhotos));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo sign(long userId, long agencyId, String facilityNo, double latitude, double longitude
            , String place, List<String> path) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // The facility number is sent under qrCode, the key used to identify the scanned facility.
        paramsMap.put("qrCode", facilityNo);
        paramsMap.put("photos", JsonUtil.toJson(path));
        // Double.toString renders coordinates in Java's default form, for example 31.5 becomes
        // "31.5".
        paramsMap.put("lat", Double.toString(latitude));
        paramsMap.put("lng", Double.toString(longitude));
        paramsMap.put("address", place);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo sign2(long userId, long agencyId, String facilityNo, double latitude, double longitude
            , String place, String hostInfo, List<Photo> pathList) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        paramsMap.put("qrCode", facilityNo);
        // Photo objects are serialized as JSON objects instead of the plain path strings that sign
        // sends.
        paramsMap.put("photos", JsonUtil.toJson(pathList));
        paramsMap.put("lat", Double.toString(latitude));
        paramsMap.put("lng", Double.toString(longitude));
        paramsMap.put("address", place);
        // hostInfo is the only key sign2 adds beyond the keys sign sends.
        paramsMap.put("hostInfo", hostInfo);


        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listSignInRecord(long userId, long agencyId, long contractId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // Same key layout as listRecord.
        paramsMap.put("searchId", Long.toString(contractId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo getSignInRecord(long userId, long agencyId, long signId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // Only the sign-in ID is sent, under searchId, with no type or paging.
        paramsMap.put("searchId", Long.toString(signId));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo getRecordStatInfo(long userId, long agencyId, long contractId, int mapType) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        paramsMap.put("searchId", Long.toString(contractId));
        // mapType is sent under searchType, the slot that other calls use for the user type.
        paramsMap.put("searchType", Long.toString(mapType));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo generateQRcode(long userId, long agencyId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        // Only the caller's identity is sent; there is no other input.
        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo listReport(long userId, long agencyId, long tenantId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        paramsMap.put("searchId", Long.toString(tenantId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        // The search text goes under projectName instead of searchKey.
        paramsMap.put("projectName", searchKey);

        // Reports use the sub-module "maintain/report/" made by joining the two paths.
        return new ApiAccessInfo(SERVER_MODULE + "report/", paramsMap);
    }


    @Override
    public ApiAccessInfo listOwnerFeedback(long userId, long agencyId, long contractId, int userTypeId, int page, int rows, String searchKey) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // Same key layout as listRecord.
        paramsMap.put("searchId", Long.toString(contractId));
        paramsMap.put("searchType", Long.toString(userTypeId));
        paramsMap.put("page", Long.toString(page));
        paramsMap.put("rows", Long.toString(rows));
        paramsMap.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo getOwnerFeedback(long userId, long agencyId, long feedbackId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // The feedback ID is sent as searchId.
        paramsMap.put("searchId", Long.toString(feedbackId));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo saveOwnerFeedback(long userId, long agencyId, long feedbackId, long recordId, String feekbackDesc, String takePhotoPlace, List<String> photos) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // feedbackId is sent under contractId and recordId under facilityId, so the server sees
        // these names, not the Java ones.
        paramsMap.put("contractId", Long.toString(feedbackId));
        paramsMap.put("facilityId", Long.toString(recordId));
        // The key's spelling is the same as the parameter name.
        paramsMap.put("feekbackDesc", feekbackDesc);
        // The place where the photo was taken is sent as position.
        paramsMap.put("position", takePhotoPlace);
        paramsMap.put("photos", JsonUtil.toJson(photos));

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }

    @Override
    public ApiAccessInfo saveOwnerFeedbackRate(long userId, long agencyId, long contractId, int rate, String agencyFeedback) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        paramsMap.put("userId", Long.toString(userId));
        paramsMap.put("agencyId", Long.toString(agencyId));
        // The ID named contractId here is sent under feedbackId, the name the interface uses for
        // it.
        paramsMap.put("feedbackId", Long.toString(contractId));
        // The numeric rate goes under rateId and the reply text under rateDesc.
        paramsMap.put("rateId", Long.toString(rate));
        paramsMap.put("rateDesc", agencyFeedback);

        return new ApiAccessInfo(SERVER_MODULE, paramsMap);
    }
}
