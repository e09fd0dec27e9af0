/*
 * Stores and reads device-info rows in a single SQLite table through the androidx Room library.
 * Every write and read becomes a coroutine-style call: each method hands a Callable to
 * CoroutinesRoom.execute and returns its result through the Continuation. Writes go through three
 * statements built once in the constructor and reused: an insert adapter, an update adapter keyed
 * on rowId, and a reset that clears sync state on all rows. Reads pull either the newest row by
 * rowId or a row matched by rowId or deviceId, mapping 32 columns back into the entity. The reset
 * and the last-synced query are linked: after a reset, that query finds no row until deviceId and
 * isValid are written again.
 */
package com.zoho.apptics.core.device;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the DeviceDao contract. Each method returns Object and takes a Continuation as its
 * last argument, the shape Kotlin gives a suspend function when it is seen from Java.
 * CoroutinesRoom.execute runs the Callable on a database dispatcher and resumes the continuation
 * with the Callable's return value or exception.
 */
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * The database every adapter, shared statement and query in this class is bound to; all
   * transactions opened below begin and end on this instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the binding of all 32 columns; the compiled statement is reused
   * across calls to insert instead of being recompiled each time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAppticsDeviceInfo;

  /**
   * Holds the update SQL, which binds 33 parameters: the 32 columns plus the rowId again for the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAppticsDeviceInfo;

  /**
   * Reusable statement for resetDevices; it has no parameters, so the same compiled statement
   * serves every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetDevices;

  /**
   * Builds the three statement holders once. Each only returns its SQL text from createQuery, and
   * the holder compiles it against __db when a statement is first acquired, so constructing this
   * object does not touch the database.
   */
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppticsDeviceInfo = new EntityInsertionAdapter<AppticsDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter indexes used in bind: uuid is 1, os is 31, rowId
        // is 32. Only the rowId value goes through nullif, so a rowId of 0 is stored as NULL and
        // the database can supply a key, while any other value, for example 7, is inserted as
        // given. OR ABORT makes a constraint conflict throw, which the transaction in insert then
        // rolls back.
        return "INSERT OR ABORT INTO `AppticsDeviceInfo` (`uuid`,`model`,`deviceType`,`appVersionName`,`appVersionCode`,`serviceProvider`,`timeZone`,`ram`,`rom`,`osVersion`,`screenWidth`,`screenHeight`,`appticsAppVersionId`,`appticsAppReleaseVersionId`,`appticsPlatformId`,`appticsFrameworkId`,`appticsAaid`,`appticsApid`,`appticsMapId`,`appticsRsaKey`,`isDirty`,`isAnonDirty`,`isValid`,`deviceTypeId`,`timeZoneId`,`modelId`,`deviceId`,`anonymousId`,`osVersionId`,`flagTime`,`os`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds one entity into the insert statement. Each index must match the column list in
      // createQuery; moving a column in one place without the other would write values into the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppticsDeviceInfo value) {
        // The first twenty fields are nullable strings: a null is bound as SQL NULL rather than
        // failing, and a non-null value is bound as text. The same null-or-string pattern repeats
        // for indexes 2 through 20.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModel());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
        if (value.getAppVersionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppVersionName());
        }
        if (value.getAppVersionCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppVersionCode());
        }
        if (value.getServiceProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceProvider());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeZone());
        }
        if (value.getRam() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRam());
        }
        if (value.getRom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRom());
        }
        if (value.getOsVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOsVersion());
        }
        if (value.getScreenWidth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScreenWidth());
        }
        if (value.getScreenHeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScreenHeight());
        }
        if (value.getAppticsAppVersionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppticsAppVersionId());
        }
        if (value.getAppticsAppReleaseVersionId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppticsAppReleaseVersionId());
        }
        if (value.getAppticsPlatformId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppticsPlatformId());
        }
        if (value.getAppticsFrameworkId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAppticsFrameworkId());
        }
        if (value.getAppticsAaid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppticsAaid());
        }
        if (value.getAppticsApid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppticsApid());
        }
        if (value.getAppticsMapId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppticsMapId());
        }
        if (value.getAppticsRsaKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppticsRsaKey());
        }
        // Booleans are stored as integers, so isDirty true binds 1 and false binds 0; the read
        // methods turn any non-zero value back into true.
        final int _tmp = value.isDirty() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1 = value.isAnonDirty() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2 = value.isValid() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        // These ids are primitive longs and are bound as they are, including the -1 that
        // resetDevices writes into them.
        stmt.bindLong(24, value.getDeviceTypeId());
        stmt.bindLong(25, value.getTimeZoneId());
        stmt.bindLong(26, value.getModelId());
        // deviceId and anonymousId are nullable strings placed at 27 and 28, between the long ids;
        // the readers set them through setters rather than the constructor.
        if (value.getDeviceId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeviceId());
        }
        if (value.getAnonymousId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAnonymousId());
        }
        stmt.bindLong(29, value.getOsVersionId());
        stmt.bindLong(30, value.getFlagTime());
        if (value.getOs() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOs());
        }
        // rowId is bound last at 32; this is the value the nullif in the insert SQL tests for 0.
        stmt.bindLong(32, value.getRowId());
      }
    };
    // Adapter for writing an existing entity back over its row. It rewrites every column, so all
    // fields of the entity passed in replace what is stored, not just the ones that changed.
    this.__updateAdapterOfAppticsDeviceInfo = new EntityDeletionOrUpdateAdapter<AppticsDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // The SET list carries the same 32 columns as the insert, and the WHERE clause uses the
        // entity's rowId. Because rowId is set to the value it is matched on, the key does not
        // change. If no row has that rowId, the statement changes nothing and raises no error. OR
        // ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `AppticsDeviceInfo` SET `uuid` = ?,`model` = ?,`deviceType` = ?,`appVersionName` = ?,`appVersionCode` = ?,`serviceProvider` = ?,`timeZone` = ?,`ram` = ?,`rom` = ?,`osVersion` = ?,`screenWidth` = ?,`screenHeight` = ?,`appticsAppVersionId` = ?,`appticsAppReleaseVersionId` = ?,`appticsPlatformId` = ?,`appticsFrameworkId` = ?,`appticsAaid` = ?,`appticsApid` = ?,`appticsMapId` = ?,`appticsRsaKey` = ?,`isDirty` = ?,`isAnonDirty` = ?,`isValid` = ?,`deviceTypeId` = ?,`timeZoneId` = ?,`modelId` = ?,`deviceId` = ?,`anonymousId` = ?,`osVersionId` = ?,`flagTime` = ?,`os` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppticsDeviceInfo value) {
        // Binds indexes 1 to 32 exactly as the insert adapter does; both bind methods and both SQL
        // strings have to change together when a column is added, removed or moved.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModel());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }
        if (value.getAppVersionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppVersionName());
        }
        if (value.getAppVersionCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppVersionCode());
        }
        if (value.getServiceProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceProvider());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeZone());
        }
        if (value.getRam() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRam());
        }
        if (value.getRom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRom());
        }
        if (value.getOsVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOsVersion());
        }
        if (value.getScreenWidth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScreenWidth());
        }
        if (value.getScreenHeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScreenHeight());
        }
        if (value.getAppticsAppVersionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppticsAppVersionId());
        }
        if (value.getAppticsAppReleaseVersionId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppticsAppReleaseVersionId());
        }
        if (value.getAppticsPlatformId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppticsPlatformId());
        }
        if (value.getAppticsFrameworkId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAppticsFrameworkId());
        }
        if (value.getAppticsAaid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppticsAaid());
        }
        if (value.getAppticsApid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppticsApid());
        }
        if (value.getAppticsMapId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppticsMapId());
        }
        if (value.getAppticsRsaKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAppticsRsaKey());
        }
        // Same 1 and 0 encoding of the three flags as on insert.
        final int _tmp = value.isDirty() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1 = value.isAnonDirty() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2 = value.isValid() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        stmt.bindLong(24, value.getDeviceTypeId());
        stmt.bindLong(25, value.getTimeZoneId());
        stmt.bindLong(26, value.getModelId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeviceId());
        }
        if (value.getAnonymousId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAnonymousId());
        }
        stmt.bindLong(29, value.getOsVersionId());
        stmt.bindLong(30, value.getFlagTime());
        if (value.getOs() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOs());
        }
        // Index 32 feeds the SET clause for rowId.
        stmt.bindLong(32, value.getRowId());
        // Index 33 is the WHERE parameter, bound from the same getter, so the row updated is the
        // one whose rowId equals the entity's current rowId; an entity read from the table carries
        // it, and one never inserted usually does not.
        stmt.bindLong(33, value.getRowId());
      }
    };
    // Shared statement that clears the sync-related state of the table.
    this.__preparedStmtOfResetDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this touches every row. It clears the three flags, sets the four
        // numeric ids to -1, empties deviceId and anonymousId and zeroes flagTime, while uuid, the
        // descriptive columns and rowId stay as they were. Since isValid becomes 0 and deviceId
        // becomes empty, getUuidForLastSyncedDevice returns null afterwards until some row has
        // both written again.
        final String _query = "UPDATE APPTICSDEVICEINFO SET isAnonDirty = 0, isDirty = 0, isValid = 0, deviceTypeId = -1, timeZoneId = -1, modelId = -1, osVersionId = -1, deviceId = '', anonymousId = '', flagTime = 0";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and completes the continuation with the new row's id as a Long.
   */
  @Override
  public Object insert(final AppticsDeviceInfo appticsDeviceInfo,
      final Continuation<? super Long> p1) {
    // The true argument tells CoroutinesRoom that this work writes inside a transaction, so it is
    // run on the database's transaction executor rather than the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction wraps the single insert so that a failure leaves nothing
        // behind.
        __db.beginTransaction();
        try {
          // insertAndReturnId acquires the shared insert statement, binds the entity, executes it
          // and returns the SQLite rowid of the new row. For an entity with rowId 0 this is the id
          // the database assigned; for rowId 7 it is 7.
          final Long _result = __insertionAdapterOfAppticsDeviceInfo.insertAndReturnId(appticsDeviceInfo);
          // Reached only if the insert did not throw; without this call endTransaction would roll
          // the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both paths: it commits when marked successful and rolls back when the insert
          // threw, for example on an OR ABORT conflict, after which the exception reaches the
          // continuation.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Writes all fields of the given entity over the row with the same rowId and completes with
   * Unit.
   */
  @Override
  public Object update(final AppticsDeviceInfo appticsDeviceInfo,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity into the update statement and executes it. The count of rows
          // changed is not returned to the caller, so a rowId that matches no row is not reported.
          __updateAdapterOfAppticsDeviceInfo.handle(appticsDeviceInfo);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the continuation expects for a suspend function returning
          // nothing.
          return Unit.INSTANCE;
        } finally {
          // Commits the update, or rolls it back if handle threw.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Runs the reset statement over the whole table inside a transaction and completes with Unit.
   */
  @Override
  public Object resetDevices(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction starts and handed back only after
        // it ends; releasing it earlier would let another caller acquire the same statement while
        // this one is still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetDevices.acquire();
        __db.beginTransaction();
        try {
          // Executes the UPDATE; the number of rows it changed is ignored, so an empty table
          // completes the same way as a full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned to the shared holder even when the update throws, so later resets can reuse
          // it.
          __preparedStmtOfResetDevices.release(_stmt);
        }
      }
    }, p0);
  }

  /**
   * Returns the uuid of the newest row that has both a non-empty deviceId and isValid set, or
   * null.
   */
  @Override
  public Object getUuidForLastSyncedDevice(final Continuation<? super String> p0) {
    // Rows are ranked by rowId, highest first, and only the first is kept. A row whose deviceId is
    // NULL is also skipped, because NULL != '' is not true in SQL. Example: rows 3 (valid,
    // deviceId set) and 5 (isValid 0) give row 3's uuid.
    final String _sql = "SELECT uuid FROM AppticsDeviceInfo WHERE deviceId != '' AND isValid = 1 ORDER BY rowId DESC LIMIT 1";
    // Takes a query object from the library's pool, sized for 0 bound arguments; it must be
    // released in the finally block below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the query be cancelled if the calling coroutine is cancelled; the false
    // argument marks this as a read that does not need a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The false argument asks for the cursor as SQLite returns it rather than a copied
        // in-memory cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // An empty result and a matching row whose uuid is NULL both produce null, so a caller
          // cannot tell the two cases apart from the return value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Column 0 is uuid, the only column the SELECT names.
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, on success and on
          // exception alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  /**
   * Returns the row with the highest rowId, whatever its flags, or null if the table is empty.
   */
  @Override
  public Object getCurrentDeviceInfo(final Continuation<? super AppticsDeviceInfo> p0) {
    // Unlike the last-synced query there is no filter on deviceId or isValid, so a row cleared by
    // resetDevices can still be the one returned.
    final String _sql = "SELECT * FROM AppticsDeviceInfo ORDER BY rowId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As with the other reads, cancellation of the caller cancels the running query through this
    // signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppticsDeviceInfo>() {
      @Override
      public AppticsDeviceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed from SELECT *, so the
          // mapping holds if the table's column order differs. getColumnIndexOrThrow throws if a
          // column is missing, which fails the call instead of reading a wrong position.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfRam = CursorUtil.getColumnIndexOrThrow(_cursor, "ram");
          final int _cursorIndexOfRom = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screenWidth");
          final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screenHeight");
          final int _cursorIndexOfAppticsAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAppVersionId");
          final int _cursorIndexOfAppticsAppReleaseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAppReleaseVersionId");
          final int _cursorIndexOfAppticsPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsPlatformId");
          final int _cursorIndexOfAppticsFrameworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsFrameworkId");
          final int _cursorIndexOfAppticsAaid = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAaid");
          final int _cursorIndexOfAppticsApid = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsApid");
          final int _cursorIndexOfAppticsMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsMapId");
          final int _cursorIndexOfAppticsRsaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsRsaKey");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
          final int _cursorIndexOfIsAnonDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonDirty");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAnonymousId = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousId");
          final int _cursorIndexOfOsVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersionId");
          final int _cursorIndexOfFlagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flagTime");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          // Holds either the mapped entity or null; it is final so each branch below must assign
          // it exactly once.
          final AppticsDeviceInfo _result;
          // moveToFirst returns false when nothing matched, giving null; otherwise only this first
          // row is read.
          if (_cursor.moveToFirst()) {
            // Each nullable string column is checked with isNull first, so SQL NULL becomes a Java
            // null rather than whatever getString would return for it.
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final String _tmpAppVersionCode;
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null;
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
            }
            final String _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpRam;
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null;
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam);
            }
            final String _tmpRom;
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null;
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpScreenWidth;
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null;
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth);
            }
            final String _tmpScreenHeight;
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null;
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight);
            }
            final String _tmpAppticsAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppticsAppVersionId)) {
              _tmpAppticsAppVersionId = null;
            } else {
              _tmpAppticsAppVersionId = _cursor.getString(_cursorIndexOfAppticsAppVersionId);
            }
            final String _tmpAppticsAppReleaseVersionId;
            if (_cursor.isNull(_cursorIndexOfAppticsAppReleaseVersionId)) {
              _tmpAppticsAppReleaseVersionId = null;
            } else {
              _tmpAppticsAppReleaseVersionId = _cursor.getString(_cursorIndexOfAppticsAppReleaseVersionId);
            }
            final String _tmpAppticsPlatformId;
            if (_cursor.isNull(_cursorIndexOfAppticsPlatformId)) {
              _tmpAppticsPlatformId = null;
            } else {
              _tmpAppticsPlatformId = _cursor.getString(_cursorIndexOfAppticsPlatformId);
            }
            final String _tmpAppticsFrameworkId;
            if (_cursor.isNull(_cursorIndexOfAppticsFrameworkId)) {
              _tmpAppticsFrameworkId = null;
            } else {
              _tmpAppticsFrameworkId = _cursor.getString(_cursorIndexOfAppticsFrameworkId);
            }
            final String _tmpAppticsAaid;
            if (_cursor.isNull(_cursorIndexOfAppticsAaid)) {
              _tmpAppticsAaid = null;
            } else {
              _tmpAppticsAaid = _cursor.getString(_cursorIndexOfAppticsAaid);
            }
            final String _tmpAppticsApid;
            if (_cursor.isNull(_cursorIndexOfAppticsApid)) {
              _tmpAppticsApid = null;
            } else {
              _tmpAppticsApid = _cursor.getString(_cursorIndexOfAppticsApid);
            }
            final String _tmpAppticsMapId;
            if (_cursor.isNull(_cursorIndexOfAppticsMapId)) {
              _tmpAppticsMapId = null;
            } else {
              _tmpAppticsMapId = _cursor.getString(_cursorIndexOfAppticsMapId);
            }
            final String _tmpAppticsRsaKey;
            if (_cursor.isNull(_cursorIndexOfAppticsRsaKey)) {
              _tmpAppticsRsaKey = null;
            } else {
              _tmpAppticsRsaKey = _cursor.getString(_cursorIndexOfAppticsRsaKey);
            }
            // The twenty strings read so far go to the constructor in the same order as the first
            // twenty insert parameters; the remaining columns are applied through setters.
            _result = new AppticsDeviceInfo(_tmpUuid,_tmpModel,_tmpDeviceType,_tmpAppVersionName,_tmpAppVersionCode,_tmpServiceProvider,_tmpTimeZone,_tmpRam,_tmpRom,_tmpOsVersion,_tmpScreenWidth,_tmpScreenHeight,_tmpAppticsAppVersionId,_tmpAppticsAppReleaseVersionId,_tmpAppticsPlatformId,_tmpAppticsFrameworkId,_tmpAppticsAaid,_tmpAppticsApid,_tmpAppticsMapId,_tmpAppticsRsaKey);
            // Stored flags are compared with 0, so 1 reads back as true and any other non-zero
            // value would too.
            _result.setDirty(_cursor.getInt(_cursorIndexOfIsDirty) != 0);
            _result.setAnonDirty(_cursor.getInt(_cursorIndexOfIsAnonDirty) != 0);
            _result.setValid(_cursor.getInt(_cursorIndexOfIsValid) != 0);
            // The numeric ids are read as longs, so the -1 written by resetDevices comes back as
            // -1.
            _result.setDeviceTypeId(_cursor.getLong(_cursorIndexOfDeviceTypeId));
            _result.setTimeZoneId(_cursor.getLong(_cursorIndexOfTimeZoneId));
            _result.setModelId(_cursor.getLong(_cursorIndexOfModelId));
            // deviceId and anonymousId are read with the same NULL check and then set on the
            // entity, keeping an empty string from a reset as an empty string.
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAnonymousId;
            if (_cursor.isNull(_cursorIndexOfAnonymousId)) {
              _tmpAnonymousId = null;
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId);
            }
            _result.setAnonymousId(_tmpAnonymousId);
            _result.setOsVersionId(_cursor.getLong(_cursorIndexOfOsVersionId));
            _result.setFlagTime(_cursor.getLong(_cursorIndexOfFlagTime));
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _result.setOs(_tmpOs);
            // rowId is read with getInt; this is the value update later binds into its WHERE
            // clause.
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
          } else {
            // No row in the table gives a null result, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing in finally also covers a missing-column exception from the
          // lookups above.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  /**
   * Looks up a single row by rowId and completes with it, or with null if no row has that id.
   */
  @Override
  public Object getDeviceInfoWithRowId(final int id,
      final Continuation<? super AppticsDeviceInfo> p1) {
    // There is no ORDER BY or LIMIT; only the first row the cursor returns is mapped, and a
    // matching rowId selects one row at most where rowId is the table's key.
    final String _sql = "SELECT * FROM AppticsDeviceInfo WHERE rowId = ?";
    // Pool entry sized for one bound argument, the rowId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; argument indexes start at 1.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppticsDeviceInfo>() {
      @Override
      public AppticsDeviceInfo call() throws Exception {
        // Runs the bound query; the mapping below is the same field by field as in
        // getCurrentDeviceInfo.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based column lookups, throwing if the table lacks one of the 32 columns.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfRam = CursorUtil.getColumnIndexOrThrow(_cursor, "ram");
          final int _cursorIndexOfRom = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screenWidth");
          final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screenHeight");
          final int _cursorIndexOfAppticsAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAppVersionId");
          final int _cursorIndexOfAppticsAppReleaseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAppReleaseVersionId");
          final int _cursorIndexOfAppticsPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsPlatformId");
          final int _cursorIndexOfAppticsFrameworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsFrameworkId");
          final int _cursorIndexOfAppticsAaid = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAaid");
          final int _cursorIndexOfAppticsApid = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsApid");
          final int _cursorIndexOfAppticsMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsMapId");
          final int _cursorIndexOfAppticsRsaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsRsaKey");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
          final int _cursorIndexOfIsAnonDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonDirty");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAnonymousId = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousId");
          final int _cursorIndexOfOsVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersionId");
          final int _cursorIndexOfFlagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flagTime");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final AppticsDeviceInfo _result;
          // No row with this rowId leaves the cursor empty and the result null.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final String _tmpAppVersionCode;
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null;
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
            }
            final String _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpRam;
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null;
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam);
            }
            final String _tmpRom;
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null;
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpScreenWidth;
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null;
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth);
            }
            final String _tmpScreenHeight;
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null;
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight);
            }
            final String _tmpAppticsAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppticsAppVersionId)) {
              _tmpAppticsAppVersionId = null;
            } else {
              _tmpAppticsAppVersionId = _cursor.getString(_cursorIndexOfAppticsAppVersionId);
            }
            final String _tmpAppticsAppReleaseVersionId;
            if (_cursor.isNull(_cursorIndexOfAppticsAppReleaseVersionId)) {
              _tmpAppticsAppReleaseVersionId = null;
            } else {
              _tmpAppticsAppReleaseVersionId = _cursor.getString(_cursorIndexOfAppticsAppReleaseVersionId);
            }
            final String _tmpAppticsPlatformId;
            if (_cursor.isNull(_cursorIndexOfAppticsPlatformId)) {
              _tmpAppticsPlatformId = null;
            } else {
              _tmpAppticsPlatformId = _cursor.getString(_cursorIndexOfAppticsPlatformId);
            }
            final String _tmpAppticsFrameworkId;
            if (_cursor.isNull(_cursorIndexOfAppticsFrameworkId)) {
              _tmpAppticsFrameworkId = null;
            } else {
              _tmpAppticsFrameworkId = _cursor.getString(_cursorIndexOfAppticsFrameworkId);
            }
            final String _tmpAppticsAaid;
            if (_cursor.isNull(_cursorIndexOfAppticsAaid)) {
              _tmpAppticsAaid = null;
            } else {
              _tmpAppticsAaid = _cursor.getString(_cursorIndexOfAppticsAaid);
            }
            final String _tmpAppticsApid;
            if (_cursor.isNull(_cursorIndexOfAppticsApid)) {
              _tmpAppticsApid = null;
            } else {
              _tmpAppticsApid = _cursor.getString(_cursorIndexOfAppticsApid);
            }
            final String _tmpAppticsMapId;
            if (_cursor.isNull(_cursorIndexOfAppticsMapId)) {
              _tmpAppticsMapId = null;
            } else {
              _tmpAppticsMapId = _cursor.getString(_cursorIndexOfAppticsMapId);
            }
            final String _tmpAppticsRsaKey;
            if (_cursor.isNull(_cursorIndexOfAppticsRsaKey)) {
              _tmpAppticsRsaKey = null;
            } else {
              _tmpAppticsRsaKey = _cursor.getString(_cursorIndexOfAppticsRsaKey);
            }
            // Same constructor order as the insert binding: uuid first, the appticsRsaKey column
            // twentieth.
            _result = new AppticsDeviceInfo(_tmpUuid,_tmpModel,_tmpDeviceType,_tmpAppVersionName,_tmpAppVersionCode,_tmpServiceProvider,_tmpTimeZone,_tmpRam,_tmpRom,_tmpOsVersion,_tmpScreenWidth,_tmpScreenHeight,_tmpAppticsAppVersionId,_tmpAppticsAppReleaseVersionId,_tmpAppticsPlatformId,_tmpAppticsFrameworkId,_tmpAppticsAaid,_tmpAppticsApid,_tmpAppticsMapId,_tmpAppticsRsaKey);
            // Flags, ids and the remaining strings follow through setters, each decoded as in the
            // other readers.
            _result.setDirty(_cursor.getInt(_cursorIndexOfIsDirty) != 0);
            _result.setAnonDirty(_cursor.getInt(_cursorIndexOfIsAnonDirty) != 0);
            _result.setValid(_cursor.getInt(_cursorIndexOfIsValid) != 0);
            _result.setDeviceTypeId(_cursor.getLong(_cursorIndexOfDeviceTypeId));
            _result.setTimeZoneId(_cursor.getLong(_cursorIndexOfTimeZoneId));
            _result.setModelId(_cursor.getLong(_cursorIndexOfModelId));
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAnonymousId;
            if (_cursor.isNull(_cursorIndexOfAnonymousId)) {
              _tmpAnonymousId = null;
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId);
            }
            _result.setAnonymousId(_tmpAnonymousId);
            _result.setOsVersionId(_cursor.getLong(_cursorIndexOfOsVersionId));
            _result.setFlagTime(_cursor.getLong(_cursorIndexOfFlagTime));
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _result.setOs(_tmpOs);
            // The rowId read back equals the id that was asked for.
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
          } else {
            // An unknown id is reported as null, not as an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The pooled query is returned even when mapping fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Finds the newest row whose deviceId equals the given value and completes with it, or with
   * null.
   */
  @Override
  public Object getDeviceInfoWithAppticsDeviceId(final String value,
      final Continuation<? super AppticsDeviceInfo> p1) {
    // Several rows can share a deviceId; ORDER BY rowId DESC with LIMIT 1 picks the one with the
    // highest rowId. Example: rows 2 and 9 both match, row 9 is returned.
    final String _sql = "SELECT * FROM AppticsDeviceInfo WHERE deviceId = ? ORDER BY rowId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and deviceId = NULL is never true in SQL, so passing
    // null always completes with null even if rows store a NULL deviceId.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Matching is exact string equality; passing the empty string would match rows cleared by
      // resetDevices.
      _statement.bindString(_argIndex, value);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppticsDeviceInfo>() {
      @Override
      public AppticsDeviceInfo call() throws Exception {
        // Runs the bound query; column mapping matches the other two full-row readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name for this cursor, throwing if any column is absent.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfRam = CursorUtil.getColumnIndexOrThrow(_cursor, "ram");
          final int _cursorIndexOfRom = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screenWidth");
          final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screenHeight");
          final int _cursorIndexOfAppticsAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAppVersionId");
          final int _cursorIndexOfAppticsAppReleaseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAppReleaseVersionId");
          final int _cursorIndexOfAppticsPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsPlatformId");
          final int _cursorIndexOfAppticsFrameworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsFrameworkId");
          final int _cursorIndexOfAppticsAaid = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsAaid");
          final int _cursorIndexOfAppticsApid = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsApid");
          final int _cursorIndexOfAppticsMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsMapId");
          final int _cursorIndexOfAppticsRsaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appticsRsaKey");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
          final int _cursorIndexOfIsAnonDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonDirty");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAnonymousId = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousId");
          final int _cursorIndexOfOsVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersionId");
          final int _cursorIndexOfFlagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flagTime");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final AppticsDeviceInfo _result;
          // Only the first row, the one with the highest rowId after ordering, is read.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final String _tmpAppVersionCode;
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null;
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
            }
            final String _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpRam;
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null;
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam);
            }
            final String _tmpRom;
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null;
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpScreenWidth;
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null;
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth);
            }
            final String _tmpScreenHeight;
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null;
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight);
            }
            final String _tmpAppticsAppVersionId;
            if (_cursor.isNull(_cursorIndexOfAppticsAppVersionId)) {
              _tmpAppticsAppVersionId = null;
            } else {
              _tmpAppticsAppVersionId = _cursor.getString(_cursorIndexOfAppticsAppVersionId);
            }
            final String _tmpAppticsAppReleaseVersionId;
            if (_cursor.isNull(_cursorIndexOfAppticsAppReleaseVersionId)) {
              _tmpAppticsAppReleaseVersionId = null;
            } else {
              _tmpAppticsAppReleaseVersionId = _cursor.getString(_cursorIndexOfAppticsAppReleaseVersionId);
            }
            final String _tmpAppticsPlatformId;
            if (_cursor.isNull(_cursorIndexOfAppticsPlatformId)) {
              _tmpAppticsPlatformId = null;
            } else {
              _tmpAppticsPlatformId = _cursor.getString(_cursorIndexOfAppticsPlatformId);
            }
            final String _tmpAppticsFrameworkId;
            if (_cursor.isNull(_cursorIndexOfAppticsFrameworkId)) {
              _tmpAppticsFrameworkId = null;
            } else {
              _tmpAppticsFrameworkId = _cursor.getString(_cursorIndexOfAppticsFrameworkId);
            }
            final String _tmpAppticsAaid;
            if (_cursor.isNull(_cursorIndexOfAppticsAaid)) {
              _tmpAppticsAaid = null;
            } else {
              _tmpAppticsAaid = _cursor.getString(_cursorIndexOfAppticsAaid);
            }
            final String _tmpAppticsApid;
            if (_cursor.isNull(_cursorIndexOfAppticsApid)) {
              _tmpAppticsApid = null;
            } else {
              _tmpAppticsApid = _cursor.getString(_cursorIndexOfAppticsApid);
            }
            final String _tmpAppticsMapId;
            if (_cursor.isNull(_cursorIndexOfAppticsMapId)) {
              _tmpAppticsMapId = null;
            } else {
              _tmpAppticsMapId = _cursor.getString(_cursorIndexOfAppticsMapId);
            }
            final String _tmpAppticsRsaKey;
            if (_cursor.isNull(_cursorIndexOfAppticsRsaKey)) {
              _tmpAppticsRsaKey = null;
            } else {
              _tmpAppticsRsaKey = _cursor.getString(_cursorIndexOfAppticsRsaKey);
            }
            // Constructor takes the first twenty string columns in table order; the rest are set
            // after it.
            _result = new AppticsDeviceInfo(_tmpUuid,_tmpModel,_tmpDeviceType,_tmpAppVersionName,_tmpAppVersionCode,_tmpServiceProvider,_tmpTimeZone,_tmpRam,_tmpRom,_tmpOsVersion,_tmpScreenWidth,_tmpScreenHeight,_tmpAppticsAppVersionId,_tmpAppticsAppReleaseVersionId,_tmpAppticsPlatformId,_tmpAppticsFrameworkId,_tmpAppticsAaid,_tmpAppticsApid,_tmpAppticsMapId,_tmpAppticsRsaKey);
            // Stored 0 and 1 are turned back into false and true, as written by the adapters.
            _result.setDirty(_cursor.getInt(_cursorIndexOfIsDirty) != 0);
            _result.setAnonDirty(_cursor.getInt(_cursorIndexOfIsAnonDirty) != 0);
            _result.setValid(_cursor.getInt(_cursorIndexOfIsValid) != 0);
            _result.setDeviceTypeId(_cursor.getLong(_cursorIndexOfDeviceTypeId));
            _result.setTimeZoneId(_cursor.getLong(_cursorIndexOfTimeZoneId));
            _result.setModelId(_cursor.getLong(_cursorIndexOfModelId));
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAnonymousId;
            if (_cursor.isNull(_cursorIndexOfAnonymousId)) {
              _tmpAnonymousId = null;
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId);
            }
            _result.setAnonymousId(_tmpAnonymousId);
            _result.setOsVersionId(_cursor.getLong(_cursorIndexOfOsVersionId));
            _result.setFlagTime(_cursor.getLong(_cursorIndexOfFlagTime));
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _result.setOs(_tmpOs);
            // The rowId read here can be passed to getDeviceInfoWithRowId or used by update to
            // target the same row.
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
          } else {
            // No row with that deviceId gives null.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor closed and query object released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Returns an empty list, stating that this DAO declares no type converters; every column here is
   * bound and read with plain string, long or 0/1 integer calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
