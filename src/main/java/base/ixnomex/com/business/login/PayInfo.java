/*
 * Holds an agency's payment status and login-verification flag, with their display names.
 */
package base.ixnomex.com.business.login;

/**
 * 付款信息实体对象
 */

public class PayInfo {

    public int needLoginVerify;
    public int payStatus;
    public String payStatusName;
    public String loginVerifyName;
}
