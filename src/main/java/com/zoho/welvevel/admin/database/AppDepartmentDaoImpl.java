/*
 * Stores AppDepartment records in the AppDepartment table of a Room database and reads them back.
 * Each write method opens a transaction on the shared RoomDatabase, runs one adapter or statement
 * built once in the constructor, and marks success only if no exception escaped, so endTransaction
 * either commits or rolls back the whole call. Scalar columns map one to one, and booleans are
 * stored as 0 or 1. The roles and profiles lists pass through the DataConverter instance as
 * strings in both directions. The read methods take a pooled query, walk a cursor into new
 * entities, and close the cursor and release the query in a finally block.
 */
package com.zoho.welvevel.admin.database;

import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.AppDepartment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppDepartmentDaoImpl implements AppDepartmentDao {
  /**
   * Database that owns the connection and transactions for every method; all adapters below are
   * bound to it.
   */
  private final RoomDatabase __db;

  /**
   * One converter is shared by the insert adapters and both readers, so roles and profiles are
   * written and parsed by the same instance.
   */
  private final DataConverter converter = new DataConverter();

  /**
   * Used by insert: a conflict aborts the statement and throws, so the caller's transaction is
   * rolled back.
   */
  private final EntityInsertionAdapter<AppDepartment> __insertionAdapterOfAppDepartment;

  /**
   * Used by insertAll: rows that break a constraint are skipped without an error, and the rest of
   * the list is still written.
   */
  private final EntityInsertionAdapter<AppDepartment> __insertionAdapterOfAppDepartment_1;

  /**
   * Deletes by department_id only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AppDepartment> __deletionAdapterOfAppDepartment;

  /**
   * Compiled once and reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppDepartmentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDepartment = new EntityInsertionAdapter<AppDepartment>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in the same order as the bind calls below: 1 id, 2 name, 3 hidden, 4
        // chat, 5 roles, 6 profiles.
        return "INSERT OR ABORT INTO `AppDepartment` (`department_id`,`department_name`,`is_hidden`,`chat_enabled`,`roles`,`profiles`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppDepartment entity) {
        // A null string takes bindNull rather than bindString, so a missing value is stored as SQL
        // NULL.
        if (entity.getDepartmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDepartmentId());
        }
        if (entity.getDepartmentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDepartmentName());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0.
        _tmp = entity.isHidden() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isChatEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2;
        // Whatever string the converter returns for the roles list is stored; a null result
        // becomes SQL NULL in column 5.
        _tmp_2 = converter.fromRoles(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = converter.fromProfiles(entity.getProfiles());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfAppDepartment_1 = new EntityInsertionAdapter<AppDepartment>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bindings as the ABORT adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `AppDepartment` (`department_id`,`department_name`,`is_hidden`,`chat_enabled`,`roles`,`profiles`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppDepartment entity) {
        if (entity.getDepartmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDepartmentId());
        }
        if (entity.getDepartmentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDepartmentName());
        }
        final int _tmp;
        _tmp = entity.isHidden() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isChatEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = converter.fromRoles(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = converter.fromProfiles(entity.getProfiles());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfAppDepartment = new EntityDeletionOrUpdateAdapter<AppDepartment>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and department_id = NULL is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `AppDepartment` WHERE `department_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppDepartment entity) {
        if (entity.getDepartmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDepartmentId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppDepartment";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppDepartment department) {
    // Fails fast if called from inside a suspending Room transaction, before this method opens a
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDepartment.insert(department);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AppDepartment> departmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs in one transaction. Ignored conflicts do not throw, but any other
      // failure discards every row from this call. An empty list writes nothing and still commits.
      __insertionAdapterOfAppDepartment_1.insert(departmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppDepartment department) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here; deleting an absent id
      // is not an error.
      __deletionAdapterOfAppDepartment.handle(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // shared statement is returned even when the delete fails.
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
  public List<AppDepartment> getAll() {
    final String _sql = "SELECT * FROM AppDepartment";
    // The query takes no bind arguments. It comes from Room's pool and must be released, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "department_name");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_enabled");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<AppDepartment> _result = new ArrayList<AppDepartment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppDepartment _item;
        _item = new AppDepartment();
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
          _tmpDepartmentName = null;
        } else {
          _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        }
        _item.setDepartmentName(_tmpDepartmentName);
        final boolean _tmpIsHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
        // Any nonzero stored value reads as true: 1 and 5 both give true, and only 0 gives false.
        _tmpIsHidden = _tmp != 0;
        _item.setHidden(_tmpIsHidden);
        final boolean _tmpIsChatEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _tmp_1 != 0;
        _item.setChatEnabled(_tmpIsChatEnabled);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        final List<AppRoles> _tmpRoles;
        // A NULL roles column passes null to the converter, and whatever it returns is set on the
        // entity unchanged.
        _tmpRoles = converter.toRoles(_tmp_2);
        _item.setRoles(_tmpRoles);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProfiles)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProfiles);
        }
        final List<AppProfiles> _tmpProfiles;
        _tmpProfiles = converter.toProfiles(_tmp_3);
        _item.setProfiles(_tmpProfiles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppDepartment getDepartment(final String departmentId) {
    final String _sql = "SELECT * FROM AppDepartment WHERE department_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and department_id = NULL never matches, so the method returns null for
    // it.
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "department_name");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_enabled");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
      final AppDepartment _result;
      // Only the first row is read. If none matches, the result is null rather than an empty
      // entity.
      if (_cursor.moveToFirst()) {
        _result = new AppDepartment();
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
          _tmpDepartmentName = null;
        } else {
          _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        }
        _result.setDepartmentName(_tmpDepartmentName);
        final boolean _tmpIsHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp != 0;
        _result.setHidden(_tmpIsHidden);
        final boolean _tmpIsChatEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmpIsChatEnabled = _tmp_1 != 0;
        _result.setChatEnabled(_tmpIsChatEnabled);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRoles);
        }
        final List<AppRoles> _tmpRoles;
        _tmpRoles = converter.toRoles(_tmp_2);
        _result.setRoles(_tmpRoles);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProfiles)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProfiles);
        }
        final List<AppProfiles> _tmpProfiles;
        _tmpProfiles = converter.toProfiles(_tmp_3);
        _result.setProfiles(_tmpProfiles);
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
   * Returns the shared immutable empty list from Collections as a raw List; adding to it throws
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }
}
