/*
 * Room database implementation for a single PushClient table keyed by packageName.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, checks and opens the schema at
 * version 1, and the base class then uses the returned helper for every read and write.
 * createInvalidationTracker watches the same table so observers see changes. clearAllTables
 * empties it, and getPushDao hands out one lazily built DAO bound to this database.
 */
package base.ixnomex.com.business.push.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PushDb_Impl extends PushDb {
  /**
   * Volatile so that the unlocked first check in getPushDao sees a DAO that another thread has
   * fully published.
   */
  private volatile PushDbDao _pushDbDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash passed after the delegate must equal the one written into
    // room_master_table below. On open, the stored hash is compared with it, and a mismatch makes
    // opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // packageName, flags and userId are NOT NULL, and packageName is the only primary key, so
        // a second row with the same packageName conflicts. Keep this in step with
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PushClient` (`packageName` TEXT NOT NULL, `action` TEXT, `flags` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userName` TEXT, `userType` TEXT, `types` TEXT, `describe` TEXT, PRIMARY KEY(`packageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id combined with INSERT OR REPLACE keeps exactly one row holding the schema
        // hash, even if this statement runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78cab2d738bb9b3830c6fdd9ebc5bb76')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PushClient`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback that queries or observes already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPushClient = new HashMap<String, TableInfo.Column>(8);
        // The arguments are name, type, notNull, primary-key position, default value and origin.
        // The position is 1 for the single key column and 0 otherwise, mirroring the CREATE
        // statement.
        _columnsPushClient.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushClient.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushClient.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushClient.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushClient.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushClient.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushClient.put("types", new TableInfo.Column("types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushClient.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushClient = new TableInfo("PushClient", _columnsPushClient, _foreignKeysPushClient, _indicesPushClient);
        // Reads the live table layout from the file. Any difference in columns, types,
        // nullability, keys or indices fails validation, and the message shows the expected and
        // found layouts.
        final TableInfo _existingPushClient = TableInfo.read(_db, "PushClient");
        if (! _infoPushClient.equals(_existingPushClient)) {
          return new RoomOpenHelper.ValidationResult(false, "PushClient(" + "base.ixnomex.com.business.push.data.PushClient).\n"
                  + " Expected:\n" + _infoPushClient + "\n"
                  + " Found:\n" + _existingPushClient);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "78cab2d738bb9b3830c6fdd9ebc5bb76", "b6d5d1b09f2986641f5e0e445036aabb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PushClient is tracked, with no FTS shadow tables and no views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PushClient");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls, since the delete, checkpoint and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PushClient`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the WAL is checkpointed even after a failed delete. VACUUM runs
      // only outside a transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PushDbDao getPushDao() {
    // Double-checked locking: once the DAO is built, the fast path skips the lock. The second
    // check inside the lock stops two threads from each creating a DAO.
    if (_pushDbDao != null) {
      return _pushDbDao;
    } else {
      synchronized(this) {
        if(_pushDbDao == null) {
          _pushDbDao = new PushDbDao_Impl(this);
        }
        return _pushDbDao;
      }
    }
  }
}
