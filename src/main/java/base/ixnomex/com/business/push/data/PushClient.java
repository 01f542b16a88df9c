package base.ixnomex.com.business.push.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of PushDb, table PushClient: a package that receives the push clicks, keyed by its
 * package name. PushDbDao_Impl reads and writes the public fields directly, so their names are the
 * column names of PushDb_Impl.
 */
@Entity
public class PushClient {

    @PrimaryKey
    @NonNull
    public String packageName;
    /**
     * Intent action started for a click.
     */
    public String action;
    /**
     * Intent flags of that start.
     */
    public int flags;
    public long userId;
    public String userName;
    public String userType;
    public String types;
    public String describe;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
