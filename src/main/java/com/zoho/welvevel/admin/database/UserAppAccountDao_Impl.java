/*
 * Stores UserAppAccount records in a SQLite table named UserAppAccount through Room and reads them
 * back as objects. Writes use three entity adapters (insert-or-replace, delete by zaaid, full
 * update by zaaid) and two shared statements (set appType for one zaaid, empty the table). Each
 * write runs in a database transaction that is marked successful only after its statement returns.
 * Every write and read maps the same 42 columns: booleans become 1 or 0, and lists, enums and
 * request objects become strings through one DataConverter whose from and to methods must stay
 * inverse to each other. Reads bind arguments into a pooled query, find each column index by name,
 * build one UserAppAccount per row, and close the cursor and release the query in a finally block.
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

import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.UserAppAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method does one of two things: it runs one write inside its own transaction, or it
 * runs one SELECT and copies the cursor into objects. All fields are final and are set once in the
 * constructor, so every call reuses the same adapters and converter.
 */
@SuppressWarnings("unchecked")
public final class UserAppAccountDao_Impl implements UserAppAccountDao {
  /**
   * Database handle shared by every adapter, statement and query here. Every transaction begin,
   * commit mark and end in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter whose SQL is INSERT OR REPLACE. If a new row collides with an existing row
   * on a uniqueness constraint, SQLite deletes the old row and writes the new one, so insert and
   * insertAll also work as upserts.
   */
  private final EntityInsertionAdapter<UserAppAccount> __insertionAdapterOfUserAppAccount;

  /**
   * Deletion adapter that matches only on zaaid. The other fields of the object passed in play no
   * part in choosing the row to remove.
   */
  private final EntityDeletionOrUpdateAdapter<UserAppAccount> __deletionAdapterOfUserAppAccount;

  /**
   * Update adapter that rewrites every column of the row whose zaaid equals the object's zaaid.
   * With OR ABORT, a constraint violation makes the statement fail and throw instead of silently
   * skipping the row.
   */
  private final EntityDeletionOrUpdateAdapter<UserAppAccount> __updateAdapterOfUserAppAccount;

