/*
 * Formats and parses numbers with lenient fallbacks: the parse methods catch any exception, print
 * its stack trace and return 0, a given default, or null for arrays instead of throwing. It also
 * rounds floats to decimal places, trims trailing zeros from formatted numbers, turns a long into
 * bytes and orders byte arrays with nulls allowed.
 */
package base.ixnomex.com.common.utils;

import java.nio.ByteBuffer;

public class NumberUtil {

    public static String toString(int number) {
        return toString(number, true);
    }

    /**
     * When p is false, zero becomes an empty string; otherwise the plain decimal form is returned.
     * For example toString(0, false) gives "" and toString(0, true) gives "0".
     */
    public static String toString(int number, boolean p) {
        return number == 0 && !p ?
                "" : Integer.toString(number);
    }

    public static String toString(float f) {
        return toString(f, true);
    }

    public static String toString(float f, boolean p) {
        return f == 0 && !p ? "" : Float.toString(f);
    }

    public static int parseInt(String parse) {
        try {
            // A null or malformed string such as "12a" lands in the catch and yields 0, so the
            // result cannot tell a parsed zero from a failure.
            return Integer.parseInt(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int parseInt(String parse, int defaultNumber) {
        try {
            return Integer.parseInt(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultNumber;
    }

    public static long parseLong(String parse) {
        try {
            return Long.parseLong(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static float parseFloat(String parse) {
        try {
            return Float.parseFloat(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static float decimalPlaces(float src, int places) {
        int fw = 1;
        // fw becomes 10 to the power places; with places 0 or below it stays 1 and the value
        // rounds to a whole number. Example: src 3.14159, places 2 gives round(314.159) = 314,
        // then 314 / 100 = 3.14.
        for(int i = 0; i < places; i++) fw *= 10;

        return ((float) Math.round(src * fw)) / fw;
    }

    public static double parseDouble(String parse) {
        try {
            return Double.parseDouble(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long[] parseLongArray(String src) {
        try {
            // One bad element, as in "1,x,3", makes the whole call return null rather than a
            // partial array.
            String[] ss = src.split(",");
            long[] array = new long[ss.length];
            for(int i = 0; i < array.length; i++) {
                array[i] = Long.parseLong(ss[i]);
            }
            return array;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] longToBytes(long number) {
        // ByteBuffer is big-endian by default, so the most significant byte comes first in the
        // array.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(number);
        return buffer.array();
    }

    /** 和String.compareTo(other)不太一样, 因内容不相同而进行的计算 - 允许比较两个null */
    public static int compareBytes(byte[] src, byte[] other) {
        if(src == null || other == null) {
            if(src == null && other == null) return 0;
            return (src != null) ? 1 : -1;
        }

        // Arrays of different length are ordered by length alone before any byte is compared, so
        // {9} sorts before {1, 2}.
        if(src.length != other.length) return src.length - other.length;

        for(int i = 0, len = src.length; i < len; i++) {
            // Bytes are signed, so 0x80 (-128) orders before 0x01.
            if(src[i] != other[i]) return src[i] - other[i];
        }

        return 0;
    }

    public static String getPrettyNumber(float number) {
        // Float.toString switches to exponent form for very large or very small values, and the
        // helper leaves such text untouched.
        return getPrettyNumber(Float.toString(number));
    }

    public static String getPrettyNumber(float number, String pattern) {
        return getPrettyNumber(String.format(pattern, number));
    }

    /**
     * Trailing zeros are stripped only when a '.' and no exponent are present. "12.50" becomes "12.5", "3.00"
     * becomes "3", and "100" is unchanged.
     */
    private static String getPrettyNumber(String discount) {
        StringBuilder discountSb = new StringBuilder(discount);
        if (discountSb.indexOf(".") != -1 && discountSb.indexOf("E") == -1 && discountSb.indexOf("e") == -1) {
            int lastIndex;
            boolean hasPoint = false;
            // Deletes one character at a time while the last character is a zero.
            while ((lastIndex = discountSb.lastIndexOf("0")) == discountSb.length() - 1) {
                discountSb.deleteCharAt(lastIndex);
                hasPoint = true;
            }
            // The trailing dot is dropped only after at least one zero was stripped, so "3.00"
            // becomes "3" but "3." stays "3.".
            if (hasPoint) {
                if ((lastIndex = discountSb.lastIndexOf(".")) == discountSb.length()
                        - 1) {
                    discountSb.deleteCharAt(lastIndex);
                }
            }
        }

        return discountSb.toString();
    }

    public static boolean equals(float num1, float num2) {
        // Compares the shortest decimal text of each float, so NaN equals NaN here while 0.0 and
        // -0.0 differ.
        return Float.toString(num1).equals(Float.toString(num2));
    }
}
