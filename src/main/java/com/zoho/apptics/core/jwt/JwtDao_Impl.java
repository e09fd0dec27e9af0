/*
 * Stores AppticsJwtInfo records in a Room-managed SQLite table and offers insert, update, clear
 * and lookup as suspend functions that take a Continuation. Each write wraps one adapter or shared
 * statement in an explicit transaction inside CoroutinesRoom.execute. The lookup binds its
 * argument before dispatch and maps the first cursor row back into an entity. The insert and
 * update adapters bind the same seven columns in the same order, and the update binds the device
 * id again as its eighth, WHERE, parameter. One Converters instance turns the mappedUserIds list
 * into a string column and back.
 */
package com.zoho.apptics.core.jwt;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.apptics.core.Converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class JwtDao_Impl implements JwtDao {
  /**
   * The database every statement, transaction and query in this class runs against.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AppticsJwtInfo> insertionAdapterOfAppticsJwtInfo;

  /**
   * Shared by both adapters and by getJwtInfo, so the list column is written and read with the
   * same conversion.
   */
  private final Converters converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<AppticsJwtInfo> updateAdapterOfAppticsJwtInfo;

  /**
   * Compiled once and reused across clear calls through acquire and release.
   */
  private final SharedSQLiteStatement preparedStmtOfClear;

  public JwtDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Binds an entity's fields to positions 1 to 7 of the INSERT, in the column order listed in
    // the query.
    this.insertionAdapterOfAppticsJwtInfo = new EntityInsertionAdapter<AppticsJwtInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AppticsJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppticsJwtInfo entity) {
        // Nullable string fields become SQL NULL. Primitive fields such as the long times are
        // bound directly.
        if (entity.getMappedDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMappedDeviceId());
        }
        if (entity.getAuthToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAuthToken());
        }
        statement.bindLong(3, entity.getFetchedTimeInMillis());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isAnonymous() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getAnonymousIdTime());
        if (entity.getMappedIdForRefresh() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMappedIdForRefresh());
        }
        // The list is stored as whatever string Converters produces, and a null result is stored
        // as SQL NULL.
        final String _tmp_1 = converters.fromListToString(entity.getMappedUserIds());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
      }
    };
    // Binds the same seven SET values as the insert adapter, plus the key for the WHERE clause.
    this.updateAdapterOfAppticsJwtInfo = new EntityDeletionOrUpdateAdapter<AppticsJwtInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AppticsJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppticsJwtInfo entity) {
        if (entity.getMappedDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMappedDeviceId());
        }
        if (entity.getAuthToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAuthToken());
        }
        statement.bindLong(3, entity.getFetchedTimeInMillis());
        final int _tmp = entity.isAnonymous() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getAnonymousIdTime());
        if (entity.getMappedIdForRefresh() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMappedIdForRefresh());
        }
        final String _tmp_1 = converters.fromListToString(entity.getMappedUserIds());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // The WHERE key comes from the entity's own mappedDeviceId, so only a row with that id
        // changes. A null id binds NULL, and `= NULL` matches no row.
        if (entity.getMappedDeviceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMappedDeviceId());
        }
      }
    };
    // Deletes every row in the table, with no condition.
    this.preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppticsJwtInfo";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AppticsJwtInfo jwtInfo, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor and suspend until it
    // finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only setTransactionSuccessful commits. If insert throws, that call is skipped and
        // endTransaction in the finally block rolls back.
        db.beginTransaction();
        try {
          // With OR ABORT, a constraint conflict aborts the statement and throws out of the
          // callable to the caller.
          insertionAdapterOfAppticsJwtInfo.insert(jwtInfo);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AppticsJwtInfo jwtInfo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here, so updating an id
          // that has no row completes without error.
          updateAdapterOfAppticsJwtInfo.handle(jwtInfo);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally block, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getJwtInfo(final String mappedDeviceId,
      final Continuation<? super AppticsJwtInfo> $completion) {
    // LIKE with a value that has no wildcards matches ASCII letters regardless of case in SQLite,
    // so more than one row can match.
    final String _sql = "SELECT * FROM AppticsJwtInfo WHERE mappedDeviceId LIKE ?";
    // Holds one argument slot. The query is released in the inner finally block once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mappedDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mappedDeviceId);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AppticsJwtInfo>() {
      @Override
      public AppticsJwtInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each lookup throws if its column is missing from the result, which guards against a
          // table shape that differs from the entity.
          final int _cursorIndexOfMappedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedDeviceId");
          final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
          final int _cursorIndexOfFetchedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedTimeInMillis");
          final int _cursorIndexOfIsAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonymous");
          final int _cursorIndexOfAnonymousIdTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousIdTime");
          final int _cursorIndexOfMappedIdForRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedIdForRefresh");
          final int _cursorIndexOfMappedUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mappedUserIds");
          final AppticsJwtInfo _result;
          // Only the first row is mapped. An empty result makes the method return null.
          if (_cursor.moveToFirst()) {
            final String _tmpMappedDeviceId;
            if (_cursor.isNull(_cursorIndexOfMappedDeviceId)) {
              _tmpMappedDeviceId = null;
            } else {
              _tmpMappedDeviceId = _cursor.getString(_cursorIndexOfMappedDeviceId);
            }
            final String _tmpAuthToken;
            if (_cursor.isNull(_cursorIndexOfAuthToken)) {
              _tmpAuthToken = null;
            } else {
              _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
            }
            final long _tmpFetchedTimeInMillis;
            _tmpFetchedTimeInMillis = _cursor.getLong(_cursorIndexOfFetchedTimeInMillis);
            final boolean _tmpIsAnonymous;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAnonymous);
            // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false.
            _tmpIsAnonymous = _tmp != 0;
            // The constructor takes the first four columns. The other three fields are set on the
            // new object afterwards.
            _result = new AppticsJwtInfo(_tmpMappedDeviceId,_tmpAuthToken,_tmpFetchedTimeInMillis,_tmpIsAnonymous);
            final long _tmpAnonymousIdTime;
            _tmpAnonymousIdTime = _cursor.getLong(_cursorIndexOfAnonymousIdTime);
            _result.setAnonymousIdTime(_tmpAnonymousIdTime);
            final String _tmpMappedIdForRefresh;
            if (_cursor.isNull(_cursorIndexOfMappedIdForRefresh)) {
              _tmpMappedIdForRefresh = null;
            } else {
              _tmpMappedIdForRefresh = _cursor.getString(_cursorIndexOfMappedIdForRefresh);
            }
            _result.setMappedIdForRefresh(_tmpMappedIdForRefresh);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMappedUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMappedUserIds);
            }
            // A NULL column is passed to the converter as null, mirroring the write path.
            _result.setMappedUserIds(converters.fromStringToList(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
