/*
 * Implements the AppDepartmentDao contract on a Room database, mapping each AppDepartment to a row
 * of the AppDepartment table and back. Statement adapters are built once in the constructor and
 * hold both the SQL and the way an object's fields are bound to it. The write methods run those
 * adapters inside a transaction, and the two readers rebuild objects column by column from a
 * cursor. Roles and profiles pass through the shared DataConverter as strings in both directions,
 * and the two flags are stored as 0 or 1. Each method blocks until its statement finishes.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.AppDepartment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDepartmentDao_Impl implements AppDepartmentDao {
  private final RoomDatabase __db;

  // Single-row insert that uses OR ABORT, so a constraint conflict fails the call instead of being
  // skipped.
  private final EntityInsertionAdapter<AppDepartment> __insertionAdapterOfAppDepartment;

  // One converter instance is shared by the insert adapters and both readers, so the write and
  // read formats of roles and profiles stay paired.
  private final DataConverter __dataConverter = new DataConverter();

  // List insert that uses OR IGNORE, so rows that conflict are skipped silently.
  private final EntityInsertionAdapter<AppDepartment> __insertionAdapterOfAppDepartment_1;

  // Deletes by department_id only; the other fields of the passed object play no part in the
  // match.
  private final EntityDeletionOrUpdateAdapter<AppDepartment> __deletionAdapterOfAppDepartment;

  // Delete-all statement that Room can compile once and hand out again on later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppDepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppDepartment = new EntityInsertionAdapter<AppDepartment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AppDepartment` (`department_id`,`department_name`,`is_hidden`,`chat_enabled`,`roles`,`profiles`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDepartment value) {
        // A null id is bound as SQL NULL rather than throwing; parameters are 1-based in column
        // order.
        if (value.getDepartmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDepartmentId());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepartmentName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: hidden true becomes 1
        // and false becomes 0.
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChatEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final String _tmp_2;
        // Roles are serialized by the converter; a null result is stored as NULL in the roles
        // column.
        _tmp_2 = __dataConverter.fromRoles(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverter.fromProfiles(value.getProfiles());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    // Binds exactly as the first adapter does, so the two differ only in how a conflict is
    // handled.
    this.__insertionAdapterOfAppDepartment_1 = new EntityInsertionAdapter<AppDepartment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AppDepartment` (`department_id`,`department_name`,`is_hidden`,`chat_enabled`,`roles`,`profiles`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDepartment value) {
        if (value.getDepartmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDepartmentId());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepartmentName());
        }
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChatEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __dataConverter.fromRoles(value.getRoles());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverter.fromProfiles(value.getProfiles());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfAppDepartment = new EntityDeletionOrUpdateAdapter<AppDepartment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AppDepartment` WHERE `department_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDepartment value) {
        if (value.getDepartmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDepartmentId());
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
    // Room's guard against running this blocking call from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a conflict the exception propagates, setTransactionSuccessful is skipped, and
      // endTransaction rolls the insert back.
      __insertionAdapterOfAppDepartment.insert(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AppDepartment> department) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted with OR IGNORE inside one transaction; an empty list commits
      // nothing and does not fail.
      __insertionAdapterOfAppDepartment_1.insert(department);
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
      // The count of deleted rows is discarded here, so deleting an object with no matching row is
      // not an error.
      __deletionAdapterOfAppDepartment.handle(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in the finally after
    // endTransaction, so it goes back to Room even when the delete fails.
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
    // No bind arguments, so the query is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the column order of SELECT * does not
      // matter; a missing column throws before any row is read.
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "department_name");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hidden");
      final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_enabled");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
      // Sized to the row count so the list does not have to grow while it is filled.
      final List<AppDepartment> _result = new ArrayList<AppDepartment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppDepartment _item;
        _item = new AppDepartment();
        _item.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
        _item.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
        final boolean _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
        // Any nonzero value reads as true: a stored 1 or 2 gives true and only 0 gives false.
        _tmp = _tmp_1 != 0;
        _item.setHidden(_tmp);
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmp_2 = _tmp_3 != 0;
        _item.setChatEnabled(_tmp_2);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRoles);
        // The roles string is turned back into roles by the same converter that wrote it.
        _item.setRoles(__dataConverter.toRoles(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProfiles);
        _item.setProfiles(__dataConverter.toProfiles(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed in the finally so an exception during mapping does not leak
      // them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppDepartment getDepartment(String id) {
    final String _sql = "SELECT * FROM AppDepartment WHERE department_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id makes the condition department_id = NULL, which in SQL matches no row, so the
    // method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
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
      // Only the first matching row is mapped; if no row matches, the result is null instead of an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new AppDepartment();
        _result.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
        _result.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
        final boolean _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmp = _tmp_1 != 0;
        _result.setHidden(_tmp);
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsChatEnabled);
        _tmp_2 = _tmp_3 != 0;
        _result.setChatEnabled(_tmp_2);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRoles);
        _result.setRoles(__dataConverter.toRoles(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProfiles);
        _result.setProfiles(__dataConverter.toProfiles(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
