/*
 * Declares the request builders for device and host-control operations. Each method takes the
 * caller's userId and agencyId plus operation-specific filters, paging values or payload, and
 * returns an ApiAccessInfo that describes the call rather than performing it. ApiControlImpl in
 * this package implements every method by turning the arguments into an ordered map of string
 * parameters paired with a module path. Paging methods take page and rows alongside a free-text
 * searchKey, and some save and batch methods have ids that the implementation omits when they are
 * not positive.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

public interface ApiControl {
    ApiAccessInfo listHostDeviceChannel(long userId, long agencyId, long unitId, int page, int rows, String searchKey);

    ApiAccessInfo listHostControlDeviceChannel(long userId, long agencyId, long unitId, int page, int rows, String searchKey);

    ApiAccessInfo sendRemoteControlCommand(long userId, long agencyId, long unitId, long channelId, long channelStatus, int pressType, String extra);

    ApiAccessInfo listAgencyRemoteControlCommandHistory(long userId, long agencyId, long searchId, long gateId, int cmdId, int action, int page, int rows, String searchKey);

    ApiAccessInfo listHostControlParam(long userId, long agencyId, long unitId);

    ApiAccessInfo listHostControlParamByAgency(long userId, long agencyId, long searchId);

    ApiAccessInfo listPartition(long userId, long agencyId, long searchId);

    /**
     * In the implementation, partitionId is sent only when greater than zero; with 0 the request
     * carries just tagAgencyId, the name and the number.
     */
    ApiAccessInfo savePartition(long userId, long agencyId, long tagAgencyId, long partitionId, String partitionName, String partitionNo);

    ApiAccessInfo sendCmd(long userId, long agencyId, long gateId, long componentTypeId, int cmdId, String controlParams);

    ApiAccessInfo getComponentType(long userId, long agencyId, long gateId, int controlSystemId);

    /**
     * channelId and componentTypeId are each dropped from the request when zero or negative, and
     * channelId is sent under the key unitHostControlChannelId.
     */
    ApiAccessInfo saveControlDeviceChannel(long userId, long agencyId, long channelId, String channelName, long gateId, int controlSystemId, long partitionId, long componentTypeId, int cmdId, String controlParams);

    ApiAccessInfo getAgencyHostControlChannel(long userId, long agencyId, long searchId, long partitionId, int controlSystemId);

    ApiAccessInfo sendCmdByHistoryId(long userId, long agencyId, long historyId);

    ApiAccessInfo getHostControlChannelPV(long userId, long agencyId, long channelId);

    ApiAccessInfo getHostControlDetailById(long userId, long agencyId, long searchId);

    ApiAccessInfo updateHostControlDeviceInfo(long userId, long agencyId, long unitHostControlId, long unitId, String photoUrl, String videoUserCode);

    ApiAccessInfo getHostControlUnitAgency(long userId, long agencyId, long searchId);

    /**
     * unitList is sent as one JSON string rather than as separate parameters.
     */
    ApiAccessInfo saveHostControlUnitAgency(long userId, long agencyId, long unitAgencyId, String videoUserCode, String photoUrl, List<ControlRemarks> unitList);

    ApiAccessInfo listHostOrMonitorDevice(long userId, long agencyId, long searchId, long searchType, int page, int rows, String searchKey);

    ApiAccessInfo listUnitHostControlPoint(long userId, long agencyId, long unitId, int page, int rows, String searchKey);

    ApiAccessInfo listHostControlPointHistory(long userId, long agencyId, long unitId, int page, int rows, String searchKey);

    ApiAccessInfo listControlDevice(long userId, long agencyId, long searchId, int page, int rows, String searchKey);

    ApiAccessInfo getAgencyControlDeviceTagList(long userId, long agencyId, long searchId);

    ApiAccessInfo listTagRecordByAgency(long userId, long agencyId, long searchId, long searchType, int page, int rows, String searchKey);

    ApiAccessInfo setReverseCmd(long userId, long agencyId, String historyIds);

    ApiAccessInfo getHostControlDetail(long userId, long agencyId, long searchId);

    /**
     * controlSystemId is omitted when not positive, while partitionId is always sent.
     */
    ApiAccessInfo sendBatchCommand(long userId, long agencyId, long searchId, long partitionId, int controlSystemId);
}
