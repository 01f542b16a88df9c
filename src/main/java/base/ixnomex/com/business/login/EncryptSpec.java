/*
 * Encrypts and decrypts login data and API request and response text with AES through EncryptUtil,
 * and carries the ciphertext as Base64 strings. Login data uses a fixed key built from a seed
 * string, or that key mixed with a reversed token. API traffic picks one of three shared static
 * keys for each direction from an encryptInfo byte. setApiEncryptKeys must run before the params
 * and result methods, or those methods return their text unchanged.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.utils.EncryptUtil;

import java.util.Map;
import java.util.Random;

/**
 * 对登录过程，以及API通讯过程进行统一的加密
 */
public class EncryptSpec {
    /**
     * MD5 of a fixed seed string. It is the key for login info and the base of the key for each
     * token's login result.
     */
    private static final String LOGIN_KEY = EncryptUtil.makeMD5("LOGIN_KEY_SEED_PLACEHOLDER");

    /**
     * Used only by randomEncryptInfo to pick key codes.
     */
    private static final Random mRandom = new Random(System.currentTimeMillis());

    private static final String CHARSET = "utf-8";

    private static final String KEY1_NAME = "key1";
    private static final String KEY2_NAME = "key2";
    private static final String KEY3_NAME = "key3";

    /**
     * Static and global: each setApiEncryptKeys call replaces all three keys for every caller.
     * They stay null until set.
     */
    private static String KEY1, KEY2, KEY3;

    public static void setApiEncryptKeys(String key1, String key2, String key3) {
        KEY1 = key1;
        KEY2 = key2;
        KEY3 = key3;
    }

    /**
     * A null map leaves the keys as they were. A missing entry sets that key to null, which turns
     * off encryption for the codes that map to it.
     */
    public static void setApiEncryptKeys(Map<String, String> params) {
        if (params != null) {
            KEY1 = params.get(KEY1_NAME);
            KEY2 = params.get(KEY2_NAME);
            KEY3 = params.get(KEY3_NAME);
        }
    }

