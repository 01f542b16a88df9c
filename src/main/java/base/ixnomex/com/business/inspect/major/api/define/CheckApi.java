/*
 * Declares the check and inspection calls: lookups and lists of agencies, records, items, users,
 * check points and situations; saves of inspection results, check points and item handling; and QR
 * code checks. Every method takes the caller's userId and parentAgencyId first and returns an
 * ApiAccessInfo. Parameter types vary from call to call, so an id that is a long in one method may
 * be an int or a String in another.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

/**
 * Most paged methods take page and rows, while listAgencyStatInfo takes a single pagingNum
 * instead.
 */
public interface CheckApi {

    // 单位相关
    ApiAccessInfo listAgency(long userId, long parentAgencyId, long agencyId, int dateType, int orderType, int statType, int page, int rows, String searchKey);

    ApiAccessInfo getAgency(long userId, long parentAgencyId, long agencyId);




    /**
     * completionPer is a long here and in getAgencyStatInfo, not a floating-point value.
     */
    ApiAccessInfo listRecordStatInfo(long userId, long parentAgencyId, long agencyId, int dateType, String startDate, String endDate, int page, int rows, long completionPer);

    ApiAccessInfo getCheckCompletionPer(long userId, long parentAgencyId, long agencyId, int dateType);


    ApiAccessInfo listRecord(long userId, long parentAgencyId, long agencyId, long checkPointId, int dateType, int statType, String startDate, String endDate, int page, int rows, String searchKey);

    ApiAccessInfo getRecord(long userId, long parentAgencyId, long recordId);



    ApiAccessInfo getAgencyStatInfo(long userId, long parentAgencyId,  long agencyId, int dateType, long completionPer);



    ApiAccessInfo listItem(long userId, long parentAgencyId, long agencyId, int statType, int dateType, int page, int rows);

    ApiAccessInfo getItem(long userId, long parentAgencyId, long itemId);


    // 检查组相关
    ApiAccessInfo listCompanyCheckGroup(long userId, long parentAgencyId,  long agencyId, int page, int rows, String searchKey);

    ApiAccessInfo listUser(long userId, long parentAgencyId, long theUserId, int page, int rows, String searchKey);

    ApiAccessInfo getUser(long userId, long parentAgencyId, long theUserId);


    /**
     * Carries both an int searchId and a String searchIdStr, along with date, imgId and
     * checkRequestId.
     */
    ApiAccessInfo getRecordInfo(long userId, long parentAgencyId, long recordId, int searchId, String searchIdStr, String date, String imgId, long checkRequestId);

    ApiAccessInfo getCheckReqStaItem(long userId, long parentAgencyId, long agencyId, long checkRequestId, int dateType);

    ApiAccessInfo listGroupCurrentSituationPerReport(long userId, long parentAgencyId, long agencyId, int dateType, String startDate, String endDate, String searchKey, int page, int rows);

    /**
     * statType is a String here, while listAgency, listRecord and listItem take statType as an
     * int.
     */
    ApiAccessInfo listGroupTotalSituationPerReport(long userId, long parentAgencyId, long agencyId, String statType, String startDate, String endDate, String searchKey, int page, int rows);




    /**
     * Has an int searchId and a separate long searchIdLong; sort and order are ints here, unlike
     * the String sort and order of AgencyDutyApi.listAgency.
     */
    ApiAccessInfo listPoint(long userId, long parentAgencyId, long agencyId, int searchId, int inspectOverState, int installCheckState, long searchIdLong, int sort, int order, String searchStr);

    /**
     * searchId is a String here, and tabIndex is an int.
     */
    ApiAccessInfo getPoint(long userId, long parentAgencyId, long checkPointId, String searchId, int tabIndex);


    ApiAccessInfo listPointStatInfo(long userId, long parentAgencyId, long agencyId, int dateType, long pointId);

    /**
     * Coordinates arrive as double longitude and latitude. The check statuses come as one
     * statusList string, while photos is a list that comes last.
     */
    ApiAccessInfo saveInspectResult(long userId, long parentAgencyId, long agencyId, long checkRecordId, String statusList, double longitude, double latitude, long pointId, String dangerMsg, List<String> photos);

    ApiAccessInfo listRuleInfoByPoint(long userId, long parentAgencyId, String pointCode);

    /**
     * Takes the most parameters in this interface, sixteen: the point's QR code, container, name,
     * coordinates and address, four check-rule strings, an image list and recordStr.
     */
    ApiAccessInfo saveCheckPoint(long userId, long parentAgencyId, long checkPointId, String qrCode, int containerType, String containerMark, String pointName, double longitude, double latitude, String address, String checkContent, String checkStandard, String checkWay, String checkFrequency, List<String> imgList, String recordStr);

    /**
     * Beyond the two leading ids, takes only checkPointId, qrCode and containerType.
     */
    ApiAccessInfo saveQRCode4CheckPoint(long userId, long parentAgencyId, long checkPointId, String qrCode, int containerType);

    ApiAccessInfo getSituationInfo(long userId, long parentAgencyId, long situationId, int dateType);

    ApiAccessInfo listSituationInfo(long userId, long parentAgencyId, long theUserId, int dateType, int page, int rows);

    /*--------------------------with inspect result task------------------*/
    ApiAccessInfo saveInspectResultTask(long userId, long parentAgencyId, long agencyId, long checkRecordId, String statusList, List<String> photos, double longitude, double latitude, String dangerMsg);
    /**
     * Same as saveInspectResultTask plus a systemPhotos string beside the photos list. Both put
     * photos before the coordinates, whereas saveInspectResult puts them last, so arguments cannot
     * be carried between these methods by position.
     */
    ApiAccessInfo saveInspectResultTask2(long userId, long parentAgencyId, long agencyId, long checkRecordId, String statusList, String systemPhotos, List<String> photos, double longitude, double latitude, String dangerMsg);

    ApiAccessInfo getRuleInfo(long userId, long parentAgencyId, long searchId, int searchMode);

    ApiAccessInfo listHiddenDanger(long userId, long parentAgencyId, long agencyId, int page, int rows);

    /**
     * Takes only the two leading ids and no filter.
     */
    ApiAccessInfo isCheckRuleSpecific(long userId, long parentAgencyId);

    ApiAccessInfo listAgencyStatInfo(long userId, long parentAgencyId, long agencyId, int dateType, int orderType, int pagingNum, String searchKey);
    /*--------------------------with prompt------------------------------*/
    ApiAccessInfo getPrompt(long userId, long parentAgencyId, long promptId);

    ApiAccessInfo saveItemDeal(long userId, long parentAgencyId, long agencyId, long inspectResultTaskId, String dealDesc, List<String> photos);

    /*-----------------------二维码相关--------------------------*/
    ApiAccessInfo validateQRCode(long userId, long parentAgencyId, String spaceNum);

    /**
     * Unlike validateQRCode, which takes only spaceNum, this takes qrCode with codeType and
     * checkPointId.
     */
    ApiAccessInfo getQRcodeValidate(long userId, long parentAgencyId, String qrCode, int codeType, long checkPointId);


}
