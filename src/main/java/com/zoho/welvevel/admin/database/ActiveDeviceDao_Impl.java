/*
 * Reads and writes ActiveDevice rows in a Room-managed SQLite table, keeping the device's 27
 * properties in columns of the same name. Writes each run inside their own transaction on the
 * shared RoomDatabase, so a failure rolls back that call only. The writes are single and batch
 * inserts, clearing the table, and setting recentAccessTime for one deviceId. Reads fetch one
 * device by deviceId, all devices, or the three with the highest recentAccessTime; each opens a
 * cursor, finds column indexes by name, copies every row into a new ActiveDevice and closes the
 * cursor before returning. The user property is the only one that goes through DataConverter: it
 * becomes a String on write and is rebuilt on read. Every method blocks the calling thread until
 * the database work is done.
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

import com.zoho.welvevel.admin.models.response.ActiveDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveDeviceDao_Impl implements ActiveDeviceDao {
  // The database that every statement, transaction and query in this class runs against. It is set
  // once in the constructor and never replaced, so all calls on one instance see the same
  // connection pool and transaction state.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and the bind logic. Both insert overloads go
  // through it, so a device row is written the same way whether it comes alone or in a list.
  private final EntityInsertionAdapter<ActiveDevice> __insertionAdapterOfActiveDevice;

  // Converts the user property to and from the String stored in the user column. The same instance
  // serves the insert path (fromUser) and all three read paths (toUser), so both directions stay
  // paired.
  private final DataConverter __dataConverter = new DataConverter();

  // Reusable statement that empties the ActiveDevice table. deleteAll acquires it and must release
  // it afterwards so the next call can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that sets recentAccessTime for rows matching a deviceId. Its two
  // placeholders are filled, in order, by updateUserAccessedTimeStamp before each run.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAccessedTimeStamp;


  // Only builds the statement holders around the given database; no SQL runs here. Each
  // createQuery below supplies the SQL text when its statement is first acquired.
  public ActiveDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveDevice = new EntityInsertionAdapter<ActiveDevice>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind: the first column is
        // placeholder 1, deviceId is 2, and executionStatus is 27. A column added or moved here
        // must get the matching index change in bind. OR REPLACE means a row that clashes with an
        // existing one on a primary key or unique constraint replaces it instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `ActiveDevice` (`isActivationLockEnabled`,`deviceId`,`isItunesAccountActive`,`isCloudBackupEnabled`,`isSupervised`,`osVersion`,`groupsCount`,`isLostModeEnabled`,`deviceType`,`ownedBy`,`serialNumber`,`productName`,`deviceName`,`platoformType`,`profilesCount`,`deviceTypeId`,`isDNDEnabled`,`imei`,`appsCount`,`modelNumber`,`udid`,`lastContactTime`,`user`,`deviceCapacity`,`recentAccessTime`,`distributedVersion`,`executionStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveDevice value) {
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as integers: true becomes 1 and false
        // becomes 0. The read paths reverse this with a nonzero test.
        _tmp = value.isActivationLockEnabled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Nullable String properties are bound as SQL NULL when absent rather than as text. The
        // read paths check isNull and restore them to null.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        final int _tmp_1;
        _tmp_1 = value.isItunesAccountActive() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCloudBackupEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSupervised() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        if (value.getOsVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOsVersion());
        }
        // Counts are Java ints widened to long for binding, so any int value, including negatives,
        // is stored unchanged.
        stmt.bindLong(7, value.getGroupsCount());
        final int _tmp_4;
        _tmp_4 = value.isLostModeEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        if (value.getDeviceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceType());
        }
        if (value.getOwnedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnedBy());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSerialNumber());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductName());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceName());
        }
        if (value.getPlatoformType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlatoformType());
        }
        stmt.bindLong(15, value.getProfilesCount());
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceTypeId());
        }
        final int _tmp_5;
        _tmp_5 = value.isDNDEnabled() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (value.getImei() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImei());
        }
        stmt.bindLong(19, value.getAppsCount());
        if (value.getModelNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getModelNumber());
        }
        if (value.getUdid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUdid());
        }
        if (value.getLastContactTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLastContactTime());
        }
        // The user object is stored as a single String produced by DataConverter. When the
        // converter returns null the column gets SQL NULL instead of text.
        final String _tmp_6 = __dataConverter.fromUser(value.getUser());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        if (value.getDeviceCapacity() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceCapacity());
        }
        if (value.getRecentAccessTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRecentAccessTime());
        }
        if (value.getDistributedVersion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDistributedVersion());
        }
        // executionStatus takes the last placeholder, 27, matching the 27 question marks in the
        // INSERT.
        if (value.getExecutionStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExecutionStatus());
        }
      }
    };
    // Shared statement for deleteAll; it has no parameters, so the same compiled form is reused on
    // every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActiveDevice";
        return _query;
      }
    };
    // Placeholder 1 is the new recentAccessTime and placeholder 2 is the deviceId to match;
    // updateUserAccessedTimeStamp binds them in that order.
    this.__preparedStmtOfUpdateUserAccessedTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ActiveDevice SET recentAccessTime=? WHERE deviceId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ActiveDevice device) {
    // Guards against running this blocking write while the thread is inside a suspending Room
    // transaction, where it would not join that transaction correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveDevice.insert(device);
      // Marks the transaction to commit; it must come after the insert and before endTransaction,
      // or the work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise, so no transaction is left open on failure.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends ActiveDevice> deviceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveDevice.insert(deviceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE; release below must run on every path so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is returned by executeUpdateDelete but not used, so callers
      // cannot tell an empty table from a cleared one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the statement only after endTransaction, so it is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateUserAccessedTimeStamp(final int recentAccessTime, final String udid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAccessedTimeStamp.acquire();
    int _argIndex = 1;
    // The int is bound as an integer value, for example 42 is stored as the number 42 in
    // recentAccessTime for every matching row.
    _stmt.bindLong(_argIndex, recentAccessTime);
    _argIndex = 2;
    // A null udid binds SQL NULL, and deviceId = NULL is never true in SQL, so no row is updated
    // in that case.
    if (udid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, udid);
    }
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the transaction still commits with nothing changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserAccessedTimeStamp.release(_stmt);
    }
  }

  @Override
  public ActiveDevice getDevice(final String udid) {
    final String _sql = "SELECT * FROM ActiveDevice where deviceId=?";
    // Takes a query object from Room's pool sized for one argument; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, which never equals any deviceId, so the query finds no row
    // and the method returns null.
    if (udid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, udid);
    }
    // The read is blocking, so it may not run on a thread inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly with no cancellation signal; the cursor must be closed in the
    // finally block on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. If the table lacks
      // one of these columns, the lookup throws and the cursor is still closed by the finally
      // block.
      final int _cursorIndexOfActivationLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationLockEnabled");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfItuneAccountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isItunesAccountActive");
      final int _cursorIndexOfIscloudBackupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudBackupEnabled");
      final int _cursorIndexOfIsSupervised = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupervised");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfIsLostModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLostModeEnabled");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfOwnedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ownedBy");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPlatoformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platoformType");
      final int _cursorIndexOfProfilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "profilesCount");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfIsDNDEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNDEnabled");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfAppsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appsCount");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfLastContactTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContactTime");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfDeviceCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCapacity");
      final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
      final int _cursorIndexOfDistributedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "distributedVersion");
      final int _cursorIndexOfExecutionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "executionStatus");
      final ActiveDevice _result;
      // Only the first row is used. Without an ORDER BY, which row comes first is up to SQLite
      // when several rows share the same deviceId.
      if(_cursor.moveToFirst()) {
        _result = new ActiveDevice();
        final boolean _tmpActivationLockEnabled;
        // Any nonzero stored value reads as true, so 1 and also 2 give true, and only 0 gives
        // false.
        _tmpActivationLockEnabled = _cursor.getInt(_cursorIndexOfActivationLock) != 0;
        _result.setActivationLockEnabled(_tmpActivationLockEnabled);
        final String _tmpDeviceId;
        // NULL in a text column becomes a null field, mirroring bindNull on insert.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final boolean _tmpItunesAccountActive;
        _tmpItunesAccountActive = _cursor.getInt(_cursorIndexOfItuneAccountActive) != 0;
        _result.setItunesAccountActive(_tmpItunesAccountActive);
        final boolean _tmpCloudBackupEnabled;
        _tmpCloudBackupEnabled = _cursor.getInt(_cursorIndexOfIscloudBackupEnabled) != 0;
        _result.setCloudBackupEnabled(_tmpCloudBackupEnabled);
        final boolean _tmpIsSupervised;
        _tmpIsSupervised = _cursor.getInt(_cursorIndexOfIsSupervised) != 0;
        _result.setSupervised(_tmpIsSupervised);
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        _result.setOsVersion(_tmpOsVersion);
        final int _tmpGroupsCount;
        // Count columns are read as ints into the matching int properties.
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _result.setGroupsCount(_tmpGroupsCount);
        final boolean _tmpIsLostModeEnabled;
        _tmpIsLostModeEnabled = _cursor.getInt(_cursorIndexOfIsLostModeEnabled) != 0;
        _result.setLostModeEnabled(_tmpIsLostModeEnabled);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpOwnedBy;
        if (_cursor.isNull(_cursorIndexOfOwnedBy)) {
          _tmpOwnedBy = null;
        } else {
          _tmpOwnedBy = _cursor.getString(_cursorIndexOfOwnedBy);
        }
        _result.setOwnedBy(_tmpOwnedBy);
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _result.setSerialNumber(_tmpSerialNumber);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpPlatoformType;
        if (_cursor.isNull(_cursorIndexOfPlatoformType)) {
          _tmpPlatoformType = null;
        } else {
          _tmpPlatoformType = _cursor.getString(_cursorIndexOfPlatoformType);
        }
        _result.setPlatoformType(_tmpPlatoformType);
        final int _tmpProfilesCount;
        _tmpProfilesCount = _cursor.getInt(_cursorIndexOfProfilesCount);
        _result.setProfilesCount(_tmpProfilesCount);
        final String _tmpDeviceTypeId;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
          _tmpDeviceTypeId = null;
        } else {
          _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
        }
        _result.setDeviceTypeId(_tmpDeviceTypeId);
        final boolean _tmpIsDNDEnabled;
        _tmpIsDNDEnabled = _cursor.getInt(_cursorIndexOfIsDNDEnabled) != 0;
        _result.setDNDEnabled(_tmpIsDNDEnabled);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _result.setImei(_tmpImei);
        final int _tmpAppsCount;
        _tmpAppsCount = _cursor.getInt(_cursorIndexOfAppsCount);
        _result.setAppsCount(_tmpAppsCount);
        final String _tmpModelNumber;
        if (_cursor.isNull(_cursorIndexOfModelNumber)) {
          _tmpModelNumber = null;
        } else {
          _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
        }
        _result.setModelNumber(_tmpModelNumber);
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        _result.setUdid(_tmpUdid);
        final String _tmpLastContactTime;
        if (_cursor.isNull(_cursorIndexOfLastContactTime)) {
          _tmpLastContactTime = null;
        } else {
          _tmpLastContactTime = _cursor.getString(_cursorIndexOfLastContactTime);
        }
        _result.setLastContactTime(_tmpLastContactTime);
        // Holds the raw user column text before DataConverter turns it back into the user object.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        // toUser receives null when the column was NULL, so what the user property holds then
        // depends on how DataConverter treats null.
        _result.setUser(__dataConverter.toUser(_tmp));
        final String _tmpDeviceCapacity;
        if (_cursor.isNull(_cursorIndexOfDeviceCapacity)) {
          _tmpDeviceCapacity = null;
        } else {
          _tmpDeviceCapacity = _cursor.getString(_cursorIndexOfDeviceCapacity);
        }
        _result.setDeviceCapacity(_tmpDeviceCapacity);
        final String _tmpRecentAccessTime;
        if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
          _tmpRecentAccessTime = null;
        } else {
          _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
        }
        _result.setRecentAccessTime(_tmpRecentAccessTime);
        final String _tmpDistributedVersion;
        if (_cursor.isNull(_cursorIndexOfDistributedVersion)) {
          _tmpDistributedVersion = null;
        } else {
          _tmpDistributedVersion = _cursor.getString(_cursorIndexOfDistributedVersion);
        }
        _result.setDistributedVersion(_tmpDistributedVersion);
        final String _tmpExecutionStatus;
        if (_cursor.isNull(_cursorIndexOfExecutionStatus)) {
          _tmpExecutionStatus = null;
        } else {
          _tmpExecutionStatus = _cursor.getString(_cursorIndexOfExecutionStatus);
        }
        _result.setExecutionStatus(_tmpExecutionStatus);
      } else {
        // No matching row gives null rather than an empty ActiveDevice, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActiveDevice> getDevices() {
    final String _sql = "SELECT * FROM ActiveDevice";
    // The query has no arguments, so the pooled object is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as in getDevice; a missing column throws before any rows are
      // read.
      final int _cursorIndexOfActivationLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationLockEnabled");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfItuneAccountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isItunesAccountActive");
      final int _cursorIndexOfIscloudBackupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudBackupEnabled");
      final int _cursorIndexOfIsSupervised = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupervised");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfIsLostModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLostModeEnabled");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfOwnedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ownedBy");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPlatoformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platoformType");
      final int _cursorIndexOfProfilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "profilesCount");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfIsDNDEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNDEnabled");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfAppsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appsCount");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfLastContactTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContactTime");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfDeviceCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCapacity");
      final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
      final int _cursorIndexOfDistributedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "distributedVersion");
      final int _cursorIndexOfExecutionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "executionStatus");
      // The list is sized to the cursor's row count up front, so adding the rows never grows the
      // array.
      final List<ActiveDevice> _result = new ArrayList<ActiveDevice>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // does nothing on an empty table.
      while(_cursor.moveToNext()) {
        final ActiveDevice _item;
        _item = new ActiveDevice();
        final boolean _tmpActivationLockEnabled;
        // Nonzero reads as true, matching the 1/0 written by the insert bind.
        _tmpActivationLockEnabled = _cursor.getInt(_cursorIndexOfActivationLock) != 0;
        _item.setActivationLockEnabled(_tmpActivationLockEnabled);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final boolean _tmpItunesAccountActive;
        _tmpItunesAccountActive = _cursor.getInt(_cursorIndexOfItuneAccountActive) != 0;
        _item.setItunesAccountActive(_tmpItunesAccountActive);
        final boolean _tmpCloudBackupEnabled;
        _tmpCloudBackupEnabled = _cursor.getInt(_cursorIndexOfIscloudBackupEnabled) != 0;
        _item.setCloudBackupEnabled(_tmpCloudBackupEnabled);
        final boolean _tmpIsSupervised;
        _tmpIsSupervised = _cursor.getInt(_cursorIndexOfIsSupervised) != 0;
        _item.setSupervised(_tmpIsSupervised);
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        _item.setOsVersion(_tmpOsVersion);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _item.setGroupsCount(_tmpGroupsCount);
        final boolean _tmpIsLostModeEnabled;
        _tmpIsLostModeEnabled = _cursor.getInt(_cursorIndexOfIsLostModeEnabled) != 0;
        _item.setLostModeEnabled(_tmpIsLostModeEnabled);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpOwnedBy;
        if (_cursor.isNull(_cursorIndexOfOwnedBy)) {
          _tmpOwnedBy = null;
        } else {
          _tmpOwnedBy = _cursor.getString(_cursorIndexOfOwnedBy);
        }
        _item.setOwnedBy(_tmpOwnedBy);
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _item.setSerialNumber(_tmpSerialNumber);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpPlatoformType;
        if (_cursor.isNull(_cursorIndexOfPlatoformType)) {
          _tmpPlatoformType = null;
        } else {
          _tmpPlatoformType = _cursor.getString(_cursorIndexOfPlatoformType);
        }
        _item.setPlatoformType(_tmpPlatoformType);
        final int _tmpProfilesCount;
        _tmpProfilesCount = _cursor.getInt(_cursorIndexOfProfilesCount);
        _item.setProfilesCount(_tmpProfilesCount);
        final String _tmpDeviceTypeId;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
          _tmpDeviceTypeId = null;
        } else {
          _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
        }
        _item.setDeviceTypeId(_tmpDeviceTypeId);
        final boolean _tmpIsDNDEnabled;
        _tmpIsDNDEnabled = _cursor.getInt(_cursorIndexOfIsDNDEnabled) != 0;
        _item.setDNDEnabled(_tmpIsDNDEnabled);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final int _tmpAppsCount;
        _tmpAppsCount = _cursor.getInt(_cursorIndexOfAppsCount);
        _item.setAppsCount(_tmpAppsCount);
        final String _tmpModelNumber;
        if (_cursor.isNull(_cursorIndexOfModelNumber)) {
          _tmpModelNumber = null;
        } else {
          _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
        }
        _item.setModelNumber(_tmpModelNumber);
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        _item.setUdid(_tmpUdid);
        final String _tmpLastContactTime;
        if (_cursor.isNull(_cursorIndexOfLastContactTime)) {
          _tmpLastContactTime = null;
        } else {
          _tmpLastContactTime = _cursor.getString(_cursorIndexOfLastContactTime);
        }
        _item.setLastContactTime(_tmpLastContactTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        // The user text is passed through DataConverter the same way as in getDevice.
        _item.setUser(__dataConverter.toUser(_tmp));
        final String _tmpDeviceCapacity;
        if (_cursor.isNull(_cursorIndexOfDeviceCapacity)) {
          _tmpDeviceCapacity = null;
        } else {
          _tmpDeviceCapacity = _cursor.getString(_cursorIndexOfDeviceCapacity);
        }
        _item.setDeviceCapacity(_tmpDeviceCapacity);
        final String _tmpRecentAccessTime;
        if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
          _tmpRecentAccessTime = null;
        } else {
          _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
        }
        _item.setRecentAccessTime(_tmpRecentAccessTime);
        final String _tmpDistributedVersion;
        if (_cursor.isNull(_cursorIndexOfDistributedVersion)) {
          _tmpDistributedVersion = null;
        } else {
          _tmpDistributedVersion = _cursor.getString(_cursorIndexOfDistributedVersion);
        }
        _item.setDistributedVersion(_tmpDistributedVersion);
        final String _tmpExecutionStatus;
        if (_cursor.isNull(_cursorIndexOfExecutionStatus)) {
          _tmpExecutionStatus = null;
        } else {
          _tmpExecutionStatus = _cursor.getString(_cursorIndexOfExecutionStatus);
        }
        _item.setExecutionStatus(_tmpExecutionStatus);
        // Each row gets its own ActiveDevice, so changing one returned object does not affect the
        // others.
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActiveDevice> getRecentDevices() {
    // LIMIT 3 caps the result: with five rows only the top three are returned, and with two rows
    // both are. In SQLite, NULL sorts lowest, so rows with NULL recentAccessTime come last in this
    // descending order. Rows with equal values have no fixed order among them.
    final String _sql = "SELECT * FROM ActiveDevice order by recentAccessTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivationLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationLockEnabled");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfItuneAccountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isItunesAccountActive");
      final int _cursorIndexOfIscloudBackupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudBackupEnabled");
      final int _cursorIndexOfIsSupervised = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupervised");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfIsLostModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLostModeEnabled");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfOwnedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ownedBy");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPlatoformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platoformType");
      final int _cursorIndexOfProfilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "profilesCount");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfIsDNDEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDNDEnabled");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfAppsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appsCount");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
      final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfLastContactTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastContactTime");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfDeviceCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCapacity");
      final int _cursorIndexOfRecentAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recentAccessTime");
      final int _cursorIndexOfDistributedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "distributedVersion");
      final int _cursorIndexOfExecutionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "executionStatus");
      // At most three elements can arrive, so the list's size matches the cursor's row count of 0
      // to 3.
      final List<ActiveDevice> _result = new ArrayList<ActiveDevice>(_cursor.getCount());
      // Rows are added in cursor order, which keeps the descending recentAccessTime order in the
      // returned list.
      while(_cursor.moveToNext()) {
        final ActiveDevice _item;
        _item = new ActiveDevice();
        final boolean _tmpActivationLockEnabled;
        _tmpActivationLockEnabled = _cursor.getInt(_cursorIndexOfActivationLock) != 0;
        _item.setActivationLockEnabled(_tmpActivationLockEnabled);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final boolean _tmpItunesAccountActive;
        _tmpItunesAccountActive = _cursor.getInt(_cursorIndexOfItuneAccountActive) != 0;
        _item.setItunesAccountActive(_tmpItunesAccountActive);
        final boolean _tmpCloudBackupEnabled;
        _tmpCloudBackupEnabled = _cursor.getInt(_cursorIndexOfIscloudBackupEnabled) != 0;
        _item.setCloudBackupEnabled(_tmpCloudBackupEnabled);
        final boolean _tmpIsSupervised;
        _tmpIsSupervised = _cursor.getInt(_cursorIndexOfIsSupervised) != 0;
        _item.setSupervised(_tmpIsSupervised);
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        _item.setOsVersion(_tmpOsVersion);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _item.setGroupsCount(_tmpGroupsCount);
        final boolean _tmpIsLostModeEnabled;
        _tmpIsLostModeEnabled = _cursor.getInt(_cursorIndexOfIsLostModeEnabled) != 0;
        _item.setLostModeEnabled(_tmpIsLostModeEnabled);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpOwnedBy;
        if (_cursor.isNull(_cursorIndexOfOwnedBy)) {
          _tmpOwnedBy = null;
        } else {
          _tmpOwnedBy = _cursor.getString(_cursorIndexOfOwnedBy);
        }
        _item.setOwnedBy(_tmpOwnedBy);
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _item.setSerialNumber(_tmpSerialNumber);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpPlatoformType;
        if (_cursor.isNull(_cursorIndexOfPlatoformType)) {
          _tmpPlatoformType = null;
        } else {
          _tmpPlatoformType = _cursor.getString(_cursorIndexOfPlatoformType);
        }
        _item.setPlatoformType(_tmpPlatoformType);
        final int _tmpProfilesCount;
        _tmpProfilesCount = _cursor.getInt(_cursorIndexOfProfilesCount);
        _item.setProfilesCount(_tmpProfilesCount);
        final String _tmpDeviceTypeId;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
          _tmpDeviceTypeId = null;
        } else {
          _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
        }
        _item.setDeviceTypeId(_tmpDeviceTypeId);
        final boolean _tmpIsDNDEnabled;
        _tmpIsDNDEnabled = _cursor.getInt(_cursorIndexOfIsDNDEnabled) != 0;
        _item.setDNDEnabled(_tmpIsDNDEnabled);
        final String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }
        _item.setImei(_tmpImei);
        final int _tmpAppsCount;
        _tmpAppsCount = _cursor.getInt(_cursorIndexOfAppsCount);
        _item.setAppsCount(_tmpAppsCount);
        final String _tmpModelNumber;
        if (_cursor.isNull(_cursorIndexOfModelNumber)) {
          _tmpModelNumber = null;
        } else {
          _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
        }
        _item.setModelNumber(_tmpModelNumber);
        final String _tmpUdid;
        if (_cursor.isNull(_cursorIndexOfUdid)) {
          _tmpUdid = null;
        } else {
          _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
        }
        _item.setUdid(_tmpUdid);
        final String _tmpLastContactTime;
        if (_cursor.isNull(_cursorIndexOfLastContactTime)) {
          _tmpLastContactTime = null;
        } else {
          _tmpLastContactTime = _cursor.getString(_cursorIndexOfLastContactTime);
        }
        _item.setLastContactTime(_tmpLastContactTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser);
        }
        // The user column is rebuilt through the same DataConverter instance used by the other
        // read paths.
        _item.setUser(__dataConverter.toUser(_tmp));
        final String _tmpDeviceCapacity;
        if (_cursor.isNull(_cursorIndexOfDeviceCapacity)) {
          _tmpDeviceCapacity = null;
        } else {
          _tmpDeviceCapacity = _cursor.getString(_cursorIndexOfDeviceCapacity);
        }
        _item.setDeviceCapacity(_tmpDeviceCapacity);
        final String _tmpRecentAccessTime;
        if (_cursor.isNull(_cursorIndexOfRecentAccessTime)) {
          _tmpRecentAccessTime = null;
        } else {
          _tmpRecentAccessTime = _cursor.getString(_cursorIndexOfRecentAccessTime);
        }
        _item.setRecentAccessTime(_tmpRecentAccessTime);
        final String _tmpDistributedVersion;
        if (_cursor.isNull(_cursorIndexOfDistributedVersion)) {
          _tmpDistributedVersion = null;
        } else {
          _tmpDistributedVersion = _cursor.getString(_cursorIndexOfDistributedVersion);
        }
        _item.setDistributedVersion(_tmpDistributedVersion);
        final String _tmpExecutionStatus;
        if (_cursor.isNull(_cursorIndexOfExecutionStatus)) {
          _tmpExecutionStatus = null;
        } else {
          _tmpExecutionStatus = _cursor.getString(_cursorIndexOfExecutionStatus);
        }
        _item.setExecutionStatus(_tmpExecutionStatus);
        // Each mapped device is appended after all 27 fields are set, so the list holds only fully
        // filled objects.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters that must be supplied from outside this class; the DataConverter it
  // uses is created by its own field initializer instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
