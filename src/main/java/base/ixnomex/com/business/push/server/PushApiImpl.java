/*
 * Turns push parameters into ApiAccessInfo requests for the login/ path by filling ordered string
 * maps.
 */
package base.ixnomex.com.business.push.server;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class PushApiImpl implements PushApi {

    @Override
    public ApiAccessInfo getPushState(long userId, long agencyId, String packageName, String pushAppId, String pushClientId,
                                      int sdkType, int push, String imei) {
        // LinkedHashMap keeps the parameters in insertion order. Each int argument widens to long
        // before Long.toString, so sdkType 3 becomes "3". platform is always "android".
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("platform", "android");
        params.put("packageName", packageName);
        params.put("pushChannelId", pushClientId);
        params.put("sdkType", Long.toString(sdkType));
        params.put("push", Long.toString(push));
        params.put("title", pushAppId);
        params.put("pushAppId", packageName);
        params.put("imei", imei);
        params.put("loginOS", Long.toString(0));
        return new ApiAccessInfo("login/", params);
    }

    @Override
    public ApiAccessInfo setPushError(long userId, long agencyId, String packageName, String pushAppId, String pushClientId,
                                      int errCode, String imei) {
        // Carries the same user, agency, platform, package and channel fields as getPushState,
        // adding errCode in their place of the state fields.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("platform", "android");
        params.put("packageName", packageName);
        params.put("pushChannelId", pushClientId);
        params.put("errCode", Long.toString(errCode));
        params.put("imei", imei);
        return new ApiAccessInfo("login/", params);
    }
}