  /**
   * Reusable compiled statement that changes only the appType column for one zaaid. Each use must
   * acquire it and later release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppType;

  /**
   * Reusable compiled statement that deletes every row, because it has no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter serves every complex column in both directions: the from methods feed the
   * binders and the to methods feed the reads. Changing the string format on one side only would
   * break reads of rows already stored in the old format.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Wires every adapter and shared statement to the given database. Nothing runs here: each
   * createQuery only supplies the SQL text, and Room asks for it when a statement is first
   * acquired.
   */
  public UserAppAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. Room calls createQuery for the SQL, then bind once for each
    // entity it inserts.
    this.__insertionAdapterOfUserAppAccount = new EntityInsertionAdapter<UserAppAccount>(__db) {
      @Override
      public String createQuery() {
        // The 42 column names and the 42 placeholders follow the same order as the bind indexes
        // below. Adding a column means adding a name, a ? and a bind at the matching position. If
        // any of the three gets out of step, values are written into the wrong columns with no
        // error.
        return "INSERT OR REPLACE INTO `UserAppAccount` (`members`,`isActive`,`roleId`,`profileId`,`zarid`,`departments`,`isAdmin`,`isAgent`,`isLightUser`,`appType`,`isPendingUser`,`isDepartment`,`profileName`,`roleName`,`userType`,`lastName`,`primaryEmail`,`firstName`,`departmentId`,`accessTo`,`activeForChat`,`monitorUser`,`policyId`,`employeeNumber`,`orgDesignationId`,`orgDepartmentId`,`orgLocationId`,`submittedTo`,`approver`,`permission`,`zuid`,`isCustomApp`,`app_name`,`ownerZuid`,`appAccountType`,`members_count`,`zaaid`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAppAccount value) {
        // The members list is stored as one string made by the converter. A null result becomes
        // SQL NULL, and on read getString returns that null to toAppMembersList.
        final String _tmp = __dataConverter.fromAppMemberList(value.getMembers());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // true is stored as 1 and false as 0. Reads test != 0, so these boolean columns come back
        // unchanged.
        final int _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getRoleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoleId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfileId());
        }
        if (value.getZarid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZarid());
        }
        final String _tmp_2 = __dataConverter.fromAppAccountDepartmentList(value.getDepartments());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final int _tmp_3 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4 = value.isAgent() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.isLightUser() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        // appType is stored as the converter's text form of the enum. updateAppType and the
        // type-filtered query call the same fromAppType, so all three use the same stored text for
        // a given type.
        final String _tmp_6 = __dataConverter.fromAppType(value.getAppType());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final int _tmp_7 = value.isPendingUser() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8 = value.isDepartment() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        if (value.getProfileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProfileName());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoleName());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserType());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastName());
        }
        if (value.getPrimaryEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrimaryEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFirstName());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartmentId());
        }
        if (value.getAccessTo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccessTo());
        }
        final int _tmp_9 = value.isActiveForChat() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        final int _tmp_10 = value.isMonitorUser() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        if (value.getPolicyId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPolicyId());
        }
        if (value.getEmployeeNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEmployeeNumber());
        }
        if (value.getOrgDesignationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrgDesignationId());
        }
        if (value.getOrgDepartmentId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrgDepartmentId());
        }
        if (value.getOrgLocationId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrgLocationId());
        }
        // submittedTo and approver share one converter method. Both columns therefore hold the
        // same string format, and both are read back with toAssignAppSubmittedRequest.
        final String _tmp_11 = __dataConverter.fromAssignAppSubmittedRequest(value.getSubmittedTo());
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_11);
        }
        final String _tmp_12 = __dataConverter.fromAssignAppSubmittedRequest(value.getApprover());
        if (_tmp_12 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_12);
        }
        // permission has its own converter pair. When the converted string is null, the column
        // gets SQL NULL, so a read hands null back to toAssignAppPermission.
        final String _tmp_13 = __dataConverter.fromAssignAppPermission(value.getPermission());
        if (_tmp_13 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_13);
        }
        if (value.getZuid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getZuid());
        }
        final int _tmp_14 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        if (value.getAppName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOwnerZuid());
        }
        // appAccountType is bound straight as an integer with no null check and is read back with
        // getInt. For example, a value of 2 is stored and read as 2.
        stmt.bindLong(35, value.getAppAccountType());
        // members_count is bound with bindString and read with getString, so the count is handled
        // as text on both sides.
        if (value.getMembersCount() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMembersCount());
        }
        if (value.getZaaid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getZaaid());
        }
        // account_status follows the same rule as appAccountType: it is bound as an integer with
        // no null branch and read back with getInt.
        stmt.bindLong(38, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDisplayName());
        }
        final int _tmp_15 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(40, _tmp_15);
        final int _tmp_16 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(41, _tmp_16);
        final int _tmp_17 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(42, _tmp_17);
      }
    };
    // Deletion adapter. Only the key column is bound, so an object whose other fields no longer
    // match the stored row still deletes that row.
    this.__deletionAdapterOfUserAppAccount = new EntityDeletionOrUpdateAdapter<UserAppAccount>(__db) {
      @Override
      public String createQuery() {
        // If the object's zaaid is null, NULL is bound. In SQL, zaaid = NULL is never true, so no
        // row is deleted.
        return "DELETE FROM `UserAppAccount` WHERE `zaaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAppAccount value) {
        if (value.getZaaid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZaaid());
        }
      }
    };
    // Update adapter. Room binds the object with bind below and then executes the UPDATE for each
    // entity it handles.
    this.__updateAdapterOfUserAppAccount = new EntityDeletionOrUpdateAdapter<UserAppAccount>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats all 42 columns in the same order as the insert and then adds WHERE
        // zaaid = ? as parameter 43. zaaid is in the SET list too, with the same value, so the key
        // column is rewritten with the value it already holds.
        return "UPDATE OR ABORT `UserAppAccount` SET `members` = ?,`isActive` = ?,`roleId` = ?,`profileId` = ?,`zarid` = ?,`departments` = ?,`isAdmin` = ?,`isAgent` = ?,`isLightUser` = ?,`appType` = ?,`isPendingUser` = ?,`isDepartment` = ?,`profileName` = ?,`roleName` = ?,`userType` = ?,`lastName` = ?,`primaryEmail` = ?,`firstName` = ?,`departmentId` = ?,`accessTo` = ?,`activeForChat` = ?,`monitorUser` = ?,`policyId` = ?,`employeeNumber` = ?,`orgDesignationId` = ?,`orgDepartmentId` = ?,`orgLocationId` = ?,`submittedTo` = ?,`approver` = ?,`permission` = ?,`zuid` = ?,`isCustomApp` = ?,`app_name` = ?,`ownerZuid` = ?,`appAccountType` = ?,`members_count` = ?,`zaaid` = ?,`account_status` = ?,`display_name` = ?,`integrated` = ?,`can_manage_users` = ?,`can_manage_admins` = ? WHERE `zaaid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAppAccount value) {
        // Parameters 1 to 42 match the insertion binder index for index. Keep both binders in step
        // whenever a column is added, renamed or reordered.
        final String _tmp = __dataConverter.fromAppMemberList(value.getMembers());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final int _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getRoleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoleId());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfileId());
        }
        if (value.getZarid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZarid());
        }
        final String _tmp_2 = __dataConverter.fromAppAccountDepartmentList(value.getDepartments());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final int _tmp_3 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4 = value.isAgent() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.isLightUser() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final String _tmp_6 = __dataConverter.fromAppType(value.getAppType());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final int _tmp_7 = value.isPendingUser() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8 = value.isDepartment() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        if (value.getProfileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProfileName());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRoleName());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserType());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastName());
        }
        if (value.getPrimaryEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrimaryEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFirstName());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartmentId());
        }
        if (value.getAccessTo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAccessTo());
        }
        final int _tmp_9 = value.isActiveForChat() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        final int _tmp_10 = value.isMonitorUser() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        if (value.getPolicyId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPolicyId());
        }
        if (value.getEmployeeNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEmployeeNumber());
        }
        if (value.getOrgDesignationId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrgDesignationId());
        }
        if (value.getOrgDepartmentId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrgDepartmentId());
        }
        if (value.getOrgLocationId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrgLocationId());
        }
        final String _tmp_11 = __dataConverter.fromAssignAppSubmittedRequest(value.getSubmittedTo());
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_11);
        }
        final String _tmp_12 = __dataConverter.fromAssignAppSubmittedRequest(value.getApprover());
        if (_tmp_12 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_12);
        }
        final String _tmp_13 = __dataConverter.fromAssignAppPermission(value.getPermission());
        if (_tmp_13 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_13);
        }
        if (value.getZuid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getZuid());
        }
        final int _tmp_14 = value.isCustomApp() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        if (value.getAppName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAppName());
        }
        if (value.getOwnerZuid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOwnerZuid());
        }
        stmt.bindLong(35, value.getAppAccountType());
        if (value.getMembersCount() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMembersCount());
        }
        // Parameter 37 is the zaaid column inside SET. Its value is the same one that the WHERE
        // clause matches at parameter 43.
        if (value.getZaaid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getZaaid());
        }
        stmt.bindLong(38, value.getAccountStatus());
        if (value.getDisplayName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDisplayName());
        }
        final int _tmp_15 = value.isIntegrated() ? 1 : 0;
        stmt.bindLong(40, _tmp_15);
        final int _tmp_16 = value.isCanManageUsers() ? 1 : 0;
        stmt.bindLong(41, _tmp_16);
        final int _tmp_17 = value.isCanManageAdmins() ? 1 : 0;
        stmt.bindLong(42, _tmp_17);
        // Parameter 43 fills WHERE zaaid = ? and comes from the same getter as parameter 37. An
        // update therefore only reaches rows that already hold this zaaid, and a null zaaid
        // matches no row.
        if (value.getZaaid() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getZaaid());
        }
      }
    };
    // Shared statement for updateAppType. It changes one column, so a caller does not need to
    // load, edit and save the whole row.
    this.__preparedStmtOfUpdateAppType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // appType is parameter 1 and zaaid is parameter 2. The bind order in updateAppType follows
        // this order.
        final String _query = "UPDATE UserAppAccount SET appType=?  WHERE zaaid = ?";
        return _query;
      }
    };
    // Shared statement for deleteAll. It takes no parameters, so it is acquired and executed with
    // nothing bound.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is deleted. No other table is touched.
        final String _query = "DELETE FROM UserAppAccount";
        return _query;
      }
    };
  }

  /**
   * Writes or replaces one row inside a transaction. setTransactionSuccessful runs only after the
   * adapter returns, so if the adapter throws, the transaction stays unmarked and endTransaction
   * rolls it back.
   */
  @Override
  public void insert(final UserAppAccount workSpaceAccount) {
    // Room check that throws if this blocking call is made from within a suspending transaction's
    // coroutine context, where the write would not join that transaction correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAppAccount.insert(workSpaceAccount);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so a transaction is never left open. If the caller
      // already holds a transaction, this one nests inside it, and the outer one decides the final
      // commit.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction: if any element throws, none of the list is
   * committed. The elements are written in list order under INSERT OR REPLACE, so when two
   * elements collide the later one wins. An empty list commits an empty transaction.
   */
  @Override
  public void insertAll(final List<UserAppAccount> workSpaceAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The iterable overload of the adapter binds and executes the shared insert statement once
      // for each element.
      __insertionAdapterOfUserAppAccount.insert(workSpaceAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the object's zaaid in its own transaction. A missing row is not an
   * error; the statement simply changes zero rows.
   */
  @Override
  public void delete(final UserAppAccount workSpaceAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted. This method discards that count, so callers
      // cannot see here whether anything was removed.
      __deletionAdapterOfUserAppAccount.handle(workSpaceAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with every value from this object. If no row holds its zaaid,
   * nothing changes and no row is inserted; insert behaves differently in that case.
   */
  @Override
  public void update(final UserAppAccount workSpaceAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any constraint failure raised under OR ABORT propagates from here before
      // setTransactionSuccessful, which leaves the transaction to roll back.
      __updateAdapterOfUserAppAccount.handle(workSpaceAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets only the appType column of the row with the given zaaid and leaves the other 41 columns
   * as they are. The caller does not need the full object.
   */
  @Override
  public void updateAppType(final String zaaid, final AppAccountCommon.AppType appType) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement. The same instance must be handed back through
    // release once the update has finished.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppType.acquire();
    int _argIndex = 1;
    // The enum goes through the same fromAppType as the entity binders, so the text written here
    // matches the text that insert and update store. A null result binds NULL.
    final String _tmp = __dataConverter.fromAppType(appType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Index 2 is the WHERE zaaid parameter. A null zaaid binds NULL, which equals nothing, so no
    // row changes.
    _argIndex = 2;
    if (zaaid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zaaid);
    }
    // Binding only touches the statement, so it runs before the transaction opens. The transaction
    // covers just the execution and the commit mark.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, and this method ignores it. An
      // unknown zaaid changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction inside finally. The statement goes back to its shared
      // slot whether the update succeeded or threw.
      __preparedStmtOfUpdateAppType.release(_stmt);
    }
  }

  /**
   * Empties the table in a single statement within its own transaction. If the delete throws, the
   * rollback keeps every row.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. Because nothing is bound, it can run
    // as soon as the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows at once. The returned count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement even on failure, so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up an account by app_name and returns the first matching row, or null if none matches.
   * The query has no ORDER BY, so if several rows share a name, which one comes first is not
   * fixed.
   */
  @Override
  public UserAppAccount getAppAccount(final String appName) {
    final String _sql = "SELECT * FROM UserAppAccount WHERE app_name = ?";
    // Borrows a pooled query object sized for one argument. The finally block releases it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appName binds NULL, and app_name = NULL is never true in SQL. Null input therefore
    // returns null; it does not return rows whose name is NULL.
    if (appName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appName);
    }
    // Same Room check as the writes: a blocking query may not run in a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, with false for the copy flag and no cancellation
    // signal. The call blocks until the cursor is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before any row is read.
      // getColumnIndexOrThrow throws if a name is missing, so a table without a column fails here
      // instead of reading the wrong field.
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfZarid = CursorUtil.getColumnIndexOrThrow(_cursor, "zarid");
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfIsPendingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUser");
      final int _cursorIndexOfIsDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepartment");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfAccessTo = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTo");
      final int _cursorIndexOfActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final UserAppAccount _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      // Otherwise only this first row is mapped, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserAppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMembers);
        // Turns the stored string back into the members list. A NULL column reaches the converter
        // as null.
        _result.setMembers(__dataConverter.toAppMembersList(_tmp));
        final boolean _tmpIsActive;
        final int _tmp_1;
        // The boolean is rebuilt with != 0: a stored 1 gives true, 0 gives false, and any other
        // nonzero integer also gives true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        _result.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _result.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        _result.setZarid(_tmpZarid);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartments);
        _result.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_2));
        final boolean _tmpIsAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_3 != 0;
        _result.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_4 != 0;
        _result.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_5 != 0;
        _result.setLightUser(_tmpIsLightUser);
        final AppAccountCommon.AppType _tmpAppType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAppType);
        // The appType text goes back through toAppType, the inverse of the fromAppType used when
        // binding.
        _tmpAppType = __dataConverter.toAppType(_tmp_6);
        _result.setAppType(_tmpAppType);
        final boolean _tmpIsPendingUser;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_7 != 0;
        _result.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_8 != 0;
        _result.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _result.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        _result.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        _result.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        _result.setAccessTo(_tmpAccessTo);
        final boolean _tmpActiveForChat;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfActiveForChat);
        _tmpActiveForChat = _tmp_9 != 0;
        _result.setActiveForChat(_tmpActiveForChat);
        final boolean _tmpMonitorUser;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMonitorUser);
        _tmpMonitorUser = _tmp_10 != 0;
        _result.setMonitorUser(_tmpMonitorUser);
        final String _tmpPolicyId;
        _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        _result.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _result.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        _result.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        _result.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        _result.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfSubmittedTo);
        _result.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfApprover);
        _result.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfPermission);
        _result.setPermission(__dataConverter.toAssignAppPermission(_tmp_13));
        final String _tmpZuid;
        _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        _result.setZuid(_tmpZuid);
        final boolean _tmpIsCustomApp;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_14 != 0;
        _result.setCustomApp(_tmpIsCustomApp);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        _result.setAppName(_tmpAppName);
        final String _tmpOwnerZuid;
        _tmpOwnerZuid = _cursor.getString(_cursorIndexOfOwnerZuid);
        _result.setOwnerZuid(_tmpOwnerZuid);
        final int _tmpAppAccountType;
        // appAccountType is read with getInt and no null check, the same way it is bound.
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
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_15 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfManageUsers);
        _tmpCanManageUsers = _tmp_16 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfManageAdmins);
        _tmpCanManageAdmins = _tmp_17 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
      } else {
        // No matching row produces null, so callers have to handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws, for example when a
      // converter fails on stored text it cannot parse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as the app-name lookup but keys on zaaid, the column the delete, update
   * and updateAppType statements also match. Returns null when no row has this zaaid.
   */
  @Override
  public UserAppAccount getAppAccountFromZaaid(final String zaaid) {
    // If more than one row held this zaaid, only the first would be returned here, while the
    // update and delete statements would act on all of them.
    final String _sql = "SELECT * FROM UserAppAccount WHERE zaaid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zaaid binds NULL and matches no row, so the method returns null.
    if (zaaid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zaaid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfZarid = CursorUtil.getColumnIndexOrThrow(_cursor, "zarid");
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfIsPendingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUser");
      final int _cursorIndexOfIsDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepartment");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfAccessTo = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTo");
      final int _cursorIndexOfActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final UserAppAccount _result;
      // The single-row rule applies here too: map the first row if there is one, otherwise return
      // null.
      if (_cursor.moveToFirst()) {
        _result = new UserAppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMembers);
        _result.setMembers(__dataConverter.toAppMembersList(_tmp));
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        _result.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _result.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        _result.setZarid(_tmpZarid);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartments);
        _result.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_2));
        final boolean _tmpIsAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_3 != 0;
        _result.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_4 != 0;
        _result.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_5 != 0;
        _result.setLightUser(_tmpIsLightUser);
        final AppAccountCommon.AppType _tmpAppType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAppType);
        _tmpAppType = __dataConverter.toAppType(_tmp_6);
        _result.setAppType(_tmpAppType);
        final boolean _tmpIsPendingUser;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_7 != 0;
        _result.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_8 != 0;
        _result.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _result.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        _result.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        _result.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        _result.setAccessTo(_tmpAccessTo);
        final boolean _tmpActiveForChat;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfActiveForChat);
        _tmpActiveForChat = _tmp_9 != 0;
        _result.setActiveForChat(_tmpActiveForChat);
        final boolean _tmpMonitorUser;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMonitorUser);
        _tmpMonitorUser = _tmp_10 != 0;
        _result.setMonitorUser(_tmpMonitorUser);
        final String _tmpPolicyId;
        _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        _result.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _result.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        _result.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        _result.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        _result.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfSubmittedTo);
        _result.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfApprover);
        _result.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfPermission);
        _result.setPermission(__dataConverter.toAssignAppPermission(_tmp_13));
        final String _tmpZuid;
        _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        _result.setZuid(_tmpZuid);
        final boolean _tmpIsCustomApp;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_14 != 0;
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
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_15 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfManageUsers);
        _tmpCanManageUsers = _tmp_16 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfManageAdmins);
        _tmpCanManageAdmins = _tmp_17 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
      } else {
        // An empty cursor leads to null, which the caller then receives.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every account whose stored appType text equals the converter's text for type, sorted
   * by app name without regard to case. When nothing matches, the result is an empty list, not
   * null.
   */
  @Override
  public List<UserAppAccount> getAppAccounts(final AppAccountCommon.AppType type) {
    // COLLATE NOCASE folds only ASCII letter case, so "apple" sorts before "Banana", whereas
    // binary order would put "Banana" first. In ascending SQLite order, rows with a NULL app_name
    // come first.
    final String _sql = "SELECT * FROM UserAppAccount WHERE appType =? ORDER BY app_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the converter returns null for type, NULL is bound. appType = NULL matches nothing, so
    // the list comes back empty.
    final String _tmp = __dataConverter.fromAppType(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfZarid = CursorUtil.getColumnIndexOrThrow(_cursor, "zarid");
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfIsPendingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUser");
      final int _cursorIndexOfIsDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepartment");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfAccessTo = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTo");
      final int _cursorIndexOfActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // The list is sized to the cursor's row count up front, so adding rows never forces it to
      // grow.
      final List<UserAppAccount> _result = new ArrayList<UserAppAccount>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in ORDER BY order.
      // An empty result skips the loop entirely.
      while (_cursor.moveToNext()) {
        final UserAppAccount _item;
        _item = new UserAppAccount();
        // Temporary names are shifted by one compared with the single-row methods because _tmp
        // already holds the bound argument. Each temporary still pairs with the same column as in
        // those methods.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        _item.setMembers(__dataConverter.toAppMembersList(_tmp_1));
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item.setActive(_tmpIsActive);
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        _item.setZarid(_tmpZarid);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDepartments);
        _item.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_3));
        final boolean _tmpIsAdmin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_4 != 0;
        _item.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_5 != 0;
        _item.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_6 != 0;
        _item.setLightUser(_tmpIsLightUser);
        final AppAccountCommon.AppType _tmpAppType;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAppType);
        _tmpAppType = __dataConverter.toAppType(_tmp_7);
        _item.setAppType(_tmpAppType);
        final boolean _tmpIsPendingUser;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_8 != 0;
        _item.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_9 != 0;
        _item.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _item.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        _item.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        _item.setAccessTo(_tmpAccessTo);
        final boolean _tmpActiveForChat;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfActiveForChat);
        _tmpActiveForChat = _tmp_10 != 0;
        _item.setActiveForChat(_tmpActiveForChat);
        final boolean _tmpMonitorUser;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMonitorUser);
        _tmpMonitorUser = _tmp_11 != 0;
        _item.setMonitorUser(_tmpMonitorUser);
        final String _tmpPolicyId;
        _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        _item.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        _item.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        _item.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        _item.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfSubmittedTo);
        _item.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfApprover);
        _item.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfPermission);
        _item.setPermission(__dataConverter.toAssignAppPermission(_tmp_14));
        final String _tmpZuid;
        _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsCustomApp;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_15 != 0;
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
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_16 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfManageUsers);
        _tmpCanManageUsers = _tmp_17 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfManageAdmins);
        _tmpCanManageAdmins = _tmp_18 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        // Items are appended in cursor order, which keeps the case-insensitive name sort.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored account with no filter, sorted case-insensitively by app_name. The list
   * has one entry per row in the table.
   */
  @Override
  public List<UserAppAccount> getAppAccounts() {
    final String _sql = "SELECT * FROM UserAppAccount ORDER BY app_name COLLATE NOCASE ASC";
    // The pooled query is requested with zero arguments because this SQL has no placeholder, so
    // nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfZarid = CursorUtil.getColumnIndexOrThrow(_cursor, "zarid");
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfIsPendingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUser");
      final int _cursorIndexOfIsDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepartment");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfAccessTo = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTo");
      final int _cursorIndexOfActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // Presized from the row count, like the filtered list.
      final List<UserAppAccount> _result = new ArrayList<UserAppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserAppAccount _item;
        _item = new UserAppAccount();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMembers);
        _item.setMembers(__dataConverter.toAppMembersList(_tmp));
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _item.setActive(_tmpIsActive);
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _item.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        _item.setZarid(_tmpZarid);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartments);
        _item.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_2));
        final boolean _tmpIsAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_3 != 0;
        _item.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_4 != 0;
        _item.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_5 != 0;
        _item.setLightUser(_tmpIsLightUser);
        final AppAccountCommon.AppType _tmpAppType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAppType);
        _tmpAppType = __dataConverter.toAppType(_tmp_6);
        _item.setAppType(_tmpAppType);
        final boolean _tmpIsPendingUser;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_7 != 0;
        _item.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_8 != 0;
        _item.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _item.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        _item.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        _item.setAccessTo(_tmpAccessTo);
        final boolean _tmpActiveForChat;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfActiveForChat);
        _tmpActiveForChat = _tmp_9 != 0;
        _item.setActiveForChat(_tmpActiveForChat);
        final boolean _tmpMonitorUser;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfMonitorUser);
        _tmpMonitorUser = _tmp_10 != 0;
        _item.setMonitorUser(_tmpMonitorUser);
        final String _tmpPolicyId;
        _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        _item.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        _item.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        _item.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        _item.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfSubmittedTo);
        _item.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfApprover);
        _item.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfPermission);
        _item.setPermission(__dataConverter.toAssignAppPermission(_tmp_13));
        final String _tmpZuid;
        _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsCustomApp;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_14 != 0;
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
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_15 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfManageUsers);
        _tmpCanManageUsers = _tmp_16 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfManageAdmins);
        _tmpCanManageAdmins = _tmp_17 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        _result.add(_item);
      }
      // An empty table yields an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to the pool and closes the cursor whether mapping succeeded or threw.
      _statement.release();
    }
  }

  /**
   * Returns the accounts whose isActive flag equals the argument and whose zarid is one of the
   * given values. The IN list is rebuilt on each call to the exact length of zarids.
   */
  @Override
  public List<UserAppAccount> getAssignableAppAccountForServiceAdmin(final boolean isActive,
      final String[] zarids) {
    // The SQL is built at call time because the number of placeholders depends on the array. For
    // example, three zarids give SELECT * FROM UserAppAccount WHERE   isActive =? AND  zarid in
    // (?,?,?)   with four parameters in total.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM UserAppAccount WHERE ");
    _stringBuilder.append(" ");
    _stringBuilder.append(" isActive =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append(" zarid");
    _stringBuilder.append(" in (");
    // Reading length throws NullPointerException when zarids itself is null, before any query is
    // built.
    final int _inputSize = zarids.length;
    // appendPlaceholders writes _inputSize question marks separated by commas; for example, 2
    // gives ?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One slot for isActive plus one for each zarid: three zarids give 4. The pooled query is
    // acquired with this count so that every index up to it can be bound.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // isActive is compared as 1 or 0, the same encoding the insertion binder writes, so true
    // matches rows stored with 1.
    final int _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // zarids are bound from index 2 upward in array order. A null element binds NULL, which never
    // equals a stored zarid, so it adds no rows. Duplicate zarids do not duplicate rows, because
    // IN only tests membership.
    for (String _item : zarids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The same blocking-call check runs after binding and before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfZarid = CursorUtil.getColumnIndexOrThrow(_cursor, "zarid");
      final int _cursorIndexOfDepartments = CursorUtil.getColumnIndexOrThrow(_cursor, "departments");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfIsPendingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isPendingUser");
      final int _cursorIndexOfIsDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepartment");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryEmail");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfAccessTo = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTo");
      final int _cursorIndexOfActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfIsCustomApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomApp");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfOwnerZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuid");
      final int _cursorIndexOfAppAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "appAccountType");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfZaaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zaaid");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "integrated");
      final int _cursorIndexOfManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      // The query has no ORDER BY, so the rows, and this list, come back in no defined order.
      final List<UserAppAccount> _result = new ArrayList<UserAppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserAppAccount _item_1;
        _item_1 = new UserAppAccount();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        _item_1.setMembers(__dataConverter.toAppMembersList(_tmp_1));
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item_1.setActive(_tmpIsActive);
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        _item_1.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        _item_1.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        _item_1.setZarid(_tmpZarid);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDepartments);
        _item_1.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_3));
        final boolean _tmpIsAdmin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_4 != 0;
        _item_1.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_5 != 0;
        _item_1.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_6 != 0;
        _item_1.setLightUser(_tmpIsLightUser);
        final AppAccountCommon.AppType _tmpAppType;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAppType);
        _tmpAppType = __dataConverter.toAppType(_tmp_7);
        _item_1.setAppType(_tmpAppType);
        final boolean _tmpIsPendingUser;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_8 != 0;
        _item_1.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_9 != 0;
        _item_1.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        _item_1.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        _item_1.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _item_1.setUserType(_tmpUserType);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item_1.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        _item_1.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item_1.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        _item_1.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        _item_1.setAccessTo(_tmpAccessTo);
        final boolean _tmpActiveForChat;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfActiveForChat);
        _tmpActiveForChat = _tmp_10 != 0;
        _item_1.setActiveForChat(_tmpActiveForChat);
        final boolean _tmpMonitorUser;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMonitorUser);
        _tmpMonitorUser = _tmp_11 != 0;
        _item_1.setMonitorUser(_tmpMonitorUser);
        final String _tmpPolicyId;
        _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        _item_1.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        _item_1.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        _item_1.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        _item_1.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        _item_1.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfSubmittedTo);
        _item_1.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfApprover);
        _item_1.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_13));
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfPermission);
        _item_1.setPermission(__dataConverter.toAssignAppPermission(_tmp_14));
        final String _tmpZuid;
        _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        _item_1.setZuid(_tmpZuid);
        final boolean _tmpIsCustomApp;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_15 != 0;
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
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_16 != 0;
        _item_1.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfManageUsers);
        _tmpCanManageUsers = _tmp_17 != 0;
        _item_1.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfManageAdmins);
        _tmpCanManageAdmins = _tmp_18 != 0;
        _item_1.setCanManageAdmins(_tmpCanManageAdmins);
        // Each row is mapped with the same rules as the other reads and then appended. If no row
        // matches, the loop never runs and the list stays empty.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the variable-size query returned to the pool even if building an
      // item fails.
      _cursor.close();
      _statement.release();
    }
  }
}
