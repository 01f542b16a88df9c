package base.ixnomex.com.common.utils;

/**
 * Flag tests on permission masks, menu masks and item flags.
 */
public class BitUtil {

    /**
     * True when value has any of the bits of bit set; a bit of 0 is never set.
     */
    public static boolean hasBit(int bit, int value) {
        return (value & bit) != 0;
    }

    public static boolean hasBit(int bit, long value) {
        return (value & bit) != 0;
    }
}
