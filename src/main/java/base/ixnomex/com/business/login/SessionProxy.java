/*
 * Keeps the single app-wide login session and serves it to ApiAccess as its ISession. On creation
 * it reads the saved login flag and, if it is set, decrypts and restores the stored session; then
 * it uploads pending crash logs. Password login, SMS-code login and updateSession all end in
 * onLoginSuccess, which installs the session and its per-API keys. They then call
 * saveInstanceState, which stores the session JSON in preferences after AES encryption and Base64
 * encoding. Logout expires the in-memory session and clears the flag but leaves the stored data,
 * which only clearSession removes. The static accessors read the singleton and return 0 or fresh
 * default objects when logged out.
 */
package base.ixnomex.com.business.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import base.ixnomex.com.business.app.ApiProject;
import base.ixnomex.com.business.push.server.PushManager;
import base.ixnomex.com.business.utils.CookieUtil;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.CrashHandler;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.http.HttpEngine;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public final class SessionProxy implements ApiAccess.ISession {

    private static final String CHARSET = "utf-8";

    private static final String KEY_LOGIN_STATE = "KEY_LOGIN_STATE";
    private static final String KEY_SAVE_SESSION = "KEY_SAVE_SESSION";

    /**
     * isLogin can stay true after the session's stamp has passed; only the static isLogin() also
     * checks validity.
     */
    private Session mSession = null;
    private boolean isLogin = false;
    /**
     * Computed once from a constant. Saving and restoring use the same key, so a session saved in
     * one launch can be read back in the next.
     */
    private static final String ENCRYPT_SESSION_KEY = EncryptUtil.makeMD5("ixnomexSaveSessionKey");

    /**
     * Builds the login requests for both login overloads; it defaults to ApiLoginImpl and can be
     * replaced with setLoginMethod.
     */
    private ILoginMethod loginMethod;//登录方式

    public static SessionProxy getIns() {
        return SingleInsUtil.getInstance(SessionProxy.class);
    }

    /**
     * The flag must be read before restoring. A failed restore sets isLogin back to false.
     */
    private SessionProxy() {
        isLogin = SPUtil.get(KEY_LOGIN_STATE, false);
        if (isLogin) {
            restoreInstanceState();
        }
        loginMethod = new ApiLoginImpl();
        uploadCrashLogs();
    }

    public void setLoginMethod(ILoginMethod loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void uploadCrashLogs() {
        CrashHandler.uploadLogs(uploadLogTask);
    }

    /**
     * Sends one crash log file under the "logs" field to the public error-log API, tagged with the
     * device model and package name. It returns whether the response succeeded.
     */
    private final CrashHandler.UploadTask uploadLogTask = new CrashHandler.UploadTask() {
        @Override
        public boolean uploadLog(File file) {
            List<String> paths = new ArrayList<>();
            paths.add(file.getPath());
            ApiAccessInfo accessInfo = ApiProject.uploadErrLogPublic(Build.MODEL, LaunchApp.getGobalApplication().getPackageName());
            ApiResponse response = ApiAccess.getInstance().callApi(accessInfo, false, "vpublic", Object.class, paths, "logs", "logs");
            return response.isSuccess();
        }
    };

    /**
     * Removes only the stored session text; KEY_LOGIN_STATE is left as it is.
     */
    public static void clearSession() {
        SPUtil.remove(KEY_SAVE_SESSION);
    }

    /**
     * Serializes to JSON, encrypts, then writes the session and a true login flag. If encryption
     * throws, neither value is written.
     */
    private void saveInstanceState() {
        String savedSession = JsonUtil.toJson(mSession);
        try {
            savedSession = encryptSession(savedSession);
            LogUtil.logd("saveInstanceState encrypt session");
            SPUtil.put(KEY_SAVE_SESSION, savedSession);
            SPUtil.put(KEY_LOGIN_STATE, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses saveInstanceState: Base64 decode, AES decrypt, parse JSON, then onLoginSuccess. Any
     * failure leaves the app logged out.
     */
    private void restoreInstanceState() {
        String savedSession = SPUtil.get(KEY_SAVE_SESSION, "");
        LogUtil.logd("restoreInstanceState encrypt session");
        if (!TextUtils.isEmpty(savedSession)) {
            try {
                savedSession = decryptSession(savedSession);
                Session session = JsonUtil.fromJson(savedSession, Session.class);
                onLoginSuccess(session);
            } catch (Exception e) {
                isLogin = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * UTF-8 is used on both sides so that decryptSession returns exactly the saved JSON.
     */
    private String encryptSession(String session) throws Exception {
        byte[] sessionBuffer = EncryptUtil.AesUtil.encrypt(session.getBytes(CHARSET), ENCRYPT_SESSION_KEY);
        return base64encode(sessionBuffer);
    }

    private String decryptSession(String encryptSession) throws Exception {
        byte[] decryptBuffer = base64decode(encryptSession);
        byte[] sessionBuffer = EncryptUtil.AesUtil.decrypt(decryptBuffer, ENCRYPT_SESSION_KEY);
        return new String(sessionBuffer, CHARSET);
    }

    private String base64encode(byte[] bytes) {
        return new String(EncryptUtil.Base64.encode(bytes));
    }

    private byte[] base64decode(String str) {
        return EncryptUtil.Base64.decode(str.toCharArray());
    }

    @Override
    public boolean requestUserLogin() {
        return false;
    }

    @Override
    public boolean isSilenceLogin() {
        return true;
    }

    /**
     * Silent re-login with the stored account and the already-hashed password. Zeroing the stamp
     * first makes isValid false, so login(...) skips its repeat-login shortcut and always calls
     * the server. Returns false when no session exists.
     */
    @Override
    public boolean login() {
        if (mSession != null) {
            mSession.setMaxInactiveStamp(0);
            return login(mSession.getUser().getAccount(), mSession.getUser().getPassword(), true).isSuccess();
        }
        return false;
    }

    /**
     * A response flag of -10 is treated as a session timeout.
     */
    @Override
    public boolean isTimeout(int flag) {
        return flag == -10;
    }

    public boolean isRegisterUser() {
        return false;
    }

    /**
     * Plain passwords are MD5-hashed, so both the comparison and the request always use the hash.
     * If the same account and hash already hold a valid session, the method returns a flag-0
     * response carrying the current session, with no network call and no save. Otherwise it sends
     * a fresh login request and stores and persists the session on success.
     */
    public ApiResponse login(String username, String password, boolean isEncrypt) {
        if (!isEncrypt) {
            password = EncryptUtil.makeMD5(password);
        }
        ApiResponse response;
        if (isLogin && mSession.isValid() && mSession.getUser().getAccount().equals(username)
                && mSession.getUser().getPassword().equals(password)) {//重复登录
            response = new ApiResponse();
            response.setFlag(0);
            response.setObj(mSession);
            onLoginSuccess((Session) response.getObj());
        } else {
            // Drops old cookies so the new login request does not carry the previous session.
            HttpEngine.getInstance().clearCookie();
            ApiAccessInfo accessInfo = loginMethod.login(username, password);
            response = ApiAccess.getInstance().callApi(accessInfo, false, username, Session.class);
            if (response.isSuccess()) {
                onLoginSuccess((Session) response.getObj());
                saveInstanceState();
            }
        }
        return response;
    }
    
    /**
     * SMS-code login: same network path as the password login, but with no repeat-login shortcut
     * and no hashing.
     */
    public ApiResponse login(String account, String mobile, String code) {
        HttpEngine.getInstance().clearCookie();
        final ApiAccessInfo accessInfo = loginMethod.loginByMsg(account, mobile, code);
        ApiResponse response = ApiAccess.getInstance().callApi(accessInfo, false, account, Session.class);
        if (response.isSuccess()) {
            onLoginSuccess((Session) response.getObj());
            saveInstanceState();
        }
        return response;
    }

    /**
     * Parses a JSON session string into cookies for the raw API host and uses the first cookie's
     * value as the presenter's decrypt seed. The cookies are saved with false before the fetch and
     * saved again with true once the session arrives. Success then persists the session, notifies
     * the listener and triggers event 998. An empty cookie list fails with flag -1 without any
     * request.
     */
    public void updateSession(BaseAty aty, String jsonSession, final OnGetDataListener listener) {
        ApiAccess.HttpHost httpHost = ApiAccess.getInstance().getRawHost();
        // the server setting may carry a port: the cookies' domain is its host alone
        final HttpUrl httpUrl = HttpUrl.get("http://" + httpHost.getServer());
        final List<Cookie> cookieList = CookieUtil.parser(jsonSession, httpUrl.host(), httpHost.getProject());
        if (!cookieList.isEmpty()) {
            GetSessionPresenter presenter = new GetSessionPresenter(aty, aty);
            presenter.setDecryptSeed(cookieList.get(0).value());
            OnGetDataSuccessListener successListener = new OnGetDataSuccessListener<Session>() {
                @Override
                public void onSuccess(String message, Session data) {
                    onLoginSuccess(data);
                    saveInstanceState();
                    HttpEngine.getInstance().saveCookie(httpUrl, cookieList, true);
                    listener.onSuccess(message, data);
                    NotifyCenter.trigger(998);
                }

                @Override
                public boolean onFailed(String message, int flag, Session data) {
                    return listener.onFailed(message, flag, data);
                }
            };
            HttpEngine.getInstance().saveCookie(httpUrl, cookieList, false);
            presenter.setGetDataListener(successListener).startTask();
        } else {
            listener.onFailed("Empty Session Error", -1, null);
        }
    }

    /**
     * Shared by every login path and by restore. It does not persist anything itself; callers
     * follow it with saveInstanceState where needed.
     */
    private void onLoginSuccess(Session session) {
        mSession = session;
        isLogin = true;
        EncryptSpec.setApiEncryptKeys(session.getApiEncryptKeys());
        ApiAccess.getInstance().setSession(this);
    }

    /**
     * Uses isReLogin for cleanBind as well, and always resets notifications.
     */
    public void doLogout(Activity aty, boolean isReLogin) {
        doLogout(aty, isReLogin, isReLogin, true);
    }

    public void doLogout(Activity aty, boolean isReLogin, boolean cleanBind) {
        doLogout(aty, isReLogin, cleanBind, true);
    }

    /**
     * The session object is kept with its stamp zeroed, so its account and password stay available
     * to login(). Event -100 is triggered before the optional NotifyCenter reset. When isReLogin
     * is set, the login screen is started through LaunchApp.AppInfo.ACTION_LOGIN, and a failure to
     * start it is ignored.
     */
    public void doLogout(final Activity aty, boolean isReLogin, boolean cleanBind, boolean cleanNotify) {
        isLogin = false;
        if (mSession != null) {
            mSession.setMaxInactiveStamp(0);
        }
        SPUtil.put(KEY_LOGIN_STATE, false);
        LogUtil.logd("Logout sign");
        NotifyCenter.trigger(-100);
        if (cleanNotify) {
            NotifyCenter.reset();
        }
        if (cleanBind) {
            PushManager.getInstance().unregister(aty, false);
        }
        if (isReLogin) {
            try {
                Intent intent = new Intent(LaunchApp.AppInfo.ACTION_LOGIN);
                LogUtil.logd("startActivity:" + intent.getAction());
                aty.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs the server logout call in a background presenter with the current user and agency ids.
     */
    private void logoutFromServer(ILifeOwner lifeOwner) {
        BasePresenter presenter = new BasePresenter(lifeOwner, null) {

            @Override
            protected ApiResponse doTask(long tag) {
                ApiLoginImpl apiLogin = new ApiLoginImpl();
                ApiAccessInfo accessInfo = apiLogin.logout(SessionProxy.getUserId(), SessionProxy.getAgencyId());
                return ApiAccess.getInstance().callApi(accessInfo, Object.class);
            }
        };
        presenter.startTask();
    }

    /**
     * This is the one check that also requires a non-null, unexpired session; the instance
     * accessors test only the flag.
     */
    public static boolean isLogin() {
        return getIns().isLogin && getIns().mSession != null && getIns().mSession.isValid();
    }

    public static long getUserId() {
        return getIns().isLogin ? getIns().mSession.getUser().getUserId() : 0;
    }

    public static long getAgencyId() {
        return getIns().isLogin ? getIns().mSession.getUser().getAgencyId() : 0;
    }

    public static DictValue getDictValue() {
        return getIns().isLogin ? getIns().mSession.getDictValue() : new DictValue();
    }

    public boolean isLeafAgency() {
        return isLogin && mSession.getUser().getIsLeafAgency() != 0;
    }

    public boolean isEnterprise() {
        return isLogin && mSession.getUser().getIsEnterprise() != 0;
    }

    public User getUser() {
        return isLogin ? mSession.getUser() : new User();
    }

    public List<RoleType> getRoleTypeList() {
        return isLogin ? getIns().mSession.getRoleTypeList() : null;
    }

    public PayInfo getPayInfo() {
        return isLogin ? getIns().mSession.getPayInfo() : new PayInfo();
    }

    /**
     * The permission checks read different slots of the parsed permission string: this one slot 0,
     * entrance slot 1, operate slot 2, and V5 slot 4. Slot 3 is not read here.
     */
    public boolean hasPermission(int permission) {
        return isLogin && BitUtil.hasBit(permission, mSession.getPermission(0));
    }

    public boolean hasEntrancePermission(int module) {
        return isLogin && BitUtil.hasBit(module, mSession.getPermission(1));
    }

    public boolean hasOperatePermission(int operate) {
        return isLogin && BitUtil.hasBit(operate, mSession.getPermission(2));
    }

    public boolean hasPermissionV5(int value) {
        return isLogin && BitUtil.hasBit(value, mSession.getPermission(4));
    }

    /**
     * Changes only the in-memory user; the stored copy keeps the old value until the next
     * saveInstanceState.
     */
    public void updatePassword(String password) {
        if (isLogin) {
            mSession.getUser().setPassword(password);
        }
    }

}
