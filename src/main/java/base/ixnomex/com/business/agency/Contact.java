/*
 * Person-in-charge contact made of a name and a phone number. getReadString joins the two with no
 * separator, and the from helpers build that text, optionally masking the number first. parser
 * splits a combined string back into the two parts.
 */
package base.ixnomex.com.business.agency;

import android.text.TextUtils;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 负责人电话
 *   多个电话用逗号分隔
 *
 *   linkman + phone
 */
public class Contact extends BaseModel implements StringUtil.StringReader {

    private String contact;
    private String mobile;

    public String getContact() {
        return contact;
    }

    public Contact setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public Contact setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    public String getReadString() {
        // Null or empty parts become empty text.
        return (TextUtils.isEmpty(contact) ? "" : contact)
                + (TextUtils.isEmpty(mobile) ? "" : mobile);
    }

    public static String from(String contact, String mobile) {
        return new Contact().setContact(contact).setMobile(mobile).getReadString();
    }

    public static String from(String contact, String mobile, boolean isProtect) {
        if(isProtect) {
            mobile = StringUtil.protectPhoneNumber(mobile);
        }
        return new Contact().setContact(contact).setMobile(mobile).getReadString();
    }

    public static Contact parser(final String source){
        Contact ctc = new Contact();
        // 7~13位电话 + 可选的逗号分隔数字
        Pattern pattern = Pattern.compile("[0-9]{7,13}(,[0-9]+)?");
        // source must not be null, because Pattern.matcher throws on null.
        Matcher matcher = pattern.matcher(source);

        // Only the last match is kept: "12345678 Office 87654321" gives contact "12345678 Office "
        // and mobile "87654321".
        MatchResult lastRslt = null;
        while (matcher.find()) {
            lastRslt = matcher.toMatchResult();
        }


        if(lastRslt != null) {
            ctc.contact = source.substring(0, lastRslt.start());
            ctc.mobile = source.substring(lastRslt.start(), lastRslt.end());

            // When the number comes first, as in "12345678Office", the text after it becomes the
            // contact.
            if(TextUtils.isEmpty(ctc.contact)) {
                ctc.contact = source.substring(lastRslt.end());
            }
        } else {
            // With no match, the whole source is the contact and mobile is empty.
            ctc.contact = source;
            ctc.mobile = "";
        }
        return ctc;
    }

}
