/*
 * Stores and reads ResourceShareInfo rows in a Room-managed SQLite table. Each row is keyed by the
 * triple of id, zUid and relatedFileId. The constructor builds four reusable statement helpers
 * over one RoomDatabase: an insert-or-replace adapter, a delete adapter and an update adapter that
 * bind an entity's columns to fixed parameter positions, plus a shared delete-by-file statement.
 * Suspending writes hand a callable to CoroutinesRoom.execute, and that callable opens an explicit
 * transaction around the adapter call. Reads by file id either run at once on the calling thread
 * or are wrapped in a Flow that reruns the query whenever the table changes. The replace,
 * replaceAllByFileId and withTransaction overrides run the base class's logic inside a Room
 * transaction.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.model.ResourceShareInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Each public write either delegates to an Internal method or wraps a base-class method in a Room
 * transaction, so callers of the abstract DAO get transactional behaviour without touching Room
 * directly.
 */
public final class ResourceShareInfoDao2 extends ResourceShareInfoDao {
  /**
   * Database that every adapter and statement below is built against; it also supplies the begin
   * and end transaction calls that each write brackets its work with.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so inserting an entity whose key triple already
   * exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<ResourceShareInfo> __insertionAdapterOfResourceShareInfo;

  /**
   * Deletes one row per entity, matching on the three key columns only; the other fields of the
   * entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceShareInfo> __deletionAdapterOfResourceShareInfo;

  /**
   * Rewrites all eight columns of the row whose key triple matches the entity, including the key
   * columns themselves.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceShareInfo> __updateAdapterOfResourceShareInfo;

  /**
   * One compiled delete-by-file statement reused across calls; it must be acquired before each use
   * and released after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFileId;

  public ResourceShareInfoDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceShareInfo = new EntityInsertionAdapter<ResourceShareInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes parameter positions 1 to 8, which bind() fills below; adding
        // a column means changing both in step.
        return "INSERT OR REPLACE INTO `ResourceShareInfo` (`id`,`zUid`,`relatedFileId`,`resourceType`,`resourceName`,`collaboratorsCount`,`groupsCount`,`customized`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ResourceShareInfo entity) {
        // Each nullable getter is checked before binding, because bindString and bindLong take
        // non-null values; a null field becomes SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getZUid());
        }
        if (entity.getRelatedFileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRelatedFileId());
        }
        if (entity.getResourceType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResourceType());
        }
        if (entity.getResourceName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getResourceName());
        }
        if (entity.getCollaboratorsCount() == null) {
          statement.bindNull(6);
        } else {
          // The Long count is unboxed only after the null check above, so no NullPointerException
          // arises here.
          statement.bindLong(6, entity.getCollaboratorsCount());
        }
        if (entity.getGroupsCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGroupsCount());
        }
        // The boolean is stored as 1/0, keeping null as NULL
        final Integer _tmp;
        if (entity.getCustomized() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCustomized() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfResourceShareInfo = new EntityDeletionOrUpdateAdapter<ResourceShareInfo>(__db) {
      @Override
      public String createQuery() {
        // SQL equality never matches NULL, so an entity with a null id, zUid or relatedFileId
        // binds NULL here and deletes no row.
        return "DELETE FROM `ResourceShareInfo` WHERE `id` = ? AND `zUid` = ? AND `relatedFileId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ResourceShareInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getZUid());
        }
        if (entity.getRelatedFileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRelatedFileId());
        }
      }
    };
    this.__updateAdapterOfResourceShareInfo = new EntityDeletionOrUpdateAdapter<ResourceShareInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and throw rather than overwrite
        // another row. Parameters 9 to 11 bind from the same entity as 1 to 3, so the key columns
        // are set to the values used to find the row, and the row never moves to a new key.
        return "UPDATE OR ABORT `ResourceShareInfo` SET `id` = ?,`zUid` = ?,`relatedFileId` = ?,`resourceType` = ?,`resourceName` = ?,`collaboratorsCount` = ?,`groupsCount` = ?,`customized` = ? WHERE `id` = ? AND `zUid` = ? AND `relatedFileId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ResourceShareInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getZUid());
        }
        if (entity.getRelatedFileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRelatedFileId());
        }
        if (entity.getResourceType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResourceType());
        }
        if (entity.getResourceName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getResourceName());
        }
        if (entity.getCollaboratorsCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCollaboratorsCount());
        }
        if (entity.getGroupsCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGroupsCount());
        }
        final Integer _tmp;
        // Same 1/0/NULL conversion as the insert adapter, so both write paths store customized
        // identically.
        if (entity.getCustomized() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCustomized() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        // WHERE clause: primary key of the row to update
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZUid());
        }
        if (entity.getRelatedFileId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRelatedFileId());
        }
      }
    };
    this.__preparedStmtOfDeleteByFileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name reaches the same table as `ResourceShareInfo` above, since
        // SQLite identifiers are case-insensitive. A null file id equals nothing, so
        // deleteAllByFileId(null) removes no rows.
        final String _query = "DELETE from resourceshareinfo WHERE relatedFileId = ?";
        return _query;
      }
    };
  }

  public static List emptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void deleteAllByFileId(final String fileId) {
    // Room throws here when the call comes from inside a suspending withTransaction block but on a
    // thread that does not hold that transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the finally block below hands it back even when the delete
    // throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFileId.acquire();
    if (fileId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, fileId);
    }
    // The single DELETE runs in its own transaction; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Example: with three rows whose relatedFileId is f1 and one whose relatedFileId is f2,
      // deleteAllByFileId(f1) removes the three rows and leaves the f2 row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFileId.release(_stmt);
    }
  }

  /**
   * Runs the query on the caller's thread and returns a fresh list, empty when no row matches; a
   * null fileId binds NULL, which equals nothing, so it also returns an empty list.
   */
  @Override
  public List<ResourceShareInfo> getByFileId(final String fileId) {
    final String _sql = "SELECT * FROM resourceshareinfo WHERE relatedFileId = ?";
    // Takes a pooled query object sized for one argument; the finally block releases it so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfZUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
      final int _cursorIndexOfRelatedFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "relatedFileId");
      final int _cursorIndexOfResourceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _cursorIndexOfResourceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
      final int _cursorIndexOfCollaboratorsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsCount");
      final int _cursorIndexOfGroupsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfCustomized = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customized");
      // Sized to the row count so the list does not regrow while it is filled.
      final List<ResourceShareInfo> _result = new ArrayList<ResourceShareInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ResourceShareInfo _item;
        final String _tmpId;
        // Each column is checked with isNull first so that SQL NULL maps to a Java null, and a
        // NULL count stays null rather than being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpZUid;
        if (_cursor.isNull(_cursorIndexOfZUid)) {
          _tmpZUid = null;
        } else {
          _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
        }
        final String _tmpRelatedFileId;
        if (_cursor.isNull(_cursorIndexOfRelatedFileId)) {
          _tmpRelatedFileId = null;
        } else {
          _tmpRelatedFileId = _cursor.getString(_cursorIndexOfRelatedFileId);
        }
        final String _tmpResourceType;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResourceType = null;
        } else {
          _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
        }
        final String _tmpResourceName;
        if (_cursor.isNull(_cursorIndexOfResourceName)) {
          _tmpResourceName = null;
        } else {
          _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
        }
        final Long _tmpCollaboratorsCount;
        if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
          _tmpCollaboratorsCount = null;
        } else {
          _tmpCollaboratorsCount = _cursor.getLong(_cursorIndexOfCollaboratorsCount);
        }
        final Long _tmpGroupsCount;
        if (_cursor.isNull(_cursorIndexOfGroupsCount)) {
          _tmpGroupsCount = null;
        } else {
          _tmpGroupsCount = _cursor.getLong(_cursorIndexOfGroupsCount);
        }
        final Boolean _tmpCustomized;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCustomized)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCustomized);
        }
        if (_tmp == null) {
          _tmpCustomized = null;
        } else {
          // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
          // would also give true.
          _tmpCustomized = _tmp != 0;
        }
        _item = new ResourceShareInfo(_tmpId,_tmpZUid,_tmpRelatedFileId,_tmpResourceType,_tmpResourceName,_tmpCollaboratorsCount,_tmpGroupsCount,_tmpCustomized);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both freed here even if row mapping throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a cold Flow; each collection runs the callable once, then again after every write that
   * touches the observed table, emitting the full current list each time.
   */
  @Override
  public Flow<List<ResourceShareInfo>> getByResourceIdAsFlow(final String fileId) {
    final String _sql = "SELECT * FROM resourceshareinfo WHERE relatedFileId = ?";
    // The argument is bound once here, outside the callable, so every rerun of the query uses the
    // same fileId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    // The false flag runs each query without a surrounding transaction; the String array names the
    // table whose invalidation triggers a rerun.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"resourceshareinfo"}, new Callable<List<ResourceShareInfo>>() {
      @Override
      public List<ResourceShareInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfZUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
          final int _cursorIndexOfRelatedFileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "relatedFileId");
          final int _cursorIndexOfResourceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfResourceName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
          final int _cursorIndexOfCollaboratorsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsCount");
          final int _cursorIndexOfGroupsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
          final int _cursorIndexOfCustomized = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customized");
          // The mapping repeats getByFileId column for column, so a change to one must be mirrored
          // in the other.
          final List<ResourceShareInfo> _result = new ArrayList<ResourceShareInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceShareInfo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpZUid;
            if (_cursor.isNull(_cursorIndexOfZUid)) {
              _tmpZUid = null;
            } else {
              _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
            }
            final String _tmpRelatedFileId;
            if (_cursor.isNull(_cursorIndexOfRelatedFileId)) {
              _tmpRelatedFileId = null;
            } else {
              _tmpRelatedFileId = _cursor.getString(_cursorIndexOfRelatedFileId);
            }
            final String _tmpResourceType;
            if (_cursor.isNull(_cursorIndexOfResourceType)) {
              _tmpResourceType = null;
            } else {
              _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
            }
            final String _tmpResourceName;
            if (_cursor.isNull(_cursorIndexOfResourceName)) {
              _tmpResourceName = null;
            } else {
              _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
            }
            final Long _tmpCollaboratorsCount;
            if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
              _tmpCollaboratorsCount = null;
            } else {
              _tmpCollaboratorsCount = _cursor.getLong(_cursorIndexOfCollaboratorsCount);
            }
            final Long _tmpGroupsCount;
            if (_cursor.isNull(_cursorIndexOfGroupsCount)) {
              _tmpGroupsCount = null;
            } else {
              _tmpGroupsCount = _cursor.getLong(_cursorIndexOfGroupsCount);
            }
            final Boolean _tmpCustomized;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomized)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            }
            if (_tmp == null) {
              _tmpCustomized = null;
            } else {
              _tmpCustomized = _tmp != 0;
            }
            _item = new ResourceShareInfo(_tmpId,_tmpZUid,_tmpRelatedFileId,_tmpResourceType,_tmpResourceName,_tmpCollaboratorsCount,_tmpGroupsCount,_tmpCustomized);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement has to stay open for later
          // reruns.
          _cursor.close();
        }
      }

      // The query is shared by every emission of the flow, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Resolves to the row id SQLite reports for the written row, which also holds when an existing
   * key triple is overwritten.
   */
  @Override
  public Object insert(final ResourceShareInfo entity,
      final Continuation<? super Long> $completion) {
    return insertInternal(entity, $completion);
  }

  /**
   * The ids come back in the same order as the entities in the array.
   */
  @Override
  public Object insertAll(final ResourceShareInfo[] entities,
      final Continuation<? super List<Long>> $completion) {
    return insertAllInternal(entities, $completion);
  }

  /**
   * Resolves to the count of rows actually removed, so an entity with no matching row adds
   * nothing.
   */
  @Override
  public Object delete(final ResourceShareInfo[] resourceShareInfos,
      final Continuation<? super Integer> $completion) {
    return deleteAllInternal(resourceShareInfos, $completion);
  }

  public Object deleteAllInternal(final ResourceShareInfo[] resourceShareInfos,
      final Continuation<? super Integer> $completion) {
    // The true flag makes Room run the callable on its transaction executor; the explicit begin
    // and end below then commit all the deletes together or none of them.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity and sums the affected rows; for an
          // empty array the total is 0.
          final Integer _result = __deletionAdapterOfResourceShareInfo.handleMultiple(resourceShareInfos);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public Object insertInternal(final ResourceShareInfo entity,
      final Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Example: inserting an entity with key (a, u, f1) when that triple already exists
          // overwrites all eight columns of that row in one step.
          final Long _result = __insertionAdapterOfResourceShareInfo.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public Object insertAllInternal(final ResourceShareInfo[] entities,
      final Continuation<? super List<Long>> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All the inserts share this one transaction, so a failure on any entity rolls back the
          // whole batch.
          final List<Long> _result = __insertionAdapterOfResourceShareInfo.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the base implementation inside a database transaction
  public Object replaceInTransaction(final ResourceShareInfo oldItem,
      final ResourceShareInfo newItem, final Continuation<? super Unit> $completion) {
    // super.replace is the base DAO's implementation; running it through withTransaction makes its
    // steps commit or roll back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ResourceShareInfoDao2.super.replace(oldItem, newItem, __cont), $completion);
  }

  @Override
  public Object replace(final ResourceShareInfo oldItem,
      final ResourceShareInfo newItem, final Continuation<? super Unit> $completion) {
    // Routing replace through replaceInTransaction gives callers of the base type the
    // transactional version.
    return replaceInTransaction(oldItem, newItem, $completion);
  }

  @Override
  public Object replaceAllByFileId(final String fileId,
      final List<ResourceShareInfo> newValues, final Continuation<? super Integer> $completion) {
    // Same wrapping as replace: the base class's replaceAllByFileId runs inside one Room
    // transaction, and its Integer result is passed through unchanged.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ResourceShareInfoDao2.super.replaceAllByFileId(fileId, newValues, __cont), $completion);
  }

  public Object updateAllInternal(final ResourceShareInfo[] entities,
      final Continuation<? super Integer> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity updates at most its own matching row, and a null key part matches nothing,
          // so the total counts only the rows found.
          final Integer _result = __updateAdapterOfResourceShareInfo.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resolves to the number of rows changed, not the number of entities passed in.
   */
  @Override
  public Object update(final ResourceShareInfo[] entities,
      final Continuation<? super Integer> $completion) {
    return updateAllInternal(entities, $completion);
  }

  @Override
  public Object withTransaction(final Function1<? super Continuation<? super Unit>, ? extends Object> block,
      final Continuation<? super Unit> $completion) {
    // The caller's block is passed to the base withTransaction, and that call itself runs inside a
    // Room transaction, so database work done by the block commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ResourceShareInfoDao2.super.withTransaction(block, __cont), $completion);
  }

  /**
   * The List overload behaves like the array form of insertAll: it returns ids in list order and
   * runs every insert within one transaction.
   */
  @Override
  public Object insertAll(final List<? extends ResourceShareInfo> entities,
      final Continuation<? super List<Long>> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfResourceShareInfo.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
