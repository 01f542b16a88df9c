/*
 * Singleton key-value store for offline inspection tasks, kept in its own database file at version
 * 1. Each row has three key columns, which ListOfflineTaskPresenter fills with user id, point QR
 * code and rule id. getCount counts only the rows whose first key column equals the current user's
 * id.
 */
package base.ixnomex.com.business.inspect.major.offline;

import android.content.Context;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.database.BaseKeyValueHelper;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflineTaskHelper extends BaseKeyValueHelper {


    public static OfflineTaskHelper getInstance() {
        // Created through SingleInsUtil with the application context, so the private constructor
        // is reached only from there.
        return SingleInsUtil.getInstance(OfflineTaskHelper.class, LaunchApp.getGobalApplication());
    }

    private OfflineTaskHelper(Context context) {
        super(context);
    }

    @Override
    protected List<String> preferUnique(String tableName, int position) {
        List<String> uniques = new ArrayList<>();
        uniques.add(KEY_COLUMNS[0]);
        uniques.add(KEY_COLUMNS[1]);
        uniques.add(KEY_COLUMNS[2]);
        return uniques;
    }

    @Override
    protected int preferKeyCount(String tableName) {
        return 3;
    }

    @Override
    public String getDataBaseName() {
        return "inspect_mot.db";
    }

    @Override
    public int getDataBaseVersion() {
        return 1;
    }

    public long getCount() {
        // Counts rows in T_KEY_VALUE filtered by the first key column only.
        return mDataBaseHelper.getCount(
                "T_KEY_VALUE",
                new String[]{KEY_COLUMNS[0]},
                new String[]{Long.toString(SessionProxy.getUserId())});
    }

}
