/*
 * Sends requests to the server's JSON API and turns each reply into an ApiResponse. callApi builds
 * the URL from a server and project taken from an HttpHost, optionally encrypts parameters through
 * an EncryptProxy, and sends the request through HttpEngine. The reply goes through the
 * HttpResponseParser, which splits out flag, message, total and data string, then through optional
 * decryption, then through Gson deserialization into the caller's Type. When an ISession is set
 * and reports the flag as a timeout, the call either logs in silently and repeats, or asks for
 * user login and returns. Host, parser, session, headers and encryption settings are instance
 * state read by every call, so configure them before sending requests.
 */
package base.ixnomex.com.common.api;

import android.text.TextUtils;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.app.CrashHandler;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.http.FileBean;
import base.ixnomex.com.common.http.FileUploadListener;
import base.ixnomex.com.common.http.HttpEngine;
import base.ixnomex.com.common.utils.JavaUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApiAccess {

	public static ApiAccess getInstance() {
		return SingleInsUtil.getInstance(ApiAccess.class);
	}
	
	/**
	 *<pre>接口访问的响应JSON结构解析接口,实现对响应JSON的解析</pre>
	 */
	public interface HttpResponseParser {
		/**
		 * Gets the raw HTTP response and the caller's target type, and must supply flag, message,
		 * data string and total; convertResult turns a JsonSyntaxException thrown here into
		 * ERROR_DATA.
		 */
		ApiResult getApiResult(HttpEngine.HttpResponse resp, Type dataType);
	}
	
	/**
	 *<pre>获取接口访问HOST的接口,可实现多种访问方式环境的管理</pre>
	 */
	public interface HttpHost {
		/**
		 * setHost reads both values once and caches them in mProject and mServer.
		 */
		String getProject();
		String getServer();
	}
	
	/**
	 *<pre>接口登陆状态管理接口</pre>
	 */
	public interface ISession {
		/**
		 * 实现无交互自动登陆
		 */
		boolean login();
		
		/**
		 * 实现自动登陆失败时的用户主动登陆
		 */
		boolean requestUserLogin();
		
		/**
		 * 判断接口响应的状态码是否是接口访问超时,需要重新登陆认证
		 */
		boolean isTimeout(int responseFlag);
		
		/**
		 * 是否实现无交互自动自动登陆,用于判定直接访问接口及自动登陆失败后的登陆方式
		 */
		boolean isSilenceLogin();
	}

	// 是否开启服务项目的附加功能
	private boolean enabelUserFeature;

	// 用于解析接口响应的响应解析器
	private HttpResponseParser mHttpResponseParser;
	
	// 接口访问HOST, 包含服务器地址和服务名
	private HttpHost mHttpHost;
	// 接口访问服务器地址
	private String mServer;
	// 接口访问服务名称, 接口访问服务和版本信息
	private String mProject;

	// 服务器登陆状态的管理接口
	private ISession mSession;
	/**
	 * Static, so every instance and thread shares it. Each timeout increments it, a successful
	 * silent login resets it to zero, and the locked block in callApi attempts a login only while
	 * it is positive.
	 */
	static int requestLoginCount = 0;

	private boolean outPutHugeLog = false;

	/**
	 * Listeners are held weakly, and entries whose referent is gone are pruned lazily during
	 * onUpload. All access synchronizes on this list.
	 */
	private final List<WeakReference<FileUploadListener>> mFileProgressListener = new ArrayList<WeakReference<FileUploadListener>>();
	/**
	 * Keys are the WeakReference objects themselves, compared by identity, so a tag is found only
	 * through the exact reference stored in the list. A listener without an entry receives every
	 * upload.
	 */
	private final HashMap<WeakReference<FileUploadListener>, String> mFileProgressListenerTags = new HashMap<WeakReference<FileUploadListener>, String>();
	
	/**
	 * Sent unchanged with every HttpEngine request; setHeader on an existing field replaces its
	 * value.
	 */
	private final Map<String, String> mHttpHeaders = new HashMap<String, String>();
	
	private final HttpEngine.HttpRequestListener mHttpRequestListener = new HttpEngine.HttpRequestListener() {

		@Override
		public void onRequestStart(String callApi) {}
		
		@Override
		public void onRequestFinish(String callApi, HttpEngine.HttpResponse resp) {}
	};
	
	/**
	 *<pre>文件上传进度的自定义监听实现</pre>
	 */
	private final FileUploadListener mProgressListener = new FileUploadListener() {
		@Override
		public void onUpload(File file, String buss, int result, long cursize, long sumsize) {
			// Holds the list lock so add and remove cannot change the list during iteration;
			// inside the loop, entries are dropped only through the iterator.
			synchronized (mFileProgressListener) {
			if(!mFileProgressListener.isEmpty()) {
				final Iterator<WeakReference<FileUploadListener>> itr = mFileProgressListener.iterator();
				WeakReference<FileUploadListener> wr;
				FileUploadListener lsn;
				String tag;
				while(itr.hasNext()) {
					wr = itr.next();
					lsn = wr.get();
					if(lsn != null) {
						tag = mFileProgressListenerTags.get(wr);
						// A listener tagged "a" hears only uploads whose buss is "a"; an untagged
						// listener (tag null) hears all of them.
						if(tag == null || tag.equals(buss)) {
							lsn.onUpload(file, buss, result, cursize, sumsize);
						}
					} else {
						// The referent has been collected, so both the list entry and its tag are
						// dropped.
						itr.remove();
						mFileProgressListenerTags.remove(wr);
					}
				}
			}
			}
		}
	};

	private EncryptProxy mEncryptProxy;

	private boolean isEncryptEnable = false;


	/**
	 * Registers the request and upload listeners with HttpEngine and installs defaults: the
	 * ZcxfHttpHost host and a parser using the flat layout in parserHttpResponse. setHost and
	 * setHttpParser can replace either later.
	 */
	private ApiAccess() {
		HttpEngine.getInstance().setHttpRequestListener(mHttpRequestListener);
		HttpEngine.getInstance().setFileUploadListener(mProgressListener);

		// 默认配制
		setHost(new ApiHost.ZcxfHttpHost());

		setHttpParser(new HttpResponseParser() {
			@Override
			public ApiResult getApiResult(HttpEngine.HttpResponse resp,
					Type dataType) {
				return parserHttpResponse(resp, dataType);
			}
		});
	}
	
	/**
	 * A null host is ignored. Server and project are copied out here, so the cached values change
	 * only on the next setHost; setUserFeature can also overwrite mProject.
	 */
	public void setHost(HttpHost host) {
		if(host != null) {
			this.mHttpHost = host;
			mServer = host.getServer();
			mProject = host.getProject();
		}
	}
	
	public void setHttpParser(HttpResponseParser httpParser) {
		this.mHttpResponseParser = httpParser;
	}
	
	/**
	 * Compares live referents with equals. Callers must hold the list lock, as
	 * addFileProgressListener does, and a null lsn would throw here.
	 */
	private boolean contains(FileUploadListener lsn) {
		for (WeakReference<FileUploadListener> wr : mFileProgressListener) {
			if (lsn.equals(wr.get())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns false for a null or already registered listener. A null buss leaves the listener
	 * untagged, so it receives every upload.
	 */
	public boolean addFileProgressListener(FileUploadListener lsn, String buss) {
		synchronized (mFileProgressListener) {
		if (null != lsn && !contains(lsn)) {
			final WeakReference<FileUploadListener> wr = new WeakReference<FileUploadListener>(lsn);
			mFileProgressListener.add(wr);
			if (null != buss) {
				mFileProgressListenerTags.put(wr, buss);
			}
			return true;
		}
		return false;
		}
	}

	/**
	 * Returns right after removing the entry, so the for-each loop never advances over the
	 * modified list.
	 */
	public boolean removeFileProgressListener(FileUploadListener lsn) {
		synchronized (mFileProgressListener) {
		if (null != lsn) {
			for (WeakReference<FileUploadListener> wr : mFileProgressListener) {
				if (lsn.equals(wr.get())) {
					mFileProgressListenerTags.remove(wr);
					wr.clear();
					mFileProgressListener.remove(wr);
					return true;
				}
			}
		}
		return false;
		}
	}

	public void setHeader(String field, String value) {
		this.mHttpHeaders.put(field, value);
	}
	
	public boolean hasHeader(String field) {
		return this.mHttpHeaders.containsKey(field);
	}
	
	public void removeHeader(String field) {
		this.mHttpHeaders.remove(field);
	}

	public HttpHost getRawHost() {
		return mHttpHost;
	}
	
	public void setUserFeatureEnable(boolean feature) {
		this.enabelUserFeature = feature;
	}
	
	/**
	 * Acts only after setUserFeatureEnable(true) and with a host set. The project is rebuilt from
	 * the host's base each time, so calls do not stack: base "P" with feat "a" gives "P/a", and a
	 * later empty feat restores "P".
	 */
	public void setUserFeature(String feat) {
		if (enabelUserFeature) {
			if (mHttpHost != null) {
				mProject = mHttpHost.getProject();
				if (!TextUtils.isEmpty(feat)) {
					mProject += "/" + feat;
				}
			}
		}
	}
	
	/**
	 * When on, response data longer than 4000 characters is also written out through
	 * LogUtil.writelog2Sdcard.
	 */
	public void setOutPutHugeLog(boolean isShow) {
		outPutHugeLog = isShow;
	}
	
	public String getServer(){
		return mServer;
	}
	
	public void setSession(ISession session) {
		mSession = session;
	}

	public void setEncryptProxy(EncryptProxy encrypt){
		this.mEncryptProxy = encrypt;
	}

	public void setEncryptEnable(boolean flag){
		this.isEncryptEnable = flag;
	}

	/**
	 * Returns null, not an empty array, for a null or empty list; otherwise returns one FileBean
	 * per path, all sharing fileName and key.
	 */
	public static FileBean[] fileToBeans(List<String> paths, String fileName, String key, String fileType) {
		FileBean[] files = null;
		if (null != paths && !paths.isEmpty()) {
			final int cnt = paths.size();
			files = new FileBean[cnt];
			for (int i = 0; i < cnt; ++i) {
				files[i] = new FileBean(paths.get(i), fileName, key);
			}
		}
		return files;
	}

	/**
	 * Overloads without a needLogin argument send a logged-in call (needLogin true, no token). The
	 * userToken overload sends needLogin false, so encryption uses the WithoutLogin methods keyed
	 * by that token. All of these use the cached mServer and mProject.
	 */
	public ApiResponse callApi(ApiAccessInfo api, Type tp) {
		return callApi(mServer, mProject, api, true, null, tp);
	}

	public ApiResponse callApi(ApiAccessInfo api, String userToken, Type tp) {
		return callApi(mServer, mProject, api, false, userToken, tp);
	}

	/**
	 * Uses "photos" as the form key for the files.
	 */
	public ApiResponse callApi(ApiAccessInfo api, Type tp, List<String> files, String fileName) {
		return callApi(mServer, mProject, api, true, null, tp, files, fileName, "photos");
	}

	public ApiResponse callApi(ApiAccessInfo api, Type tp, List<String> files, String fileName, String fileKey) {
		return callApi(mServer, mProject, api, true, null, tp, files, fileName, fileKey);
	}

	public ApiResponse callApi(String server, String project, ApiAccessInfo api, boolean needLogin, String userToken, Type tp, List<String> files, String fileName, String fileKey) {
		FileBean[] fileBeans = fileToBeans(files, fileName, fileKey, null);
		return callApi(server, project, api, needLogin, userToken, tp, fileBeans);
	}

	public ApiResponse callApi(ApiAccessInfo api, boolean needLogin, String userToken, Type tp, FileBean... files) {
		return callApi(mServer, mProject, api, needLogin, userToken, tp, files);
	}

	public ApiResponse callApi(ApiAccessInfo api, boolean needLogin, String userToken, Type tp, List<String> files, String fileName, String fileKey) {
		return callApi(mServer, mProject, api, needLogin, userToken, tp, files, fileName, fileKey);
	}

	/**
	 * Every route without an explicit needEncrypt argument arrives here asking for encryption;
	 * whether it happens still depends on isEncryptEnable and mEncryptProxy.
	 */
	public ApiResponse callApi(String server, String project, ApiAccessInfo api, boolean needLogin, String userToken, Type tp, FileBean... files) {
		return callApi(server, project, api, true, needLogin, userToken, tp, files);
	}

	/**
	 * 访问接口; needEncrypt 为加密校验开关, 仅在开启加密且设置了加密代理时对参数加密、对响应解密
	 */
	public ApiResponse callApi(String server, String project, ApiAccessInfo api, boolean needEncrypt, boolean needLogin, String userToken, Type tp, FileBean... files){
		LogUtil.logd("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		// Mutates the caller's map: the timestamp is added before encryption so that it becomes
		// part of the encrypted parameters, and DATA_URL_ID is removed below.
		api.params.put("callApiTime", Long.toString(System.currentTimeMillis()));

		LogUtil.logd(api.method + " clearParam=" + JsonUtil.toJson(api.params));

		//二、设置RESTful接口
		// 少数获取信息接口仍然为传统rpc方式, 对外提供的rest接口,该接口的调用形式为
		// 在原url后增加rest url中的id部分, 即 原url + "/" + id
		Object restId = api.params.remove("DATA_URL_ID");

		ApiResponse resp = null;

		Map envaltParam;
		// Stays 0 when encryption is off. Otherwise the code drawn here is used both to encrypt
		// the parameters and to decrypt every reply, including replies to retries.
		int encryptInfo = 0;
		if (!needEncrypt || !isEncryptEnable || mEncryptProxy == null)
			envaltParam = api.params;
		else {
			encryptInfo = mEncryptProxy.radomEncryptInfo();
			if(needLogin)
				envaltParam = mEncryptProxy.encryptParams(api.params, encryptInfo);
			else
				envaltParam = mEncryptProxy.encryptParamsWithoutLogin(api.params, userToken);
		}

		// Parameters are encrypted once, before the loop, and resent unchanged on every retry. The
		// loop exits only through a break: when no timeout is reported, or after requestUserLogin
		// has been called.
		do {
			final HttpEngine.HttpResponse httpResp;
			resp = new ApiResponse();
			// The URL is rebuilt on each pass. restId was taken out of the parameters, so it
			// appears only as a trailing path segment: restId 7 gives getUrl(...) + "/7".
			String queryUrl = HttpEngine.getInstance().getUrl(server, project, api.method);

			//三、设置RESTful接口
			if (restId != null)
			{
				queryUrl = queryUrl+"/"+restId;
			}

			httpResp = HttpEngine.getInstance().handleRequest(api.retType, api.dataType, queryUrl, mHttpHeaders, envaltParam, files);

			// Only a reply the parser marks successful is decrypted and deserialized. On failure
			// resp keeps the flag and message set by convertResult, and obj stays unset.
			if (convertResult(resp, httpResp, tp)) {
				if(!needEncrypt || !isEncryptEnable || mEncryptProxy == null) {

				} else {
					if(needLogin)
						resp.setObjString(mEncryptProxy.decryptParams(resp.getObjString(), encryptInfo));
					else
						resp.setObjString(mEncryptProxy.decryptParamsWithoutLogin(resp.getObjString(), userToken));

					// An empty decryption result becomes ERROR_DECRYPT, and the emptiness check
					// below then skips deserialization.
					if(TextUtils.isEmpty(resp.getObjString())) {
						resp.setFlag(ApiError.ERROR_DECRYPT);
						resp.setMsg(getErrorMsg(resp.getFlag()));
					}
				}
				LogUtil.logd(api.method + " decrypt data =-\n" + "");

				if (!TextUtils.isEmpty(resp.getObjString())) {
					// 分段打印json
					final int len = resp.getObjString().length();
					final int maxLen = 3000;
					// A 7000-character body gives cnt 3 and slices 0-3000, 3000-6000 and
					// 6000-7000.
					final int cnt = len / maxLen + 1;
					for (int i = 0; i < cnt; ++i) {
						LogUtil.logd(api.method, resp.getObjString().substring(maxLen * i, Math.min(len, maxLen * (i + 1))));
					}

					if(outPutHugeLog && resp.getObjString().length() > 4000){
						LogUtil.writelog2Sdcard(resp.getObjString(), api.method);
					}
					try {
						// Parse failures are not thrown to the caller. They set ERROR_DATA or
						// ERROR_UNKNOW on resp and save the parameters and raw body through
						// CrashHandler.
						final Object obj = JsonUtil.fromJson(resp.getObjString(), tp);
						resp.setObj(obj);
					} catch (JsonSyntaxException e) {
						resp.setFlag(ApiError.ERROR_DATA);
						resp.setMsg(getErrorMsg(resp.getFlag()));
						LogUtil.loge(api.method + " response JsonSyntaxException: " + resp.getObjString());
						e.printStackTrace();
						CrashHandler.saveCrash2File(e, String.format("%s - Map [%s]\n\nresponse [%s]", api.method, JsonUtil.toJson(api.params), resp.getObjString()));
					} catch (Exception e) {
						resp.setFlag(ApiError.ERROR_UNKNOW);
						resp.setMsg(getErrorMsg(resp.getFlag()));
						LogUtil.loge(api.method + " response Exception: " + resp.getObjString());
						e.printStackTrace();
						CrashHandler.saveCrash2File(e, String.format("%s - Map [%s]\n\nresponse [%s]", api.method, JsonUtil.toJson(api.params), resp.getObjString()));
					}
				}
			}
			// Checked whether or not the reply succeeded, because the timeout test looks only at
			// the flag.
			if (mSession != null && mSession.isTimeout(resp.getFlag())) { // 自动登陆
				requestLoginCount ++;
				LogUtil.logd("request auto login----------------------------------------------" + requestLoginCount);
				if(mSession.isSilenceLogin()) {
					// The class lock lets only one thread log in at a time. If another thread has
					// already logged in and reset the counter to 0, this thread skips login and
					// resends its request on the next pass.
					synchronized (ApiAccess.class) {
						if (0<requestLoginCount) {
							LogUtil.logd("try auto login----------------------------------------------start");
							// Cookies are cleared before logging in. On success the counter
							// resets, and the loop sends the same encrypted parameters again.
							HttpEngine.getInstance().clearCookie();
							if (mSession.login()) { // 自动登录成功,重新调用该组服务, 如果失败返回错误信息给用户
								requestLoginCount = 0;
							} else {
								LogUtil.logd("try auto login failed");
								mSession.requestUserLogin(); // 尝试请求用户登录，
								break;
							}
						}
					}
				} else {
					// Without silent login, the user is asked to log in and the timed-out response
					// is returned as it is.
					mSession.requestUserLogin(); // 尝试请求用户登录，
					break;
				}
			} else break;

		} while (true);
		return resp;
	}
	
	/**
	 * Returns the parser's isSuccess only when HTTP succeeded. On a transport failure the engine's
	 * code becomes the flag, so 500 gives the HTTP error text plus "500". Parser exceptions other
	 * than JsonSyntaxException propagate out of callApi.
	 */
	private boolean convertResult(ApiResponse resp, HttpEngine.HttpResponse httpResp, Type tp) {
		boolean success = false;
		if (httpResp.successful) {
			CrashHandler.makeAssert(httpResp.response != null, "HTTP OK but no json response.");
			try {
				final ApiResult result = mHttpResponseParser.getApiResult(httpResp, tp);
				success = result.isSuccess();
				resp.setFlag(result.getFlag());
				resp.setMsg(result.getMessage());
				resp.setObjString(result.getDataString());
				resp.setRecords(result.getTotal());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				resp.setFlag(ApiError.ERROR_DATA);
				resp.setMsg(getErrorMsg(resp.getFlag()));
			}
		} else {
			resp.setFlag(httpResp.code);
			resp.setMsg(getErrorMsg(resp.getFlag()));
		}

		return success;
	}
	
	/**
	 * Deserializes the whole body as an ApiResponse whose data field has the type dataType, built
	 * through JavaUtil.getParallelType.
	 */
	private ApiResult parserHttpResponse(HttpEngine.HttpResponse http, Type dataType) {
		/**
		 * 默认实现平行结构响应解析, 即接口响应包含固定的结构字段.
		 */
		return (ApiResponse) JsonUtil.fromJson(http.response, JavaUtil.getParallelType(ApiResponse.class, dataType));
	}
	
	/**
	 * Codes 100-599 are treated as HTTP statuses, so 404 gives the HTTP error text followed by
	 * "404". Other non-negative codes, and negative codes without a case such as
	 * ERROR_UPLOAD_FILE, get the unknown-error text. -9999 shares the timeout text with ERROR_IO.
	 */
	private String getErrorMsg(int code) {
		if(code >= 0) {
			if(code >= 100 && code < 600) {
				return ResourceUtil.getString(R.string.err_network_http) + code;
			} else {
				return ResourceUtil.getString(R.string.err_unknow);
			}
		} else {
			switch (code) {
			case -9999:
			case ApiError.ERROR_IO:
				return ResourceUtil.getString(R.string.err_network_timeout);
			case ApiError.ERROR_UNKNOW:
				return ResourceUtil.getString(R.string.err_unknow);
			case ApiError.ERROR_DATA:
				return ResourceUtil.getString(R.string.err_server_json);
			case ApiError.ERROR_DECRYPT:
				return ResourceUtil.getString(R.string.err_server_decrypt);
			}
		}
		return ResourceUtil.getString(R.string.err_unknow);
	}
}
