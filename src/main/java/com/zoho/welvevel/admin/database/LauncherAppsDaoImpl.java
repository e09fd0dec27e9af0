/*
 * Implements a Room DAO over three SQLite tables: MyApps, MyTabs and the MyAppsTab junction table,
 * which links an appId to a tabId and carries its own nextTo value. The constructor builds one
 * reusable insert, delete or update statement per write method, and each write method binds its
 * arguments and runs inside its own transaction on the shared RoomDatabase. Read methods bind
 * arguments into a pooled RoomSQLiteQuery, walk the cursor, and copy each row into model objects;
 * the tabs list and AppStatus columns pass through DataConverter as strings. getAppsForTab,
 * getLauncherTabWithApps and getTabWithApps also fill a related list for each row, collecting keys
 * on a first cursor pass and then loading the related rows through the junction table with one of
 * the two private fetch helpers.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyApps.AppStatus;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.MyTabs;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Holds no cached rows; each field below is a statement factory or converter created once in the
 * constructor and shared by every call on this instance, so all of them depend on the single
 * database passed in.
 */
public final class LauncherAppsDaoImpl extends LauncherAppsDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and every
   * beginTransaction is paired with an endTransaction on it in a finally block.
   */
  private final RoomDatabase db;

  /**
   * Used by both insertApp and insertAllApps, so the single-row and list paths write MyApps rows
   * with the same SQL and the same bind order.
   */
  private final EntityInsertionAdapter<MyApps> __insertionAdapterOfMyApps;

  /**
   * Shared by insert and insertAll for MyTabs rows.
   */
  private final EntityInsertionAdapter<MyTabs> __insertionAdapterOfMyTabs;

  /**
   * Only insertRelationBetweenAppAndTab uses this adapter; it writes the junction rows that the
   * relationship fetches later join on.
   */
  private final EntityInsertionAdapter<MyAppsTab> __insertionAdapterOfMyAppsTab;

  /**
   * Deletes a MyTabs row using only the entity's tabId; the other fields of the passed object play
   * no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<MyTabs> __deletionAdapterOfMyTabs;

  /**
   * Despite its name, the statement this field holds updates the appStatus column, not appType.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMyAppsTabId;

  /**
   * Backs updateLastIndex, which rewrites nextTo only on junction rows still holding -1 for the
   * given tab.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTabs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllApps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteApps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRelations;

  /**
   * Converts the tabs list and the AppStatus value to and from the strings stored in the tabs and
   * appStatus columns; the same instance is used for writes and for every read path, so both
   * directions stay paired.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Only builds the statement objects; none of these anonymous classes touches the database here,
   * since each createQuery is called by Room when that statement is needed.
   */
  public LauncherAppsDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMyApps = new EntityInsertionAdapter<MyApps>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that conflicts with an existing one on a key or unique
        // constraint replaces it instead of failing; the column order here fixes the placeholder
        // numbers 1 to 10 used in bind below.
        return "INSERT OR REPLACE INTO `MyApps` (`appId`,`appName`,`appType`,`appVisibility`,`tabs`,`appStatus`,`displayName`,`customAppUri`,`isSelected`,`nextTo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyApps entity) {
        if (entity.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getAppId());
        }
        if (entity.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAppName());
        }
        stmt.bindLong(3, entity.getAppType());
        stmt.bindLong(4, entity.getAppVisibility());
        // The tabs list is stored as one string column; if the converter returns null the column
        // gets NULL, and reads pass that NULL back through toMyAppsTab.
        final String _tmp = __dataConverter.fromMyAppsTab(entity.getTabs());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // AppStatus is stored as the converter's string form rather than as an ordinal, so the
        // same converter must be used in updateAppType and in every read.
        final String _tmp_1 = __dataConverter.fromAppStaus(entity.getAppStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (entity.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getDisplayName());
        }
        if (entity.getCustomAppUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getCustomAppUri());
        }
        // Booleans are stored as 1 or 0; read paths treat any nonzero value as true, so a stored 1
        // comes back as true and 0 or NULL as false.
        final int _tmp_2 = entity.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (entity.getNextTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getNextTo());
        }
      }
    };
    this.__insertionAdapterOfMyTabs = new EntityInsertionAdapter<MyTabs>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as MyApps; the five columns here map to placeholders 1 to
        // 5 in the bind method below.
        return "INSERT OR REPLACE INTO `MyTabs` (`tabId`,`tabName`,`nextTo`,`isPersonal`,`createdBy`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTabs entity) {
        if (entity.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getTabId());
        }
        if (entity.getTabName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTabName());
        }
        if (entity.getNextTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getNextTo());
        }
        // isPersonal is stored as 1 or 0; getLauncherApps(boolean) filters on this exact encoding.
        final int _tmp = entity.isPersonal() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The entity exposes isCreatedBy, but the column is named createdBy; reads map it back
        // through setCreatedBy.
        final int _tmp_1 = entity.isCreatedBy() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfMyAppsTab = new EntityInsertionAdapter<MyAppsTab>(__db) {
      @Override
      public String createQuery() {
        // A junction row is written with its own nextTo value, so ordering inside a tab lives in
        // MyAppsTab, separate from the nextTo columns of MyApps and MyTabs.
        return "INSERT OR REPLACE INTO `MyAppsTab` (`nextTo`,`tabId`,`appId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyAppsTab entity) {
        if (entity.getNextTo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getNextTo());
        }
        if (entity.getTabId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTabId());
        }
        if (entity.getAppId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAppId());
        }
      }
    };
    this.__deletionAdapterOfMyTabs = new EntityDeletionOrUpdateAdapter<MyTabs>(__db) {
      @Override
      public String createQuery() {
        // Only the tabId placeholder is bound; a MyTabs object whose tabId is null binds NULL, and
        // since NULL never compares equal in SQL, that call deletes nothing.
        return "DELETE FROM `MyTabs` WHERE `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTabs entity) {
        if (entity.getTabId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getTabId());
        }
      }
    };
    this.__preparedStmtOfUpdateAppType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the converted AppStatus string and the second the appId,
        // matching the bind order in updateAppType.
        final String _query = "UPDATE MyApps SET appStatus=?  WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMyAppsTabId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every junction row from one tab to another; MyTabs rows are not touched. For
        // example, with previousId "a" and newTabId "b", all MyAppsTab rows whose tabId was "a"
        // afterwards read "b".
        final String _query = "UPDATE MyAppsTab SET tabId = ? WHERE tabId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the given tab whose nextTo equals -1 are changed, so a call updates at most
        // the rows still carrying that marker; rows with any other nextTo value keep it.
        final String _query = "Update MyAppsTab SET nextTo =  ? WHERE ( tabId = ? )and  (nextTo =-1)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTabs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears MyTabs only; this statement does not remove the junction rows that pointed at
        // those tabs.
        final String _query = "DELETE  FROM MyTabs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears MyApps only; junction rows naming those apps are left for deleteAllRelations.
        final String _query = "DELETE  FROM MyApps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose appId matches; a null appId binds NULL and matches
        // nothing.
        final String _query = "DELETE  FROM MyApps where appId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every app-to-tab link; MyApps and MyTabs rows stay.
        final String _query = "DELETE FROM MyAppsTab";
        return _query;
      }
    };
  }

  /**
   * The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back.
   */
  @Override
  void insertApp(final MyApps myApps) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMyApps.insert(myApps);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so an exception part way through rolls back
   * every row of this call rather than leaving some inserted.
   */
  @Override
  void insertAllApps(final List<MyApps> myApps) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMyApps.insert(myApps);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Same single-transaction pattern as insertApp, for one MyTabs row.
   */
  @Override
  void insert(final MyTabs myTab) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMyTabs.insert(myTab);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All tabs in the list are committed together or not at all.
   */
  @Override
  void insertAll(final List<MyTabs> myTabs) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMyTabs.insert(myTabs);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Writes one junction row; with replace-on-conflict, writing a link that conflicts with an
   * existing row replaces it.
   */
  @Override
  void insertRelationBetweenAppAndTab(final MyAppsTab myAppsTab) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMyAppsTab.insert(myAppsTab);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * handle binds the tab's id and runs the delete inside the transaction; its affected-row count
   * is not used.
   */
  @Override
  void deleteTab(final MyTabs myTab) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfMyTabs.handle(myTab);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Binds the converted status first and the appId second, then runs the update inside a
   * transaction; no row changes when appId matches nothing.
   */
  @Override
  void updateAppType(final String appId, final AppStatus newappStatus) {
    db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be released in the finally below,
    // after endTransaction, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppType.acquire();
    int _argIndex = 1;
    final String _tmp = __dataConverter.fromAppStaus(newappStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The placeholder index is reset explicitly so each value lands on the position its column has
    // in the SQL text.
    _argIndex = 2;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    db.beginTransaction();
    try {
      // The number of changed rows returned here is discarded, so callers cannot tell whether any
      // row matched.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateAppType.release(_stmt);
    }
  }

  /**
   * Arguments go in as new value first, old value second, matching SET tabId = ? before WHERE
   * tabId = ?.
   */
  @Override
  void updateMyAppsTabId(final String newTabId, final String previousId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMyAppsTabId.acquire();
    int _argIndex = 1;
    if (newTabId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newTabId);
    }
    _argIndex = 2;
    if (previousId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, previousId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateMyAppsTabId.release(_stmt);
    }
  }

  /**
   * laslIndex fills the nextTo placeholder and appId fills the tabId placeholder, so the value
   * passed as appId is compared against MyAppsTab.tabId.
   */
  @Override
  void updateLastIndex(final String appId, final String laslIndex) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastIndex.acquire();
    int _argIndex = 1;
    if (laslIndex == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, laslIndex);
    }
    _argIndex = 2;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateLastIndex.release(_stmt);
    }
  }

  /**
   * Runs the delete-all statement in a transaction and releases the shared statement afterwards,
   * even if the delete throws.
   */
  @Override
  void deleteAllTabs() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTabs.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllTabs.release(_stmt);
    }
  }

  /**
   * Same pattern as deleteAllTabs, against MyApps.
   */
  @Override
  void deleteAllApps() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApps.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllApps.release(_stmt);
    }
  }

  /**
   * Binds the single appId and deletes inside a transaction; the shared statement is returned in
   * the finally block whether or not the delete succeeds.
   */
  @Override
  void deleteApps(final String appId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApps.acquire();
    int _argIndex = 1;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteApps.release(_stmt);
    }
  }

  /**
   * Same pattern as the other delete-all methods, against the junction table.
   */
  @Override
  void deleteAllRelations() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRelations.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllRelations.release(_stmt);
    }
  }

  /**
   * Returns every MyTabs row in cursor order; the query has no ORDER BY, so callers must not rely
   * on any particular order.
   */
  @Override
  List<MyTabs> getLauncherApps() {
    final String _sql = "SELECT * from MYTABS";
    // The pooled query object is sized for zero arguments; it is released in the finally block
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop instead of once per row, so
      // the loop below uses plain int indexes.
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndex(_cursor, "tabName");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(_cursor, "isPersonal");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      // getCount sizes the list to the number of rows, avoiding regrowth while rows are added.
      final List<MyTabs> _result = new ArrayList<MyTabs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // MyTabs is built from tabId and nextTo through its constructor, and the remaining fields
        // are filled by setters afterwards.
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
        // getInt returns 0 for a NULL column, so a NULL isPersonal becomes false.
        _tmpIsPersonal = _tmp != 0;
        _item.setPersonal(_tmpIsPersonal);
        final boolean _tmpCreatedBy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCreatedBy);
        _tmpCreatedBy = _tmp_1 != 0;
        _item.setCreatedBy(_tmpCreatedBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the appId of the junction row in the given tab whose nextTo equals the given value;
   * it returns null when no row matches or when the matching row's appId is NULL.
   */
  @Override
  String getNextApp(final String tabId, final String nextTo) {
    final String _sql = "select appId from MyAppsTab where tabId =? and nextTo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tabId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabId);
    }
    _argIndex = 2;
    if (nextTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nextTo);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; if several junction rows match, which one comes first is not
      // fixed by this query, since it has no ORDER BY.
      if (_cursor.moveToFirst()) {
        // Column 0 is read by position because the SELECT list names only appId.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
   * Returns all junction rows of one tab, each copied into a fresh MyAppsTab through its setters;
   * an unknown or null tabId yields an empty list.
   */
  @Override
  List<MyAppsTab> getNextIdTable(final String tabId) {
    final String _sql = "select * from MyAppsTab where tabId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tabId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final List<MyAppsTab> _result = new ArrayList<MyAppsTab>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyAppsTab _item;
        _item = new MyAppsTab();
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        _item.setNextTo(_tmpNextTo);
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        _item.setTabId(_tmpTabId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the MyApps rows with this appId and, for each, the list of MyTabs it is linked to
   * through MyAppsTab; each result pairs one app with its tabs.
   */
  @Override
  List<AppsWithinTab> getAppsForTab(final String appId) {
    final String _sql = "select * from MyApps where appId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    db.assertNotSuspendingTransaction();
    // The main query and the relationship query run inside one transaction so both read the same
    // state of the tables; the transaction is marked successful only after the results are built.
    db.beginTransaction();
    try {
      // The cursor is walked twice, once to collect keys and once to build results, which is why
      // it is rewound below rather than re-queried.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
        final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
        final int _cursorIndexOfAppType = CursorUtil.getColumnIndex(_cursor, "appType");
        final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndex(_cursor, "appVisibility");
        final int _cursorIndexOfTabs = CursorUtil.getColumnIndex(_cursor, "tabs");
        final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndex(_cursor, "appStatus");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
        final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndex(_cursor, "customAppUri");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
        final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
        // Keyed by appId; each value starts empty and is filled by the relationship helper with
        // the tabs linked to that app.
        final ArrayMap<String, ArrayList<MyTabs>> _collectionTab = new ArrayMap<String, ArrayList<MyTabs>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfAppId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfAppId);
            // A repeated appId reuses the list already in the map, so every row with that key gets
            // the same tabs list.
            ArrayList<MyTabs> _tmpTabsCollection = _collectionTab.get(_tmpKey);
            if (_tmpTabsCollection == null) {
              _tmpTabsCollection = new ArrayList<MyTabs>();
              _collectionTab.put(_tmpKey, _tmpTabsCollection);
            }
          }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts at row 0 again.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place with one joined query per batch of keys; nothing is
        // returned.
        __fetchRelationshipMyTabsAscomZohoWelvevelAdminModelsMyTabs(_collectionTab);
        final List<AppsWithinTab> _result = new ArrayList<AppsWithinTab>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final AppsWithinTab _item;
          final MyApps _tmpMyApps;
          // Only a row where every column is NULL yields a null MyApps; the integer columns are
          // included in the check because getInt would otherwise turn NULL into 0 and hide it.
          if (_cursor.isNull(_cursorIndexOfAppId) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfAppVisibility) && _cursor.isNull(_cursorIndexOfTabs) && _cursor.isNull(_cursorIndexOfAppStatus) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfCustomAppUri) && _cursor.isNull(_cursorIndexOfIsSelected) && _cursor.isNull(_cursorIndexOfNextTo)) {
            _tmpMyApps = null;
          } else {
            final String _tmpAppId_1;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId_1 = null;
            } else {
              _tmpAppId_1 = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpNextTo;
            if (_cursor.isNull(_cursorIndexOfNextTo)) {
              _tmpNextTo = null;
            } else {
              _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
            }
            // The MyApps constructor takes appId and nextTo; every other field is set afterwards.
            _tmpMyApps = new MyApps(_tmpAppId_1,_tmpNextTo);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _tmpMyApps.setAppName(_tmpAppName);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _tmpMyApps.setAppType(_tmpAppType);
            final int _tmpAppVisibility;
            _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
            _tmpMyApps.setAppVisibility(_tmpAppVisibility);
            final List<MyAppsTab> _tmpTabs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTabs);
            }
            // toMyAppsTab receives the stored string, or null for a NULL column; the list on
            // MyApps comes from this string, not from the junction table.
            _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
            _tmpMyApps.setTabs(_tmpTabs);
            final AppStatus _tmpAppStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAppStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
            }
            _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
            _tmpMyApps.setAppStatus(_tmpAppStatus);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _tmpMyApps.setDisplayName(_tmpDisplayName);
            final String _tmpCustomAppUri;
            if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
              _tmpCustomAppUri = null;
            } else {
              _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
            }
            _tmpMyApps.setCustomAppUri(_tmpCustomAppUri);
            final boolean _tmpIsSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_2 != 0;
            _tmpMyApps.setSelected(_tmpIsSelected);
          }
          ArrayList<MyTabs> _tmpTabsCollection_1;
          // A row with a NULL appId has no key in the map, so it gets an empty list below instead
          // of a shared one.
          if (!_cursor.isNull(_cursorIndexOfAppId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfAppId);
            _tmpTabsCollection_1 = _collectionTab.get(_tmpKey_1);
          } else {
            _tmpTabsCollection_1 = null;
          }
          // Guarantees the relation list handed to the result is never null, even when the key is
          // missing from the map.
          if (_tmpTabsCollection_1 == null) {
            _tmpTabsCollection_1 = new ArrayList<MyTabs>();
          }
          _item = new AppsWithinTab();
          _item.setMyApps(_tmpMyApps);
          _item.setMyAppsTab(_tmpTabsCollection_1);
          _result.add(_item);
        }
        // Marked successful only after every row was read, so an exception during mapping still
        // ends the transaction without marking it successful.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns every tab together with the apps linked to it through MyAppsTab, using the same
   * two-pass cursor approach as getAppsForTab.
   */
  @Override
  List<LauncherTab> getLauncherTabWithApps() {
    final String _sql = "Select * from MyTabs ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
        final int _cursorIndexOfTabName = CursorUtil.getColumnIndex(_cursor, "tabName");
        final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
        final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(_cursor, "isPersonal");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
        // Keyed by tabId; the helper appends to these lists every MyApps row joined through the
        // junction table.
        final ArrayMap<String, ArrayList<MyApps>> _collectionMyApps = new ArrayMap<String, ArrayList<MyApps>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfTabId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfTabId);
            ArrayList<MyApps> _tmpMyAppsCollection = _collectionMyApps.get(_tmpKey);
            if (_tmpMyAppsCollection == null) {
              _tmpMyAppsCollection = new ArrayList<MyApps>();
              _collectionMyApps.put(_tmpKey, _tmpMyAppsCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Loads all linked apps for every collected tabId in one query, or in several when there
        // are more than 999 keys.
        __fetchRelationshipAppsWithinTabAscomZohoWelvevelAdminModelsMyApps(_collectionMyApps);
        final List<LauncherTab> _result = new ArrayList<LauncherTab>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LauncherTab _item;
          final MyTabs _tmpMyTabs;
          // Returns a null MyTabs only when all five columns are NULL; any non-null column gives a
          // built object.
          if (_cursor.isNull(_cursorIndexOfTabId) && _cursor.isNull(_cursorIndexOfTabName) && _cursor.isNull(_cursorIndexOfNextTo) && _cursor.isNull(_cursorIndexOfIsPersonal) && _cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpMyTabs = null;
          } else {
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
            _tmpMyTabs = new MyTabs(_tmpTabId,_tmpNextTo);
            final String _tmpTabName;
            if (_cursor.isNull(_cursorIndexOfTabName)) {
              _tmpTabName = null;
            } else {
              _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            }
            _tmpMyTabs.setTabName(_tmpTabName);
            final boolean _tmpIsPersonal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp != 0;
            _tmpMyTabs.setPersonal(_tmpIsPersonal);
            final boolean _tmpCreatedBy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCreatedBy);
            _tmpCreatedBy = _tmp_1 != 0;
            _tmpMyTabs.setCreatedBy(_tmpCreatedBy);
          }
          ArrayList<MyApps> _tmpMyAppsCollection_1;
          // Tabs with a NULL tabId get a fresh empty app list, since such rows were never put into
          // the map.
          if (!_cursor.isNull(_cursorIndexOfTabId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfTabId);
            _tmpMyAppsCollection_1 = _collectionMyApps.get(_tmpKey_1);
          } else {
            _tmpMyAppsCollection_1 = null;
          }
          if (_tmpMyAppsCollection_1 == null) {
            _tmpMyAppsCollection_1 = new ArrayList<MyApps>();
          }
          // Each result holds one tab and its linked apps; the list object comes straight from the
          // map filled above.
          _item = new LauncherTab();
          _item.setMyTabs(_tmpMyTabs);
          _item.setMyApps(_tmpMyAppsCollection_1);
          _result.add(_item);
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the first MyTabs row whose tabId matches, or null when none does.
   */
  @Override
  MyTabs getMyTab(final String tabId) {
    final String _sql = "SELECT * from MyTabs where tabId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tabId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndex(_cursor, "tabName");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(_cursor, "isPersonal");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final MyTabs _result;
      // moveToFirst is false on an empty cursor, which is how the null result is chosen.
      if (_cursor.moveToFirst()) {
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
        _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp != 0;
        _result.setPersonal(_tmpIsPersonal);
        final boolean _tmpCreatedBy;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCreatedBy);
        _tmpCreatedBy = _tmp_1 != 0;
        _result.setCreatedBy(_tmpCreatedBy);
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
   * The argument is used as a LIKE pattern exactly as passed, so callers add any % or _ wildcards
   * themselves; with SQLite's default LIKE, ASCII letters match without regard to case.
   */
  @Override
  List<MyApps> getApps(final String appName) {
    final String _sql = "SELECT * from MyApps where appName like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appName);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndex(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndex(_cursor, "appVisibility");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndex(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndex(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndex(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final List<MyAppsTab> _tmpTabs;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTabs);
        }
        _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
        _item.setTabs(_tmpTabs);
        final AppStatus _tmpAppStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
        _item.setAppStatus(_tmpAppStatus);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns MyApps rows whose appName equals any string in the list; the SQL is built per call
   * because the number of placeholders depends on the list size.
   */
  @Override
  List<MyApps> getLightUserApps(final List<String> appNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from MyApps");
    _stringBuilder.append(" where appName IN (");
    // A null list throws here, before any SQL runs.
    final int _inputSize = appNames.size();
    // Appends one ? per name, comma-separated; for the list ["A","B","C"] the SQL becomes SELECT *
    // from MyApps where appName IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the query has no other placeholders; it
    // sizes the pooled query object.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are filled in the list's iteration order from 1 upward; a null element binds
    // NULL, which matches no row, since NULL never compares equal in SQL.
    for (String _item : appNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndex(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndex(_cursor, "appVisibility");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndex(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndex(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndex(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      // Mapping below follows the same column-to-setter order as getAllApps; the loop variable is
      // _item_1 because _item is taken by the binding loop above.
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyApps _item_1;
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
        _item_1 = new MyApps(_tmpAppId,_tmpNextTo);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _item_1.setAppType(_tmpAppType);
        final int _tmpAppVisibility;
        _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
        _item_1.setAppVisibility(_tmpAppVisibility);
        final List<MyAppsTab> _tmpTabs;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTabs);
        }
        _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
        _item_1.setTabs(_tmpTabs);
        final AppStatus _tmpAppStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
        _item_1.setAppStatus(_tmpAppStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item_1.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item_1.setSelected(_tmpIsSelected);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getLightUserApps, but adds a visibility filter whose placeholder comes after the name
   * list.
   */
  @Override
  List<MyApps> getLightUserVisibleApps(final List<String> appNames, final int visibility) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from MyApps");
    _stringBuilder.append(" where appName IN (");
    final int _inputSize = appNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The visibility placeholder is appended after the closing parenthesis, so it is always the
    // last argument in the SQL text.
    _stringBuilder.append(") and appVisibility =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One extra argument for visibility; for two names the SQL ends IN (?,?) and appVisibility =?
    // with an argument count of 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : appNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Visibility is bound at position size + 1; with two names that is position 3, right after the
    // names at 1 and 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, visibility);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndex(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndex(_cursor, "appVisibility");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndex(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndex(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndex(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyApps _item_1;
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
        _item_1 = new MyApps(_tmpAppId,_tmpNextTo);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        _item_1.setAppType(_tmpAppType);
        final int _tmpAppVisibility;
        _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
        _item_1.setAppVisibility(_tmpAppVisibility);
        final List<MyAppsTab> _tmpTabs;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTabs);
        }
        _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
        _item_1.setTabs(_tmpTabs);
        final AppStatus _tmpAppStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
        _item_1.setAppStatus(_tmpAppStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item_1.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item_1.setSelected(_tmpIsSelected);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the tab with this tabId together with its linked apps, or null when no such tab
   * exists.
   */
  @Override
  LauncherTab getTabWithApps(final String tabId) {
    final String _sql = "Select * from MyTabs where tabId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tabId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabId);
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The cursor is walked once to collect keys and rewound before the single result row is
      // read, the same two-pass pattern as getLauncherTabWithApps.
      final Cursor _cursor = DBUtil.query(db, _statement, true, null);
      try {
        final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
        final int _cursorIndexOfTabName = CursorUtil.getColumnIndex(_cursor, "tabName");
        final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
        final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(_cursor, "isPersonal");
        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
        final ArrayMap<String, ArrayList<MyApps>> _collectionMyApps = new ArrayMap<String, ArrayList<MyApps>>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfTabId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfTabId);
            ArrayList<MyApps> _tmpMyAppsCollection = _collectionMyApps.get(_tmpKey);
            if (_tmpMyAppsCollection == null) {
              _tmpMyAppsCollection = new ArrayList<MyApps>();
              _collectionMyApps.put(_tmpKey, _tmpMyAppsCollection);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Runs even when only one key was collected, so the one tab's app list is filled before
        // the result is built.
        __fetchRelationshipAppsWithinTabAscomZohoWelvevelAdminModelsMyApps(_collectionMyApps);
        final LauncherTab _result;
        // Only the first row becomes the result; an empty cursor gives null, and the transaction
        // is still marked successful.
        if (_cursor.moveToFirst()) {
          final MyTabs _tmpMyTabs;
          if (_cursor.isNull(_cursorIndexOfTabId) && _cursor.isNull(_cursorIndexOfTabName) && _cursor.isNull(_cursorIndexOfNextTo) && _cursor.isNull(_cursorIndexOfIsPersonal) && _cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpMyTabs = null;
          } else {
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
            _tmpMyTabs = new MyTabs(_tmpTabId,_tmpNextTo);
            final String _tmpTabName;
            if (_cursor.isNull(_cursorIndexOfTabName)) {
              _tmpTabName = null;
            } else {
              _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            }
            _tmpMyTabs.setTabName(_tmpTabName);
            final boolean _tmpIsPersonal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp != 0;
            _tmpMyTabs.setPersonal(_tmpIsPersonal);
            final boolean _tmpCreatedBy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCreatedBy);
            _tmpCreatedBy = _tmp_1 != 0;
            _tmpMyTabs.setCreatedBy(_tmpCreatedBy);
          }
          ArrayList<MyApps> _tmpMyAppsCollection_1;
          if (!_cursor.isNull(_cursorIndexOfTabId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfTabId);
            _tmpMyAppsCollection_1 = _collectionMyApps.get(_tmpKey_1);
          } else {
            _tmpMyAppsCollection_1 = null;
          }
          // A tab with no linked apps gets an empty list, never null.
          if (_tmpMyAppsCollection_1 == null) {
            _tmpMyAppsCollection_1 = new ArrayList<MyApps>();
          }
          _result = new LauncherTab();
          _result.setMyTabs(_tmpMyTabs);
          _result.setMyApps(_tmpMyAppsCollection_1);
        } else {
          _result = null;
        }
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the first MyApps row with this appId, or null when none exists.
   */
  @Override
  MyApps getMyApp(final String appId) {
    // SQLite table names are case-insensitive, so MYAPPS names the same table as MyApps.
    final String _sql = "SELECT * from MYAPPS where appId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndex(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndex(_cursor, "appVisibility");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndex(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndex(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndex(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final MyApps _result;
      if (_cursor.moveToFirst()) {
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
        final List<MyAppsTab> _tmpTabs;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTabs);
        }
        _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
        _result.setTabs(_tmpTabs);
        final AppStatus _tmpAppStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
        _result.setAppStatus(_tmpAppStatus);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _result.setSelected(_tmpIsSelected);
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
   * Returns every app whose appVisibility equals the given int; the value is bound as a long, so
   * no conversion is needed.
   */
  @Override
  List<MyApps> getVisibleApps(final int visibility) {
    final String _sql = "SELECT * FROM MYAPPS where appVisibility =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, visibility);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndex(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndex(_cursor, "appVisibility");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndex(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndex(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndex(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final List<MyAppsTab> _tmpTabs;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTabs);
        }
        _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
        _item.setTabs(_tmpTabs);
        final AppStatus _tmpAppStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
        _item.setAppStatus(_tmpAppStatus);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every junction row of one app, one per tab it is linked to; an unknown or null appId
   * yields an empty list.
   */
  @Override
  List<MyAppsTab> getMyAppsTab(final String appId) {
    final String _sql = "select * from MyAppsTab where appId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final List<MyAppsTab> _result = new ArrayList<MyAppsTab>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyAppsTab _item;
        _item = new MyAppsTab();
        final String _tmpNextTo;
        if (_cursor.isNull(_cursorIndexOfNextTo)) {
          _tmpNextTo = null;
        } else {
          _tmpNextTo = _cursor.getString(_cursorIndexOfNextTo);
        }
        _item.setNextTo(_tmpNextTo);
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        } else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        _item.setTabId(_tmpTabId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole MyApps table with no filter or ordering and maps each row field by field.
   */
  @Override
  List<MyApps> getAllApps() {
    final String _sql = "SELECT * from MyApps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndex(_cursor, "appId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(_cursor, "appName");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndex(_cursor, "appType");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndex(_cursor, "appVisibility");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndex(_cursor, "tabs");
      final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndex(_cursor, "appStatus");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndex(_cursor, "customAppUri");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "isSelected");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final List<MyApps> _result = new ArrayList<MyApps>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final List<MyAppsTab> _tmpTabs;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTabs);
        }
        _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
        _item.setTabs(_tmpTabs);
        final AppStatus _tmpAppStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAppStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
        }
        _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
        _item.setAppStatus(_tmpAppStatus);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters tabs by isPersonal; the boolean is turned into 1 or 0 to match how the insert adapter
   * stores it.
   */
  @Override
  List<MyTabs> getLauncherApps(final boolean boo) {
    final String _sql = "SELECT * from MYTABS where isPersonal=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true becomes 1 and false 0, so only rows stored with exactly those values match.
    final int _tmp = boo ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndex(_cursor, "tabId");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndex(_cursor, "tabName");
      final int _cursorIndexOfNextTo = CursorUtil.getColumnIndex(_cursor, "nextTo");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(_cursor, "isPersonal");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final List<MyTabs> _result = new ArrayList<MyTabs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyTabs _item_1;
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
        _item_1 = new MyTabs(_tmpTabId,_tmpNextTo);
        final String _tmpTabName;
        if (_cursor.isNull(_cursorIndexOfTabName)) {
          _tmpTabName = null;
        } else {
          _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        }
        _item_1.setTabName(_tmpTabName);
        final boolean _tmpIsPersonal;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp_1 != 0;
        _item_1.setPersonal(_tmpIsPersonal);
        final boolean _tmpCreatedBy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCreatedBy);
        _tmpCreatedBy = _tmp_2 != 0;
        _item_1.setCreatedBy(_tmpCreatedBy);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the tab lists in the given map, keyed by appId, with the MyTabs rows linked to each app
   * through MyAppsTab; it changes the lists in place and never adds or removes keys.
   */
  private void __fetchRelationshipMyTabsAscomZohoWelvevelAdminModelsMyTabs(
      final ArrayMap<String, ArrayList<MyTabs>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and skipping the query also avoids building an
    // empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bind arguments
    if (_map.size() > 999) {
      // For 2500 keys this loop calls itself with batches of 999, 999 and 502 keys; each batch map
      // holds the same list objects, so the original map's lists are filled.
      ArrayMap<String, ArrayList<MyTabs>> _tmpInnerMap = new ArrayMap<String, ArrayList<MyTabs>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipMyTabsAscomZohoWelvevelAdminModelsMyTabs(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MyTabs>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final, smaller batch; without this check the leftover keys after the last full
      // batch of 999 would never be fetched.
      if(_tmpIndex > 0) {
        __fetchRelationshipMyTabsAscomZohoWelvevelAdminModelsMyTabs(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction table to MyTabs and adds the junction appId as a sixth column, so each
    // result row says which app it belongs to.
    _stringBuilder.append("SELECT `MyTabs`.`tabId` AS `tabId`,`MyTabs`.`tabName` AS `tabName`,`MyTabs`.`nextTo` AS `nextTo`,`MyTabs`.`isPersonal` AS `isPersonal`,`MyTabs`.`createdBy` AS `createdBy`,_junction.`appId` FROM `MyAppsTab` AS _junction INNER JOIN `MyTabs` ON (_junction.`tabId` = `MyTabs`.`tabId`) WHERE _junction.`appId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The key set size equals the placeholder count, so every placeholder gets exactly one key in
    // the set's iteration order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here; callers run this helper inside the one they already hold, so
    // it reads the same state as their main query.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // _junction.appId;
      final int _itemKeyIndex = 5;
      // Positions are fixed by the explicit SELECT list above, so no name lookup is needed; the
      // key column sits at 5, after the five MyTabs columns at 0 to 4.
      final int _cursorIndexOfTabId = 0;
      final int _cursorIndexOfTabName = 1;
      final int _cursorIndexOfNextTo = 2;
      final int _cursorIndexOfIsPersonal = 3;
      final int _cursorIndexOfCreatedBy = 4;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose appId is not in this map are skipped, and an app linked to several tabs
          // gets one added MyTabs per matching junction row.
          final ArrayList<MyTabs> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MyTabs _item_1;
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
            _item_1 = new MyTabs(_tmpTabId,_tmpNextTo);
            final String _tmpTabName;
            if (_cursor.isNull(_cursorIndexOfTabName)) {
              _tmpTabName = null;
            } else {
              _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
            }
            _item_1.setTabName(_tmpTabName);
            final boolean _tmpIsPersonal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp != 0;
            _item_1.setPersonal(_tmpIsPersonal);
            final boolean _tmpCreatedBy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCreatedBy);
            _tmpCreatedBy = _tmp_1 != 0;
            _item_1.setCreatedBy(_tmpCreatedBy);
            // Each row builds a new MyTabs, so the same tab linked to two apps appears as two
            // separate objects, one in each app's list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the app lists in the given map, keyed by tabId, with the MyApps rows linked to each tab
   * through MyAppsTab; it mirrors the tab-side helper with the join reversed.
   */
  private void __fetchRelationshipAppsWithinTabAscomZohoWelvevelAdminModelsMyApps(
      final ArrayMap<String, ArrayList<MyApps>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bind arguments
    if (_map.size() > 999) {
      // Batches work as in the tab-side helper: 1500 keys become a batch of 999 and a final batch
      // of 501, each sent through a recursive call.
      ArrayMap<String, ArrayList<MyApps>> _tmpInnerMap = new ArrayMap<String, ArrayList<MyApps>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipAppsWithinTabAscomZohoWelvevelAdminModelsMyApps(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MyApps>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipAppsWithinTabAscomZohoWelvevelAdminModelsMyApps(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction tabId is selected as an eleventh column so each joined app row can be routed to
    // the list of the tab it was linked from.
    _stringBuilder.append("SELECT `MyApps`.`appId` AS `appId`,`MyApps`.`appName` AS `appName`,`MyApps`.`appType` AS `appType`,`MyApps`.`appVisibility` AS `appVisibility`,`MyApps`.`tabs` AS `tabs`,`MyApps`.`appStatus` AS `appStatus`,`MyApps`.`displayName` AS `displayName`,`MyApps`.`customAppUri` AS `customAppUri`,`MyApps`.`isSelected` AS `isSelected`,`MyApps`.`nextTo` AS `nextTo`,_junction.`tabId` FROM `MyAppsTab` AS _junction INNER JOIN `MyApps` ON (_junction.`appId` = `MyApps`.`appId`) WHERE _junction.`tabId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // _junction.tabId;
      final int _itemKeyIndex = 10;
      // All eleven positions come from the fixed SELECT list; the routing key sits at 10, after
      // the MyApps columns at 0 to 9.
      final int _cursorIndexOfAppId = 0;
      final int _cursorIndexOfAppName = 1;
      final int _cursorIndexOfAppType = 2;
      final int _cursorIndexOfAppVisibility = 3;
      final int _cursorIndexOfTabs = 4;
      final int _cursorIndexOfAppStatus = 5;
      final int _cursorIndexOfDisplayName = 6;
      final int _cursorIndexOfCustomAppUri = 7;
      final int _cursorIndexOfIsSelected = 8;
      final int _cursorIndexOfNextTo = 9;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A tabId absent from this batch's map yields null and the row is dropped.
          final ArrayList<MyApps> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MyApps _item_1;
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
            _item_1 = new MyApps(_tmpAppId,_tmpNextTo);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item_1.setAppName(_tmpAppName);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _item_1.setAppType(_tmpAppType);
            final int _tmpAppVisibility;
            _tmpAppVisibility = _cursor.getInt(_cursorIndexOfAppVisibility);
            _item_1.setAppVisibility(_tmpAppVisibility);
            final List<MyAppsTab> _tmpTabs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTabs);
            }
            // The tabs list of each loaded app still comes from its stored tabs string through the
            // converter, not from this join.
            _tmpTabs = __dataConverter.toMyAppsTab(_tmp);
            _item_1.setTabs(_tmpTabs);
            final AppStatus _tmpAppStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAppStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAppStatus);
            }
            _tmpAppStatus = __dataConverter.toAppStatus(_tmp_1);
            _item_1.setAppStatus(_tmpAppStatus);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item_1.setDisplayName(_tmpDisplayName);
            final String _tmpCustomAppUri;
            if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
              _tmpCustomAppUri = null;
            } else {
              _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
            }
            _item_1.setCustomAppUri(_tmpCustomAppUri);
            final boolean _tmpIsSelected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_2 != 0;
            _item_1.setSelected(_tmpIsSelected);
            // Rows are appended in cursor order; since the join has no ORDER BY, the order of apps
            // within a tab's list is not fixed by this query.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the shared immutable empty list from Collections, typed as a raw List; calling add on
   * it throws UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }
}
