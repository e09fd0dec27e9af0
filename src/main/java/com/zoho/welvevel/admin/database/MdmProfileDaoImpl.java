/*
 * Reads and writes rows of the MDMProfile table in the given Room database, mapping its ten
 * columns to and from MDMProfile objects. The constructor prepares one insert adapter and three
 * reusable statements, which the write methods acquire, bind, run inside a transaction and then
 * release. The read methods take a pooled RoomSQLiteQuery, walk the returned cursor into new
 * MDMProfile objects, and close the cursor and release the query in a finally block. The user
 * column is the only one that passes through DataConverter, stored as a string and rebuilt on
 * read. Each database method runs synchronously on the calling thread.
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

import com.zoho.welvevel.admin.models.response.MDMProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MdmProfileDaoImpl implements MDMProfileDao {
  private final RoomDatabase database;

  /**
   * One converter instance serves both directions: fromUser flattens the user object into the text
   * stored in the user column, and toUser rebuilds it when rows are read.
   */
  private final DataConverter converter = new DataConverter();

  /**
   * Both insert overloads use this adapter, and each call to it runs inside the transaction those
   * methods open.
   */
  private final EntityInsertionAdapter<MDMProfile> insertionAdapter;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement that acquire hands out and release
   * returns. Releasing it in the finally blocks below lets the next call reuse it instead of
   * compiling it again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement updateAccessTimeStatement;

  private final SharedSQLiteStatement deleteProfileStatement;

  public MdmProfileDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<MDMProfile>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are numbered 1 to 10 in the column order listed here, and
        // bindMdmProfile must follow exactly that order, so adding a column means changing both.
        // OR REPLACE makes a row that collides on a unique or primary key overwrite the stored one
        // instead of failing, so re-inserting a profile updates it.
        return "INSERT OR REPLACE INTO `MDMProfile` (`profileId`,`deviceCount`,`groupsCount`,`profileStatus`,`profileVersion`,`platformType`,`modifiedTime`,`profileName`,`user`,`recentAccessTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MDMProfile value) {
        bindMdmProfile(statement, value);
      }

      // Every placeholder is bound. Nullable fields get SQL NULL instead of being skipped, while
      // deviceCount, groupsCount and profileVersion are bound with bindLong and have no null
      // check.
      public void bindMdmProfile(SupportSQLiteStatement stmt, MDMProfile value) {
        if (value.getProfileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProfileId());
        }
        stmt.bindLong(2, value.getDeviceCount());
        stmt.bindLong(3, value.getGroupsCount());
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
        // Whatever the converter returns is stored as text, and a null result, whatever its cause,
        // is stored as NULL.
        final String _tmp = converter.fromUser(value.getUser());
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
    // Deletes every row in the table, with no condition.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MDMProfile";
        return _query;
      }
    };
    this.updateAccessTimeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new recentAccessTime and placeholder 2 is the profileId of the row
        // to change.
        final String _query = "UPDATE MDMProfile SET recentAccessTime=? WHERE profileId= ?";
        return _query;
      }
    };
    this.deleteProfileStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM MDMProfile where profileId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MDMProfile user) {
    // This is Room's check that rejects a blocking call made from inside a suspending transaction.
    // It runs before any transaction is opened here.
    database.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached. If the insert throws,
    // the flag is never set and endTransaction rolls the write back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends MDMProfile> profiles) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(profiles);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Leaves the table empty. The shared statement is released only after the transaction has
    // ended, so another caller cannot reuse it while the delete is still running.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void updateUserAccessedTimeStamp(final int timestamp, final String orgId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAccessTimeStatement.acquire();
    _stmt.bindLong(1, timestamp);
    if (orgId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, orgId);
    }
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, and that count is discarded here.
      // Updating a profile that is not stored therefore changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAccessTimeStatement.release(_stmt);
    }
  }

  @Override
  public void deleteMDMProfile(final String orgId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteProfileStatement.acquire();
    if (orgId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orgId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteProfileStatement.release(_stmt);
    }
  }

  @Override
  public List<MDMProfile> getProfiles() {
    // There is no WHERE or ORDER BY, so every row is returned and the list order is not defined by
    // the query.
    final String _sql = "SELECT * FROM MDMProfile";
    // The second argument is the number of placeholders, 0 here. The pooled query object goes back
    // to the pool through release in the finally block, after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Passing false returns the cursor itself rather than an in-memory copy, and passing null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so SELECT * maps correctly
      // whatever the table's column order. A missing column throws instead of silently reading the
      // wrong field.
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
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<MDMProfile> _result = new ArrayList<MDMProfile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MDMProfile _item;
        _item = new MDMProfile();
        final String _tmpProfileId;
        // Each nullable column is checked with isNull before it is read, so SQL NULL becomes a
        // Java null rather than a default value.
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
        // profileStatus is held as an Integer, so a NULL column stays null and is not read as 0.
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
        // toUser receives null when the column is NULL, and what it returns in that case is
        // decided by DataConverter.
        _item.setUser(converter.toUser(_tmp));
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
  public MDMProfile getProfile(final String profileId) {
    final String _sql = "SELECT * FROM MDMProfile where profileId=?";
    // There is one placeholder, filled with profileId. A null profileId binds NULL, which matches
    // no row, so the method then returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      final MDMProfile _result;
      // Only the first row is mapped. When no row matches, the result is null rather than an empty
      // MDMProfile.
      if (_cursor.moveToFirst()) {
        _result = new MDMProfile();
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final int _tmpDeviceCount;
        _tmpDeviceCount = _cursor.getInt(_cursorIndexOfDeviceCount);
        _result.setDeviceCount(_tmpDeviceCount);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _result.setGroupsCount(_tmpGroupsCount);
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
        _result.setUser(converter.toUser(_tmp));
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MDMProfile> getRecentProfiles() {
    // Rows are sorted by recentAccessTime in descending order and capped at three, so the list
    // holds from 0 to 3 profiles. SQLite ranks NULL below every other value, so profiles without
    // an access time come last.
    final String _sql = "SELECT * FROM MDMProfile order by recentAccessTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      // This mapping repeats getProfiles column for column, so a change to the MDMProfile columns
      // must be made in every read method.
      final List<MDMProfile> _result = new ArrayList<MDMProfile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _item.setUser(converter.toUser(_tmp));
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
  public List<MDMProfile> searchProfile(final String searchString, final String filter) {
    // Both arguments are LIKE patterns used exactly as given, so the caller must supply any % or _
    // wildcards. For example, "%test%" with "%" returns profiles whose name contains "test",
    // matched without regard to case for ASCII letters, and whose platformType is not NULL. A null
    // argument makes LIKE yield NULL, so no rows come back.
    final String _sql = "SELECT * FROM MDMProfile where profileName LIKE ?  and  platformType like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      // Matches come back in no defined order, and no match gives an empty list.
      final List<MDMProfile> _result = new ArrayList<MDMProfile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _item.setUser(converter.toUser(_tmp));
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

  /**
   * The list is empty because this class creates its own DataConverter in the field above, so
   * nothing needs to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
