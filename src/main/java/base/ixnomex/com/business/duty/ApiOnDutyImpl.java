/*
 * Builds the ApiAccessInfo for each duty-reply operation by copying the arguments into an ordered
 * string map under fixed parameter names. All three methods target the same "checkOnDuty/" path
 * and differ only in the parameter set they send. Nothing here performs I/O; callers pass the
 * result to callApi in their presenter.
 */
package base.ixnomex.com.business.duty;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * API 形式上是调用接口，但其实只是返回对象。不直接请求。
 */
public class ApiOnDutyImpl implements ApiOnDuty {

    @Override
    public ApiAccessInfo listCheckOnDutyReply(long userId, long agencyId, long searchId, int searchType, int pageIndex,
                                              int pageSize, String searchKey) {
        // LinkedHashMap keeps insertion order, so parameters come out in exactly the order they
        // are put here.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        // The int is widened to long before formatting, which gives the same text as its int
        // value, e.g. 2 becomes "2".
        map.put("searchType", Long.toString(searchType));
        // The page index and page size are sent under the names "page" and "rows", not under their
        // Java parameter names.
        map.put("page", Long.toString(pageIndex));
        map.put("rows", Long.toString(pageSize));
        // searchKey is stored as given, so a null key is put into the map as a null value.
        map.put("searchKey", searchKey);
        // Lookup and save use this same path too, so the server tells the operations apart only by
        // which parameters are present.
        return new ApiAccessInfo("checkOnDuty/", map);
    }

    @Override
    public ApiAccessInfo getCheckOnDutyReply(long userId, long agencyId, long checkOnDutyReplyId) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("checkOnDutyReplyId", Long.toString(checkOnDutyReplyId));
        return new ApiAccessInfo("checkOnDuty/", map);
    }

    @Override
    public ApiAccessInfo saveCheckOnDutyReply(long userId, long agencyId, long checkOnDutyReplyId, double lon,
                                              double lat, String replyDescription, String selfPhotoUrl,
                                              String sitePhotoUrl, String qrCode) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("checkOnDutyReplyId", Long.toString(checkOnDutyReplyId));
        // Double.toString gives the shortest round-trip text, e.g. 116.397 becomes "116.397".
        map.put("lon", Double.toString(lon));
        map.put("lat", Double.toString(lat));
        map.put("replyDescription", replyDescription);
        map.put("selfPhotoUrl", selfPhotoUrl);
        map.put("sitePhotoUrl", sitePhotoUrl);
        // The photo URL strings are copied unchanged, so a null argument becomes a null map value.
        map.put("qrCode", qrCode);
        return new ApiAccessInfo("checkOnDuty/", map);
    }

}
