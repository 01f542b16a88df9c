/*
 * Static string helpers: joining list elements with a separator through pluggable element-to-text
 * callbacks, packing strings into zero-separated int arrays and back, hex encoding, regex checks,
 * phone-number masking and detection, time formatting, and simple file reading and appending. The
 * highlight and ellipsis methods walk the regex matches in a text and feed plain and coloured
 * pieces to SpanUtil in order. The ellipsis method also uses findFirstChar and findLastChar to cut
 * the context around each match at sentence or line breaks, marking skipped text with "......".
 */
package base.ixnomex.com.common.utils;

import android.text.TextUtils;

import base.ixnomex.com.common.R;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Accepts 7 to 13 digits, optionally followed by a comma and more digits; isPhoneNumber uses
     * find, so the run may sit anywhere inside a longer string.
     */
    public static final String REGEX_PHONE_NO = "[0-9]{7,13}(,[0-9]+)?";

    public interface IStringPicker<T> {
        /**
         * Maps a list element to its text for the generic mergeItems; a null or empty result drops
         * that element.
         */
        String getString(T item);
    }

    public interface IObjectParser<T> {
        T getObject(String json);
    }

    public interface StringGetter<T> {
        /**
         * Used by the toString overloads to turn each element into text; the default getter
         * prefers StringReader.
         */
        String getReadString(T reader);
    }

    public interface StringReader {
        /**
         * Lets an element supply its own text to toStringList and the default toString getter in
         * place of toString().
         */
        String getReadString();
    }

    public static <T> String mergeItems(List<T> list, IStringPicker<T> picker, String... separator) {
        StringBuilder temp = null;
        // Only the first separator argument is used, defaulting to ","; a null or empty list or a
        // null picker yields "".
        String seq = separator != null && separator.length > 0 ? separator[0] : ",";
        if (list != null && !list.isEmpty() && picker != null) {
            temp = new StringBuilder();

            for (T item : list) {
                String text = picker.getString(item);
                if (!TextUtils.isEmpty(text)) {
                    temp.append(text);
                    temp.append(seq);
                }
            }
        }
        // Cuts the trailing separator; e.g. "a" and "b" build "a,b,"
        // and return "a,b".
        return temp == null || temp.length() <= seq.length() ? "" : temp.substring(0, temp.length() - seq.length());
    }

    public static String mergeItems(List<String> list, String... separator) {
        StringBuilder temp = null;
        // Same joining as the picker version but on the strings themselves; empty or null entries
        // are skipped, so ["a", "", "b"] with "-" gives "a-b".
        String seq = separator != null && separator.length > 0 ? separator[0] : ",";
        if (list != null && !list.isEmpty()) {
            temp = new StringBuilder();

            for (String text : list) {
                if (!TextUtils.isEmpty(text)) {
                    temp.append(text);
                    temp.append(seq);
                }
            }
        }
        return temp == null || temp.length() <= seq.length() ? "" : temp.substring(0, temp.length() - seq.length());
    }

    public static String notNull(Object text) {
        return text == null ? "" : text.toString();
    }

    public static List<String> toStringList(List text) {
        // Converts elements in order, using getReadString for StringReader items and toString()
        // for the rest; null or empty input gives an empty list, never null.
        List<String> list = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (int i = 0; i < text.size(); ++i) {
                Object object = text.get(i);
                if (object instanceof StringReader) {
                    list.add(((StringReader) object).getReadString());
                } else {
                    list.add(object.toString());
                }
            }
        }
        return list;
    }

    public static ArrayList<String> arrayToList(String... strings) {
        // Copies the varargs into a new mutable ArrayList, keeping their order.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }
        return list;
    }

    public static String[] listToArray(List<String> list) {
        // A null or empty list gives a zero-length array, never null.
        if (list != null && !list.isEmpty()) {
            String[] array = new String[list.size()];
            list.toArray(array);
            return array;
        } else {
            return new String[0];
        }
    }

    public static String toString(List list) {
        return toString(list, ",");
    }

    public static String toString(List list, String separator) {
        return toString(list, separator, new StringGetter() {
            @Override
            public String getReadString(Object reader) {
                // Default getter for the two-argument toString: StringReader text first,
                // toString() otherwise.
                return reader instanceof StringReader ? ((StringReader) reader).getReadString() : reader.toString();
            }
        });
    }

    public static String toString(List list, String separator, StringGetter stringGetter) {
        return toString(list, separator, false, stringGetter);
    }

    public static String toString(List list, String separator, boolean useEmpty, StringGetter stringGetter) {
        StringBuilder temp = null;
        if (list != null && !list.isEmpty() && stringGetter != null) {
            // An empty or null separator is replaced by ",".
            if (TextUtils.isEmpty(separator)) {
                separator = ",";
            }
            temp = new StringBuilder();
            String str;
            for (int i = 0; i < list.size(); i++) {
                str = stringGetter.getReadString(list.get(i));
                // With useEmpty true, empty pieces still add a separator, so ["", "a"] gives ",a",
                // while a single empty item collapses to "" because only the separator is left.
                if (useEmpty || !TextUtils.isEmpty(str)) {
                    temp.append(str);
                    temp.append(separator);
                }
            }
        }
        return temp == null || temp.length() <= separator.length() ? "" : temp.substring(0, temp.length() - separator.length());
    }


    public static int[] string2intArray(String... str) {
        // Packs each string's chars as ints with a 0 after each string, e.g. "ab", "c" gives [97,
        // 98, 0, 99, 0]; null or no arguments returns null.
        if (str != null && str.length > 0) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < str.length; ++i) {
                for (int j = 0; j < str[i].length(); ++j) {
                    list.add((int) str[i].charAt(j));
                }
                list.add(0);
            }
            int tid[] = new int[list.size()];
            for (int i = 0; i < tid.length; i++) {
                tid[i] = list.get(i);
            }
            return tid;
        }
        return null;
    }

    public static String[] fromIntArray(int[] ids) {
        // Rebuilds one string per 0 found; chars after the last 0 form no string, so [97, 0, 98]
        // gives only ["a"]. A buffer the size of the whole array holds any single run.
        if (ids != null && ids.length > 0) {
            List<String> list = new ArrayList<>();
            char temp[] = new char[ids.length];
            int len = 0;
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] != 0) {
                    temp[len] = (char) ids[i];
                    len++;
                } else {
                    list.add(new String(temp, 0, len));
                    len = 0;
                }
            }
            String[] sts = new String[list.size()];
            list.toArray(sts);
            return sts;
        }
        return null;
    }


    /****
     *
     *
     * 字节转成16进制字符
     */
    public static String bytesToHexString(byte[] src) {
        // A null source passes length 0, and the overload below returns null for it rather than
        // "".
        return bytesToHexString(src, 0, src == null ? 0 : src.length);
    }

    public static String bytesToHexString(byte[] src, int offset, int length) {
        // Encodes bytes offset to offset + length - 1 as two hex digits each, e.g. byte -1 gives
        // "FF". Null or empty src returns null.
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        char[] buffer = new char[2];
        for (int i = offset; i < offset + length; i++) {
            //取byte的高四位，然后转成16进制
            buffer[0] = Character.forDigit((src[i] >>> 4) & 0x0F, 16);
            //取byte的低四位，然后转成16进制
            buffer[1] = Character.forDigit(src[i] & 0x0F, 16);
            stringBuilder.append(buffer);
        }
        // Character.forDigit yields lowercase letters, hence the uppercase conversion.
        return stringBuilder.toString().toUpperCase();
    }

    public static boolean checkEmpty(String... strings) {
        // Returns true only when every argument is non-null and non-empty, and also when there are
        // no arguments or the array is null; ("a", "") gives false.
        if (strings != null) {
            for (String string : strings) {
                if (TextUtils.isEmpty(string)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean checkFormat(String content, String format) {
        boolean ret = false;
        // Whole-string match; null or empty content returns false without compiling the pattern.
        if (!TextUtils.isEmpty(content)) {
            Pattern pattern = Pattern.compile(format);
            Matcher matcher = pattern.matcher(content);
            ret = matcher.matches();
        }
        return ret;
    }

    public static boolean match(String content, String format) {
        // Whole-string match like checkFormat but with no guard on empty content.
        Pattern pattern = Pattern.compile(format);
        Matcher matcher = pattern.matcher(content);
        return matcher.matches();
    }

    public static boolean find(String content, String format) {
        // Succeeds if the pattern occurs anywhere in content, unlike match, which needs the entire
        // string to fit.
        Pattern pattern = Pattern.compile(format);
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    public static String protectPhoneNumber(String phoneNumber) {
        StringBuilder temp = new StringBuilder();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // The last 4 characters are always kept, the first length - 8 only when positive, and
            // the rest starred: "13812345678" has prefix 3 and suffix 7, giving "138" + "****" +
            // "5678". A 7-character input has a negative prefix, so "1234567" becomes "***4567".
            // Shorter input is returned unchanged, and null or empty input gives "".
            if (phoneNumber.length() < 7) {
                temp.append(phoneNumber);
            } else {
                int prefix = phoneNumber.length() - 8;
                int suffix = phoneNumber.length() - 4;
                int len = 0;
                if (prefix > 0) {
                    temp.append(phoneNumber.substring(0, prefix));
                    len = prefix;
                }
                for (int i = 0, l = suffix - len; i < l; ++i) {
                    temp.append("*");
                }
                temp.append(phoneNumber.substring(suffix));
            }
        }
        return temp.toString();
    }

    /**
     * The first pattern matches masked output such as "138****5678" (digits, three or four stars,
     * digits). The second needs at least one non-digit before 7 to 13 digits or stars. Both are
     * used with find, so they may sit inside longer text.
     */
    private static final String RE_PRO_PHONE_NUM = "\\d*\\*{3,4}\\d+",
            RE_FULL_PHONE_NUM = "[^0-9]+[0-9\\*]{7,13}";

    public static boolean isProtectPhoneNumber(String content) {
        return TextUtils.isEmpty(content) ? false : find(content, RE_PRO_PHONE_NUM);
    }

    public static boolean isNameAndPhoneNumber(String content) {
        return TextUtils.isEmpty(content) ? false : find(content, RE_FULL_PHONE_NUM);
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;//手机号码不能为空
        }
        // Uses find, so "tel:1234567" also counts because it contains a run of seven digits.
        return Pattern.compile(REGEX_PHONE_NO).matcher(phoneNumber).find();
    }


    public static String getTimeDescribeWithSecond(long totalSec) {
        // Unit labels come from string resources through ResourceUtil.
        return getTimeDescribeWithSecond(totalSec, ResourceUtil.getString(R.string.hour),
                ResourceUtil.getString(R.string.minute), ResourceUtil.getString(R.string.second));
    }

    public static String getTimeDescribeWithSecond(long totalSec, String hourUnit, String minUnit, String secUnit) {
        // Each unit is written once it or any larger unit is non-zero: 3725 gives 1 hour, 2
        // minutes and 5 seconds, 3600 gives 1, 0 and 0 with their units, and 0 gives "".
        StringBuilder temp = new StringBuilder();
        long hour = totalSec / 3600;
        if (hour > 0) {
            temp.append(hour);
            temp.append(hourUnit);
        }
        long min = (totalSec % 3600) / 60;
        if (min > 0 || hour > 0) {
            temp.append(min);
            temp.append(minUnit);
        }
        long sec = totalSec % 60;
        if (sec > 0 || min > 0 || hour > 0) {
            temp.append(sec);
            temp.append(secUnit);
        }
        return temp.toString();
    }

    public static String getPlayerTimeDescribeWithSecond(long totalSec) {
        // Gives HH:MM:SS once an hour is reached, otherwise MM:SS, each field padded to two
        // digits: 3725 gives "01:02:05" and 125 gives "02:05". Hours are not capped, so 360000
        // gives "100:00:00".
        StringBuilder temp = new StringBuilder();
        int hour = (int) (totalSec / 3600);
        int min = (int) (totalSec % 3600) / 60;
        int sec = (int) (totalSec % 60);
        if (hour > 0) {
            temp.append(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, Math.abs(min), Math.abs(sec)));
        } else {
            temp.append(String.format(Locale.CHINA, "%02d:%02d", min, Math.abs(sec)));
        }
        return temp.toString();
    }

    /**
     * 高亮正则表达式
     */
    public static CharSequence getHighlightString(String target, String regPattern, int color) {
        // Appends each gap plain and each match coloured: "abcab" with pattern "b" gives "a",
        // coloured "b", "ca", coloured "b". Empty pieces, including zero-length matches, are
        // dropped by SpanUtil.
        SpanUtil util = new SpanUtil();
        int start = 0, end;
        if (TextUtils.isEmpty(regPattern) || TextUtils.isEmpty(target)) {
            return util.append(target).build();
        }
        Pattern pattern = Pattern.compile(regPattern);
        Matcher matcher = pattern.matcher(target);
        while (matcher.find()) {
            end = matcher.start();
            util.append(target.substring(start, end));
            start = end;
            end = matcher.end();
            util.append(target.substring(start, end), color);
            start = end;
        }
        util.append(target.substring(start));
        return util.build();
    }

    /**
     * 获取自动省略内容
     */
    public static CharSequence getEllipsisString(String target, String regPattern, int maxLength, int color) {
        // An empty pattern or target returns the target unstyled.
        SpanUtil util = new SpanUtil();
        int start, end, pos = 0;
        if (TextUtils.isEmpty(regPattern) || TextUtils.isEmpty(target)) {
            return util.append(target).build();
        }
        // Deletes runs of line breaks unless they follow 。 . ； ; or another break, so lines split
        // mid-sentence are joined, while breaks ending a sentence stay as later cut points.
        target = target.replaceAll("(?<!。|\\.|；|;|\r|\n)[\r\n]+", "");
        int len = target.length();
        boolean hasNext = true, flag;
        Pattern pattern = Pattern.compile(regPattern);
        Matcher matcher = pattern.matcher(target);
        // Each pass handles one match [start, end), and pos marks how far output has reached. The
        // first block finishes the text after the previous match up to its sentence end. The
        // second adds the text before the current match back to the last break, with "......"
        // standing for skipped text.
        substring:
        while (hasNext) {
            if (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
            } else {
                start = target.length();
                end = start;
                hasNext = false;
            }
            // Runs once a match has ended past index 0, or once matches run out, to trail the
            // previous match.
            if (pos > 0 || !hasNext) {
                String temp = target.substring(pos, start);
                int chu1[] = findFirstChar(temp, "\\s*[\r\n]+");
                int chu2[] = findFirstChar(temp, "[。\\.；;]");
                int select;
                if (chu1[1] >= 0 && chu2[1] >= 0) {
                    // When punctuation ends exactly where the first line break starts, the cut
                    // goes after the break so both stay together; otherwise the nearer end wins.
                    select = chu2[1] == chu1[0] ? chu1[1] : Math.min(chu1[1], chu2[1]);
                } else if (chu1[1] >= 0) {
                    select = chu1[1];
                } else {
                    select = chu2[1];
                }
                if (select >= 0) {
                    select += pos;
                    util.append(target.substring(pos, select));
                    pos = select;
                } else if (pos + maxLength >= start) {
                    util.append(target.substring(pos, start));
                    pos = start;
                } else {
                    util.append(target.substring(pos, pos + maxLength));
                    pos += maxLength;
                }
                if (!hasNext) {
                    // The ellipsis is added only if text is left after the final cut.
                    if (pos < len) {
                        util.append("......");
                    }
                    break substring;
                }
            }
            if (start > pos) {
                flag = true;
                String temp = target.substring(pos, start);
                int chu1[] = findLastChar(temp, "[\r\n]+");
                int chu2[] = findLastChar(temp, "[。\\.；;]");
                // The later break wins: a line break is kept by moving pos to its start,
                // punctuation is cut right after.
                int select = Math.max(chu1[1], chu2[1]);
                if (select >= 0) {
                    if (select == chu1[1]) {
                        flag = chu1[0] > 0;
                        pos += chu1[0];
                    } else {
                        flag = select > 0;
                        pos += select;
                    }
                } else {
                    // No break: keep only the last maxLength chars before the match. With
                    // maxLength 5, "aaaaaaaaaaXbb" and pattern "X", pos moves to 5, giving
                    // "......aaaaa", then coloured "X", then "bb" with no trailing ellipsis.
                    int subPos = start - maxLength;
                    if (subPos > pos) {
                        flag = true;
                        pos = subPos;
                    } else {
                        flag = false;
                    }
                }
                if (flag) {
                    util.append("......");
                }
                util.append(target.substring(pos, start));
            }
            if (start < end) {
                util.append(target.substring(start, end), color);
            }
            // The next pass starts its context after this match.
            pos = end;
        }
        return util.build();
    }

    private static int[] findFirstChar(String text, String reg) {
        // Returns {start, end} of the first match, or {-1, -1} when there is none.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(text);
        int pos[] = new int[]{-1, -1};
        if (matcher.find()) {
            pos[0] = matcher.start();
            pos[1] = matcher.end();
        }
        return pos;
    }

    private static int[] findLastChar(String text, String reg) {
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(text);
        int pos[] = new int[]{-1, -1};
        // Each find overwrites the pair, so the last match's bounds survive, or {-1, -1} if none.
        while (matcher.find()) {
            pos[0] = matcher.start();
            pos[1] = matcher.end();
        }
        return pos;
    }

    /**
     * 读文件
     */
    public static String readFile(File file) {
        // FileReader uses the platform default charset. After an IOException the text read so far
        // is returned, which may be "".
        StringBuilder temp = new StringBuilder();
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            int bytesread;
            char buf[] = new char[1024];
            while (-1 != (bytesread = reader.read(buf))) {
                temp.append(buf, 0, bytesread);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtil.close(reader);
        }
        return temp.toString();

    }

    /**
     * 写文件
     */
    public static synchronized boolean write(File file, String data) {
        // The file is opened in append mode, so data is added at the end. Being static
        // synchronized, calls through this method never interleave. Returns false after an
        // IOException.
        boolean success = false;
        FileWriter writer = null;
        try {
            FileManager.createNewFile(file);
            writer = new FileWriter(file, true);
            writer.write(data);
            writer.flush();
            success = true;
        } catch (IOException ex) {
            success = false;
            ex.printStackTrace();
        } finally {
            CloseUtil.close(writer);
        }
        return success;
    }

}
