/*
 * Stores, reads, updates and clears ActiveDevice records in one SQLite table through Android
 * Room's runtime helpers, and maps each table row to and from an ActiveDevice object. Writes go
 * through a reusable insert adapter or one of two shared prepared statements, and each write runs
 * inside its own database transaction. Reads build a pooled query, walk a cursor, and copy 27
 * columns into a fresh ActiveDevice per row. The user field is turned to and from a string by a
 * DataConverter instance, on both the write path and the read path. All methods run blocking on
 * the calling thread.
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

/**
 * Implements ActiveDeviceDao against a RoomDatabase handed in from outside. Every instance keeps
 * its own prepared statements and converter, while the database itself is shared with the caller.
 * Column names and bind positions below must stay in step with the ActiveDevice table and with
 * each other: the INSERT lists 27 columns in a fixed order, and the bind method fills positions 1
 * to 27 in that same order.
 */
public final class ActiveDeviceDaoImpl implements ActiveDeviceDao {
  /**
   * Database that every query, statement and transaction in this class runs against. The
   * constructor passes it to each statement helper, so they all share one connection source and
   * one transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper built once in the constructor and reused by both insert overloads. It compiles
   * the INSERT text from createQuery and calls bind once for each entity it writes.
   */
  private final EntityInsertionAdapter<ActiveDevice> __insertionAdapterOfActiveDevice;

