/*
 * Stores and reads AppAccount records in a Room-managed SQLite database, along with a small
 * FrequencyTable of per-app access times that feeds a short "recent" list. The constructor builds
 * each insertion, deletion and update adapter and each reusable single-statement update once per
 * instance, all tied to the same RoomDatabase, and each write method wraps one of them in a
 * transaction. The read methods acquire a pooled query, bind its arguments, walk a cursor and
 * rebuild AppAccount objects column by column, using the shared DataConverter for the three
 * text-encoded fields. Each statement-based update binds its parameters before opening its
 * transaction, and every acquired statement or query is released in a finally block.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.AppAccount;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AppAccountDao directly on Room's low-level statement and cursor API, so the SQL text,
 * the bind positions and the column names looked up on the cursor must stay in step with the
 * AppAccount and FrequencyTable table definitions. A renamed or reordered column is caught at run
 * time, as an SQL error when a statement is prepared or as a missing-column exception when a
 * cursor is mapped. The compiler does not catch it.
 */
public final class AppAccountDaoImpl implements AppAccountDao {
  /**
   * The database that owns every adapter and shared statement below. All transactions and queries
   * in this class go through it, and the transaction calls in the write methods start and end
   * transactions on this same object.
   */
  private final RoomDatabase __db;

  /**
   * Writes one AppAccount row, or a list of rows, with INSERT OR REPLACE. Both insert and
   * insertAll reuse it, so they share one compiled statement and the same column-to-position
   * mapping.
   */
  private final EntityInsertionAdapter<AppAccount> __insertionAdapterOfAppAccount;

  /**
   * Writes CacheEntry rows into FrequencyTable. Only insertRecentlySearchedApps uses it, and the
   * rows it writes are the ones getRecentlySearchedApps joins against to choose its results.
   */
  private final EntityInsertionAdapter<CacheEntry> __recentSearchInsertionAdapter;

  /**
   * Deletes the AppAccount row matched by appId alone. All other properties of the object passed
   * to delete are ignored when choosing which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<AppAccount> __deleteAdapterOfAppAccount;

  /**
   * Rewrites every column of the AppAccount row whose appId matches the appId of the passed
   * object. All 26 values are taken from that object, including values it never changed.
   */
  private final EntityDeletionOrUpdateAdapter<AppAccount> __updateAdapterOfAppAccount;

