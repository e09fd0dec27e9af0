/*
 * Persists UserDetailTable rows matched by user_id, with the detail object, the app account list
 * and the group list each stored as a string through one DataConverter. insert upserts, update
 * rewrites the row whose user_id matches, delete removes by user_id, and deleteAll clears the
 * table. Each of these runs in its own transaction on the shared RoomDatabase and commits only if
 * no exception escapes. getUserDetail reads the first row for an id and rebuilds the three nested
 * values with the matching converter methods.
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

import com.zoho.welvevel.admin.models.UserDetailTable;

import java.util.Collections;
import java.util.List;

public final class UserDetailDaoImpl implements UserDetailDao {
  private final RoomDatabase __db;

  /**
   * Shared by the insert and update adapters and by the reader, so writes and reads use the same
   * string forms.
   */
  private final DataConverter converter = new DataConverter();

  private final EntityInsertionAdapter<UserDetailTable> __insertionAdapterOfUserDetailTable;

  /**
   * Deletes by user_id only; the other fields of the entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserDetailTable> __deletionAdapterOfUserDetailTable;

  /**
   * Rewrites every column of the row whose user_id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<UserDetailTable> __updateAdapterOfUserDetailTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDetailDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDetailTable = new EntityInsertionAdapter<UserDetailTable>(__db) {
      @Override
      public String createQuery() {
        // REPLACE first removes a row that conflicts on a unique key, so inserting a user who is
        // already present overwrites the row instead of throwing.
        return "INSERT OR REPLACE INTO `UserDetailTable` (`user_id`,`user_detail`,`app_accounts`,`groups`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserDetailTable entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        final String _tmp;
        // The three nested values are converted to strings in column order 2 to 4; a null
        // converter result is bound as SQL NULL.
        _tmp = converter.fromUserDetail(entity.getUserDetail());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converter.fromUserAppAccount(entity.getAppAccounts());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converter.fromUserGroup(entity.getUserGroups());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfUserDetailTable = new EntityDeletionOrUpdateAdapter<UserDetailTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserDetailTable` WHERE `user_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserDetailTable entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfUserDetailTable = new EntityDeletionOrUpdateAdapter<UserDetailTable>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: the four SET values, then the WHERE key. user_id is both set and
        // matched with the same value, so the key stays unchanged. ABORT throws on a constraint
        // conflict, and the caller's transaction rolls back.
        return "UPDATE OR ABORT `UserDetailTable` SET `user_id` = ?,`user_detail` = ?,`app_accounts` = ?,`groups` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserDetailTable entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        final String _tmp;
        _tmp = converter.fromUserDetail(entity.getUserDetail());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converter.fromUserAppAccount(entity.getAppAccounts());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converter.fromUserGroup(entity.getUserGroups());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        // Binds the same id again as the WHERE argument; a null id matches no row, so nothing is
        // updated.
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM UserDetailTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserDetailTable userDetailTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDetailTable.insert(userDetailTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDetailTable userDetailTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped; an unknown id removes nothing and does not
      // throw.
      __deletionAdapterOfUserDetailTable.handle(userDetailTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserDetailTable contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this user_id, the update changes nothing and no row is added; only insert
      // adds rows.
      __updateAdapterOfUserDetailTable.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally, even if
    // the delete fails.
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
  public UserDetailTable getUserDetail(final String userId) {
    final String _sql = "SELECT * FROM UserDetailTable WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which user_id = ? never matches, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_detail");
      final int _cursorIndexOfAppAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "app_accounts");
      // The groups column fills the entity's userGroups field.
      final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final UserDetailTable _result;
      // Only the first row is read; no match yields null rather than an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new UserDetailTable();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserDetail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserDetail);
        }
        final com.zoho.welvevel.admin.models.UserDetail _tmpUserDetail;
        // A NULL column passes null to the converter, and its result is set unchanged.
        _tmpUserDetail = converter.toUserDetail(_tmp);
        _result.setUserDetail(_tmpUserDetail);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppAccounts)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppAccounts);
        }
        final List<com.zoho.welvevel.admin.models.UserAppAccount> _tmpAppAccounts;
        _tmpAppAccounts = converter.toUserAppAccounts(_tmp_1);
        _result.setAppAccounts(_tmpAppAccounts);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserGroups)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUserGroups);
        }
        final List<com.zoho.welvevel.admin.models.UserGroup> _tmpUserGroups;
        _tmpUserGroups = converter.toUserGroup(_tmp_2);
        _result.setUserGroups(_tmpUserGroups);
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
   * Returns the shared immutable empty list as a raw List; any attempt to modify it throws.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }
}
