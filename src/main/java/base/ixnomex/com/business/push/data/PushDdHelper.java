/*
 * Shares one Room database across callers by reference counting. Each open adds a reference and
 * lazily builds the push_client.db database, and each close drops one, closing and discarding the
 * database when the count reaches zero.
 */
package base.ixnomex.com.business.push.data;

import androidx.room.Room;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;

public class PushDdHelper {

    private static PushDb sPushDatabase;

    private static int openFlag;

    public static PushDbDao open(){
        synchronized (PushDdHelper.class) {
            openFlag++;
            if (sPushDatabase == null) {
                LogUtil.logd("PushDdHelper open " + openFlag);
                sPushDatabase = Room.databaseBuilder(LaunchApp.getGobalApplication(), PushDb.class, "push_client.db")
                        .build();
            }
        }
        return sPushDatabase.getPushDao();
    }

    public static void close() {
        synchronized (PushDdHelper.class) {
            // Closes beyond the number of opens are ignored, so the count never goes negative. For
            // example, open, open, close leaves the database open with a count of 1.
            if (openFlag > 0) {
                openFlag--;
                if (openFlag == 0 && sPushDatabase != null) {
                    LogUtil.logd("PushDdHelper close " + openFlag);
                    sPushDatabase.close();
                    sPushDatabase = null;
                }
            }
        }
    }
}
