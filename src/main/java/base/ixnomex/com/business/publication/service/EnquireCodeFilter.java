/*
 * Accepts scanned QR text only when it contains a link of the expected form with a projectNo query
 * parameter, and then extracts the declaration number from it.
 */
package base.ixnomex.com.business.publication.service;

import android.text.TextUtils;

import base.ixnomex.com.common.zxing.android.CodeFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描    述：二维码过滤
 */

public class EnquireCodeFilter implements CodeFilter {

    private static final String CODE_FORMAT = "http://qrcode.example/\\w+\\?projectNo=\\S+";

    @Override
    public boolean check(String qrText) {
        if (!TextUtils.isEmpty(qrText)) {
            Pattern pattern = Pattern.compile(CODE_FORMAT);
            Matcher matcher = pattern.matcher(qrText);
            // find() succeeds when the pattern occurs anywhere in the text, so surrounding
            // characters are allowed; null or empty text returns false before any matching.
            return matcher.find();
        }
        return false;
    }

    @Override
    public String getCode(String qrText) {
        // Takes everything after the last "=", so "…?projectNo=AB12" yields "AB12".
        return qrText.substring(qrText.lastIndexOf("=") + 1);
    }
}
