/*
 * Keeps a local SQLite table of DataTemplates rows through Room, with rows keyed by dlpLabelsID.
 * The constructor sets up three entity adapters and two shared statements once against a single
 * RoomDatabase, and each write method reuses one of them inside a begin, mark-successful, end
 * transaction. Most methods hand their result back through a Kotlin Continuation so callers can
 * suspend, while deleteById blocks instead. Reads either return a Flow that re-runs its SELECT
 * whenever the DataTemplates table changes, or run a one-shot cancellable query for one column.
 * Full-row reads rebuild the twenty-field DataTemplates object, turning SQL NULL into Java null
 * and the integer status column into a Boolean.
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

import com.zoho.workdrive.webservice.data.model.DataTemplates;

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

/**
 * The unchecked warnings come from the raw List, Function1 and Continuation parameters used by one
 * insertAll overload and by replace, replaceAll and withTransaction near the end.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataTemplatesDao_Impl extends DataTemplatesDao {
  // One database handle used by every adapter, shared statement and query in the class.
  // Transactions and the flows' table-invalidation tracking both go through this instance.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE. A new row that collides with an existing key
  // replaces the old row rather than failing. The delete and update adapters match rows by
  // dlpLabelsID.
  private final EntityInsertionAdapter<DataTemplates> __insertionAdapterOfDataTemplates;

  // Matches rows by dlpLabelsID only and ignores every other field of the template passed in, so a
  // stale copy of a template still removes the current row.
  private final EntityDeletionOrUpdateAdapter<DataTemplates> __deletionAdapterOfDataTemplates;

  // Overwrites all twenty columns of the row whose dlpLabelsID equals the template's own id.
  private final EntityDeletionOrUpdateAdapter<DataTemplates> __updateAdapterOfDataTemplates;

  // Room hands out one cached compiled statement through acquire, and release returns it for the
  // next caller. Each use therefore has to release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDataTemplates;

  // Compiled once and rebound with a new id on each deleteById call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Nothing runs against the database here. Each adapter and shared statement only supplies its
  // SQL text and binding code, and Room compiles the statement when it is first acquired.
  public DataTemplatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Shared by insert and both insertAll overloads, so all three follow the same conflict rule
    // and column order.
    this.__insertionAdapterOfDataTemplates = new EntityInsertionAdapter<DataTemplates>(__db) {
      @Override
      public String createQuery() {
        // There are twenty placeholders in this column order. The bind method must fill index N
        // with the field for the Nth listed column, so adding or reordering a column means
        // changing both places.
        return "INSERT OR REPLACE INTO `DataTemplates` (`dlpLabelsID`,`dataTemplateType`,`zUid`,`color`,`actionType`,`warnDownloadAction`,`description`,`restrictExternalShareAction`,`teamID`,`customFieldsCount`,`createdBy`,`createdByUser`,`createdTimeI18`,`name`,`modifiedBy`,`warnExternalShareAction`,`restrictDownloadAction`,`modifiedByUser`,`createdTimeInMillisecond`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DataTemplates value) {
        // Index 1 is the key. A null id stores a NULL key, and the delete and update adapters
        // later cannot find that row, because `= NULL` never matches.
        if (value.getDlpLabelsID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDlpLabelsID());
        }
        // dataTemplateType is a primitive long, so it is bound without a null branch and this
        // adapter never writes NULL to that column.
        statement.bindLong(2, value.getDataTemplateType());
        if (value.getZUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getZUid());
        }
        if (value.getColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColor());
        }
        // The numeric fields from actionType onward are boxed Longs. They keep their null-or-value
        // distinction in storage instead of falling back to 0.
        if (value.getActionType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getActionType());
        }
        if (value.getWarnDownloadAction() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getWarnDownloadAction());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getRestrictExternalShareAction() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getRestrictExternalShareAction());
        }
        if (value.getTeamID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTeamID());
        }
        if (value.getCustomFieldsCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getCustomFieldsCount());
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCreatedBy());
        }
        if (value.getCreatedByUser() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreatedByUser());
        }
        if (value.getCreatedTimeI18() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCreatedTimeI18());
        }
        if (value.getName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getName());
        }
        if (value.getModifiedBy() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getModifiedBy());
        }
        if (value.getWarnExternalShareAction() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getWarnExternalShareAction());
        }
        if (value.getRestrictDownloadAction() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getRestrictDownloadAction());
        }
        if (value.getModifiedByUser() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getModifiedByUser());
        }
        if (value.getCreatedTimeInMillisecond() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getCreatedTimeInMillisecond());
        }
        // status is a nullable Boolean stored as an integer. True becomes 1, false becomes 0 and
        // null stays SQL NULL, which gives three distinct stored states that the readers below
        // turn back into a Boolean.
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
      }
    };
    // Used by delete for each array element in turn. Only the key column is bound.
    this.__deletionAdapterOfDataTemplates = new EntityDeletionOrUpdateAdapter<DataTemplates>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DataTemplates` WHERE `dlpLabelsID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DataTemplates value) {
        // A null id binds NULL, and `dlpLabelsID = NULL` is never true in SQL, so such a template
        // deletes nothing and adds 0 to the count.
        if (value.getDlpLabelsID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDlpLabelsID());
        }
      }
    };
    // Used by update. The bind method fills the twenty SET values in the insert adapter's order,
    // followed by one extra key for the WHERE clause.
    this.__updateAdapterOfDataTemplates = new EntityDeletionOrUpdateAdapter<DataTemplates>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation cancels the statement and throws. The throw
        // skips setTransactionSuccessful in update, so the whole batch rolls back.
        return "UPDATE OR ABORT `DataTemplates` SET `dlpLabelsID` = ?,`dataTemplateType` = ?,`zUid` = ?,`color` = ?,`actionType` = ?,`warnDownloadAction` = ?,`description` = ?,`restrictExternalShareAction` = ?,`teamID` = ?,`customFieldsCount` = ?,`createdBy` = ?,`createdByUser` = ?,`createdTimeI18` = ?,`name` = ?,`modifiedBy` = ?,`warnExternalShareAction` = ?,`restrictDownloadAction` = ?,`modifiedByUser` = ?,`createdTimeInMillisecond` = ?,`status` = ? WHERE `dlpLabelsID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DataTemplates value) {
        if (value.getDlpLabelsID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDlpLabelsID());
        }
        statement.bindLong(2, value.getDataTemplateType());
        if (value.getZUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getZUid());
        }
        if (value.getColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getColor());
        }
        if (value.getActionType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getActionType());
        }
        if (value.getWarnDownloadAction() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getWarnDownloadAction());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getRestrictExternalShareAction() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getRestrictExternalShareAction());
        }
        if (value.getTeamID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTeamID());
        }
        if (value.getCustomFieldsCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getCustomFieldsCount());
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCreatedBy());
        }
        if (value.getCreatedByUser() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreatedByUser());
        }
        if (value.getCreatedTimeI18() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCreatedTimeI18());
        }
        if (value.getName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getName());
        }
        if (value.getModifiedBy() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getModifiedBy());
        }
        if (value.getWarnExternalShareAction() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getWarnExternalShareAction());
        }
        if (value.getRestrictDownloadAction() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getRestrictDownloadAction());
        }
        if (value.getModifiedByUser() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getModifiedByUser());
        }
        if (value.getCreatedTimeInMillisecond() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getCreatedTimeInMillisecond());
        }
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp);
        }
        // Index 21 is the WHERE key and comes from the same getter as index 1, so the SET clause
        // writes dlpLabelsID back to its own value. This adapter cannot move a row to a new key.
        if (value.getDlpLabelsID() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getDlpLabelsID());
        }
      }
    };
    // Has no WHERE clause, so every row goes and the empty table remains.
    this.__preparedStmtOfDeleteAllDataTemplates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataTemplates";
        return _query;
      }
    };
    // Its single placeholder is bound with the caller's id on each deleteById call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DataTemplates WHERE dlpLabelsID = ?";
        return _query;
      }
    };
  }

  // Suspends until one template is written and resumes with its SQLite rowid. Passing true makes
  // CoroutinesRoom.execute run the callable on Room's transaction executor. When an existing row
  // is replaced, the old row is deleted and the new one inserted, so the returned rowid can differ
  // from the previous one.
  @Override
  public Object insert(final DataTemplates dataTemplate,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDataTemplates.insertAndReturnId(dataTemplate);
          // Marking the transaction successful before endTransaction is what makes it commit. If
          // insertAndReturnId throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both the success and the exception path, so the transaction is never left open
          // on the connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes all templates in one transaction and resumes with their rowids in array order. A
  // failure on any element rolls back the elements already written. An empty array produces an
  // empty list.
  @Override
  public Object insertAll(final DataTemplates[] dataTemplates,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Every element goes through the same prepared INSERT OR REPLACE, rebound per element.
          // If the array holds two templates with the same dlpLabelsID, the later one replaces the
          // earlier one inside this transaction.
          final List<Long> _result = __insertionAdapterOfDataTemplates.insertAndReturnIdsList(dataTemplates);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of the array overload, with the same single-transaction, all-or-nothing behaviour.
  // The raw types mean each element is only checked as a DataTemplates when the adapter binds it.
  @Override
  public Object insertAll(final List dataTemplates, final Continuation continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDataTemplates.insertAndReturnIdsList(dataTemplates);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each template's row by dlpLabelsID in one transaction and resumes with the total
  // number of rows removed. For example, three templates of which two are stored give 2.
  @Override
  public Object delete(final DataTemplates[] dataTemplates,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the shared delete once per element and adds up the
          // affected-row counts. A key that appears twice counts only once, because the second
          // delete finds no row.
          final int _total = __deletionAdapterOfDataTemplates.handleMultiple(dataTemplates);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites each stored row whose key matches, in one transaction, and resumes with the total
  // number of rows changed. A template with no stored row adds 0 and is not inserted, so new keys
  // must go through insert or insertAll.
  @Override
  public Object update(final DataTemplates[] dataTemplates,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Same per-element loop and summing as delete. For example, updating four templates
          // where one has no row yields 3.
          final int _total = __updateAdapterOfDataTemplates.handleMultiple(dataTemplates);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the table inside a transaction and resumes with Unit.
  @Override
  public Object deleteAllDataTemplates(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block after it ends, so the shared instance is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDataTemplates.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is dropped, so callers learn only that the delete completed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDataTemplates.release(_stmt);
        }
      }
    }, continuation);
  }

  // Emits the templates whose teamID equals the argument, then emits again after each write to the
  // DataTemplates table through this database. A null teamID binds NULL, and `teamID = NULL` is
  // never true in SQL, so it yields only empty lists. Rows stored with a NULL teamID never appear
  // here.
  @Override
  public Flow<List<DataTemplates>> getDataTemplates(final String teamID) {
    final String _sql = "SELECT * FROM DataTemplates WHERE teamID = ?";
    // Takes a query object from Room's shared pool and binds it once here. Every later re-run of
    // the flow uses these same bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (teamID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamID);
    }
    // false means the read does not run inside a transaction. The table-name array tells Room's
    // invalidation tracker that any change to DataTemplates should re-run the callable and emit a
    // fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DataTemplates"}, new Callable<List<DataTemplates>>() {
      @Override
      public List<DataTemplates> call() throws Exception {
        // Each run opens a new cursor on the same bound statement. The cursor closes in finally,
        // but the statement stays bound for the next re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by their position in SELECT *. A missing column
          // throws here instead of silently filling the wrong field.
          final int _cursorIndexOfDlpLabelsID = CursorUtil.getColumnIndexOrThrow(_cursor, "dlpLabelsID");
          final int _cursorIndexOfDataTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTemplateType");
          final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfWarnDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnDownloadAction");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRestrictExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictExternalShareAction");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "teamID");
          final int _cursorIndexOfCustomFieldsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsCount");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUser");
          final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfWarnExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnExternalShareAction");
          final int _cursorIndexOfRestrictDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictDownloadAction");
          final int _cursorIndexOfModifiedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUser");
          final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized to the row count so the list does not grow while it fills. A query with no
          // matches returns an empty list, never null.
          final List<DataTemplates> _result = new ArrayList<DataTemplates>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DataTemplates _item;
            final String _tmpDlpLabelsID;
            if (_cursor.isNull(_cursorIndexOfDlpLabelsID)) {
              _tmpDlpLabelsID = null;
            } else {
              _tmpDlpLabelsID = _cursor.getString(_cursorIndexOfDlpLabelsID);
            }
            final long _tmpDataTemplateType;
            // Read without an isNull check to match the primitive field. A stored NULL in this
            // column would come back as 0.
            _tmpDataTemplateType = _cursor.getLong(_cursorIndexOfDataTemplateType);
            final String _tmpZUid;
            if (_cursor.isNull(_cursorIndexOfZUid)) {
              _tmpZUid = null;
            } else {
              _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Long _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getLong(_cursorIndexOfActionType);
            }
            final Long _tmpWarnDownloadAction;
            if (_cursor.isNull(_cursorIndexOfWarnDownloadAction)) {
              _tmpWarnDownloadAction = null;
            } else {
              _tmpWarnDownloadAction = _cursor.getLong(_cursorIndexOfWarnDownloadAction);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpRestrictExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfRestrictExternalShareAction)) {
              _tmpRestrictExternalShareAction = null;
            } else {
              _tmpRestrictExternalShareAction = _cursor.getLong(_cursorIndexOfRestrictExternalShareAction);
            }
            final String _tmpTeamID;
            if (_cursor.isNull(_cursorIndexOfTeamID)) {
              _tmpTeamID = null;
            } else {
              _tmpTeamID = _cursor.getString(_cursorIndexOfTeamID);
            }
            final Long _tmpCustomFieldsCount;
            if (_cursor.isNull(_cursorIndexOfCustomFieldsCount)) {
              _tmpCustomFieldsCount = null;
            } else {
              _tmpCustomFieldsCount = _cursor.getLong(_cursorIndexOfCustomFieldsCount);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreatedByUser;
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _tmpCreatedByUser = null;
            } else {
              _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            final String _tmpCreatedTimeI18;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
              _tmpCreatedTimeI18 = null;
            } else {
              _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final Long _tmpWarnExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfWarnExternalShareAction)) {
              _tmpWarnExternalShareAction = null;
            } else {
              _tmpWarnExternalShareAction = _cursor.getLong(_cursorIndexOfWarnExternalShareAction);
            }
            final Long _tmpRestrictDownloadAction;
            if (_cursor.isNull(_cursorIndexOfRestrictDownloadAction)) {
              _tmpRestrictDownloadAction = null;
            } else {
              _tmpRestrictDownloadAction = _cursor.getLong(_cursorIndexOfRestrictDownloadAction);
            }
            final String _tmpModifiedByUser;
            if (_cursor.isNull(_cursorIndexOfModifiedByUser)) {
              _tmpModifiedByUser = null;
            } else {
              _tmpModifiedByUser = _cursor.getString(_cursorIndexOfModifiedByUser);
            }
            final Long _tmpCreatedTimeInMillisecond;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
              _tmpCreatedTimeInMillisecond = null;
            } else {
              _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
            }
            // Reverses the insert mapping. NULL becomes null, 0 becomes false, and any other
            // integer, not only 1, becomes true.
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp != 0;
            }
            // Arguments follow the constructor's parameter order, which is also the column order
            // of the insert statement.
            _item = new DataTemplates(_tmpDlpLabelsID,_tmpDataTemplateType,_tmpZUid,_tmpColor,_tmpActionType,_tmpWarnDownloadAction,_tmpDescription,_tmpRestrictExternalShareAction,_tmpTeamID,_tmpCustomFieldsCount,_tmpCreatedBy,_tmpCreatedByUser,_tmpCreatedTimeI18,_tmpName,_tmpModifiedBy,_tmpWarnExternalShareAction,_tmpRestrictDownloadAction,_tmpModifiedByUser,_tmpCreatedTimeInMillisecond,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor window on every run, including runs that throw partway
          // through mapping.
          _cursor.close();
        }
      }

      // The flow may call the callable many times, so the pooled statement cannot go back to the
      // pool after a single run. It is released only when the callable object is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like getDataTemplates, but also requires dataTemplateType to equal templateType. The int
  // widens to long when bound, so type 2 binds as 2 and matches rows whose stored type is 2.
  @Override
  public Flow<List<DataTemplates>> getDataTemplatesByOrgIdAndType(final String teamID,
      final int templateType) {
    final String _sql = "SELECT * FROM DataTemplates WHERE teamID = ? AND dataTemplateType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (teamID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamID);
    }
    // Placeholders are numbered by their position in the SQL, so index 2 is the dataTemplateType
    // comparison.
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateType);
    // Re-runs on any change to the table, including changes to other teams or types, and emits a
    // new list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DataTemplates"}, new Callable<List<DataTemplates>>() {
      @Override
      public List<DataTemplates> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDlpLabelsID = CursorUtil.getColumnIndexOrThrow(_cursor, "dlpLabelsID");
          final int _cursorIndexOfDataTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTemplateType");
          final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfWarnDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnDownloadAction");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRestrictExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictExternalShareAction");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "teamID");
          final int _cursorIndexOfCustomFieldsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsCount");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUser");
          final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfWarnExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnExternalShareAction");
          final int _cursorIndexOfRestrictDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictDownloadAction");
          final int _cursorIndexOfModifiedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUser");
          final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<DataTemplates> _result = new ArrayList<DataTemplates>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DataTemplates _item;
            final String _tmpDlpLabelsID;
            if (_cursor.isNull(_cursorIndexOfDlpLabelsID)) {
              _tmpDlpLabelsID = null;
            } else {
              _tmpDlpLabelsID = _cursor.getString(_cursorIndexOfDlpLabelsID);
            }
            final long _tmpDataTemplateType;
            _tmpDataTemplateType = _cursor.getLong(_cursorIndexOfDataTemplateType);
            final String _tmpZUid;
            if (_cursor.isNull(_cursorIndexOfZUid)) {
              _tmpZUid = null;
            } else {
              _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Long _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getLong(_cursorIndexOfActionType);
            }
            final Long _tmpWarnDownloadAction;
            if (_cursor.isNull(_cursorIndexOfWarnDownloadAction)) {
              _tmpWarnDownloadAction = null;
            } else {
              _tmpWarnDownloadAction = _cursor.getLong(_cursorIndexOfWarnDownloadAction);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpRestrictExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfRestrictExternalShareAction)) {
              _tmpRestrictExternalShareAction = null;
            } else {
              _tmpRestrictExternalShareAction = _cursor.getLong(_cursorIndexOfRestrictExternalShareAction);
            }
            final String _tmpTeamID;
            if (_cursor.isNull(_cursorIndexOfTeamID)) {
              _tmpTeamID = null;
            } else {
              _tmpTeamID = _cursor.getString(_cursorIndexOfTeamID);
            }
            final Long _tmpCustomFieldsCount;
            if (_cursor.isNull(_cursorIndexOfCustomFieldsCount)) {
              _tmpCustomFieldsCount = null;
            } else {
              _tmpCustomFieldsCount = _cursor.getLong(_cursorIndexOfCustomFieldsCount);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreatedByUser;
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _tmpCreatedByUser = null;
            } else {
              _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            final String _tmpCreatedTimeI18;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
              _tmpCreatedTimeI18 = null;
            } else {
              _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final Long _tmpWarnExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfWarnExternalShareAction)) {
              _tmpWarnExternalShareAction = null;
            } else {
              _tmpWarnExternalShareAction = _cursor.getLong(_cursorIndexOfWarnExternalShareAction);
            }
            final Long _tmpRestrictDownloadAction;
            if (_cursor.isNull(_cursorIndexOfRestrictDownloadAction)) {
              _tmpRestrictDownloadAction = null;
            } else {
              _tmpRestrictDownloadAction = _cursor.getLong(_cursorIndexOfRestrictDownloadAction);
            }
            final String _tmpModifiedByUser;
            if (_cursor.isNull(_cursorIndexOfModifiedByUser)) {
              _tmpModifiedByUser = null;
            } else {
              _tmpModifiedByUser = _cursor.getString(_cursorIndexOfModifiedByUser);
            }
            final Long _tmpCreatedTimeInMillisecond;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
              _tmpCreatedTimeInMillisecond = null;
            } else {
              _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
            }
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp != 0;
            }
            // Uses the same field order and null handling as the per-team flow.
            _item = new DataTemplates(_tmpDlpLabelsID,_tmpDataTemplateType,_tmpZUid,_tmpColor,_tmpActionType,_tmpWarnDownloadAction,_tmpDescription,_tmpRestrictExternalShareAction,_tmpTeamID,_tmpCustomFieldsCount,_tmpCreatedBy,_tmpCreatedByUser,_tmpCreatedTimeI18,_tmpName,_tmpModifiedBy,_tmpWarnExternalShareAction,_tmpRestrictDownloadAction,_tmpModifiedByUser,_tmpCreatedTimeInMillisecond,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the template with the given dlpLabelsID, or null when no such row exists. It re-queries
  // after every change to the table, including writes to unrelated templates.
  @Override
  public Flow<DataTemplates> getDataTemplate(final String templateId) {
    // LIMIT 1 stops at the first match. A null id matches nothing under `=`, so the flow then
    // emits null.
    final String _sql = "SELECT * FROM DataTemplates WHERE dlpLabelsID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (templateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, templateId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DataTemplates"}, new Callable<DataTemplates>() {
      @Override
      public DataTemplates call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDlpLabelsID = CursorUtil.getColumnIndexOrThrow(_cursor, "dlpLabelsID");
          final int _cursorIndexOfDataTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTemplateType");
          final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfWarnDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnDownloadAction");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRestrictExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictExternalShareAction");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "teamID");
          final int _cursorIndexOfCustomFieldsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsCount");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUser");
          final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfWarnExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnExternalShareAction");
          final int _cursorIndexOfRestrictDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictDownloadAction");
          final int _cursorIndexOfModifiedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUser");
          final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final DataTemplates _result;
          // moveToFirst returns false on an empty cursor, and that is the only path that yields
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpDlpLabelsID;
            if (_cursor.isNull(_cursorIndexOfDlpLabelsID)) {
              _tmpDlpLabelsID = null;
            } else {
              _tmpDlpLabelsID = _cursor.getString(_cursorIndexOfDlpLabelsID);
            }
            final long _tmpDataTemplateType;
            _tmpDataTemplateType = _cursor.getLong(_cursorIndexOfDataTemplateType);
            final String _tmpZUid;
            if (_cursor.isNull(_cursorIndexOfZUid)) {
              _tmpZUid = null;
            } else {
              _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Long _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getLong(_cursorIndexOfActionType);
            }
            final Long _tmpWarnDownloadAction;
            if (_cursor.isNull(_cursorIndexOfWarnDownloadAction)) {
              _tmpWarnDownloadAction = null;
            } else {
              _tmpWarnDownloadAction = _cursor.getLong(_cursorIndexOfWarnDownloadAction);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpRestrictExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfRestrictExternalShareAction)) {
              _tmpRestrictExternalShareAction = null;
            } else {
              _tmpRestrictExternalShareAction = _cursor.getLong(_cursorIndexOfRestrictExternalShareAction);
            }
            final String _tmpTeamID;
            if (_cursor.isNull(_cursorIndexOfTeamID)) {
              _tmpTeamID = null;
            } else {
              _tmpTeamID = _cursor.getString(_cursorIndexOfTeamID);
            }
            final Long _tmpCustomFieldsCount;
            if (_cursor.isNull(_cursorIndexOfCustomFieldsCount)) {
              _tmpCustomFieldsCount = null;
            } else {
              _tmpCustomFieldsCount = _cursor.getLong(_cursorIndexOfCustomFieldsCount);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreatedByUser;
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _tmpCreatedByUser = null;
            } else {
              _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            final String _tmpCreatedTimeI18;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
              _tmpCreatedTimeI18 = null;
            } else {
              _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final Long _tmpWarnExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfWarnExternalShareAction)) {
              _tmpWarnExternalShareAction = null;
            } else {
              _tmpWarnExternalShareAction = _cursor.getLong(_cursorIndexOfWarnExternalShareAction);
            }
            final Long _tmpRestrictDownloadAction;
            if (_cursor.isNull(_cursorIndexOfRestrictDownloadAction)) {
              _tmpRestrictDownloadAction = null;
            } else {
              _tmpRestrictDownloadAction = _cursor.getLong(_cursorIndexOfRestrictDownloadAction);
            }
            final String _tmpModifiedByUser;
            if (_cursor.isNull(_cursorIndexOfModifiedByUser)) {
              _tmpModifiedByUser = null;
            } else {
              _tmpModifiedByUser = _cursor.getString(_cursorIndexOfModifiedByUser);
            }
            final Long _tmpCreatedTimeInMillisecond;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
              _tmpCreatedTimeInMillisecond = null;
            } else {
              _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
            }
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp != 0;
            }
            _result = new DataTemplates(_tmpDlpLabelsID,_tmpDataTemplateType,_tmpZUid,_tmpColor,_tmpActionType,_tmpWarnDownloadAction,_tmpDescription,_tmpRestrictExternalShareAction,_tmpTeamID,_tmpCustomFieldsCount,_tmpCreatedBy,_tmpCreatedByUser,_tmpCreatedTimeI18,_tmpName,_tmpModifiedBy,_tmpWarnExternalShareAction,_tmpRestrictDownloadAction,_tmpModifiedByUser,_tmpCreatedTimeInMillisecond,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits templates of the given type whose name contains the query as a substring, and re-queries
  // on every change to the table. A query of "fin" becomes the pattern '%fin%' and matches a name
  // such as "Finance", because SQLite's LIKE ignores case for ASCII letters.
  @Override
  public Flow<List<DataTemplates>> filterDataTemplateByName(final String query,
      final int templateType) {
    // The text is bound as a parameter, yet % and _ inside it still act as LIKE wildcards. An
    // empty query becomes '%%' and matches every non-NULL name of that type. A null query makes
    // the whole pattern NULL and matches nothing, and rows with a NULL name never match.
    final String _sql = "select * from DataTemplates where name like '%' || ? || '%' and dataTemplateType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // The type check uses `=` on the widened int, so only rows of exactly that type pass the name
    // filter.
    _statement.bindLong(_argIndex, templateType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DataTemplates"}, new Callable<List<DataTemplates>>() {
      @Override
      public List<DataTemplates> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDlpLabelsID = CursorUtil.getColumnIndexOrThrow(_cursor, "dlpLabelsID");
          final int _cursorIndexOfDataTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTemplateType");
          final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfWarnDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnDownloadAction");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRestrictExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictExternalShareAction");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "teamID");
          final int _cursorIndexOfCustomFieldsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsCount");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUser");
          final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfWarnExternalShareAction = CursorUtil.getColumnIndexOrThrow(_cursor, "warnExternalShareAction");
          final int _cursorIndexOfRestrictDownloadAction = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictDownloadAction");
          final int _cursorIndexOfModifiedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUser");
          final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillisecond");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The result order is whatever SQLite returns, since the query has no ORDER BY.
          final List<DataTemplates> _result = new ArrayList<DataTemplates>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DataTemplates _item;
            final String _tmpDlpLabelsID;
            if (_cursor.isNull(_cursorIndexOfDlpLabelsID)) {
              _tmpDlpLabelsID = null;
            } else {
              _tmpDlpLabelsID = _cursor.getString(_cursorIndexOfDlpLabelsID);
            }
            final long _tmpDataTemplateType;
            _tmpDataTemplateType = _cursor.getLong(_cursorIndexOfDataTemplateType);
            final String _tmpZUid;
            if (_cursor.isNull(_cursorIndexOfZUid)) {
              _tmpZUid = null;
            } else {
              _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Long _tmpActionType;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmpActionType = null;
            } else {
              _tmpActionType = _cursor.getLong(_cursorIndexOfActionType);
            }
            final Long _tmpWarnDownloadAction;
            if (_cursor.isNull(_cursorIndexOfWarnDownloadAction)) {
              _tmpWarnDownloadAction = null;
            } else {
              _tmpWarnDownloadAction = _cursor.getLong(_cursorIndexOfWarnDownloadAction);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpRestrictExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfRestrictExternalShareAction)) {
              _tmpRestrictExternalShareAction = null;
            } else {
              _tmpRestrictExternalShareAction = _cursor.getLong(_cursorIndexOfRestrictExternalShareAction);
            }
            final String _tmpTeamID;
            if (_cursor.isNull(_cursorIndexOfTeamID)) {
              _tmpTeamID = null;
            } else {
              _tmpTeamID = _cursor.getString(_cursorIndexOfTeamID);
            }
            final Long _tmpCustomFieldsCount;
            if (_cursor.isNull(_cursorIndexOfCustomFieldsCount)) {
              _tmpCustomFieldsCount = null;
            } else {
              _tmpCustomFieldsCount = _cursor.getLong(_cursorIndexOfCustomFieldsCount);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreatedByUser;
            if (_cursor.isNull(_cursorIndexOfCreatedByUser)) {
              _tmpCreatedByUser = null;
            } else {
              _tmpCreatedByUser = _cursor.getString(_cursorIndexOfCreatedByUser);
            }
            final String _tmpCreatedTimeI18;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
              _tmpCreatedTimeI18 = null;
            } else {
              _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final Long _tmpWarnExternalShareAction;
            if (_cursor.isNull(_cursorIndexOfWarnExternalShareAction)) {
              _tmpWarnExternalShareAction = null;
            } else {
              _tmpWarnExternalShareAction = _cursor.getLong(_cursorIndexOfWarnExternalShareAction);
            }
            final Long _tmpRestrictDownloadAction;
            if (_cursor.isNull(_cursorIndexOfRestrictDownloadAction)) {
              _tmpRestrictDownloadAction = null;
            } else {
              _tmpRestrictDownloadAction = _cursor.getLong(_cursorIndexOfRestrictDownloadAction);
            }
            final String _tmpModifiedByUser;
            if (_cursor.isNull(_cursorIndexOfModifiedByUser)) {
              _tmpModifiedByUser = null;
            } else {
              _tmpModifiedByUser = _cursor.getString(_cursorIndexOfModifiedByUser);
            }
            final Long _tmpCreatedTimeInMillisecond;
            if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) {
              _tmpCreatedTimeInMillisecond = null;
            } else {
              _tmpCreatedTimeInMillisecond = _cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
            }
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp != 0;
            }
            // Matched rows are mapped with the same nineteen null checks and status conversion as
            // the other full-row flows.
            _item = new DataTemplates(_tmpDlpLabelsID,_tmpDataTemplateType,_tmpZUid,_tmpColor,_tmpActionType,_tmpWarnDownloadAction,_tmpDescription,_tmpRestrictExternalShareAction,_tmpTeamID,_tmpCustomFieldsCount,_tmpCreatedBy,_tmpCreatedByUser,_tmpCreatedTimeI18,_tmpName,_tmpModifiedBy,_tmpWarnExternalShareAction,_tmpRestrictDownloadAction,_tmpModifiedByUser,_tmpCreatedTimeInMillisecond,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Applies the same filter as filterDataTemplateByName but selects only the name column, so each
  // emission is a list of matching names. Duplicate names are kept and there is no ORDER BY.
  @Override
  public Flow<List<String>> filterDlpByName(final String query, final int templateType) {
    final String _sql = "select name from DataTemplates where name like '%' || ? || '%' and dataTemplateType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, templateType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"DataTemplates"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No name-based column lookup is needed: only one column is selected, so it sits at
          // index 0.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking delete by key that runs on the caller's thread, with no coroutine or executor, and
  // returns nothing. Room's beginTransaction rejects the main thread unless main-thread queries
  // were allowed when the database was built.
  @Override
  public void deleteById(final String templateId) {
    // Room throws here when the call comes from a coroutine context inherited from a suspending
    // transaction but runs off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // Acquired before binding, so the id is bound on the instance that will actually execute.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `dlpLabelsID = NULL` matches no row, so nothing is deleted.
    if (templateId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, templateId);
    }
    __db.beginTransaction();
    try {
      // The number of rows removed is discarded. Deleting an id that does not exist is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next deleteById can take the same
      // compiled statement.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // One-shot suspending lookup of a single template's name. It resumes with null both when no row
  // has that id and when the row's name is NULL, so callers cannot tell these two cases apart.
  @Override
  public Object getDataTemplateName(final String dlpLabelsID,
      final Continuation<? super String> continuation) {
    // Using `is` rather than `=` lets a null argument match rows whose dlpLabelsID is NULL, which
    // none of the `=` queries in this class can do.
    final String _sql = "select name from DataTemplates where dlpLabelsID is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dlpLabelsID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlpLabelsID);
    }
    // The same signal goes to execute and to the query, so cancelling the calling coroutine can
    // also cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this is a plain read, not wrapped in a transaction, unlike the write methods.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          // Only the first row is read. The query has no LIMIT, but any further matching rows are
          // ignored.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single run, unlike the flow queries, so it returns to the pool
          // as soon as the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Works the same way as getDataTemplateName but for the color column. A null result means either
  // no row for the id or a stored NULL color.
  @Override
  public Object getDataTemplateColor(final String dlpLabelsID,
      final Continuation<? super String> continuation) {
    final String _sql = "select color from DataTemplates where dlpLabelsID is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dlpLabelsID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlpLabelsID);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // Reads through the same cancellation signal, so a cancelled caller stops waiting on the
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // The following run the inherited implementations inside a Room transaction.
  @Override
  public Object replace(final DataTemplates oldTemplate, final DataTemplates newTemplate,
      final Continuation continuation) {
    // Database work done on this database by the inherited replace runs inside the transaction
    // that RoomDatabaseKt.withTransaction opens. That work commits together, or rolls back
    // together if the inherited code throws. The lambda passes on the transaction's own
    // continuation.
    return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation, Object>) (__cont) -> DataTemplatesDao_Impl.super.replace(oldTemplate, newTemplate, __cont), continuation);
  }

  @Override
  public Object replaceAll(final List dataTemplates, final Continuation continuation) {
    // The inherited replaceAll gets the same list. If it throws, everything it wrote through this
    // database in the block is rolled back.
    return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation, Object>) (__cont) -> DataTemplatesDao_Impl.super.replaceAll(dataTemplates, __cont), continuation);
  }

  @Override
  public Object withTransaction(final Function1 block, final Continuation continuation) {
    // The caller's block reaches the inherited withTransaction while Room's transaction is open.
    // Room's withTransaction reuses an open transaction when called again from inside one, so
    // nested calls share a single commit.
    return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation, Object>) (__cont) -> DataTemplatesDao_Impl.super.withTransaction(block, __cont), continuation);
  }

  // Returns an empty list because no type converters are needed. status is converted to and from
  // an integer inline in the adapters and readers above, and every other field maps directly to a
  // text or integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
