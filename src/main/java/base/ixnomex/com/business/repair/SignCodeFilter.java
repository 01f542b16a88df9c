/*
 * Accepts scanned text containing a sign-in link of the expected form and extracts the sign code
 * after its last equals sign.
 */
package base.ixnomex.com.business.repair;

import android.text.TextUtils;

import base.ixnomex.com.common.zxing.android.CodeFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 签到码过滤规则
 */
public class SignCodeFilter implements CodeFilter {
    private static final String CODE_FORMAT = "http://signin.example/\\w+\\?sign=\\S+";

    @Override
    public boolean check(String resultStr) {
        if (TextUtils.isEmpty(resultStr)) {
            return false;
        }
        Pattern pattern = Pattern.compile(CODE_FORMAT);
        Matcher matcher = pattern.matcher(resultStr);
        // Uses find rather than matches, so text around the link is still accepted.
        return matcher.find();
    }

    @Override
    public String getCode(String resultStr) {
        // With no equals sign lastIndexOf gives -1 and the whole string is returned.
        return resultStr.substring(resultStr.lastIndexOf("=") + 1);
    }
}
