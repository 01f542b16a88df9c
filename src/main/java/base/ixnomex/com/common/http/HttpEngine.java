/*
 * Sends blocking GET or POST calls through one OkHttp client with 35-second timeouts, returning an
 * HttpResponse that carries a success flag, a status code and the body text instead of throwing on
 * I/O errors. A custom cookie jar keeps cookies in memory per host and mirrors new ones into
 * CookieHelper; the first request to a host with no in-memory cookies fills its map from the
 * database. handleRequest builds a query string, a form, JSON or multipart body and the headers,
 * then notifies the optional HttpRequestListener around the call. Multipart bodies are wrapped in
 * ProgressRequestBody so the FileUploadListener sees progress. getUrl picks https only for hosts
 * in a fixed list.
 */
package base.ixnomex.com.common.http;

import android.text.TextUtils;

import base.ixnomex.com.common.app.CrashHandler;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpEngine {

    /**
     * 1.统一处理cookie
     * 2.处理https
     * 3.统一处理cooki，header
     * 4.统一处理返回失败
     */

    public static final int REQUEST_GET = 1;
    /**
     * handleRequest treats any action other than REQUEST_GET as a POST.
     */
    public static final int REQUEST_POST = 2;
    public final static int DATA_TYPE_FORM = 1;  //默认 pamars和  from-data上传文件
    public final static int DATA_TYPE_JSON = 2; //对于json数据使用
    public static final String DATA_URL_ID = "DATA_URL_ID";

    /**
     * The constructor is private, so callers reach the engine and its one OkHttpClient through
     * SingleInsUtil here.
     */
    public static HttpEngine getInstance() {
        return SingleInsUtil.getInstance(HttpEngine.class);
    }

    /**
     * Seconds, applied to connect, read and write alike.
     */
    private static final int TIME_OUT = 35;

    /**
     * Compared by exact string equality in getUrl, so a host written with a port or in other
     * letter case gets http.
     */
    private final List<String> mHttpsHost;
    /**
     * Host, then cookie name plus path, then cookie. Only the synchronized methods saveCookie,
     * getCookie and clearCookie touch it, because OkHttp calls the jar from whichever thread runs
     * a request.
     */
    private final Map<String, Map<String, Cookie>> mCookiesMap;
    private CookieJar mCookieJar;
    private final OkHttpClient mClient;
    /**
     * Matches the scheme and host up to the first slash; getMethodFromUrl keeps what follows.
     */
    private static final String SERVER_URL_REG = "https?://[^/]+";
    /**
     * Status code placed in HttpResponse when the call throws IOException; it cannot collide with
     * a real HTTP status.
     */
    public static final int HTTP_RESPONSE_IOEXCEPTION = -9999;
    /**
     * Optional; handleRequest checks it for null before each use.
     */
    private HttpRequestListener mHttpRequestListener;
    private FileUploadListener mFileUploadListener;

    private HttpEngine() {
        mHttpsHost = new ArrayList<>();
        mHttpsHost.add("i5a.vendor.example");
        mHttpsHost.add("i4a.vendor.example");
        mHttpsHost.add("i4atest.vendor.example");
        mHttpsHost.add("api.partner.example");
        mCookiesMap = new HashMap<>();
        // OkHttp calls saveFromResponse with the cookies a response sets, and loadForRequest
        // before sending each request.
        mCookieJar = new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                if (cookies != null) {
                    for (Cookie cookie : cookies) {
                        LogUtil.logd("CookieJar saveFromResponse " + cookie.path() + ":" + cookie.name());
                    }
                    //只有 rememberMe=deleteMe 时不保存
                    if (cookies.size() == 1) {
                        Cookie cookie = cookies.get(0);
                        if ("rememberMe".equalsIgnoreCase(cookie.name()) && "deleteMe".equalsIgnoreCase(cookie.value())) {
                            return;
                        }
                    }
                }
                // Stores in memory and in the database; a null list is ignored inside saveCookie.
                saveCookie(url, cookies, true);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return getCookie(url);
            }
        };
        mClient = new OkHttpClient.Builder()
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .cookieJar(mCookieJar)
                .build();

    }

    public static class TrustAllCerts implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    /**
     * Replaces any earlier listener; every later request on this engine reports to it.
     */
    public void setHttpRequestListener(HttpRequestListener httpRequestListener){
        mHttpRequestListener = httpRequestListener;
    }

    public void setFileUploadListener(FileUploadListener fileUploadListener) {
        mFileUploadListener = fileUploadListener;
    }

    /**
     * onRequestStart fires after the request is built and just before it runs. onRequestFinish
     * fires after an HTTP success or error, and after an IOException only when onRequestStart has
     * already fired.
     */
    public interface HttpRequestListener {
        void onRequestStart(String url);
        void onRequestFinish(String url, HttpResponse response);
    }

    /**
     * Clears memory and the database under the same lock as saveCookie and getCookie, so no lookup
     * runs halfway through.
     */
    public synchronized void clearCookie() {
        mCookiesMap.clear();
        CookieHelper.getInstance().deleteAll();
        LogUtil.logd("CookieJar clearCookie");
    }


    /**
     * Parses each stored cookie string against the request URL. It returns null when the host has
     * none, so the host gets no map and the database is queried again on its next request.
     */
    private List<Cookie> restoreCookies(HttpUrl httpUrl) {
        String domain = getDomian(httpUrl);
        List<String> cookieStrings = CookieHelper.getInstance().listValue(domain);
        if (!cookieStrings.isEmpty()) {
            List<Cookie> okCookies = new ArrayList<>();
            for (String cookieString : cookieStrings) {
                Cookie okCookie = Cookie.parse(httpUrl, cookieString);
                okCookies.add(okCookie);
                LogUtil.logd("CookieJar restoreCookies " + okCookie.path() + ":" + okCookie.name());
            }
            return okCookies;
        }
        return null;
    }


    /**
     * Entries are keyed by name plus path, so "sid" on "/" and "sid" on "/api" both stay while a
     * repeat of either replaces it. Restoring from the database passes persisted=false, so loaded
     * cookies are not written back.
     */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies, boolean persisted) {
        if (cookies != null) {
            String domian = getDomian(url);
            LogUtil.logd("CookieJar saveCookie " + domian);
            Map<String, Cookie> cookieMap = mCookiesMap.get(domian);
            if (cookieMap == null) {
                cookieMap = new HashMap<String, Cookie>();
                mCookiesMap.put(domian, cookieMap);
            }
            for (Cookie cookie : cookies) {
                cookieMap.put(cookie.name() + cookie.path(), cookie);
                if (persisted) {
                    CookieHelper.getInstance().saveValue(cookie.toString(), domian, cookie.name());
                }
            }
        }
    }


    /**
     * Reads the host's cookies, loading them from the database on the first request to that host.
     */
    private synchronized List<Cookie> getCookie(HttpUrl httpUrl) {
        LogUtil.logd("CookieJar getCookie " + httpUrl.pathSegments());
        String host = getDomian(httpUrl);
        String url = httpUrl.url().toString();
        List<Cookie> cookies = new ArrayList<>();
        // An empty host or URL yields an empty list, never null, which the cookie jar needs.
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(url)) {
            Map<String, Cookie> cookieMap = mCookiesMap.get(host);
            if (cookieMap == null) {
                List<Cookie> restore = restoreCookies(httpUrl);
                saveCookie(httpUrl, restore, false);
                cookieMap = mCookiesMap.get(host);
            }
            if (cookieMap != null) {
                Collection<Cookie> cookiesValues = cookieMap.values();
                if (cookiesValues != null) {
                    for (Cookie cookie : cookiesValues) {
                        // Expired cookies are skipped at send time but stay in the map and the
                        // database.
                        if (cookie.expiresAt() < System.currentTimeMillis()) {
                            continue;
                        }
                        if (url.contains(cookie.path()) || cookie.name().contains("SESSION")) {
                            cookies.add(cookie);
                        }

                    }
                }
            }
        }
        LogUtil.logd("CookieJar getCookie " + cookies.size());
        return cookies;
    }


    /**
     * Keys cookies by host alone, so different ports and schemes of one host share cookies, and
     * subdomains do not.
     */
    private String getDomian(HttpUrl httpUrl) {
        return httpUrl.host();
    }


    public String getUrl(String serverHost, String method, String dataUrl) {
        StringBuilder serverUrl = new StringBuilder();
        if (mHttpsHost.contains(serverHost)) {
            serverUrl.append("https://");
        } else {
            serverUrl.append("http://");
        }
        serverUrl.append(serverHost);
        if (!TextUtils.isEmpty(method)) {
            serverUrl.append("/");
            serverUrl.append(method);
        }
        if (!TextUtils.isEmpty(dataUrl)) {
            serverUrl.append("/");
            serverUrl.append(dataUrl);
        }
        return serverUrl.toString();
    }


    /**
     * successful is true only for a 2xx response. response holds the body on success, "http" plus
     * the code on an HTTP error (for example "http404"), and "IOException" when the call throws.
     */
    public class HttpResponse {
        public final boolean successful;
        public final int code;
        public final String response;

        public HttpResponse(boolean successful, int code, String response) {
            this.successful = successful;
            this.code = code;
            this.response = response;
        }
    }

    /**
     * Runs the call on the calling thread and blocks until it ends or a 35-second timeout passes.
     * Form and multipart POSTs call params.keySet(), so params must not be null there. Exceptions
     * other than IOException, such as OkHttp rejecting a malformed URL, are not caught and reach
     * the caller.
     */
    public HttpResponse handleRequest(int action, int dataType, String url,
                                      Map<String, String> headers, final Map<String, Object> params, FileBean... fileBean) {
        Response response = null;
        boolean requestStarted = false;
        // Taken before any GET query is added, so it covers the path only and is used for logging
        // and the error file name.
        final String methodName = getMethodFromUrl(url);
        HttpResponse httpResponse;
        try {
            Request request;
            if (action != REQUEST_GET) {
                RequestBody requestBody;
                // Any files force a multipart body, whatever dataType says.
                if (fileBean != null && fileBean.length > 0) {
                    //file use post
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (FileBean bean : fileBean) {
                        MediaType check = MediaType.parse(bean.getContentType());
                        LogUtil.logd("uploadFile=- " + bean.getFile() + ",size=" + bean.getFile().length() + ",mediaType=" + check);
                        builder.addFormDataPart(bean.getParameterName(), bean.getFilename(), RequestBody.create(check, bean.getFile()));
                    }
                    // Non-file params become text parts; null values and empty strings are left
                    // out.
                    final Set<String> keys = params.keySet();
                    for (final String key : keys) {
                        Object obj = params.get(key);
                        if (obj != null) {
                            String param = obj.toString();
                            if (!TextUtils.isEmpty(param)) {
                                builder.addFormDataPart(key, param);
                            }
                        }
                    }
                    // Only the first file and its tag go to the listener, yet the byte counts
                    // cover the whole multipart body, including the other files and the text
                    // parts.
                    requestBody = new ProgressRequestBody(fileBean[0].getFile(),
                            fileBean[0].getTag(), builder.build(), mFileUploadListener);
                } else {
                    requestBody = getBody(dataType, params);
                }
                Request.Builder post = new Request.Builder().url(url);

                // Headers with null or empty values are dropped.
                if (headers != null && !headers.isEmpty()) {
                    for (final String key : headers.keySet()) {
                        final String header = headers.get(key);
                        if (!TextUtils.isEmpty(header)) {
                            post.addHeader(key, header);
                        }
                    }
                }
                LogUtil.logd("Post request=-" + url + "=" + JsonUtil.toJson(params));
                request = post.post(requestBody).build();
            } else {
                // Builds "?k=v&..." in the map's iteration order. For example, {id=5, tags=[a, b]}
                // gives "?id=5&tags=a&tags=b". Values are URL-encoded as UTF-8, and keys are
                // appended as given.
                if (params != null) {
                    Set<String> keys = params.keySet();
                    if (!keys.isEmpty()) {
                        StringBuilder result = new StringBuilder();
                        result.append("?");
                        for (String key : keys) {
                            Object obj = params.get(key);
                            if (obj != null) {
                                if (obj instanceof List) {
                                    //List 中的每个值作为同名参数依次拼接
                                    List objList = (List) obj;
                                    for (Object child : objList) {
                                        if (child != null) {
                                            String param = child.toString();
                                            if (!TextUtils.isEmpty(param)) {
                                                result.append(key);
                                                result.append("=");
                                                result.append(URLEncoder.encode(param, "UTF-8"));
                                                result.append("&");
                                            }
                                        }
                                    }
                                } else {
                                    String param = obj.toString();
                                    if (!TextUtils.isEmpty(param)) {
                                        result.append(key);
                                        result.append("=");
                                        result.append(URLEncoder.encode(param, "UTF-8"));
                                        result.append("&");
                                    }
                                }

                            }
                        }
                        // A length above 1 means at least one pair was added; the trailing '&' is
                        // cut. If every value was null or empty, the URL stays unchanged.
                        if (result.length() > 1) {
                            url += result.substring(0, result.length() - 1);
                        }
                    }
                }
                Request.Builder get = new Request.Builder().url(url);
                if (headers != null && !headers.isEmpty()) {
                    for (String key : headers.keySet()) {
                        String header = headers.get(key);
                        if (!TextUtils.isEmpty(header)) {
                            get.addHeader(key, header);
                        }
                    }
                }
                LogUtil.logd("Get request=-" + url);
                request = get.get().build();
            }
            // Setting requestStarted here lets the catch block report a finish only for requests
            // that were reported as started.
            if (mHttpRequestListener != null) {
                mHttpRequestListener.onRequestStart(url);
                requestStarted = true;
            }
            long startime = System.currentTimeMillis();
            response = mClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it, which is why only the error branch
                // calls close().
                httpResponse = new HttpResponse(true, response.code(), response.body().string());
                LogUtil.logd(methodName + "  response data-=");
                if (!TextUtils.isEmpty(httpResponse.response)) {
                    // Logs in 3000-character slices. A 7000-character body gives time = 3, with
                    // slices [0,3000), [3000,6000) and [6000,7000). A body of exactly 6000
                    // characters also gives 3, and the last slice is empty.
                    int interval = 3000;
                    int length = httpResponse.response.length();
                    int time = length / interval + 1;
                    for (int i = 0; i < time; i++) {
                        LogUtil.logd(methodName, httpResponse.response.substring(interval * i, Math.min(length, (i + 1) * interval)));
                    }
                }
            } else {
                httpResponse = new HttpResponse(false, response.code(), "http" + response.code());
                LogUtil.loge(methodName + "  response HTTP ERROR " + httpResponse.code);
                // For a 500 response, saves the URL, the params and the raw error body to a file.
                // The file is named from methodName with slashes replaced, so "/user/info" becomes
                // "_user_info".
                if (httpResponse.code == 500) {
                    //内部服务器错误
                    CrashHandler.saveHttp2File(methodName.replace("/", "_"), url
                            + "\nparams:" + JsonUtil.toJson(params)
                            + "\nresponse:" + response.body().string());
                }
                // Releases the connection, since this branch does not read the body through
                // string() unless the status is 500.
                response.close();
            }
            // Measured from just before execute, so it leaves out the time spent building the
            // request.
            LogUtil.logd(methodName + "  costtime=" + (System.currentTimeMillis() - startime));
            if (mHttpRequestListener != null) {
                mHttpRequestListener.onRequestFinish(url, httpResponse);
            }
        } catch (IOException e) {
            // Covers timeouts, connection failures and body read errors alike, all reported with
            // code -9999.
            httpResponse = new HttpResponse(false, HTTP_RESPONSE_IOEXCEPTION, "IOException");
            LogUtil.loge(methodName + " response IOException: " + httpResponse.code);
            e.printStackTrace();
            if (requestStarted && mHttpRequestListener != null) {
                mHttpRequestListener.onRequestFinish(url, httpResponse);
            }
        }
        return httpResponse;
    }

    /**
     * Any dataType other than DATA_TYPE_JSON gives a form body. JSON serializes the whole map as
     * it is, while the form path keeps only non-null values whose toString() is not empty.
     */
    private RequestBody getBody(int dataType, Map params) {
        RequestBody requestBody;
        if (dataType == DATA_TYPE_JSON) {
            requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtil.toJson(params));
        } else {
            FormBody.Builder formBody = new FormBody.Builder();
            final Set<String> keys = params.keySet();
            for (final String key : keys) {
                Object obj = params.get(key);
                if (obj != null) {
                    String param = obj.toString();
                    if (!TextUtils.isEmpty(param)) {
                        formBody.add(key, param);
                    }
                }
            }
            requestBody = formBody.build();
        }
        return requestBody;
    }

    /**
     * 从URL中取method 名字
     */
    private String getMethodFromUrl(String url) {
        final Matcher matcher = Pattern.compile(SERVER_URL_REG).matcher(url);
        String methodName = "";
        if (matcher.find()) {
            methodName = url.substring(matcher.end());
        }
        return methodName;
    }
}