    /**
     * Any failure, including a null clearText, is printed and gives an empty string instead of an
     * exception.
     */
    public static String encryptLoginInfo(String clearText) {
        String text = "";
        try {
            text = base64encode(EncryptUtil.AesUtil.encrypt(clearText.getBytes(CHARSET), LOGIN_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    public static String decryptLoginInfo(String cipherText) {
        String text = "";
        try {
            byte[] data = EncryptUtil.AesUtil.decrypt(base64decode(cipherText), LOGIN_KEY);
            text = new String(data, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * The key is MD5(LOGIN_KEY + reversed token), so token "ab12" gives seed "21ba".
     * decryptLoginResult needs the same token to recover the text. A null token throws, because it
     * is used outside the try.
     */
    public static String encryptLoginResult(String token, String clearText) {
        StringBuilder seedKey = new StringBuilder(token);
        seedKey = seedKey.reverse();
        String key = EncryptUtil.makeMD5(LOGIN_KEY + seedKey.toString());
        String text = "";
        try {
            text = base64encode(EncryptUtil.AesUtil.encrypt(clearText.getBytes(CHARSET), key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    public static String decryptLoginResult(String token, String cipherText) {
        token.getBytes();
        StringBuilder seedKey = new StringBuilder(token);
        seedKey = seedKey.reverse();
        String key = EncryptUtil.makeMD5(LOGIN_KEY + seedKey.toString());
        String text = "";
        try {
            byte[] data = EncryptUtil.AesUtil.decrypt(base64decode(cipherText), key);
            text = new String(data, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Encrypts with the request key picked by the low four bits of encryptInfo. If that key is
     * null (code 0, or keys not set) the text comes back as is. On failure the result is an empty
     * string.
     */
    public static String encryptParams(String clearText, int encryptInfo) {
        String text = clearText;
        String requestKey = getRequestKey(encryptInfo);
        if (requestKey != null) {
            try {
                text = base64encode(EncryptUtil.AesUtil.encrypt(clearText.getBytes(CHARSET), requestKey));
            } catch (Exception e) {
                text = "";
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * Mirror of encryptParams with the same low-nibble key, so both sides must share encryptInfo
     * and the keys.
     */
    public static String decryptParams(String cipherText, int encryptInfo) {
        String text = cipherText;
        String requestKey = getRequestKey(encryptInfo);
        if (requestKey != null) {
            try {
                byte[] data = EncryptUtil.AesUtil.decrypt(base64decode(cipherText), requestKey);
                text = new String(data, CHARSET);
            } catch (Exception e) {
                e.printStackTrace();
                text = "";
            }
        }
        return text;
    }

    /**
     * Uses the response key from the high four bits of encryptInfo. A null key passes the text
     * through, and a failure gives an empty string.
     */
    public static String encryptResult(String clearText, int encryptInfo) {
        String text = clearText;
        String responseKey = getResponseKey(encryptInfo);
        if (responseKey != null) {
            try {
                text = base64encode(EncryptUtil.AesUtil.encrypt(clearText.getBytes(CHARSET), responseKey));
            } catch (Exception e) {
                text = "";
                e.printStackTrace();
            }
        }
        return text;
    }

    public static String decryptResult(String cipherText, int encryptInfo) {
        String text = cipherText;
        String responseKey = getResponseKey(encryptInfo);
        if (responseKey != null) {
            try {
                byte[] data = EncryptUtil.AesUtil.decrypt(base64decode(cipherText), responseKey);
                text = new String(data, CHARSET);
            } catch (Exception e) {
                text = "";
                e.printStackTrace();
            }
        }
        return text;
    }

    private static final int[] RANDOM_RANGE = {3, 3, 2, 2, 2};

    // 0000 0000
    // hight     low
    // 输出，输入
    public static int randomEncryptInfo() {
        int info = 0;
        // Each code is 1 to 3 (nextInt(100) % 3, plus one), so code 0, which means no encryption,
        // is never chosen here.
        int inputEncrypt = 1 + (mRandom.nextInt(100) % RANDOM_RANGE[0]);
        int outputEncrypt = 1 + (mRandom.nextInt(100) % RANDOM_RANGE[1]);
        // The output code goes in bits 4–7 and the input code in bits 0–3. Output 2 and input 3
        // give 0x23 (35), which selects KEY2 for requests and KEY3 for responses.
        info = outputEncrypt << 4 & 0xF0;
        info = info | (0x0F & inputEncrypt);
        return info;
    }

    /**
     * BASE 64 encode
     *
     * @param buffer 原始数据
     * @return 编码后的文本
     */
    private static String base64encode(byte[] buffer) {
        return new String(EncryptUtil.Base64.encode(buffer));
    }

    /**
     * BASE 64 decode
     *
     * @param cipherText 编码的文本
     * @return 解码后的数据
     */
    private static byte[] base64decode(String cipherText) {
        return EncryptUtil.Base64.decode(cipherText.toCharArray());
    }

    private static String getRequestKey(int encryptInfo) {
        String requestKey = null;
        // Only the low nibble counts, so the value is 0 to 15, and 4 to 15 fall to the default
        // KEY1.
        int inputKey = encryptInfo & 0x0000000F;
        switch (inputKey) {
            case 0:
                requestKey = null;
                break;
            case 1:
                requestKey = KEY3;
                break;
            case 2:
                requestKey = KEY1;
                break;
            case 3:
                requestKey = KEY2;
                break;
            default:
                requestKey = KEY1;
                break;
        }
        return requestKey;
    }

    private static String getResponseKey(int encryptInfo) {
        String responseKey = null;
        // Reads the high nibble. The same code number maps to a different key than in
        // getRequestKey: code 1 is KEY3 for requests but KEY2 for responses.
        int outputKey = (encryptInfo & 0x000000F0) >> 4;
        switch (outputKey) {
            case 0:
                responseKey = null;
                break;
            case 1:
                responseKey = KEY2;
                break;
            case 2:
                responseKey = KEY3;
                break;
            case 3:
                responseKey = KEY1;
                break;
            default:
                responseKey = KEY1;
                break;
        }
        return responseKey;
    }
}
