package base.ixnomex.com.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/**
 * The API's request encryption (EncryptSpec) rests on these: MD5 text keys, AES with keys of any
 * length, Base64 that survives line breaks.
 */
public class EncryptUtilTest {

    @Test
    public void md5IsLowerCaseHexOfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtil.makeMD5("abc"));
        assertEquals(32, EncryptUtil.makeMD5("密码").length());
    }

    @Test
    public void aesRoundTripsWithMd5AndShortKeys() throws Exception {
        byte[] clear = "{\"account\":\"admin\",\"password\":\"x\"}".getBytes(StandardCharsets.UTF_8);
        for (String key : new String[]{EncryptUtil.makeMD5("LOGIN_KEY_SEED_PLACEHOLDER"), "12345"}) {
            byte[] cipher = EncryptUtil.AesUtil.encrypt(clear, key);
            assertNotEquals(new String(clear, StandardCharsets.UTF_8), new String(cipher, StandardCharsets.ISO_8859_1));
            assertArrayEquals(clear, EncryptUtil.AesUtil.decrypt(cipher, key));
        }
    }

    @Test
    public void aesWithAnotherKeyFails() throws Exception {
        byte[] cipher = EncryptUtil.AesUtil.encrypt("secret text".getBytes(StandardCharsets.UTF_8), "key1");
        try {
            byte[] wrong = EncryptUtil.AesUtil.decrypt(cipher, "key2");
            assertNotEquals("secret text", new String(wrong, StandardCharsets.UTF_8));
        } catch (Exception expected) {
            // bad padding: the usual outcome of a wrong key
        }
    }

    @Test
    public void base64RoundTripsAndSkipsLineBreaks() {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        String text = new String(EncryptUtil.Base64.encode(data));
        assertEquals(-1, text.indexOf('\n'));
        assertArrayEquals(data, EncryptUtil.Base64.decode(text.toCharArray()));
        String wrapped = text.substring(0, 40) + "\r\n" + text.substring(40);
        assertArrayEquals(data, EncryptUtil.Base64.decode(wrapped.toCharArray()));
    }
}
