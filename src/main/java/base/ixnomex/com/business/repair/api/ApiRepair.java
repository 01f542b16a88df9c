/*
 * Declares one request builder for each call the repair and maintenance screens make to the
 * server. Each method takes the session's user and agency IDs plus the query or form values and
 * returns an ApiAccessInfo describing the request. ApiRepairImpl supplies these builders, and
 * presenters such as ListContractPresenter pass the result to callApi. List methods share one
 * shape: an owning ID, a user type, the page number, the rows per page and an optional search key.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * The parameter names here are not always the names sent; ApiRepairImpl decides the request keys,
 * and they sometimes differ from these names.
 */
public interface ApiRepair {

    ApiAccessInfo generateQRcode(long userId, long agencyId);

    /**
     * contractStatus filters contracts by status; ListContractPresenter passes the same value as
     * its STATUS_PROGRESS constant.
     */
    ApiAccessInfo listContract(long userId, long agencyId, long tenantId, int userTypeId, int contractStatus,
                               int page, int rows, String searchKey);

    ApiAccessInfo listFacility(long userId, long agencyId, long contractId, int userTypeId);

    ApiAccessInfo listPlan(long userId, long agencyId, long contractId, int userTypeId,
                           int page, int rows, String searchKey);

    ApiAccessInfo listAgencyPlan(long userId, long agencyId, long tenantId, int userTypeId,
                           int page, int rows, String searchKey);

    ApiAccessInfo listContractPlan(long userId, long agencyId, long contractId, int userTypeId,
                                 int page, int rows, String searchKey);

    ApiAccessInfo listPlanTask(long userId, long agencyId, long planId, int userTypeId);

    ApiAccessInfo getRecord(long userId, long agencyId, long recordId);

    ApiAccessInfo listRecord(long userId, long agencyId, long contractId, int userTypeId,
                             int page, int rows, String searchKey);

    /**
     * Records the approval result for a maintenance record, with a remark and a list of photo
     * paths.
     */
    ApiAccessInfo saveMaintainRecord(long userId, long agencyId, long recordId, int approveResultId,
                                     String verifyRemark, List<String> ownerVerifyPhotos);

    ApiAccessInfo listRecordForm(long userId, long agencyId, long contractId, int userTypeId, long taskFormId
                                ,int page, int rows, String searchKey);

    ApiAccessInfo listRecordTask(long userId, long agencyId, long contractId, int userTypeId,
                             int page, int rows, String searchKey);

    /**
     * Like saveMaintainRecord but also carries isPass; the photo paths are sent as a JSON array.
     */
    ApiAccessInfo saveCheckRecord(long userId, long agencyId, long recordId, int isPass, int approveResultId
            , String remark, List<String> ownerVerifyPhotos);

    /**
     * formList is a raw List and is sent as JSON; a companyId of zero or below is left out of the
     * request.
     */
    ApiAccessInfo savePlanRecords(long userId, long agencyId, long tenantId, long planId, String planName,
                                  long planStamp, int userTypeId, int companyId, List formList, String longitude, String latitude);

    /**
     * Signs in at a facility found by its QR code, with a GPS position, an address and photo paths
     * given as strings.
     */
    ApiAccessInfo sign(long userId, long agencyId, String facilityNo, double latitude, double longitude
            , String place, List<String> path);

    /**
     * Same as sign, but it adds hostInfo and takes Photo objects rather than plain paths.
     */
    ApiAccessInfo sign2(long userId, long agencyId, String facilityNo, double latitude, double longitude
            , String place, String hostInfo, List<Photo> pathList);

    ApiAccessInfo listSignInRecord(long userId, long agencyId, long contractId, int userTypeId,
                             int page, int rows, String searchKey);

    ApiAccessInfo getSignInRecord(long userId, long agencyId, long signId);

    ApiAccessInfo getRecordStatInfo(long userId, long agencyId, long contractId, int mapType);

    ApiAccessInfo listOwnerFeedback(long userId, long agencyId, long contractId, int userTypeId,
                                   int page, int rows, String searchKey);

    ApiAccessInfo listReport(long userId, long agencyId, long tenantId, int userTypeId,
                             int page, int rows, String searchKey);

    ApiAccessInfo getOwnerFeedback(long userId, long agencyId, long feedbackId);

    /**
     * Submits an owner's feedback with its description, the place the photo was taken and the
     * photo paths.
     */
    ApiAccessInfo saveOwnerFeedback(long userId, long agencyId, long feedbackId, long recordId, String feekbackDesc
            , String takePhotoPlace, List<String> ownerSubmitPhotos);

    /**
     * Rates handled feedback with a numeric rate and a text reply from the agency.
     */
    ApiAccessInfo saveOwnerFeedbackRate(long userId, long agencyId, long feedbackId, int rate, String agencyFeedback);
}
