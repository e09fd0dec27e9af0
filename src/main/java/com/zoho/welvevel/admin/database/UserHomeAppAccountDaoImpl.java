/*
 * Keeps app-account rows in the SQLite table UserHomeAppAccount through Room, and turns them back
 * into UserHomeAppAccount objects. The constructor builds reusable statement adapters over one
 * RoomDatabase. Each write method runs one of them inside its own transaction. Each read method
 * binds a RoomSQLiteQuery, walks the cursor and copies all 25 columns of a row into a new
 * UserHomeAppAccount, then closes the cursor and releases the query in a finally block. The owner
 * and user-permission values pass through the shared DataConverter on the way in and on the way
 * out. The column order in the insert and update SQL, the bind indexes and the column names the
 * readers look up must all stay in step.
 */
package com.zoho.welvevel.admin.database;
import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.UserHomeAppAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserHomeDao by hand-written Room calls. Every public method blocks the calling thread
 * until SQLite has finished, so callers choose the thread.
 */
public final class UserHomeAppAccountDaoImpl implements UserHomeDao {
    /**
     * Database all adapters and queries run against. It also supplies the transaction calls that
     * every write method wraps around its statement.
     */
    private final RoomDatabase __db;
    /**
     * Deletes one row matched by appId. Used only by delete.
     */
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfUserHomeAppAccount;
    /**
     * Insert that replaces a conflicting row. Used by insert for single objects.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserHomeAppAccount;
    /**
     * Insert that aborts on a conflicting row. Used by insertAll, so one clash fails the whole
     * list.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserHomeAppAccount_1;
    /**
     * Rewrites every column of the row whose appId equals the object's appId. Used by update.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserHomeAppAccount;
    /**
     * Holds the plain DELETE of the whole table, despite its name. Used by deleteAll.
     */
    private final SharedSQLiteStatement __updateUserHomeAppAccounts;
    /**
     * Holds the one-column display_name update. Used by updateUserHomeAppAccountName.
     */
    private final SharedSQLiteStatement __updateUserHomeAppAccounts_1;
    /**
     * Converts owner and user permissions to and from the text stored in the owner and
     * user_permissions columns. All adapters and readers share this one instance.
     */
    private final DataConverter dataConverter = new DataConverter();

