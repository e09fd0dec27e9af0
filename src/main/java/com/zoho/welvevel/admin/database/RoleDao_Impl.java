/*
 * Stores and reads Role rows matched by app_id, each holding its roles as one converted text
 * column. Each write runs in its own transaction. insert replaces a clashing row, insertAll uses
 * an aborting insert so one clash undoes the whole list, delete removes rows by app_id, and
 * deleteAll empties the table. Reads map app_id and roles back into Role objects through the
 * shared DataConverter. getAll returns a list, and getRole returns the first match or null.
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

import com.zoho.welvevel.admin.models.Role;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


@SuppressWarnings({"unchecked", "deprecation"})
public final class RoleDao_Impl implements RoleDao {
  private final RoomDatabase db;

  // Used by insert. OR REPLACE swaps in the new row when it clashes with a stored one.
  private final EntityInsertionAdapter<Role> __insertionAdapterOfRole;

  // Used by insertAll. OR ABORT throws on a clash instead of replacing.
  private final EntityInsertionAdapter<Role> __insertionAdapterOfRole_1;

  // Deletes by app_id alone; the roles value of the given Role plays no part in the match.
  private final EntityDeletionOrUpdateAdapter<Role> __deletionAdapterOfRole;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by both insert adapters and both readers, so roles written by fromRoles are read back
  // by toRoles on the same instance.
  private final DataConverter converter = new DataConverter();

  public RoleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRole = new EntityInsertionAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Role` (`app_id`,`roles`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Role value) {
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAppId());
        }
        final String _tmp;
        // Roles are stored as one text value, and a null from the converter binds SQL NULL.
        _tmp = converter.fromRoles(value.getRoles());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRole_1 = new EntityInsertionAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Role` (`app_id`,`roles`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Role value) {
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAppId());
        }
        final String _tmp;
        _tmp = converter.fromRoles(value.getRoles());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfRole = new EntityDeletionOrUpdateAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Role` WHERE `app_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Role value) {
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAppId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM Role";
        return _query;
      }
    };
  }

  // Always empty.
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final Role role) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfRole.insert(role);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Role> roleList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes into one transaction. If the second of three roles clashes, the abort
      // throws, setTransactionSuccessful is skipped, and endTransaction rolls back the first as
      // well, so none are kept.
      __insertionAdapterOfRole_1.insert(roleList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Role role) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A Role whose app_id is null binds NULL, which app_id = ? never matches, so nothing is
      // deleted.
      __deletionAdapterOfRole.handle(role);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The cached statement is released in finally after the transaction ends, so it goes back even
    // if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Role> getAll() {
    final String _sql = "SELECT * FROM Role";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      // Sized from the row count. An empty table gives an empty list, not null.
      final List<Role> _result = new ArrayList<Role>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Role _item;
        _item = new Role();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoles);
        }
        // The roles text is parsed back by the converter, and a null column is passed in as null.
        _item.setRoles(converter.toRoles(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Role getRole(final String appIdVal) {
    final String _sql = "SELECT * FROM Role WHERE app_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null appIdVal binds NULL, so = never matches and the method returns null.
    if (appIdVal == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appIdVal);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
      final Role _result;
      // Only the first row is mapped; with no match the result is null.
      if (_cursor.moveToFirst()) {
        _result = new Role();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRoles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRoles);
        }
        _result.setRoles(converter.toRoles(_tmp));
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
