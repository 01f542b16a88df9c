/*
 * Provides a singleton key-value database, cookie.db at version 1, where HttpEngine stores each
 * cookie's text under two keys: the request host and the cookie name.
 */
package base.ixnomex.com.common.http;

import android.content.Context;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.database.BaseKeyValueHelper;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * cookie 数据库
 */
public class CookieHelper extends BaseKeyValueHelper {

    /**
     * Built through SingleInsUtil with the global application context, so every caller works on
     * one database helper.
     */
    public static CookieHelper getInstance() {
        return SingleInsUtil.getInstance(CookieHelper.class, LaunchApp.getGobalApplication());
    }

    protected CookieHelper(Context context) {
        super(context);
    }

    /**
     * Marks both key columns as the unique set, so the host and cookie-name pair written by
     * HttpEngine.saveCookie identifies a row.
     */
    @Override
    protected List<String> preferUnique(String dbName, int keyCount) {
        List<String> unique = new ArrayList<>();
        unique.add(KEY_COLUMNS[0]);
        unique.add(KEY_COLUMNS[1]);
        return unique;
    }

    @Override
    public String getDataBaseName() {
        return "cookie.db";
    }

    @Override
    public int getDataBaseVersion() {
        return 1;
    }

    /**
     * Two keys per row, matching the host and name that HttpEngine passes to saveValue.
     */
    @Override
    protected int preferKeyCount(String dbName) {
        return 2;
    }
}
