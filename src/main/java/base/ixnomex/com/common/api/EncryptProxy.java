package base.ixnomex.com.common.api;

import java.util.List;
import java.util.Map;

/**
 * For one call, encryptParams and decryptParams must get the same inCode. The without-login pair
 * is keyed by agencyId, which ApiAccess passes as the user token.
 */
public interface EncryptProxy {
	/**
	 * 获取加密数字 混沌码
	 */
	int radomEncryptInfo();

	/**
	 * 设定加密 key， 用商户 id 作为加密 key， 在未登录情况下，加密所有访问接口
	 */
	void setEncryptKeys(List<String> keys);

	/**
	 * 参数加密
	 */
	Map<String, String> encryptParams(Map param, int inCode);

	/**
	 * 用于未登录访问接口时对接口参数加密 key 为商户 id
	 */
	Map<String, String> encryptParamsWithoutLogin(Map param,  String agencyId);

	/**
	 * 返回值解密
	 */
	String decryptParams(String json, int inCode);

	/**
	 * 用于未登录访问接口时 返回值解密 key 为商户 id
	 */
	String decryptParamsWithoutLogin(String json, String agencyId);
}
