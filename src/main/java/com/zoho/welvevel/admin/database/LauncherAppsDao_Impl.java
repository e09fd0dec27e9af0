/*
 * Persists MyApps and MyTabs records in two SQLite tables through Room and reads them back,
 * implementing LauncherAppsDao. The constructor prepares insert, delete and update statements once
 * against a single RoomDatabase, and the write methods reuse them inside a transaction each. The
 * read methods run a query, map every cursor row into a model object through a two-argument
 * constructor and setters, and close the cursor. An app's tabs and status and a tab's apps are not
 * stored as plain columns; they pass through one shared DataConverter that turns them into strings
 * and back. Every public method first asserts that it is not running inside a suspending
 * transaction.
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

import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;

import java.util.ArrayList;
import java.util.List;

public final class LauncherAppsDao_Impl implements LauncherAppsDao {
  /**
   * Database that owns every statement and transaction used here; all adapters below are built
   * against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Builds and runs the INSERT OR REPLACE for MyApps, used by both insertApp and insertAllApps.
   */
  private final EntityInsertionAdapter<MyApps> __insertionAdapterOfMyApps;

  /**
   * One converter shared by all writes and reads, so the string form written for tabs, status or
   * apps is the form later parsed back by the same class.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Runs the INSERT OR REPLACE for MyTabs, used by insert and insertAll.
   */
  private final EntityInsertionAdapter<MyTabs> __insertionAdapterOfMyTabs;

  /**
   * Deletes a MyTabs row by matching only its tabId; the other fields of the object passed in play
   * no part.
   */
  private final EntityDeletionOrUpdateAdapter<MyTabs> __deletionAdapterOfMyTabs;

  /**
   * The three SharedSQLiteStatement fields hold fixed SQL that is compiled once and reused: they
   * are acquired before a call and released after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTabs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllApps;

  /**
   * Only creates the adapters and statements; no SQL runs here, and each query string is compiled
   * when its statement is first used.
   */
  public LauncherAppsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyApps = new EntityInsertionAdapter<MyApps>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique key is replaced rather than causing an error. The order
        // of the eleven columns fixes the bind indexes used below, so adding or moving a column
        // means renumbering every bind call.
        return "INSERT OR REPLACE INTO `MyApps` (`appId`,`appName`,`appType`,`appVisibility`,`zaaid`,`tabs`,`appStatus`,`displayName`,`customAppUri`,`isSelected`,`nextTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyApps value) {
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        // appType and appVisibility are primitives, so they are bound directly with no null check.
        stmt.bindLong(3, value.getAppType());
        stmt.bindLong(4, value.getAppVisibility());
        if (value.getZaaid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZaaid());
        }
        // The tabs value is stored as the string the converter produces; a null result becomes SQL
        // NULL in column 6.
        final String _tmp = __dataConverter.fromMyTabs(value.getTabs());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The status enum is stored as a string through the converter, the same path updateAppType
        // uses, so rows written by either method match the form toAppStatus reads.
        final String _tmp_1 = __dataConverter.fromAppStaus(value.getAppStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayName());
        }
        if (value.getCustomAppUri() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomAppUri());
        }
        // SQLite has no boolean type, so isSelected is written as 1 or 0; the readers treat any
        // nonzero value as true.
        final int _tmp_2 = value.isSelected() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getNextTo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNextTo());
        }
      }
    };
    this.__insertionAdapterOfMyTabs = new EntityInsertionAdapter<MyTabs>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets bind indexes 1 to 6 for MyTabs; a tab row with the same unique
        // key is replaced.
        return "INSERT OR REPLACE INTO `MyTabs` (`tabId`,`tabName`,`nextTo`,`isPersonal`,`createdBy`,`myApps`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTabs value) {
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTabId());
        }
        if (value.getTabName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTabName());
        }
        if (value.getNextTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNextTo());
        }
        // isPersonal and createdBy are written as 1 or 0. getLauncherApps(boolean) filters on
        // exactly 1 or 0, so it finds every row written by this adapter.
        final int _tmp = value.isPersonal() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isCreatedBy() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // A tab's list of apps is saved as one string in column 6 through the converter, not as
        // rows of the MyApps table.
        final String _tmp_2 = __dataConverter.fromMyApps(value.getMyApps());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfMyTabs = new EntityDeletionOrUpdateAdapter<MyTabs>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MyTabs` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTabs value) {
        // A null tabId binds NULL, and since NULL never equals anything in SQL, no row is deleted.
        if (value.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTabId());
        }
      }
    };
    this.__preparedStmtOfUpdateAppType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 the appId; updateAppType binds them in
        // that order.
        final String _query = "UPDATE MyApps SET appStatus=?  WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTabs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every MyTabs row with no filter; the MyApps table is not touched.
        final String _query = "DELETE  FROM MyTabs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every MyApps row; the tabs strings stored in MyTabs rows keep their content.
        final String _query = "DELETE  FROM MyApps";
        return _query;
      }
    };
  }

  @Override
  public void insertAllApps(final List<MyApps> cnchelper) {
    // Room's guard against a blocking call made from inside a suspending transaction, checked
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so the insert is all or nothing: if the third
    // of three apps fails, endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      // Binds and executes the prepared insert once per element of the list; an empty list writes
      // nothing and still commits.
      __insertionAdapterOfMyApps.insert(cnchelper);
      // Marks success only after every insert returned; if insert throws, this line is skipped and
      // the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing or rolling
      // back according to the success flag.
      __db.endTransaction();
    }
  }

  @Override
  public void insertApp(final MyApps appCnc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyApps.insert(appCnc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MyTabs appDashBoard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyTabs.insert(appDashBoard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MyTabs> appDashBoards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyTabs.insert(appDashBoards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTab(final MyTabs appDashBoard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyTabs.handle(appDashBoard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAppType(final String appId, final MyApps.AppStatus appStatus) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be released in the finally below or the next
    // caller has to compile a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppType.acquire();
    int _argIndex = 1;
    // The status is turned into a string by the same converter the insert adapter uses, so the
    // stored form stays consistent.
    final String _tmp = __dataConverter.fromAppStaus(appStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // A null appId binds NULL, which matches no row, so nothing is updated.
    _argIndex = 2;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    __db.beginTransaction();
    try {
      // The number of changed rows is not returned, so an unknown appId is not reported to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and in finally, so it goes back
      // to the pool even when the update throws.
      __preparedStmtOfUpdateAppType.release(_stmt);
    }
  }

  @Override
  public void deleteAllTabs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTabs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTabs.release(_stmt);
    }
  }

  @Override
  public void deleteAllApps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApps.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllApps.release(_stmt);
    }
  }

  @Override
  public MyTabs getMyTab(final String tabId) {
    final String _sql = "SELECT * from MyTabs where tabId=?";
    // Acquires a pooled query object sized for one argument; it is released in finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tabId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTo");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfMyApps = CursorUtil.getColumnIndexOrThrow(_cursor, "myApps");
      final MyTabs _result;
      // Only the first row is read, so if several rows share the tabId the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        // The object is created from tabId and nextTo, and the remaining columns are applied
        // through setters.
        _result = new MyTabs(_tmpTabId,_tmpNextTo);
        final String _tmpTabName;
        if (_cursor.isNull(_cursorIndexOfTabName)) {
          _tmpTabName = null;
        } else {
          _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        }
        _result.setTabName(_tmpTabName);
        final boolean _tmpIsPersonal;
        final int _tmp;
        // An integer column becomes a boolean by testing for nonzero, so a stored 1 or 2 both read
        // as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp != 0;
        _result.setPersonal(_tmpIsPersonal);
        final boolean _tmpCreatedBy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCreatedBy);
        _tmpCreatedBy = _tmp_1 != 0;
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpMyApps;
        if (_cursor.isNull(_cursorIndexOfMyApps)) {
          _tmpMyApps = null;
        } else {
          _tmpMyApps = _cursor.getString(_cursorIndexOfMyApps);
        }
        // The stored apps string is turned back into the model's value by the converter; SQL NULL
        // is passed on as a Java null.
        _result.setMyApps(__dataConverter.toMyApps(_tmpMyApps));
      } else {
        // An empty result gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyTabs> getLauncherApps(final boolean isPersonal) {
    final String _sql = "SELECT * from MYTABS where isPersonal=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0 to match how the insert adapter stores it; a row holding
    // another nonzero value would match neither call.
    final int _tmp = isPersonal ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTo");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfMyApps = CursorUtil.getColumnIndexOrThrow(_cursor, "myApps");
      // The row count only sizes the list; an empty cursor gives an empty list.
      final List<MyTabs> _result = new ArrayList<MyTabs>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and stops the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final MyTabs _item;
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        _item = new MyTabs(_tmpTabId,_tmpNextTo);
        final String _tmpTabName;
        if (_cursor.isNull(_cursorIndexOfTabName)) {
          _tmpTabName = null;
        } else {
          _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        }
        _item.setTabName(_tmpTabName);
        final boolean _tmpIsPersonal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp_1 != 0;
        _item.setPersonal(_tmpIsPersonal);
        final boolean _tmpCreatedBy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCreatedBy);
        _tmpCreatedBy = _tmp_2 != 0;
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpMyApps;
        if (_cursor.isNull(_cursorIndexOfMyApps)) {
          _tmpMyApps = null;
        } else {
          _tmpMyApps = _cursor.getString(_cursorIndexOfMyApps);
        }
        _item.setMyApps(__dataConverter.toMyApps(_tmpMyApps));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyTabs> getLauncherApps() {
    final String _sql = "SELECT * from MYTABS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTo");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfMyApps = CursorUtil.getColumnIndexOrThrow(_cursor, "myApps");
      final List<MyTabs> _result = new ArrayList<MyTabs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyTabs _item;
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        _item = new MyTabs(_tmpTabId,_tmpNextTo);
        final String _tmpTabName;
        if (_cursor.isNull(_cursorIndexOfTabName)) {
          _tmpTabName = null;
        } else {
          _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        }
        _item.setTabName(_tmpTabName);
        final boolean _tmpIsPersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp != 0;
        _item.setPersonal(_tmpIsPersonal);
        final boolean _tmpCreatedBy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCreatedBy);
        _tmpCreatedBy = _tmp_1 != 0;
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpMyApps;
        if (_cursor.isNull(_cursorIndexOfMyApps)) {
          _tmpMyApps = null;
        } else {
          _tmpMyApps = _cursor.getString(_cursorIndexOfMyApps);
        }
        _item.setMyApps(__dataConverter.toMyApps(_tmpMyApps));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyApps> getAllApps() {
    final String _sql = "SELECT * from MyApps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appVisibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTo");
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyApps _item;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        // An app is created from appId and nextTo, then the other nine columns are set one by one.
        _item = new MyApps(_tmpAppId,_tmpNextTo);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final int _tmpAppType;
        // appType and appVisibility are read with getInt and no null check, matching how they are
        // written from primitives.
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _item.setAppType(_tmpAppType);
        final int _tmpAppVisibility;
        _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
        _item.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item.setZaaid(_tmpZaaid);
        final String _tmpTabs;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmpTabs = null;
        } else {
          _tmpTabs = _cursor.getString(_cursorIndexOfTabs);
        }
        // The tabs string is parsed back by the converter; SQL NULL reaches it as a Java null.
        _item.setTabs(__dataConverter.toMyTabs(_tmpTabs));
        final String _tmpAppStatus;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmpAppStatus = null;
        } else {
          _tmpAppStatus = _cursor.getString(_cursorIndexOfAppStatus);
        }
        // The status string is turned back into the enum by the converter, the reverse of
        // fromAppStaus used when writing.
        _item.setAppStatus(__dataConverter.toAppStatus(_tmpAppStatus));
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsSelected;
        final int _tmp;
        // Stored 1 or 0 becomes true or false; any nonzero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyApps> getVisibleApps(final int appVisibility) {
    final String _sql = "SELECT * FROM MYAPPS where appVisibility =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as a long, which SQLite compares with the integer column directly.
    _statement.bindLong(_argIndex, appVisibility);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appVisibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTo");
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyApps _item;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        _item = new MyApps(_tmpAppId,_tmpNextTo);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _item.setAppType(_tmpAppType);
        final int _tmpAppVisibility;
        _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
        _item.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item.setZaaid(_tmpZaaid);
        final String _tmpTabs;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmpTabs = null;
        } else {
          _tmpTabs = _cursor.getString(_cursorIndexOfTabs);
        }
        _item.setTabs(__dataConverter.toMyTabs(_tmpTabs));
        final String _tmpAppStatus;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmpAppStatus = null;
        } else {
          _tmpAppStatus = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _item.setAppStatus(__dataConverter.toAppStatus(_tmpAppStatus));
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyApps> getApps(final String appName) {
    final String _sql = "SELECT * from MyApps where appName like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, and LIKE NULL matches no row, so the list comes back empty.
    if (appName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appVisibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTo");
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyApps _item;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        _item = new MyApps(_tmpAppId,_tmpNextTo);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _item.setAppType(_tmpAppType);
        final int _tmpAppVisibility;
        _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
        _item.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item.setZaaid(_tmpZaaid);
        final String _tmpTabs;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmpTabs = null;
        } else {
          _tmpTabs = _cursor.getString(_cursorIndexOfTabs);
        }
        _item.setTabs(__dataConverter.toMyTabs(_tmpTabs));
        final String _tmpAppStatus;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmpAppStatus = null;
        } else {
          _tmpAppStatus = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _item.setAppStatus(__dataConverter.toAppStatus(_tmpAppStatus));
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MyApps getMyApp(final String appId) {
    final String _sql = "SELECT * from MYAPPS where appId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appVisibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTo");
      final MyApps _result;
      // Only the first matching row is mapped; further rows with the same appId would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        _result = new MyApps(_tmpAppId,_tmpNextTo);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _result.setAppType(_tmpAppType);
        final int _tmpAppVisibility;
        _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
        _result.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _result.setZaaid(_tmpZaaid);
        final String _tmpTabs;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmpTabs = null;
        } else {
          _tmpTabs = _cursor.getString(_cursorIndexOfTabs);
        }
        _result.setTabs(__dataConverter.toMyTabs(_tmpTabs));
        final String _tmpAppStatus;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmpAppStatus = null;
        } else {
          _tmpAppStatus = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _result.setAppStatus(__dataConverter.toAppStatus(_tmpAppStatus));
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _result.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        // No row gives null instead of an empty object, the same contract getMyTab keeps for tabs.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
