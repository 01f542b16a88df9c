/*
 * Turns each grid-module operation into an ApiAccessInfo by copying its arguments into a fresh
 * LinkedHashMap of string keys and values and pairing that map with the module prefix "grid/".
 * Every method follows the same steps: it puts userId and agencyId first, then the operation's own
 * values in a fixed order, then constructs the ApiAccessInfo. Numbers become decimal text, String
 * arguments go in unchanged (null included, which LinkedHashMap accepts), and photo lists become
 * one string through JsonUtil.toJson. The class keeps no state beyond the constant, and the
 * presenters create a new instance per request.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The methods share only SERVER_MODULE and each builds its own local map, so calls never see each
 * other's arguments.
 */
public class ApiMeshImpl implements ApiMesh {
    /**
     * This module prefix is given to every ApiAccessInfo built here, so changing it moves every
     * request below at once.
     */
    private static final String SERVER_MODULE = "grid/";

    /**
     * 获取任务信息
     *
     * @param userId     登陆用户ID
     * @param agencyId   登陆单位ID
     * @param gridId     网格ID
     * @param searchType 搜索类型
     * @param startDate  开始日期
     * @param endDate    结束日期
     */
    @Override
    public ApiAccessInfo getGridTaskInfo(long userId, long agencyId, long gridId, int searchType, String startDate, String endDate) {
        // LinkedHashMap keeps keys in insertion order, so ApiAccessInfo receives userId, agencyId,
        // gridId, searchType, startDate, endDate in that order, whereas a HashMap would give no
        // fixed order.
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("gridId", Long.toString(gridId));
        // An int is widened and goes through Long.toString, which yields the same text as
        // Integer.toString: searchType 2 becomes "2" and -1 becomes "-1".
        mapArgs.put("searchType", Long.toString(searchType));
        // Dates are sent as the caller formatted them, with no parsing or check here, and a null
        // date is stored as a null value.
        mapArgs.put("startDate", startDate);
        mapArgs.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getCurrentGridTask(long userId, long agencyId) {
        // Only the two session IDs are put, so this map has exactly two entries.
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridTaskList(long userId, long agencyId, long gridId, int searchType, String startDate, String endDate,
                                         int page, int rows, String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("gridId", Long.toString(gridId));
        mapArgs.put("searchType", Long.toString(searchType));
        mapArgs.put("startDate", startDate);
        mapArgs.put("endDate", endDate);
        // Paging values are converted like the other ints, so page 1 and rows 20 give "1" and
        // "20"; there is no range check, so 0 or negative values are sent as given.
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        // searchKey is the last entry and is put unchanged, so an empty string and null both reach
        // ApiAccessInfo as they are.
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getMeshUserList(long userId, long agencyId, long gridId, String startDate, String endDate,
                                         int page, int rows, String searchKey) {
        // Same shape as getGridTaskList without searchType: gridId, the dates, then paging and
        // keyword.
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("gridId", Long.toString(gridId));
        mapArgs.put("startDate", startDate);
        mapArgs.put("endDate", endDate);
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getMeshAgencyList(long userId, long agencyId, long searchId, int searchType,
                                           int searchGirdAgencyType, int page, int rows, String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("searchId", Long.toString(searchId));
        mapArgs.put("searchType", Long.toString(searchType));
        // The key text copies the parameter spelling, so renaming the parameter must leave this
        // literal as it is.
        mapArgs.put("searchGirdAgencyType", Long.toString(searchGirdAgencyType));
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getMeshTaskList(long userId, long agencyId, long searchId, int searchType,
                                         int searchGridTaskType, String startDate, String endDate,
                                         double lng, double lat, int page, int rows, String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("searchId", Long.toString(searchId));
        mapArgs.put("searchType", Long.toString(searchType));
        // The task-type code is sent as decimal text between searchType and the date range.
        mapArgs.put("searchGridTaskType", Long.toString(searchGridTaskType));
        mapArgs.put("startDate", startDate);
        mapArgs.put("endDate", endDate);
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getMeshTaskDetail(long userId, long agencyId, long taskId) {
        // For a single-record lookup, the long taskId becomes decimal text, so 1024 gives "1024".
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("taskId", Long.toString(taskId));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo submitInspectionSkip(long userId, long agencyId, long taskId, double lng, double lat,
                                              String position, int abnormalId, String companion, String describe,
                                              List<String> photos) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("taskId", Long.toString(taskId));
        // Double.toString gives text that reads back to the same double, so 116.397 becomes
        // "116.397"; magnitudes below 0.001 switch to scientific form, so 0.0005 is sent as
        // "5.0E-4".
        mapArgs.put("lng", Double.toString(lng));
        mapArgs.put("lat", Double.toString(lat));
        mapArgs.put("position", position);
        // abnormalId is an int code converted like the other ints.
        mapArgs.put("abnormalId", Long.toString(abnormalId));
        mapArgs.put("companion", companion);
        mapArgs.put("describe", describe);
        // The photo list is collapsed into a single string by JsonUtil.toJson because the map
        // holds only String values; how an empty or null list comes out depends on JsonUtil.
        mapArgs.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo downloadGridInspectTable(long userId, long agencyId, long tableId, int tableVersion) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("tableId", Long.toString(tableId));
        // tableVersion follows tableId as decimal text, so version 3 gives "3".
        mapArgs.put("tableVersion", Long.toString(tableVersion));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridInspectRecordList(long userId, long agencyId, long taskId, int inspectTime, int inspectRecordType) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("taskId", Long.toString(taskId));
        // Both int codes are sent as decimal text, and neither is checked here.
        mapArgs.put("inspectTime", Long.toString(inspectTime));
        mapArgs.put("inspectRecordType", Long.toString(inspectRecordType));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo saveGridInspectResult(long userId, long agencyId, long inspectId, long tableId, String formList,
                                               int inspectTime, String reviewTime, double lng, double lat, String position) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("inspectId", Long.toString(inspectId));
        mapArgs.put("tableId", Long.toString(tableId));
        // The map puts inspectTime before formList, unlike the parameter order; the LinkedHashMap
        // keeps this insertion order, not the signature's.
        mapArgs.put("inspectTime", Long.toString(inspectTime));
        // formList is already a String, so it is stored as given with no JSON conversion.
        mapArgs.put("formList", formList);
        // reviewTime is text while inspectTime is an int, so the two are formatted differently.
        mapArgs.put("reviewTime", reviewTime);
        mapArgs.put("lng", Double.toString(lng));
        mapArgs.put("lat", Double.toString(lat));
        mapArgs.put("position", position);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getProblemsReportStepsList(long userId, long agencyId, long taskId, int searchType) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("taskId", Long.toString(taskId));
        // searchType is sent as decimal text with no range check.
        mapArgs.put("searchType", Long.toString(searchType));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo setGridInspectComplete(long userId, long agencyId, String taskId, int manageType, String delayTime,
                                                int resultType, String describe, String money, List<String> photos) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // taskId is a String in this method and goes in unchanged, unlike the long taskId that the
        // query methods convert.
        mapArgs.put("taskId", taskId);
        mapArgs.put("manageType", Long.toString(manageType));
        // delayTime and money are Strings, so whatever number format the caller chose, or null, is
        // sent as is.
        mapArgs.put("delayTime", delayTime);
        mapArgs.put("resultType", Long.toString(resultType));
        mapArgs.put("describe", describe);
        mapArgs.put("money", money);
        // Photos are converted with JsonUtil.toJson, as in submitInspectionSkip.
        mapArgs.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo submitInspectionReport(long userId, long agencyId, String taskIds, String describe) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // taskIds is one String put in verbatim, and any list format inside it is set by the
        // caller.
        mapArgs.put("taskIds", taskIds);
        mapArgs.put("describe", describe);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getInspectionPoliceList(long userId, long agencyId, String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // Adds only a keyword to the session IDs, with no paging values.
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo submitInspectionTransfer(long userId, long agencyId, String taskIds, long searchId, String describe) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("taskIds", taskIds);
        // searchId is a long converted to decimal text, while the tasks travel in the taskIds
        // string.
        mapArgs.put("searchId", Long.toString(searchId));
        mapArgs.put("describe", describe);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo submitInspectionClose(long userId, long agencyId, String taskIds, int warning, int fine,
                                               int closeDown, int arrest, String notes, String describe, List<String> photos) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("taskIds", taskIds);
        // The four int values warning, fine, closeDown and arrest are each converted to decimal
        // text in this order, so fine 1 becomes "1".
        mapArgs.put("warning", Long.toString(warning));
        mapArgs.put("fine", Long.toString(fine));
        mapArgs.put("closeDown", Long.toString(closeDown));
        mapArgs.put("arrest", Long.toString(arrest));
        mapArgs.put("notes", notes);
        mapArgs.put("describe", describe);
        // The photo list is converted the same way as in the other submit methods.
        mapArgs.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo submitInspectionCancel(long userId, long agencyId, String taskIds, String describe) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // Builds the same four entries as submitInspectionReport: the session IDs, taskIds and
        // describe.
        mapArgs.put("taskIds", taskIds);
        mapArgs.put("describe", describe);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridInspectReviewStepsList(long userId, long agencyId, long taskId) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("taskId", Long.toString(taskId));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getInspectionFeedback(long userId, long agencyId, long taskId) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // Builds the same three entries as getGridInspectReviewStepsList.
        mapArgs.put("taskId", Long.toString(taskId));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridDetail(long userId, long agencyId, long gridId) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // GetGridPresenter calls this with the session IDs and the gridId it was given.
        mapArgs.put("gridId", Long.toString(gridId));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo saveGrid(long userId, long agencyId, long gridId, String gridName, long pid, long belongAreaId,
                                  long belongAgencyId, String gridUserIds, String gridAgencyIds) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // gridId leads the grid values, and pid, belongAreaId and belongAgencyId follow as decimal
        // text.
        mapArgs.put("gridId", Long.toString(gridId));
        mapArgs.put("gridName", gridName);
        mapArgs.put("pid", Long.toString(pid));
        mapArgs.put("belongAreaId", Long.toString(belongAreaId));
        mapArgs.put("belongAgencyId", Long.toString(belongAgencyId));
        // The member ID lists are single Strings stored unchanged.
        mapArgs.put("gridUserIds", gridUserIds);
        mapArgs.put("gridAgencyIds", gridAgencyIds);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridAgencyDetail(long userId, long agencyId, long gridAgencyId) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // GetGridAgencyPresenter calls this with the session IDs and its stored gridAgencyId.
        mapArgs.put("gridAgencyId", Long.toString(gridAgencyId));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo saveGridAgency(long userId, long agencyId, long gridAgencyId, String gridAgencyName,
                                        String address, double lng, double lat, String contact, String mobile,
                                        long belongAreaId, long belongAgencyId, long gridId, long gridUserId,
                                        List<String> photos) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        mapArgs.put("gridAgencyId", Long.toString(gridAgencyId));
        mapArgs.put("gridAgencyName", gridAgencyName);
        mapArgs.put("address", address);
        // Coordinates use Double.toString, as in submitInspectionSkip.
        mapArgs.put("lng", Double.toString(lng));
        mapArgs.put("lat", Double.toString(lat));
        mapArgs.put("contact", contact);
        mapArgs.put("mobile", mobile);
        mapArgs.put("belongAreaId", Long.toString(belongAreaId));
        mapArgs.put("belongAgencyId", Long.toString(belongAgencyId));
        mapArgs.put("gridId", Long.toString(gridId));
        // gridId and gridUserId are longs converted to decimal text.
        mapArgs.put("gridUserId", Long.toString(gridUserId));
        // Photos become one JSON string through JsonUtil.toJson.
        mapArgs.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridList(long userId, long agencyId, long pid, int searchType, int loadType, int page, int rows,
                                     String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // pid and loadType are sent as decimal text next to the searchType filter.
        mapArgs.put("pid", Long.toString(pid));
        mapArgs.put("searchType", Long.toString(searchType));
        mapArgs.put("loadType", Long.toString(loadType));
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridUserList(long userId, long agencyId, int searchType, int entType, long pid, int loadType,
                                         int page, int rows, String searchKey) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // Keys follow this method's parameter order, so searchType and entType come before pid,
        // unlike in getGridList.
        mapArgs.put("searchType", Long.toString(searchType));
        mapArgs.put("entType", Long.toString(entType));
        mapArgs.put("pid", Long.toString(pid));
        mapArgs.put("loadType", Long.toString(loadType));
        mapArgs.put("page", Long.toString(page));
        mapArgs.put("rows", Long.toString(rows));
        mapArgs.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

    @Override
    public ApiAccessInfo getGridReport(long userId, long agencyId, String startDate, String endDate) {
        LinkedHashMap<String, String> mapArgs = new LinkedHashMap<>();
        mapArgs.put("userId", Long.toString(userId));
        mapArgs.put("agencyId", Long.toString(agencyId));
        // Dates are passed as given, and there are no paging entries.
        mapArgs.put("startDate", startDate);
        mapArgs.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, mapArgs);
    }

}
