/*
 * Parses a JSON array of cookies into OkHttp cookies bound to the given domain and path
 * "/project/", each marked httpOnly. Parse failures and empty input yield an empty list.
 */
package base.ixnomex.com.business.utils;

import base.ixnomex.com.common.utils.JsonUtil;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

/**
 * Cookie 字符串解析
 */
public class CookieUtil {

    public static List<Cookie> parser(String cookiesStr, String domain, String project){
        List<HttpCookie> httpCookies;
        try {
            httpCookies = JsonUtil.getList(cookiesStr, HttpCookie.class);
        } catch (Exception e) {
            e.printStackTrace();
            httpCookies = null;
        }
        if (httpCookies == null || httpCookies.isEmpty()) return new ArrayList<>();

        List<Cookie> list = new ArrayList<>();
        for (HttpCookie httpCookie : httpCookies) {
            Cookie.Builder builder = new Cookie.Builder();
            // Each cookie's own domain and path are replaced; only name, value and the secure flag
            // are kept.
            builder.domain(domain).path("/" + project + "/").name(httpCookie.getName()).value(httpCookie.getValue()).httpOnly();
            if (httpCookie.getSecure()){
                builder.secure();
            }
            list.add(builder.build());
        }

        return list;
    }
}
