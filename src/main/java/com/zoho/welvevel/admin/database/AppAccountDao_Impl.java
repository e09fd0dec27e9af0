/*
 * Stores and reads AppAccount rows in the AppAccount table through a Room database. The
 * constructor builds one holder per write: a replacing insert used by insert, an aborting insert
 * used by insertAll, a delete and an update that both match on zaaid, and a delete-all. Every
 * write runs in its own transaction on __db. That transaction is marked successful only after the
 * statement returns, so a thrown error rolls it back. The queries bind their arguments into a
 * pooled RoomSQLiteQuery, map each cursor row onto a new AppAccount column by column, and close
 * the cursor and release the query in finally. DataConverter turns departments into one text
 * column and back.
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

import com.zoho.welvevel.admin.models.AppAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AppAccountDao with hand-written SQL against __db. Column names in the write
 * statements and in the reads must match the AppAccount table, because reads look columns up by
 * name and throw when one is missing.
 */
@SuppressWarnings("unchecked")
public final class AppAccountDao_Impl implements AppAccountDao {
  /**
   * Database that owns every statement, cursor and transaction used here. It is supplied once to
   * the constructor and shared by all adapters.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR REPLACE. A row that conflicts on a unique constraint is deleted and the new one
   * written, so insert behaves as an upsert.
   */
  private final EntityInsertionAdapter<AppAccount> __insertionAdapterOfAppAccount;

  /**
   * Insert with OR ABORT, used only by insertAll. A conflicting row raises an error instead of
   * replacing. Because insertAll then never reaches setTransactionSuccessful, none of the list is
   * kept.
   */
  private final EntityInsertionAdapter<AppAccount> __insertionAdapterOfAppAccount_1;

  /**
   * Delete keyed only on zaaid; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AppAccount> __deletionAdapterOfAppAccount;

  /**
   * Update that rewrites all twelve columns of the row found by zaaid.
   */
  private final EntityDeletionOrUpdateAdapter<AppAccount> __updateAdapterOfAppAccount;

