/*
 * Keeps UserHomeAppAccount rows in a Room database table of the same name, and reads them back as
 * UserHomeAppAccount objects. The constructor builds four entity adapters: insert-or-replace,
 * insert-or-abort, delete by appId and update by appId. It also builds two reusable fixed
 * statements, one that clears the table and one that renames by zaaid. Every write method runs
 * inside a transaction on the shared RoomDatabase, and that transaction commits only if no
 * exception escapes. Every read method fills a pooled query, walks the cursor and copies each
 * column into a new object, converting owner through one shared DataConverter and integer flags
 * into booleans.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.UserHomeAppAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserHomeDao on top of the RoomDatabase passed to the constructor. All adapters and
 * shared statements below are bound to that one database, so an instance must not outlive it. The
 * column lists and the bind indexes in this class must stay in step with the UserHomeAppAccount
 * table; adding or reordering a column means changing every createQuery, every bind and every
 * cursor mapping together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserHomeDao_Impl implements UserHomeDao {
  // Database used for every transaction, query and adapter in this class. It is set once in the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Writes one or more objects with INSERT OR REPLACE, so a row that clashes on a key or unique
  // column is removed and the new values take its place instead of raising an error. Only insert
  // uses it.
  private final EntityInsertionAdapter<UserHomeAppAccount> __insertionAdapterOfUserHomeAppAccount;

  // One converter instance shared by all three writing adapters and all read methods. It turns the
  // owner value into the text stored in the owner column (fromOwner) and back again (toOwner).
  private final DataConverter __dataConverter = new DataConverter();

  // Same column list and binding as the first insertion adapter, but with INSERT OR ABORT, so a
  // clashing row raises a constraint error instead of being replaced. Only insertAll uses it.
  private final EntityInsertionAdapter<UserHomeAppAccount> __insertionAdapterOfUserHomeAppAccount_1;

  // Deletes by appId alone. Every other field of the passed object is ignored when choosing the
  // row.
  private final EntityDeletionOrUpdateAdapter<UserHomeAppAccount> __deletionAdapterOfUserHomeAppAccount;

  // Rewrites every column of the row whose appId matches the object's appId. The same appId is
  // bound both as the new value and in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<UserHomeAppAccount> __updateAdapterOfUserHomeAppAccount;

  // Reusable statement that empties the whole table. It takes no arguments, so it can be acquired
  // and run as is.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with two arguments, the new display name and the zaaid, in that order. It
  // is bound afresh on each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserHomeAppAccountName;

  // Builds all adapters and shared statements against the given database. Each one returns its SQL
  // from createQuery when it needs a statement, so no query runs here.
  public UserHomeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserHomeAppAccount = new EntityInsertionAdapter<UserHomeAppAccount>(__db) {
      @Override
      public String createQuery() {
        // The 18 column names and the 18 placeholders are in a fixed order that bind must follow
        // exactly. For example, placeholder 7 is appAccountType and placeholder 14 is
        // account_status.
        return "INSERT OR REPLACE INTO `UserHomeAppAccount` (`appId`,`parentZaaid`,`owner`,`isCustomApp`,`app_name`,`ownerZuid`,`appAccountType`,`members_count`,`group_count`,`customapp_uri`,`isActive`,`app_visibility`,`zaaid`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHomeAppAccount value) {
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        // parentZaaid is read as a field, not through a getter, unlike the other columns. The
        // reads below also set it directly, so that field has to stay reachable from this package.
        if (value.parentZaaid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentZaaid);
        }
        // The owner object is stored as text made by the shared converter. When the converter
        // returns null, the column gets SQL NULL.
        final String _tmp = __dataConverter.fromOwner(value.getOwner());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Booleans become 1 for true and 0 for false. The reads turn any nonzero value back into
        // true, so these two values round-trip.
        final int _tmp_1 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerZuid());
        }
        // appAccountType is bound without a null check, with the getter's value used as is. The
        // same holds for account_status at placeholder 14.
        stmt.bindLong(7, value.getAppAccountType());
        if (value.getMembersCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMembersCount());
        }
        if (value.getGroupCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupCount());
        }
        if (value.getCustomAppUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomAppUri());
        }
        // isActive is always written as 0 or 1 here. This is what lets the read queries filter
        // with isActive = 1 and catch every active row written through this class.
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // app_visibility also ends up as exactly 0 or 1. getHiddenApps depends on that when it
        // selects app_visibility = 0, and getAppState when it selects app_visibility = 1.
        final int _tmp_3 = value.getAppVisibility() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getZaaid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getZaaid());
        }
        stmt.bindLong(14, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDisplayName());
        }
        // The last three flags take placeholders 16, 17 and 18, matching the final three names in
        // the column list.
        final int _tmp_4 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
      }
    };
    // Used only by insertAll. Because of ABORT, the first conflicting row in a batch throws, and
    // the surrounding transaction is then rolled back.
    this.__insertionAdapterOfUserHomeAppAccount_1 = new EntityInsertionAdapter<UserHomeAppAccount>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the first insertion adapter's query. The column
        // order and the placeholder count of 18 are the same.
        return "INSERT OR ABORT INTO `UserHomeAppAccount` (`appId`,`parentZaaid`,`owner`,`isCustomApp`,`app_name`,`ownerZuid`,`appAccountType`,`members_count`,`group_count`,`customapp_uri`,`isActive`,`app_visibility`,`zaaid`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHomeAppAccount value) {
        // Binding is identical to the replace adapter's. Both must change together whenever a
        // column is added, removed or reordered.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.parentZaaid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentZaaid);
        }
        final String _tmp = __dataConverter.fromOwner(value.getOwner());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerZuid());
        }
        stmt.bindLong(7, value.getAppAccountType());
        if (value.getMembersCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMembersCount());
        }
        if (value.getGroupCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupCount());
        }
        if (value.getCustomAppUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomAppUri());
        }
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.getAppVisibility() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getZaaid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getZaaid());
        }
        stmt.bindLong(14, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDisplayName());
        }
        final int _tmp_4 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
      }
    };
    this.__deletionAdapterOfUserHomeAppAccount = new EntityDeletionOrUpdateAdapter<UserHomeAppAccount>(__db) {
      @Override
      public String createQuery() {
        // The row is chosen only by appId. A null appId binds NULL, and since appId = NULL is
        // never true in SQL, no row is deleted.
        return "DELETE FROM `UserHomeAppAccount` WHERE `appId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHomeAppAccount value) {
        // Only placeholder 1 is filled, matching the single ? in the delete query.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
      }
    };
    this.__updateAdapterOfUserHomeAppAccount = new EntityDeletionOrUpdateAdapter<UserHomeAppAccount>(__db) {
      @Override
      public String createQuery() {
        // This statement has 19 placeholders: 18 for the SET list in the same column order as the
        // inserts, and a 19th for the WHERE appId match. With OR ABORT, a new value that breaks a
        // constraint throws instead of changing the row.
        return "UPDATE OR ABORT `UserHomeAppAccount` SET `appId` = ?,`parentZaaid` = ?,`owner` = ?,`isCustomApp` = ?,`app_name` = ?,`ownerZuid` = ?,`appAccountType` = ?,`members_count` = ?,`group_count` = ?,`customapp_uri` = ?,`isActive` = ?,`app_visibility` = ?,`zaaid` = ?,`account_status` = ?,`display_name` = ?,`integrated` = ?,`can_manage_users` = ?,`can_manage_admins` = ? WHERE `appId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHomeAppAccount value) {
        // Placeholders 1 to 18 follow the insert order, so a change to the column list has to be
        // mirrored here as well.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.parentZaaid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentZaaid);
        }
        final String _tmp = __dataConverter.fromOwner(value.getOwner());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerZuid());
        }
        stmt.bindLong(7, value.getAppAccountType());
        if (value.getMembersCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMembersCount());
        }
        if (value.getGroupCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupCount());
        }
        if (value.getCustomAppUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomAppUri());
        }
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.getAppVisibility() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getZaaid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getZaaid());
        }
        stmt.bindLong(14, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDisplayName());
        }
        final int _tmp_4 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final int _tmp_5 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        // The 19th placeholder binds appId again to choose the row. Because placeholder 1 sets
        // appId to that same value, an update never moves a row to a different appId.
        if (value.getAppId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, active or not, visible or hidden.
        final String _query = "DELETE FROM UserHomeAppAccount";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserHomeAppAccountName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only display_name, and does so on every row whose zaaid matches, which may be
        // more than one. A null zaaid binds NULL, which matches no row.
        final String _query = "UPDATE UserHomeAppAccount SET display_name=?  WHERE zaaid = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces a single row. Replacing means an existing row that clashes on a key is
  // overwritten rather than raising an error.
  @Override
  public void insert(final UserHomeAppAccount userHomeAppAccount) {
    // Throws at once if the call comes from inside a suspending transaction, where this blocking
    // access must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserHomeAppAccount.insert(userHomeAppAccount);
      // Marking success before the finally block is what makes endTransaction commit. If insert
      // throws, this line is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction with OR ABORT. If any element clashes with an
  // existing row, the exception propagates and the rows inserted earlier in the same call are
  // rolled back too.
  @Override
  public void insertAll(final List<UserHomeAppAccount> userHomeAppAccountList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and reuses one compiled statement, binding each element in
      // turn. An empty list writes nothing and still commits.
      __insertionAdapterOfUserHomeAppAccount_1.insert(userHomeAppAccountList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose appId equals the object's appId. If no row matches, nothing changes and
  // no error is raised.
  @Override
  public void delete(final UserHomeAppAccount userHomeAppAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded here.
      __deletionAdapterOfUserHomeAppAccount.handle(userHomeAppAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all stored columns of the row with the same appId. A missing row is not inserted;
  // the update simply affects zero rows.
  @Override
  public void update(final UserHomeAppAccount userHomeAppAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count from handle is ignored, so callers cannot tell whether a row was
      // found.
      __updateAdapterOfUserHomeAppAccount.handle(userHomeAppAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the table inside a transaction, so other work in the same transaction sees the delete
  // only once it commits.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement. Every acquire must be matched by the release in the
    // finally block, or the statement stays marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction on both success and failure, handing the statement back for the
      // next caller.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Renames every row that has the given zaaid, in one transaction.
  @Override
  public void updateUserHomeAppAccountName(final String displayName, final String zaaid) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound onto the acquired statement before the transaction starts. Index 1 is
    // the display name and index 2 is the zaaid, matching the order of the ? marks.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserHomeAppAccountName.acquire();
    int _argIndex = 1;
    if (displayName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayName);
    }
    _argIndex = 2;
    if (zaaid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zaaid);
    }
    // The transaction covers only the execution. A binding failure above would skip it, although
    // the statement would then not be released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the statement back whether or not the update
      // succeeded.
      __preparedStmtOfUpdateUserHomeAppAccountName.release(_stmt);
    }
  }

  // Returns every active row. The query has no ORDER BY, so the order of the list is whatever
  // SQLite yields.
  @Override
  public List<UserHomeAppAccount> getAllUserHomeAppAccounts() {
    // Matches only rows where isActive is exactly 1. Rows written by this class hold 0 or 1, so
    // every active one is found.
    final String _sql = "SELECT * FROM UserHomeAppAccount where isActive =1";
    // The query is taken from Room's pool and declared with zero arguments, matching the SQL,
    // which has no ? marks. It is returned to the pool by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The third argument false asks for the cursor as is rather than an in-memory copy, and null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, instead of once per row. A missing
      // column throws here, before any object is built.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfParentZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentZaaid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // The list is sized to the cursor's row count, so adding rows does not grow it. An empty
      // table gives an empty list, not null.
      final List<UserHomeAppAccount> _result = new ArrayList<UserHomeAppAccount>(_cursor.getCount());
      // Each step of this loop makes a fresh UserHomeAppAccount, so no two list entries share an
      // object.
      while(_cursor.moveToNext()) {
        final UserHomeAppAccount _item;
        _item = new UserHomeAppAccount();
        final String _tmpAppId;
        // Text columns go through isNull first, so a stored NULL becomes Java null rather than
        // whatever getString would return for it.
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        if (_cursor.isNull(_cursorIndexOfParentZaaid)) {
          _item.parentZaaid = null;
        } else {
          _item.parentZaaid = _cursor.getString(_cursorIndexOfParentZaaid);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwner);
        }
        // The owner text, or null, goes through the shared converter before being set, mirroring
        // fromOwner on the write side.
        _item.setOwner(__dataConverter.toOwner(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        // Any nonzero integer reads as true. For example, 1 and 2 both give true, and 0 gives
        // false.
        _tmpIsCustomApp = _tmp_1 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        if (_cursor.isNull(_cursorIndexOfOwnerZuid)) {
          _tmpOwnerZuid = null;
        } else {
          _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        }
        _item.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        // Integer columns are read with getInt and set as is, with no null check.
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final String _tmpGroupCount;
        if (_cursor.isNull(_cursorIndexOfGroupCount)) {
          _tmpGroupCount = null;
        } else {
          _tmpGroupCount = _cursor.getString(_cursorIndexOfGroupCount);
        }
        _item.setGroupCount(_tmpGroupCount);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_3 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_4 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_5 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_6 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        // The item is added only after all 18 columns are set, so a read failure part way through
        // never leaves a half-filled object in the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws. Skipping
      // them would leak the cursor and keep the query out of the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose app_name is not in the given list, sorted by display name without regard to
  // case. It includes inactive and hidden rows.
  @Override
  public List<UserHomeAppAccount> getUserHomeAppAccountsExcept(final List<String> decentralize_apps) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserHomeAppAccount WHERE app_name NOT IN (");
    // The list must not be null, because size is called on it. The number of names fixes how many
    // ? marks the SQL gets.
    final int _inputSize = decentralize_apps.size();
    // Appends one ? per name, separated by commas. For example, three names give "NOT IN (?,?,?)",
    // and an empty list gives "NOT IN ()", which SQLite treats as true for every row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // COLLATE NOCASE makes ASCII letters compare without case, so "apple" sorts before "Banana".
    // Rows whose display_name is NULL come first in ascending order.
    _stringBuilder.append(") ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders. For two names the SQL has two ?
    // marks and the pooled query is acquired with 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names are bound in list order starting at index 1. A null entry binds SQL NULL, and a NOT IN
    // list holding NULL is never true, so such a call returns no rows.
    for (String _item : decentralize_apps) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This check sits after binding but before the query runs, so a misplaced call fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // The SQL text changes with the list length, so each distinct length gives a different
    // statement string.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfParentZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentZaaid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // Sized from the row count as in the other list reads. If no row passes the filter, an empty
      // list is returned.
      final List<UserHomeAppAccount> _result = new ArrayList<UserHomeAppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserHomeAppAccount _item_1;
        _item_1 = new UserHomeAppAccount();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        // The mapping is column for column the same as in getAllUserHomeAppAccounts. A change to
        // the entity must be repeated in every read method of this class.
        _item_1.setAppId(_tmpAppId);
        if (_cursor.isNull(_cursorIndexOfParentZaaid)) {
          _item_1.parentZaaid = null;
        } else {
          _item_1.parentZaaid = _cursor.getString(_cursorIndexOfParentZaaid);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwner);
        }
        _item_1.setOwner(__dataConverter.toOwner(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        // isCustomApp is stored as an integer and read back as nonzero means true.
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        if (_cursor.isNull(_cursorIndexOfOwnerZuid)) {
          _tmpOwnerZuid = null;
        } else {
          _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        }
        _item_1.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        }
        _item_1.setMembersCount(_tmpMembersCount);
        final String _tmpGroupCount;
        if (_cursor.isNull(_cursorIndexOfGroupCount)) {
          _tmpGroupCount = null;
        } else {
          _tmpGroupCount = _cursor.getString(_cursorIndexOfGroupCount);
        }
        _item_1.setGroupCount(_tmpGroupCount);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item_1.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item_1.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_3 != 0;
        _item_1.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item_1.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item_1.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item_1.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_4 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_5 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_6 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item_1);
      }
      // Rows arrive already sorted by the ORDER BY clause, and the list keeps that order.
      return _result;
    } finally {
      // Cleanup runs on both a normal return and an exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Like getUserHomeAppAccountsExcept, but it also drops rows whose appAccountType is 2 or 3. The
  // same rules for a null list, an empty list and null entries apply.
  @Override
  public List<UserHomeAppAccount> getUserHomeAppAccountForExternalUser(
      final List<String> decentralize_apps) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserHomeAppAccount WHERE app_name NOT IN (");
    // The list must not be null, because its size is read before anything else.
    final int _inputSize = decentralize_apps.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The type filter comes after the placeholders, so the bound names still take indexes 1 to n.
    // For example, rows of type 1 or 4 stay, while types 2 and 3 are left out.
    _stringBuilder.append(") AND appAccountType != 2 AND appAccountType!=3 ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Only the names are bound; the two type numbers are written straight into the SQL text.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Index n + 1 is never used, because the SQL has exactly n placeholders.
    for (String _item : decentralize_apps) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfParentZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentZaaid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // An empty result gives an empty list.
      final List<UserHomeAppAccount> _result = new ArrayList<UserHomeAppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserHomeAppAccount _item_1;
        _item_1 = new UserHomeAppAccount();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item_1.setAppId(_tmpAppId);
        if (_cursor.isNull(_cursorIndexOfParentZaaid)) {
          _item_1.parentZaaid = null;
        } else {
          _item_1.parentZaaid = _cursor.getString(_cursorIndexOfParentZaaid);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwner);
        }
        // The owner goes through the same shared converter used by every other read.
        _item_1.setOwner(__dataConverter.toOwner(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        if (_cursor.isNull(_cursorIndexOfOwnerZuid)) {
          _tmpOwnerZuid = null;
        } else {
          _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        }
        _item_1.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        }
        _item_1.setMembersCount(_tmpMembersCount);
        final String _tmpGroupCount;
        if (_cursor.isNull(_cursorIndexOfGroupCount)) {
          _tmpGroupCount = null;
        } else {
          _tmpGroupCount = _cursor.getString(_cursorIndexOfGroupCount);
        }
        _item_1.setGroupCount(_tmpGroupCount);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item_1.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item_1.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_3 != 0;
        _item_1.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item_1.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item_1.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item_1.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_4 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_5 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_6 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item_1);
      }
      // The result keeps the case-insensitive display_name order from the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Searches active rows by display name with SQL LIKE and returns them sorted case-insensitively.
  @Override
  public List<UserHomeAppAccount> getUserHomeAppAccounts(final String key) {
    // The key is used as the LIKE pattern exactly as given, so the caller must add any % or _
    // wildcards. SQLite's LIKE ignores case for ASCII letters, so a key of "ab%" matches "Abacus".
    final String _sql = "SELECT * FROM UserHomeAppAccount WHERE display_name like ? and isActive =1 ORDER BY display_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and LIKE NULL is never true, so the result is an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfParentZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentZaaid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // No match gives an empty list rather than null.
      final List<UserHomeAppAccount> _result = new ArrayList<UserHomeAppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserHomeAppAccount _item;
        _item = new UserHomeAppAccount();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        if (_cursor.isNull(_cursorIndexOfParentZaaid)) {
          _item.parentZaaid = null;
        } else {
          _item.parentZaaid = _cursor.getString(_cursorIndexOfParentZaaid);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwner);
        }
        // Converted through the shared DataConverter as on every other read.
        _item.setOwner(__dataConverter.toOwner(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        if (_cursor.isNull(_cursorIndexOfOwnerZuid)) {
          _tmpOwnerZuid = null;
        } else {
          _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        }
        _item.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final String _tmpGroupCount;
        if (_cursor.isNull(_cursorIndexOfGroupCount)) {
          _tmpGroupCount = null;
        } else {
          _tmpGroupCount = _cursor.getString(_cursorIndexOfGroupCount);
        }
        _item.setGroupCount(_tmpGroupCount);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_3 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_4 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_5 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_6 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item);
      }
      // Matching rows come back already ordered by the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose app_name equals the given value, or null when none match.
  @Override
  public UserHomeAppAccount getUserHomeAppAccount(final String app_name) {
    // app_name is not the key used by delete and update, so several rows may match. The query has
    // no ORDER BY, so which one comes first is up to SQLite.
    final String _sql = "SELECT * FROM UserHomeAppAccount WHERE app_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. Since app_name = NULL is never true, the method then returns null.
    if (app_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, app_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfParentZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentZaaid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final UserHomeAppAccount _result;
      // moveToFirst is false on an empty cursor, which sends control to the null result. Any rows
      // after the first are ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserHomeAppAccount();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        if (_cursor.isNull(_cursorIndexOfParentZaaid)) {
          _result.parentZaaid = null;
        } else {
          _result.parentZaaid = _cursor.getString(_cursorIndexOfParentZaaid);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.setOwner(__dataConverter.toOwner(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _result.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        if (_cursor.isNull(_cursorIndexOfOwnerZuid)) {
          _tmpOwnerZuid = null;
        } else {
          _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        }
        _result.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _result.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        }
        _result.setMembersCount(_tmpMembersCount);
        final String _tmpGroupCount;
        if (_cursor.isNull(_cursorIndexOfGroupCount)) {
          _tmpGroupCount = null;
        } else {
          _tmpGroupCount = _cursor.getString(_cursorIndexOfGroupCount);
        }
        _result.setGroupCount(_tmpGroupCount);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _result.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _result.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_3 != 0;
        _result.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _result.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _result.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_4 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_5 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_6 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
      } else {
        // The caller gets null for no match, so it must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are released whether a row was found, none was found or
      // mapping failed.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns visible rows whose isActive flag equals the given state, sorted case-insensitively by
  // display name.
  @Override
  public List<UserHomeAppAccount> getAppState(final Boolean state) {
    // Hidden rows (app_visibility 0) are always excluded, whatever state is passed.
    final String _sql = "SELECT * FROM UserHomeAppAccount WHERE isActive = ? AND app_visibility=1 ORDER BY display_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // The Boolean is turned into an Integer first: true gives 1, false gives 0 and null stays
    // null.
    if (state == null) {
      _tmp = null;
    } else {
      _tmp = state ? 1 : 0;
    }
    // A null state binds SQL NULL. Since isActive = NULL is never true, the list is then empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfParentZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentZaaid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final List<UserHomeAppAccount> _result = new ArrayList<UserHomeAppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserHomeAppAccount _item;
        _item = new UserHomeAppAccount();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        if (_cursor.isNull(_cursorIndexOfParentZaaid)) {
          _item.parentZaaid = null;
        } else {
          _item.parentZaaid = _cursor.getString(_cursorIndexOfParentZaaid);
        }
        // The temporaries here are numbered one higher than in the other reads because _tmp
        // already holds the bound state. The mapping itself is the same.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(__dataConverter.toOwner(_tmp_1));
        final boolean _tmpIsCustomApp;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_2 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        if (_cursor.isNull(_cursorIndexOfOwnerZuid)) {
          _tmpOwnerZuid = null;
        } else {
          _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        }
        _item.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final String _tmpGroupCount;
        if (_cursor.isNull(_cursorIndexOfGroupCount)) {
          _tmpGroupCount = null;
        } else {
          _tmpGroupCount = _cursor.getString(_cursorIndexOfGroupCount);
        }
        _item.setGroupCount(_tmpGroupCount);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_3 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_4 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_5 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_6 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_7 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item);
      }
      // Returns an empty list when no visible row has the requested state.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every hidden row, active or not, sorted by display name.
  @Override
  public List<UserHomeAppAccount> getHiddenApps() {
    // Matches only rows where app_visibility is exactly 0. The write adapters store false as 0, so
    // every hidden row written here is found.
    final String _sql = "SELECT * FROM UserHomeAppAccount WHERE app_visibility = 0 ORDER BY display_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfParentZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentZaaid");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final List<UserHomeAppAccount> _result = new ArrayList<UserHomeAppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserHomeAppAccount _item;
        _item = new UserHomeAppAccount();
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        if (_cursor.isNull(_cursorIndexOfParentZaaid)) {
          _item.parentZaaid = null;
        } else {
          _item.parentZaaid = _cursor.getString(_cursorIndexOfParentZaaid);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(__dataConverter.toOwner(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        if (_cursor.isNull(_cursorIndexOfOwnerZuid)) {
          _tmpOwnerZuid = null;
        } else {
          _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        }
        _item.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        }
        _item.setMembersCount(_tmpMembersCount);
        final String _tmpGroupCount;
        if (_cursor.isNull(_cursorIndexOfGroupCount)) {
          _tmpGroupCount = null;
        } else {
          _tmpGroupCount = _cursor.getString(_cursorIndexOfGroupCount);
        }
        _item.setGroupCount(_tmpGroupCount);
        final String _tmpCustomAppUri;
        if (_cursor.isNull(_cursorIndexOfCustomAppUri)) {
          _tmpCustomAppUri = null;
        } else {
          _tmpCustomAppUri = _cursor.getString(_cursorIndexOfCustomAppUri);
        }
        _item.setCustomAppUri(_tmpCustomAppUri);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_3 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
        final String _tmpZaaid;
        if (_cursor.isNull(_cursorIndexOfZaaid)) {
          _tmpZaaid = null;
        } else {
          _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        }
        _item.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_4 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_5 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_6 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item);
      }
      // No hidden rows gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instances need to be supplied from outside. The
  // DataConverter this class uses is created directly in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
