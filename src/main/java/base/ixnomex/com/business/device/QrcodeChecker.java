/*
 * Groups the CodeFilter implementations that accept scanned QR codes and turn them into the code
 * string a caller uses. Each filter's check tests the whole string against one or more regular
 * expressions. getCode returns either the string unchanged or, for DefCodeFilter, the value of the
 * QRCode query parameter. MultiCodeFilter tries its filters in the given order and remembers the
 * first one that matched, so its getCode relies on a successful check first.
 */
package base.ixnomex.com.business.device;

import android.text.TextUtils;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.zxing.android.CodeFilter;

import java.util.ArrayList;
import java.util.regex.Pattern;

/***
 * 二维码
 */
public class QrcodeChecker {

    public static class HexCodeFilter implements CodeFilter{
        /**
         * Matches a string made only of hex digits, one or more long.
         */
        private static final String CODE_FORMAT	= "[A-Fa-f0-9]+";

        @Override
        public boolean check(String code) {
            // Null or empty input is rejected before the pattern runs. matches() requires the
            // whole string to fit, so "AB12" passes but "AB12 " fails.
            if (!TextUtils.isEmpty(code))
                return Pattern.compile(CODE_FORMAT).matcher(code).matches();
            return false;
        }

        @Override
        public String getCode(String code) {
            return code;
        }
    }

    public static class CameraCodeFilter implements CodeFilter{
        /**
         * Three letters from Z, C, R, S and V, followed by at least 13 hex digits. "ZCR" plus 13
         * hex characters is the shortest code accepted.
         */
        private static final String CODE_FORMAT	= "[ZCRSV]{3}[A-Fa-f0-9]{13,}";

        @Override
        public boolean check(String code) {
            if (!TextUtils.isEmpty(code))
                return Pattern.compile(CODE_FORMAT).matcher(code).matches();
            return false;
        }

        @Override
        public String getCode(String code) {
            return code;
        }
    }

    public static class CertCodeFilter implements CodeFilter{
        /**
         * Tried in order, and the first full match accepts the code. The first three need ZC, four
         * hex digits, a two-letter marker and then 16 or 8 hex digits; the last needs 14 hex
         * digits straight after ZC.
         */
        private static final String[] CODE_FORMAT = {
                "ZC[A-Fa-f0-9]{4}HR[A-Fa-f0-9]{16}",
                "ZC[A-Fa-f0-9]{4}LR[A-Fa-f0-9]{16}",
                "ZC[A-Fa-f0-9]{4}LR[A-Fa-f0-9]{8}",
                "ZC[A-Fa-f0-9]{14}",
        };

        @Override
        public boolean check(String code) {
            if(!TextUtils.isEmpty(code))
            for(String regex : CODE_FORMAT)
                if(Pattern.compile(regex).matcher(code).matches())
                    return true;
            return false;
        }

        @Override
        public String getCode(String code) {
            return code;
        }
    }

    public static class MultiCodeFilter implements CodeFilter{

        private ArrayList<CodeFilter> checkerList = new ArrayList<>();
        /**
         * Set only by a successful check, and replaced by each later match; it stays null until
         * one succeeds.
         */
        private CodeFilter mCurentChecker;

        public MultiCodeFilter(CodeFilter ... checkers){
            if (checkers != null && checkers.length > 0)
                for (CodeFilter checker : checkers)
                    checkerList.add(checker);
        }

        @Override
        public boolean check(String code) {
            // The order of the constructor arguments sets priority, so an AnyCodeFilter passed
            // first would match every code.
            for(CodeFilter checker : checkerList){
                if(checker.check(code)) {
                    mCurentChecker = checker;
                    LogUtil.logd("MultiCodeFilter checker = " + checker.getClass().getSimpleName());
                    return true;
                }
            }
            return false;
        }

        @Override
        public String getCode(String code) {
            // Depends on an earlier check that returned true; until then the field is null.
            return mCurentChecker.getCode(code);
        }
    }

    public static class DefCodeFilter implements CodeFilter{
        /**
         * Accepts only the full URL form, with one path word and a non-blank QRCode value after
         * it.
         */
        private static final String CODE_FORMAT = "http://qrcode.example/\\w+\\?QRCode=\\S+";

        @Override
        public boolean check(String code) {
            if(!TextUtils.isEmpty(code))
            return Pattern.compile(CODE_FORMAT).matcher(code).matches();
            return false;
        }

        @Override
        public String getCode(String code) {
            // Returns the value of QRCode, up to the next '&', so "...?QRCode=AB12" gives "AB12".
            int index = code.indexOf("QRCode=") + "QRCode=".length();
            int end = code.indexOf('&', index);
            return end == -1 ? code.substring(index) : code.substring(index, end);
        }
    }

    public static class AnyCodeFilter implements CodeFilter{
        @Override
        public boolean check(String code) {
            // Accepts every string, null and empty included, and getCode returns it unchanged.
            return true;
        }

        @Override
        public String getCode(String code) {
            return code;
        }
    }
}
