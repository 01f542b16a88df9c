/*
 * Builds an ApiAccessInfo for each ApiControl operation, bundling a module path with a parameter
 * map; no method here sends anything or keeps state between calls. Every method fills a
 * LinkedHashMap, so keys stay in the order they are put. Each numeric argument becomes its decimal
 * text, and each string argument passes through unchanged. Three methods target the "device/"
 * module held in SERVER_MODULE, and all others declare a local "hostControlDevice/" constant. The
 * map never names the operation itself, so the module and the keys are all that tell one built
 * request from another.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiControlImpl implements ApiControl {

    /**
     * Module path used only by listHostDeviceChannel, sendRemoteControlCommand and
     * listAgencyRemoteControlCommandHistory; the host-control methods use their own local
     * "hostControlDevice/" string instead of this field.
     */
    private static final String SERVER_MODULE = "device/";

    @Override
    public ApiAccessInfo listHostDeviceChannel(long userId, long agencyId, long unitId, int page, int rows, String searchKey) {
        // page and rows are ints widened to long before Long.toString, which yields the same
        // digits; for example, page 2 and rows 20 become "2" and "20".
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("unitId", Long.toString(unitId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        // searchKey is stored as given, and a null key stays in the map because LinkedHashMap
        // accepts null values.
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listHostControlDeviceChannel(long userId, long agencyId, long unitId, int page, int rows, String searchKey) {
        // Puts the same keys in the same order as listHostDeviceChannel; only the module path
        // differs between the two built requests.
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("unitId", Long.toString(unitId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo sendRemoteControlCommand(long userId, long agencyId, long unitId, long channelId, long channelStatus, int pressType, String extra) {
        // channelStatus and pressType are converted with no range check, so pressType 1 becomes
        // "1" and a negative value is sent as written; extra passes through untouched.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("unitId", Long.toString(unitId));
        params.put("channelId", Long.toString(channelId));
        params.put("channelStatus", Long.toString(channelStatus));
        params.put("pressType", Long.toString(pressType));
        params.put("extra", extra);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listAgencyRemoteControlCommandHistory(long userId, long agencyId, long searchId, long gateId, int cmdId, int action, int page, int rows, String searchKey) {
        // Every filter is always sent, so a zero gateId, cmdId or action goes out as "0" rather
        // than being left out.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("gateId", Long.toString(gateId));
        params.put("cmdId", Long.toString(cmdId));
        params.put("action", Long.toString(action));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listHostControlParam(long userId, long agencyId, long unitId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        // Keyed by unitId, whereas listHostControlParamByAgency builds the same module with
        // searchId in that position.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("unitId", Long.toString(unitId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listHostControlParamByAgency(long userId, long agencyId, long searchId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listPartition(long userId, long agencyId, long searchId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        // For equal arguments this builds the same module and map as listHostControlParamByAgency,
        // getHostControlDetailById, getHostControlUnitAgency, getAgencyControlDeviceTagList and
        // getHostControlDetail.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo savePartition(long userId, long agencyId, long tagAgencyId, long partitionId, String partitionName, String partitionNo) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("tagAgencyId", Long.toString(tagAgencyId));
        // partitionId is added only when positive. With 0 the map holds userId, agencyId,
        // tagAgencyId, partitionName and partitionNo in that order; with 15 it also holds
        // partitionId="15", placed after tagAgencyId.
        if (partitionId > 0) {
            params.put("partitionId", Long.toString(partitionId));
        }
        params.put("partitionName", partitionName);
        params.put("partitionNo", partitionNo);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo sendCmd(long userId, long agencyId, long gateId, long componentTypeId, int cmdId, String controlParams) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("gateId", Long.toString(gateId));
        params.put("componentTypeId", Long.toString(componentTypeId));
        params.put("cmdId", Long.toString(cmdId));
        // controlParams goes out under the key params, not controlParams, as an opaque string.
        params.put("params", controlParams);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getComponentType(long userId, long agencyId, long gateId, int controlSystemId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("gateId", Long.toString(gateId));
        // The argument controlSystemId is sent under the key systemId here, while
        // saveControlDeviceChannel and getAgencyHostControlChannel use the key controlSystemId.
        params.put("systemId", Long.toString(controlSystemId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo saveControlDeviceChannel(long userId, long agencyId, long channelId, String channelName, long gateId, int controlSystemId, long partitionId, long componentTypeId, int cmdId, String controlParams) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> apiParams = new LinkedHashMap<>();
        apiParams.put("userId", Long.toString(userId));
        apiParams.put("agencyId", Long.toString(agencyId));
        // A positive channelId is sent as unitHostControlChannelId, and zero or less leaves the
        // key absent; componentTypeId below follows the same rule. For example, channelId 0 with
        // componentTypeId 7 yields userId, agencyId, componentTypeId, partitionId, and so on.
        if (channelId > 0) {
            apiParams.put("unitHostControlChannelId", Long.toString(channelId));
        }

        if (componentTypeId > 0) {
            apiParams.put("componentTypeId", Long.toString(componentTypeId));
        }
        // partitionId and controlSystemId are sent even when zero, unlike the two conditional ids
        // above.
        apiParams.put("partitionId", Long.toString(partitionId));
        apiParams.put("controlSystemId", Long.toString(controlSystemId));
        apiParams.put("channelName", channelName);
        apiParams.put("gateId", Long.toString(gateId));
        apiParams.put("cmdId", Long.toString(cmdId));
        // The payload string is stored under params, the same key sendCmd uses.
        apiParams.put("params", controlParams);

        return new ApiAccessInfo(HOST_SERVER_MODULE, apiParams);
    }

    @Override
    public ApiAccessInfo getAgencyHostControlChannel(long userId, long agencyId, long searchId, long partitionId, int controlSystemId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        // Both partitionId and controlSystemId are always present here, so 0 goes out as "0";
        // sendBatchCommand instead drops a non-positive controlSystemId.
        params.put("partitionId", Long.toString(partitionId));
        params.put("controlSystemId", Long.toString(controlSystemId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo sendCmdByHistoryId(long userId, long agencyId, long historyId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // Only the history record id identifies the command; gate, component type and parameters
        // are not part of this map.
        params.put("historyId", Long.toString(historyId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getHostControlChannelPV(long userId, long agencyId, long channelId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // The channel id is keyed unitHostControlChannelId, matching the key
        // saveControlDeviceChannel uses for its channelId.
        params.put("unitHostControlChannelId", Long.toString(channelId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getHostControlDetailById(long userId, long agencyId, long searchId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo updateHostControlDeviceInfo(long userId, long agencyId, long unitHostControlId, long unitId, String photoUrl, String videoUserCode) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // Both ids are always sent, even when zero; photoUrl and videoUserCode pass through
        // unchanged, and a null value stays in the map.
        params.put("unitHostControlId", Long.toString(unitHostControlId));
        params.put("unitId", Long.toString(unitId));
        params.put("photoUrl", photoUrl);
        params.put("videoUserCode", videoUserCode);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getHostControlUnitAgency(long userId, long agencyId, long searchId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo saveHostControlUnitAgency(long userId, long agencyId, long unitAgencyId, String videoUserCode, String photoUrl, List<ControlRemarks> unitList) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("unitAgencyId", Long.toString(unitAgencyId));
        params.put("videoUserCode", videoUserCode);
        params.put("photoUrl", photoUrl);
        // JsonUtil serializes the whole list into one string value, so the entries travel as a
        // single parameter instead of one key per unit.
        params.put("unitList", JsonUtil.toJson(unitList));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listHostOrMonitorDevice(long userId, long agencyId, long searchId, long searchType, int page, int rows, String searchKey) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        // searchType is sent as plain text next to searchId, and both are always present whatever
        // their value.
        params.put("searchType", Long.toString(searchType));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listUnitHostControlPoint(long userId, long agencyId, long unitId, int page, int rows, String searchKey) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // Pages within one unit; the map has the same keys and order as
        // listHostControlPointHistory and listHostControlDeviceChannel.
        params.put("unitId", Long.toString(unitId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listHostControlPointHistory(long userId, long agencyId, long unitId, int page, int rows, String searchKey) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("unitId", Long.toString(unitId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listControlDevice(long userId, long agencyId, long searchId, int page, int rows, String searchKey) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // Pages by searchId rather than unitId; page and rows are sent as given, so a zero or
        // negative value is not corrected here.
        params.put("searchId", Long.toString(searchId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getAgencyControlDeviceTagList(long userId, long agencyId, long searchId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listTagRecordByAgency(long userId, long agencyId, long searchId, long searchType, int page, int rows, String searchKey) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // Builds the same keys in the same order as listHostOrMonitorDevice, under the same
        // module.
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Long.toString(searchType));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo setReverseCmd(long userId, long agencyId, String historyIds) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // historyIds is one caller-built string and is sent without parsing or splitting.
        params.put("historyIds", historyIds);

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getHostControlDetail(long userId, long agencyId, long searchId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo sendBatchCommand(long userId, long agencyId, long searchId, long partitionId, int controlSystemId) {
        final String HOST_SERVER_MODULE = "hostControlDevice/";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("partitionId", Long.toString(partitionId));
        // controlSystemId is added only when positive. With 0 the map is userId, agencyId,
        // searchId and partitionId, while 3 appends controlSystemId="3"; partitionId is always
        // sent, even as "0".
        if (controlSystemId > 0) {
            params.put("controlSystemId", Long.toString(controlSystemId));
        }

        return new ApiAccessInfo(HOST_SERVER_MODULE, params);
    }
}
