/*
 * Stores and reads GroupDetailTable rows through a RoomDatabase, looked up by a zgId string. On
 * insert, a DataConverter turns the groupInfoResponse and group objects into strings, which are
 * bound with zgId into an INSERT OR REPLACE. On read, the same converter turns the stored strings
 * back into objects. deleteAll empties the table through a shared statement, and each write runs
 * in its own transaction.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.GroupDetailTable;

public final class GroupDetailDao_Impl implements GroupDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupDetailTable> __insertionAdapterOfGroupDetailTable;

  /**
   * One instance serves both directions, so a row reads back as written only if each to-method
   * undoes its matching from-method.
   */
  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupDetailTable = new EntityInsertionAdapter<GroupDetailTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes an existing row that conflicts on a unique or primary key before
        // inserting, so writing the same key again overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `GroupDetailTable` (`zgId`,`groupInfoResponse`,`group`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupDetailTable value) {
        if (value.zgId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.zgId);
        }
        final String _tmp;
        _tmp = __dataConverter.fromGroupDetailResponse(value.groupInfoResponse);
        // A null from the converter is bound as SQL NULL.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromGroup(value.group);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM GroupDetailTable";
        return _query;
      }
    };
  }

  /**
   * A failure in the adapter propagates, and endTransaction in finally then rolls back the insert.
   */
  @Override
  public void insert(final GroupDetailTable groupDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupDetailTable.insert(groupDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the row for zgId, or null when there is none; a null zgId binds NULL, which matches
   * nothing.
   */
  @Override
  public GroupDetailTable getGroupDetail(final String zgId) {
    final String _sql = "SELECT * from GroupDetailTable where zgId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgId = CursorUtil.getColumnIndexOrThrow(_cursor, "zgId");
      final int _cursorIndexOfGroupInfoResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "groupInfoResponse");
      // The column is named group, a SQL keyword, which is why the INSERT quotes it; here it is
      // only looked up by name.
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final GroupDetailTable _result;
      if (_cursor.moveToFirst()) {
        _result = new GroupDetailTable();
        _result.zgId = _cursor.getString(_cursorIndexOfZgId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGroupInfoResponse);
        // Stored strings go back through the converter, so what a NULL column becomes depends on
        // that converter.
        _result.groupInfoResponse = __dataConverter.toGroupInfoResponse(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfGroup);
        _result.group = __dataConverter.toGroup(_tmp_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are returned even if a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }
}