  /**
   * Converts departments, owner and user permissions between their object form and a single text
   * column. Both bind methods use it to write, and every reader uses it to read back, so changing
   * its format also changes how rows already stored are decoded.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Reusable statement that empties the AppAccount table. It leaves FrequencyTable untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that changes only display_name for one appId. Its two placeholders are
   * bound by updateAppAccountName.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppAccountName;

  /**
   * Reusable statement that changes only description for one appId. Its two placeholders are bound
   * by updateAppAccountDescription.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppAccountDescription;

  /**
   * Reusable statement that changes lastAccessedTime on the FrequencyTable row whose id equals the
   * given app identifier. It touches no AppAccount column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessedTimeStamp;

  /**
   * Reusable statement that changes only the isActive flag of one AppAccount row, leaving
   * visibility and every other column as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateApp;

  /**
   * Creates every adapter and shared statement up front, but none of them compiles its SQL until
   * first used, because Room prepares a SharedSQLiteStatement lazily on acquire. The anonymous
   * classes refer to __dataConverter. That field's initializer has already run when this body
   * executes, because Java runs field initializers before a constructor body.
   */
  public AppAccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL from createQuery with a bind method. Room calls bind
    // once per entity on the same compiled statement and then executes the insert.
    this.__insertionAdapterOfAppAccount = new EntityInsertionAdapter<AppAccount>(__db) {
      @Override
      public String createQuery() {
        // The 26 columns listed here fix positions 1 to 26 for the bind method below. A new column
        // needs its name here, one more question mark, and a bind at the matching position. OR
        // REPLACE means that a row colliding with an existing one on a unique or primary key
        // replaces it instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `AppAccount` (`departments`,`parentAppId`,`appId`,`owner`,`isCustomApp`,`app_name`,`ownerUserId`,`appAccountType`,`customIconName`,`customIconColor`,`isLogoExists`,`description`,`members_count`,`group_count`,`customapp_uri`,`isActive`,`app_visibility`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`,`version`,`user_permissions`,`isCreatorc6`,`can_enable_app_during_activation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps each AppAccount property to its position. Reference-typed values bind NULL when they
      // are null. Primitive booleans always bind 1 or 0, and int fields bind as longs, so those
      // columns never receive NULL from this path.
      @Override
      public void bind(SupportSQLiteStatement statement, AppAccount value) {
        final String _tmp;
        // Departments are serialized to one string by the converter. Whatever the input, a null
        // result from the converter is stored as SQL NULL at position 1.
        _tmp = __dataConverter.fromAppAccountDepartment(value.getDepartments());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // parentAppId is read straight from the public field, not through a getter. A null here
        // becomes SQL NULL, which is the state the getAppAccountsExcept queries require with
        // "parentAppId is null".
        if (value.parentAppId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.parentAppId);
        }
        if (value.getAppId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppId());
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromOwner(value.getOwner());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        // Boolean flags are stored as integers, true as 1 and false as 0. This matches the "= 1"
        // and "= 0" filters in the queries further down, and the "!= 0" checks used when reading
        // rows back.
        _tmp_2 = value.isCustomApp() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (value.getAppName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAppName());
        }
        if (value.getOwnerUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOwnerUserId());
        }
        // appAccountType is a primitive int, so it is always bound and never NULL from this path.
        // getAppAccountForExternalUser later filters out rows whose value is 2 or 3.
        statement.bindLong(8, value.getAppAccountType());
        if (value.getCustomIconName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCustomIconName());
        }
        if (value.getCustomIconColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCustomIconColor());
        }
        final Integer _tmp_3;
        // The logo flag is a nullable Boolean, so three states survive the round trip: null binds
        // NULL, true binds 1 and false binds 0. The readers reverse this and keep null distinct
        // from false. Binding it as a plain boolean would fail with a NullPointerException when
        // unboxing null.
        _tmp_3 = value.getLogoExists() == null ? null : (value.getLogoExists() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (value.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDescription());
        }
        // Member and group counts come from String getters and are stored as text exactly as
        // returned. Comparing or sorting these columns in SQL would therefore be textual, so for
        // example "10" sorts before "9".
        if (value.getMembersCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getMembersCount());
        }
        if (value.getGroupCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getGroupCount());
        }
        if (value.getCustomAppUri() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCustomAppUri());
        }
        final int _tmp_4;
        _tmp_4 = value.isActive() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        final int _tmp_5;
        // app_visibility is written as 1 or 0. getHiddenApps selects the 0 rows, and getAppState
        // and getAppAccountsExceptHiddenApps keep only the 1 rows.
        _tmp_5 = value.getAppVisibility() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        // account_status is a primitive int, so it is always bound. Like appAccountType, it is
        // read back with getInt and never NULL from this path.
        statement.bindLong(18, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getDisplayName());
        }
        final int _tmp_6;
        _tmp_6 = value.isIntegrated() ? 1 : 0;
        // The integrated flag and the two manage flags that follow all use the same 1/0 encoding.
        // None of the queries in this class filter on them; they are only stored and restored.
        statement.bindLong(20, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isCanManageUsers() ? 1 : 0;
        statement.bindLong(21, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCanManageAdmins() ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        if (value.getVersion() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getVersion());
        }
        final String _tmp_9;
        // User permissions go through the converter like departments and owner. Position 24 is
        // NULL whenever the converter returns null.
        _tmp_9 = __dataConverter.fromUserPermission(value.getUserPermissions());
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.isCreatorc6() ? 1 : 0;
        statement.bindLong(25, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCanEnableAppDuringActivation() ? 1 : 0;
        // Position 26 is the last placeholder. The number of positions bound here must equal the
        // 26 question marks in createQuery, or the insert runs with the missing positions left
        // NULL or fails.
        statement.bindLong(26, _tmp_11);
      }
    };
    // FrequencyTable insertion adapter with three columns. Its bind handles each field as
    // nullable, because the CacheEntry fields it reads are object types.
    this.__recentSearchInsertionAdapter = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that an entry colliding with an existing row on a unique or primary key
        // overwrites that row's tag and time. The same app can therefore be recorded repeatedly
        // without a constraint error.
        return "INSERT OR REPLACE INTO `FrequencyTable` (`id`,`tag`,`lastAccessedTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CacheEntry value) {
        // id carries the app's identifier. getRecentlySearchedApps joins FrequencyTable.id to
        // AppAccount.appId, so an entry whose id matches no stored account never shows up in that
        // list.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.tag == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.tag);
        }
        // lastAccessedTime is a boxed number and may be null, which stores NULL. SQLite sorts NULL
        // below every other value, so in the descending order of getRecentlySearchedApps such
        // entries come last or are cut off by its limit of 3.
        if (value.lastAccessedTime == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.lastAccessedTime);
        }
      }
    };
    // Deletion adapter. handle binds the single key and runs the DELETE, and it returns the number
    // of rows removed.
    this.__deleteAdapterOfAppAccount = new EntityDeletionOrUpdateAdapter<AppAccount>(__db) {
      @Override
      public String createQuery() {
        // Only appId appears in the WHERE clause. Deleting an object whose appId is null matches
        // no row, because "= NULL" is never true in SQL.
        return "DELETE FROM `AppAccount` WHERE `appId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppAccount value) {
        if (value.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAppId());
        }
      }
    };
    // Update adapter. Its bind fills 27 positions: the 26 SET columns and then the key for WHERE.
    this.__updateAdapterOfAppAccount = new EntityDeletionOrUpdateAdapter<AppAccount>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a new value that breaks a constraint makes SQLite undo this
        // statement and raise an exception. That exception leaves update's transaction unmarked,
        // so it is rolled back. Positions 1 to 26 follow the insert column order, and position 27
        // is the WHERE key.
        return "UPDATE OR ABORT `AppAccount` SET `departments` = ?,`parentAppId` = ?,`appId` = ?,`owner` = ?,`isCustomApp` = ?,`app_name` = ?,`ownerUserId` = ?,`appAccountType` = ?,`customIconName` = ?,`customIconColor` = ?,`isLogoExists` = ?,`description` = ?,`members_count` = ?,`group_count` = ?,`customapp_uri` = ?,`isActive` = ?,`app_visibility` = ?,`account_status` = ?,`display_name` = ?,`integrated` = ?,`can_manage_users` = ?,`can_manage_admins` = ?,`version` = ?,`user_permissions` = ?,`isCreatorc6` = ?,`can_enable_app_during_activation` = ? WHERE `appId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppAccount value) {
        final String _tmp;
        // This binding sequence repeats the insertion adapter's, position for position. A column
        // added to or reordered in one list must be mirrored in the other, or the update writes
        // values into the wrong columns.
        _tmp = __dataConverter.fromAppAccountDepartment(value.getDepartments());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // Through a full update, a null parentAppId clears the parent link, which makes the row
        // eligible for the two "except" queries that require a NULL parent.
        if (value.parentAppId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.parentAppId);
        }
        if (value.getAppId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppId());
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromOwner(value.getOwner());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isCustomApp() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (value.getAppName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAppName());
        }
        if (value.getOwnerUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOwnerUserId());
        }
        statement.bindLong(8, value.getAppAccountType());
        if (value.getCustomIconName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCustomIconName());
        }
        if (value.getCustomIconColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCustomIconColor());
        }
        final Integer _tmp_3;
        _tmp_3 = value.getLogoExists() == null ? null : (value.getLogoExists() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        if (value.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDescription());
        }
        if (value.getMembersCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getMembersCount());
        }
        if (value.getGroupCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getGroupCount());
        }
        if (value.getCustomAppUri() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCustomAppUri());
        }
        final int _tmp_4;
        _tmp_4 = value.isActive() ? 1 : 0;
        // A full update always rewrites isActive from the object. updateApp is the narrower way to
        // change only this flag without loading the whole account first.
        statement.bindLong(16, _tmp_4);
        final int _tmp_5;
        // Changing visibility through a full update moves the row between getHiddenApps and the
        // queries that require app_visibility=1.
        _tmp_5 = value.getAppVisibility() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        // account_status is rewritten from the object like every other column. A stale object
        // therefore reverts any status written since it was loaded.
        statement.bindLong(18, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getDisplayName());
        }
        final int _tmp_6;
        _tmp_6 = value.isIntegrated() ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isCanManageUsers() ? 1 : 0;
        statement.bindLong(21, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCanManageAdmins() ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        if (value.getVersion() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getVersion());
        }
        final String _tmp_9;
        // Permissions are re-serialized through the same converter call as on insert, so an
        // unchanged object produces the same stored text.
        _tmp_9 = __dataConverter.fromUserPermission(value.getUserPermissions());
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.isCreatorc6() ? 1 : 0;
        statement.bindLong(25, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCanEnableAppDuringActivation() ? 1 : 0;
        statement.bindLong(26, _tmp_11);
        // Position 27 binds appId again, this time for the WHERE clause. The same value also goes
        // to position 3, so the key column is rewritten with itself. If an AppAccount's appId was
        // changed after loading, the update targets the new appId and changes nothing when no row
        // has it.
        if (value.getAppId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getAppId());
        }
      }
    };
    // Shared delete-all statement. It has no placeholders, so deleteAll acquires and executes it
    // without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every AppAccount row is removed. FrequencyTable keeps its entries,
        // which then join to nothing in getRecentlySearchedApps until accounts with those ids are
        // inserted again.
        final String _query = "DELETE FROM AppAccount";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppAccountName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new display name and the second is the appId, which is the
        // order updateAppAccountName binds them in. The row is matched by appId only, so an
        // unknown appId changes zero rows without raising an error.
        final String _query = "UPDATE AppAccount SET display_name=?  WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppAccountDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new description and the second is the appId matched in
        // WHERE. An unknown appId leaves the table unchanged and raises no error.
        final String _query = "UPDATE AppAccount SET description=?  WHERE appId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccessedTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on FrequencyTable.id, not on AppAccount. An app that has no FrequencyTable row
        // gains nothing from this update until insertRecentlySearchedApps has created one.
        final String _query = "UPDATE FrequencyTable SET lastAccessedTime=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so APPACCOUNT names the same AppAccount table.
        // Only isActive changes; app_visibility and every other column keep their stored values.
        final String _query = "UPDATE APPACCOUNT SET isActive=? WHERE appId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable Collections.EMPTY_LIST as a raw List. Every call returns the same
   * instance, and adding to it throws UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final AppAccount appAccount) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress. It runs before any statement, so a misplaced call fails without touching data.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: setTransactionSuccessful is reached only if the insert returns
    // normally. An exception skips it, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      // Binds this one entity through the adapter's bind method and executes the INSERT OR REPLACE
      // on the adapter's shared compiled statement.
      __insertionAdapterOfAppAccount.insert(appAccount);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, committing only when it was
      // marked successful. Without it the database would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AppAccount> appAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one compiled statement inside one transaction, so either the whole
      // list is stored or, if any row throws, none of it is. An empty list commits an empty
      // transaction and changes nothing.
      __insertionAdapterOfAppAccount.insert(appAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentlySearchedApps(final CacheEntry cacheEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Records the entry in FrequencyTable. Because of OR REPLACE, a repeat that collides on a
      // key replaces the earlier row instead of adding a second one.
      __recentSearchInsertionAdapter.insert(cacheEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppAccount appAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds appId and runs the DELETE. Its affected-row count is discarded, so deleting
      // an account that is not stored completes silently.
      __deleteAdapterOfAppAccount.handle(appAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppAccount appAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded here. An account
      // that is not yet stored is not inserted by update; the call simply changes nothing.
      __updateAdapterOfAppAccount.handle(appAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it. acquire hands
    // out the cached compiled statement when it is free and creates a separate one when it is in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and returns how many rows were removed; that count is
      // dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release must come after endTransaction and run even on failure. If it did not, the shared
      // statement would stay marked in use, and every later call would prepare a fresh statement
      // instead of reusing it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateAppAccountName(final String name, final String appId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens on the acquired statement before the transaction opens. Positions 1 and 2
    // match the two placeholders of the UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppAccountName.acquire();
    int _argIndex = 1;
    // A null name binds NULL and clears display_name. Such a row then sorts first in every list
    // ordered by display_name, because SQLite places NULL before all other values in ascending
    // order.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // _argIndex is reassigned rather than incremented, tying the appId firmly to position 2, the
    // WHERE placeholder.
    _argIndex = 2;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    // The transaction covers only the execution. If executeUpdateDelete throws, nothing is
    // committed and the finally block still releases the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction for the same reason as in deleteAll: the statement is
      // shared by every caller of this DAO instance.
      __preparedStmtOfUpdateAppAccountName.release(_stmt);
    }
  }

  @Override
  public void updateAppAccountDescription(final String desc, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppAccountDescription.acquire();
    int _argIndex = 1;
    // A null description binds NULL and clears the column. The readers then return null from
    // getDescription for that account.
    if (desc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, desc);
    }
    _argIndex = 2;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // appId goes to position 2, the WHERE placeholder. A null appId binds NULL, which matches no
      // row because "= NULL" is never true.
      _stmt.bindString(_argIndex, appId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAppAccountDescription.release(_stmt);
    }
  }

  @Override
  public void updateAccessedTimeStamp(final int time, final String appId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction, release sequence as the other single-column updates, this
    // time against FrequencyTable.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessedTimeStamp.acquire();
    int _argIndex = 1;
    // time is an int, widened to long by bindLong and stored as given. getRecentlySearchedApps
    // orders by this value descending, so time 200 for one app and 150 for another puts the first
    // one ahead.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    __db.beginTransaction();
    try {
      // If no FrequencyTable row has this id, zero rows change and no error is raised. The caller
      // gets no signal that nothing happened.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccessedTimeStamp.release(_stmt);
    }
  }

  @Override
  public void updateApp(final Boolean isActive, final String appId) {
    __db.assertNotSuspendingTransaction();
    // Same statement life cycle as the other updates. The only difference is the
    // Boolean-to-integer conversion for the first argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateApp.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // A Boolean argument has three cases: true binds 1, false binds 0, and null binds NULL rather
    // than falling back to false. Stored 1 and 0 are the values the isActive filters elsewhere in
    // this class compare against.
    _tmp = isActive == null ? null : (isActive ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so that the next updateApp call reuses the compiled statement instead
      // of preparing another.
      __preparedStmtOfUpdateApp.release(_stmt);
    }
  }

  @Override
  public List<AppAccount> getAppAccounts(String displayName) {
    // LIKE compares against the pattern exactly as bound, with no wildcards added. "%mail%"
    // matches any display name containing "mail", while a plain "Mail" matches only whole names
    // equal to it, ignoring ASCII case as SQLite's LIKE does by default. Results sort by
    // display_name with NOCASE, so "alpha" and "Beta" come out in that order whatever their
    // capital letters.
    final String _sql = "SELECT * FROM AppAccount WHERE display_name like ? ORDER BY display_name COLLATE NOCASE ASC";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. release in the
    // finally block returns it to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL. "LIKE NULL" is never true, so the result is an empty list rather
    // than every row.
    if (displayName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, displayName);
    }
    // The same blocking-call check as the writes. It is placed after binding and before any cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the query without a cancellation signal. false asks for the cursor as
    // SQLite returns it, not an in-memory copy, so it holds database resources until the finally
    // block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so mapping does not depend on
      // the table's column order. A column missing from the result throws IllegalArgumentException
      // here, before any row is read.
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // Sizing the list with getCount makes its capacity equal to the number of matches. With no
      // matches the result is an empty, mutable ArrayList, never null.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext advances one row, and the loop
      // ends when it returns false after the last row.
      while (_cursor.moveToNext()) {
        final AppAccount _item;
        final String _tmp;
        // Each reference-typed column is tested with isNull first, so SQL NULL becomes Java null
        // and never a default value.
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        // The object is created after the departments text has been read, then filled through
        // setters and the public parentAppId field, one per column looked up above.
        _item = new AppAccount();
        // toAppAccountDepartment receives null when the column is NULL. What it returns for null
        // is decided by the converter.
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item.parentAppId = null;
        } else {
          // parentAppId is assigned to the public field directly, matching how both bind methods
          // read it. A NULL column leaves it null.
          _item.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner text is turned back into object form by the converter, the reverse of the
        // fromOwner call in the bind methods.
        _item.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        // Booleans come back through "!= 0": a stored 1 reads as true, 0 as false, and any other
        // non-zero integer also reads as true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        // appAccountType is read as a plain int with no null check, unlike the text columns,
        // because the bind path always writes a number there.
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        // The logo flag reverses its three-state encoding: NULL becomes null, 0 becomes false, and
        // any other integer becomes true. Testing isNull before getInt is what keeps null apart
        // from false.
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpMembersCount;
        if (_cursor.isNull(_cursorIndexOfMembersCount)) {
          _tmpMembersCount = null;
        } else {
          // Members count is restored as the same text that was stored. No numeric parsing happens
          // here, so a stored "12" comes back as the string "12".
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
        final int _tmpAccountStatus;
        // account_status is restored as an int, exactly as bindLong wrote it.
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // version is restored as text, or null when the column is NULL.
        _item.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        // Permissions text is decoded by the converter, which also decides what a NULL column
        // becomes.
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        // Items are appended in cursor order, which is the display_name NOCASE order of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both run even if a converter
      // throws partway through a row; the partial list is then discarded and the exception
      // propagates.
      _cursor.close();
      // After release the RoomSQLiteQuery may be handed to another caller, so no reference to it
      // is kept past this method.
      _statement.release();
    }
  }

  @Override
  public AppAccount getAppAccount(String appName) {
    // Exact equality on app_name, with no ORDER BY. If several rows share the name, which one the
    // cursor yields first is left to SQLite.
    final String _sql = "SELECT * FROM AppAccount WHERE app_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appName);
    }
    __db.assertNotSuspendingTransaction();
    // A single-row lookup that still scans every match the query returns. Only the first row is
    // mapped below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      final AppAccount _result;
      // moveToFirst returns false when nothing matched, which leads to the null return. When it
      // returns true, only the first row is mapped and any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        // Filled column by column in the same way as the list readers, but into _result directly,
        // because at most one object is produced.
        _result = new AppAccount();
        _result.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _result.parentAppId = null;
        } else {
          _result.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner is decoded here exactly as in the list readers, so a single lookup and a list
        // entry for the same row hold equal owner values.
        _result.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _result.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _result.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _result.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _result.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // The logo flag keeps its three states here as well: null, false or true, depending on
        // whether the column is NULL, 0 or any other integer.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _result.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _result.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        // Permissions are decoded by the same converter call the list readers use.
        _result.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _result.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _result.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
      } else {
        // Callers must handle null. It is returned both when no row matches and when appName is
        // null, because "app_name = NULL" matches nothing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppAccount getAppAccountFromAppId(String appId) {
    // Looks up by appId, the key the delete and update adapters match on. An object returned here
    // can therefore be passed to update or delete to act on the same row.
    final String _sql = "SELECT * FROM AppAccount WHERE appId = ?";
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
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      final AppAccount _result;
      // Exactly one of two outcomes follows: a fully populated AppAccount, or null when no row has
      // this appId.
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _result = new AppAccount();
        _result.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _result.parentAppId = null;
        } else {
          _result.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // The owner column goes back through toOwner, so the object returned here can be written
        // again by update without changing the stored text.
        _result.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _result.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _result.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _result.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _result.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // A NULL logo column maps to null, not false, so an account loaded here and updated
        // unchanged keeps NULL in isLogoExists.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _result.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _result.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        // Permissions are decoded with toUserPermission, the inverse of the fromUserPermission
        // call used when this row is updated.
        _result.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _result.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _result.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
      } else {
        // Reached only when moveToFirst found no row, including when appId was null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppAccount getAppAccountFromDisplayName(String displayName) {
    // Unlike getAppAccounts(String), this uses "=" rather than LIKE. No wildcard characters are
    // interpreted, so "%" matches only a literal percent sign.
    final String _sql = "SELECT * FROM AppAccount WHERE display_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (displayName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, displayName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      final AppAccount _result;
      // If two accounts share a display name, only the first row SQLite returns is mapped. Nothing
      // in the query fixes which one that is.
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _result = new AppAccount();
        _result.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _result.parentAppId = null;
        } else {
          _result.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner decoded through the converter, matching every other reader.
        _result.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _result.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _result.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _result.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _result.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // Three-state logo flag: NULL stays null, 0 is false, and any other integer is true.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _result.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _result.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _result.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _result.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _result.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
      } else {
        // Null both for no match and for a null displayName argument.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getHiddenApps() {
    // Selects rows whose app_visibility was written as 0, regardless of isActive or parentAppId.
    // Rows where the column is NULL are left out, because "NULL = 0" is not true.
    final String _sql = "SELECT * FROM AppAccount WHERE app_visibility = 0 ORDER BY display_name COLLATE NOCASE ASC";
    // No placeholders, so acquire is sized for zero arguments and nothing is bound before the
    // query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // When no account is hidden, the result is an empty list, not null.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item = new AppAccount();
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item.parentAppId = null;
        } else {
          _item.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // The logo flag is decoded with the same null-preserving rule as in the other readers.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        // Every row here passed "app_visibility = 0", so this flag reads false for each returned
        // item.
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        // Permissions are decoded per row. A converter exception stops the loop and discards the
        // list built so far.
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getAppState(Boolean isActive) {
    // Filters by the requested isActive value and by visibility, joined with AND. true returns
    // active visible accounts, false returns inactive visible ones, and hidden accounts never
    // appear.
    final String _sql = "SELECT * FROM AppAccount WHERE isActive = ? AND app_visibility=1 ORDER BY display_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // The same Boolean mapping as updateApp: true binds 1 and false binds 0. A null argument binds
    // NULL, the equality is never true, and the list comes back empty.
    _tmp = isActive == null ? null : (isActive ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // _tmp already holds the bound argument, so the per-row temporaries here start at _tmp_1.
      // The mapping itself is the same as in getAllAppAccounts.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item = new AppAccount();
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp_1));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item.parentAppId = null;
        } else {
          _item.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner decoded through the converter. The temporary names are shifted by one from the
        // other readers, but the call is unchanged.
        _item.setOwner(__dataConverter.toOwner(_tmp_3));
        final boolean _tmpIsCustomApp;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_4 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // Logo flag: NULL stays null, 0 is false, and any other integer is true.
        _tmpLogoExists = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsActive);
        // Because of the WHERE clause, isActive reads back as the requested state for every row in
        // this list.
        _tmpIsActive = _tmp_6 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_7 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_8 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_9 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_10 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_11));
        final boolean _tmpIsCreatorc6;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_12 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_13 != 0;
        // The last column mapped. The item is then appended in display_name NOCASE order.
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getAppAccounts(List<String> appNameList) {
    // The SQL is built at run time because the IN list needs one placeholder per name.
    // StringUtil.newStringBuilder supplies a fresh builder for each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM AppAccount WHERE app_name IN (");
    // appNameList must not be null, because size() is called on it first. An empty list adds no
    // placeholders and gives "IN ()", which SQLite accepts and treats as matching nothing, so the
    // result is empty.
    final int _inputSize = appNameList.size();
    // appendPlaceholders writes question marks separated by commas, so 3 names give "?,?,?". The
    // loop below fills positions 1 to 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the query has no other parameters; the 0 is
    // the count of fixed placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The position advances by one per element, nulls included. A null name binds NULL, which
    // never equals an app_name, so it contributes no row. A repeated name adds a duplicate
    // placeholder, not a duplicate result.
    for (String _item : appNameList) {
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
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // Results come back in display_name order, not in the order of appNameList, so callers
      // cannot match them to input positions by index.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item_1;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item_1 = new AppAccount();
        _item_1.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item_1.parentAppId = null;
        } else {
          _item_1.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item_1.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner decoded for each matching name, exactly as in getAllAppAccounts.
        _item_1.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item_1.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item_1.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item_1.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // The logo flag keeps its null state, so callers can tell an unknown logo from a known
        // absent one.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _item_1.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _item_1.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item_1.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item_1.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _item_1.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        // Appended in cursor order. A name with no stored account simply has no entry; no
        // placeholder object is added for it.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getAppAccountsExcept(List<String> appNameList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Keeps rows that are active, whose app_name is not in the list, and whose parentAppId is
    // NULL. The parent condition sits in the suffix appended after the placeholders.
    _stringBuilder.append("SELECT * FROM AppAccount WHERE isActive =1 and app_name NOT IN (");
    // With an empty list, "NOT IN ()" is true for every row, so all active rows without a parent
    // are returned. If the list holds a null, NOT IN yields false or NULL for every row under SQL
    // three-valued logic, and the result is empty.
    final int _inputSize = appNameList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // "is null" tests parentAppId specifically: any non-NULL parentAppId, whatever its text,
    // excludes the row. Sorting is by display_name ignoring ASCII case.
    _stringBuilder.append(") and parentAppId is null  ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each name fills the next placeholder in list order. The positions run from 1 to the list
    // size.
    for (String _item : appNameList) {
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
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // At most as many items as active parentless rows. The list is empty when every such row is
      // named in appNameList.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item_1;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item_1 = new AppAccount();
        _item_1.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item_1.parentAppId = null;
        } else {
          _item_1.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item_1.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner decoded per row, the same as in every reader.
        _item_1.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item_1.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item_1.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item_1.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // Logo flag: NULL stays null, 0 is false, and any other integer is true.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        // The WHERE clause required "isActive = 1", so this reads true for every returned item.
        _item_1.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _item_1.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item_1.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item_1.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _item_1.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getAppAccountsExceptHiddenApps(List<String> appNameList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The same filter as getAppAccountsExcept plus app_visibility=1. With the same list it returns
    // that method's result minus the hidden accounts.
    _stringBuilder.append("SELECT * FROM AppAccount WHERE isActive =1 and app_visibility=1 and app_name NOT IN (");
    // Null list: NullPointerException at size(). Empty list: every visible, active, parentless
    // row. A null element: no rows, as NOT IN against NULL is never true.
    final int _inputSize = appNameList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The suffix matches getAppAccountsExcept word for word, which is what keeps this result a
    // subset of that one.
    _stringBuilder.append(") and parentAppId is null  ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds names to positions 1 through the list size, with NULL for null entries.
    for (String _item : appNameList) {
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
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item_1;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item_1 = new AppAccount();
        _item_1.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item_1.parentAppId = null;
        } else {
          // parentAppId reads null for every item here, because the query required "parentAppId is
          // null".
          _item_1.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item_1.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item_1.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item_1.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item_1.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item_1.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _item_1.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        // app_visibility reads true for every item here, because the query required it to be 1.
        _item_1.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item_1.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item_1.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _item_1.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getAppsForDashboard(Boolean menus) {
    // The parameter named menus is bound to isActive. Unlike getAppState there is no
    // app_visibility condition, so hidden accounts are included, and unlike the "except" queries,
    // rows with a parentAppId are included too.
    final String _sql = "SELECT * FROM AppAccount WHERE isActive = ? ORDER BY display_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // true binds 1 and false binds 0. null binds NULL, which no row equals, so the method returns
    // an empty list.
    _tmp = menus == null ? null : (menus ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item = new AppAccount();
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp_1));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item.parentAppId = null;
        } else {
          _item.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner decoded through the converter. As in getAppState, the temporaries are shifted by
        // one because _tmp holds the bound argument.
        _item.setOwner(__dataConverter.toOwner(_tmp_3));
        final boolean _tmpIsCustomApp;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_4 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // Logo flag decoded with null kept distinct from false.
        _tmpLogoExists = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_6 != 0;
        // Every item's isActive equals the menus argument, because the query filtered on it.
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_7 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_8 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_9 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_10 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_11));
        final boolean _tmpIsCreatorc6;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_12 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_13 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getRecentlySearchedApps() {
    // The inner join keeps only accounts that have a FrequencyTable row whose id equals their
    // appId. The newest lastAccessedTime comes first and LIMIT 3 caps the list: with times 50, 40,
    // 30 and 10 for four apps, the app at 10 is left out.
    final String _sql = "SELECT * FROM AppAccount as user inner join FrequencyTable on(user.appId = FrequencyTable.id) ORDER BY lastAccessedTime desc limit 3";
    // No placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * over the join also returns id, tag and lastAccessedTime. None of those names is
      // also an AppAccount column, so each lookup below finds the AppAccount column, and the
      // FrequencyTable columns are never read.
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // The list holds at most 3 items because of the LIMIT, and is empty when FrequencyTable has
      // no row matching a stored account.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item = new AppAccount();
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item.parentAppId = null;
        } else {
          _item.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner decoded exactly as for a plain AppAccount query. The join adds columns but changes
        // nothing here.
        _item.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // Logo flag: NULL stays null, 0 is false, and any other integer is true.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        // Appended in recency order, most recently accessed first, unlike the alphabetical order
        // of the other list readers.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getAllAppAccounts() {
    // No filter: every row is returned, including inactive, hidden and child rows, sorted by
    // display_name without regard to ASCII case.
    final String _sql = "SELECT * FROM AppAccount ORDER BY display_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // An empty table yields an empty list. The capacity matches the row count, so the list does
      // not grow while the loop fills it.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item = new AppAccount();
        _item.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item.parentAppId = null;
        } else {
          _item.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        // Owner decoded through the converter. A converter exception here stops the whole list,
        // not just this row.
        _item.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        _item.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        // Logo flag decoded with its three states intact.
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _item.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        // Appended in display_name NOCASE order. NULL display names come first.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppAccount> getAppAccountForExternalUser(List<String> userRemovedApps) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Excludes the named apps and any row whose appAccountType is 2 or 3. isActive, app_visibility
    // and parentAppId are not checked.
    _stringBuilder.append("SELECT * FROM AppAccount WHERE app_name NOT IN (");
    // A null list throws at size(). An empty list makes "NOT IN ()" true for every row, leaving
    // only the type filter.
    final int _inputSize = userRemovedApps.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The two inequalities remove exactly the values 2 and 3. When the list is non-empty, rows
    // whose app_name is NULL are dropped as well, because NOT IN against a NULL left side is NULL
    // rather than true.
    _stringBuilder.append(") AND appAccountType != 2 AND appAccountType!=3 ORDER BY display_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each excluded name in turn. A null entry makes NOT IN unknown for every row, so the
    // result is empty.
    for (String _item : userRemovedApps) {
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
      final int _cursorIndexOfParentAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentAppId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfCustomIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconName");
      final int _cursorIndexOfCustomIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customIconColor");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogoExists");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
      final int _cursorIndexOfCustomAppUri = CursorUtil.getColumnIndexOrThrow(_cursor, "customapp_uri");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfAppVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "app_visibility");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // Pre-sized from the cursor count, so an empty match gives an empty, mutable list.
      final List<AppAccount> _result = new ArrayList<AppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppAccount _item_1;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item_1 = new AppAccount();
        _item_1.setDepartments(__dataConverter.toAppAccountDepartment(_tmp));
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _item_1.parentAppId = null;
        } else {
          _item_1.parentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item_1.setAppId(_tmpAppId);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item_1.setOwner(__dataConverter.toOwner(_tmp_2));
        final boolean _tmpIsCustomApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_3 != 0;
        _item_1.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item_1.setAppName(_tmpAppName);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _item_1.setOwnerUserId(_tmpOwnerUserId);
        final int _tmpAppAccountType;
        _tmpAppAccountType = _cursor.getInt(_cursorIndexOfAppAccountType);
        // appAccountType reads back as neither 2 nor 3 for every item, because the WHERE clause
        // removed those values.
        _item_1.setAppAccountType(_tmpAppAccountType);
        final String _tmpCustomIconName;
        if (_cursor.isNull(_cursorIndexOfCustomIconName)) {
          _tmpCustomIconName = null;
        } else {
          _tmpCustomIconName = _cursor.getString(_cursorIndexOfCustomIconName);
        }
        _item_1.setCustomIconName(_tmpCustomIconName);
        final String _tmpCustomIconColor;
        if (_cursor.isNull(_cursorIndexOfCustomIconColor)) {
          _tmpCustomIconColor = null;
        } else {
          _tmpCustomIconColor = _cursor.getString(_cursorIndexOfCustomIconColor);
        }
        _item_1.setCustomIconColor(_tmpCustomIconColor);
        final Boolean _tmpLogoExists;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        _tmpLogoExists = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_5 != 0;
        _item_1.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_6 != 0;
        _item_1.setAppVisibility(_tmpAppVisibility);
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_7 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCanManageUsers);
        _tmpCanManageUsers = _tmp_8 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCanManageAdmins);
        _tmpCanManageAdmins = _tmp_9 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item_1.setVersion(_tmpVersion);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item_1.setUserPermissions(__dataConverter.toUserPermission(_tmp_10));
        final boolean _tmpIsCreatorc6;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_11 != 0;
        _item_1.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_12 != 0;
        // Appended in display_name order. The list is complete once the cursor is exhausted, and
        // the cursor and query are released in finally.
        _item_1.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
