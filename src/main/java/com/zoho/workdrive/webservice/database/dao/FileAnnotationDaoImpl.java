/*
 * Stores and reads FileAnnotation rows through Room. Each row holds a comment id, a reference id,
 * an annotation type and a file type (both kept as enum names), a page number, and a rectangle
 * given by x, y, width and height. Suspend writes go through prebuilt adapters inside an explicit
 * transaction run by CoroutinesRoom, while deleteWithId and wipe block on the calling thread.
 * Updates and deletes find rows by the pair commentId and refId. The replace methods and
 * withTransaction run the inherited logic inside one Room transaction.
 */
package com.zoho.workdrive.webservice.database.dao;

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

import com.zoho.workdrive.webservice.AnnotationType;
import com.zoho.workdrive.webservice.FileType;
import com.zoho.workdrive.webservice.data.model.FileAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileAnnotationDaoImpl extends FileAnnotationDao {
  private final RoomDatabase database;

  // INSERT OR REPLACE: a row that clashes with an existing key overwrites it instead of failing.
  private final EntityInsertionAdapter<FileAnnotation> insertionAdapter;

  // Matches on commentId and refId together, so an entity with the right comment id but another
  // refId removes nothing.
  private final EntityDeletionOrUpdateAdapter<FileAnnotation> deletionAdapter;

  // With OR ABORT, a constraint clash throws, and the surrounding transaction ends without being
  // marked successful.
  private final EntityDeletionOrUpdateAdapter<FileAnnotation> updateAdapter;

  // Compiled once and shared; every acquire must be paired with a release.
  private final SharedSQLiteStatement deleteWithIdStatement;

  private final SharedSQLiteStatement wipeStatement;

  public FileAnnotationDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FileAnnotation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FileAnnotation` (`commentId`,`refId`,`type`,`fileType`,`page`,`x`,`y`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileAnnotation entity) {
        // Bind positions follow the column list in createQuery: 1 is commentId through 9 is
        // height.
        if (entity.getCommentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getCommentId());
        }
        stmt.bindLong(2, entity.getRefId());
        if (entity.getType() == null) {
          stmt.bindNull(3);
        } else {
          // Enums are stored as their constant names; for example AnnotationType.Region becomes
          // the text Region.
          stmt.bindString(3, __AnnotationType_enumToString(entity.getType()));
        }
        if (entity.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __FileType_enumToString(entity.getFileType()));
        }
        stmt.bindLong(5, entity.getPage());
        // Coordinates are bound as doubles, but both read paths load them back as floats.
        stmt.bindDouble(6, entity.getX());
        stmt.bindDouble(7, entity.getY());
        stmt.bindDouble(8, entity.getWidth());
        stmt.bindDouble(9, entity.getHeight());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FileAnnotation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FileAnnotation` WHERE `commentId` = ? AND `refId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileAnnotation entity) {
        if (entity.getCommentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getCommentId());
        }
        stmt.bindLong(2, entity.getRefId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FileAnnotation>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FileAnnotation` SET `commentId` = ?,`refId` = ?,`type` = ?,`fileType` = ?,`page` = ?,`x` = ?,`y` = ?,`width` = ?,`height` = ? WHERE `commentId` = ? AND `refId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileAnnotation entity) {
        if (entity.getCommentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getCommentId());
        }
        stmt.bindLong(2, entity.getRefId());
        if (entity.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __AnnotationType_enumToString(entity.getType()));
        }
        if (entity.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __FileType_enumToString(entity.getFileType()));
        }
        stmt.bindLong(5, entity.getPage());
        stmt.bindDouble(6, entity.getX());
        stmt.bindDouble(7, entity.getY());
        stmt.bindDouble(8, entity.getWidth());
        stmt.bindDouble(9, entity.getHeight());
        // Positions 10 and 11 repeat the entity's own key for the WHERE clause. An update can
        // therefore rewrite every column but never move a row to a new key, and an entity with no
        // stored row changes nothing.
        if (entity.getCommentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getCommentId());
        }
        stmt.bindLong(11, entity.getRefId());
      }
    };
    this.deleteWithIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE from fileannotation WHERE commentId = ?";
        return query;
      }
    };
    this.wipeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM fileannotation";
        return query;
      }
    };
  }

  // Invoke the inherited default implementations; used inside database transactions.
  private Object callSuperReplace(FileAnnotation oldAnnotation, FileAnnotation newAnnotation,
      Continuation continuation) {
    return super.replace(oldAnnotation, newAnnotation, continuation);
  }

  private Object callSuperReplaceAll(List list, Continuation continuation) {
    return super.replaceAll(list, continuation);
  }

  private Object callSuperReplaceByCommentIds(List list, Continuation continuation) {
    return super.replaceByCommentIds(list, continuation);
  }

  // Room supplies the continuation handed to the inherited body, so that body runs inside Room's
  // transaction.
  private Object callSuperWithTransaction(Function1 function, Continuation continuation) {
    return super.withTransaction(function, continuation);
  }

  private String __AnnotationType_enumToString(final AnnotationType _value) {
    if(_value == null) {
      return null;
    }
    // Only Text and Region convert; any other constant throws IllegalArgumentException before
    // anything is written.
    switch (_value) {
      case Text:  return "Text";
      case Region:  return "Region";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private AnnotationType __AnnotationType_stringToEnum(final String _value) {
    if(_value == null) {
      return null;
    }
    // Matching is exact and case-sensitive, so a stored value of text or region throws on read.
    switch (_value) {
      case "Text":
      return AnnotationType.Text;
      case "Region":
      return AnnotationType.Region;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private String __FileType_enumToString(final FileType _value) {
    if(_value == null) {
      return null;
    }
    // Same rule as for annotation types: only PDF and IMAGE are accepted.
    switch (_value) {
      case PDF:  return "PDF";
      case IMAGE:  return "IMAGE";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private FileType __FileType_stringToEnum(final String _value) {
    if(_value == null) {
      return null;
    }
    switch (_value) {
      case "PDF":
      return FileType.PDF;
      case "IMAGE":
      return FileType.IMAGE;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // The private helpers above convert the enum columns, so Room has no converter classes to
    // supply.
    return Collections.emptyList();
  }

  public Object insertOne(final FileAnnotation fileAnnotation,
      final Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable on its transaction executor. The explicit begin
    // and end still commit only if the insert returns without throwing.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the SQLite row id of the new row. Under REPLACE, a clashing row is removed
          // first, so the id belongs to the inserted one.
          long _result = insertionAdapter.insertAndReturnId(fileAnnotation);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(FileAnnotation fileAnnotation, Continuation continuation) {
    return insertOne(fileAnnotation, continuation);
  }

  public Object insertArray(final FileAnnotation[] fileAnnotation,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Returns one id per element in array order, and the batch commits as a whole: if any
          // element fails, all are rolled back.
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(fileAnnotation);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(FileAnnotation[] fileAnnotations, Continuation continuation) {
    return insertArray(fileAnnotations, continuation);
  }

  // Same path as the array overload. An empty list yields an empty id list.
  @Override
  public Object insertAll(final List<? extends FileAnnotation> fileAnnotation,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(fileAnnotation);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  public Object replaceAnnotationPair(final FileAnnotation oldAnnotation,
      final FileAnnotation newAnnotation, final Continuation<? super Unit> $completion) {
    // The inherited replace runs inside RoomDatabaseKt.withTransaction, so its steps commit
    // together or not at all.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> callSuperReplace(oldAnnotation, newAnnotation, __cont), $completion);
  }

  @Override
  public Object replace(FileAnnotation oldAnnotation, FileAnnotation newAnnotation, Continuation continuation) {
    return replaceAnnotationPair(oldAnnotation, newAnnotation, continuation);
  }

  @Override
  public Object replaceAll(final List list, final Continuation continuation) {
    // Same wrapping: the inherited replaceAll body runs as one transaction.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> callSuperReplaceAll(list, __cont), continuation);
  }

  @Override
  public Object replaceByCommentIds(final List list, final Continuation continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> callSuperReplaceByCommentIds(list, __cont), continuation);
  }

  // The inherited withTransaction body runs inside Room's transaction, so the DAO calls made
  // within it share one commit.
  @Override
  public Object withTransaction(final Function1 function, final Continuation continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> callSuperWithTransaction(function, __cont), continuation);
  }

  public Object updateArray(final FileAnnotation[] fileAnnotation,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Sums the rows changed across all elements. For example, three entities of which one
          // has no stored row give 2.
          int _total = updateAdapter.handleMultiple(fileAnnotation);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(FileAnnotation[] fileAnnotations, Continuation continuation) {
    return updateArray(fileAnnotations, continuation);
  }

  public Object deleteArray(final FileAnnotation[] fileAnnotation,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the total number of rows removed; elements that match no stored row add 0.
          int _total = deletionAdapter.handleMultiple(fileAnnotation);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(FileAnnotation[] fileAnnotations, Continuation continuation) {
    return deleteArray(fileAnnotations, continuation);
  }

  @Override
  public void deleteWithId(final String commentId) {
    // Room's guard for blocking calls: it throws when called from a suspending transaction's
    // context that this thread cannot join.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteWithIdStatement.acquire();
    // A null id binds SQL NULL, and commentId = NULL is never true, so nothing is deleted.
    if (commentId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, commentId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws, so later
      // calls can reuse it.
      deleteWithIdStatement.release(_stmt);
    }
  }

  @Override
  public Object getByCommentId(final String commentId,
      final Continuation<? super List<FileAnnotation>> $completion) {
    // Exact match on commentId, sorted by refId ascending; no match gives an empty list.
    final String _sql = "SELECT * FROM fileannotation WHERE commentId = ? ORDER BY refId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (commentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, commentId);
    }
    // Lets the running query be interrupted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FileAnnotation>>() {
      @Override
      public List<FileAnnotation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Indexes are looked up by name once per run; a missing column throws before any row is
          // read.
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          // Presized to the row count; an empty result leaves the list empty.
          final List<FileAnnotation> _result = new ArrayList<FileAnnotation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileAnnotation _item;
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final int _tmpRefId;
            // refId is written with bindLong but read back with getInt.
            _tmpRefId = _cursor.getInt(_cursorIndexOfRefId);
            final AnnotationType _tmpType;
            // getString yields null for a NULL column, and the helper maps that to a null enum.
            // Unknown text throws and fails the whole query.
            _tmpType = __AnnotationType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final FileType _tmpFileType;
            _tmpFileType = __FileType_stringToEnum(_cursor.getString(_cursorIndexOfFileType));
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final float _tmpX;
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
            final float _tmpY;
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            _item = new FileAnnotation(_tmpCommentId,_tmpRefId,_tmpType,_tmpFileType,_tmpPage,_tmpX,_tmpY,_tmpWidth,_tmpHeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after this single run, so the query cannot be reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FileAnnotation>> getByResourceIdAsFlow(final String resourceId) {
    // resourceId is bound unchanged, so the caller supplies any % or _ wildcards; for example abc%
    // matches every commentId starting with abc. Without wildcards this is an equality test that
    // SQLite makes case-insensitive for ASCII letters.
    final String _sql = "SELECT * FROM fileannotation WHERE commentId LIKE ? ORDER BY refId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (resourceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, resourceId);
    }
    // The flow re-runs the callable whenever Room reports a change to the fileannotation table,
    // and emits the fresh list each time.
    return CoroutinesRoom.createFlow(database, false, new String[]{"fileannotation"}, new Callable<List<FileAnnotation>>() {
      @Override
      public List<FileAnnotation> call() throws Exception {
        // Unlike getByCommentId, no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final List<FileAnnotation> _result = new ArrayList<FileAnnotation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FileAnnotation _item;
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final int _tmpRefId;
            _tmpRefId = _cursor.getInt(_cursorIndexOfRefId);
            final AnnotationType _tmpType;
            _tmpType = __AnnotationType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final FileType _tmpFileType;
            _tmpFileType = __FileType_stringToEnum(_cursor.getString(_cursorIndexOfFileType));
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final float _tmpX;
            _tmpX = _cursor.getFloat(_cursorIndexOfX);
            final float _tmpY;
            _tmpY = _cursor.getFloat(_cursorIndexOfY);
            final float _tmpWidth;
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpHeight;
            _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            _item = new FileAnnotation(_tmpCommentId,_tmpRefId,_tmpType,_tmpFileType,_tmpPage,_tmpX,_tmpY,_tmpWidth,_tmpHeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the bound statement must survive for later
          // re-queries.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, since every emission
        // reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public void wipe() {
    // Same blocking guard as deleteWithId.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = wipeStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row in one statement, committed in its own transaction.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      wipeStatement.release(_stmt);
    }
  }
}
