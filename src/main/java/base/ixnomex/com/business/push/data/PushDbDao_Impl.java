/*
 * Implements the push-client DAO on a RoomDatabase. An insertion adapter and a shared delete
 * statement are built once in the constructor and reused. Each query instead acquires a pooled
 * RoomSQLiteQuery and copies the cursor's rows field by field into new PushClient objects. Writes
 * run inside a transaction that is marked successful only after the statement returns, so a thrown
 * exception leaves it uncommitted. Reads close their cursor and release their statement in finally
 * blocks.
 */
package base.ixnomex.com.business.push.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDbDao_Impl implements PushDbDao {

  private final RoomDatabase __db;

  // Binds the eight PushClient fields, in column order, into one cached INSERT statement and runs
  // it once per entity passed to insert.
  private final EntityInsertionAdapter<PushClient> __insertionAdapterOfPushClient;

  // One compiled DELETE, borrowed with acquire and handed back with release on every delete call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PushDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushClient = new EntityInsertionAdapter<PushClient>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is overwritten rather
        // than causing the insert to fail.
        return "INSERT OR REPLACE INTO `PushClient` (`packageName`,`action`,`flags`,`userId`,`userName`,`userType`,`types`,`describe`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushClient value) {
        // Null string fields are bound as SQL NULL, because bindString does not accept null.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.action == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.action);
        }
        // flags and userId are primitives, so they are always bound as numbers; flags widens from
        // int to long here.
        stmt.bindLong(3, value.flags);
        stmt.bindLong(4, value.userId);
        if (value.userName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userName);
        }
        if (value.userType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userType);
        }
        if (value.types == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.types);
        }
        if (value.describe == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.describe);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushClient WHERE packageName =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PushClient... pushClients) {
    // Room refuses to run this blocking call while a suspending transaction is open on the
    // database.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array are written in one transaction, so either all of them land
    // or none do.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushClient.insert(pushClients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null package binds NULL, and "packageName = NULL" is never true in SQL, so such a call
    // deletes nothing.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot only after the transaction ends, and even if
      // the delete threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PushClient> getPushClient() {
    final String _sql = "SELECT * FROM PushClient";
    // The second argument is the number of bind parameters: none here, one in getPushClientByUser.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      // Presized to the row count, so the list does not grow while rows are added.
      final List<PushClient> _result = new ArrayList<PushClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushClient _item;
        _item = new PushClient();
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.action = _cursor.getString(_cursorIndexOfAction);
        // Each getter matches its field's type: getInt for flags, getLong for userId, getString
        // for the text columns, which yields null for NULL.
        _item.flags = _cursor.getInt(_cursorIndexOfFlags);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.userName = _cursor.getString(_cursorIndexOfUserName);
        _item.userType = _cursor.getString(_cursorIndexOfUserType);
        _item.types = _cursor.getString(_cursorIndexOfTypes);
        _item.describe = _cursor.getString(_cursorIndexOfDescribe);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query happens whether the mapping loop
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PushClient> getPushClientByUser(final long userId) {
    // Same row mapping as getPushClient, limited to rows whose userId equals the bound argument;
    // no match returns an empty list.
    final String _sql = "SELECT * FROM PushClient WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, matching the single placeholder.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final List<PushClient> _result = new ArrayList<PushClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushClient _item;
        _item = new PushClient();
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.action = _cursor.getString(_cursorIndexOfAction);
        _item.flags = _cursor.getInt(_cursorIndexOfFlags);
        _item.userId = _cursor.getLong(_cursorIndexOfUserId);
        _item.userName = _cursor.getString(_cursorIndexOfUserName);
        _item.userType = _cursor.getString(_cursorIndexOfUserType);
        _item.types = _cursor.getString(_cursorIndexOfTypes);
        _item.describe = _cursor.getString(_cursorIndexOfDescribe);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
