/*
 * Declares the device requests the app can make. Each method takes the session's user and agency
 * ids plus the filters or fields of one operation, and returns an ApiAccessInfo that describes the
 * call rather than performing it. The presenters in this package build one through ApiDeviceImpl
 * inside doTask or doListTask and hand it to callApi, which runs it and yields an ApiResponse.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

public interface ApiDevice {

    /**
     * 获取设备静态信息列表
     */
    ApiAccessInfo listDeviceStatic(long userId
            , long agencyId
            , long searchId
            , int searchType
            , int page
            , int rows
            , String searchKey);

    /**
     * Several int filters feed one list query. In ApiDeviceImpl a negative searchOnlineState is
     * left out of the request, while every other filter is always sent.
     */
    ApiAccessInfo getDeviceList(long userId
            , long agencyId
            , long searchId
            , int searchType
            , int deviceState
            , int deviceType
            , int searchOnlineState
            , int sortType
            , int page
            , int rows
            , String searchKey);

    ApiAccessInfo listDeviceData(long userId
            , long agencyId
            , long searchId
            , String startDate
            , String endDate);

    ApiAccessInfo activeConnectedDevice(long userId
            , long agencyId
            , long unitId);

    ApiAccessInfo readDeviceThreshold(long userId
            , long agencyId
            , long unitId);

    ApiAccessInfo getDeviceTypeProperty(long userId
            , long agencyId
            , long searchId);

    ApiAccessInfo getDeviceTypeDictionary(long userId
            , long agencyId
            , long searchId);

    ApiAccessInfo getDevice(long userId
            , long agencyId
            , long unitId);

    ApiAccessInfo getDeviceInfoByQrCode2(long userId
            , long agencyId
            , String qrCode);

    /**
     * This is the only request that takes a list argument; the implementation sends every other
     * argument as one text value each.
     */
    ApiAccessInfo saveDevice(long userId
            , long agencyId
            , long unitId
            , long targetAgencyId
            , long buildingId
            , String floor
            , String position
            , String contact
            , String mobile
            , int unitTypeId
            , String userCode
            , long dtuId
            , long modelId
            , String modelName
            , double maxValue
            , double minValue
            , int length
            , int width
            , int height
            , String certificateCode
            , String validateCode
            , List<String> photos);

    ApiAccessInfo listDeviceCommandProperty(long userId
            , long agencyId
            , long unitId);

    /**
     * Takes the same user, agency and unit ids as listDeviceCommandProperty, plus a commandId and
     * a free-text cmdParams whose format is left to the caller.
     */
    ApiAccessInfo sendCommandToDevice(long userId
            , long agencyId
            , long unitId
            , int commandId
            , String cmdParams);

    ApiAccessInfo getDeviceThreshold(long userId
            , long agencyId
            , long unitId);

    ApiAccessInfo getUnitLiveVideo(long userId
            , long agencyId
            , long unitId);

    /**
     * Paging here is named currentPage and pageSize, unlike page and rows in the other list
     * requests.
     */
    ApiAccessInfo listConnectedDevice(long userId
            , long agencyId
            , long searchId
            , int searchType
            , int connectedType
            , int currentPage
            , int pageSize
            , String searchKey);

    ApiAccessInfo saveUnitIPCamera(long userId
            , long agencyId
            , long unitId
            , long ipcUnitId);

    ApiAccessInfo saveConnectedDevice(long userId
            , long agencyId
            , long unitId
            , String connectedIds);

}
