/*
 * Builds request descriptions for fire equipment endpoints under the equipment/ module. Each
 * method fills a new LinkedHashMap, which keeps insertion order, with string forms of its
 * arguments, and returns an ApiAccessInfo holding SERVER_MODULE and that map. Saving is the only
 * method that branches: it omits equipmentId for new items and always adds a fixed delUrl. The
 * class has no fields besides the constant prefix, so calls are independent and may come in any
 * order.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FacilityApiImpl implements FacilityApi {

    /**
     * Prefix passed to every ApiAccessInfo built in this class.
     */
    private static final String SERVER_MODULE = "equipment/";

    /**
     * 获取企业义务消防设施.
     *
     * @param searchStartDate  搜索的起始日期
     * @param searchEndDate 搜索的结束日期
     * @param searchKey       搜索关键字
     * @param page          第几页
     * @param rows          这页有几行
     */
    @Override
    public ApiAccessInfo listAgencyFireEquipment(long userId, long agencyId, long searchId, int page, int rows, String searchStartDate, String searchEndDate, String searchKey) {
        // Date bounds and keyword are stored as given, including null, since LinkedHashMap accepts
        // null values; nothing here checks that the start precedes the end.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchStartDate", searchStartDate);
        params.put("searchEndDate", searchEndDate);
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listAgencyFireEquipment(long userId, long agencyId, long searchId, int page, int rows, String searchPointId) {
        // Filters by a point instead of by dates; searchPointId is a String, so it is sent exactly
        // as the caller formatted it.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchPointId", searchPointId);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getAgencyFireEquipment(long userId, long agencyId, long equipmentId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("equipmentId", Long.toString(equipmentId));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listAgencyFireEquipmentType(long userId, long agencyId, long searchId, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo saveAgencyFireEquipment(long userId, long agencyId, long equipmentId, long equipmentAgencyId, int equipmentTypeId, String equipmentName, String equipmentNo, String positions,
                                                 String expirationDate, String inchargeDepartment, String inchargeUserName,
                                                 String inchargeUserMobile, String remarks, String manufacturer, List<String> photos) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // 仅在修改已有设施时传递 equipmentId
        if (equipmentId > 0) {
            // For example equipmentId 57 sends "57", while 0 or -1 leaves the key out entirely
            // rather than sending "0".
            params.put("equipmentId", Long.toString(equipmentId));
        }
        params.put("equipmentAgencyId", Long.toString(equipmentAgencyId));
        // equipmentTypeId is an int widened to long before formatting; 12 is sent as "12".
        params.put("equipmentTypeId", Long.toString(equipmentTypeId));
        params.put("equipmentName", equipmentName);
        params.put("equipmentNo", equipmentNo);
        params.put("positions", positions);
        params.put("expirationDate", expirationDate);
        params.put("inchargeDepartment", inchargeDepartment);
        params.put("inchargeUserName", inchargeUserName);
        params.put("inchargeUserMobile", inchargeUserMobile);
        params.put("remarks", remarks);
        params.put("manufacturer", manufacturer);
        // photos is JSON-encoded into one string so that the map can stay a Map<String, String>.
        params.put("photos", JsonUtil.toJson(photos));
        // delUrl is always this fixed value whatever the caller wants, since the method takes no
        // delUrl argument.
        params.put("delUrl", "DEL_ALL");
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo batchRenewAgencyFireEquipment(long userId, long agencyId, String equipmentIds, int renewType, String renewDate, int renewNum, int renewUnit, String remarks) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("equipmentIds", equipmentIds);
        // renewType, renewNum and renewUnit are ints sent as decimal text, e.g. renewNum 3 becomes
        // "3"; they are neither combined with renewDate nor checked here.
        params.put("renewType", Long.toString(renewType));
        params.put("renewDate", renewDate);
        params.put("renewNum", Long.toString(renewNum));
        params.put("renewUnit", Long.toString(renewUnit));
        params.put("remarks", remarks);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listAgencyFireEquipmentRecord(long userId, long agencyId, long equipmentId, int page, int rows) {
        // 获取维保记录
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("equipmentId", Long.toString(equipmentId));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo listBindCheckPoint(long userId, long agencyId, long searchId, long equipmentId, int isBind, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("equipmentId", Long.toString(equipmentId));
        // isBind is an int sent as its decimal text, so 0 and 1 become "0" and "1"; any other
        // value passes through as well.
        params.put("isBind", Long.toString(isBind));
        params.put("page", Long.toString(page));
        params.put("rows", Long.toString(rows));
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo batchBindCheckPoint(long userId, long agencyId, long equipmentId, int bindType, String pointIds) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("equipmentId", Long.toString(equipmentId));
        // bindType is sent as decimal text and pointIds exactly as given; neither is validated
        // here.
        params.put("bindType", Long.toString(bindType));
        params.put("pointIds", pointIds);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

}