  /**
   * Converter for the user property, used in bind to turn the user into a string and in each read
   * method to turn the stored string back. The write path and the read path both use this same
   * instance.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Reusable statement that empties the table. Between acquire and release it is held by one
   * caller, so deleteAll must always release it, even when the delete throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable UPDATE statement with two parameters: the new recentAccessTime value first, then the
   * deviceId that selects the rows to change.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessTime;

  /**
   * Only stores the database and builds the statement helpers. The SQL strings are returned from
   * createQuery, so nothing is compiled here.
   */
  public ActiveDeviceDaoImpl(RoomDatabase database) {
    this.__db = database;
    // Inserts one ActiveDevice per call to its insert method. With INSERT OR REPLACE, SQLite
    // deletes any row that breaks a primary key or unique constraint and then writes the new row,
    // so a repeated insert replaces the stored row instead of failing.
    this.__insertionAdapterOfActiveDevice = new EntityInsertionAdapter<ActiveDevice>(database) {
      @Override
      public String createQuery() {
        // The column order in this list sets the bind positions. For example, deviceId is the
        // second column, so bind writes it at position 2. Adding, removing or reordering a column
        // here means renumbering every bind call that follows it.
        return "INSERT OR REPLACE INTO `ActiveDevice` (`isActivationLockEnabled`,`deviceId`,`isItunesAccountActive`,`isCloudBackupEnabled`,`isSupervised`,`osVersion`,`groupsCount`,`isLostModeEnabled`,`deviceType`,`ownedBy`,`serialNumber`,`productName`,`deviceName`,`platformType`,`profilesCount`,`deviceTypeId`,`isDNDEnabled`,`imei`,`appsCount`,`modelNumber`,`udid`,`lastContactTime`,`user`,`deviceCapacity`,`recentAccessTime`,`distributedVersion`,`executionStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the 27 placeholders of the INSERT. Booleans become 1 or 0. Nullable
      // strings become SQL NULL when absent and otherwise are bound as text. The int counts are
      // bound directly, and user goes through the converter.
      @Override
      public void bind(SupportSQLiteStatement statement, ActiveDevice entity) {
        // SQLite has no boolean type, so the flag is stored as an integer. true is bound as 1 and
        // false as 0; the read methods turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.isActivationLockEnabled() ? 1 : 0;
        statement.bindLong(1, _tmp);
        // bindString must not get a null value, so every nullable string is checked first and a
        // missing value is written as SQL NULL. The same pattern repeats for each string column
        // below.
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        final int _tmp_1;
        _tmp_1 = entity.isItunesAccountActive() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isCloudBackupEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isSupervised() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        if (entity.getOsVersion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOsVersion());
        }
        // groupsCount is a primitive int, so it has no null branch and is always bound as a
        // number. profilesCount at 15 and appsCount at 19 work the same way.
        statement.bindLong(7, entity.getGroupsCount());
        final int _tmp_4;
        _tmp_4 = entity.isLostModeEnabled() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        if (entity.getDeviceType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeviceType());
        }
        if (entity.getOwnedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOwnedBy());
        }
        if (entity.getSerialNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSerialNumber());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProductName());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDeviceName());
        }
        if (entity.getPlatformType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPlatformType());
        }
        // Position 15 is profilesCount, the fifteenth name in the column list. The primitive value
        // is bound as a long with no null check.
        statement.bindLong(15, entity.getProfilesCount());
        if (entity.getDeviceTypeId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDeviceTypeId());
        }
        final int _tmp_5;
        _tmp_5 = entity.isDNDEnabled() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        if (entity.getImei() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getImei());
        }
        statement.bindLong(19, entity.getAppsCount());
        if (entity.getModelNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getModelNumber());
        }
        if (entity.getUdid() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUdid());
        }
        if (entity.getLastContactTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getLastContactTime());
        }
        // The user object is stored as a single string column. fromUser produces that string, and
        // the null check that follows covers a converter result of null by writing SQL NULL at
        // position 23.
        final String _tmp_6 = __dataConverter.fromUser(entity.getUser());
        if (_tmp_6 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_6);
        }
        if (entity.getDeviceCapacity() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDeviceCapacity());
        }
        if (entity.getRecentAccessTime() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getRecentAccessTime());
        }
        if (entity.getDistributedVersion() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getDistributedVersion());
        }
        // executionStatus is the last of the 27 placeholders. With this bind, every "?" in the
        // VALUES list has a value for the current entity.
        if (entity.getExecutionStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getExecutionStatus());
        }
      }
    };
    // Holds the statement that removes every row from ActiveDevice. The statement has no WHERE
    // clause and no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActiveDevice";
        return _query;
      }
    };
    // Holds the statement that sets the recent access time for the rows that match a deviceId.
    // updateUserAccessedTimeStamp binds both parameters each time it runs.
    this.__preparedStmtOfUpdateAccessTime = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The first "?" is the new recentAccessTime value and the second is the deviceId.
        // updateUserAccessedTimeStamp binds them in that order, at positions 1 and 2.
        final String _query = "UPDATE ActiveDevice SET recentAccessTime=? WHERE deviceId= ?";
        return _query;
      }
    };
  }

  // This DAO needs no extra converter classes.
  public static List getConverterList() {
    // Returns the shared immutable empty list from Collections, so callers cannot add entries to
    // it.
    return Collections.EMPTY_LIST;
  }

  /**
   * Writes one device in its own transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final ActiveDevice device) {
    // Throws if called on a thread that is inside a suspending Room transaction. A blocking call
    // there could wait on the connection that transaction already holds.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction before the insert, so the write and its commit or rollback go through
    // the shared database object.
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveDevice.insert(device);
      // Marks the transaction to commit. It is reached only when the insert returned without
      // throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction always closes: it commits if it was marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list inside one transaction. The adapter binds and runs the INSERT once per
   * element. If any element fails, the exception skips the success mark and endTransaction undoes
   * the rows already written in this call. An empty list opens and commits a transaction that
   * changes nothing.
   */
  @Override
  public void insert(final List devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Iterates the list with the same compiled INSERT. A device that conflicts with a row
      // already stored, or with an earlier element of the same list, replaces that row.
      __insertionAdapterOfActiveDevice.insert(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in one transaction and returns nothing, so the number of deleted rows is
   * dropped. An empty table is not an error.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts, and release in the finally
    // block returns it after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns the affected row count, which this method
      // does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must come after endTransaction and in finally. If it were skipped, the shared
      // statement would stay taken and later calls would have to build new ones.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row of the table into a new list, one ActiveDevice per row, in the order SQLite
   * returns them; the query has no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List getDevices() {
    final String _sql = "SELECT * FROM ActiveDevice";
    // Takes a query object from Room's pool with zero arguments, since this SELECT has no
    // placeholders. The finally block returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false as the third argument makes DBUtil.query return the cursor as it is rather
    // than a copy, and null means the query cannot be cancelled. The cursor reads from the live
    // database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop, then reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the column, so a
      // schema missing any of these 27 names fails before any row is read.
      final int _cursorIndexOfIsActivationLockEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationLockEnabled");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfItunesAccountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isItunesAccountActive");
      final int _cursorIndexOfIsCloudBackupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudBackupEnabled");
      final int _cursorIndexOfIsSupervised = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupervised");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfIsLostModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLostModeEnabled");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfOwnedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ownedBy");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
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
      // The list is sized to the cursor's row count up front, so adding each item does not make it
      // grow again.
      final List _result = new ArrayList(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so the loop
      // visits each row once and is skipped on an empty result.
      while (_cursor.moveToNext()) {
        final ActiveDevice _item;
        _item = new ActiveDevice();
        final boolean _tmpIsActivationLockEnabled;
        final int _tmp;
        // Reads the stored 1 or 0 back as an int. The comparison on the next line maps 0 to false
        // and any other number to true.
        _tmp = _cursor.getInt(_cursorIndexOfIsActivationLockEnabled);
        _tmpIsActivationLockEnabled = _tmp != 0;
        _item.setActivationLockEnabled(_tmpIsActivationLockEnabled);
        final String _tmpDeviceId;
        // isNull is checked before getString so that an SQL NULL becomes a null field rather than
        // relying on the cursor's handling of NULL. Every nullable string column below follows
        // this pattern.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final boolean _tmpItunesAccountActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfItunesAccountActive);
        _tmpItunesAccountActive = _tmp_1 != 0;
        _item.setItunesAccountActive(_tmpItunesAccountActive);
        final boolean _tmpIsCloudBackupEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCloudBackupEnabled);
        _tmpIsCloudBackupEnabled = _tmp_2 != 0;
        _item.setCloudBackupEnabled(_tmpIsCloudBackupEnabled);
        final boolean _tmpIsSupervised;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSupervised);
        _tmpIsSupervised = _tmp_3 != 0;
        _item.setSupervised(_tmpIsSupervised);
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        _item.setOsVersion(_tmpOsVersion);
        final int _tmpGroupsCount;
        // The count columns are read with getInt and no isNull check, because the setters take
        // primitive ints.
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _item.setGroupsCount(_tmpGroupsCount);
        final boolean _tmpIsLostModeEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLostModeEnabled);
        _tmpIsLostModeEnabled = _tmp_4 != 0;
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
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _item.setPlatformType(_tmpPlatformType);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDNDEnabled);
        _tmpIsDNDEnabled = _tmp_5 != 0;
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
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUser);
        }
        // The stored user string, or null when the column is NULL, is handed to toUser, and its
        // result is set on the item as it is.
        _item.setUser(__dataConverter.toUser(_tmp_6));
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
        // The item is added only after all 27 setters have run, so the list never holds a
        // half-filled device.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor in finally frees its window and database handle even when mapping
      // throws, for example on a missing column.
      _cursor.close();
      // Returns the pooled query object. Without this call the pool would lose the entry each time
      // the method runs.
      _statement.release();
    }
  }

  /**
   * Looks up one device by deviceId. It returns the first matching row, or null when no row
   * matches. If several rows share the id, only the first one the cursor returns is mapped.
   */
  @Override
  public ActiveDevice getDevice(final String deviceId) {
    // The single "?" is filled from the deviceId argument at position 1, so the value is bound as
    // a parameter rather than joined into the SQL text.
    final String _sql = "SELECT * FROM ActiveDevice where deviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null deviceId is bound as SQL NULL. Because "deviceId = NULL" is never true in SQL, that
    // query finds no rows and the method returns null.
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsActivationLockEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationLockEnabled");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfItunesAccountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isItunesAccountActive");
      final int _cursorIndexOfIsCloudBackupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudBackupEnabled");
      final int _cursorIndexOfIsSupervised = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupervised");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfIsLostModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLostModeEnabled");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfOwnedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ownedBy");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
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
      // moveToFirst returns false on an empty result, which leads to the else branch. When it
      // returns true, only this first row is read and any later rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ActiveDevice();
        final boolean _tmpIsActivationLockEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActivationLockEnabled);
        _tmpIsActivationLockEnabled = _tmp != 0;
        _result.setActivationLockEnabled(_tmpIsActivationLockEnabled);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final boolean _tmpItunesAccountActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfItunesAccountActive);
        _tmpItunesAccountActive = _tmp_1 != 0;
        _result.setItunesAccountActive(_tmpItunesAccountActive);
        final boolean _tmpIsCloudBackupEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCloudBackupEnabled);
        _tmpIsCloudBackupEnabled = _tmp_2 != 0;
        _result.setCloudBackupEnabled(_tmpIsCloudBackupEnabled);
        final boolean _tmpIsSupervised;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSupervised);
        _tmpIsSupervised = _tmp_3 != 0;
        _result.setSupervised(_tmpIsSupervised);
        final String _tmpOsVersion;
        if (_cursor.isNull(_cursorIndexOfOsVersion)) {
          _tmpOsVersion = null;
        } else {
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        }
        _result.setOsVersion(_tmpOsVersion);
        final int _tmpGroupsCount;
        _tmpGroupsCount = _cursor.getInt(_cursorIndexOfGroupsCount);
        _result.setGroupsCount(_tmpGroupsCount);
        final boolean _tmpIsLostModeEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLostModeEnabled);
        _tmpIsLostModeEnabled = _tmp_4 != 0;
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
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _result.setPlatformType(_tmpPlatformType);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDNDEnabled);
        // As in the other readers, any nonzero stored value becomes true. A row holding 2 would
        // come back with DND enabled.
        _tmpIsDNDEnabled = _tmp_5 != 0;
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
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUser);
        }
        // The user column goes through the same converter instance that the insert adapter uses,
        // so a value stored by bind is read back with the matching toUser call.
        _result.setUser(__dataConverter.toUser(_tmp_6));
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
        // null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most three devices, with the largest recentAccessTime first. Fewer than three rows
   * gives a shorter list, and an empty table gives an empty list.
   */
  @Override
  public List getRecentDevices() {
    // SQLite sorts the stored recentAccessTime values in descending order, and under DESC NULLs
    // sort last. For example, with values 40, 30, 20 and 10, the rows come back as 40, 30, 20, and
    // the row with 10 is left out by the limit.
    final String _sql = "SELECT * FROM ActiveDevice order by recentAccessTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsActivationLockEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationLockEnabled");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfItunesAccountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isItunesAccountActive");
      final int _cursorIndexOfIsCloudBackupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudBackupEnabled");
      final int _cursorIndexOfIsSupervised = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupervised");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfIsLostModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLostModeEnabled");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfOwnedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ownedBy");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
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
      // The limit caps the cursor at three rows, so this list holds at most three entries.
      final List _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActiveDevice _item;
        _item = new ActiveDevice();
        final boolean _tmpIsActivationLockEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActivationLockEnabled);
        _tmpIsActivationLockEnabled = _tmp != 0;
        _item.setActivationLockEnabled(_tmpIsActivationLockEnabled);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final boolean _tmpItunesAccountActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfItunesAccountActive);
        _tmpItunesAccountActive = _tmp_1 != 0;
        _item.setItunesAccountActive(_tmpItunesAccountActive);
        final boolean _tmpIsCloudBackupEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCloudBackupEnabled);
        _tmpIsCloudBackupEnabled = _tmp_2 != 0;
        _item.setCloudBackupEnabled(_tmpIsCloudBackupEnabled);
        final boolean _tmpIsSupervised;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSupervised);
        _tmpIsSupervised = _tmp_3 != 0;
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLostModeEnabled);
        _tmpIsLostModeEnabled = _tmp_4 != 0;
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
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _item.setPlatformType(_tmpPlatformType);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDNDEnabled);
        _tmpIsDNDEnabled = _tmp_5 != 0;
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
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUser);
        }
        // Each of the up to three rows has its user rebuilt through toUser, just as in getDevices.
        _item.setUser(__dataConverter.toUser(_tmp_6));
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
        _result.add(_item);
      }
      // The list keeps the cursor's order, so index 0 is the device with the largest
      // recentAccessTime value.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets recentAccessTime to time on every row whose deviceId equals the argument. The int is
   * widened and bound as a long. A deviceId with no matching row changes nothing and raises no
   * error.
   */
  @Override
  public void updateUserAccessedTimeStamp(final int time, final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessTime.acquire();
    // The argument index walks through the two placeholders in the order the UPDATE text lists
    // them: 1 for the new time and 2 for the deviceId.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null deviceId is bound as SQL NULL. The comparison "deviceId = NULL" matches no row, so
    // the update then changes nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    // The parameters are bound before the transaction begins. The transaction wraps only the
    // execution, the success mark and its end.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement after endTransaction so the next caller can reuse it. The
      // finally block makes this happen even when the update throws.
      __preparedStmtOfUpdateAccessTime.release(_stmt);
    }
  }

  /**
   * Returns every device whose deviceName matches the argument as a LIKE pattern, in the order
   * SQLite returns them. No match gives an empty list.
   */
  @Override
  public List searchActiveDevice(final String name) {
    // The argument is bound as the whole pattern and no wildcards are added. Passing "pad" matches
    // only names equal to "pad", ignoring ASCII case, while "%pad%" matches any name that contains
    // it. A NULL pattern matches no rows.
    final String _sql = "SELECT * FROM ActiveDevice where deviceName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name is bound as SQL NULL, so the LIKE test is never true and the result is an empty
    // list.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsActivationLockEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivationLockEnabled");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfItunesAccountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isItunesAccountActive");
      final int _cursorIndexOfIsCloudBackupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloudBackupEnabled");
      final int _cursorIndexOfIsSupervised = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupervised");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
      final int _cursorIndexOfIsLostModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLostModeEnabled");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfOwnedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ownedBy");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platformType");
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
      // Sized to the number of matching rows, one ActiveDevice is added per row that passes the
      // LIKE filter.
      final List _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActiveDevice _item;
        _item = new ActiveDevice();
        final boolean _tmpIsActivationLockEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActivationLockEnabled);
        _tmpIsActivationLockEnabled = _tmp != 0;
        _item.setActivationLockEnabled(_tmpIsActivationLockEnabled);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final boolean _tmpItunesAccountActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfItunesAccountActive);
        _tmpItunesAccountActive = _tmp_1 != 0;
        _item.setItunesAccountActive(_tmpItunesAccountActive);
        final boolean _tmpIsCloudBackupEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCloudBackupEnabled);
        _tmpIsCloudBackupEnabled = _tmp_2 != 0;
        _item.setCloudBackupEnabled(_tmpIsCloudBackupEnabled);
        final boolean _tmpIsSupervised;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSupervised);
        _tmpIsSupervised = _tmp_3 != 0;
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLostModeEnabled);
        _tmpIsLostModeEnabled = _tmp_4 != 0;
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
        final String _tmpPlatformType;
        if (_cursor.isNull(_cursorIndexOfPlatformType)) {
          _tmpPlatformType = null;
        } else {
          _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        }
        _item.setPlatformType(_tmpPlatformType);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDNDEnabled);
        _tmpIsDNDEnabled = _tmp_5 != 0;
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
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfUser);
        }
        // Same converter step as in the other readers. A NULL user column gives toUser a null
        // argument, and its result is stored on the item as it is.
        _item.setUser(__dataConverter.toUser(_tmp_6));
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
        _result.add(_item);
      }
      // The list is returned only after the whole cursor has been read, so the caller gets a
      // complete list. The finally block still runs afterwards.
      return _result;
    } finally {
      // Cursor and pooled query are both released here, in the same order as the other read
      // methods, on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