  /**
   * Reusable compiled statement for clearing the table. Each acquire must be paired with a release
   * so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converts departments to and from the text stored in the departments column. One instance
   * serves every bind and every read below.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Only sets up the statement holders; no SQL runs until a DAO method is called.
   */
  public AppAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppAccount = new EntityInsertionAdapter<AppAccount>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions. bind must fill index 1 with departments
        // through index 12 with can_manage_admins, so adding or reordering a column means changing
        // this string and bind together.
        return "INSERT OR REPLACE INTO `AppAccount` (`departments`,`isCustomApp`,`app_name`,`ownerZuid`,`appAccountType`,`members_count`,`zaaid`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppAccount value) {
        // departments goes through DataConverter, and a null result is bound as SQL NULL rather
        // than as a string.
        final String _tmp = __dataConverter.fromAppAccountDepartment(value.getDepartments());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Booleans are stored as 1 or 0. The read paths below turn any non-zero value back into
        // true.
        final int _tmp_1 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerZuid());
        }
        // appAccountType and account_status are bound straight as integers, with no null branch.
        stmt.bindLong(5, value.getAppAccountType());
        // members_count is bound as text, not as a number, and is read back with getString.
        if (value.getMembersCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMembersCount());
        }
        if (value.getZaaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZaaid());
        }
        stmt.bindLong(8, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayName());
        }
        final int _tmp_2 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
      }
    };
    this.__insertionAdapterOfAppAccount_1 = new EntityInsertionAdapter<AppAccount>(__db) {
      @Override
      public String createQuery() {
        // Bindings are identical to the replacing insert; only the conflict clause differs. Both
        // bind methods must be kept in step when a column changes.
        return "INSERT OR ABORT INTO `AppAccount` (`departments`,`isCustomApp`,`app_name`,`ownerZuid`,`appAccountType`,`members_count`,`zaaid`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppAccount value) {
        final String _tmp = __dataConverter.fromAppAccountDepartment(value.getDepartments());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final int _tmp_1 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerZuid());
        }
        stmt.bindLong(5, value.getAppAccountType());
        if (value.getMembersCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMembersCount());
        }
        if (value.getZaaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZaaid());
        }
        stmt.bindLong(8, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayName());
        }
        final int _tmp_2 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
      }
    };
    this.__deletionAdapterOfAppAccount = new EntityDeletionOrUpdateAdapter<AppAccount>(__db) {
      @Override
      public String createQuery() {
        // Only zaaid picks the row. An entity whose zaaid is null binds NULL, and since NULL =
        // NULL is not true in SQL, nothing is deleted.
        return "DELETE FROM `AppAccount` WHERE `zaaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppAccount value) {
        if (value.getZaaid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZaaid());
        }
      }
    };
    this.__updateAdapterOfAppAccount = new EntityDeletionOrUpdateAdapter<AppAccount>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 7 sets zaaid and placeholder 13 matches it, and both come from the same
        // getter. The update therefore rewrites the row in place and cannot move it to a new
        // zaaid.
        return "UPDATE OR ABORT `AppAccount` SET `departments` = ?,`isCustomApp` = ?,`app_name` = ?,`ownerZuid` = ?,`appAccountType` = ?,`members_count` = ?,`zaaid` = ?,`account_status` = ?,`display_name` = ?,`integrated` = ?,`can_manage_users` = ?,`can_manage_admins` = ? WHERE `zaaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppAccount value) {
        // Positions 1 to 12 follow the same order as the insert column list.
        final String _tmp = __dataConverter.fromAppAccountDepartment(value.getDepartments());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final int _tmp_1 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerZuid());
        }
        stmt.bindLong(5, value.getAppAccountType());
        if (value.getMembersCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMembersCount());
        }
        if (value.getZaaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZaaid());
        }
        stmt.bindLong(8, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayName());
        }
        final int _tmp_2 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // Placeholder 13 is the WHERE key. A null zaaid matches no row, so the update changes
        // nothing and raises no error.
        if (value.getZaaid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getZaaid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in AppAccount is removed.
        final String _query = "DELETE FROM AppAccount";
        return _query;
      }
    };
  }

  /**
   * Writes one account with OR REPLACE inside a transaction. An existing row that clashes on a
   * unique constraint is replaced instead of causing an error.
   */
  @Override
  public void insert(final AppAccount appAccount) {
    // Fails fast if called from within a suspending transaction, which this blocking method must
    // not run in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppAccount.insert(appAccount);
      // Marked successful only after the insert returns. If the insert throws, endTransaction in
      // finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction with OR ABORT. If any element conflicts, the
   * exception escapes before setTransactionSuccessful and the whole list is rolled back. For
   * example, a list of three whose second item clashes leaves the table as it was.
   */
  @Override
  public void insertAll(final List<AppAccount> appAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppAccount_1.insert(appAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose zaaid equals the argument's. No matching row is not an error; the
   * affected count returned by handle is dropped.
   */
  @Override
  public void delete(final AppAccount appAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppAccount.handle(appAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with the same zaaid. If no such row exists nothing is written, since
   * this is an UPDATE and never inserts.
   */
  @Override
  public void update(final AppAccount appAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppAccount.handle(appAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it ends in
    // finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is returned by executeUpdateDelete but discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row with no ORDER BY, so row order is whatever SQLite yields. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<AppAccount> getAllAppAccounts() {
    final String _sql = "SELECT * FROM AppAccount";
    // Zero arguments, because the SQL has no placeholders. The pooled query must be released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // Presized to the row count so the list does not grow while it fills.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppAccount _item;
        _item = new AppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDepartments);
        // Reverses fromAppAccountDepartment: the stored text, or null for a NULL column, is handed
        // to DataConverter.
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        _tmpIsCustomApp = _tmp_1 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        _item.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final String _tmpZaaid;
        _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        _item.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_2 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_3 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_4 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both are freed even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns accounts whose app_name is not in names, sorted by display_name without regard to
   * case.
   */
  @Override
  public List<AppAccount> getAppAccountsExcept(final List<String> names) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // One placeholder per name, so two names give NOT IN (?,?). names must be non-null because
    // size() is called on it. When names is non-empty, rows whose app_name is NULL are excluded
    // too, since NULL NOT IN (...) is not true.
    _stringBuilder.append(" FROM AppAccount WHERE app_name NOT IN (");
    final int _inputSize = names.size();
    // An empty names list produces NOT IN (), which SQLite accepts as true for every row, so the
    // whole table comes back.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // COLLATE NOCASE ignores ASCII case, so "apple" sorts before "Banana". Without it, every
    // uppercase-initial name would sort ahead of the lowercase ones.
    _stringBuilder.append(") ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders; the + 0 means no further arguments
    // follow the list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Binds names in order from index 1. A null element binds NULL, and since x NOT IN (..., NULL)
    // is never true, a single null in names makes the query return no rows.
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db and maps rows exactly as getAllAppAccounts does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppAccount _item_1;
        _item_1 = new AppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDepartments);
        _item_1.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        _item_1.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        _item_1.setMembersCount(_tmpMembersCount);
        final String _tmpZaaid;
        _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        _item_1.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item_1.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_2 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_3 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_4 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same app_name filter and ordering as getAppAccountsExcept and also drops rows
   * whose appAccountType is 2 or 3. For example, with names empty, a type 1 row is returned and
   * type 2 or type 3 rows are not.
   */
  @Override
  public List<AppAccount> getAppAccountForExternalUser(final List<String> names) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM AppAccount WHERE app_name NOT IN (");
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The excluded types are fixed in the SQL text rather than bound, so changing them means
    // editing this string.
    _stringBuilder.append(") AND appAccountType != 2 AND appAccountType!=3 ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // Empty when nothing matches, never null.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppAccount _item_1;
        _item_1 = new AppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDepartments);
        _item_1.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        _item_1.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        _item_1.setMembersCount(_tmpMembersCount);
        final String _tmpZaaid;
        _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        _item_1.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item_1.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_2 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_3 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_4 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches display_name against name with SQL LIKE exactly as given; no wildcards are added. For
   * example, "%ab%" finds any display name containing ab, while "ab" matches only a name equal to
   * ab apart from ASCII case.
   */
  @Override
  public List<AppAccount> getAppAccounts(final String name) {
    final String _sql = "SELECT * FROM AppAccount WHERE display_name like ? ORDER BY display_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and display_name LIKE NULL is never true, so the result is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // Results are ordered by display_name ignoring case, the same as getAppAccountsExcept.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppAccount _item;
        _item = new AppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDepartments);
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        _item.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final String _tmpZaaid;
        _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        _item.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _item.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_2 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_3 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_4 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gets app account object based on appname
   */
  @Override
  public AppAccount getAppAccount(final String name) {
    // Matches app_name by equality, with no wildcards. A null name binds NULL, which equals
    // nothing, so the method returns null.
    final String _sql = "SELECT * FROM AppAccount WHERE app_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final AppAccount _result;
      // Only the first row is mapped. If several rows share the app_name, there is no ORDER BY to
      // fix which one comes first, and the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDepartments);
        _result.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        final boolean _tmpIsCustomApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCustomApp);
        _tmpIsCustomApp = _tmp_1 != 0;
        _result.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _result.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        _result.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _result.setAppAccountType(_tmpAppAccountType);
        final String _tmpMembersCount;
        _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount);
        _result.setMembersCount(_tmpMembersCount);
        final String _tmpZaaid;
        _tmpZaaid = _cursor.getString(_cursorIndexOfZaaid);
        _result.setZaaid(_tmpZaaid);
        final int _tmpAccountStatus;
        _tmpAccountStatus = _cursor.getInt(_cursorIndexOfAccountStatus);
        _result.setAccountStatus(_tmpAccountStatus);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final boolean _tmpIntegrated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_2 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_3 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_4 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
