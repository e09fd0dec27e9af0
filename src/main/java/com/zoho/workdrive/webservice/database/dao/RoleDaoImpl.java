/*
 * Stores and queries roles, each identified by the pair of a group id and a role id, and looks
 * them up one group at a time. Single-statement writes go through three adapters built in the
 * constructor. Their bind steps map each nullable field to SQL NULL and the isDefault flag to 1 or
 * 0. Reads bind their arguments on the caller's thread, then run on Room's query executor with a
 * cancellation signal, and all of them share one cursor converter. replaceAll, replace and
 * withTransaction instead run the RoleDao base implementation inside a single Room transaction, so
 * every step in it commits or rolls back together.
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
import com.zoho.workdrive.webservice.data.model.Role;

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
 * Room-style data access for the Role table, keyed by id and groupId.
 */
public final class RoleDaoImpl extends RoleDao {
  /**
   * Owns the transactions and compiled statements used by every method below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Role> __insertionAdapterOfRole;

  private final EntityDeletionOrUpdateAdapter<Role> __deletionAdapterOfRole;

  private final EntityDeletionOrUpdateAdapter<Role> __updateAdapterOfRole;

  public RoleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRole = new EntityInsertionAdapter<Role>(__db) {
      @Override
      protected String createQuery() {
        // Columns are listed with groupId first, so placeholder 1 is the group id and placeholder
        // 2 the role id. The delete and update WHERE clauses below use the reverse order, id then
        // groupId. OR REPLACE overwrites a stored row that collides on a unique key.
        return "INSERT OR REPLACE INTO `Role` (`groupId`,`id`,`name`,`i18LabelName`,`isDefault`,`description`,`i18LabelDescription`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Role entity) {
        if (entity.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getI18LabelName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getI18LabelName());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL, which keeps three distinct states that the read side maps back.
        final Integer _tmpIsDefault = entity.isDefault() == null ? null : (entity.isDefault() ? 1 : 0);
        if (_tmpIsDefault == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpIsDefault);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getI18LabelDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getI18LabelDescription());
        }
      }
    };
    this.__deletionAdapterOfRole = new EntityDeletionOrUpdateAdapter<Role>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on both id and groupId, so the same role id in another group is left
        // alone.
        return "DELETE FROM `Role` WHERE `id` = ? AND `groupId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Role entity) {
        // Binding order follows the WHERE clause, id before groupId, not the column order of the
        // insert.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupId());
        }
      }
    };
    this.__updateAdapterOfRole = new EntityDeletionOrUpdateAdapter<Role>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 7 carry the new values and placeholders 8 and 9 the key of the row to
        // change. OR ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `Role` SET `groupId` = ?,`id` = ?,`name` = ?,`i18LabelName` = ?,`isDefault` = ?,`description` = ?,`i18LabelDescription` = ? WHERE `id` = ? AND `groupId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Role entity) {
        if (entity.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getI18LabelName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getI18LabelName());
        }
        final Integer _tmpIsDefault = entity.isDefault() == null ? null : (entity.isDefault() ? 1 : 0);
        if (_tmpIsDefault == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpIsDefault);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getI18LabelDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getI18LabelDescription());
        }
        // The key binds come from the same entity as the SET values, so the update finds the row
        // by the entity's current id and groupId and cannot move a row to a different key.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGroupId());
        }
      }
    };
  }

  @Override
  public Object getByGroupId(final String groupId, final Continuation<? super List<Role>> $completion) {
    // SQLite table names ignore case, so role here names the same table as Role in the adapters.
    final String _sql = "SELECT * FROM role WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read on Room's query executor rather than the transaction executor.
    // Cancelling the calling coroutine fires the signal, and DBUtil.query hands it to the query so
    // that a running read can stop.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Role>>() {
      @Override
      public List<Role> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Role> _list = new ArrayList<Role>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterRole(_cursor));
          }
          // Returns an empty list, not null, when the group has no roles.
          final List<Role> _result = _list;
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void wipe() {
    // Fails fast when this blocking call runs on a context inherited from a suspending transaction
    // but outside that transaction.
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM role";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // Deletes the roles of every group, not just one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public Object replaceAll(final List<Role> list, final Continuation<? super Integer> $completion) {
    // Opens one Room transaction and runs the base replaceAll inside it with that transaction's
    // continuation; if any step throws, the whole replacement is rolled back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RoleDaoImpl.super.replaceAll(list, __cont), $completion);
  }

  @Override
  public Object getByGroupIdAndRoleId(final String groupId, final int roleId, final Continuation<? super Role> $completion) {
    final String _sql = "SELECT * FROM role WHERE groupId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, roleId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Role>() {
      @Override
      public Role call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Role> _list = new ArrayList<Role>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterRole(_cursor));
          }
          // Only the first matching row is returned, or null when no row with this group and role
          // id is stored.
          final Role _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDefaultRoleByGroupId(final String groupId, final Continuation<? super Role> $completion) {
    // Matches only isDefault = 1, so rows stored with NULL or 0 are skipped. If several rows are
    // marked as default, the first one the cursor returns is used, and with no ORDER BY that
    // choice is left to SQLite.
    final String _sql = "SELECT * FROM role WHERE groupId = ? AND isDefault = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Role>() {
      @Override
      public Role call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Role> _list = new ArrayList<Role>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterRole(_cursor));
          }
          final Role _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Role entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted or replacing row, not the value of the
          // role's id column.
          final Long _result = __insertionAdapterOfRole.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final Role[] entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in input order, and all rows are written within a
          // single transaction.
          final List<Long> _result = __insertionAdapterOfRole.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends Role> entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same behaviour as the array overload, for a list of roles.
          final List<Long> _result = __insertionAdapterOfRole.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Role[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity and returns the total number of rows
          // changed, with 0 added for an entity that has no stored row. An exception skips
          // setTransactionSuccessful, so updates made earlier in the batch roll back.
          final int _result = __updateAdapterOfRole.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Role[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the total number of rows deleted; an entity that is not stored adds 0, and an
          // exception rolls back the whole batch.
          final int _result = __deletionAdapterOfRole.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object replace(final Role oldT, final Role newT, final Continuation<? super Unit> $completion) {
    // Runs the base replace inside one transaction, so every write it makes for oldT and newT
    // commits together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RoleDaoImpl.super.replace(oldT, newT, __cont), $completion);
  }

  @Override
  public Object withTransaction(final Function1<? super Continuation<? super Unit>, ? extends Object> function,
      final Continuation<? super Unit> $completion) {
    // Runs the caller's function, through the base withTransaction, inside one Room transaction,
    // so the DAO calls it makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> RoleDaoImpl.super.withTransaction(function, __cont), $completion);
  }


  private Role __entityCursorConverterRole(final Cursor cursor) {
    // Indexes are looked up by name on each call; a column missing from the cursor gives -1 and is
    // then treated like NULL.
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(cursor, "groupId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfI18LabelName = CursorUtil.getColumnIndex(cursor, "i18LabelName");
    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndex(cursor, "isDefault");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfI18LabelDescription = CursorUtil.getColumnIndex(cursor, "i18LabelDescription");
    // The key columns groupId and id fall back to an empty string when absent or NULL, while the
    // descriptive columns stay null.
    final String _tmpGroupId = (_cursorIndexOfGroupId == -1 || cursor.isNull(_cursorIndexOfGroupId)) ? "" : cursor.getString(_cursorIndexOfGroupId);
    final String _tmpId = (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) ? "" : cursor.getString(_cursorIndexOfId);
    final String _tmpName = (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpI18LabelName = (_cursorIndexOfI18LabelName == -1 || cursor.isNull(_cursorIndexOfI18LabelName)) ? null : cursor.getString(_cursorIndexOfI18LabelName);
    // Any non-zero integer reads back as true: 1 gives true, 0 gives false, and NULL leaves the
    // flag null.
    final Boolean _tmpIsDefault = (_cursorIndexOfIsDefault == -1 || cursor.isNull(_cursorIndexOfIsDefault)) ? null : cursor.getInt(_cursorIndexOfIsDefault) != 0;
    final String _tmpDescription = (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) ? null : cursor.getString(_cursorIndexOfDescription);
    final String _tmpI18LabelDescription = (_cursorIndexOfI18LabelDescription == -1 || cursor.isNull(_cursorIndexOfI18LabelDescription)) ? null : cursor.getString(_cursorIndexOfI18LabelDescription);
    return new Role(_tmpGroupId, _tmpId, _tmpName, _tmpI18LabelName, _tmpIsDefault, _tmpDescription, _tmpI18LabelDescription);
  }

  /**
   * Converters the database configuration must provide: none, the converters above are plain ones.
   */
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  /**
   * Best-effort close: an IOException from close is dropped so it cannot replace the outcome of
   * the transaction that just ended.
   */
  private static void closeStatement(final SupportSQLiteStatement statement) {
    try {
      statement.close();
    } catch (IOException ignored) {
    }
  }
}
