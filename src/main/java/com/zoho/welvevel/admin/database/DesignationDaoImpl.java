/*
 * Keeps a table of Designation rows with three string columns. Inserts replace existing rows,
 * deleteAll clears the table, and rows are read back either filtered by a LIKE pattern on
 * designationName or sorted by that name. Writes run inside a transaction on the shared database.
 * Reads build a new Designation from every cursor row and, in finally, close the cursor and return
 * the pooled query. There is no single-row delete, so removing entries means clearing the whole
 * table.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.Designation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DesignationDaoImpl implements DesignationDao {
  private final RoomDatabase __db;

  /**
   * With INSERT OR REPLACE, a new row that collides on a unique or primary key first deletes the
   * old row. Inserting the same key twice therefore leaves one row holding the later values.
   */
  private final EntityInsertionAdapter<Designation> __insertionAdapterOfDesignation;

  /**
   * A single compiled DELETE reused across deleteAll calls, handed out by acquire and returned by
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DesignationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDesignation = new EntityInsertionAdapter<Designation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Designation` (`createdTime`,`designationId`,`designationName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Designation entity) {
        if (entity.getCreatedTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCreatedTime());
        }
        if (entity.getDesignationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDesignationId());
        }
        if (entity.getDesignationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDesignationName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM Designation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<? extends Designation> designations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes once per list element, all within one transaction, so an exception on
      // any element rolls back the ones before it. An empty list commits with no change.
      __insertionAdapterOfDesignation.insert(designations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally, after endTransaction, so the
    // shared statement comes back even when the delete throws.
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

  @Override
  public List<Designation> getDesignations(final String filter) {
    // The filter is used verbatim as the LIKE pattern, so callers must add their own wildcards.
    // For example, "Man%" matches "Manager", while "Manager" alone matches only that exact name
    // (ignoring ASCII case under SQLite's default LIKE).
    final String _sql = "select * from designation where designationName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null filter makes `LIKE NULL` evaluate to NULL for every row, so the result is an empty
    // list.
    if (filter == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws before any row
      // is read.
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "designationId");
      final int _cursorIndexOfDesignationName = CursorUtil.getColumnIndexOrThrow(_cursor, "designationName");
      // getCount only sizes the list; rows are added one per moveToNext.
      final List<Designation> _result = new ArrayList<Designation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Designation _item;
        _item = new Designation();
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpDesignationId;
        if (_cursor.isNull(_cursorIndexOfDesignationId)) {
          _tmpDesignationId = null;
        } else {
          _tmpDesignationId = _cursor.getString(_cursorIndexOfDesignationId);
        }
        _item.setDesignationId(_tmpDesignationId);
        final String _tmpDesignationName;
        if (_cursor.isNull(_cursorIndexOfDesignationName)) {
          _tmpDesignationName = null;
        } else {
          _tmpDesignationName = _cursor.getString(_cursorIndexOfDesignationName);
        }
        _item.setDesignationName(_tmpDesignationName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, sorted by designation name.
   */
  @Override
  public List<Designation> getDesignations() {
    // Under SQLite's default BINARY collation, rows with NULL names come first and uppercase sorts
    // before lowercase, so "Zeta" lands ahead of "alpha".
    final String _sql = "select * from designation order by designationName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "designationId");
      final int _cursorIndexOfDesignationName = CursorUtil.getColumnIndexOrThrow(_cursor, "designationName");
      // The mapping below matches getDesignations(String) field for field, so a column change must
      // be made in both loops.
      final List<Designation> _result = new ArrayList<Designation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Designation _item;
        _item = new Designation();
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpDesignationId;
        if (_cursor.isNull(_cursorIndexOfDesignationId)) {
          _tmpDesignationId = null;
        } else {
          _tmpDesignationId = _cursor.getString(_cursorIndexOfDesignationId);
        }
        _item.setDesignationId(_tmpDesignationId);
        final String _tmpDesignationName;
        if (_cursor.isNull(_cursorIndexOfDesignationName)) {
          _tmpDesignationName = null;
        } else {
          _tmpDesignationName = _cursor.getString(_cursorIndexOfDesignationName);
        }
        _item.setDesignationName(_tmpDesignationName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes, since every column here is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
