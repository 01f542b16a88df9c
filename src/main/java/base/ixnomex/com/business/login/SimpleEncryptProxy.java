/*
 * Adapts EncryptSpec to ApiAccess's EncryptProxy: request maps are turned into JSON, encrypted,
 * and returned in a map under encryptInfo and params. Before login, encryptInfo is the fixed "1"
 * and the caller's decrypt seed is also sent encrypted under decryptSeed. After login, a random
 * value from radomEncryptInfo chooses the scheme and is sent as a decimal string, and
 * decryptParams must get that same value. setEncryptKeys does nothing; the per-API keys come
 * through EncryptSpec.setApiEncryptKeys in SessionProxy.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.api.EncryptProxy;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleEncryptProxy implements EncryptProxy {

    public static final String KEY_EI = "encryptInfo";
    public static final String KEY_PA = "params";
    public static final String KEY_DS = "decryptSeed";

    public static final String LOGIN_VALUE = "1";

    @Override
    public Map<String, String> encryptParamsWithoutLogin(Map request, String decryptSeed) {
        String params = EncryptSpec.encryptLoginInfo(JsonUtil.toJson(request));
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(KEY_EI, LOGIN_VALUE);
        paramsMap.put(KEY_PA, params);
        paramsMap.put(KEY_DS, EncryptSpec.encryptLoginInfo(decryptSeed));
        return paramsMap;
    }

    @Override
    public String decryptParamsWithoutLogin(String encryptStr, String decryptSeed) {
        return EncryptSpec.decryptLoginResult(decryptSeed, encryptStr);
    }

    @Override
    public int radomEncryptInfo() {
        return EncryptSpec.randomEncryptInfo();
    }

    @Override
    public Map<String, String> encryptParams(Map request, int encryptInfo) {
        String params = EncryptSpec.encryptParams(JsonUtil.toJson(request), encryptInfo);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(KEY_EI, Integer.toString(encryptInfo));
        paramsMap.put(KEY_PA, params);
        return paramsMap;
    }

    @Override
    public String decryptParams(String encryptStr, int encryptInfo) {
        return EncryptSpec.decryptResult(encryptStr, encryptInfo);
    }

    @Override
    public void setEncryptKeys(List<String> encryptKeys) {
    }
}
