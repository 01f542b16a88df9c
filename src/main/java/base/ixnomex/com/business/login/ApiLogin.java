/*
 * Declares request builders for the session check, the privacy notice, login, logout, verification
 * codes, registration, password reset and the image code; each returns an ApiAccessInfo holding a
 * path and arguments rather than sending anything.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.api.ApiAccessInfo;

public interface ApiLogin {

    /**
     * 获取当前用户登录会话，判断当前会话是否已经失效
     */
    ApiAccessInfo getCurrentUserSession();

    /**
     * 获取隐私提示
     * **/
    ApiAccessInfo getPrivacyPolicyNotice();

    /**
     * @param loginName 登录账号
     * @param password  登录密码
     * @param appName   应用名称
     * @param version   应用版本号
     * @param imei      登录用户的imei号
     * @param vender    供应商信息
     */
    ApiAccessInfo login(String loginName, String password, String appName,
                        String version, String imei, String vender, String deviceName, String deviceUuid);

    /**
     * In ApiLoginImpl the password argument is sent under the mobile key, next to the code.
     */
    ApiAccessInfo loginByMsg(String loginName, String password, String code, String appName,
                             String version, String imei, String vender, String deviceName, String deviceUuid);

    ApiAccessInfo logout(long loginUserId, long loginAgency);

    /**
     * type is sent as codeType; BaseVerifyCodeAty passes its caller's value through unchanged.
     */
    ApiAccessInfo getVerificationCode(String userName, String cellphone, int type);

    ApiAccessInfo registerUser(String userName, String newPwd, String cellphone, String code);

    ApiAccessInfo setNewPassword(String userName, String newPwd, String cellphone, String code);

    /**
     * 加载图片验证码
     * **/
    ApiAccessInfo image();
}
