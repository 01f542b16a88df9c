/*
 * Turns each device operation into an ApiAccessInfo made of a module prefix and an ordered map of
 * text parameters. Every method copies its arguments into a fresh LinkedHashMap, converting
 * numbers to decimal strings and passing String arguments through as given, null included, so the
 * map's order follows the put calls. All requests target the "device/" module except the type
 * dictionary, which goes to "dictionary/". No state is kept between calls, and the presenters
 * create a new instance for each request.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiDeviceImpl implements ApiDevice {

    /**
     * Module prefix given to ApiAccessInfo by every request here except getDeviceTypeDictionary;
     * changing it moves all of them at once.
     */
    private static final String SERVER_MODULE = "device/";

    @Override
    public ApiAccessInfo listDeviceStatic(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey) {
        // The raw Map accepts the String values without generic checks. LinkedHashMap keeps
        // insertion order, so userId, agencyId, searchId and the rest appear in that sequence
        // whenever the map is read.
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        // Long.toString widens the int first, so searchType 3 becomes "3", the same text
        // Integer.toString would give.
        map.put("searchType", Long.toString(searchType));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    /**
     * Unlike listDeviceStatic, this request puts deviceType before searchType, and its
     * searchOnlineState key may be missing.
     */
    @Override
    public ApiAccessInfo getDeviceList(long userId, long agencyId, long searchId, int searchType, int deviceState, int deviceType, int searchOnlineState, int sortType, int page, int rows, String searchKey) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("deviceType", Long.toString(deviceType));
        map.put("searchType", Long.toString(searchType));
        map.put("deviceState", Long.toString(deviceState));

        // Worked values: -1 skips the key, leaving the map one entry shorter, while 0 is sent as
        // "0".
        if (searchOnlineState >= 0) {
            map.put("searchOnlineState", Long.toString(searchOnlineState));   //负数时不传，即全部设备
        }
        map.put("sortType", Long.toString(sortType));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    /**
     * The dates are forwarded as the caller's strings; nothing here checks their format or whether
     * startDate comes before endDate.
     */
    @Override
    public ApiAccessInfo listDeviceData(long userId, long agencyId, long searchId, String startDate, String endDate) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo activeConnectedDevice(long userId, long agencyId, long unitId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo readDeviceThreshold(long userId, long agencyId, long unitId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo getDeviceTypeProperty(long userId, long agencyId, long searchId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo getDeviceTypeDictionary(long userId, long agencyId, long searchId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        // This is the only request aimed at "dictionary/". ListDevTypePresenter passes the current
        // type's dict id as searchId here to read one level of device types.
        return new ApiAccessInfo("dictionary/", map);
    }

    @Override
    public ApiAccessInfo getDevice(long userId, long agencyId, long unitId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo getDeviceInfoByQrCode2(long userId, long agencyId, String qrCode) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("qrCode", qrCode);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    /**
     * Builds the largest request, with 22 entries: each argument becomes one key, the int and long
     * fields go through Long.toString and the two limits through Double.toString.
     */
    @Override
    public ApiAccessInfo saveDevice(long userId, long agencyId, long unitId, long targetAgencyId, long buildingId, String floor,
                                    String position, String contact, String mobile, int unitTypeId, String userCode, long dtuId,
                                    long modelId, String modelName, double maxValue, double minValue, int length, int width, int height,
                                    String certificateCode, String validateCode, List<String> photos) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        map.put("targetAgencyId", Long.toString(targetAgencyId));
        map.put("buildingId", Long.toString(buildingId));
        map.put("floor", floor);
        map.put("position", position);
        map.put("contact", contact);
        map.put("mobile", mobile);
        map.put("unitTypeId", Long.toString(unitTypeId));
        map.put("userCode", userCode);
        map.put("dtuId", Long.toString(dtuId));
        map.put("modelId", Long.toString(modelId));
        map.put("modelName", modelName);
        // Double.toString always writes a decimal part, so a maxValue of 10 is sent as "10.0".
        // Values of 10^7 or more switch to forms such as "1.0E7".
        map.put("maxValue", Double.toString(maxValue));
        map.put("minValue", Double.toString(minValue));
        // The arguments length, width and height are sent under the keys unitLength, unitWidth and
        // unitHeight, and the receiving side must read those keys.
        map.put("unitLength", Long.toString(length));
        map.put("unitWidth", Long.toString(width));
        map.put("unitHeight", Long.toString(height));
        map.put("certificateCode", certificateCode);
        map.put("validateCode", validateCode);
        // JsonUtil.toJson serializes the list of photo strings into one JSON text value, because
        // the map holds only strings.
        map.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo listDeviceCommandProperty(long userId, long agencyId, long unitId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo sendCommandToDevice(long userId, long agencyId, long unitId, int commandId, String cmdParams) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        map.put("commandId", Long.toString(commandId));
        // cmdParams is stored under the key "params", not "cmdParams".
        map.put("params", cmdParams);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo getDeviceThreshold(long userId, long agencyId, long unitId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo getUnitLiveVideo(long userId, long agencyId, long unitId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo listConnectedDevice(long userId, long agencyId, long searchId, int searchType, int connectedType,
                                             int currentPage, int pageSize, String searchKey) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        // This method uses Integer.toString for its int values. The text matches Long.toString, so
        // what is sent is the same.
        map.put("searchType", Integer.toString(searchType));
        map.put("connectedType", Integer.toString(connectedType));
        map.put("currentPage", Integer.toString(currentPage));
        map.put("pageSize", Integer.toString(pageSize));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo saveUnitIPCamera(long userId, long agencyId, long unitId, long ipcUnitId) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        // ipcUnitId is put before unitId, so in the ordered map it comes first, the reverse of the
        // argument order.
        map.put("ipcUnitId", Long.toString(ipcUnitId));
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo saveConnectedDevice(long userId, long agencyId, long unitId, String connectedIds) {
        Map map = new LinkedHashMap<String, String>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        // As in saveUnitIPCamera, connectedIds comes before unitId. It is passed through as one
        // string, with no splitting or checking.
        map.put("connectedIds", connectedIds);
        map.put("unitId", Long.toString(unitId));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }


}
