/*
 * Stores and reads AppCatalog rows in a Room-managed SQLite table named AppCatalog, implementing
 * MDMAppCatalogDao over the RoomDatabase given to the constructor, which every member shares.
 * Writes go through two statements built once in the constructor: an INSERT OR REPLACE adapter
 * that binds seventeen columns from an AppCatalog's getters, and a shared DELETE that empties the
 * table. Each write runs inside its own transaction on that database. The four read methods each
 * run one fixed SELECT, look up all seventeen column indexes by name, and rebuild one AppCatalog
 * per row through its setters. While doing so they turn the stored integers of the three flag
 * columns back into booleans.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.response.AppCatalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Needs a database whose AppCatalog table has the seventeen columns named in the queries below; a
 * read throws at the first missing column name rather than returning partly filled objects.
 */
public final class AppCatalogDaoImpl implements MDMAppCatalogDao {
  /**
   * Database that every statement and query runs against; each write pairs beginTransaction with
   * endTransaction on it so the write either commits fully or is rolled back.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads; its bind method is the only place that maps AppCatalog
   * getters to the column order of the INSERT, so both overloads write identical rows for
   * identical input.
   */
  private final androidx.room.EntityInsertionAdapter<AppCatalog> __insertionAdapterOfAppCatalog;

  /**
   * Shared DELETE statement that must be acquired before each use and released afterwards so that
   * later deleteAll calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppCatalogDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the per-entity binding, while the adapter
    // runs one insert per entity it is given.
    this.__insertionAdapterOfAppCatalog = new androidx.room.EntityInsertionAdapter<AppCatalog>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing row on a primary key or unique
        // constraint replace the old row instead of raising a constraint error. The column order
        // here fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `AppCatalog` (`appId`,`isInstalled`,`appName`,`appCategoryName`,`mobileAppName`,`versionCode`,`appVersion`,`version`,`displayName`,`packageType`,`isUpgrade`,`isToUnInstall`,`description`,`appVersionId`,`scope`,`identifier`,`appURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column list above: appId is 1, isInstalled is
      // 2, and so on up to appURL at 17. Moving a column in createQuery without moving its bind
      // call writes values into the wrong column.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppCatalog value) {
        // A null string is bound as SQL NULL explicitly, and the read methods turn NULL back into
        // a Java null, so an absent value stays absent across a round trip; every String column
        // below follows the same pattern.
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAppId());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. These stored numbers
        // are what the '1' and '0' filters in the read queries compare against.
        final int _tmp = value.isInstalled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (value.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppName());
        }
        if (value.getAppCategoryName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAppCategoryName());
        }
        if (value.getMobileAppName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMobileAppName());
        }
        if (value.getVersionCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getVersionCode());
        }
        if (value.getAppVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAppVersion());
        }
        if (value.getVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVersion());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDisplayName());
        }
        // packageType is bound with no null check and is read back with getInt, also unguarded.
        statement.bindLong(10, value.getPackageType());
        final int _tmp_1 = value.isUpgrade() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // isUpgrade and isToUnInstall use the same 1/0 encoding as isInstalled.
        final int _tmp_2 = value.isToUnInstall() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (value.getDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getDescription());
        }
        if (value.getAppVersionId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAppVersionId());
        }
        if (value.getScope() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getScope());
        }
        if (value.getIdentifier() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getIdentifier());
        }
        if (value.getAppURL() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getAppURL());
        }
      }
    };
    // This statement takes no arguments, so one compiled statement can serve every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM AppCatalog";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppCatalog appCatalog) {
    // Fails fast when called from inside a suspending Room transaction, which this blocking method
    // cannot take part in.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // rolls the write back. Without the finally, the transaction would stay open on this thread.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppCatalog.insert(appCatalog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AppCatalog> requestList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in a single transaction. For a list of 50 entries, a failure on the 30th
      // leaves none of the 50 stored. An empty list commits an empty transaction and changes
      // nothing.
      __insertionAdapterOfAppCatalog.insert(requestList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends. Because the release is in the finally, an exception during the delete
    // still returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is dropped, so callers cannot
      // tell whether the table was empty or full.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppCatalog> getAppCatalog() {
    // The sort uses SQLite's default BINARY collation, so it is case-sensitive: "Zebra" sorts
    // before "alpha" because 'Z' is 90 and 'a' is 97. Rows whose mobileAppName is NULL come first
    // in ascending order.
    final String _sql = "SELECT * FROM AppCatalog order by mobileAppName ASC";
    // A pooled query object with zero bind arguments. It must not be used after release, which the
    // finally does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs with no cancellation signal, so the query cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop rather than once per row.
      // getColumnIndexOrThrow throws if a column is absent, so a schema without one fails here
      // instead of producing objects with a field silently unset.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstalled");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategoryName");
      final int _cursorIndexOfMobileAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAppName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfIsUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpgrade");
      final int _cursorIndexOfIsToUnInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isToUnInstall");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfAppURL = CursorUtil.getColumnIndexOrThrow(_cursor, "appURL");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<AppCatalog> _result = new ArrayList<AppCatalog>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last one. With no rows, the body never runs.
      while (_cursor.moveToNext()) {
        final AppCatalog _item;
        _item = new AppCatalog();
        final String _tmpAppId;
        // A NULL column is mapped to Java null explicitly, mirroring bindNull on the write side.
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final boolean _tmpIsInstalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInstalled);
        // Any non-zero value counts as true: 1 gives true, 0 gives false, and a stored 2 would
        // also give true.
        _tmpIsInstalled = _tmp != 0;
        _item.setInstalled(_tmpIsInstalled);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppCategoryName;
        if (_cursor.isNull(_cursorIndexOfAppCategoryName)) {
          _tmpAppCategoryName = null;
        } else {
          _tmpAppCategoryName = _cursor.getString(_cursorIndexOfAppCategoryName);
        }
        _item.setAppCategoryName(_tmpAppCategoryName);
        final String _tmpMobileAppName;
        if (_cursor.isNull(_cursorIndexOfMobileAppName)) {
          _tmpMobileAppName = null;
        } else {
          _tmpMobileAppName = _cursor.getString(_cursorIndexOfMobileAppName);
        }
        _item.setMobileAppName(_tmpMobileAppName);
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final int _tmpPackageType;
        // Read with getInt and no isNull check, matching the unguarded bindLong in bind.
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _item.setPackageType(_tmpPackageType);
        final boolean _tmpIsUpgrade;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpgrade);
        _tmpIsUpgrade = _tmp_1 != 0;
        _item.setUpgrade(_tmpIsUpgrade);
        final boolean _tmpIsToUnInstall;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsToUnInstall);
        _tmpIsToUnInstall = _tmp_2 != 0;
        // isToUnInstall is decoded the same way as the other two flags; none of the queries in
        // this class filter on it.
        _item.setToUnInstall(_tmpIsToUnInstall);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAppVersionId;
        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
          _tmpAppVersionId = null;
        } else {
          _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
        }
        _item.setAppVersionId(_tmpAppVersionId);
        final String _tmpScope;
        if (_cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = _cursor.getString(_cursorIndexOfScope);
        }
        _item.setScope(_tmpScope);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        _item.setIdentifier(_tmpIdentifier);
        final String _tmpAppURL;
        if (_cursor.isNull(_cursorIndexOfAppURL)) {
          _tmpAppURL = null;
        } else {
          _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
        }
        _item.setAppURL(_tmpAppURL);
        _result.add(_item);
      }
      // Each row becomes a new AppCatalog, so editing a returned item changes nothing in the table
      // until that item is passed back to insert.
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool. Both steps run even if
      // a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is a String, an int or a boolean that the statement
   * and cursor calls handle directly, so no type converters are registered.
   */
  public static List<Object> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<AppCatalog> getInstalledApps() {
    // Matches the 1 that bind writes for a true isInstalled. This query sorts by displayName
    // rather than by mobileAppName as getAppCatalog does; under BINARY collation "Mail" still
    // comes before "calendar".
    final String _sql = "SELECT * FROM AppCatalog where isInstalled = '1' order by displayName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This method follows the same read path as getAppCatalog and only the SQL differs. A change
    // to the column mapping must therefore be made in all four read methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstalled");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategoryName");
      final int _cursorIndexOfMobileAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAppName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfIsUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpgrade");
      final int _cursorIndexOfIsToUnInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isToUnInstall");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfAppURL = CursorUtil.getColumnIndexOrThrow(_cursor, "appURL");
      // Holds only installed entries.
      final List<AppCatalog> _result = new ArrayList<AppCatalog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppCatalog _item;
        _item = new AppCatalog();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final boolean _tmpIsInstalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInstalled);
        // Because the filter only matches rows storing 1, this is always true for rows returned
        // here.
        _tmpIsInstalled = _tmp != 0;
        _item.setInstalled(_tmpIsInstalled);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppCategoryName;
        if (_cursor.isNull(_cursorIndexOfAppCategoryName)) {
          _tmpAppCategoryName = null;
        } else {
          _tmpAppCategoryName = _cursor.getString(_cursorIndexOfAppCategoryName);
        }
        _item.setAppCategoryName(_tmpAppCategoryName);
        final String _tmpMobileAppName;
        if (_cursor.isNull(_cursorIndexOfMobileAppName)) {
          _tmpMobileAppName = null;
        } else {
          _tmpMobileAppName = _cursor.getString(_cursorIndexOfMobileAppName);
        }
        _item.setMobileAppName(_tmpMobileAppName);
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final int _tmpPackageType;
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _item.setPackageType(_tmpPackageType);
        final boolean _tmpIsUpgrade;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpgrade);
        _tmpIsUpgrade = _tmp_1 != 0;
        _item.setUpgrade(_tmpIsUpgrade);
        final boolean _tmpIsToUnInstall;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsToUnInstall);
        _tmpIsToUnInstall = _tmp_2 != 0;
        _item.setToUnInstall(_tmpIsToUnInstall);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAppVersionId;
        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
          _tmpAppVersionId = null;
        } else {
          _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
        }
        _item.setAppVersionId(_tmpAppVersionId);
        final String _tmpScope;
        if (_cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = _cursor.getString(_cursorIndexOfScope);
        }
        _item.setScope(_tmpScope);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        _item.setIdentifier(_tmpIdentifier);
        final String _tmpAppURL;
        if (_cursor.isNull(_cursorIndexOfAppURL)) {
          _tmpAppURL = null;
        } else {
          _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
        }
        _item.setAppURL(_tmpAppURL);
        // Items are added in cursor order, so the list keeps the displayName ordering from the
        // SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppCatalog> getYetToInstalledApps() {
    // Selects the rows that bind wrote with isInstalled false, stored as 0. Together with
    // getInstalledApps it covers every row written through insert, since bind only ever writes 0
    // or 1 to this column.
    final String _sql = "SELECT * FROM AppCatalog where isInstalled = '0' order by displayName ASC  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstalled");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategoryName");
      final int _cursorIndexOfMobileAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAppName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfIsUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpgrade");
      final int _cursorIndexOfIsToUnInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isToUnInstall");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfAppURL = CursorUtil.getColumnIndexOrThrow(_cursor, "appURL");
      // Empty when every stored catalog entry is marked installed.
      final List<AppCatalog> _result = new ArrayList<AppCatalog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppCatalog _item;
        _item = new AppCatalog();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final boolean _tmpIsInstalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInstalled);
        // Always false for rows returned here, since the filter only matches a stored 0.
        _tmpIsInstalled = _tmp != 0;
        _item.setInstalled(_tmpIsInstalled);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppCategoryName;
        if (_cursor.isNull(_cursorIndexOfAppCategoryName)) {
          _tmpAppCategoryName = null;
        } else {
          _tmpAppCategoryName = _cursor.getString(_cursorIndexOfAppCategoryName);
        }
        _item.setAppCategoryName(_tmpAppCategoryName);
        final String _tmpMobileAppName;
        if (_cursor.isNull(_cursorIndexOfMobileAppName)) {
          _tmpMobileAppName = null;
        } else {
          _tmpMobileAppName = _cursor.getString(_cursorIndexOfMobileAppName);
        }
        _item.setMobileAppName(_tmpMobileAppName);
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final int _tmpPackageType;
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _item.setPackageType(_tmpPackageType);
        final boolean _tmpIsUpgrade;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpgrade);
        _tmpIsUpgrade = _tmp_1 != 0;
        _item.setUpgrade(_tmpIsUpgrade);
        final boolean _tmpIsToUnInstall;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsToUnInstall);
        _tmpIsToUnInstall = _tmp_2 != 0;
        _item.setToUnInstall(_tmpIsToUnInstall);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAppVersionId;
        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
          _tmpAppVersionId = null;
        } else {
          _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
        }
        _item.setAppVersionId(_tmpAppVersionId);
        final String _tmpScope;
        if (_cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = _cursor.getString(_cursorIndexOfScope);
        }
        _item.setScope(_tmpScope);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        _item.setIdentifier(_tmpIdentifier);
        final String _tmpAppURL;
        if (_cursor.isNull(_cursorIndexOfAppURL)) {
          _tmpAppURL = null;
        } else {
          _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
        }
        _item.setAppURL(_tmpAppURL);
        _result.add(_item);
      }
      // Returned list is independent of the cursor, which is closed in the finally below before
      // the caller sees it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppCatalog> getAppsToBeUpdated() {
    // Picks rows whose isUpgrade is stored as 1, whatever their isInstalled value, so one entry
    // can appear here and also in either install-state list.
    final String _sql = "SELECT * FROM AppCatalog where isUpgrade = '1'order by displayName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIsInstalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstalled");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategoryName");
      final int _cursorIndexOfMobileAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAppName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
      final int _cursorIndexOfIsUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpgrade");
      final int _cursorIndexOfIsToUnInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "isToUnInstall");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionId");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfAppURL = CursorUtil.getColumnIndexOrThrow(_cursor, "appURL");
      // Sized from the cursor count like the other reads; an empty result means no entry is
      // flagged for upgrade.
      final List<AppCatalog> _result = new ArrayList<AppCatalog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppCatalog _item;
        _item = new AppCatalog();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final boolean _tmpIsInstalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInstalled);
        _tmpIsInstalled = _tmp != 0;
        _item.setInstalled(_tmpIsInstalled);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppCategoryName;
        if (_cursor.isNull(_cursorIndexOfAppCategoryName)) {
          _tmpAppCategoryName = null;
        } else {
          _tmpAppCategoryName = _cursor.getString(_cursorIndexOfAppCategoryName);
        }
        _item.setAppCategoryName(_tmpAppCategoryName);
        final String _tmpMobileAppName;
        if (_cursor.isNull(_cursorIndexOfMobileAppName)) {
          _tmpMobileAppName = null;
        } else {
          _tmpMobileAppName = _cursor.getString(_cursorIndexOfMobileAppName);
        }
        _item.setMobileAppName(_tmpMobileAppName);
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final int _tmpPackageType;
        _tmpPackageType = _cursor.getInt(_cursorIndexOfPackageType);
        _item.setPackageType(_tmpPackageType);
        final boolean _tmpIsUpgrade;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpgrade);
        // Always true here, since the query only matches rows storing 1 in isUpgrade.
        _tmpIsUpgrade = _tmp_1 != 0;
        _item.setUpgrade(_tmpIsUpgrade);
        final boolean _tmpIsToUnInstall;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsToUnInstall);
        _tmpIsToUnInstall = _tmp_2 != 0;
        _item.setToUnInstall(_tmpIsToUnInstall);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpAppVersionId;
        if (_cursor.isNull(_cursorIndexOfAppVersionId)) {
          _tmpAppVersionId = null;
        } else {
          _tmpAppVersionId = _cursor.getString(_cursorIndexOfAppVersionId);
        }
        _item.setAppVersionId(_tmpAppVersionId);
        final String _tmpScope;
        if (_cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = _cursor.getString(_cursorIndexOfScope);
        }
        _item.setScope(_tmpScope);
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        _item.setIdentifier(_tmpIdentifier);
        final String _tmpAppURL;
        if (_cursor.isNull(_cursorIndexOfAppURL)) {
          _tmpAppURL = null;
        } else {
          _tmpAppURL = _cursor.getString(_cursorIndexOfAppURL);
        }
        _item.setAppURL(_tmpAppURL);
        _result.add(_item);
      }
      // Entries come back ordered by displayName, the same key used by the two install-state
      // queries.
      return _result;
    } finally {
      // Same cleanup order as the other reads, so the pooled query is never returned while its
      // cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}
