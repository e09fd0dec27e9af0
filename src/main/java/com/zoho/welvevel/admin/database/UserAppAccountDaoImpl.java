/*
 * Maps UserAppAccount objects to and from rows of the UserAppAccount SQLite table using Room's
 * runtime helpers. The constructor prepares five reusable statement holders: an INSERT OR REPLACE
 * writer, a delete and an update that both find the row by appId, and two fixed SQL statements,
 * one that changes a single row's app type and one that empties the table. Each write method wraps
 * its statement in a database transaction. Each read method runs one SELECT, finds every column
 * index by name and copies every column into a new UserAppAccount. One shared DataConverter turns
 * list and object fields into strings on the way in and back on the way out, so both directions
 * must agree for a row to read back as it was written.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.UserAppAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserAppAccountDao over one RoomDatabase passed to the constructor. An instance holds
 * no row data of its own, only prepared statement holders and a converter, so every piece of state
 * a caller sees comes from the database at the moment of the call. Any change to the table's
 * columns has to be mirrored in the insert SQL and bind, the update SQL and bind, and the per-row
 * mapping of all five read methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAppAccountDaoImpl implements UserAppAccountDao {
  // Database that every statement here is compiled against and whose
  // beginTransaction/endTransaction pair brackets each write. The same instance is handed to every
  // adapter and shared statement in the constructor, so all of them work on one connection pool
  // and one transaction scope.
  private final RoomDatabase __db;

  // Writer used by both insert and insertAll. It keeps one compiled INSERT OR REPLACE statement
  // and fills its 55 parameters from a UserAppAccount for each entity it is given.
  private final EntityInsertionAdapter<UserAppAccount> __insertionAdapterOfUserAppAccount;

  // Deleter used by delete(). It binds only the entity's appId, so two objects with the same appId
  // delete the same row whatever their other fields hold.
  private final EntityDeletionOrUpdateAdapter<UserAppAccount> __deletionAdapterOfUserAppAccount;

  // Updater used by update(). It rewrites all 55 columns of the row whose appId equals the
  // entity's appId, so every field of the passed object, including nulls, replaces what was
  // stored.
  private final EntityDeletionOrUpdateAdapter<UserAppAccount> __updateAdapterOfUserAppAccount;

  // Holder for the two-parameter statement behind updateAppType. It lets repeated calls reuse one
  // compiled statement instead of compiling the SQL every time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppType;

  // Holder for the parameterless statement behind deleteAll. Like the app-type holder, it is
  // acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Single converter instance shared by every bind and every read in this class. Its from...
  // methods turn members, departments, appType, submittedTo, approver, permission, owner and
  // userPermissions into one string column each, and its to... methods rebuild them. A value
  // written by a from... method reads back correctly only if the matching to... method accepts
  // that exact string.
  private final DataConverter __dataConverter = new DataConverter();

  // Builds the statement holders and does no database work. Each createQuery body is called only
  // when its statement is first compiled, so a SQL error in one of them surfaces on first use of
  // that operation, not here.
  public UserAppAccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: Room calls createQuery once to compile the statement, then calls bind for
    // each entity before executing it.
    this.__insertionAdapterOfUserAppAccount = new EntityInsertionAdapter<UserAppAccount>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes insert behave as an upsert: when the new row clashes with an
        // existing row on a unique or primary key, SQLite deletes the old row and inserts the new
        // one. The whole row is replaced, so a field left null on the passed object becomes NULL
        // in the table rather than keeping its old value. The column list and the 55 placeholders
        // must stay in the same order as the indices used in bind.
        return "INSERT OR REPLACE INTO `UserAppAccount` (`members`,`roleId`,`profileId`,`zarid`,`departments`,`isAdmin`,`isAgent`,`isLightUser`,`appType`,`isPendingUser`,`isDepartment`,`profileName`,`roleName`,`userType`,`lastName`,`primaryEmail`,`firstName`,`departmentId`,`accessTo`,`activeForChat`,`monitorUser`,`policyId`,`employeeNumber`,`orgDesignationId`,`orgDepartmentId`,`orgLocationId`,`submittedTo`,`approver`,`permission`,`userId`,`parentAppId`,`appId`,`owner`,`isCustomApp`,`app_name`,`ownerUserId`,`appAccountType`,`customIconName`,`customIconColor`,`isLogoExists`,`description`,`members_count`,`group_count`,`customapp_uri`,`isActive`,`app_visibility`,`account_status`,`display_name`,`integrated`,`can_manage_users`,`can_manage_admins`,`version`,`user_permissions`,`isCreatorc6`,`can_enable_app_during_activation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indices are 1-based and follow the column order of the INSERT: members is 1,
      // appId is 32 and can_enable_app_during_activation is 55. Inserting or moving a column in
      // the SQL shifts every index after it, and the same shift is needed in the update adapter's
      // bind.
      @Override
      protected void bind(SupportSQLiteStatement statement, UserAppAccount entity) {
        // Members are stored as the single string the converter produces. When the converter
        // returns null the column gets SQL NULL, which the read side passes back to
        // toAppMembersList as null.
        final String _tmp = __dataConverter.fromAppMemberList(entity.getMembers());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // Plain string fields follow one pattern: a null getter result is bound with bindNull, any
        // other value with bindString. The explicit branch keeps a missing value from ever
        // reaching bindString.
        if (entity.getRoleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRoleId());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProfileId());
        }
        if (entity.getZarid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getZarid());
        }
        // Departments take the same converter route as members, through a separate pair of
        // converter methods, and land in column 5.
        final String _tmp_1 = __dataConverter.fromAppAccountDepartmentList(entity.getDepartments());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Booleans are stored as integers, 1 for true and 0 for false. An admin account, for
        // example, writes isAdmin = 1. The read side treats any non-zero value as true, so this
        // encoding round-trips.
        final int _tmp_2 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isAgent() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = entity.isLightUser() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        // appType goes through fromAppType. updateAppType and the filtered getAppAccounts use the
        // same method, so the text stored here and the text compared in those queries are produced
        // the same way and match for equal enum values.
        final String _tmp_5 = __dataConverter.fromAppType(entity.getAppType());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final int _tmp_6 = entity.isPendingUser() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        final int _tmp_7 = entity.isDepartment() ? 1 : 0;
        statement.bindLong(11, _tmp_7);
        // Name and identity strings from here to accessTo (columns 12 to 19) are stored as-is,
        // with null becoming NULL.
        if (entity.getProfileName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProfileName());
        }
        if (entity.getRoleName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRoleName());
        }
        if (entity.getUserType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUserType());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLastName());
        }
        if (entity.getPrimaryEmail() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPrimaryEmail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFirstName());
        }
        if (entity.getDepartmentId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getDepartmentId());
        }
        if (entity.getAccessTo() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAccessTo());
        }
        // The field is read with isActiveForChat() but the column is named activeForChat. The read
        // methods use the column name when they look up its index.
        final int _tmp_8 = entity.isActiveForChat() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        final int _tmp_9 = entity.isMonitorUser() ? 1 : 0;
        statement.bindLong(21, _tmp_9);
        // Policy, employee number and the three org identifiers (columns 22 to 26) are plain
        // nullable strings.
        if (entity.getPolicyId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPolicyId());
        }
        if (entity.getEmployeeNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEmployeeNumber());
        }
        if (entity.getOrgDesignationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getOrgDesignationId());
        }
        if (entity.getOrgDepartmentId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOrgDepartmentId());
        }
        if (entity.getOrgLocationId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getOrgLocationId());
        }
        // submittedTo and approver share one converter method, fromAssignAppSubmittedRequest, so
        // both columns hold strings in the same format and are rebuilt by the same
        // toAssignAppSubmittedRequest.
        final String _tmp_10 = __dataConverter.fromAssignAppSubmittedRequest(entity.getSubmittedTo());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_10);
        }
        final String _tmp_11 = __dataConverter.fromAssignAppSubmittedRequest(entity.getApprover());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_11);
        }
        // The permission object is flattened by fromAssignAppPermission into column 29.
        final String _tmp_12 = __dataConverter.fromAssignAppPermission(entity.getPermission());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_12);
        }
        if (entity.getUserId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getUserId());
        }
        // parentAppId is read from the public field directly rather than through a getter, and the
        // read methods assign the field directly as well.
        if (entity.parentAppId == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.parentAppId);
        }
        // appId, in column 32, is the value the delete and update adapters use to find a row, so
        // an entity with a null appId is stored with NULL in that column.
        if (entity.getAppId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getAppId());
        }
        // owner is converted to one string by fromOwner for column 33.
        final String _tmp_13 = __dataConverter.fromOwner(entity.getOwner());
        if (_tmp_13 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_13);
        }
        // isCustomApp is stored as 1 or 0 in column 34.
        final int _tmp_14 = entity.isCustomApp() ? 1 : 0;
        statement.bindLong(34, _tmp_14);
        // The getter is getAppName but the column is app_name. The sorted read methods order by
        // this column.
        if (entity.getAppName() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getAppName());
        }
        if (entity.getOwnerUserId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getOwnerUserId());
        }
        // appAccountType is a primitive int with no null case. It is widened to a long for
        // bindLong, so an int value such as 3 is stored as the integer 3.
        statement.bindLong(37, entity.getAppAccountType());
        if (entity.getCustomIconName() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCustomIconName());
        }
        if (entity.getCustomIconColor() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getCustomIconColor());
        }
        // logoExists is a nullable Boolean, so it has three stored states: null becomes NULL, true
        // becomes 1 and false becomes 0. The read side keeps the NULL case apart, so an unknown
        // logo state survives a round trip instead of turning into false.
        final Integer _tmp_15;
        if (entity.getLogoExists() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.getLogoExists() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_15);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getDescription());
        }
        // members_count and group_count are strings, not numbers. A count of "12" is stored as the
        // text '12', and any arithmetic has to be done by the caller after reading.
        if (entity.getMembersCount() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getMembersCount());
        }
        if (entity.getGroupCount() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getGroupCount());
        }
        // customapp_uri is a plain nullable string in column 44.
        if (entity.getCustomAppUri() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getCustomAppUri());
        }
        // isActive is stored as 1 or 0, and getAssignableAppAccountForServiceAdmin filters on
        // exactly these two values.
        final int _tmp_16 = entity.isActive() ? 1 : 0;
        statement.bindLong(45, _tmp_16);
        // The visibility flag uses a getter named getAppVisibility but is stored as 1/0 in
        // app_visibility.
        final int _tmp_17 = entity.getAppVisibility() ? 1 : 0;
        statement.bindLong(46, _tmp_17);
        // accountStatus is a primitive int, stored directly in column 47 with no null case.
        statement.bindLong(47, entity.getAccountStatus());
        if (entity.getDisplayName() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getDisplayName());
        }
        // The integrated, can_manage_users and can_manage_admins flags (columns 49 to 51) use the
        // same 1/0 encoding.
        final int _tmp_18 = entity.isIntegrated() ? 1 : 0;
        statement.bindLong(49, _tmp_18);
        final int _tmp_19 = entity.isCanManageUsers() ? 1 : 0;
        statement.bindLong(50, _tmp_19);
        final int _tmp_20 = entity.isCanManageAdmins() ? 1 : 0;
        statement.bindLong(51, _tmp_20);
        if (entity.getVersion() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getVersion());
        }
        // userPermissions is flattened by fromUserPermission into column 53.
        final String _tmp_21 = __dataConverter.fromUserPermission(entity.getUserPermissions());
        if (_tmp_21 == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, _tmp_21);
        }
        // isCreatorc6 and the activation flag fill the last two slots, 54 and 55, which completes
        // all 55 placeholders of the INSERT.
        final int _tmp_22 = entity.isCreatorc6() ? 1 : 0;
        statement.bindLong(54, _tmp_22);
        final int _tmp_23 = entity.isCanEnableAppDuringActivation() ? 1 : 0;
        statement.bindLong(55, _tmp_23);
      }
    };
    // Deletion adapter: its bind fills a single parameter, so only appId matters for which row
    // goes.
    this.__deletionAdapterOfUserAppAccount = new EntityDeletionOrUpdateAdapter<UserAppAccount>(__db) {
      @Override
      protected String createQuery() {
        // Deletes at most the rows whose appId equals the bound value. If no row matches, nothing
        // changes and no error is raised.
        return "DELETE FROM `UserAppAccount` WHERE `appId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserAppAccount entity) {
        // A null appId is bound as NULL. Because appId = NULL is never true in SQL, deleting an
        // entity with no appId removes nothing.
        if (entity.getAppId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppId());
        }
      }
    };
    // Update adapter: the same column order as the insert, plus one extra parameter for the WHERE
    // clause.
    this.__updateAdapterOfUserAppAccount = new EntityDeletionOrUpdateAdapter<UserAppAccount>(__db) {
      @Override
      protected String createQuery() {
        // There are 55 SET placeholders and a 56th in the WHERE clause. appId appears in both and
        // is bound to the same value, so the key of the row never changes. UPDATE OR ABORT stops
        // the statement and undoes its own changes on a constraint clash. When no row has the
        // appId, nothing is written; unlike insert, this never creates a row.
        return "UPDATE OR ABORT `UserAppAccount` SET `members` = ?,`roleId` = ?,`profileId` = ?,`zarid` = ?,`departments` = ?,`isAdmin` = ?,`isAgent` = ?,`isLightUser` = ?,`appType` = ?,`isPendingUser` = ?,`isDepartment` = ?,`profileName` = ?,`roleName` = ?,`userType` = ?,`lastName` = ?,`primaryEmail` = ?,`firstName` = ?,`departmentId` = ?,`accessTo` = ?,`activeForChat` = ?,`monitorUser` = ?,`policyId` = ?,`employeeNumber` = ?,`orgDesignationId` = ?,`orgDepartmentId` = ?,`orgLocationId` = ?,`submittedTo` = ?,`approver` = ?,`permission` = ?,`userId` = ?,`parentAppId` = ?,`appId` = ?,`owner` = ?,`isCustomApp` = ?,`app_name` = ?,`ownerUserId` = ?,`appAccountType` = ?,`customIconName` = ?,`customIconColor` = ?,`isLogoExists` = ?,`description` = ?,`members_count` = ?,`group_count` = ?,`customapp_uri` = ?,`isActive` = ?,`app_visibility` = ?,`account_status` = ?,`display_name` = ?,`integrated` = ?,`can_manage_users` = ?,`can_manage_admins` = ?,`version` = ?,`user_permissions` = ?,`isCreatorc6` = ?,`can_enable_app_during_activation` = ? WHERE `appId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserAppAccount entity) {
        // Indices 1 to 55 mirror the insertion adapter's bind one-to-one, so a column added or
        // reordered in one bind has to be changed identically in the other.
        final String _tmp = __dataConverter.fromAppMemberList(entity.getMembers());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // Same null-or-string pattern as the insert bind. The values feed the SET list, so a null
        // field clears the stored column.
        if (entity.getRoleId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRoleId());
        }
        if (entity.getProfileId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProfileId());
        }
        if (entity.getZarid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getZarid());
        }
        final String _tmp_1 = __dataConverter.fromAppAccountDepartmentList(entity.getDepartments());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final int _tmp_2 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isAgent() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = entity.isLightUser() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final String _tmp_5 = __dataConverter.fromAppType(entity.getAppType());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final int _tmp_6 = entity.isPendingUser() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        final int _tmp_7 = entity.isDepartment() ? 1 : 0;
        statement.bindLong(11, _tmp_7);
        if (entity.getProfileName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProfileName());
        }
        if (entity.getRoleName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRoleName());
        }
        if (entity.getUserType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUserType());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLastName());
        }
        if (entity.getPrimaryEmail() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPrimaryEmail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFirstName());
        }
        if (entity.getDepartmentId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getDepartmentId());
        }
        if (entity.getAccessTo() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAccessTo());
        }
        final int _tmp_8 = entity.isActiveForChat() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        final int _tmp_9 = entity.isMonitorUser() ? 1 : 0;
        statement.bindLong(21, _tmp_9);
        if (entity.getPolicyId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPolicyId());
        }
        if (entity.getEmployeeNumber() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getEmployeeNumber());
        }
        if (entity.getOrgDesignationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getOrgDesignationId());
        }
        if (entity.getOrgDepartmentId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOrgDepartmentId());
        }
        if (entity.getOrgLocationId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getOrgLocationId());
        }
        // The two request-shaped fields reuse fromAssignAppSubmittedRequest exactly as the insert
        // bind does.
        final String _tmp_10 = __dataConverter.fromAssignAppSubmittedRequest(entity.getSubmittedTo());
        if (_tmp_10 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_10);
        }
        final String _tmp_11 = __dataConverter.fromAssignAppSubmittedRequest(entity.getApprover());
        if (_tmp_11 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_11);
        }
        final String _tmp_12 = __dataConverter.fromAssignAppPermission(entity.getPermission());
        if (_tmp_12 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_12);
        }
        if (entity.getUserId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getUserId());
        }
        if (entity.parentAppId == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.parentAppId);
        }
        // Index 32 sets the appId column to its current value. The WHERE copy of appId is bound
        // separately at the end.
        if (entity.getAppId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getAppId());
        }
        final String _tmp_13 = __dataConverter.fromOwner(entity.getOwner());
        if (_tmp_13 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_13);
        }
        final int _tmp_14 = entity.isCustomApp() ? 1 : 0;
        statement.bindLong(34, _tmp_14);
        if (entity.getAppName() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getAppName());
        }
        if (entity.getOwnerUserId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getOwnerUserId());
        }
        statement.bindLong(37, entity.getAppAccountType());
        if (entity.getCustomIconName() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCustomIconName());
        }
        if (entity.getCustomIconColor() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getCustomIconColor());
        }
        // The same three-state encoding for logoExists as in the insert bind: null, 1 or 0.
        final Integer _tmp_15;
        if (entity.getLogoExists() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.getLogoExists() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, _tmp_15);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getDescription());
        }
        if (entity.getMembersCount() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getMembersCount());
        }
        if (entity.getGroupCount() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getGroupCount());
        }
        if (entity.getCustomAppUri() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getCustomAppUri());
        }
        final int _tmp_16 = entity.isActive() ? 1 : 0;
        statement.bindLong(45, _tmp_16);
        final int _tmp_17 = entity.getAppVisibility() ? 1 : 0;
        statement.bindLong(46, _tmp_17);
        statement.bindLong(47, entity.getAccountStatus());
        if (entity.getDisplayName() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getDisplayName());
        }
        final int _tmp_18 = entity.isIntegrated() ? 1 : 0;
        statement.bindLong(49, _tmp_18);
        final int _tmp_19 = entity.isCanManageUsers() ? 1 : 0;
        statement.bindLong(50, _tmp_19);
        final int _tmp_20 = entity.isCanManageAdmins() ? 1 : 0;
        statement.bindLong(51, _tmp_20);
        if (entity.getVersion() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getVersion());
        }
        final String _tmp_21 = __dataConverter.fromUserPermission(entity.getUserPermissions());
        if (_tmp_21 == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, _tmp_21);
        }
        final int _tmp_22 = entity.isCreatorc6() ? 1 : 0;
        statement.bindLong(54, _tmp_22);
        final int _tmp_23 = entity.isCanEnableAppDuringActivation() ? 1 : 0;
        statement.bindLong(55, _tmp_23);
        // Parameter 56 is the WHERE appId. With a null appId the clause is never true, so the
        // update changes no row.
        if (entity.getAppId() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getAppId());
        }
      }
    };
    // Shared statement for updateAppType: compiled once on first use and handed out through
    // acquire/release, so calls in a row reuse the same compiled SQL.
    this.__preparedStmtOfUpdateAppType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new appType text and parameter 2 is the appId of the row to change.
        // Only that one column is rewritten; every other column of the row stays as it was.
        final String _query = "UPDATE UserAppAccount SET appType=?  WHERE appId = ?";
        return _query;
      }
    };
    // Shared statement for deleteAll, with no parameters to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row of the table at once.
        final String _query = "DELETE FROM UserAppAccount";
        return _query;
      }
    };
  }

  // Type converter classes required by this DAO; there are none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes one entity inside its own transaction. If the insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void insert(UserAppAccount userAppAccount) {
    // Room throws here when the calling thread is inside a suspending, coroutine-style
    // transaction. That keeps this blocking write from running on a thread that transaction
    // expects to stay free.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAppAccount.insert(userAppAccount);
      // Marking success must come before endTransaction. Without this call, endTransaction would
      // roll back even though the insert worked.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction. If the third of five entities fails, the first
  // two are rolled back as well, and nothing is stored. An empty list starts and commits a
  // transaction without writing anything.
  @Override
  public void insertAll(List<UserAppAccount> userAppAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The Iterable overload of the adapter reuses one compiled statement and binds each entity
      // in turn, in list order. With INSERT OR REPLACE, a later entry with the same key replaces
      // an earlier one from the same list.
      __insertionAdapterOfUserAppAccount.insert(userAppAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's appId inside a transaction. The adapter's count of
  // deleted rows is ignored, so deleting an absent row succeeds without any signal.
  @Override
  public void delete(UserAppAccount userAppAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserAppAccount.handle(userAppAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row for the entity's appId inside a transaction. The row count is ignored
  // here as well, so updating an account that was never inserted does nothing and reports nothing.
  @Override
  public void update(UserAppAccount userAppAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserAppAccount.handle(userAppAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only the appType column of the row with the given appId. Both values are bound before
  // the transaction begins; the statement then runs inside begin/end and goes back to its holder
  // afterwards.
  @Override
  public void updateAppType(String appId, AppAccountCommon.AppType appType) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the holder's cached statement when it is free and compiles a new one when
    // another caller is still using it, so concurrent calls never share bound values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppType.acquire();
    // The same converter call used when whole rows are written, so the new value has the same
    // stored form as an appType inserted with an entity.
    final String _tmp = __dataConverter.fromAppType(appType);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    // A null appId binds NULL, and appId = NULL matches no row, so the call then changes nothing.
    if (appId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, appId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is dropped here. Callers
      // cannot tell whether the appId existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs in finally after endTransaction, so the statement is returned to its holder
      // even when the update throws. Skipping it would leave the cached statement marked busy and
      // force later calls to compile new ones.
      __preparedStmtOfUpdateAppType.release(_stmt);
    }
  }

  // Empties the table inside a transaction. Because the delete has no WHERE clause, any later read
  // method returns an empty list or null until rows are inserted again.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement after the transaction ends makes the cached copy available to the
      // next deleteAll call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the accounts whose stored appType equals the given type, sorted by app name without
  // regard to ASCII letter case. No explicit transaction is opened, because a single SELECT reads
  // one consistent snapshot.
  @Override
  public List<UserAppAccount> getAppAccounts(AppAccountCommon.AppType appType) {
    // COLLATE NOCASE folds only the ASCII letters A to Z. Names "apple", "Banana" and "cherry"
    // therefore come back in that order, whereas a plain binary sort would put "Banana" first.
    // Rows with a NULL app_name sort before all others in ascending order.
    final String _sql = "SELECT * FROM UserAppAccount WHERE appType =? ORDER BY app_name COLLATE NOCASE ASC";
    // The query object comes from Room's shared pool and has room for one argument. It must be
    // released in the finally block, or the pool slot is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // If the converter yields null for the given type, NULL is bound and appType = NULL is true
    // for no row, so the list comes back empty rather than holding unclassified rows.
    final String _tmp = __dataConverter.fromAppType(appType);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT with no copy step and no cancellation signal, so the cursor reads rows from
    // the database as the loop moves through it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, and then reused for
      // every row. The lookup throws if the table lacks a column, so a mismatch between schema and
      // mapping fails here before any row is read.
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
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
      // Cursor columns carry the stored names, which differ from some getter names: activeForChat,
      // isLogoExists, members_count, app_name and display_name are examples.
      final int _cursorIndexOfIsActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfIsMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfIsCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfIsCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // The list is sized to the row count up front, so adding rows never regrows it. A query with
      // no matches yields an empty list, never null.
      final List<UserAppAccount> _result = new ArrayList<UserAppAccount>(_cursor.getCount());
      // The cursor starts before the first row; each moveToNext advances one row and returns false
      // after the last one, which ends the loop.
      while (_cursor.moveToNext()) {
        final UserAppAccount _item;
        // Each row gets a new UserAppAccount filled by setters, so no object is shared between
        // list entries.
        _item = new UserAppAccount();
        final String _tmp_1;
        // The NULL check comes before getString, so a NULL column reaches the converter as a Java
        // null rather than as some other value.
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        // toAppMembersList rebuilds the list from the stored string. A NULL column passes null to
        // the converter, and whatever it returns for null is what the caller sees.
        _item.setMembers(__dataConverter.toAppMembersList(_tmp_1));
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _item.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        if (_cursor.isNull(_cursorIndexOfZarid)) {
          _tmpZarid = null;
        } else {
          _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        }
        _item.setZarid(_tmpZarid);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_2));
        // Booleans are read as integers and any non-zero value counts as true. A stored 1 gives
        // true and 0 gives false; a stored 2 would also give true.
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
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAppType);
        }
        // toAppType reverses fromAppType, so an account written with a given type reads back with
        // the same type when the two methods agree.
        _item.setAppType(__dataConverter.toAppType(_tmp_6));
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
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _item.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        _item.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        if (_cursor.isNull(_cursorIndexOfAccessTo)) {
          _tmpAccessTo = null;
        } else {
          _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        }
        _item.setAccessTo(_tmpAccessTo);
        final boolean _tmpIsActiveForChat;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsActiveForChat);
        _tmpIsActiveForChat = _tmp_9 != 0;
        _item.setActiveForChat(_tmpIsActiveForChat);
        final boolean _tmpIsMonitorUser;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsMonitorUser);
        _tmpIsMonitorUser = _tmp_10 != 0;
        _item.setMonitorUser(_tmpIsMonitorUser);
        final String _tmpPolicyId;
        if (_cursor.isNull(_cursorIndexOfPolicyId)) {
          _tmpPolicyId = null;
        } else {
          _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        }
        _item.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
          _tmpEmployeeNumber = null;
        } else {
          _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        }
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        if (_cursor.isNull(_cursorIndexOfOrgDesignationId)) {
          _tmpOrgDesignationId = null;
        } else {
          _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        }
        _item.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        if (_cursor.isNull(_cursorIndexOfOrgDepartmentId)) {
          _tmpOrgDepartmentId = null;
        } else {
          _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        }
        _item.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        if (_cursor.isNull(_cursorIndexOfOrgLocationId)) {
          _tmpOrgLocationId = null;
        } else {
          _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        }
        _item.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSubmittedTo)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSubmittedTo);
        }
        // submittedTo and approver are rebuilt by the same converter method, mirroring how they
        // were written.
        _item.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfApprover)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfApprover);
        }
        _item.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_12));
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfPermission);
        }
        _item.setPermission(__dataConverter.toAssignAppPermission(_tmp_13));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentAppId;
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _tmpParentAppId = null;
        } else {
          _tmpParentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        // parentAppId is assigned to the public field directly, just as the binds read it
        // directly.
        _item.parentAppId = _tmpParentAppId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(__dataConverter.toOwner(_tmp_14));
        final boolean _tmpIsCustomApp;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_15 != 0;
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
        // appAccountType is read with getInt into a primitive, with no NULL branch like the string
        // columns have.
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
        // The logo flag keeps three states: a NULL column yields a null Boolean, 0 yields false
        // and any other integer yields true.
        final Boolean _tmpLogoExists;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        if (_tmp_16 == null) {
          _tmpLogoExists = null;
        } else {
          _tmpLogoExists = _tmp_16 != 0;
        }
        _item.setLogoExists(_tmpLogoExists);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        // members_count comes back as the same text that was stored, not as a number.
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
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_17 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_18 != 0;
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
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_19 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsCanManageUsers);
        _tmpCanManageUsers = _tmp_20 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsCanManageAdmins);
        _tmpCanManageAdmins = _tmp_21 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        // userPermissions is rebuilt from its stored string by toUserPermission.
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_22));
        final boolean _tmpIsCreatorc6;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_23 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_24 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        // The filled object is added after every column is set, so the list never holds a
        // half-built account.
        _result.add(_item);
      }
      // The list is returned before the finally block runs. The objects are plain Java values and
      // stay valid after the cursor closes.
      return _result;
    } finally {
      // Closing the cursor frees its database resources, and releasing the statement returns it to
      // Room's pool. Both run even when a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one account by its exact app_name and returns null when no row matches.
  @Override
  public UserAppAccount getAppAccount(String appName) {
    // There is no ORDER BY and no LIMIT. If several rows share a name, the method returns
    // whichever one SQLite reads first.
    final String _sql = "SELECT * FROM UserAppAccount WHERE app_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, and app_name = NULL matches no row, so getAppAccount(null) always
    // returns null.
    if (appName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appName);
    }
    // Same threading check as the writes: this blocking read must not run inside a suspending
    // transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by column name exactly as in the list queries, so a missing column
      // throws before any row is read.
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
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
      final int _cursorIndexOfIsActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfIsMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfIsCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfIsCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // _result is assigned in both branches below, so the method returns either a fully mapped
      // account or null.
      final UserAppAccount _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch. Only
      // the first row is ever mapped.
      if (_cursor.moveToFirst()) {
        _result = new UserAppAccount();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMembers);
        }
        // From here on the first row goes through the same per-column mapping as each row in the
        // list queries.
        _result.setMembers(__dataConverter.toAppMembersList(_tmp));
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _result.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        if (_cursor.isNull(_cursorIndexOfZarid)) {
          _tmpZarid = null;
        } else {
          _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        }
        _result.setZarid(_tmpZarid);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDepartments);
        }
        _result.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_1));
        final boolean _tmpIsAdmin;
        final int _tmp_2;
        // Boolean columns use the same non-zero-is-true rule, so a row inserted as isAdmin = 1
        // reads back with setAdmin(true).
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_2 != 0;
        _result.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_3 != 0;
        _result.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_4 != 0;
        _result.setLightUser(_tmpIsLightUser);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAppType);
        }
        _result.setAppType(__dataConverter.toAppType(_tmp_5));
        final boolean _tmpIsPendingUser;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_6 != 0;
        _result.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_7 != 0;
        _result.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _result.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        _result.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _result.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        if (_cursor.isNull(_cursorIndexOfAccessTo)) {
          _tmpAccessTo = null;
        } else {
          _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        }
        _result.setAccessTo(_tmpAccessTo);
        final boolean _tmpIsActiveForChat;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsActiveForChat);
        _tmpIsActiveForChat = _tmp_8 != 0;
        _result.setActiveForChat(_tmpIsActiveForChat);
        final boolean _tmpIsMonitorUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsMonitorUser);
        _tmpIsMonitorUser = _tmp_9 != 0;
        _result.setMonitorUser(_tmpIsMonitorUser);
        final String _tmpPolicyId;
        if (_cursor.isNull(_cursorIndexOfPolicyId)) {
          _tmpPolicyId = null;
        } else {
          _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        }
        _result.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
          _tmpEmployeeNumber = null;
        } else {
          _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        }
        _result.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        if (_cursor.isNull(_cursorIndexOfOrgDesignationId)) {
          _tmpOrgDesignationId = null;
        } else {
          _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        }
        _result.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        if (_cursor.isNull(_cursorIndexOfOrgDepartmentId)) {
          _tmpOrgDepartmentId = null;
        } else {
          _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        }
        _result.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        if (_cursor.isNull(_cursorIndexOfOrgLocationId)) {
          _tmpOrgLocationId = null;
        } else {
          _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        }
        _result.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSubmittedTo)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSubmittedTo);
        }
        _result.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_10));
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfApprover)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfApprover);
        }
        _result.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPermission);
        }
        _result.setPermission(__dataConverter.toAssignAppPermission(_tmp_12));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentAppId;
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _tmpParentAppId = null;
        } else {
          _tmpParentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        // parentAppId goes straight into the public field, as in every other read method.
        _result.parentAppId = _tmpParentAppId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.setOwner(__dataConverter.toOwner(_tmp_13));
        final boolean _tmpIsCustomApp;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_14 != 0;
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
        // Three-state logo flag again: NULL gives null, 0 gives false, anything else gives true.
        final Boolean _tmpLogoExists;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        if (_tmp_15 == null) {
          _tmpLogoExists = null;
        } else {
          _tmpLogoExists = _tmp_15 != 0;
        }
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
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_16 != 0;
        _result.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_17 != 0;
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
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_18 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsCanManageUsers);
        _tmpCanManageUsers = _tmp_19 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsCanManageAdmins);
        _tmpCanManageAdmins = _tmp_20 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _result.setUserPermissions(__dataConverter.toUserPermission(_tmp_21));
        final boolean _tmpIsCreatorc6;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_22 != 0;
        _result.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_23 != 0;
        _result.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
      } else {
        // No row with this name was found, so the caller receives null and has to check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when the mapping throws partway through the
      // row.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored account, sorted by app name with ASCII case ignored and NULL names first,
  // mapped exactly like the filtered variant.
  @Override
  public List<UserAppAccount> getAppAccounts() {
    final String _sql = "SELECT * FROM UserAppAccount ORDER BY app_name COLLATE NOCASE ASC";
    // Zero arguments: the query has nothing to bind, but it still comes from and goes back to
    // Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The unfiltered read reuses the same query path, reading rows through the cursor without an
    // intermediate copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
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
      final int _cursorIndexOfIsActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfIsMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfIsCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfIsCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // An empty table yields an empty list sized zero, never null.
      final List<UserAppAccount> _result = new ArrayList<UserAppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserAppAccount _item;
        _item = new UserAppAccount();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMembers);
        }
        // Each row repeats the full column mapping, starting with members rebuilt from its stored
        // string.
        _item.setMembers(__dataConverter.toAppMembersList(_tmp));
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _item.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        if (_cursor.isNull(_cursorIndexOfZarid)) {
          _tmpZarid = null;
        } else {
          _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        }
        _item.setZarid(_tmpZarid);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDepartments);
        }
        _item.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_1));
        final boolean _tmpIsAdmin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_2 != 0;
        _item.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_3 != 0;
        _item.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_4 != 0;
        _item.setLightUser(_tmpIsLightUser);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAppType);
        }
        _item.setAppType(__dataConverter.toAppType(_tmp_5));
        final boolean _tmpIsPendingUser;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_6 != 0;
        _item.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_7 != 0;
        _item.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _item.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        _item.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        if (_cursor.isNull(_cursorIndexOfAccessTo)) {
          _tmpAccessTo = null;
        } else {
          _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        }
        _item.setAccessTo(_tmpAccessTo);
        final boolean _tmpIsActiveForChat;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsActiveForChat);
        _tmpIsActiveForChat = _tmp_8 != 0;
        _item.setActiveForChat(_tmpIsActiveForChat);
        final boolean _tmpIsMonitorUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsMonitorUser);
        _tmpIsMonitorUser = _tmp_9 != 0;
        _item.setMonitorUser(_tmpIsMonitorUser);
        final String _tmpPolicyId;
        if (_cursor.isNull(_cursorIndexOfPolicyId)) {
          _tmpPolicyId = null;
        } else {
          _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        }
        _item.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
          _tmpEmployeeNumber = null;
        } else {
          _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        }
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        if (_cursor.isNull(_cursorIndexOfOrgDesignationId)) {
          _tmpOrgDesignationId = null;
        } else {
          _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        }
        _item.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        if (_cursor.isNull(_cursorIndexOfOrgDepartmentId)) {
          _tmpOrgDepartmentId = null;
        } else {
          _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        }
        _item.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        if (_cursor.isNull(_cursorIndexOfOrgLocationId)) {
          _tmpOrgLocationId = null;
        } else {
          _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        }
        _item.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSubmittedTo)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSubmittedTo);
        }
        _item.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_10));
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfApprover)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfApprover);
        }
        _item.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPermission);
        }
        _item.setPermission(__dataConverter.toAssignAppPermission(_tmp_12));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentAppId;
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _tmpParentAppId = null;
        } else {
          _tmpParentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        // parentAppId is assigned as a field, not through a setter.
        _item.parentAppId = _tmpParentAppId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(__dataConverter.toOwner(_tmp_13));
        final boolean _tmpIsCustomApp;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_14 != 0;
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
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        if (_tmp_15 == null) {
          _tmpLogoExists = null;
        } else {
          _tmpLogoExists = _tmp_15 != 0;
        }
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
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_16 != 0;
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_17 != 0;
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
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_18 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsCanManageUsers);
        _tmpCanManageUsers = _tmp_19 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsCanManageAdmins);
        _tmpCanManageAdmins = _tmp_20 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_21));
        final boolean _tmpIsCreatorc6;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_22 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_23 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        // Rows are added in cursor order, which here is the NOCASE app_name order set by the SQL.
        _result.add(_item);
      }
      // The returned list is complete before the cursor is closed in the finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the account stored under one appId, the same value the delete and update adapters use to
  // find a row. Returns null when none exists.
  @Override
  public UserAppAccount getAppAccountFromAppId(String appId) {
    // appId is the key the writers match on. Once the table holds one row per appId, at most one
    // row can match, and moveToFirst picks it.
    final String _sql = "SELECT * FROM UserAppAccount WHERE appId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null appId binds NULL and therefore matches nothing, so the result is null.
    if (appId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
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
      final int _cursorIndexOfIsActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfIsMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfIsCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfIsCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      final UserAppAccount _result;
      // An empty cursor means the appId is absent, which also happens right after deleteAll or
      // after delete on that account.
      if (_cursor.moveToFirst()) {
        _result = new UserAppAccount();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMembers);
        }
        // The found row is mapped column by column into _result with the same converters as every
        // other read.
        _result.setMembers(__dataConverter.toAppMembersList(_tmp));
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _result.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _result.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        if (_cursor.isNull(_cursorIndexOfZarid)) {
          _tmpZarid = null;
        } else {
          _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        }
        _result.setZarid(_tmpZarid);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDepartments);
        }
        _result.setDepartments(__dataConverter.toAppAccountDepartmentList(_tmp_1));
        final boolean _tmpIsAdmin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_2 != 0;
        _result.setAdmin(_tmpIsAdmin);
        final boolean _tmpIsAgent;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAgent);
        _tmpIsAgent = _tmp_3 != 0;
        _result.setAgent(_tmpIsAgent);
        final boolean _tmpIsLightUser;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmpIsLightUser = _tmp_4 != 0;
        _result.setLightUser(_tmpIsLightUser);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAppType);
        }
        _result.setAppType(__dataConverter.toAppType(_tmp_5));
        final boolean _tmpIsPendingUser;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPendingUser);
        _tmpIsPendingUser = _tmp_6 != 0;
        _result.setPendingUser(_tmpIsPendingUser);
        final boolean _tmpIsDepartment;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDepartment);
        _tmpIsDepartment = _tmp_7 != 0;
        _result.setDepartment(_tmpIsDepartment);
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _result.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        _result.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _result.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        if (_cursor.isNull(_cursorIndexOfAccessTo)) {
          _tmpAccessTo = null;
        } else {
          _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        }
        _result.setAccessTo(_tmpAccessTo);
        final boolean _tmpIsActiveForChat;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsActiveForChat);
        _tmpIsActiveForChat = _tmp_8 != 0;
        _result.setActiveForChat(_tmpIsActiveForChat);
        final boolean _tmpIsMonitorUser;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsMonitorUser);
        _tmpIsMonitorUser = _tmp_9 != 0;
        _result.setMonitorUser(_tmpIsMonitorUser);
        final String _tmpPolicyId;
        if (_cursor.isNull(_cursorIndexOfPolicyId)) {
          _tmpPolicyId = null;
        } else {
          _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        }
        _result.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
          _tmpEmployeeNumber = null;
        } else {
          _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        }
        _result.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        if (_cursor.isNull(_cursorIndexOfOrgDesignationId)) {
          _tmpOrgDesignationId = null;
        } else {
          _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        }
        _result.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        if (_cursor.isNull(_cursorIndexOfOrgDepartmentId)) {
          _tmpOrgDepartmentId = null;
        } else {
          _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        }
        _result.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        if (_cursor.isNull(_cursorIndexOfOrgLocationId)) {
          _tmpOrgLocationId = null;
        } else {
          _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        }
        _result.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSubmittedTo)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfSubmittedTo);
        }
        _result.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_10));
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfApprover)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfApprover);
        }
        _result.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfPermission);
        }
        _result.setPermission(__dataConverter.toAssignAppPermission(_tmp_12));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentAppId;
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _tmpParentAppId = null;
        } else {
          _tmpParentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        // parentAppId set through the public field.
        _result.parentAppId = _tmpParentAppId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.setOwner(__dataConverter.toOwner(_tmp_13));
        final boolean _tmpIsCustomApp;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_14 != 0;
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
        // Three-state logo flag, decoded as in the other read methods.
        final Boolean _tmpLogoExists;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        if (_tmp_15 == null) {
          _tmpLogoExists = null;
        } else {
          _tmpLogoExists = _tmp_15 != 0;
        }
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
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_16 != 0;
        _result.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_17 != 0;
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
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_18 != 0;
        _result.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIsCanManageUsers);
        _tmpCanManageUsers = _tmp_19 != 0;
        _result.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsCanManageAdmins);
        _tmpCanManageAdmins = _tmp_20 != 0;
        _result.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        _result.setUserPermissions(__dataConverter.toUserPermission(_tmp_21));
        final boolean _tmpIsCreatorc6;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_22 != 0;
        _result.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_23 != 0;
        _result.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
      } else {
        // Absent appId: the caller gets null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // The finally block frees the cursor and returns the pooled query whether or not a row was
      // found.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the accounts whose isActive flag equals the argument: true selects stored 1 and false
  // selects stored 0. There is no ORDER BY, so the list follows whatever order SQLite reads rows
  // in, not app name.
  @Override
  public List<UserAppAccount> getAssignableAppAccountForServiceAdmin(boolean isActive) {
    // The filter is on isActive alone. Every other column, including appType, is ignored for the
    // selection.
    final String _sql = "SELECT * FROM UserAppAccount WHERE  isActive =?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is turned into 1 or 0, the same encoding the binds use when they store
    // isActive, so equal flags match.
    final int _tmp = isActive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The same single SELECT with no transaction as the other readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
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
      final int _cursorIndexOfIsActiveForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "activeForChat");
      final int _cursorIndexOfIsMonitorUser = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorUser");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
      final int _cursorIndexOfEmployeeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeNumber");
      final int _cursorIndexOfOrgDesignationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDesignationId");
      final int _cursorIndexOfOrgDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgDepartmentId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfSubmittedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedTo");
      final int _cursorIndexOfApprover = CursorUtil.getColumnIndexOrThrow(_cursor, "approver");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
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
      final int _cursorIndexOfIsCanManageUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_users");
      final int _cursorIndexOfIsCanManageAdmins = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage_admins");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "user_permissions");
      final int _cursorIndexOfIsCreatorc6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatorc6");
      final int _cursorIndexOfCanEnableAppDuringActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "can_enable_app_during_activation");
      // No active or inactive rows yields an empty list, not null.
      final List<UserAppAccount> _result = new ArrayList<UserAppAccount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserAppAccount _item;
        _item = new UserAppAccount();
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        // Each matching row gets the full mapping, starting with members.
        _item.setMembers(__dataConverter.toAppMembersList(_tmp_1));
        final String _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        }
        _item.setRoleId(_tmpRoleId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        _item.setProfileId(_tmpProfileId);
        final String _tmpZarid;
        if (_cursor.isNull(_cursorIndexOfZarid)) {
          _tmpZarid = null;
        } else {
          _tmpZarid = _cursor.getString(_cursorIndexOfZarid);
        }
        _item.setZarid(_tmpZarid);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartments);
        }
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
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAppType);
        }
        // appType is still decoded for each row even though it plays no part in the filter.
        _item.setAppType(__dataConverter.toAppType(_tmp_6));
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
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        _item.setProfileName(_tmpProfileName);
        final String _tmpRoleName;
        if (_cursor.isNull(_cursorIndexOfRoleName)) {
          _tmpRoleName = null;
        } else {
          _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        }
        _item.setRoleName(_tmpRoleName);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpPrimaryEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
          _tmpPrimaryEmail = null;
        } else {
          _tmpPrimaryEmail = _cursor.getString(_cursorIndexOfPrimaryEmail);
        }
        _item.setPrimaryEmail(_tmpPrimaryEmail);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpAccessTo;
        if (_cursor.isNull(_cursorIndexOfAccessTo)) {
          _tmpAccessTo = null;
        } else {
          _tmpAccessTo = _cursor.getString(_cursorIndexOfAccessTo);
        }
        _item.setAccessTo(_tmpAccessTo);
        final boolean _tmpIsActiveForChat;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsActiveForChat);
        _tmpIsActiveForChat = _tmp_9 != 0;
        _item.setActiveForChat(_tmpIsActiveForChat);
        final boolean _tmpIsMonitorUser;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsMonitorUser);
        _tmpIsMonitorUser = _tmp_10 != 0;
        _item.setMonitorUser(_tmpIsMonitorUser);
        final String _tmpPolicyId;
        if (_cursor.isNull(_cursorIndexOfPolicyId)) {
          _tmpPolicyId = null;
        } else {
          _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        }
        _item.setPolicyId(_tmpPolicyId);
        final String _tmpEmployeeNumber;
        if (_cursor.isNull(_cursorIndexOfEmployeeNumber)) {
          _tmpEmployeeNumber = null;
        } else {
          _tmpEmployeeNumber = _cursor.getString(_cursorIndexOfEmployeeNumber);
        }
        _item.setEmployeeNumber(_tmpEmployeeNumber);
        final String _tmpOrgDesignationId;
        if (_cursor.isNull(_cursorIndexOfOrgDesignationId)) {
          _tmpOrgDesignationId = null;
        } else {
          _tmpOrgDesignationId = _cursor.getString(_cursorIndexOfOrgDesignationId);
        }
        _item.setOrgDesignationId(_tmpOrgDesignationId);
        final String _tmpOrgDepartmentId;
        if (_cursor.isNull(_cursorIndexOfOrgDepartmentId)) {
          _tmpOrgDepartmentId = null;
        } else {
          _tmpOrgDepartmentId = _cursor.getString(_cursorIndexOfOrgDepartmentId);
        }
        _item.setOrgDepartmentId(_tmpOrgDepartmentId);
        final String _tmpOrgLocationId;
        if (_cursor.isNull(_cursorIndexOfOrgLocationId)) {
          _tmpOrgLocationId = null;
        } else {
          _tmpOrgLocationId = _cursor.getString(_cursorIndexOfOrgLocationId);
        }
        _item.setOrgLocationId(_tmpOrgLocationId);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSubmittedTo)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfSubmittedTo);
        }
        _item.setSubmittedTo(__dataConverter.toAssignAppSubmittedRequest(_tmp_11));
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfApprover)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfApprover);
        }
        _item.setApprover(__dataConverter.toAssignAppSubmittedRequest(_tmp_12));
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfPermission);
        }
        _item.setPermission(__dataConverter.toAssignAppPermission(_tmp_13));
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentAppId;
        if (_cursor.isNull(_cursorIndexOfParentAppId)) {
          _tmpParentAppId = null;
        } else {
          _tmpParentAppId = _cursor.getString(_cursorIndexOfParentAppId);
        }
        // parentAppId is assigned directly to the public field.
        _item.parentAppId = _tmpParentAppId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(__dataConverter.toOwner(_tmp_14));
        final boolean _tmpIsCustomApp;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsCustomApp);
        _tmpIsCustomApp = _tmp_15 != 0;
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
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfLogoExists)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfLogoExists);
        }
        if (_tmp_16 == null) {
          _tmpLogoExists = null;
        } else {
          _tmpLogoExists = _tmp_16 != 0;
        }
        // Logo flag decoded with its three states kept.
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
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_17 != 0;
        // Every row here was selected by isActive, so this value always equals the method's
        // argument.
        _item.setIsActive(_tmpIsActive);
        final boolean _tmpAppVisibility;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfAppVisibility);
        _tmpAppVisibility = _tmp_18 != 0;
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
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfIntegrated);
        _tmpIntegrated = _tmp_19 != 0;
        _item.setIntegrated(_tmpIntegrated);
        final boolean _tmpCanManageUsers;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsCanManageUsers);
        _tmpCanManageUsers = _tmp_20 != 0;
        _item.setCanManageUsers(_tmpCanManageUsers);
        final boolean _tmpCanManageAdmins;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfIsCanManageAdmins);
        _tmpCanManageAdmins = _tmp_21 != 0;
        _item.setCanManageAdmins(_tmpCanManageAdmins);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfUserPermissions)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfUserPermissions);
        }
        // userPermissions is rebuilt through the shared converter.
        _item.setUserPermissions(__dataConverter.toUserPermission(_tmp_22));
        final boolean _tmpIsCreatorc6;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfIsCreatorc6);
        _tmpIsCreatorc6 = _tmp_23 != 0;
        _item.setCreatorc6(_tmpIsCreatorc6);
        final boolean _tmpCanEnableAppDuringActivation;
        final int _tmp_24;
        _tmp_24 = _cursor.getInt(_cursorIndexOfCanEnableAppDuringActivation);
        _tmpCanEnableAppDuringActivation = _tmp_24 != 0;
        _item.setCanEnableAppDuringActivation(_tmpCanEnableAppDuringActivation);
        // Each fully mapped account is appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
