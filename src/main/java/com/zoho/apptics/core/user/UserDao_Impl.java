/*
 * Stores, finds and changes AppticsUserInfo rows in a RoomDatabase through the UserDao interface.
 * Inserts and updates go through two adapters that bind all ten columns in one fixed order, and
 * two shared statements take no arguments and change every row at once. Each read binds its
 * arguments, runs the query on Room's coroutine executor and maps at most the first row into an
 * AppticsUserInfo; it returns null when no row matches. Each write runs inside a transaction that
 * commits only if its statement succeeds. updateUserAndUpdateIsCurrent runs the interface's
 * default body inside one transaction, so all of its DAO calls commit or roll back together.
 */
package com.zoho.apptics.core.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every adapter, shared statement and query in this DAO runs against; the
   * constructor hands it to each statement object so they all use the same connection pool and
   * transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled INSERT statement that is reused across insert calls instead of being
   * compiled again each time.
   */
  private final EntityInsertionAdapter<AppticsUserInfo> __insertionAdapterOfAppticsUserInfo;

  /**
   * Holds one compiled UPDATE statement keyed on rowId; update hands entities to it.
   */
  private final EntityDeletionOrUpdateAdapter<AppticsUserInfo> __updateAdapterOfAppticsUserInfo;

  /**
   * Shared statement with no WHERE clause, so each run clears isCurrent on every row in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsCurrentToFalse;

  /**
   * Shared statement that blanks the three id-like columns on every row and leaves the other
   * columns untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetUsers;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppticsUserInfo = new EntityInsertionAdapter<AppticsUserInfo>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement instead of replacing
        // the row. nullif(?, 0) sends NULL instead of 0 for rowId, so an entity whose rowId is
        // still 0 is inserted without an explicit key, while any other rowId is inserted as given.
        return "INSERT OR ABORT INTO `AppticsUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`appticsUserId`,`orgId`,`appticsOrgId`,`fromOldSDK`,`isCustomerTracked`,`userProperties`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final AppticsUserInfo value) {
        // Placeholder indexes are 1-based and must follow the column list above: 1 userId, 2
        // appVersionId, up to 10 userProperties. Nullable strings are checked first because
        // bindString does not take null, so null must be bound explicitly with bindNull.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAppVersionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersionId());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // rowId is always bound as a number; the nullif in the SQL is what turns a 0 here into
        // NULL.
        stmt.bindLong(4, value.getRowId());
        if (value.getAppticsUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppticsUserId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgId());
        }
        if (value.getAppticsOrgId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppticsOrgId());
        }
        // Same 1/0 encoding for the two flag columns at indexes 8 and 9.
        final int _tmp_1 = value.getFromOldSDK() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isCustomerTracked() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getUserProperties() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserProperties());
        }
      }
    };
    this.__updateAdapterOfAppticsUserInfo = new EntityDeletionOrUpdateAdapter<AppticsUserInfo>(__db) {
      @Override
      protected String createQuery() {
        // Every column, rowId included, is overwritten, and the WHERE clause picks the row by
        // rowId. If no row has that rowId, nothing changes and no error is raised.
        return "UPDATE OR ABORT `AppticsUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`appticsUserId` = ?,`orgId` = ?,`appticsOrgId` = ?,`fromOldSDK` = ?,`isCustomerTracked` = ?,`userProperties` = ? WHERE `rowId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final AppticsUserInfo value) {
        // Indexes 1 to 10 bind exactly as in the insert adapter; keep the two bind methods in step
        // whenever a column is added or reordered.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAppVersionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppVersionId());
        }
        final int _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getRowId());
        if (value.getAppticsUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppticsUserId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgId());
        }
        if (value.getAppticsOrgId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppticsOrgId());
        }
        final int _tmp_1 = value.getFromOldSDK() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isCustomerTracked() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getUserProperties() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserProperties());
        }
        // Index 11 is the WHERE key. It is the same rowId as index 4, so the row keeps its key
        // while all other columns are rewritten.
        stmt.bindLong(11, value.getRowId());
      }
    };
    this.__preparedStmtOfUpdateIsCurrentToFalse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No arguments and no filter. Example: with three rows flagged 1, 1 and 0, all three end
        // up at 0.
        final String _query = "UPDATE AppticsUserInfo SET isCurrent = 0";
        return _query;
      }
    };
    this.__preparedStmtOfResetUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the columns to empty strings rather than NULL. After a reset,
        // getUserWithAppticsId("") matches every reset row and maps only the first one the cursor
        // returns.
        final String _query = "UPDATE AppticsUserInfo SET appticsUserId = '', appticsOrgId = '', appVersionId = ''";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps straight to a string, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getCurrentUser(final Continuation<? super AppticsUserInfo> continuation) {
    // LIMIT 1 keeps the result to one row even if several rows have isCurrent = 1. With no ORDER
    // BY, which of those rows comes back is not fixed.
    final String _sql = "SELECT * FROM AppticsUserInfo WHERE isCurrent = 1 LIMIT 1";
    // Takes a query object from Room's pool, sized for zero bind arguments; the finally block
    // below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Signal that lets the coroutine's cancellation reach the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not open a transaction. The Callable runs off the caller's thread
    // and its result resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppticsUserInfo>() {
      @Override
      public AppticsUserInfo call() throws Exception {
        // false asks for the live cursor rather than a copy held in memory, which is why the
        // cursor must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
          // a column is missing, so a schema that drifts from this mapping fails loudly instead of
          // reading the wrong column.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfAppticsUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfAppticsOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final AppticsUserInfo _result;
          // An empty cursor makes moveToFirst return false and the method return null; any rows
          // after the first are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            // The constructor takes userId, appVersionId and isCurrent; every other column is
            // applied through setters on the new object.
            _result = new AppticsUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final int _tmpRowId;
            // rowId is read as an int, so the stored key must fit in 32 bits to read back
            // unchanged.
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpAppticsUserId;
            if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
              _tmpAppticsUserId = null;
            } else {
              _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
            }
            _result.setAppticsUserId(_tmpAppticsUserId);
            final String _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            }
            _result.setOrgId(_tmpOrgId);
            final String _tmpAppticsOrgId;
            if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
              _tmpAppticsOrgId = null;
            } else {
              _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
            }
            _result.setAppticsOrgId(_tmpAppticsOrgId);
            final boolean _tmpFromOldSDK;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmp_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final boolean _tmpIsCustomerTracked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked);
            _tmpIsCustomerTracked = _tmp_2 != 0;
            _result.setCustomerTracked(_tmpIsCustomerTracked);
            final String _tmpUserProperties;
            if (_cursor.isNull(_cursorIndexOfUserProperties)) {
              _tmpUserProperties = null;
            } else {
              _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
            }
            // Reaching this point means all ten columns have been copied, each null column as null
            // and each flag as value != 0.
            _result.setUserProperties(_tmpUserProperties);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally runs even when
          // mapping throws, so a failed read does not leak either one.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserWithAppticsId(final String appticsUserId,
      final Continuation<? super AppticsUserInfo> continuation) {
    // There is no LIMIT, so several matches are possible, but only the first row is mapped. A null
    // argument binds NULL, and "= NULL" is never true in SQL, so getUserWithAppticsId(null) always
    // resolves to null.
    final String _sql = "SELECT * FROM AppticsUserInfo WHERE appticsUserId = ?";
    // Pooled query sized for the single placeholder; it is bound before execute and released in
    // the finally block inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appticsUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appticsUserId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppticsUserInfo>() {
      @Override
      public AppticsUserInfo call() throws Exception {
        // Runs on Room's executor thread; the bound argument is carried in _statement, so nothing
        // else is read from the caller here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfAppticsUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfAppticsOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final AppticsUserInfo _result;
          // Same mapping as getCurrentUser: the first row becomes an AppticsUserInfo, and no row
          // gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            _result = new AppticsUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpAppticsUserId;
            if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
              _tmpAppticsUserId = null;
            } else {
              _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
            }
            _result.setAppticsUserId(_tmpAppticsUserId);
            final String _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            }
            _result.setOrgId(_tmpOrgId);
            final String _tmpAppticsOrgId;
            if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
              _tmpAppticsOrgId = null;
            } else {
              _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
            }
            _result.setAppticsOrgId(_tmpAppticsOrgId);
            final boolean _tmpFromOldSDK;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmp_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final boolean _tmpIsCustomerTracked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked);
            _tmpIsCustomerTracked = _tmp_2 != 0;
            _result.setCustomerTracked(_tmpIsCustomerTracked);
            final String _tmpUserProperties;
            if (_cursor.isNull(_cursorIndexOfUserProperties)) {
              _tmpUserProperties = null;
            } else {
              _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
            }
            _result.setUserProperties(_tmpUserProperties);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing here, rather than after execute returns, keeps the pooled query alive until
          // the background read has finished with it.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserWithId(final String userId, final String orgId,
      final Continuation<? super AppticsUserInfo> continuation) {
    // Both values must match in the same row. If either argument is null, its comparison is never
    // true, so the result is null.
    final String _sql = "SELECT * FROM AppticsUserInfo WHERE userId = ? and orgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The second placeholder takes orgId; the order of the bind calls must match the order of the
    // ? marks in the SQL.
    _argIndex = 2;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only query run without a transaction, in the same way as the other lookups.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppticsUserInfo>() {
      @Override
      public AppticsUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfAppticsUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfAppticsOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final AppticsUserInfo _result;
          // Only the first matching row is mapped; a second row with the same userId and orgId
          // would be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            _result = new AppticsUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpAppticsUserId;
            if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
              _tmpAppticsUserId = null;
            } else {
              _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
            }
            _result.setAppticsUserId(_tmpAppticsUserId);
            final String _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            }
            _result.setOrgId(_tmpOrgId);
            final String _tmpAppticsOrgId;
            if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
              _tmpAppticsOrgId = null;
            } else {
              _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
            }
            _result.setAppticsOrgId(_tmpAppticsOrgId);
            final boolean _tmpFromOldSDK;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmp_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final boolean _tmpIsCustomerTracked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked);
            _tmpIsCustomerTracked = _tmp_2 != 0;
            _result.setCustomerTracked(_tmpIsCustomerTracked);
            final String _tmpUserProperties;
            if (_cursor.isNull(_cursorIndexOfUserProperties)) {
              _tmpUserProperties = null;
            } else {
              _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
            }
            _result.setUserProperties(_tmpUserProperties);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserWithRowId(final int rowId,
      final Continuation<? super AppticsUserInfo> continuation) {
    // Looks a row up by its key; the int parameter is widened to long by bindLong.
    final String _sql = "SELECT * FROM AppticsUserInfo WHERE rowId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only query with a cancellation signal, in the same way as the other lookups.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppticsUserInfo>() {
      @Override
      public AppticsUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfAppticsUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsUserId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfAppticsOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsOrgId");
          final int _cursorIndexOfFromOldSDK = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOldSDK");
          final int _cursorIndexOfIsCustomerTracked = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomerTracked");
          final int _cursorIndexOfUserProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "userProperties");
          final AppticsUserInfo _result;
          // No matching rowId gives an empty cursor and a null result, for example a rowId of 0 on
          // an entity that was never stored.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
              _tmpAppVersionId = null;
            } else {
              _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            _result = new AppticsUserInfo(_tmpUserId,_tmpAppVersionId,_tmpIsCurrent);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            final String _tmpAppticsUserId;
            if (_cursor.isNull(_cursorIndexOfAppticsUserId)) {
              _tmpAppticsUserId = null;
            } else {
              _tmpAppticsUserId = _cursor.getString(_cursorIndexOfAppticsUserId);
            }
            _result.setAppticsUserId(_tmpAppticsUserId);
            final String _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            }
            _result.setOrgId(_tmpOrgId);
            final String _tmpAppticsOrgId;
            if (_cursor.isNull(_cursorIndexOfAppticsOrgId)) {
              _tmpAppticsOrgId = null;
            } else {
              _tmpAppticsOrgId = _cursor.getString(_cursorIndexOfAppticsOrgId);
            }
            _result.setAppticsOrgId(_tmpAppticsOrgId);
            final boolean _tmpFromOldSDK;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFromOldSDK);
            _tmpFromOldSDK = _tmp_1 != 0;
            _result.setFromOldSDK(_tmpFromOldSDK);
            final boolean _tmpIsCustomerTracked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustomerTracked);
            _tmpIsCustomerTracked = _tmp_2 != 0;
            _result.setCustomerTracked(_tmpIsCustomerTracked);
            final String _tmpUserProperties;
            if (_cursor.isNull(_cursorIndexOfUserProperties)) {
              _tmpUserProperties = null;
            } else {
              _tmpUserProperties = _cursor.getString(_cursorIndexOfUserProperties);
            }
            _result.setUserProperties(_tmpUserProperties);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final AppticsUserInfo userInfo, final Continuation<? super Long> continuation) {
    // true marks this as a write, and Room runs it on its executor for write work.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the new row. A constraint conflict
          // throws, skips setTransactionSuccessful, and the transaction is then rolled back.
          final Long _result = __insertionAdapterOfAppticsUserInfo.insertAndReturnId(userInfo);
          // Must come before endTransaction; without it, endTransaction rolls the insert back even
          // though no error was thrown.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object resetUsers(final Continuation<? super Unit> continuation) {
    // Write run on Room's executor; the bulk reset below commits as one step.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in finally,
        // so later calls can reuse it even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetUsers.acquire();
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded; an empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetUsers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AppticsUserInfo userInfo, final Continuation<? super Unit> continuation) {
    // Write run on Room's executor; a single entity update is wrapped in its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE keyed on its rowId. A rowId with no stored
          // row changes nothing and does not throw.
          __updateAdapterOfAppticsUserInfo.handle(userInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateIsCurrentToFalse(final Continuation<? super Unit> continuation) {
    // Write run on Room's executor; clearing the flag on every row commits as one step.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release order as resetUsers, using the statement that
        // zeroes isCurrent.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsCurrentToFalse.acquire();
        __db.beginTransaction();
        try {
          // Every row is cleared in one statement, so inside the transaction there is no point at
          // which only some rows have been reset.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateIsCurrentToFalse.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserAndUpdateIsCurrent(final AppticsUserInfo userInfo,
      final Continuation<? super Unit> continuation) {
    // Calls the interface's default body with this DAO inside withTransaction. Every DAO call that
    // body makes joins the one transaction, and an exception from any of them rolls all of them
    // back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserDao.DefaultImpls.updateUserAndUpdateIsCurrent(UserDao_Impl.this, userInfo, __cont), continuation);
  }
}
