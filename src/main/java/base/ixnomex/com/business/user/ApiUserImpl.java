/*
 * Turns each user request into an ApiAccessInfo built from the module prefix user/ and a map of
 * string parameters; no method here sends anything itself. Every map is a LinkedHashMap, so
 * parameters keep the order in which they are put. Numbers are converted with toString, and string
 * arguments, including null ones, go in unchanged.
 */
package base.ixnomex.com.business.user;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiUserImpl implements ApiUser {

    /**
     * Module prefix shared by every request built below.
     */
    private static final String SERVER_MODULE = "user/";

    @Override
    public ApiAccessInfo listUser(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey) {
        // Every map starts with the caller's user and agency ids; here searchKey is the only value
        // not converted from a number.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Integer.toString(searchType));
        params.put("page", Integer.toString(page));
        params.put("rows", Integer.toString(rows));
        params.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE,params);
    }

    @Override
    public ApiAccessInfo getUser(long userId, long agencyId, long targetUserId) {
        // targetUserId is the user to fetch, while the first two ids are the caller's own.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetUserId", Long.toString(targetUserId));
        return new ApiAccessInfo(SERVER_MODULE,params);
    }

    @Override
    public ApiAccessInfo saveUser(long userId, long agencyId, long targetUserId, long targetAgencyId, String username, String roleIds,
                                  String mobile, String userAccount, String certificationType, String certification, List<String> photos) {
        // Eleven arguments are passed through, plus one fixed entry.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetUserId", Long.toString(targetUserId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));
        params.put("username", username);
        params.put("roleIds", roleIds);
        params.put("mobile", mobile);
        params.put("userAccount", userAccount);
        params.put("certificationType", certificationType);
        params.put("certification", certification);
        // The photo list is serialized by JsonUtil into one JSON string so it fits a string-valued
        // map.
        params.put("photos", JsonUtil.toJson(photos));
        // delIds is always the fixed value DEL_ALL; no argument controls it.
        params.put("delIds", "DEL_ALL");
        return new ApiAccessInfo(SERVER_MODULE,params);
    }

    @Override
    public ApiAccessInfo getSubRole(long userId, long agencyId, long targetAgencyId) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // targetAgencyId is sent only when positive; a value of 0 or less leaves the key out
        // entirely rather than sending 0.
        if (targetAgencyId > 0) {
            params.put("targetAgencyId", Long.toString(targetAgencyId));
        }
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    @Override
    public ApiAccessInfo getAgencyPayInfo(long userId, long agencyId, long targetAgencyId) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        // Unlike in getSubRole, targetAgencyId is sent even when it is 0.
        params.put("targetAgencyId", Long.toString(targetAgencyId));
        return new ApiAccessInfo(SERVER_MODULE,params);
    }

    @Override
    public ApiAccessInfo saveLoginApply(long userId, long agencyId, String agencyName, String address, String licenseNumber, String name, String mobile,
                                        String idcard, String code) {
        // All nine arguments are passed through; none of the string fields is checked here.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("agencyName", agencyName);
        params.put("address", address);
        params.put("licenseNumber", licenseNumber);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("idcard", idcard);
        params.put("code", code);
        return new ApiAccessInfo(SERVER_MODULE,params);
    }

    @Override
    public ApiAccessInfo modifyPassword(long userId, long agencyId, String oldPassword, String newPassword) {
        // Both passwords go into the map exactly as given, with no hashing or checks at this
        // point.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        return new ApiAccessInfo(SERVER_MODULE,params);
    }

}
