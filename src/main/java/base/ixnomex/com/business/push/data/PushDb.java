/*
 * Room database whose single member returns the DAO for stored push clients.
 */
package base.ixnomex.com.business.push.data;

import androidx.room.RoomDatabase;

public abstract class PushDb extends RoomDatabase {

    public abstract PushDbDao getPushDao();
}
