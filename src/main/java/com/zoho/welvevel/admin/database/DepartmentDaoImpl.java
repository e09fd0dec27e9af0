/*
 * Saves, deletes and reads Department rows in a SQLite table through Room. The departments and
 * org_departments values are turned into strings by a DataConverter when written and turned back
 * when read. Each write runs its statement inside a transaction on the shared database, so a
 * failure rolls back before endTransaction returns. Each read takes a pooled query, builds a new
 * Department from every cursor row, and closes the cursor and releases the query in finally. The
 * two insert adapters bind rows the same way but handle conflicts differently: single inserts skip
 * a conflicting row, while batch inserts abort.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.Department;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DepartmentDaoImpl implements DepartmentDao {
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by both insert binders and both read mappers, so whatever
   * fromDepartments and fromOrgDepartments write is what toDepartments and toOrgDepartments later
   * receive.
   */
  private final DataConverter converter = new DataConverter();

  /**
   * Used by insert(Department). With INSERT OR IGNORE, a row that breaks a table constraint is
   * skipped without an exception, and the transaction still commits.
   */
  private final EntityInsertionAdapter<Department> __insertionAdapterOfDepartment;

  /**
   * Matches on app_id alone; the other fields of the passed Department play no part in which row
   * is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Department> __deletionAdapterOfDepartment;

  /**
   * A single compiled DELETE reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used by insertAll. INSERT OR ABORT throws on a constraint violation, so
   * setTransactionSuccessful is never reached and the whole batch rolls back.
   */
  private final EntityInsertionAdapter<Department> __insertAdapterOfDepartment;

  public DepartmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartment = new EntityInsertionAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Department` (`app_id`,`departments`,`org_departments`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Department entity) {
        // Positions 1 to 3 follow the column order in createQuery, so reordering the columns means
        // renumbering these binds.
        if (entity.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppId());
        }
        // The converter's output may be null, in which case the column is stored as SQL NULL
        // rather than a string.
        final String _tmp = converter.fromDepartments(entity.getDepartments());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converter.fromOrgDepartments(entity.getOrgDepartments());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfDepartment = new EntityDeletionOrUpdateAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Department` WHERE `app_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Department entity) {
        // A null app id binds NULL, and `app_id` = NULL is never true in SQL, so nothing is
        // deleted.
        if (entity.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM Department";
        return _query;
      }
    };
    this.__insertAdapterOfDepartment = new EntityInsertionAdapter<Department>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Department` (`app_id`,`departments`,`org_departments`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Department entity) {
        if (entity.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppId());
        }
        final String _tmp = converter.fromDepartments(entity.getDepartments());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = converter.fromOrgDepartments(entity.getOrgDepartments());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insert(final Department department) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartment.insert(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Department department) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's app_id and runs the DELETE; the affected-row count it returns is
      // not used.
      __deletionAdapterOfDepartment.handle(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally,
    // after endTransaction, so it is handed back even if the delete throws.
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
  public void insertAll(final List<Department> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: for three rows where the second conflicts, the exception undoes the first row as
      // well, and none are stored. An empty list commits a transaction with no rows.
      __insertAdapterOfDepartment.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Department> getAll() {
    final String _sql = "SELECT * FROM Department";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied and the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if the table lacks the column, before any row is read.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfOrgDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "org_departments");
      final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Department _item;
        _item = new Department();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        // When the column is NULL, the converter is handed null rather than a string.
        _item.setDepartments(converter.toDepartments(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrgDepartments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrgDepartments);
        }
        _item.setOrgDepartments(converter.toOrgDepartments(_tmp_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Department getDepartment(final String id) {
    final String _sql = "SELECT * FROM Department WHERE app_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL; `app_id = NULL` matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfOrgDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "org_departments");
      final Department _result;
      // Only the first row is mapped; any further rows with the same app_id are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Department();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _result.setDepartments(converter.toDepartments(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrgDepartments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrgDepartments);
        }
        _result.setOrgDepartments(converter.toOrgDepartments(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes to be supplied from outside, since DataConverter is created
   * directly in the converter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
