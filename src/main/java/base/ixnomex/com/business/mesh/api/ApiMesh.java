/*
 * Declares the request builders for the grid module. Each method takes the logged-in user and
 * agency IDs first, then the values of one grid, task, inspection or agency operation, and returns
 * an ApiAccessInfo built from them. ApiMeshImpl implements every method by packing the arguments
 * into an ordered string map. The presenters in this package, such as GetGridPresenter and
 * GetGridAgencyPresenter, pass the result to callApi.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

/**
 * Dates, free text and ID lists are Strings that ApiMeshImpl passes through unchanged, while
 * numeric IDs and type codes are converted to decimal text.
 */
public interface ApiMesh {
    /**
     * 获取任务信息
     */
    ApiAccessInfo getGridTaskInfo(long userId, long agencyId, long gridId, int searchType, String startDate, String endDate);

    /**
     * The smallest request here carries only the two session IDs, with no grid or date filter.
     */
    ApiAccessInfo getCurrentGridTask(long userId, long agencyId);

    /**
     * Has the same filters as getGridTaskInfo, plus page, rows and searchKey for a paged,
     * keyword-filtered list.
     */
    ApiAccessInfo getGridTaskList(long userId, long agencyId, long gridId, int searchType, String startDate, String endDate,
                                         int page, int rows, String searchKey);

    ApiAccessInfo getMeshUserList(long userId, long agencyId, long gridId, String startDate, String endDate,
                                         int page, int rows, String searchKey);

    /**
     * searchGirdAgencyType is spelled as shown, and ApiMeshImpl sends it under that exact key
     * text.
     */
    ApiAccessInfo getMeshAgencyList(long userId, long agencyId, long searchId, int searchType, int searchGirdAgencyType, int page, int rows, String searchKey);

    /**
     * The widest query here: a search target and type, a task-type filter, a date range, a
     * position, paging and a keyword.
     */
    ApiAccessInfo getMeshTaskList(long userId, long agencyId, long searchId, int searchType, int searchGridTaskType, String startDate,
                                         String endDate, double lng, double lat, int page, int rows, String searchKey);

    ApiAccessInfo getMeshTaskDetail(long userId, long agencyId, long taskId);

    /**
     * photos is a list of strings, which ApiMeshImpl turns into one string with JsonUtil.toJson
     * because the request map holds only strings.
     */
    ApiAccessInfo submitInspectionSkip(long userId, long agencyId, long taskId, double lng, double lat, String position,
                                              int abnormalId, String companion, String describe, List<String> photos);

    ApiAccessInfo downloadGridInspectTable(long userId, long agencyId, long tableId, int tableVersion);

    ApiAccessInfo getGridInspectRecordList(long userId, long agencyId, long taskId, int inspectTime, int inspectRecordType);

    /**
     * formList is already a String and is sent unchanged, unlike the photo lists elsewhere, which
     * are converted.
     */
    ApiAccessInfo saveGridInspectResult(long userId, long agencyId, long inspectId, long tableId, String formList,
                                               int inspectTime, String reviewTime, double lng, double lat, String position);

    ApiAccessInfo getProblemsReportStepsList(long userId, long agencyId, long taskId, int searchType);

    /**
     * taskId is a String here, unlike the long taskId of the query methods, so the caller supplies
     * the exact text that is sent.
     */
    ApiAccessInfo setGridInspectComplete(long userId, long agencyId, String taskId, int manageType, String delayTime,
                                                int resultType, String describe, String money, List<String> photos);

    /**
     * This method and the other submitInspection methods that take taskIds receive them as a
     * single String, passed through as is.
     */
    ApiAccessInfo submitInspectionReport(long userId, long agencyId, String taskIds, String describe);

    ApiAccessInfo getInspectionPoliceList(long userId, long agencyId, String searchKey);

    ApiAccessInfo submitInspectionTransfer(long userId, long agencyId, String taskIds, long searchId, String describe);

    ApiAccessInfo submitInspectionClose(long userId, long agencyId, String taskIds, int warning, int fine, int closeDown,
                                               int arrest, String notes, String describe, List<String> photos);

    ApiAccessInfo submitInspectionCancel(long userId, long agencyId, String taskIds, String describe);

    ApiAccessInfo getGridInspectReviewStepsList(long userId, long agencyId, long taskId);

    ApiAccessInfo getInspectionFeedback(long userId, long agencyId, long taskId);

    ApiAccessInfo getGridDetail(long userId, long agencyId, long gridId);

    /**
     * gridUserIds and gridAgencyIds are single Strings, and whatever format the caller builds is
     * sent unchanged.
     */
    ApiAccessInfo saveGrid(long userId, long agencyId, long gridId, String gridName, long pid, long belongAreaId,
                                  long belongAgencyId, String gridUserIds, String gridAgencyIds);

    ApiAccessInfo getGridAgencyDetail(long userId, long agencyId, long gridAgencyId);

    /**
     * Carries the most values of any method here: a position, contact details, ownership IDs and a
     * photo list.
     */
    ApiAccessInfo saveGridAgency(long userId, long agencyId, long gridAgencyId, String gridAgencyName, String address,
                                        double lng, double lat, String contact, String mobile, long belongAreaId, long belongAgencyId,
                                        long gridId, long gridUserId, List<String> photos);

    ApiAccessInfo getGridList(long userId, long agencyId, long pid, int searchType, int loadType, int page, int rows, String searchKey);

    /**
     * The parameter order differs from getGridList, with searchType and entType coming before pid.
     */
    ApiAccessInfo getGridUserList(long userId, long agencyId, int searchType, int entType, long pid, int loadType, int page,
                                         int rows, String searchKey);

    /**
     * Takes only the session IDs and a date range, with no paging.
     */
    ApiAccessInfo getGridReport(long userId, long agencyId, String startDate, String endDate);
}
