/*
 * Stores, updates, prunes and reads EngagementStats rows in a Room database, with each operation
 * run as a suspending call through CoroutinesRoom. The constructor builds one insert adapter, one
 * update adapter and seven reusable SQL statements, all bound to the same database. Each write
 * borrows its statement, binds the arguments, and runs it inside a transaction that commits only
 * when setTransactionSuccessful is reached before endTransaction; the statement is then handed
 * back in a finally block. Reads build a one-off query, run it outside a transaction with a
 * cancellation signal, and map at most the first row into an EngagementStats or return null. Rows
 * are keyed by rowId, and most methods select a single row by it.
 */
package com.zoho.apptics.core.engage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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

public final class EngagementDao_Impl implements EngagementDao {
  /**
   * Shared database handle used by every adapter, statement and query here; all transactions begin
   * and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole EngagementStats in one INSERT; used only by insert.
   */
  private final EntityInsertionAdapter<EngagementStats> __insertionAdapterOfEngagementStats;

  /**
   * Rewrites every column of the row whose rowId matches the entity; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<EngagementStats> __updateAdapterOfEngagementStats;

  /**
   * Each SharedSQLiteStatement below holds one fixed SQL text that Room compiles once and hands
   * out again through acquire and release, so repeated calls skip re-preparing the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncFailedCounter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEngagement;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithSyncFailedThreshold;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttemptsExceed;

  private final SharedSQLiteStatement __preparedStmtOfResetAttempt;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePreviousSyncTime;

  public EngagementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint conflict stop the statement and throw instead of replacing or
    // skipping the row, so the enclosing transaction in insert never commits.
    this.__insertionAdapterOfEngagementStats = new EntityInsertionAdapter<EngagementStats>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound rowId of 0 into NULL, so an entity whose rowId is still 0 is not
        // stored with the literal key 0.
        return "INSERT OR ABORT INTO `EngagementStats` (`deviceRowId`,`userRowId`,`rowId`,`sessionStartTime`,`statsJson`,`syncFailedCounter`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      // Bind positions follow the column list in createQuery one for one; reordering either side
      // without the other would write values into the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EngagementStats entity) {
        statement.bindLong(1, entity.getDeviceRowId());
        statement.bindLong(2, entity.getUserRowId());
        statement.bindLong(3, entity.getRowId());
        statement.bindLong(4, entity.getSessionStartTime());
        // statsJson is the only nullable column here, so it alone needs bindNull instead of a
        // typed bind.
        if (entity.getStatsJson() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatsJson());
        }
        statement.bindLong(6, entity.getSyncFailedCounter());
        statement.bindLong(7, entity.getRetryCount());
        statement.bindLong(8, entity.getFirstAttemptTimestamp());
        statement.bindLong(9, entity.getLastAttemptTimestamp());
      }
    };
    this.__updateAdapterOfEngagementStats = new EntityDeletionOrUpdateAdapter<EngagementStats>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key appears twice: rowId is set from the entity and also used in WHERE, so the row
        // is found and rewritten under the same key; if no row has that key nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EngagementStats entity) {
        statement.bindLong(1, entity.getDeviceRowId());
        statement.bindLong(2, entity.getUserRowId());
        statement.bindLong(3, entity.getRowId());
        statement.bindLong(4, entity.getSessionStartTime());
        if (entity.getStatsJson() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStatsJson());
        }
        statement.bindLong(6, entity.getSyncFailedCounter());
        statement.bindLong(7, entity.getRetryCount());
        statement.bindLong(8, entity.getFirstAttemptTimestamp());
        statement.bindLong(9, entity.getLastAttemptTimestamp());
        // Tenth placeholder is the WHERE rowId, bound from the same getter as position 3.
        statement.bindLong(10, entity.getRowId());
      }
    };
    this.__preparedStmtOfUpdateSyncFailedCounter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The increment happens inside SQLite, so the row never has to be read first; a counter of
        // 2 becomes 3, and an unknown rowId changes nothing.
        final String _query = "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEngagement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EngagementStats WHERE rowId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithSyncFailedThreshold = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Inclusive threshold: with a bound value of 3, rows whose counter is 3, 4 or more are
        // deleted and rows at 2 or below stay.
        final String _query = "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows whose sessionStartTime is 0 are kept whatever the cutoff; with a cutoff of 1000, a
        // row at 500 is deleted while rows at 0 and at 1000 stay.
        final String _query = "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttemptsExceed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The limit of 5 is fixed in the SQL, so the matching method binds nothing.
        final String _query = "DELETE FROM EngagementStats WHERE retryCount >= 5";
        return _query;
      }
    };
    this.__preparedStmtOfResetAttempt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The CASE keeps retryCount from going below zero: 3 becomes 2, and 0 stays 0. Placeholder
        // 1 is the new timestamp and placeholder 2 is the rowId, which the caller must bind in
        // that order.
        final String _query = "UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePreviousSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?";
        return _query;
      }
    };
  }

  /**
   * The true flag tells CoroutinesRoom this is a write needing a transaction; the callable still
   * opens its own transaction so a failed insert rolls back instead of committing.
   */
  @Override
  public Object insert(final EngagementStats engagementStats,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEngagementStats.insert(engagementStats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Matches by entity rowId; the updated-row count returned by handle is dropped, so a missing row
   * is not reported.
   */
  @Override
  public Object update(final EngagementStats engagementStats,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEngagementStats.handle(engagementStats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Adds one to syncFailedCounter for a single row, leaving all other columns as they are.
   */
  @Override
  public Object updateSyncFailedCounter(final int rowId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is borrowed and bound before the transaction begins, and given back in
        // finally only after endTransaction, so it stays reserved for this call even when the
        // update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncFailedCounter.acquire();
        _stmt.bindLong(1, rowId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSyncFailedCounter.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes the single row with this rowId; an unknown rowId deletes nothing and raises no error.
   */
  @Override
  public Object deleteEngagement(final int rowId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEngagement.acquire();
        _stmt.bindLong(1, rowId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteEngagement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row whose syncFailedCounter has reached syncFails, using the inclusive
   * comparison in the SQL above.
   */
  @Override
  public Object deleteWithSyncFailedThreshold(final int syncFails,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithSyncFailedThreshold.acquire();
        _stmt.bindLong(1, syncFails);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWithSyncFailedThreshold.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * purgeDate is compared directly with sessionStartTime, so it must use the same time unit the
   * rows were stored with; rows with a start time of 0 survive.
   */
  @Override
  public Object deleteOlderData(final long purgeDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderData.acquire();
        _stmt.bindLong(1, purgeDate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOlderData.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row whose retryCount is 5 or more in one statement; no rowId is involved.
   */
  @Override
  public Object deleteAttemptsExceed(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // No bind call is needed because the SQL has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttemptsExceed.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAttemptsExceed.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Lowers one row's retryCount by one, floored at zero, and stamps lastAttemptTimestamp with
   * lastSyncTime in the same UPDATE, so the two changes commit together.
   */
  @Override
  public Object resetAttempt(final int rowId, final long lastSyncTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetAttempt.acquire();
        // Index 1 is the timestamp and index 2 the rowId, matching the order of placeholders in
        // the SQL; swapping them would match the wrong row.
        _stmt.bindLong(1, lastSyncTime);
        _stmt.bindLong(2, rowId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetAttempt.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets only lastAttemptTimestamp for the row, unlike resetAttempt, which also lowers retryCount.
   */
  @Override
  public Object updatePreviousSyncTime(final int rowId, final long lastSyncTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreviousSyncTime.acquire();
        _stmt.bindLong(1, lastSyncTime);
        _stmt.bindLong(2, rowId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePreviousSyncTime.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the row with the highest rowId strictly below the given one, or null if there is none.
   * With rows 2, 5 and 9, passing 9 returns row 5, passing 5 returns row 2, and passing 2 returns
   * null.
   */
  @Override
  public Object fetchEngagement(final int rowId,
      final Continuation<? super EngagementStats> continuation) {
    final String _sql = "SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1";
    // The query object is taken from Room's pool here and released in the callable's finally
    // block, so it is returned once the cursor has been read or an exception has been thrown.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    // The cancellation signal lets Room stop the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed, since this is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EngagementStats>() {
      @Override
      @Nullable
      public EngagementStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order SELECT * returns them in does not matter;
          // a missing column throws instead of reading a wrong index.
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final int _cursorIndexOfStatsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statsJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
          final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
          final EngagementStats _result;
          // The LIMIT 1 query yields at most one row; an empty cursor maps to a null result rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpDeviceRowId;
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId;
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            // deviceRowId and userRowId go through the constructor; every other column is applied
            // afterwards through setters.
            _result = new EngagementStats(_tmpDeviceRowId,_tmpUserRowId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            _result.setSessionStartTime(_cursor.getLong(_cursorIndexOfSessionStartTime));
            final String _tmpStatsJson;
            // Checking isNull first keeps a stored NULL as null instead of relying on what
            // getString returns for it.
            if (_cursor.isNull(_cursorIndexOfStatsJson)) {
              _tmpStatsJson = null;
            } else {
              _tmpStatsJson = _cursor.getString(_cursorIndexOfStatsJson);
            }
            _result.setStatsJson(_tmpStatsJson);
            _result.setSyncFailedCounter(_cursor.getInt(_cursorIndexOfSyncFailedCounter));
            _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _result.setFirstAttemptTimestamp(_cursor.getLong(_cursorIndexOfFirstAttemptTimestamp));
            _result.setLastAttemptTimestamp(_cursor.getLong(_cursorIndexOfLastAttemptTimestamp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen whether or not mapping
          // succeeded.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the row with the highest rowId, or null when the table is empty. Passing its rowId to
   * the one-argument overload gives the next lower row.
   */
  @Override
  public Object fetchEngagement(
      final Continuation<? super EngagementStats> continuation) {
    final String _sql = "SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1";
    // Zero arguments are declared because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EngagementStats>() {
      @Override
      @Nullable
      public EngagementStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final int _cursorIndexOfStatsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statsJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
          final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
          final EngagementStats _result;
          // The mapping below is the same as in the other overload, field by field; a change to
          // the columns has to be made in every read method.
          if (_cursor.moveToFirst()) {
            final int _tmpDeviceRowId;
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId;
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            _result = new EngagementStats(_tmpDeviceRowId,_tmpUserRowId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            _result.setSessionStartTime(_cursor.getLong(_cursorIndexOfSessionStartTime));
            final String _tmpStatsJson;
            if (_cursor.isNull(_cursorIndexOfStatsJson)) {
              _tmpStatsJson = null;
            } else {
              _tmpStatsJson = _cursor.getString(_cursorIndexOfStatsJson);
            }
            _result.setStatsJson(_tmpStatsJson);
            _result.setSyncFailedCounter(_cursor.getInt(_cursorIndexOfSyncFailedCounter));
            _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _result.setFirstAttemptTimestamp(_cursor.getLong(_cursorIndexOfFirstAttemptTimestamp));
            _result.setLastAttemptTimestamp(_cursor.getLong(_cursorIndexOfLastAttemptTimestamp));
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

  /**
   * Exact-key lookup: returns the row whose rowId equals the argument, or null when no such row
   * exists.
   */
  @Override
  public Object getEngagement(final int rowId,
      final Continuation<? super EngagementStats> continuation) {
    final String _sql = "SELECT * FROM EngagementStats WHERE rowId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EngagementStats>() {
      @Override
      @Nullable
      public EngagementStats call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final int _cursorIndexOfStatsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statsJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
          final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
          final EngagementStats _result;
          // rowId is compared for equality, so at most one row is expected; if several matched,
          // only the first would be mapped.
          if (_cursor.moveToFirst()) {
            final int _tmpDeviceRowId;
            _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
            final int _tmpUserRowId;
            _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
            _result = new EngagementStats(_tmpDeviceRowId,_tmpUserRowId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _result.setRowId(_tmpRowId);
            _result.setSessionStartTime(_cursor.getLong(_cursorIndexOfSessionStartTime));
            final String _tmpStatsJson;
            if (_cursor.isNull(_cursorIndexOfStatsJson)) {
              _tmpStatsJson = null;
            } else {
              _tmpStatsJson = _cursor.getString(_cursorIndexOfStatsJson);
            }
            _result.setStatsJson(_tmpStatsJson);
            _result.setSyncFailedCounter(_cursor.getInt(_cursorIndexOfSyncFailedCounter));
            _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _result.setFirstAttemptTimestamp(_cursor.getLong(_cursorIndexOfFirstAttemptTimestamp));
            _result.setLastAttemptTimestamp(_cursor.getLong(_cursorIndexOfLastAttemptTimestamp));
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

  /**
   * Reports the number of rows in EngagementStats, read from the single COUNT column at index 0.
   */
  @Override
  public Object count(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM EngagementStats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row, so this branch is taken and an empty table
          // gives 0 rather than null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The null check applies the nullable-Integer mapping generally, though a COUNT result
            // is never NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Returns an empty list, because every column maps straight to an int, long or String and no
   * type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
