/*
 * Saves and reads the admin list for each org and tracks recently searched admins, using Room on
 * SQLite. Each write goes through an insertion adapter or a shared statement inside a transaction.
 * Each read builds a query, maps cursor columns onto model objects and closes the cursor. One
 * DataConverter instance turns stored text into model values and back, for both inserts and reads.
 * Frequency rows are written by insertRecentlySearchedAdmins and updateAccessedTimeStamp and are
 * read back only when joined with User, so a user shows up in recent results only after a matching
 * entry exists.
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

import com.zoho.welvevel.admin.models.AdminListTable;
import com.zoho.welvevel.admin.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * Each write runs in its own transaction, so a failure inside the statement leaves the table
 * unchanged. Each read releases its cursor and its pooled query in finally, even when mapping
 * throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdminListDao_Impl implements AdminListDao {
  private final RoomDatabase db;

  // Writes one AdminListTable row. Under OR REPLACE, a row that clashes on a unique or primary key
  // is removed and the new one stored, so inserting the same key again overwrites it instead of
  // throwing.
  private final EntityInsertionAdapter<AdminListTable> __insertionAdapterOfAdminListTable;

  // Writes the FrequencyTable rows that getRecentlySearchedAdmins joins against. OR REPLACE lets a
  // repeated key refresh its tag and time.
  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  // Shared statements are compiled once and reused: acquire hands out the cached statement and
  // release must return it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessedTimeStamp;

  // Shared by the insert adapter and the readers, so text written by fromAdminListResponse is
  // parsed back by toAdminListResponse on the same instance.
  private final DataConverter converter = new DataConverter();

  public AdminListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAdminListTable = new EntityInsertionAdapter<AdminListTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdminListTable` (`adminUserResponse`,`orgId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdminListTable value) {
        final String _tmp;
        // The response object is stored as one text column. A null result from the converter binds
        // SQL NULL instead of a string.
        _tmp = converter.fromAdminListResponse(value.getAdminUserResponse());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (value.getOrgId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgId());
        }
      }
    };
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FrequencyTable` (`id`,`tag`,`lastAccessedTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CacheEntry value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.tag == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.tag);
        }
        if (value.lastAccessedTime == null) {
          statement.bindNull(3);
        } else {
          // Column 3 is bound as a long taken from the int value of lastAccessedTime, the same
          // column that updateAccessedTimeStamp later sets from an int.
          statement.bindLong(3, value.lastAccessedTime.intValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdminListTable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccessedTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FrequencyTable SET lastAccessedTime=? WHERE id = ?";
        return _query;
      }
    };
  }

  // Always empty.
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final AdminListTable adminListTable) {
    // Room check that fails the call when it is made from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfAdminListTable.insert(adminListTable);
      // Marking success before endTransaction commits the insert. If insert throws, this line is
      // skipped and endTransaction rolls back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertRecentlySearchedAdmins(final CacheEntry cacheEntry) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the OR REPLACE insert for this single entry. The recent list built from these rows is
      // cut to three only when read, not here.
      __insertionAdapterOfCacheEntry.insert(cacheEntry);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Because the statement is acquired before the transaction begins, release has to sit in
    // finally after endTransaction; otherwise the cached statement would stay checked out when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Clears every AdminListTable row for all orgs. FrequencyTable and User rows are left as
      // they are.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateAccessedTimeStamp(final int accessedTime, final String id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessedTimeStamp.acquire();
    int _argIndex = 1;
    // Parameters are bound before the transaction opens: the time in slot 1 and the id in slot 2,
    // matching the order in the SQL.
    _stmt.bindLong(_argIndex, accessedTime);
    _argIndex = 2;
    // A null id binds NULL, and because id = NULL is never true in SQL, no row is updated.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    db.beginTransaction();
    try {
      // Updates every row whose id matches. When no entry exists yet nothing is created, so
      // insertRecentlySearchedAdmins must run first for the time to be recorded.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateAccessedTimeStamp.release(_stmt);
    }
  }

  @Override
  public AdminListTable getAdminListTable(final String orgId) {
    final String _sql = "SELECT * FROM AdminListTable WHERE orgId =?";
    // Takes a pooled query object sized for one argument; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Null binds NULL, which the = comparison never matches, so a null orgId always gives a null
    // result.
    if (orgId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orgId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping does not depend on the column order
      // of SELECT *. A missing column throws.
      final int _cursorIndexOfAdminUserResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserResponse");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final AdminListTable _result;
      // Only the first matching row is read. With no match the method returns null, not an empty
      // object.
      if (_cursor.moveToFirst()) {
        _result = new AdminListTable();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdminUserResponse)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdminUserResponse);
        }
        // The stored text is turned back into the response object by the same converter used on
        // insert; a null column passes null to it.
        _result.setAdminUserResponse(converter.toAdminListResponse(_tmp));
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        _result.setOrgId(_tmpOrgId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> getRecentlySearchedAdmins() {
    // The inner join keeps only users that have a FrequencyTable entry whose id equals userId. It
    // sorts them newest first by lastAccessedTime and keeps three. For example, entries at times
    // 10, 50, 30, 20 and 40 give the users stamped 50, 40 and 30, and a user never searched is
    // left out.
    final String _sql = "SELECT * FROM User as user inner join FrequencyTable on(user.userId = FrequencyTable.id) ORDER BY lastAccessedTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * also returns the FrequencyTable columns, but only User columns are looked up and
      // copied.
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // Capacity comes from the row count, which the limit caps at three.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        // Boolean flags are stored as integers, and any nonzero value reads as true.
        _item.isInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpIsLightUser;
        _tmpIsLightUser = _cursor.getInt(_cursorIndexOfIsLightUser) != 0;
        _item.setLightUser(_tmpIsLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        // emails holds a serialized list and goes through the converter, as userAddonList does
        // below. A null column is passed to the converter as null.
        _item.setEmail(converter.toEmailList(_tmp));
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        // user_role is read as a plain int with no null check, unlike the text columns.
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        _item.setUserAddonList(converter.toLightUserAddonsList(_tmp_1));
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // When no user has a matching entry, an empty list is returned, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
