/*
 * Builds home screen requests as ApiAccessInfo objects; each of the three methods sends the same
 * two parameters, userId then agencyId as decimal strings, to the same servlet/ path, so as
 * written their requests match.
 */
package base.ixnomex.com.business.home;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description : Element Api 实现类
 */

public class ApiHomeImpl implements ApiHome {
    @Override
    public ApiAccessInfo getMainAdverts(long userId,long agencyId) {
        // LinkedHashMap keeps insertion order, so userId always comes before agencyId when the map
        // is iterated.
        Map<String, String> params = new LinkedHashMap<>();
        //必须参数：基础不变变量
        params.put("userId", Long.toString(userId));
        // Long.toString gives plain decimal text, for example 42 becomes "42" and -1 becomes "-1".
        params.put("agencyId",Long.toString(agencyId));
        //此处应修改为一个url
        return new ApiAccessInfo("servlet/",params);
    }

    @Override
    public ApiAccessInfo getToadyAlarm(long userId, long agencyId) {
        Map<String, String> params = new LinkedHashMap<>();
        //必须参数：基础不变变量
        params.put("userId", Long.toString(userId));
        params.put("agencyId",Long.toString(agencyId));
        //此处应修改为一个url
        return new ApiAccessInfo("servlet/",params);
    }

    @Override
    public ApiAccessInfo getSafeData(long userId, long agencyId) {
        Map<String, String> params = new LinkedHashMap<>();
        //必须参数：基础不变变量
        params.put("userId", Long.toString(userId));
        params.put("agencyId",Long.toString(agencyId));
        //此处应修改为一个url
        return new ApiAccessInfo("servlet/",params);
    }
}
