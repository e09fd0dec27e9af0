/*
 * Reads and writes remote_keys rows, which record for each id how many items were last loaded and
 * the next index to load. Writes built from an entity go through adapters created once in the
 * constructor. Each adapter pairs a SQL template with a bind step that fills its placeholders from
 * a RemoteKeys object. The suspending methods hand their work to Room's coroutine executors and
 * finish through the passed Continuation. The delete methods instead block the calling thread
 * inside their own transaction. One cursor converter turns the rows that queries read back into
 * RemoteKeys objects.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zoho.workdrive.webservice.data.RemoteKeys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-style data access for the remote_keys table (the paging keys of a file listing), keyed by id.
 */
public final class RemoteKeysDaoImpl implements RemoteKeysDao {
  /**
   * Database that every adapter and query here runs against; it also supplies transactions and
   * compiled statements.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteKeys> __insertionAdapterOfRemoteKeys;

  private final EntityDeletionOrUpdateAdapter<RemoteKeys> __deletionAdapterOfRemoteKeys;

  private final EntityDeletionOrUpdateAdapter<RemoteKeys> __updateAdapterOfRemoteKeys;

  public RemoteKeysDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeys = new EntityInsertionAdapter<RemoteKeys>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that inserting a row that collides on a unique key overwrites the
        // stored row instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `remote_keys` (`id`,`lastLoadedCount`,`nextIndex`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RemoteKeys entity) {
        // A null id is bound as SQL NULL rather than throwing, so the database's own constraints
        // decide what happens to it.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getLastLoadedCount());
        statement.bindLong(3, entity.getNextIndex());
      }
    };
    this.__deletionAdapterOfRemoteKeys = new EntityDeletionOrUpdateAdapter<RemoteKeys>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `remote_keys` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RemoteKeys entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfRemoteKeys = new EntityDeletionOrUpdateAdapter<RemoteKeys>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `remote_keys` SET `id` = ?,`lastLoadedCount` = ?,`nextIndex` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RemoteKeys entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getLastLoadedCount());
        statement.bindLong(3, entity.getNextIndex());
        // Placeholder 4 is the WHERE id and is bound from the same getter as placeholder 1, so the
        // update finds the row by the entity's own id and leaves that id as it was.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final RemoteKeys remoteKey, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor. The explicit begin,
    // setTransactionSuccessful and end then commit only when the insert returns without throwing;
    // otherwise endTransaction rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteKeys.insert(remoteKey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remoteKeysFromId(final String resourceId, final Continuation<? super RemoteKeys> $completion) {
    final String _sql = "SELECT * FROM remote_keys WHERE id = ?";
    // The query is acquired and bound on the caller's thread, before the coroutine hop. The
    // finally block below releases it once the cursor is read, and after release it must not be
    // used again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKeys>() {
      @Override
      public RemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RemoteKeys> _list = new ArrayList<RemoteKeys>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterRemoteKeys(_cursor));
          }
          // Every matching row is converted, but only the first is returned; when no row has this
          // id the result is null.
          final RemoteKeys _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void clearRemoteKeys() {
    // Fails fast when this blocking call runs on a context inherited from a suspending transaction
    // but outside that transaction.
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM remote_keys";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // Removes every row; the count of deleted rows that executeUpdateDelete returns is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void deleteRemoteKey(final String resourceId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM remote_keys where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding NULL turns the condition into id = NULL, which SQL never treats as true, so a null
    // resourceId deletes nothing.
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void deleteOtherRemoteKeys(final String resourceId) {
    __db.assertNotSuspendingTransaction();
    // Keeps only the row with this id and deletes the rest. With a null resourceId, id != NULL is
    // never true, so nothing is deleted. With an id that is not stored, every row is deleted.
    final String _sql = "DELETE FROM remote_keys where id != ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  /**
   * Best-effort close: an IOException from close is swallowed so it cannot replace the outcome of
   * the transaction that just ended.
   */
  private static void closeStatement(final SupportSQLiteStatement statement) {
    try {
      statement.close();
    } catch (IOException ignored) {
    }
  }

  private RemoteKeys __entityCursorConverterRemoteKeys(final Cursor cursor) {
    // Column indexes are looked up by name on each call; -1 means the column is absent from this
    // cursor.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfLastLoadedCount = CursorUtil.getColumnIndex(cursor, "lastLoadedCount");
    final int _cursorIndexOfNextIndex = CursorUtil.getColumnIndex(cursor, "nextIndex");
    // Absent or NULL columns fall back to defaults instead of failing: an empty string for id and
    // zero for both counts.
    final String _tmpId = (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) ? "" : cursor.getString(_cursorIndexOfId);
    final int _tmpLastLoadedCount = (_cursorIndexOfLastLoadedCount == -1 || cursor.isNull(_cursorIndexOfLastLoadedCount)) ? 0 : cursor.getInt(_cursorIndexOfLastLoadedCount);
    final int _tmpNextIndex = (_cursorIndexOfNextIndex == -1 || cursor.isNull(_cursorIndexOfNextIndex)) ? 0 : cursor.getInt(_cursorIndexOfNextIndex);
    return new RemoteKeys(_tmpId, _tmpLastLoadedCount, _tmpNextIndex);
  }

  /**
   * Converters the database configuration must provide: none, the converters above are plain ones.
   */
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
