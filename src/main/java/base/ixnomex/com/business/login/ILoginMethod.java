/*
 * Describes how login requests are built: by user name and password, or by SMS verification code.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.api.ApiAccessInfo;

public interface ILoginMethod {
    ApiAccessInfo login(String userName, String password);

    // 短信验证码登录
    ApiAccessInfo loginByMsg(String telPhone, String verifyCode, String password);
}
