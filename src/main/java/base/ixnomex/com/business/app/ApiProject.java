/*
 * Static builders for requests shared across modules. Like the alarm builders, they only fill an
 * ordered parameter map and pair it with a path prefix.
 */
package base.ixnomex.com.business.app;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 项目中公用接口
 */

public class ApiProject {

    public static final String PROJECT_SERVLET = "servlet/";

    /**
     * 获取静态数据字典
     * dictPid  父级字典ID
     */
    public static ApiAccessInfo getStaticDictionary(long userId, long agencyId, long dictPid) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("dictPid", Long.toString(dictPid));
        // ListDictPresenter later picks its list out of the reply by this same dictPid.
        return new ApiAccessInfo("dictionary/", params);
    }

    /**
     * 上传错误日志
     */
    public static ApiAccessInfo uploadErrLog(long userId, long agencyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        return new ApiAccessInfo("log/", params);
    }

    /**
     * Uses the same log/ prefix as uploadErrLog, but identifies the sender by device model and
     * package name, the latter sent under the key appName, instead of by session ids.
     */
    public static ApiAccessInfo uploadErrLogPublic(String model, String packageName){
        Map<String, String> params = new LinkedHashMap<>();
        params.put("model", model);
        params.put("appName", packageName);
        return new ApiAccessInfo("log/", params);
    }
}
