package base.ixnomex.com.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 digests, AES and Base64 as the API's request encryption (EncryptSpec), the saved session and
 * the stored accounts use them.
 */
public class EncryptUtil {

    /**
     * MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits.
     */
    public static String makeMD5(String text) {
        byte[] digest = makeMD5Byte(text);
        if (digest == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0x0F, 16));
            hex.append(Character.forDigit(b & 0x0F, 16));
        }
        return hex.toString();
    }

    /**
     * MD5 of the UTF-8 bytes of text (16 bytes), or null when the platform has no MD5.
     */
    public static byte[] makeMD5Byte(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * AES/ECB/PKCS5Padding. The keys are strings of any length (an MD5 text, a user id): the AES
     * key is the MD5 digest of the key string, so every key gives a 128-bit AES key.
     */
    public static class AesUtil {
        private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

        public static byte[] encrypt(byte[] data, String key) throws Exception {
            return doFinal(Cipher.ENCRYPT_MODE, data, key);
        }

        public static byte[] decrypt(byte[] data, String key) throws Exception {
            return doFinal(Cipher.DECRYPT_MODE, data, key);
        }

        private static byte[] doFinal(int mode, byte[] data, String key) throws Exception {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(makeMD5Byte(key), "AES"));
            return cipher.doFinal(data);
        }
    }

    /**
     * Standard Base64 with padding and no line breaks; decode skips line breaks and other
     * characters outside the alphabet.
     */
    public static class Base64 {
        public static char[] encode(byte[] data) {
            return new String(java.util.Base64.getEncoder().encode(data), StandardCharsets.US_ASCII).toCharArray();
        }

        public static byte[] decode(char[] data) {
            return java.util.Base64.getMimeDecoder().decode(new String(data));
        }
    }
}
