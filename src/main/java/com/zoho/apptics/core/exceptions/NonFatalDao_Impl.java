/*
 * Implements NonFatalDao on Room. Inserts and updates go through two adapters that share one
 * binding of the ten columns. Reads run through one helper that maps cursor rows to NonFatalStats.
 * The row-list updates and deletes build an IN clause with one placeholder per id. Every call is
 * wrapped in CoroutinesRoom.execute, so it suspends its caller: writes commit their transaction
 * only after the statement returns, and reads carry a cancellation signal.
 */
package com.zoho.apptics.core.exceptions;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the NonFatalStats table (the table AppticsDB_Impl creates), in the form of the
 * other generated DAOs beside it.
 */
public final class NonFatalDao_Impl implements NonFatalDao {
  /**
   * This column order fixes the bind indices. bindAll fills positions 1 to 10 in this same order,
   * and the UPDATE's SET list repeats it. Adding or moving a column means changing the INSERT, the
   * UPDATE and bindAll together.
   */
  private static final String COLUMNS = "`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NonFatalStats> __insertionAdapterOfNonFatalStats;

  private final EntityDeletionOrUpdateAdapter<NonFatalStats> __updateAdapterOfNonFatalStats;

  public NonFatalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNonFatalStats = new EntityInsertionAdapter<NonFatalStats>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so a new entity still at rowId 0 gets its key
        // from the database rather than 0. A non-zero rowId is inserted as given. OR ABORT makes a
        // key clash throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `NonFatalStats` (" + COLUMNS + ") VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NonFatalStats entity) {
        bindAll(statement, entity);
      }
    };
    // Reusing bindAll for the SET list keeps both adapters in step with the COLUMNS order.
    this.__updateAdapterOfNonFatalStats = new EntityDeletionOrUpdateAdapter<NonFatalStats>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `NonFatalStats` SET `deviceRowId` = ?,`userRowId` = ?,`sessionId` = ?,`rowId` = ?,`nonFatalJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NonFatalStats entity) {
        bindAll(statement, entity);
        // Index 11 is the WHERE rowId, bound after the ten SET values. For example, an entity with
        // rowId 7 binds 7 at position 4 and again at 11, so the update never moves the row to
        // another key.
        statement.bindLong(11, entity.getRowId());
      }
    };
  }

  /**
   * nonFatalJson must not be null here, because bindString does not accept null. The other nine
   * values are primitives and always bind as longs.
   */
  private static void bindAll(final SupportSQLiteStatement statement, final NonFatalStats entity) {
    statement.bindLong(1, entity.getDeviceRowId());
    statement.bindLong(2, entity.getUserRowId());
    statement.bindLong(3, entity.getSessionId());
    statement.bindLong(4, entity.getRowId());
    statement.bindString(5, entity.getNonFatalJson());
    statement.bindLong(6, entity.getSyncFailedCounter());
    statement.bindLong(7, entity.getSessionStartTime());
    statement.bindLong(8, entity.getRetryCount());
    statement.bindLong(9, entity.getFirstAttemptTimestamp());
    statement.bindLong(10, entity.getLastAttemptTimestamp());
  }

  /**
   * No type converters are needed, because every column binds directly as a long or a string.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final NonFatalStats nonFatal, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction is marked successful only after insertAndReturnId returns. If it throws,
        // endTransaction in finally rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          // The returned Long is the new row's id, for example the key the database chose when
          // rowId was 0.
          final Long _result = __insertionAdapterOfNonFatalStats.insertAndReturnId(nonFatal);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<NonFatalStats> nonFatals, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity inside this one transaction, so a
          // failure part-way leaves none of the list updated. An empty list commits with no
          // change.
          __updateAdapterOfNonFatalStats.handleMultiple(nonFatals);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNonFatals(final List<Integer> rowIds, final Continuation<? super List<NonFatalStats>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM NonFatalStats WHERE rowId IN (");
    // The SQL is built per call with one placeholder per id. For ids [3, 8] it ends IN (?,?) and
    // acquire reserves two arguments. An empty list yields IN (), which SQLite accepts and which
    // matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, rowIds.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), rowIds.size());
    int _argIndex = 1;
    for (Integer _item : rowIds) {
      // A null element binds NULL, which an IN list never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // query releases this statement once its cursor has been read.
    return query(_statement, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<NonFatalStats>> continuation) {
    // Rows come back in ascending rowId order. The query has no arguments, so zero bind slots are
    // reserved.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM NonFatalStats ORDER BY rowId", 0), continuation);
  }

  /**
   * Shared by getNonFatals and getAll. The read runs outside a transaction (false) and with a
   * cancellation signal, so cancelling the calling coroutine can stop the query.
   */
  private Object query(final RoomSQLiteQuery _statement, final Continuation<? super List<NonFatalStats>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NonFatalStats>>() {
      @Override
      @NonNull
      public List<NonFatalStats> call() throws Exception {
        // Column indices are looked up by name once, before the loop. getColumnIndexOrThrow throws
        // if the result lacks any of the ten columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
          final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfNonFatalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "nonFatalJson");
          final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
          final int _cursorIndexOfSessionStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStartTime");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
          final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp");
          final int _cursorIndexOfLastAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp");
          // The list is sized to the cursor's row count. No matching rows gives an empty list
          // rather than null.
          final List<NonFatalStats> _result = new ArrayList<NonFatalStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Only the three constructor values are passed in. rowId, the JSON, the counters and
            // the timestamps are set afterwards, so each item carries the stored values.
            final NonFatalStats _item = new NonFatalStats(_cursor.getInt(_cursorIndexOfDeviceRowId), _cursor.getInt(_cursorIndexOfUserRowId), _cursor.getInt(_cursorIndexOfSessionId));
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            _item.setNonFatalJson(_cursor.getString(_cursorIndexOfNonFatalJson));
            _item.setSyncFailedCounter(_cursor.getInt(_cursorIndexOfSyncFailedCounter));
            _item.setSessionStartTime(_cursor.getLong(_cursorIndexOfSessionStartTime));
            _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _item.setFirstAttemptTimestamp(_cursor.getLong(_cursorIndexOfFirstAttemptTimestamp));
            _item.setLastAttemptTimestamp(_cursor.getLong(_cursorIndexOfLastAttemptTimestamp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including an exception
          // while mapping. release returns the statement to Room's pool, so it must not be used
          // afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePreviousSyncTime(final List<Integer> rowIds, final long lastAttemptTime, final Continuation<? super Unit> continuation) {
    // Only lastAttemptTimestamp changes; the retry and failure counters of the listed rows stay as
    // they are.
    return updateRows("UPDATE NonFatalStats SET lastAttemptTimestamp = ? WHERE rowId IN (", lastAttemptTime, rowIds, continuation);
  }

  @Override
  public Object resetAttempt(final List<Integer> rowIds, final long lastAttemptTime, final Continuation<? super Unit> continuation) {
    // retryCount drops by one but never below zero, so 3 becomes 2 and 0 stays 0.
    // lastAttemptTimestamp takes the given time in the same statement.
    return updateRows("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId IN (", lastAttemptTime, rowIds, continuation);
  }

  @Override
  public Object updateSyncFailedCounter(final List<Integer> rowIds, final Continuation<? super Unit> continuation) {
    // With no leading value, the row ids bind from index 1. Each listed row's syncFailedCounter
    // goes up by one, for example 2 becomes 3.
    return updateRows("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId IN (", null, rowIds, continuation);
  }

  @Override
  public Object deleteNonFatals(final List<Integer> rowIds, final Continuation<? super Unit> continuation) {
    // Deletes only the listed rows; as with the other IN statements, an empty list matches
    // nothing.
    return updateRows("DELETE FROM NonFatalStats WHERE rowId IN (", null, rowIds, continuation);
  }

  /** Runs one statement over the rows listed, the leading value (when given) bound first. */
  private Object updateRows(final String head, final Long value, final List<Integer> rowIds, final Continuation<? super Unit> continuation) {
    // The SQL is built and bound inside the callable, so this work happens when Room runs the
    // call. head must end with the open parenthesis that the placeholders and the appended ")"
    // complete.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(head);
        StringUtil.appendPlaceholders(_stringBuilder, rowIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        // The leading value takes index 1 only when given, which shifts the ids up by one.
        // updatePreviousSyncTime with two ids binds the time at 1 and the ids at 2 and 3.
        // deleteNonFatals with two ids binds them at 1 and 2.
        if (value != null) {
          _stmt.bindLong(_argIndex++, value);
        }
        for (Integer _item : rowIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // If executeUpdateDelete throws, endTransaction rolls the change back and the exception
        // propagates. The count of changed rows is not passed on to the caller.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object count(final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NonFatalStats", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) without grouping always yields one row; the 0 fallback covers a cursor with
          // no first row.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
