/*
 * Stores and reads MDMProfile rows in a Room database through the MDMProfileDao interface. The
 * constructor builds one insertion adapter and two reusable statements, all tied to the shared
 * __db. Write methods run inside a transaction that commits only when the statement finishes
 * without throwing, and they release any reusable statement afterwards. Read methods borrow a
 * pooled query, run it through DBUtil.query and map each cursor row to a new MDMProfile field by
 * field. They then close the cursor and release the query in a finally block. The user column
 * passes through __dataConverter in both directions, so the stored text and the in-memory user
 * object stay in step.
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

import com.zoho.welvevel.admin.models.response.MDMProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MDMProfileDao_Impl implements MDMProfileDao {
  // Database that every statement, transaction and query here runs against; the constructor
  // supplies it once.
  private final RoomDatabase __db;

  // Writes whole MDMProfile objects with INSERT OR REPLACE; the constructor builds it and both
  // insert overloads reuse it.
  private final EntityInsertionAdapter<MDMProfile> __insertionAdapterOfMDMProfile;

  // Converts the user field to a string for storage and back again when reading; the adapter and
  // every read method share this one instance.
  private final DataConverter __dataConverter = new DataConverter();

  // Reusable DELETE statement, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable UPDATE statement whose two placeholders are bound again on every
  // updateUserAccessedTimeStamp call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAccessedTimeStamp;

  public MDMProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMDMProfile = new EntityInsertionAdapter<MDMProfile>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides on a primary or unique key replace the
        // stored row instead of failing. The ten placeholders are numbered 1 to 10 in the column
        // order listed here, and bind must follow that order exactly.
        return "INSERT OR REPLACE INTO `MDMProfile` (`profileId`,`deviceCount`,`groupsCount`,`profileStatus`,`profileVersion`,`platformType`,`modifiedTime`,`profileName`,`user`,`recentAccessTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MDMProfile value) {
        if (value.getProfileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfileId());
        }
        stmt.bindLong(2, value.getDeviceCount());
        stmt.bindLong(3, value.getGroupsCount());
        // profileStatus is the only numeric field checked for null here; a missing status is
        // stored as NULL, and the read methods return it as a null Integer.
        if (value.getProfileStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProfileStatus());
        }
        stmt.bindLong(5, value.getProfileVersion());
        if (value.getPlatformType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlatformType());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModifiedTime());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileName());
        }
        // The user object is stored as the text produced by __dataConverter.fromUser; when that
        // text is null the column gets NULL.
        final String _tmp = __dataConverter.fromUser(value.getUser());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getRecentAccessTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRecentAccessTime());
        }
      }
    };
    // Unconditional delete: every MDMProfile row is removed, but the table itself stays.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MDMProfile";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserAccessedTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the new recentAccessTime value and placeholder 2 is compared with
        // profileId.
        final String _query = "UPDATE MDMProfile SET recentAccessTime=? WHERE profileId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MDMProfile profile) {
    // Called first so that Room can refuse this blocking call while a suspending transaction is
    // active, before any write starts.
    __db.assertNotSuspendingTransaction();
    // The row is written inside its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMDMProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends MDMProfile> profiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMDMProfile.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and handed back in finally after
    // endTransaction. It therefore returns to Room for reuse even when the delete throws.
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
  public void updateUserAccessedTimeStamp(final int newTime, final String UserEmail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAccessedTimeStamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newTime);
    _argIndex = 2;
    if (UserEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, UserEmail);
    }
    // Binding happens before the transaction opens; only the execution itself is committed or
    // rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserAccessedTimeStamp.release(_stmt);
    }
  }

  @Override
  public MDMProfile getProfile(final String profileId) {
    // Looks up one profile by id. The query comes from Room's pool, sized for one argument, and
    // must be released after the cursor is closed.
    final String _sql = "SELECT * FROM MDMProfile where profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because profileId = NULL matches nothing, the method then returns
    // null.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks a column, so a schema mismatch fails loudly instead of reading
      // the wrong data.
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfProfileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profileStatus");
      final int _cursorIndexOfProfileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVersion");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
      final MDMProfile _result;
      // Only the first row is read, and any further matching rows are ignored. With no matching
      // row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new MDMProfile();
        final String _tmpProfileId;
        // Each nullable text column is checked with isNull, so a stored NULL becomes a Java null
        // on the model.
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final int _tmpDeviceCount;
        // deviceCount, groupsCount and profileVersion are read straight into ints with no null
        // check, unlike the fields around them.
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        _result.setDeviceCount(_tmpDeviceCount);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _result.setGroupsCount(_tmpGroupsCount);
        // A boxed Integer lets a NULL status come back as null, matching the null check in bind.
        final Integer _tmpProfileStatus;
        if (_cursor.isNull(_cursorIndexOfProfileStatus)) {
          _tmpProfileStatus = null;
        } else {
          _tmpProfileStatus = _cursor.getInt(_cursorIndexOfProfileStatus);
        }
        _result.setProfileStatus(_tmpProfileStatus);
        final int _tmpProfileVersion;
        _tmpProfileVersion = _cursor.getInt(_cursorIndexOfProfileVersion);
        _result.setProfileVersion(_tmpProfileVersion);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _result.setPlatformType(_tmpPlatformType);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _result.setProfileName(_tmpProfileName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        // __dataConverter.toUser turns the stored text back into a user object, the reverse of the
        // fromUser call used when inserting. A NULL column passes null to it.
        _result.setUser(__dataConverter.toUser(_tmp));
        final String _tmpRecentAccessTime;
        if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
          _tmpRecentAccessTime = null;
        } else {
          _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
        }
        _result.setRecentAccessTime(_tmpRecentAccessTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query released second, so the pooled statement goes
      // back only once nothing reads from it. Both steps run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MDMProfile> searchProfile(final String profileName) {
    final String _sql = "SELECT * FROM MDMProfile where profileName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfProfileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profileStatus");
      final int _cursorIndexOfProfileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVersion");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
      // The list is presized to the cursor's row count, so adding every row needs no resizing.
      // With no matches it stays empty and is never null.
      final List<MDMProfile> _result = new ArrayList<MDMProfile>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext maps each matching row once. Rows
      // come in the order SQLite returns them, which is unspecified without ORDER BY.
      while(_cursor.moveToNext()) {
        final MDMProfile _item;
        _item = new MDMProfile();
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        _item.setDeviceCount(_tmpDeviceCount);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _item.setGroupsCount(_tmpGroupsCount);
        final Integer _tmpProfileStatus;
        if (_cursor.isNull(_cursorIndexOfProfileStatus)) {
          _tmpProfileStatus = null;
        } else {
          _tmpProfileStatus = _cursor.getInt(_cursorIndexOfProfileStatus);
        }
        _item.setProfileStatus(_tmpProfileStatus);
        final int _tmpProfileVersion;
        _tmpProfileVersion = _cursor.getInt(_cursorIndexOfProfileVersion);
        _item.setProfileVersion(_tmpProfileVersion);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _item.setPlatformType(_tmpPlatformType);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _item.setProfileName(_tmpProfileName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        // Same converter path as getProfile: the user column's text goes through toUser before it
        // is set.
        _item.setUser(__dataConverter.toUser(_tmp));
        final String _tmpRecentAccessTime;
        if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
          _tmpRecentAccessTime = null;
        } else {
          _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
        }
        _item.setRecentAccessTime(_tmpRecentAccessTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MDMProfile> getProfiles() {
    final String _sql = "SELECT * FROM MDMProfile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfProfileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profileStatus");
      final int _cursorIndexOfProfileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVersion");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
      final List<MDMProfile> _result = new ArrayList<MDMProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MDMProfile _item;
        _item = new MDMProfile();
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        _item.setDeviceCount(_tmpDeviceCount);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _item.setGroupsCount(_tmpGroupsCount);
        final Integer _tmpProfileStatus;
        if (_cursor.isNull(_cursorIndexOfProfileStatus)) {
          _tmpProfileStatus = null;
        } else {
          _tmpProfileStatus = _cursor.getInt(_cursorIndexOfProfileStatus);
        }
        _item.setProfileStatus(_tmpProfileStatus);
        final int _tmpProfileVersion;
        _tmpProfileVersion = _cursor.getInt(_cursorIndexOfProfileVersion);
        _item.setProfileVersion(_tmpProfileVersion);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _item.setPlatformType(_tmpPlatformType);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _item.setProfileName(_tmpProfileName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(__dataConverter.toUser(_tmp));
        final String _tmpRecentAccessTime;
        if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
          _tmpRecentAccessTime = null;
        } else {
          _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
        }
        _item.setRecentAccessTime(_tmpRecentAccessTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MDMProfile> getRecentProfiles() {
    // Sorts by recentAccessTime from highest to lowest and keeps at most three rows. SQLite treats
    // NULL as smaller than any value, so profiles with no access time come last. With only two
    // rows stored, both are returned.
    final String _sql = "SELECT * FROM MDMProfile order by recentAccessTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfDeviceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCount");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfProfileStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "profileStatus");
      final int _cursorIndexOfProfileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "profileVersion");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
      final List<MDMProfile> _result = new ArrayList<MDMProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MDMProfile _item;
        _item = new MDMProfile();
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        _item.setDeviceCount(_tmpDeviceCount);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _item.setGroupsCount(_tmpGroupsCount);
        final Integer _tmpProfileStatus;
        if (_cursor.isNull(_cursorIndexOfProfileStatus)) {
          _tmpProfileStatus = null;
        } else {
          _tmpProfileStatus = _cursor.getInt(_cursorIndexOfProfileStatus);
        }
        _item.setProfileStatus(_tmpProfileStatus);
        final int _tmpProfileVersion;
        _tmpProfileVersion = _cursor.getInt(_cursorIndexOfProfileVersion);
        _item.setProfileVersion(_tmpProfileVersion);
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _item.setPlatformType(_tmpPlatformType);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _item.setProfileName(_tmpProfileName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        _item.setUser(__dataConverter.toUser(_tmp));
        final String _tmpRecentAccessTime;
        if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
          _tmpRecentAccessTime = null;
        } else {
          _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
        }
        _item.setRecentAccessTime(_tmpRecentAccessTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes for Room to supply to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
