/*
 * Turns each login-related call into an ApiAccessInfo: a user/, main/ or login/ path plus a
 * LinkedHashMap of string arguments, which keeps the keys in insertion order. The short login and
 * loginByMsg variants fill in the package name, version name, device identifiers, brand and device
 * name, then delegate to the full overloads. getUuid keeps one random UUID in preferences, so
 * deviceUuid stays the same from one login to the next while that value is stored.
 */
package base.ixnomex.com.business.login;

import android.os.Build;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.SPUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 方法实现类，包含接口和虚拟
 *
 */
public class ApiLoginImpl implements ApiLogin, ILoginMethod {

    /**
     * Preference key under which getUuid stores the generated device UUID.
     */
    private static final String DEVICE_UUID = "VCC_DEVICE_UUID";

    private static final String LOGIN_MODULE = "login/";

    public String getUuid() {
        String uuid;
        // The first call generates a UUID and saves it; every later call reads the saved value,
        // with the second argument as the fallback passed to SPUtil.get.
        if (SPUtil.contains(DEVICE_UUID)) {
            uuid = SPUtil.get(DEVICE_UUID, "hasSpkeyButNotContent");
        } else {
            uuid = UUID.randomUUID().toString();
            SPUtil.put(DEVICE_UUID, uuid);
        }
        LogUtil.logd("uuid = " + uuid);
        return uuid;
    }

    @Override
    public ApiAccessInfo getCurrentUserSession() {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        // No arguments are added; the request is just the user/ path.
        return new ApiAccessInfo("user/", argMaps);
    }

    @Override
    public ApiAccessInfo getPrivacyPolicyNotice(){
        final Map<String, String> argMaps = new LinkedHashMap<>();
        return new ApiAccessInfo("main/", argMaps);
    }

    @Override
    public ApiAccessInfo login(String loginName, String password) {
        // imei comes from DeviceUtil's uuid and deviceUuid from getUuid, so the two identifiers
        // have different sources; vender is Build.BRAND.
        return login(loginName, password,
                LaunchApp.getGobalApplication().getPackageName(),
                LaunchApp.AppInfo.VERSION_NAME,
                DeviceUtil.getInstance().getUuid(),
                Build.BRAND,
                DeviceUtil.getDeviceName(),
                getUuid()
        );
    }

    @Override
    public ApiAccessInfo loginByMsg(String loginName, String password, String code) {
        return loginByMsg(loginName, password, code,
                LaunchApp.getGobalApplication().getPackageName(),
                LaunchApp.AppInfo.VERSION_NAME,
                DeviceUtil.getInstance().getUuid(),
                Build.BRAND,
                DeviceUtil.getDeviceName(),
                getUuid()
        );
    }

    @Override
    public ApiAccessInfo login(String loginName, String password, String appName, String version, String imei, String vender, String deviceName, String deviceUuid) {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        argMaps.put("username", loginName);
        argMaps.put("password", password);
        argMaps.put("platform", "android");
        argMaps.put("appName", appName);
        argMaps.put("version", version);
        argMaps.put("imei", imei);
        argMaps.put("vender", vender);
        argMaps.put("deviceName", deviceName);
        argMaps.put("deviceUuid", deviceUuid);
        return new ApiAccessInfo(LOGIN_MODULE, argMaps);
    }

    @Override
    public ApiAccessInfo loginByMsg(String loginName, String password, String code, String appName, String version, String imei, String vender, String deviceName, String deviceUuid) {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        argMaps.put("username", loginName);
        // Whatever is passed as password is sent under the mobile key, beside the code.
        argMaps.put("mobile", password);
        argMaps.put("code", code);
        argMaps.put("platform", "android");
        argMaps.put("appName", appName);
        argMaps.put("version", version);
        argMaps.put("imei", imei);
        argMaps.put("vender", vender);
        argMaps.put("deviceName", deviceName);
        argMaps.put("deviceUuid", deviceUuid);
        return new ApiAccessInfo(LOGIN_MODULE, argMaps);
    }


    @Override
    public ApiAccessInfo logout(long loginUserId, long loginAgency) {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        // Ids are sent as decimal strings to the same login/ path used by login, so only the keys
        // tell the requests apart.
        argMaps.put("userId", Long.toString(loginUserId));
        argMaps.put("agencyId", Long.toString(loginAgency));
        return new ApiAccessInfo(LOGIN_MODULE, argMaps);
    }

    @Override
    public ApiAccessInfo getVerificationCode(String userName, String cellphone, int type) {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        argMaps.put("userAccount", userName);
        argMaps.put("mobile", cellphone);
        // The int is widened to long before conversion, which gives the same text, e.g. 2 becomes
        // "2".
        argMaps.put("codeType", Long.toString(type));
        return new ApiAccessInfo("user/", argMaps);
    }

    @Override
    public ApiAccessInfo registerUser(String userName, String newPwd, String cellphone, String code) {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        argMaps.put("userAccount", userName);
        argMaps.put("password", newPwd);
        argMaps.put("mobile", cellphone);
        argMaps.put("verificationCode", code);
        return new ApiAccessInfo("user/", argMaps);
    }

    @Override
    public ApiAccessInfo setNewPassword(String userName, String newPwd, String cellphone, String code) {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        argMaps.put("userAccount", userName);
        argMaps.put("password", newPwd);
        argMaps.put("mobile", cellphone);
        argMaps.put("verificationCode", code);
        // Builds the same four keys and the same user/ path as registerUser.
        return new ApiAccessInfo("user/", argMaps);
    }

    @Override
    public ApiAccessInfo image() {
        final Map<String, String> argMaps = new LinkedHashMap<>();
        // Asks login/ for the image code, with type fixed at 1.
        argMaps.put("type","1");
        return new ApiAccessInfo("login/", argMaps);
    }
}