    /**
     * Builds every adapter and shared statement once. Room compiles each SQL string on first use
     * and reuses the compiled statement afterwards, so building them here keeps that work out of
     * the per-call path.
     */
    public UserHomeAppAccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserHomeAppAccount = new EntityInsertionAdapter<UserHomeAppAccount>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // Twenty-five columns, twenty-five placeholders. The bind method below fills them
                // by position, so column k here takes bind index k. On a conflict SQLite deletes
                // the old row and inserts this one, so a second insert with the same appId leaves
                // only the newest values.
                return "INSERT OR REPLACE INTO `UserHomeAppAccount` (`parentAppId`,`appId`,`owner`,`isCustomApp`,`app_name`,`ownerUserId`,`appAccountType`,`customIconName`,`customIconColor`,`isLogoExists`,`description`,`members_count`,`group_count`,`customapp_uri`,`isActive`,`app_visibility`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`,`version`,`user_permissions`,`isCreatorc6`,`can_enable_app_during_activation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, UserHomeAppAccount userHomeAppAccount) {
                // parentAppId is read as a public field, not through a getter. Every nullable
                // string follows the same pattern: a null value binds SQL NULL, otherwise the text
                // is bound.
                if (userHomeAppAccount.parentAppId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userHomeAppAccount.parentAppId);
                }
                if (userHomeAppAccount.getAppId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userHomeAppAccount.getAppId());
                }
                // The owner object becomes text through DataConverter before binding. A null
                // result from the converter stores NULL in the owner column.
                String fromOwner = UserHomeAppAccountDaoImpl.this.dataConverter.fromOwner(userHomeAppAccount.getOwner());
                if (fromOwner == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fromOwner);
                }
                // Primitive booleans are stored as 1 or 0. The readers turn any non-zero value
                // back into true.
                statement.bindLong(4, userHomeAppAccount.isCustomApp() ? 1L : 0L);
                if (userHomeAppAccount.getAppName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userHomeAppAccount.getAppName());
                }
                if (userHomeAppAccount.getOwnerUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userHomeAppAccount.getOwnerUserId());
                }
                // appAccountType is bound as a number. The external-user query later filters on
                // the values 2 and 3 of this column.
                statement.bindLong(7, userHomeAppAccount.getAppAccountType());
                if (userHomeAppAccount.getCustomIconName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, userHomeAppAccount.getCustomIconName());
                }
                if (userHomeAppAccount.getCustomIconColor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userHomeAppAccount.getCustomIconColor());
                }
                // isLogoExists is the one tri-state flag. A null Boolean stays NULL in the column,
                // while true and false become 1 and 0, so the readers can restore all three
                // states.
                Boolean logoExists = userHomeAppAccount.getLogoExists();
                Integer logoExistsInt = logoExists == null ? null : Integer.valueOf(logoExists.booleanValue() ? 1 : 0);
                if (logoExistsInt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, logoExistsInt.intValue());
                }
                if (userHomeAppAccount.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, userHomeAppAccount.getDescription());
                }
                // members_count and group_count are bound as text, not numbers, because their
                // getters return strings.
                if (userHomeAppAccount.getMembersCount() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, userHomeAppAccount.getMembersCount());
                }
                if (userHomeAppAccount.getGroupCount() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, userHomeAppAccount.getGroupCount());
                }
                if (userHomeAppAccount.getCustomAppUri() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, userHomeAppAccount.getCustomAppUri());
                }
                statement.bindLong(15, userHomeAppAccount.isActive() ? 1L : 0L);
                statement.bindLong(16, userHomeAppAccount.getAppVisibility() ? 1L : 0L);
                // account_status is bound as a plain integer, with no mapping.
                statement.bindLong(17, userHomeAppAccount.getAccountStatus());
                if (userHomeAppAccount.getDisplayName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, userHomeAppAccount.getDisplayName());
                }
                statement.bindLong(19, userHomeAppAccount.isIntegrated() ? 1L : 0L);
                statement.bindLong(20, userHomeAppAccount.isCanManageUsers() ? 1L : 0L);
                statement.bindLong(21, userHomeAppAccount.isCanManageAdmins() ? 1L : 0L);
                if (userHomeAppAccount.getVersion() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, userHomeAppAccount.getVersion());
                }
                // User permissions are serialized by DataConverter into text for the
                // user_permissions column. A null result stores NULL.
                String fromUserPermission = UserHomeAppAccountDaoImpl.this.dataConverter.fromUserPermission(userHomeAppAccount.getUserPermissions());
                if (fromUserPermission == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, fromUserPermission);
                }
                statement.bindLong(24, userHomeAppAccount.isCreatorc6() ? 1L : 0L);
                statement.bindLong(25, userHomeAppAccount.isCanEnableAppDuringActivation() ? 1L : 0L);
            }
        };
        // Same column list and binding as the replace adapter. Only the conflict clause differs,
        // which decides what insertAll does on a duplicate key.
        this.__insertionAdapterOfUserHomeAppAccount_1 = new EntityInsertionAdapter<UserHomeAppAccount>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // OR ABORT makes SQLite raise an error on a key conflict instead of replacing the
                // row. insertAll relies on this to roll back the whole batch.
                return "INSERT OR ABORT INTO `UserHomeAppAccount` (`parentAppId`,`appId`,`owner`,`isCustomApp`,`app_name`,`ownerUserId`,`appAccountType`,`customIconName`,`customIconColor`,`isLogoExists`,`description`,`members_count`,`group_count`,`customapp_uri`,`isActive`,`app_visibility`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`,`version`,`user_permissions`,`isCreatorc6`,`can_enable_app_during_activation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, UserHomeAppAccount userHomeAppAccount) {
                // Binding identical to the replace adapter. A new column has to be added here as
                // well, at the same index.
                if (userHomeAppAccount.parentAppId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userHomeAppAccount.parentAppId);
                }
                if (userHomeAppAccount.getAppId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userHomeAppAccount.getAppId());
                }
                String fromOwner = UserHomeAppAccountDaoImpl.this.dataConverter.fromOwner(userHomeAppAccount.getOwner());
                if (fromOwner == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fromOwner);
                }
                statement.bindLong(4, userHomeAppAccount.isCustomApp() ? 1L : 0L);
                if (userHomeAppAccount.getAppName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userHomeAppAccount.getAppName());
                }
                if (userHomeAppAccount.getOwnerUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userHomeAppAccount.getOwnerUserId());
                }
                statement.bindLong(7, userHomeAppAccount.getAppAccountType());
                if (userHomeAppAccount.getCustomIconName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, userHomeAppAccount.getCustomIconName());
                }
                if (userHomeAppAccount.getCustomIconColor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userHomeAppAccount.getCustomIconColor());
                }
                Boolean logoExists = userHomeAppAccount.getLogoExists();
                Integer logoExistsInt = logoExists == null ? null : Integer.valueOf(logoExists.booleanValue() ? 1 : 0);
                if (logoExistsInt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, logoExistsInt.intValue());
                }
                if (userHomeAppAccount.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, userHomeAppAccount.getDescription());
                }
                if (userHomeAppAccount.getMembersCount() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, userHomeAppAccount.getMembersCount());
                }
                if (userHomeAppAccount.getGroupCount() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, userHomeAppAccount.getGroupCount());
                }
                if (userHomeAppAccount.getCustomAppUri() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, userHomeAppAccount.getCustomAppUri());
                }
                statement.bindLong(15, userHomeAppAccount.isActive() ? 1L : 0L);
                statement.bindLong(16, userHomeAppAccount.getAppVisibility() ? 1L : 0L);
                statement.bindLong(17, userHomeAppAccount.getAccountStatus());
                if (userHomeAppAccount.getDisplayName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, userHomeAppAccount.getDisplayName());
                }
                statement.bindLong(19, userHomeAppAccount.isIntegrated() ? 1L : 0L);
                statement.bindLong(20, userHomeAppAccount.isCanManageUsers() ? 1L : 0L);
                statement.bindLong(21, userHomeAppAccount.isCanManageAdmins() ? 1L : 0L);
                if (userHomeAppAccount.getVersion() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, userHomeAppAccount.getVersion());
                }
                String fromUserPermission = UserHomeAppAccountDaoImpl.this.dataConverter.fromUserPermission(userHomeAppAccount.getUserPermissions());
                if (fromUserPermission == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, fromUserPermission);
                }
                statement.bindLong(24, userHomeAppAccount.isCreatorc6() ? 1L : 0L);
                statement.bindLong(25, userHomeAppAccount.isCanEnableAppDuringActivation() ? 1L : 0L);
            }
        };
        // Delete adapter keyed only on appId. The other fields of the object passed in play no
        // part.
        this.__deleteAdapterOfUserHomeAppAccount = new EntityDeletionOrUpdateAdapter<UserHomeAppAccount>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // A null appId binds NULL, and "appId = NULL" is never true in SQL, so such an
                // object deletes nothing.
                return "DELETE FROM `UserHomeAppAccount` WHERE `appId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, UserHomeAppAccount userHomeAppAccount) {
                if (userHomeAppAccount.getAppId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userHomeAppAccount.getAppId());
                }
            }
        };
        // Full-row update. It sets all 25 columns from the object, then matches the row by appId.
        this.__updateAdapterOfUserHomeAppAccount = new EntityDeletionOrUpdateAdapter<UserHomeAppAccount>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // The WHERE uses the 26th placeholder. Because the object's current appId fills
                // both index 2 and index 26, this statement cannot move a row to a different
                // appId: it matches only a row already holding the new value. No matching row
                // means nothing changes.
                return "UPDATE OR ABORT `UserHomeAppAccount` SET `parentAppId` = ?,`appId` = ?,`owner` = ?,`isCustomApp` = ?,`app_name` = ?,`ownerUserId` = ?,`appAccountType` = ?,`customIconName` = ?,`customIconColor` = ?,`isLogoExists` = ?,`description` = ?,`members_count` = ?,`group_count` = ?,`customapp_uri` = ?,`isActive` = ?,`app_visibility` = ?,`account_status` = ?,`display_name` = ?,`integrated` = ?,`can_manage_users` = ?,`can_manage_admins` = ?,`version` = ?,`user_permissions` = ?,`isCreatorc6` = ?,`can_enable_app_during_activation` = ? WHERE `appId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, UserHomeAppAccount userHomeAppAccount) {
                if (userHomeAppAccount.parentAppId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userHomeAppAccount.parentAppId);
                }
                if (userHomeAppAccount.getAppId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userHomeAppAccount.getAppId());
                }
                String fromOwner = UserHomeAppAccountDaoImpl.this.dataConverter.fromOwner(userHomeAppAccount.getOwner());
                if (fromOwner == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fromOwner);
                }
                statement.bindLong(4, userHomeAppAccount.isCustomApp() ? 1L : 0L);
                if (userHomeAppAccount.getAppName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userHomeAppAccount.getAppName());
                }
                if (userHomeAppAccount.getOwnerUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userHomeAppAccount.getOwnerUserId());
                }
                statement.bindLong(7, userHomeAppAccount.getAppAccountType());
                if (userHomeAppAccount.getCustomIconName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, userHomeAppAccount.getCustomIconName());
                }
                if (userHomeAppAccount.getCustomIconColor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userHomeAppAccount.getCustomIconColor());
                }
                Boolean logoExists = userHomeAppAccount.getLogoExists();
                Integer logoExistsInt = logoExists == null ? null : Integer.valueOf(logoExists.booleanValue() ? 1 : 0);
                if (logoExistsInt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, logoExistsInt.intValue());
                }
                if (userHomeAppAccount.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, userHomeAppAccount.getDescription());
                }
                if (userHomeAppAccount.getMembersCount() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, userHomeAppAccount.getMembersCount());
                }
                if (userHomeAppAccount.getGroupCount() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, userHomeAppAccount.getGroupCount());
                }
                if (userHomeAppAccount.getCustomAppUri() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, userHomeAppAccount.getCustomAppUri());
                }
                statement.bindLong(15, userHomeAppAccount.isActive() ? 1L : 0L);
                statement.bindLong(16, userHomeAppAccount.getAppVisibility() ? 1L : 0L);
                statement.bindLong(17, userHomeAppAccount.getAccountStatus());
                if (userHomeAppAccount.getDisplayName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, userHomeAppAccount.getDisplayName());
                }
                statement.bindLong(19, userHomeAppAccount.isIntegrated() ? 1L : 0L);
                statement.bindLong(20, userHomeAppAccount.isCanManageUsers() ? 1L : 0L);
                statement.bindLong(21, userHomeAppAccount.isCanManageAdmins() ? 1L : 0L);
                if (userHomeAppAccount.getVersion() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, userHomeAppAccount.getVersion());
                }
                String fromUserPermission = UserHomeAppAccountDaoImpl.this.dataConverter.fromUserPermission(userHomeAppAccount.getUserPermissions());
                if (fromUserPermission == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, fromUserPermission);
                }
                statement.bindLong(24, userHomeAppAccount.isCreatorc6() ? 1L : 0L);
                statement.bindLong(25, userHomeAppAccount.isCanEnableAppDuringActivation() ? 1L : 0L);
                // Index 26 is the WHERE key. It repeats the appId bound at index 2.
                if (userHomeAppAccount.getAppId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, userHomeAppAccount.getAppId());
                }
            }
        };
        // A shared statement that empties the table. Acquire and release it around each use so
        // Room can hand the compiled statement to the next caller.
        this.__updateUserHomeAppAccounts = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                return "DELETE FROM UserHomeAppAccount";
            }
        };
        // Changes only display_name, matched by appId, and leaves all other columns as they are.
        this.__updateUserHomeAppAccounts_1 = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Placeholder 1 is the new name and placeholder 2 the appId, which is the order
                // updateUserHomeAppAccountName binds them in.
                return "UPDATE UserHomeAppAccount SET display_name=?  WHERE appId = ?";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections as a raw List. Callers cannot add
     * to it.
     */
    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Saves one object with the replace adapter, so an existing row with the same appId is
     * overwritten.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public void insert(UserHomeAppAccount userHomeAppAccount) {
        // Room's guard against running this blocking call inside a suspending transaction. It
        // throws before any work is done.
        this.__db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. setTransactionSuccessful is reached only if the
        // insert did not throw, so endTransaction commits on success and rolls back otherwise.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserHomeAppAccount.insert(userHomeAppAccount);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is always closed, even when the
            // insert throws.
            this.__db.endTransaction();
        }
    }

    /**
     * Removes the row whose appId matches the object. handle returns the affected count, which
     * this method does not pass on.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public void delete(UserHomeAppAccount userHomeAppAccount) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deleteAdapterOfUserHomeAppAccount.handle(userHomeAppAccount);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Clears the whole table in one transaction.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction starts. It must go
        // back through release in the finally block, or later calls cannot reuse it.
        SupportSQLiteStatement acquire = this.__updateUserHomeAppAccounts.acquire();
        this.__db.beginTransaction();
        try {
            // Runs the DELETE. The number of removed rows is ignored.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction, so the statement returns to the pool whether the
            // delete committed or rolled back.
            this.__updateUserHomeAppAccounts.release(acquire);
        }
    }

    /**
     * Inserts a list with the aborting adapter inside one transaction. If any element collides
     * with an existing appId, SQLite raises an error and setTransactionSuccessful is skipped, so
     * none of the list is kept, not even the rows inserted before the clash.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public void insertAll(List<UserHomeAppAccount> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each element is bound and executed in turn on the same compiled statement. An empty
            // list runs no insert and commits an empty transaction.
            this.__insertionAdapterOfUserHomeAppAccount_1.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes every column of the object onto the row with its appId, under the OR ABORT rule.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public void update(UserHomeAppAccount userHomeAppAccount) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the object and runs the UPDATE once. If no row has this appId, the call
            // changes nothing and raises no error.
            this.__updateAdapterOfUserHomeAppAccount.handle(userHomeAppAccount);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * displayName is the new display name and appId is the appId of the row to change. A null
     * displayName stores SQL NULL in display_name, while a null appId matches no row, so nothing
     * changes.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public void updateUserHomeAppAccountName(String displayName, String appId) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before binding, because the two parameters are bound on this very statement
        // object and stay on it until it is executed.
        SupportSQLiteStatement acquire = this.__updateUserHomeAppAccounts_1.acquire();
        if (displayName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, displayName);
        }
        if (appId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, appId);
        }
        // The transaction starts only after both values are bound. Binding touches nothing in the
        // database.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releases the shared statement after the transaction closes, so the next caller gets
            // it clean for rebinding.
            this.__updateUserHomeAppAccounts_1.release(acquire);
        }
    }

    /**
     * Looks up one account by app_name. Returns null when no row matches. When several rows share
     * the name, only the first row the cursor yields is mapped, and with no ORDER BY that choice
     * is not fixed.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public UserHomeAppAccount getUserHomeAppAccount(String appName) {
        boolean customApp;
        Integer logoExistsInt;
        boolean active;
        boolean visible;
        boolean integrated;
        boolean canManageUsers;
        boolean canManageAdmins;
        // The second argument to acquire is the number of parameters, here one. It has to equal
        // the number of placeholders in the SQL.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserHomeAppAccount WHERE app_name = ?", 1);
        // A null name binds NULL, and "app_name = NULL" is never true, so a null argument always
        // gives null back.
        if (appName == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, appName);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // has to be closed in the finally block below.
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // Indexes are looked up by name once, before any row is read. getColumnIndexOrThrow
            // throws if a column is absent, so a renamed column fails here instead of silently
            // reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            UserHomeAppAccount userHomeAppAccount = null;
            // moveToFirst is false on an empty result, so userHomeAppAccount stays null and null
            // is returned.
            if (query.moveToFirst()) {
                UserHomeAppAccount account = new UserHomeAppAccount();
                if (query.isNull(columnIndexOrThrow)) {
                    account.parentAppId = null;
                } else {
                    account.parentAppId = query.getString(columnIndexOrThrow);
                }
                account.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                account.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                // Any non-zero stored value counts as true, so a row holding 1 (as the adapters
                // write) or 2 both read as a custom app.
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    customApp = true;
                } else {
                    customApp = false;
                }
                account.setCustomApp(customApp);
                account.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                account.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                account.setAppAccountType(query.getInt(columnIndexOrThrow7));
                account.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                account.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                // Rebuilds the tri-state logo flag in two steps. NULL becomes a null Integer, then
                // a null Boolean. A stored 0 becomes false and a stored 1 becomes true.
                if (query.isNull(columnIndexOrThrow10)) {
                    logoExistsInt = null;
                } else {
                    logoExistsInt = Integer.valueOf(query.getInt(columnIndexOrThrow10));
                }
                Boolean logoExists = null;
                if (logoExistsInt != null) {
                    logoExists = Boolean.valueOf(logoExistsInt.intValue() != 0);
                }
                account.setLogoExists(logoExists);
                account.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                account.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                account.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                account.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                if (query.getInt(columnIndexOrThrow15) != 0) {
                    active = true;
                } else {
                    active = false;
                }
                account.setIsActive(active);
                if (query.getInt(columnIndexOrThrow16) != 0) {
                    visible = true;
                } else {
                    visible = false;
                }
                account.setAppVisibility(visible);
                account.setAccountStatus(query.getInt(columnIndexOrThrow17));
                account.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                if (query.getInt(columnIndexOrThrow19) != 0) {
                    integrated = true;
                } else {
                    integrated = false;
                }
                account.setIntegrated(integrated);
                if (query.getInt(columnIndexOrThrow20) != 0) {
                    canManageUsers = true;
                } else {
                    canManageUsers = false;
                }
                account.setCanManageUsers(canManageUsers);
                if (query.getInt(columnIndexOrThrow21) != 0) {
                    canManageAdmins = true;
                } else {
                    canManageAdmins = false;
                }
                account.setCanManageAdmins(canManageAdmins);
                account.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                // DataConverter rebuilds the permissions from the stored text. A NULL column
                // reaches the converter as null.
                account.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                account.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                account.setCanEnableAppDuringActivation(query.getInt(columnIndexOrThrow25) != 0);
                userHomeAppAccount = account;
            }
            // The return inside try still runs the finally block, so the cursor is closed and the
            // query released before the caller receives the object.
            return userHomeAppAccount;
        } finally {
            // Closing the cursor before releasing the query keeps the order that the read path
            // uses everywhere: the query object goes back to Room's pool only after nothing reads
            // from it.
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Same lookup and mapping as getUserHomeAppAccount, but keyed on appId. That is the column the
     * delete and update adapters match on, so at most one row is expected here.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public UserHomeAppAccount getUserHomeAppAccountFromAppId(String appId) {
        boolean customApp;
        Integer logoExistsInt;
        boolean active;
        boolean visible;
        boolean integrated;
        boolean canManageUsers;
        boolean canManageAdmins;
        // One parameter, the appId. A null appId matches no row, so the method returns null.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserHomeAppAccount WHERE appId = ?", 1);
        if (appId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, appId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            UserHomeAppAccount userHomeAppAccount = null;
            if (query.moveToFirst()) {
                UserHomeAppAccount account = new UserHomeAppAccount();
                if (query.isNull(columnIndexOrThrow)) {
                    account.parentAppId = null;
                } else {
                    account.parentAppId = query.getString(columnIndexOrThrow);
                }
                account.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                account.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    customApp = true;
                } else {
                    customApp = false;
                }
                account.setCustomApp(customApp);
                account.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                account.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                account.setAppAccountType(query.getInt(columnIndexOrThrow7));
                account.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                account.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                if (query.isNull(columnIndexOrThrow10)) {
                    logoExistsInt = null;
                } else {
                    logoExistsInt = Integer.valueOf(query.getInt(columnIndexOrThrow10));
                }
                Boolean logoExists = null;
                if (logoExistsInt != null) {
                    logoExists = Boolean.valueOf(logoExistsInt.intValue() != 0);
                }
                account.setLogoExists(logoExists);
                account.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                account.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                account.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                account.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                if (query.getInt(columnIndexOrThrow15) != 0) {
                    active = true;
                } else {
                    active = false;
                }
                account.setIsActive(active);
                if (query.getInt(columnIndexOrThrow16) != 0) {
                    visible = true;
                } else {
                    visible = false;
                }
                account.setAppVisibility(visible);
                account.setAccountStatus(query.getInt(columnIndexOrThrow17));
                account.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                if (query.getInt(columnIndexOrThrow19) != 0) {
                    integrated = true;
                } else {
                    integrated = false;
                }
                account.setIntegrated(integrated);
                if (query.getInt(columnIndexOrThrow20) != 0) {
                    canManageUsers = true;
                } else {
                    canManageUsers = false;
                }
                account.setCanManageUsers(canManageUsers);
                if (query.getInt(columnIndexOrThrow21) != 0) {
                    canManageAdmins = true;
                } else {
                    canManageAdmins = false;
                }
                account.setCanManageAdmins(canManageAdmins);
                account.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                account.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                account.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                account.setCanEnableAppDuringActivation(query.getInt(columnIndexOrThrow25) != 0);
                userHomeAppAccount = account;
            }
            return userHomeAppAccount;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Lists accounts whose app_name is not in the given list and whose appAccountType is neither 2
     * nor 3, sorted by display_name ignoring case.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public List<UserHomeAppAccount> getUserHomeAppAccountForExternalUser(List<String> appNames) {
        // The SQL is assembled per call because the number of placeholders depends on the list
        // size. Room's StringUtil writes them as "?,?,...".
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM UserHomeAppAccount WHERE app_name NOT IN (");
        // size gives both the placeholder count and the bind count. For ["a","b"] the SQL becomes
        // "... app_name NOT IN (?,?) AND appAccountType != 2 AND appAccountType!=3 ORDER BY
        // display_name COLLATE NOCASE ASC", with "a" at index 1 and "b" at index 2.
        int size = appNames.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        // The two type checks are added after the closing parenthesis, so they apply to every row
        // in addition to the name exclusion.
        newStringBuilder.append(" AND appAccountType != 2 AND appAccountType!=3");
        // NOCASE compares ASCII letters without regard to case. In SQLite's ascending order, rows
        // with a NULL display_name come first.
        newStringBuilder.append(" ORDER BY display_name COLLATE NOCASE ASC");
        int i = 1;
        // acquire receives size as the parameter count, which matches the placeholders just
        // appended. With an empty list, SQLite accepts the empty "NOT IN ()", which excludes
        // nothing.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        // SQLite parameters are numbered from 1, so i starts at 1 and advances once per element,
        // nulls included. A null element binds NULL, and a NULL inside NOT IN makes the test never
        // true, so the whole result is then empty.
        for (String appName : appNames) {
            if (appName == null) {
                roomSQLiteQuery.bindNull(i);
            } else {
                roomSQLiteQuery.bindString(i, appName);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            // The list is sized to the cursor's row count up front, since every row becomes
            // exactly one element.
            ArrayList arrayList = new ArrayList(query.getCount());
            // moveToNext starts before the first row, so the loop visits every row once. An empty
            // result returns an empty list, never null.
            while (query.moveToNext()) {
                UserHomeAppAccount userHomeAppAccount = new UserHomeAppAccount();
                if (query.isNull(columnIndexOrThrow)) {
                    userHomeAppAccount.parentAppId = null;
                } else {
                    userHomeAppAccount.parentAppId = query.getString(columnIndexOrThrow);
                }
                userHomeAppAccount.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userHomeAppAccount.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                boolean customApp = false;
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    customApp = true;
                }
                userHomeAppAccount.setCustomApp(customApp);
                userHomeAppAccount.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userHomeAppAccount.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userHomeAppAccount.setAppAccountType(query.getInt(columnIndexOrThrow7));
                userHomeAppAccount.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                userHomeAppAccount.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                // The same tri-state logo rule as the single-row readers, done in one expression:
                // NULL gives null, 0 gives false, anything else gives true.
                userHomeAppAccount.setLogoExists(query.isNull(columnIndexOrThrow10) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow10) != 0));
                userHomeAppAccount.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                userHomeAppAccount.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                userHomeAppAccount.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                userHomeAppAccount.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                userHomeAppAccount.setIsActive(query.getInt(columnIndexOrThrow15) != 0);
                userHomeAppAccount.setAppVisibility(query.getInt(columnIndexOrThrow16) != 0);
                userHomeAppAccount.setAccountStatus(query.getInt(columnIndexOrThrow17));
                userHomeAppAccount.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                userHomeAppAccount.setIntegrated(query.getInt(columnIndexOrThrow19) != 0);
                userHomeAppAccount.setCanManageUsers(query.getInt(columnIndexOrThrow20) != 0);
                userHomeAppAccount.setCanManageAdmins(query.getInt(columnIndexOrThrow21) != 0);
                userHomeAppAccount.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                userHomeAppAccount.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                userHomeAppAccount.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                userHomeAppAccount.setCanEnableAppDuringActivation(query.getInt(columnIndexOrThrow25) != 0);
                arrayList.add(userHomeAppAccount);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns active accounts whose display_name matches a LIKE pattern, in case-insensitive name
     * order.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public List<UserHomeAppAccount> getUserHomeAppAccounts(String displayName) {
        Integer logoExistsInt;
        boolean customApp;
        boolean active;
        boolean visible;
        boolean integrated;
        boolean canManageUsers;
        boolean canManageAdmins;
        // The argument is used as the LIKE pattern as given, so the caller supplies any % or _
        // wildcards. For example "%mail%" matches any name containing "mail". SQLite's LIKE
        // ignores case for ASCII letters by default. Only rows with isActive = 1 qualify.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserHomeAppAccount WHERE display_name like ? and isActive =1 ORDER BY display_name COLLATE NOCASE ASC", 1);
        // A null pattern binds NULL, LIKE NULL is never true, and the method returns an empty
        // list.
        if (displayName == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, displayName);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserHomeAppAccount userHomeAppAccount = new UserHomeAppAccount();
                // Starts at true and is cleared below when the stored value is 0. The result is
                // the same as the "!= 0" test the other readers use.
                boolean canEnableApp = true;
                if (query.isNull(columnIndexOrThrow)) {
                    userHomeAppAccount.parentAppId = null;
                } else {
                    userHomeAppAccount.parentAppId = query.getString(columnIndexOrThrow);
                }
                userHomeAppAccount.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userHomeAppAccount.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                // Starts at false and is set only when the isCreatorc6 column is non-zero.
                boolean creator = false;
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    customApp = true;
                } else {
                    customApp = false;
                }
                userHomeAppAccount.setCustomApp(customApp);
                userHomeAppAccount.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userHomeAppAccount.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userHomeAppAccount.setAppAccountType(query.getInt(columnIndexOrThrow7));
                userHomeAppAccount.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                userHomeAppAccount.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                if (query.isNull(columnIndexOrThrow10)) {
                    logoExistsInt = null;
                } else {
                    logoExistsInt = Integer.valueOf(query.getInt(columnIndexOrThrow10));
                }
                Boolean logoExists = null;
                if (logoExistsInt != null) {
                    logoExists = Boolean.valueOf(logoExistsInt.intValue() != 0);
                }
                userHomeAppAccount.setLogoExists(logoExists);
                userHomeAppAccount.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                userHomeAppAccount.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                userHomeAppAccount.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                userHomeAppAccount.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                if (query.getInt(columnIndexOrThrow15) != 0) {
                    active = true;
                } else {
                    active = false;
                }
                userHomeAppAccount.setIsActive(active);
                if (query.getInt(columnIndexOrThrow16) != 0) {
                    visible = true;
                } else {
                    visible = false;
                }
                userHomeAppAccount.setAppVisibility(visible);
                userHomeAppAccount.setAccountStatus(query.getInt(columnIndexOrThrow17));
                userHomeAppAccount.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                if (query.getInt(columnIndexOrThrow19) != 0) {
                    integrated = true;
                } else {
                    integrated = false;
                }
                userHomeAppAccount.setIntegrated(integrated);
                if (query.getInt(columnIndexOrThrow20) != 0) {
                    canManageUsers = true;
                } else {
                    canManageUsers = false;
                }
                userHomeAppAccount.setCanManageUsers(canManageUsers);
                if (query.getInt(columnIndexOrThrow21) != 0) {
                    canManageAdmins = true;
                } else {
                    canManageAdmins = false;
                }
                userHomeAppAccount.setCanManageAdmins(canManageAdmins);
                userHomeAppAccount.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                userHomeAppAccount.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                if (query.getInt(columnIndexOrThrow24) != 0) {
                    creator = true;
                }
                userHomeAppAccount.setCreatorc6(creator);
                if (query.getInt(columnIndexOrThrow25) == 0) {
                    canEnableApp = false;
                }
                userHomeAppAccount.setCanEnableAppDuringActivation(canEnableApp);
                arrayList.add(userHomeAppAccount);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Like getUserHomeAppAccountForExternalUser but without the appAccountType filter. It lists
     * every row whose app_name is outside the given list, sorted by display_name ignoring case.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public List<UserHomeAppAccount> getUserHomeAppAccountsExcept(List<String> appNames) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Rows whose app_name is NULL never pass NOT IN, so they are left out whatever the list
        // holds.
        newStringBuilder.append("SELECT * FROM UserHomeAppAccount WHERE app_name NOT IN (");
        // With an empty list the SQL ends in "NOT IN ()", which SQLite treats as true for every
        // row, so all rows with a non-null app_name come back.
        int size = appNames.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        newStringBuilder.append(" ORDER BY display_name COLLATE NOCASE ASC");
        int i = 1;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        for (String appName : appNames) {
            if (appName == null) {
                roomSQLiteQuery.bindNull(i);
            } else {
                roomSQLiteQuery.bindString(i, appName);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserHomeAppAccount userHomeAppAccount = new UserHomeAppAccount();
                if (query.isNull(columnIndexOrThrow)) {
                    userHomeAppAccount.parentAppId = null;
                } else {
                    userHomeAppAccount.parentAppId = query.getString(columnIndexOrThrow);
                }
                userHomeAppAccount.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userHomeAppAccount.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                boolean customApp = false;
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    customApp = true;
                }
                userHomeAppAccount.setCustomApp(customApp);
                userHomeAppAccount.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userHomeAppAccount.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userHomeAppAccount.setAppAccountType(query.getInt(columnIndexOrThrow7));
                userHomeAppAccount.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                userHomeAppAccount.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                userHomeAppAccount.setLogoExists(query.isNull(columnIndexOrThrow10) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow10) != 0));
                userHomeAppAccount.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                userHomeAppAccount.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                userHomeAppAccount.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                userHomeAppAccount.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                userHomeAppAccount.setIsActive(query.getInt(columnIndexOrThrow15) != 0);
                userHomeAppAccount.setAppVisibility(query.getInt(columnIndexOrThrow16) != 0);
                userHomeAppAccount.setAccountStatus(query.getInt(columnIndexOrThrow17));
                userHomeAppAccount.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                userHomeAppAccount.setIntegrated(query.getInt(columnIndexOrThrow19) != 0);
                userHomeAppAccount.setCanManageUsers(query.getInt(columnIndexOrThrow20) != 0);
                userHomeAppAccount.setCanManageAdmins(query.getInt(columnIndexOrThrow21) != 0);
                userHomeAppAccount.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                userHomeAppAccount.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                userHomeAppAccount.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                userHomeAppAccount.setCanEnableAppDuringActivation(query.getInt(columnIndexOrThrow25) != 0);
                arrayList.add(userHomeAppAccount);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * The inverse selection: only rows whose app_name appears in the given list, sorted by
     * display_name ignoring case.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public List<UserHomeAppAccount> getLightUserAppAccounts(List<String> appNames) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // IN matches each row at most once, so repeated names in the list do not repeat rows. A
        // null element matches nothing but leaves the other names working. An empty list yields no
        // rows.
        newStringBuilder.append("SELECT * FROM UserHomeAppAccount WHERE app_name IN (");
        int size = appNames.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        newStringBuilder.append(" ORDER BY display_name COLLATE NOCASE ASC");
        int i = 1;
        // One bind slot per list element, matching the placeholders StringUtil wrote. For ["x"]
        // the SQL holds a single "?" and "x" binds at index 1.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        for (String appName : appNames) {
            if (appName == null) {
                roomSQLiteQuery.bindNull(i);
            } else {
                roomSQLiteQuery.bindString(i, appName);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserHomeAppAccount userHomeAppAccount = new UserHomeAppAccount();
                if (query.isNull(columnIndexOrThrow)) {
                    userHomeAppAccount.parentAppId = null;
                } else {
                    userHomeAppAccount.parentAppId = query.getString(columnIndexOrThrow);
                }
                userHomeAppAccount.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userHomeAppAccount.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                boolean customApp = false;
                if (query.getInt(columnIndexOrThrow4) != 0) {
                    customApp = true;
                }
                userHomeAppAccount.setCustomApp(customApp);
                userHomeAppAccount.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userHomeAppAccount.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userHomeAppAccount.setAppAccountType(query.getInt(columnIndexOrThrow7));
                userHomeAppAccount.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                userHomeAppAccount.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                userHomeAppAccount.setLogoExists(query.isNull(columnIndexOrThrow10) ? null : Boolean.valueOf(query.getInt(columnIndexOrThrow10) != 0));
                userHomeAppAccount.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                userHomeAppAccount.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                userHomeAppAccount.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                userHomeAppAccount.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                userHomeAppAccount.setIsActive(query.getInt(columnIndexOrThrow15) != 0);
                userHomeAppAccount.setAppVisibility(query.getInt(columnIndexOrThrow16) != 0);
                userHomeAppAccount.setAccountStatus(query.getInt(columnIndexOrThrow17));
                userHomeAppAccount.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                userHomeAppAccount.setIntegrated(query.getInt(columnIndexOrThrow19) != 0);
                userHomeAppAccount.setCanManageUsers(query.getInt(columnIndexOrThrow20) != 0);
                userHomeAppAccount.setCanManageAdmins(query.getInt(columnIndexOrThrow21) != 0);
                userHomeAppAccount.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                userHomeAppAccount.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                userHomeAppAccount.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                userHomeAppAccount.setCanEnableAppDuringActivation(query.getInt(columnIndexOrThrow25) != 0);
                arrayList.add(userHomeAppAccount);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns rows whose isActive equals the given flag and whose app_visibility is 1, in
     * case-insensitive display_name order.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public List<UserHomeAppAccount> getAppState(Boolean isActive) {
        Integer logoExistsInt;
        // app_visibility=1 means rows the adapters stored with a true visibility flag. Hidden rows
        // come back only through getHiddenApps.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserHomeAppAccount WHERE isActive = ? AND app_visibility=1 ORDER BY display_name COLLATE NOCASE ASC", 1);
        // A null flag binds NULL, and "isActive = NULL" is never true, so null gives an empty list
        // rather than every row.
        if (isActive == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            // The Boolean is compared as 1 or 0, matching how the adapters write isActive.
            roomSQLiteQuery.bindLong(1, isActive.booleanValue() ? 1L : 0L);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserHomeAppAccount userHomeAppAccount = new UserHomeAppAccount();
                // Cleared below when the stored value is 0. Any other value keeps it true.
                boolean canEnableApp = true;
                if (query.isNull(columnIndexOrThrow)) {
                    userHomeAppAccount.parentAppId = null;
                } else {
                    userHomeAppAccount.parentAppId = query.getString(columnIndexOrThrow);
                }
                userHomeAppAccount.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userHomeAppAccount.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                Boolean logoExists = null;
                userHomeAppAccount.setCustomApp(query.getInt(columnIndexOrThrow4) != 0);
                userHomeAppAccount.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userHomeAppAccount.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userHomeAppAccount.setAppAccountType(query.getInt(columnIndexOrThrow7));
                userHomeAppAccount.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                userHomeAppAccount.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                if (query.isNull(columnIndexOrThrow10)) {
                    logoExistsInt = null;
                } else {
                    logoExistsInt = Integer.valueOf(query.getInt(columnIndexOrThrow10));
                }
                if (logoExistsInt != null) {
                    logoExists = Boolean.valueOf(logoExistsInt.intValue() != 0);
                }
                userHomeAppAccount.setLogoExists(logoExists);
                userHomeAppAccount.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                userHomeAppAccount.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                userHomeAppAccount.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                userHomeAppAccount.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                userHomeAppAccount.setIsActive(query.getInt(columnIndexOrThrow15) != 0);
                userHomeAppAccount.setAppVisibility(query.getInt(columnIndexOrThrow16) != 0);
                userHomeAppAccount.setAccountStatus(query.getInt(columnIndexOrThrow17));
                userHomeAppAccount.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                userHomeAppAccount.setIntegrated(query.getInt(columnIndexOrThrow19) != 0);
                userHomeAppAccount.setCanManageUsers(query.getInt(columnIndexOrThrow20) != 0);
                userHomeAppAccount.setCanManageAdmins(query.getInt(columnIndexOrThrow21) != 0);
                userHomeAppAccount.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                userHomeAppAccount.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                userHomeAppAccount.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                if (query.getInt(columnIndexOrThrow25) == 0) {
                    canEnableApp = false;
                }
                userHomeAppAccount.setCanEnableAppDuringActivation(canEnableApp);
                arrayList.add(userHomeAppAccount);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Lists rows stored with a false visibility flag, sorted by display_name ignoring case. The
     * query takes no parameters.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public List<UserHomeAppAccount> getHiddenApps() {
        Integer logoExistsInt;
        boolean canEnableApp;
        // Zero parameters, so nothing is bound before the query runs.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserHomeAppAccount WHERE app_visibility = 0 ORDER BY display_name COLLATE NOCASE ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserHomeAppAccount userHomeAppAccount = new UserHomeAppAccount();
                if (query.isNull(columnIndexOrThrow)) {
                    userHomeAppAccount.parentAppId = null;
                } else {
                    userHomeAppAccount.parentAppId = query.getString(columnIndexOrThrow);
                }
                userHomeAppAccount.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userHomeAppAccount.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                userHomeAppAccount.setCustomApp(query.getInt(columnIndexOrThrow4) != 0);
                userHomeAppAccount.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userHomeAppAccount.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userHomeAppAccount.setAppAccountType(query.getInt(columnIndexOrThrow7));
                userHomeAppAccount.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                userHomeAppAccount.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                if (query.isNull(columnIndexOrThrow10)) {
                    logoExistsInt = null;
                } else {
                    logoExistsInt = Integer.valueOf(query.getInt(columnIndexOrThrow10));
                }
                Boolean logoExists = null;
                if (logoExistsInt != null) {
                    logoExists = Boolean.valueOf(logoExistsInt.intValue() != 0);
                }
                userHomeAppAccount.setLogoExists(logoExists);
                userHomeAppAccount.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                userHomeAppAccount.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                userHomeAppAccount.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                userHomeAppAccount.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                userHomeAppAccount.setIsActive(query.getInt(columnIndexOrThrow15) != 0);
                userHomeAppAccount.setAppVisibility(query.getInt(columnIndexOrThrow16) != 0);
                userHomeAppAccount.setAccountStatus(query.getInt(columnIndexOrThrow17));
                userHomeAppAccount.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                userHomeAppAccount.setIntegrated(query.getInt(columnIndexOrThrow19) != 0);
                userHomeAppAccount.setCanManageUsers(query.getInt(columnIndexOrThrow20) != 0);
                userHomeAppAccount.setCanManageAdmins(query.getInt(columnIndexOrThrow21) != 0);
                userHomeAppAccount.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                userHomeAppAccount.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                userHomeAppAccount.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                if (query.getInt(columnIndexOrThrow25) != 0) {
                    canEnableApp = true;
                } else {
                    canEnableApp = false;
                }
                userHomeAppAccount.setCanEnableAppDuringActivation(canEnableApp);
                arrayList.add(userHomeAppAccount);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Returns every active row with no sort order, so the list order is whatever SQLite produces
     * and callers must not rely on it.
     */
    @Override // com.zoho.welvevel.admin.database.UserHomeDao
    public List<UserHomeAppAccount> getAllUserHomeAppAccounts() {
        Integer logoExistsInt;
        // Takes no parameters. Only isActive = 1 filters the rows, and visibility is not checked,
        // so hidden active rows are included.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserHomeAppAccount where isActive =1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "parentAppId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "owner");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isCustomApp");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "app_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "appAccountType");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customIconName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "customIconColor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isLogoExists");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "members_count");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_count");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "customapp_uri");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "app_visibility");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "account_status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "integrated");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_users");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "can_manage_admins");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "user_permissions");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "isCreatorc6");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "can_enable_app_during_activation");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UserHomeAppAccount userHomeAppAccount = new UserHomeAppAccount();
                if (query.isNull(columnIndexOrThrow)) {
                    userHomeAppAccount.parentAppId = null;
                } else {
                    userHomeAppAccount.parentAppId = query.getString(columnIndexOrThrow);
                }
                userHomeAppAccount.setAppId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                userHomeAppAccount.setOwner(this.dataConverter.toOwner(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                // Starts false and becomes true only when the column holds a non-zero value,
                // mirroring the other readers.
                boolean canEnableApp = false;
                userHomeAppAccount.setCustomApp(query.getInt(columnIndexOrThrow4) != 0);
                userHomeAppAccount.setAppName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                userHomeAppAccount.setOwnerUserId(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                userHomeAppAccount.setAppAccountType(query.getInt(columnIndexOrThrow7));
                userHomeAppAccount.setCustomIconName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                userHomeAppAccount.setCustomIconColor(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                if (query.isNull(columnIndexOrThrow10)) {
                    logoExistsInt = null;
                } else {
                    logoExistsInt = Integer.valueOf(query.getInt(columnIndexOrThrow10));
                }
                Boolean logoExists = null;
                if (logoExistsInt != null) {
                    logoExists = Boolean.valueOf(logoExistsInt.intValue() != 0);
                }
                userHomeAppAccount.setLogoExists(logoExists);
                userHomeAppAccount.setDescription(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                userHomeAppAccount.setMembersCount(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                userHomeAppAccount.setGroupCount(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                userHomeAppAccount.setCustomAppUri(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                userHomeAppAccount.setIsActive(query.getInt(columnIndexOrThrow15) != 0);
                userHomeAppAccount.setAppVisibility(query.getInt(columnIndexOrThrow16) != 0);
                userHomeAppAccount.setAccountStatus(query.getInt(columnIndexOrThrow17));
                userHomeAppAccount.setDisplayName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                userHomeAppAccount.setIntegrated(query.getInt(columnIndexOrThrow19) != 0);
                userHomeAppAccount.setCanManageUsers(query.getInt(columnIndexOrThrow20) != 0);
                userHomeAppAccount.setCanManageAdmins(query.getInt(columnIndexOrThrow21) != 0);
                userHomeAppAccount.setVersion(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                userHomeAppAccount.setUserPermissions(this.dataConverter.toUserPermission(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23)));
                userHomeAppAccount.setCreatorc6(query.getInt(columnIndexOrThrow24) != 0);
                if (query.getInt(columnIndexOrThrow25) != 0) {
                    canEnableApp = true;
                }
                userHomeAppAccount.setCanEnableAppDuringActivation(canEnableApp);
                arrayList.add(userHomeAppAccount);
            }
            return arrayList;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
