/*
 * Implements the ZohoOneDB Room database. It builds the SQLite schema of 43 tables, checks an
 * existing file against that schema, empties every table on request, and hands out one lazily
 * built object for each DAO type. Room drives it through createOpenHelper, whose delegate creates,
 * drops and validates tables while the open helper opens, upgrades or resets the file, and through
 * createInvalidationTracker, which names each table that observers may watch. The 32 volatile DAO
 * fields are the only shared state: each is filled on first request under the instance lock and
 * never cleared. The table names in the create, drop, delete, tracker and validation code have to
 * stay in step with one another.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashSet;
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Concrete subclass of ZohoOneDB. Every override below answers either a RoomDatabase hook or a DAO
 * getter that the parent declares. Apart from the cached DAO objects it keeps no state of its own.
 * Rows live in the SQLite file, which is opened through the helper that createOpenHelper builds
 * and that the RoomDatabase superclass hands back from getOpenHelper.
 */
public final class ZohoOneDB_Impl extends ZohoOneDB {
    /**
     * Each of these 32 fields caches one DAO and starts out null. The fields are volatile because
     * the getters read them without holding the lock. A thread that sees a non-null value through
     * a volatile read also sees every write the DAO's constructor made, so a half-built object
     * cannot leak to another thread. No code here sets a field back to null. Once a DAO exists,
     * the same instance serves every later call, including calls after clearAllTables, which only
     * deletes rows.
     */
    private volatile ActiveDeviceDao _activeDeviceDao;
    private volatile AdminListDao _adminListDao;
    private volatile AppAccountDao _appAccountDao;
    private volatile AppDao _appDao;
    private volatile AppDepartmentDao _appDepartmentDao;
    private volatile CountryDao _countryDao;
    private volatile CustomAppPermissionDao _customAppPermissionDao;
    private volatile DashboardDao _dashboardDao;
    private volatile DepartmentDao _departmentDao;
    private volatile DesignationDao _designationDao;
    private volatile DomainsDao _domainsDao;
    private volatile EnrollmentPendingDeviceDao _enrollmentPendingDeviceDao;
    private volatile GroupDao _groupDao;
    private volatile GroupDetailDao _groupDetailDao;
    private volatile LanguageDao _languageDao;
    private volatile LauncherAppsDao _launcherAppsDao;
    /**
     * Typed as MDMAppCatalogDao, but mdmAppCatalogDao fills it with an AppCatalogDaoImpl. The
     * class to open when catalog queries change is therefore AppCatalogDaoImpl, even though its
     * name does not follow the field's type.
     */
    private volatile MDMAppCatalogDao _mDMAppCatalogDao;
    /**
     * Filled by mdmProfileDao with an MdmProfileDaoImpl. The same implementation class supplies
     * the converter list for MDMProfileDao in getRequiredTypeConverters, so switching to another
     * implementation means changing both places.
     */
    private volatile MDMProfileDao _mDMProfileDao;
    private volatile OrgDetailDao _orgDetailDao;
    private volatile OrgsDao _orgsDao;
    private volatile PersonalizeOrgDao _personalizeOrgDao;
    private volatile PersonalizePermissionDao _personalizePermissionDao;
    private volatile PersonalizeUserDao _personalizeUserDao;
    private volatile ProfileDao _profileDao;
    /**
     * Filled by rolesDao (plural, unlike the field) with RoleDao_Impl. It is one of two
     * implementations here whose class name uses the _Impl suffix with an underscore; the other is
     * AdminListDao_Impl.
     */
    private volatile RoleDao _roleDao;
    private volatile SecurityPolicyDao _securityPolicyDao;
    private volatile TimeZoneDao _timeZoneDao;
    private volatile UserAppAccountDao _userAppAccountDao;
    private volatile UserDao _userDao;
    private volatile UserDetailDao _userDetailDao;
    /**
     * Typed as UserHomeDao and filled by userHomeDao with a UserHomeAppAccountDaoImpl, so the
     * implementation name carries the extra AppAccount.
     */
    private volatile UserHomeDao _userHomeDao;
    private volatile UserLocationDao _userLocationDao;

    /**
     * Returns the single AppAccountDao for this database, building an AppAccountDaoImpl around
     * this instance on first use. It uses double-checked locking: an unlocked volatile read serves
     * the common case, and a locked recheck makes sure that two threads racing on the first call
     * construct only one DAO. AppAccountDao's entry in getRequiredTypeConverters is an empty list,
     * so this DAO needs no converter instances from the builder.
     */
    @Override // com.zoho.welvevel.admin.database.ZohoOneDB
    public AppAccountDao appAccountDao() {
        // Holds the value read under the lock so it can be returned after the monitor is released.
        // The newer getters further down return from inside the synchronized block instead, and
        // both forms behave the same way.
        AppAccountDao appAccountDao;
        // Fast path: once the DAO exists, callers never touch the monitor. The field is read twice
        // here, but nothing ever resets it to null, so the second read returns the same object as
        // the first.
        if (this._appAccountDao != null) {
            return this._appAccountDao;
        }
        // All 32 getters lock on this same database instance. First-time construction of different
        // DAOs is therefore serialized across threads, and any other code that synchronizes on the
        // database object contends for the same monitor. Only the first call for each DAO pays
        // this cost.
        synchronized (this) {
            // Recheck under the lock, because another thread may have built the DAO between the
            // unlocked read and this thread getting the monitor. Without the recheck a second
            // instance would be created and would overwrite the first, and callers would end up
            // holding two different DAO objects.
            if (this._appAccountDao == null) {
                // The DAO is handed this database instance. If its constructor throws, the field
                // keeps its null value and the next call simply tries again, because the
                // assignment happens only after construction has completed.
                this._appAccountDao = new AppAccountDaoImpl(this);
            }
            // Read while the lock is still held, so the value returned is the one that this thread
            // or an earlier one stored under the monitor.
            appAccountDao = this._appAccountDao;
        }
        return appAccountDao;
    }

    /**
     * Same double-checked pattern as appAccountDao, giving one AppDepartmentDaoImpl for the
     * lifetime of this database object. Its entry in the converter map is empty.
     */
    @Override // com.zoho.welvevel.admin.database.ZohoOneDB
    public AppDepartmentDao appDepartmentDao() {
        AppDepartmentDao appDepartmentDao;
        if (this._appDepartmentDao != null) {
            return this._appDepartmentDao;
        }
        synchronized (this) {
            if (this._appDepartmentDao == null) {
                this._appDepartmentDao = new AppDepartmentDaoImpl(this);
            }
            appDepartmentDao = this._appDepartmentDao;
        }
        return appDepartmentDao;
    }

    /**
     * Same lazy, locked construction, here for AppDao backed by AppDaoImpl. AppDao's entry in
     * getRequiredTypeConverters is an empty list, so no type converter instance has to be supplied
     * for it.
     */
    @Override // com.zoho.welvevel.admin.database.ZohoOneDB
    public AppDao appDao() {
        AppDao appDao;
        if (this._appDao != null) {
            return this._appDao;
        }
        synchronized (this) {
            if (this._appDao == null) {
                this._appDao = new AppDaoImpl(this);
            }
            appDao = this._appDao;
        }
        return appDao;
    }

    /**
     * Lazily builds the one CountryDaoImpl. CountryDao has an empty converter list, unlike
     * TimeZoneDao and LanguageDao, whose lists come from their implementation classes.
     */
    @Override // com.zoho.welvevel.admin.database.ZohoOneDB
    public CountryDao countryDao() {
        CountryDao countryDao;
        if (this._countryDao != null) {
            return this._countryDao;
        }
        synchronized (this) {
            if (this._countryDao == null) {
                this._countryDao = new CountryDaoImpl(this);
            }
            countryDao = this._countryDao;
        }
        return countryDao;
    }

    /**
     * Lazily builds the one AdminListDao. The implementation class here is AdminListDao_Impl, with
     * an underscore, unlike most of the others. Its converter list is empty.
     */
    @Override // com.zoho.welvevel.admin.database.ZohoOneDB
    public AdminListDao adminListDao() {
        AdminListDao adminListDao;
        if (this._adminListDao != null) {
            return this._adminListDao;
        }
        synchronized (this) {
            if (this._adminListDao == null) {
                this._adminListDao = new AdminListDao_Impl(this);
            }
            adminListDao = this._adminListDao;
        }
        return adminListDao;
    }

    /**
     * Deletes every row of all 43 entity tables in one transaction. It then copies the write-ahead
     * log into the main file and, when no transaction is still open, runs VACUUM to rebuild the
     * file. The schema and room_master_table are untouched, so the database reopens without any
     * migration. No table declares a foreign key, so the order of the deletes has no effect on
     * constraints. If a delete throws, setTransactionSuccessful is skipped and endTransaction
     * rolls back every delete, but the checkpoint and VACUUM in the finally block still run.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the database was built to allow
        // main-thread queries. Deleting and vacuuming a large file can block for a long time.
        super.assertNotMainThread();
        // Uses the helper that createOpenHelper built. getWritableDatabase opens the file if it is
        // not open yet, and that can itself trigger creation, migration or validation through the
        // delegate below before any delete runs.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Begins the transaction through RoomDatabase rather than directly on _db. That way
            // the invalidation tracker is synced first, and once endTransaction finishes the
            // outermost transaction, observers of these tables learn about the deletions.
            super.beginTransaction();
            // One DELETE per table. This list must name the same 43 tables as createAllTables, and
            // a table left out here would keep its rows after a clear. For example, removing the
            // App line would leave the cached App rows behind while every other table is emptied.
            _db.execSQL("DELETE FROM `App`");
            _db.execSQL("DELETE FROM `MyAppsTab`");
            _db.execSQL("DELETE FROM `Domains`");
            // User is quoted with backticks like every other name here. The quoting keeps table
            // names that collide with SQL words safe without treating any of them as a special
            // case.
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `AppAccount`");
            _db.execSQL("DELETE FROM `AppDepartment`");
            _db.execSQL("DELETE FROM `FrequencyTable`");
            _db.execSQL("DELETE FROM `Role`");
            _db.execSQL("DELETE FROM `Profile`");
            _db.execSQL("DELETE FROM `Department`");
            // GROUP is a reserved word in SQL, so the backticks around this table name are
            // required here and in every other statement that touches the table.
            _db.execSQL("DELETE FROM `Group`");
            _db.execSQL("DELETE FROM `PersonalizeOrg`");
            _db.execSQL("DELETE FROM `PersonalizePermission`");
            _db.execSQL("DELETE FROM `PersonalizeUserTable`");
            _db.execSQL("DELETE FROM `UserDetailTable`");
            _db.execSQL("DELETE FROM `DashboardStats`");
            _db.execSQL("DELETE FROM `TfaUsage`");
            _db.execSQL("DELETE FROM `Orgs`");
            // The three account tables (AppAccount, UserAppAccount and, further down,
            // UserHomeAppAccount) are cleared separately. They share columns but not rows, so
            // clearing one leaves the others intact.
            _db.execSQL("DELETE FROM `UserAppAccount`");
            _db.execSQL("DELETE FROM `SecurityPolicy`");
            _db.execSQL("DELETE FROM `OrgsDetail`");
            _db.execSQL("DELETE FROM `GroupDetailTable`");
            _db.execSQL("DELETE FROM `AdminListTable`");
            _db.execSQL("DELETE FROM `CustomAppPermissionTable`");
            _db.execSQL("DELETE FROM `MyTabs`");
            _db.execSQL("DELETE FROM `MyApps`");
            // The tables with AUTOINCREMENT keys, such as SigninSummaryRoot here, lose their rows
            // but not their counters in sqlite_sequence. New ids therefore continue from the
            // highest one used before the clear.
            _db.execSQL("DELETE FROM `SigninSummaryRoot`");
            _db.execSQL("DELETE FROM `MostSigninByUser`");
            _db.execSQL("DELETE FROM `MostSigninByLocation`");
            _db.execSQL("DELETE FROM `MostUsedAppaccount`");
            _db.execSQL("DELETE FROM `MostUtilizedAppaccount`");
            _db.execSQL("DELETE FROM `UserLocation`");
            _db.execSQL("DELETE FROM `Designation`");
            _db.execSQL("DELETE FROM `AppCatalog`");
            _db.execSQL("DELETE FROM `ActiveDevice`");
            _db.execSQL("DELETE FROM `EnrollmentPendingDevice`");
            _db.execSQL("DELETE FROM `MDMProfile`");
            _db.execSQL("DELETE FROM `UserHomeAppAccount`");
            _db.execSQL("DELETE FROM `Country`");
            _db.execSQL("DELETE FROM `TimeZone`");
            _db.execSQL("DELETE FROM `Language`");
            _db.execSQL("DELETE FROM `PersonalizeUserPermission`");
            // Last of the 43 deletes. room_master_table is not in the list, so the identity hash
            // survives the clear and the next open still finds the schema it expects.
            _db.execSQL("DELETE FROM `LightUserAddon`");
            // Marks the transaction for commit. This line is reached only if all 43 deletes
            // succeeded.
            super.setTransactionSuccessful();
        } finally {
            // Commits, or rolls back if setTransactionSuccessful was skipped. If the caller was
            // already inside a transaction, this only ends the nested level and the outer
            // transaction stays open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If clearAllTables was called while the
            // caller held an outer transaction, the database is still in one at this point, so the
            // rebuild is skipped rather than failing.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so the pages freed by the deletes are given back and
                // the file shrinks. This can take about as long as copying whatever data remains.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that Room uses to tell observers which tables changed. Each of the 43
     * names given here gets change tracking. A table missing from this list would never notify its
     * observers after writes, even though queries against it would still work.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because no table in this schema has a shadow table to map; Room uses this map for
        // FTS tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        // Empty because the schema defines no database views whose underlying tables would have to
        // be tracked in their place.
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The same 43 tables as createAllTables and clearAllTables, listed in the same order.
        // Keeping the lists aligned makes a missing name easy to spot when a table is added or
        // removed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "App", "MyAppsTab", "Domains", "User", "AppAccount", "AppDepartment", "FrequencyTable", "Role", "Profile", "Department", "Group", "PersonalizeOrg", "PersonalizePermission", "PersonalizeUserTable", "UserDetailTable", "DashboardStats", "TfaUsage", "Orgs", "UserAppAccount", "SecurityPolicy", "OrgsDetail", "GroupDetailTable", "AdminListTable", "CustomAppPermissionTable", "MyTabs", "MyApps", "SigninSummaryRoot", "MostSigninByUser", "MostSigninByLocation", "MostUsedAppaccount", "MostUtilizedAppaccount", "UserLocation", "Designation", "AppCatalog", "ActiveDevice", "EnrollmentPendingDevice", "MDMProfile", "UserHomeAppAccount", "Country", "TimeZone", "Language", "PersonalizeUserPermission", "LightUserAddon");
    }

  /**
   * Builds the SQLite open helper that Room uses for every connection. On each open, the
   * RoomOpenHelper wrapper decides whether to create the schema, run migrations, drop and recreate
   * the tables, or validate them, and for each of those steps it calls back into the delegate
   * defined here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 45. The open helper compares this with the version
    // stored in the file and asks for migrations from the stored version up to this one. When it
    // opens an existing file, RoomOpenHelper checks the stored identity against the two hash
    // strings passed after the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(45) {
      // Creates all 43 tables plus room_master_table. It is called for a brand-new file and again
      // after dropAllTables during a destructive reset. IF NOT EXISTS lets a rerun on a partly
      // built file skip the tables that already exist instead of failing. It also leaves an
      // existing table with a different layout unchanged, and onValidateSchema would then reject
      // that table.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // App is keyed by app_name, a non-null TEXT column. Only app_settings_needed and app_name
        // are NOT NULL. Every other INTEGER column accepts null, so a flag can be absent, which is
        // different from 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`app_settings_needed` INTEGER NOT NULL, `app_name` TEXT NOT NULL, `app_url` TEXT, `display_name` TEXT, `description` TEXT, `fields` TEXT, `rolesBasedDepartments` INTEGER, `defaultDepartmentRoles` INTEGER, `showAppRole` INTEGER, `onlyHasRoleField` INTEGER, `roleSupportedForPendingUser` INTEGER, `moderatorCanDeleteMember` INTEGER, `memberManagementInfoFromApp` INTEGER, `migrateAccount` INTEGER, `filterMembers` INTEGER, `editDepartments` INTEGER, `permissions` INTEGER, `can_addUsersIndependently` INTEGER, `extraFields` INTEGER, `appRolesOnly` INTEGER, `multipleDepartmentsSupported` INTEGER, `profiles` INTEGER, `deleteMemberOnly` INTEGER, `roleBasedRoles` INTEGER, `moderator_canUpdateModerator` INTEGER, `moderator_canUpdateStatusOfHigherRoleSiblings` INTEGER, `territories` INTEGER, `handleInviteUser` INTEGER, `isDepartmentRequired` INTEGER, `roleHierarchy` INTEGER, `moderator_canAddAdmin` INTEGER, `defaultSelectDepartmentRole` INTEGER, `roles` INTEGER, `editMembers` INTEGER, `extraFieldsList` TEXT, `serviceadmin_canAddAppadmin` INTEGER, `deleteInvitationOnly` INTEGER, `monitorUser` INTEGER, `permissionsOnly` INTEGER, `profilesForDepartment` INTEGER, `canAddNewusers` INTEGER, `moderator_canUpdateAdmin` INTEGER, `departments` INTEGER, `canUpdateApprole` INTEGER, `rolesForDepartment` INTEGER, `multipleUserAdditionSupported` INTEGER, `moderator_canManageUsers` INTEGER, `multiplePortal` INTEGER, `sendInvitationDetails` INTEGER, `moderator_canUpdateStatusOfHigherRole` INTEGER, `membersInfoFromIam` INTEGER, `defaultRole` INTEGER, `defaultAppRoles` INTEGER, `profileBasedRoles` INTEGER, `chat` INTEGER, `moderatorCanAllRolesPermission` INTEGER, `notifyServiceUserDeactivate` INTEGER, `onlyUsersAllowed` INTEGER, `moderatorCanUpdateRole` INTEGER, `moderatorCanAllDeptRolesPermission` INTEGER, `invitationEditDisabled` INTEGER, `notebook_uri` TEXT, `provisionType` TEXT, `appType` INTEGER, `appOrderBytype` INTEGER, `orgType` INTEGER, `addUsersThroughApp` INTEGER, `notebookDevelopment` INTEGER, `canTryOtherPaidPlans` INTEGER, `enabled` INTEGER, `showOnlyWhenAssociated` INTEGER, `changeOwner` INTEGER, `singleUserAccount` INTEGER, `customUsedAccounts` INTEGER, `canEditInactiveUsers` INTEGER, `allowAllUsers` INTEGER, `lightUsersSupported` INTEGER, `updateUserRoleSupported` INTEGER, `domainsFromIam` INTEGER, `notifyAssociateApp` INTEGER, `multipleAdminsAllowed` INTEGER, `development` INTEGER, `confirmPendingusersDirectly` INTEGER, `multiplePortals` INTEGER, `supportsServiceModerator` INTEGER, `ownerZuidFromIam` INTEGER, `isDefault` INTEGER, `appAdminRequired` INTEGER, `additionalInfoRequired` INTEGER, `companyName` INTEGER, `isPublic` INTEGER, `freeUsersCountForUsedAccount` INTEGER, `singleAppaccount` INTEGER, `isThirdPartyApp` INTEGER, `appLink` TEXT, `supportedVersion` TEXT, `bundleName` TEXT, PRIMARY KEY(`app_name`))");
        // The key is composite: appId first, then tabId, even though tabId is declared earlier.
        // One app can sit on many tabs, for example (a, t1) and (a, t2), but the same pair can
        // appear only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyAppsTab` (`nextTo` TEXT, `tabId` TEXT NOT NULL, `appId` TEXT NOT NULL, PRIMARY KEY(`appId`, `tabId`))");
        // Each domain_name has at most one row. mail_hosting_enabled, created_time and the three
        // verification flags are NOT NULL, while domain_id may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Domains` (`mail_hosting_enabled` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `domain_name` TEXT NOT NULL, `is_primary` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `is_email_verified` INTEGER NOT NULL, `domain_id` TEXT, PRIMARY KEY(`domain_name`))");
        // is_invited and is_joined are NOT NULL with DEFAULT 0. SQLite lets ALTER TABLE ADD COLUMN
        // add a NOT NULL column only when that column has a non-null default, and an insert that
        // omits these columns stores 0. The DEFAULT text has to match the default that
        // onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`is_invited` INTEGER NOT NULL DEFAULT 0, `is_joined` INTEGER NOT NULL DEFAULT 0, `userId` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `zuid` TEXT, `user_type` TEXT, `isLightUser` INTEGER NOT NULL, `user_status` TEXT, `display_name` TEXT, `emails` TEXT, `pendingUserEmail` TEXT, `user_state` TEXT, `user_role` INTEGER NOT NULL, `userAddonList` TEXT, `identity_type` TEXT, `deletion_status` TEXT, PRIMARY KEY(`userId`))");
        // AppAccount, UserAppAccount and UserHomeAppAccount share the block of columns from
        // parentAppId to can_enable_app_during_activation, and AppAccount adds departments in
        // front. All three are keyed by appId alone, so each table holds at most one row per
        // appId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppAccount` (`departments` TEXT, `parentAppId` TEXT, `appId` TEXT NOT NULL, `owner` TEXT, `isCustomApp` INTEGER NOT NULL, `app_name` TEXT, `ownerUserId` TEXT, `appAccountType` INTEGER NOT NULL, `customIconName` TEXT, `customIconColor` TEXT, `isLogoExists` INTEGER, `description` TEXT, `members_count` TEXT, `group_count` TEXT, `customapp_uri` TEXT, `isActive` INTEGER NOT NULL, `app_visibility` INTEGER NOT NULL, `account_status` INTEGER NOT NULL, `display_name` TEXT, `integrated` INTEGER NOT NULL, `can_manage_users` INTEGER NOT NULL, `can_manage_admins` INTEGER NOT NULL, `version` TEXT, `user_permissions` TEXT, `isCreatorc6` INTEGER NOT NULL, `can_enable_app_during_activation` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`appId`))");
        // AppDepartment is keyed by department_id. is_hidden and chat_enabled must be present on
        // every row, while the role and profile lists may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDepartment` (`department_id` TEXT NOT NULL, `department_name` TEXT, `is_hidden` INTEGER NOT NULL, `chat_enabled` INTEGER NOT NULL, `roles` TEXT, `profiles` TEXT, PRIMARY KEY(`department_id`))");
        // FrequencyTable is keyed by a TEXT id rather than an integer row id, and every row needs
        // a non-null tag. lastAccessedTime may be left null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FrequencyTable` (`id` TEXT NOT NULL, `tag` TEXT NOT NULL, `lastAccessedTime` INTEGER, PRIMARY KEY(`id`))");
        // Role holds one row per app_id, with all of that app's roles in the single roles TEXT
        // column. A second insert for the same app_id collides on the key unless the writing DAO
        // replaces the row on conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`app_id` TEXT NOT NULL, `roles` TEXT, PRIMARY KEY(`app_id`))");
        // Profile has the same shape as Role: one row per app_id and one nullable TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`app_id` TEXT NOT NULL, `profiles` TEXT, PRIMARY KEY(`app_id`))");
        // Department keeps two TEXT columns, departments and org_departments, side by side in the
        // single row for each app_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Department` (`app_id` TEXT NOT NULL, `departments` TEXT, `org_departments` TEXT, PRIMARY KEY(`app_id`))");
        // zgid is the key. created_time, the two counts, group_type and is_smart_group are NOT
        // NULL integers, while members, emails and the info columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`zgid` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `group_name` TEXT, `group_description` TEXT, `group_screen_name` TEXT, `emails` TEXT, `members_count` INTEGER NOT NULL, `moderators_count` INTEGER NOT NULL, `members` TEXT, `group_type` INTEGER NOT NULL, `dept_head_info` TEXT, `is_smart_group` INTEGER NOT NULL, `superadmin_info` TEXT, PRIMARY KEY(`zgid`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite records the largest id ever used in
        // sqlite_sequence and never hands it out again. clearAllTables only deletes rows, so if
        // the last id was 3, the next inserted row gets id 4, not 1. The same holds for the other
        // AUTOINCREMENT tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalizeOrg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceIntegEnabled` INTEGER NOT NULL, `mdmAddOnEnabled` INTEGER NOT NULL, `owner_email` TEXT, `is_mail_integrated` INTEGER NOT NULL, `is_reports_enabled` INTEGER NOT NULL, `displayName` TEXT, `isExistPortal` INTEGER NOT NULL, `ownerUserId` TEXT, `domains` TEXT, `is_new_light_user_flow_supported_org` INTEGER NOT NULL DEFAULT 0, `max_light_user` INTEGER, `downgrade_time` TEXT, `trial` INTEGER, `remaining_days_to_expire` INTEGER, `max_users` INTEGER, `unexpired` INTEGER, `plan_display_name` TEXT, `has_light_user_addon` INTEGER, `extended_trial_count` INTEGER, `can_add_security_policies` INTEGER, `service_id` TEXT, `plan` TEXT, `can_associate_excess_users` INTEGER, `has_excess_light_users` INTEGER, `can_show_expiry_date` INTEGER, `free_plan_id` INTEGER, `expiry_date` INTEGER, `light_user_supported_services` TEXT, `plan_ui_display_name` TEXT, `handle_resource_limit` INTEGER, `payments_url` TEXT, `can_export` INTEGER, `expired` INTEGER, `isPaused` INTEGER, `total_light_users` INTEGER, `total_users` INTEGER, `can_add_fields` INTEGER, `light_user_addons` TEXT, `has_only_internal_light_user_addon` TEXT, `REPORTS` TEXT, `THIRDPARTY_APPLICATIONS` INTEGER, `WORKFLOW` TEXT)");
        // The widest table: an autoincrement id, two nullable TEXT columns
        // (personalizeUserPermission and authDomainPolicies) and 163 INTEGER NOT NULL flags. Any
        // row written to it must carry a value for every one of those flags, or the insert fails
        // on a NOT NULL constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalizePermission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personalizeUserPermission` TEXT, `isServiceAdminOrModerator` INTEGER NOT NULL, `view_admins_adduser_has_link` INTEGER NOT NULL, `import_user_details_fields` INTEGER NOT NULL, `is_default_active_members_count` INTEGER NOT NULL, `isChat` INTEGER NOT NULL, `can_sort_by_namedetails` INTEGER NOT NULL, `isDirectoryOrZohoOne` INTEGER NOT NULL, `edit_user_details` INTEGER NOT NULL, `canPendingAppsToBeShow` INTEGER NOT NULL, `security_settings_enabled` INTEGER NOT NULL, `isNotChat` INTEGER NOT NULL, `assign_groups_from_user_page` INTEGER NOT NULL, `load_all_app_users` INTEGER NOT NULL, `can_associate_suite_dependent_apps_directly` INTEGER NOT NULL, `can_track_service` INTEGER NOT NULL, `change_allowedips` INTEGER NOT NULL, `notifications_supported` INTEGER NOT NULL, `changePolicies` INTEGER NOT NULL, `unassign_superadmin` INTEGER NOT NULL, `view_mail_settings` INTEGER NOT NULL, `can_show_global_search` INTEGER NOT NULL, `normal_users_supported` INTEGER NOT NULL, `isNotificationSupported` INTEGER NOT NULL, `is_mail_integrated` INTEGER NOT NULL, `view_addapplication_modal_from_adduser` INTEGER NOT NULL, `write_message_on_change_owner` INTEGER NOT NULL, `apps_module_supported` INTEGER NOT NULL, `can_disable_pendinguser` INTEGER NOT NULL, `security_policies_supported` INTEGER NOT NULL, `can_serviceadmin_create_user` INTEGER NOT NULL, `add_superadmin` INTEGER NOT NULL, `addAppsFromAdminConsole` INTEGER NOT NULL, `isOrgSuperAdminOrAdmin` INTEGER NOT NULL, `add_application` INTEGER NOT NULL, `change_mail_settings` INTEGER NOT NULL, `can_change_security_policies` INTEGER NOT NULL, `view_domains_settings_page` INTEGER NOT NULL, `can_show_scim_url` INTEGER NOT NULL, `update_existing_user_invitation_details` INTEGER NOT NULL, `can_moderator_create_user` INTEGER NOT NULL, `nickname_supported` INTEGER NOT NULL, `useAppaccountNameForDisplay` INTEGER NOT NULL, `isProductCodeValid` INTEGER NOT NULL, `policies_fields_supported` INTEGER NOT NULL, `can_show_mx_record` INTEGER NOT NULL, `sort_app_members` INTEGER NOT NULL, `create_mailbox` INTEGER NOT NULL, `view_groups` INTEGER NOT NULL, `multiple_superadmin_allowed` INTEGER NOT NULL, `view_user_login_activities` INTEGER NOT NULL, `is_custom_apps_enabled` INTEGER NOT NULL, `export_user` INTEGER NOT NULL, `bundle_apps_linking_supported` INTEGER NOT NULL, `light_users_supported` INTEGER NOT NULL, `has_light_user_addon` INTEGER NOT NULL, `change_groups` INTEGER NOT NULL, `show_portal_info` INTEGER NOT NULL, `external_users_supported` INTEGER NOT NULL, `is_ad_supported` INTEGER NOT NULL, `change_org_info` INTEGER NOT NULL, `can_enable_serv_integration` INTEGER NOT NULL, `isOrgOwner` INTEGER NOT NULL, `isNotCRMPlus` INTEGER NOT NULL, `isNotDirectory` INTEGER NOT NULL, `isOrgSuperAdmin` INTEGER NOT NULL, `showManageDomainsPage` INTEGER NOT NULL, `isNotPeoplePlus` INTEGER NOT NULL, `can_convert_external_user` INTEGER NOT NULL, `can_create_app_account` INTEGER NOT NULL, `show_details_option_not_configured_apps` INTEGER NOT NULL, `is_setup_screen_supported` INTEGER NOT NULL, `show_user_page_as_home` INTEGER NOT NULL, `include_softlinked_apps` INTEGER NOT NULL, `can_show_add_application_icon` INTEGER NOT NULL, `can_show_refer_friend` INTEGER NOT NULL, `is_multi_portal` INTEGER NOT NULL, `can_assign_app_to_self` INTEGER NOT NULL, `show_portal_label_for_subdomain` INTEGER NOT NULL, `can_add_application` INTEGER NOT NULL, `can_auto_enable_serv_integration` INTEGER NOT NULL, `can_auto_migrate_softlinked_apps` INTEGER NOT NULL, `can_cancel_trail` INTEGER NOT NULL, `showonly_serviceadmins_tab` INTEGER NOT NULL, `loadPendingUsersCountForUI` INTEGER NOT NULL, `isServiceAdmin` INTEGER NOT NULL, `enableWMS` INTEGER NOT NULL, `isServiceOrgModel` INTEGER NOT NULL, `isServiceSpecificNeeded` INTEGER NOT NULL, `change_portal` INTEGER NOT NULL, `can_show_user_count_details` INTEGER NOT NULL, `add_multiple_email_fields` INTEGER NOT NULL, `change_password_policy` INTEGER NOT NULL, `change_user` INTEGER NOT NULL, `name_fields_supported` INTEGER NOT NULL, `show_ownerchange_subscription_desc` INTEGER NOT NULL, `org_info_enabled` INTEGER NOT NULL, `is_application_mandatory` INTEGER NOT NULL, `request_to_associate_apps_support` INTEGER NOT NULL, `serviceadmin_supported` INTEGER NOT NULL, `can_access_adminhome` INTEGER NOT NULL, `view_group_mail_settings` INTEGER NOT NULL, `show_serviceadmins_by_default` INTEGER NOT NULL, `create_user` INTEGER NOT NULL, `change_subscription` INTEGER NOT NULL, `can_add_new_user` INTEGER NOT NULL, `can_invite_personal_users` INTEGER NOT NULL, `show_separate_page_add_application` INTEGER NOT NULL, `change_serviceadmin` INTEGER NOT NULL, `isNotFinancePlus` INTEGER NOT NULL, `isNotZohoOne` INTEGER NOT NULL, `isMailAppEnabled` INTEGER NOT NULL, `isDirectory` INTEGER NOT NULL, `isZohoOne` INTEGER NOT NULL, `showSingleAddMemberOption` INTEGER NOT NULL, `isSecurityModuleDisabled` INTEGER NOT NULL, `isNotSDPOnDemand` INTEGER NOT NULL, `isSkyDesk` INTEGER NOT NULL, `isNotOrg` INTEGER NOT NULL, `can_associate_multiple_account_of_same_app` INTEGER NOT NULL, `change_owner` INTEGER NOT NULL, `change_tfa` INTEGER NOT NULL, `securitypolicies_mfa_supported` INTEGER NOT NULL, `include_admin_panel_link_topbar` INTEGER NOT NULL, `use_not_configured_msg_for_apps` INTEGER NOT NULL, `view_org_logo` INTEGER NOT NULL, `update_existing_org_user_details` INTEGER NOT NULL, `can_create_custom_app` INTEGER NOT NULL, `change_admin` INTEGER NOT NULL, `list_all_non_configured_apps` INTEGER NOT NULL, `delete_pendinguser` INTEGER NOT NULL, `show_faq_details` INTEGER NOT NULL, `notify_reset_password` INTEGER NOT NULL, `can_show_add_custom_application` INTEGER NOT NULL, `is_popup_needed_for_assign_users_in_applications` INTEGER NOT NULL, `show_org_page_as_home` INTEGER NOT NULL, `subscription_supported` INTEGER NOT NULL, `is_reports_enabled` INTEGER NOT NULL, `user_can_become_owner` INTEGER NOT NULL, `change_saml` INTEGER NOT NULL, `isAppsEnabled` INTEGER NOT NULL, `can_reset_password` INTEGER NOT NULL, `can_view_user_info` INTEGER NOT NULL, `can_view_admins` INTEGER NOT NULL, `is_dashboard_supported` INTEGER NOT NULL, `deviceManagementSupported` INTEGER NOT NULL, `authDomainPolicies` TEXT, `manage_fields_supported` INTEGER NOT NULL, `is_advanced_filter_supported` INTEGER NOT NULL, `import_user` INTEGER NOT NULL, `is_user_state_supported` INTEGER NOT NULL, `add_additional_user_details` INTEGER NOT NULL, `can_reset_mfa` INTEGER NOT NULL, `can_view_apps` INTEGER NOT NULL, `groups_module_supported` INTEGER NOT NULL, `users_mailsettings_read` INTEGER NOT NULL, `admins_create` INTEGER NOT NULL, `create_group` INTEGER NOT NULL, `is_customfield_supported` INTEGER NOT NULL, `edit_group_details` INTEGER NOT NULL, `add_application_in_appspage` INTEGER NOT NULL, `can_show_photo_edit_option` INTEGER NOT NULL, `can_edit_group_photo` INTEGER NOT NULL, `can_show_app_filter` INTEGER NOT NULL, `can_manage_application_edit` INTEGER NOT NULL)");
        // PersonalizeUserTable holds one user_detail value per user_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalizeUserTable` (`user_id` TEXT NOT NULL, `user_detail` TEXT, PRIMARY KEY(`user_id`))");
        // UserDetailTable also holds one row per user_id. The user's detail, app accounts and
        // groups each sit in a separate nullable TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDetailTable` (`user_id` TEXT NOT NULL, `user_detail` TEXT, `app_accounts` TEXT, `groups` TEXT, PRIMARY KEY(`user_id`))");
        // DashboardStats has an autoincrement id. Nothing in the schema limits it to one row, so
        // each insert adds a row unless the writing DAO clears or replaces rows first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardStats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgStats` TEXT, `userStats` TEXT)");
        // TfaUsage stores only an autoincrement id and a nullable summary.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TfaUsage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `summary` TEXT)");
        // Orgs is keyed by orgId. Every other column, createdTime included, is nullable TEXT, so
        // times are stored as text rather than numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Orgs` (`createdTime` TEXT, `accountType` TEXT, `orgId` TEXT NOT NULL, `displayName` TEXT, `ownerUserID` TEXT, PRIMARY KEY(`orgId`))");
        // UserAppAccount has 30 columns of its own, from members to userId, followed by the shared
        // account columns. userId is nullable and not part of the key, so one appId maps to one
        // row whatever the user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAppAccount` (`members` TEXT, `roleId` TEXT, `profileId` TEXT, `zarid` TEXT, `departments` TEXT, `isAdmin` INTEGER NOT NULL, `isAgent` INTEGER NOT NULL, `isLightUser` INTEGER NOT NULL, `appType` TEXT, `isPendingUser` INTEGER NOT NULL, `isDepartment` INTEGER NOT NULL, `profileName` TEXT, `roleName` TEXT, `userType` TEXT, `lastName` TEXT, `primaryEmail` TEXT, `firstName` TEXT, `departmentId` TEXT, `accessTo` TEXT, `activeForChat` INTEGER NOT NULL, `monitorUser` INTEGER NOT NULL, `policyId` TEXT, `employeeNumber` TEXT, `orgDesignationId` TEXT, `orgDepartmentId` TEXT, `orgLocationId` TEXT, `submittedTo` TEXT, `approver` TEXT, `permission` TEXT, `userId` TEXT, `parentAppId` TEXT, `appId` TEXT NOT NULL, `owner` TEXT, `isCustomApp` INTEGER NOT NULL, `app_name` TEXT, `ownerUserId` TEXT, `appAccountType` INTEGER NOT NULL, `customIconName` TEXT, `customIconColor` TEXT, `isLogoExists` INTEGER, `description` TEXT, `members_count` TEXT, `group_count` TEXT, `customapp_uri` TEXT, `isActive` INTEGER NOT NULL, `app_visibility` INTEGER NOT NULL, `account_status` INTEGER NOT NULL, `display_name` TEXT, `integrated` INTEGER NOT NULL, `can_manage_users` INTEGER NOT NULL, `can_manage_admins` INTEGER NOT NULL, `version` TEXT, `user_permissions` TEXT, `isCreatorc6` INTEGER NOT NULL, `can_enable_app_during_activation` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`appId`))");
        // SecurityPolicy is keyed by domainName. isEnabled and position are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityPolicy` (`isEnabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `displayName` TEXT, `configured` TEXT, `domainName` TEXT NOT NULL, PRIMARY KEY(`domainName`))");
        // OrgsDetail is keyed by orgId. logoExists is its only NOT NULL column apart from the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrgsDetail` (`ownerInfo` TEXT, `orgLocation` TEXT, `accountType` TEXT, `orgId` TEXT NOT NULL, `ownerUserId` TEXT, `displayName` TEXT, `portal` TEXT, `logoExists` INTEGER NOT NULL, PRIMARY KEY(`orgId`))");
        // GROUP is a reserved word, so the column `group` in GroupDetailTable needs backticks just
        // as the Group table name does. The key is zgId, spelled with a capital I.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupDetailTable` (`zgId` TEXT NOT NULL, `groupInfoResponse` TEXT, `group` TEXT, PRIMARY KEY(`zgId`))");
        // AdminListTable keeps one adminUserResponse per orgId. Storing a new response for the
        // same org collides on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminListTable` (`adminUserResponse` TEXT, `orgId` TEXT NOT NULL, PRIMARY KEY(`orgId`))");
        // CustomAppPermissionTable keeps one appMemberResponse per orgId, with orgId declared
        // first here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomAppPermissionTable` (`orgId` TEXT NOT NULL, `appMemberResponse` TEXT, PRIMARY KEY(`orgId`))");
        // MyTabs is keyed by tabId. isPersonal and createdBy are NOT NULL integers, and nextTo is
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTabs` (`tabId` TEXT NOT NULL, `tabName` TEXT, `nextTo` TEXT, `isPersonal` INTEGER NOT NULL, `createdBy` INTEGER NOT NULL, PRIMARY KEY(`tabId`))");
        // MyApps is keyed by appId. appType, appVisibility and isSelected are NOT NULL, and nextTo
        // and tabs are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyApps` (`appId` TEXT NOT NULL, `appName` TEXT, `appType` INTEGER NOT NULL, `appVisibility` INTEGER NOT NULL, `tabs` TEXT, `appStatus` TEXT, `displayName` TEXT, `customAppUri` TEXT, `isSelected` INTEGER NOT NULL, `nextTo` TEXT, PRIMARY KEY(`appId`))");
        // SigninSummaryRoot has an autoincrement id and nullable summary and trends columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SigninSummaryRoot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `summary` TEXT, `trends` TEXT)");
        // The id key is declared last here. Column order does not matter to validation, which
        // compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MostSigninByUser` (`firstName` TEXT, `lastName` TEXT, `lastLoginTime` TEXT, `fullName` TEXT, `primaryEmail` TEXT, `totalSiginCount` TEXT, `userId` TEXT, `zuid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // MostSigninByLocation has an autoincrement id. Its counts are stored as TEXT rather than
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MostSigninByLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationName` TEXT, `totalSigninCount` TEXT, `uniqueUsersCount` TEXT, `city` TEXT)");
        // MostUsedAppaccount is keyed by appId, so it holds at most one row per app.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MostUsedAppaccount` (`appName` TEXT, `totalSigninCount` TEXT, `uniqueUserAccount` TEXT, `appId` TEXT NOT NULL, PRIMARY KEY(`appId`))");
        // MostUtilizedAppaccount holds the same four columns as MostUsedAppaccount plus three more
        // TEXT figures, and is also keyed by appId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MostUtilizedAppaccount` (`activeUsersCount` TEXT, `usagePercentage` TEXT, `externalUsersCount` TEXT, `appName` TEXT, `totalSigninCount` TEXT, `uniqueUserAccount` TEXT, `appId` TEXT NOT NULL, PRIMARY KEY(`appId`))");
        // UserLocation is keyed by locationId. isPrimary is the only other NOT NULL column, and
        // every address and contact field is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserLocation` (`isPrimary` INTEGER NOT NULL, `locationId` TEXT NOT NULL, `locationName` TEXT, `timeZone` TEXT, `city` TEXT, `country` TEXT, `fax` TEXT, `language` TEXT, `mobile` TEXT, `modifiedTime` TEXT, `phone` TEXT, `postalCode` TEXT, `state` TEXT, `streetAddress` TEXT, `websiteUrl` TEXT, PRIMARY KEY(`locationId`))");
        // Designation is keyed by designationId, with a nullable name and creation time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Designation` (`createdTime` TEXT, `designationId` TEXT NOT NULL, `designationName` TEXT, PRIMARY KEY(`designationId`))");
        // AppCatalog is keyed by appId. isInstalled, packageType, isUpgrade and isToUnInstall are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppCatalog` (`appId` TEXT NOT NULL, `isInstalled` INTEGER NOT NULL, `appName` TEXT, `appCategoryName` TEXT, `mobileAppName` TEXT, `versionCode` TEXT, `appVersion` TEXT, `version` TEXT, `displayName` TEXT, `packageType` INTEGER NOT NULL, `isUpgrade` INTEGER NOT NULL, `isToUnInstall` INTEGER NOT NULL, `description` TEXT, `appVersionId` TEXT, `scope` TEXT, `identifier` TEXT, `appURL` TEXT, PRIMARY KEY(`appId`))");
        // ActiveDevice is keyed by deviceId. Its boolean flags and its groups, profiles and apps
        // counts are NOT NULL, while the identifiers, names and times are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActiveDevice` (`isActivationLockEnabled` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `isItunesAccountActive` INTEGER NOT NULL, `isCloudBackupEnabled` INTEGER NOT NULL, `isSupervised` INTEGER NOT NULL, `osVersion` TEXT, `groupsCount` INTEGER NOT NULL, `isLostModeEnabled` INTEGER NOT NULL, `deviceType` TEXT, `ownedBy` TEXT, `serialNumber` TEXT, `productName` TEXT, `deviceName` TEXT, `platformType` TEXT, `profilesCount` INTEGER NOT NULL, `deviceTypeId` TEXT, `isDNDEnabled` INTEGER NOT NULL, `imei` TEXT, `appsCount` INTEGER NOT NULL, `modelNumber` TEXT, `udid` TEXT, `lastContactTime` TEXT, `user` TEXT, `deviceCapacity` TEXT, `recentAccessTime` TEXT, `distributedVersion` TEXT, `executionStatus` TEXT, PRIMARY KEY(`deviceId`))");
        // EnrollmentPendingDevice is keyed by inviteId. expireIndays and userType are NOT NULL,
        // and isExpired may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnrollmentPendingDevice` (`inviteId` TEXT NOT NULL, `requestedTime` TEXT, `isExpired` INTEGER, `expireIndays` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `primaryEmail` TEXT, `userId` TEXT, `userType` INTEGER NOT NULL, `recentAccessTime` TEXT, PRIMARY KEY(`inviteId`))");
        // MDMProfile is keyed by profileId. modifiedTime is a NOT NULL TEXT column, so every
        // profile row has to carry it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MDMProfile` (`profileId` TEXT NOT NULL, `deviceCount` INTEGER NOT NULL, `groupsCount` INTEGER NOT NULL, `profileStatus` INTEGER, `profileVersion` INTEGER NOT NULL, `platformType` TEXT, `modifiedTime` TEXT NOT NULL, `profileName` TEXT, `user` TEXT, `recentAccessTime` TEXT, PRIMARY KEY(`profileId`))");
        // UserHomeAppAccount has exactly the shared account columns, without the departments
        // column that AppAccount adds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserHomeAppAccount` (`parentAppId` TEXT, `appId` TEXT NOT NULL, `owner` TEXT, `isCustomApp` INTEGER NOT NULL, `app_name` TEXT, `ownerUserId` TEXT, `appAccountType` INTEGER NOT NULL, `customIconName` TEXT, `customIconColor` TEXT, `isLogoExists` INTEGER, `description` TEXT, `members_count` TEXT, `group_count` TEXT, `customapp_uri` TEXT, `isActive` INTEGER NOT NULL, `app_visibility` INTEGER NOT NULL, `account_status` INTEGER NOT NULL, `display_name` TEXT, `integrated` INTEGER NOT NULL, `can_manage_users` INTEGER NOT NULL, `can_manage_admins` INTEGER NOT NULL, `version` TEXT, `user_permissions` TEXT, `isCreatorc6` INTEGER NOT NULL, `can_enable_app_during_activation` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`appId`))");
        // Country is keyed by ISO2_CODE. DIALING_CODE is a nullable INTEGER, unlike the two TEXT
        // codes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`DISPLAY_NAME` TEXT, `ISO2_CODE` TEXT NOT NULL, `DIALING_CODE` INTEGER, `ISO3_CODE` TEXT, PRIMARY KEY(`ISO2_CODE`))");
        // OFFSET is an SQL keyword, so the backticks around it are needed. ID is a TEXT key, not
        // an integer row id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeZone` (`DISPLAY_NAME` TEXT, `GMT_TIME_STAMP` TEXT, `ID` TEXT NOT NULL, `OFFSET` INTEGER, PRIMARY KEY(`ID`))");
        // Language holds one DISPLAY_NAME per CODE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`DISPLAY_NAME` TEXT, `CODE` TEXT NOT NULL, PRIMARY KEY(`CODE`))");
        // PersonalizeUserPermission has an autoincrement id and 43 NOT NULL INTEGER flags. Like
        // PersonalizePermission, a row cannot be stored without every flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalizeUserPermission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationMemberRead` INTEGER NOT NULL, `usersRead` INTEGER NOT NULL, `usersDelete` INTEGER NOT NULL, `groupMembersRead` INTEGER NOT NULL, `usersEmailsCreate` INTEGER NOT NULL, `usersTfaResetUpdate` INTEGER NOT NULL, `securityPoliciesRead` INTEGER NOT NULL, `usersDirectReportsRead` INTEGER NOT NULL, `usersDirectReportsUpdate` INTEGER NOT NULL, `usersUpdate` INTEGER NOT NULL, `applicationMembersCreate` INTEGER NOT NULL, `groupsRead` INTEGER NOT NULL, `groupsMembersCreate` INTEGER NOT NULL, `usersActiveSessionsRead` INTEGER NOT NULL, `usersLoginHistoryRead` INTEGER NOT NULL, `securityPoliciesReAuthTfaUpdate` INTEGER NOT NULL, `canDisableApp` INTEGER NOT NULL, `canUnAssignUser` INTEGER NOT NULL, `canUpdateUser` INTEGER NOT NULL, `canDeleteApp` INTEGER NOT NULL, `designationsRead` INTEGER NOT NULL, `locationsRead` INTEGER NOT NULL, `fieldsRead` INTEGER NOT NULL, `usersEmailsDelete` INTEGER NOT NULL, `usersEmailsPrimaryUpdate` INTEGER NOT NULL, `usersCreate` INTEGER NOT NULL, `groupsUpdate` INTEGER NOT NULL, `groupsDelete` INTEGER NOT NULL, `securityPoliciesUpdate` INTEGER NOT NULL, `groupsMembersDelete` INTEGER NOT NULL, `groupMembersUpdate` INTEGER NOT NULL, `adminsRead` INTEGER NOT NULL, `adminsCreate` INTEGER NOT NULL, `securityPoliciesCreate` INTEGER NOT NULL, `securityPoliciesChangePolicyStatusUpdate` INTEGER NOT NULL, `securityPoliciesDelete` INTEGER NOT NULL, `securityPoliciesPasswordPolicyRead` INTEGER NOT NULL, `securityPoliciesAuthorizedIpsRead` INTEGER NOT NULL, `securityPoliciesPoliciesUpdate` INTEGER NOT NULL, `adminsDelete` INTEGER NOT NULL, `applicationGroupsRead` INTEGER NOT NULL, `applicationGroupsCreate` INTEGER NOT NULL, `usersMailSettingsRead` INTEGER NOT NULL)");
        // LightUserAddon is keyed by addon_id. addon_name, addon_display_name and
        // addon_description are NOT NULL TEXT, and the two addon values are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LightUserAddon` (`addon_id` TEXT NOT NULL, `addon_name` TEXT NOT NULL, `addon_display_name` TEXT NOT NULL, `is_internal` INTEGER NOT NULL, `total_addon_value` INTEGER NOT NULL, `used_addon_value` INTEGER NOT NULL, `light_user_addon_supported_services_details` TEXT, `addon_description` TEXT NOT NULL, PRIMARY KEY(`addon_id`))");
        // Room's own bookkeeping table. It holds the identity hash of this schema and is never
        // cleared or dropped by the code here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running creation again
        // overwrites the row rather than adding one. Later opens compare the stored hash with the
        // hashes given to RoomOpenHelper, and if they differ without a migration, Room throws
        // instead of opening the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69758fb0c9bd0740ee9a8efaffbdd018')");
      }

      // Drops all 43 entity tables. Room uses this when a destructive migration replaces the
      // schema instead of migrating the data. room_master_table is not dropped; createAllTables
      // runs next, and its INSERT OR REPLACE rewrites the hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets each drop succeed even when the table is absent, for example in a file
        // whose schema never had it.
        _db.execSQL("DROP TABLE IF EXISTS `App`");
        _db.execSQL("DROP TABLE IF EXISTS `MyAppsTab`");
        _db.execSQL("DROP TABLE IF EXISTS `Domains`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `AppAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `AppDepartment`");
        _db.execSQL("DROP TABLE IF EXISTS `FrequencyTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Role`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Department`");
        _db.execSQL("DROP TABLE IF EXISTS `Group`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonalizeOrg`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonalizePermission`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonalizeUserTable`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDetailTable`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardStats`");
        _db.execSQL("DROP TABLE IF EXISTS `TfaUsage`");
        _db.execSQL("DROP TABLE IF EXISTS `Orgs`");
        _db.execSQL("DROP TABLE IF EXISTS `UserAppAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `SecurityPolicy`");
        _db.execSQL("DROP TABLE IF EXISTS `OrgsDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupDetailTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AdminListTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomAppPermissionTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MyTabs`");
        _db.execSQL("DROP TABLE IF EXISTS `MyApps`");
        _db.execSQL("DROP TABLE IF EXISTS `SigninSummaryRoot`");
        _db.execSQL("DROP TABLE IF EXISTS `MostSigninByUser`");
        _db.execSQL("DROP TABLE IF EXISTS `MostSigninByLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `MostUsedAppaccount`");
        _db.execSQL("DROP TABLE IF EXISTS `MostUtilizedAppaccount`");
        _db.execSQL("DROP TABLE IF EXISTS `UserLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `Designation`");
        _db.execSQL("DROP TABLE IF EXISTS `AppCatalog`");
        _db.execSQL("DROP TABLE IF EXISTS `ActiveDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `EnrollmentPendingDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `MDMProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `UserHomeAppAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeZone`");
        _db.execSQL("DROP TABLE IF EXISTS `Language`");
        _db.execSQL("DROP TABLE IF EXISTS `PersonalizeUserPermission`");
        // Last of the 43 drops. The list must match createAllTables, or a stale table would
        // survive a destructive reset, keep its old rows and then fail validation.
        _db.execSQL("DROP TABLE IF EXISTS `LightUserAddon`");
        // After the drop, each callback registered on the builder gets onDestructiveMigration with
        // this database, in registration order. mCallbacks is null when no callback was
        // registered, hence the check. The loop reads the size once, before it starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a new file have been created and forwards the event to each
      // registered callback. It does nothing when no callbacks were registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase before anything else runs, so the tracker
        // setup and the callbacks below work against the connection that is now in use.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker. This happens before the user callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes any FTS content-sync triggers so that a
      // migration's table changes do not fire them. This schema has no FTS tables, so there is
      // normally nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 97 equals the number of App columns put below. TableInfo keys
        // columns by name, so the order of the puts does not matter.
        final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(97);
        // The Column arguments are: the name, the type affinity, the not-null flag, the position
        // in the primary key (0 when the column is not part of it, 1 and up for key columns), the
        // default value as SQL text or null, and where the definition came from.
        _columnsApp.put("app_settings_needed", new TableInfo.Column("app_settings_needed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // app_name has key position 1 and is the only key column, matching PRIMARY KEY(`app_name`)
        // in createAllTables.
        _columnsApp.put("app_name", new TableInfo.Column("app_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("app_url", new TableInfo.Column("app_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("fields", new TableInfo.Column("fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("rolesBasedDepartments", new TableInfo.Column("rolesBasedDepartments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("defaultDepartmentRoles", new TableInfo.Column("defaultDepartmentRoles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("showAppRole", new TableInfo.Column("showAppRole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("onlyHasRoleField", new TableInfo.Column("onlyHasRoleField", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("roleSupportedForPendingUser", new TableInfo.Column("roleSupportedForPendingUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderatorCanDeleteMember", new TableInfo.Column("moderatorCanDeleteMember", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("memberManagementInfoFromApp", new TableInfo.Column("memberManagementInfoFromApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("migrateAccount", new TableInfo.Column("migrateAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("filterMembers", new TableInfo.Column("filterMembers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("editDepartments", new TableInfo.Column("editDepartments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("permissions", new TableInfo.Column("permissions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("can_addUsersIndependently", new TableInfo.Column("can_addUsersIndependently", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("extraFields", new TableInfo.Column("extraFields", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("appRolesOnly", new TableInfo.Column("appRolesOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("multipleDepartmentsSupported", new TableInfo.Column("multipleDepartmentsSupported", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("profiles", new TableInfo.Column("profiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("deleteMemberOnly", new TableInfo.Column("deleteMemberOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("roleBasedRoles", new TableInfo.Column("roleBasedRoles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderator_canUpdateModerator", new TableInfo.Column("moderator_canUpdateModerator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderator_canUpdateStatusOfHigherRoleSiblings", new TableInfo.Column("moderator_canUpdateStatusOfHigherRoleSiblings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("territories", new TableInfo.Column("territories", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("handleInviteUser", new TableInfo.Column("handleInviteUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("isDepartmentRequired", new TableInfo.Column("isDepartmentRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("roleHierarchy", new TableInfo.Column("roleHierarchy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderator_canAddAdmin", new TableInfo.Column("moderator_canAddAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("defaultSelectDepartmentRole", new TableInfo.Column("defaultSelectDepartmentRole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("roles", new TableInfo.Column("roles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("editMembers", new TableInfo.Column("editMembers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("extraFieldsList", new TableInfo.Column("extraFieldsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("serviceadmin_canAddAppadmin", new TableInfo.Column("serviceadmin_canAddAppadmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("deleteInvitationOnly", new TableInfo.Column("deleteInvitationOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("monitorUser", new TableInfo.Column("monitorUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("permissionsOnly", new TableInfo.Column("permissionsOnly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("profilesForDepartment", new TableInfo.Column("profilesForDepartment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("canAddNewusers", new TableInfo.Column("canAddNewusers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderator_canUpdateAdmin", new TableInfo.Column("moderator_canUpdateAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("departments", new TableInfo.Column("departments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("canUpdateApprole", new TableInfo.Column("canUpdateApprole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("rolesForDepartment", new TableInfo.Column("rolesForDepartment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("multipleUserAdditionSupported", new TableInfo.Column("multipleUserAdditionSupported", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderator_canManageUsers", new TableInfo.Column("moderator_canManageUsers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("multiplePortal", new TableInfo.Column("multiplePortal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("sendInvitationDetails", new TableInfo.Column("sendInvitationDetails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderator_canUpdateStatusOfHigherRole", new TableInfo.Column("moderator_canUpdateStatusOfHigherRole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("membersInfoFromIam", new TableInfo.Column("membersInfoFromIam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("defaultRole", new TableInfo.Column("defaultRole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("defaultAppRoles", new TableInfo.Column("defaultAppRoles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("profileBasedRoles", new TableInfo.Column("profileBasedRoles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("chat", new TableInfo.Column("chat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderatorCanAllRolesPermission", new TableInfo.Column("moderatorCanAllRolesPermission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("notifyServiceUserDeactivate", new TableInfo.Column("notifyServiceUserDeactivate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("onlyUsersAllowed", new TableInfo.Column("onlyUsersAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderatorCanUpdateRole", new TableInfo.Column("moderatorCanUpdateRole", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("moderatorCanAllDeptRolesPermission", new TableInfo.Column("moderatorCanAllDeptRolesPermission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("invitationEditDisabled", new TableInfo.Column("invitationEditDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("notebook_uri", new TableInfo.Column("notebook_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("provisionType", new TableInfo.Column("provisionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("appType", new TableInfo.Column("appType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("appOrderBytype", new TableInfo.Column("appOrderBytype", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("orgType", new TableInfo.Column("orgType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("addUsersThroughApp", new TableInfo.Column("addUsersThroughApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("notebookDevelopment", new TableInfo.Column("notebookDevelopment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("canTryOtherPaidPlans", new TableInfo.Column("canTryOtherPaidPlans", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("showOnlyWhenAssociated", new TableInfo.Column("showOnlyWhenAssociated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("changeOwner", new TableInfo.Column("changeOwner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("singleUserAccount", new TableInfo.Column("singleUserAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("customUsedAccounts", new TableInfo.Column("customUsedAccounts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("canEditInactiveUsers", new TableInfo.Column("canEditInactiveUsers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("allowAllUsers", new TableInfo.Column("allowAllUsers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("lightUsersSupported", new TableInfo.Column("lightUsersSupported", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("updateUserRoleSupported", new TableInfo.Column("updateUserRoleSupported", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("domainsFromIam", new TableInfo.Column("domainsFromIam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("notifyAssociateApp", new TableInfo.Column("notifyAssociateApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("multipleAdminsAllowed", new TableInfo.Column("multipleAdminsAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("development", new TableInfo.Column("development", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("confirmPendingusersDirectly", new TableInfo.Column("confirmPendingusersDirectly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("multiplePortals", new TableInfo.Column("multiplePortals", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("supportsServiceModerator", new TableInfo.Column("supportsServiceModerator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("ownerZuidFromIam", new TableInfo.Column("ownerZuidFromIam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("appAdminRequired", new TableInfo.Column("appAdminRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("additionalInfoRequired", new TableInfo.Column("additionalInfoRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("companyName", new TableInfo.Column("companyName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("freeUsersCountForUsedAccount", new TableInfo.Column("freeUsersCountForUsedAccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("singleAppaccount", new TableInfo.Column("singleAppaccount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("isThirdPartyApp", new TableInfo.Column("isThirdPartyApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("appLink", new TableInfo.Column("appLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("supportedVersion", new TableInfo.Column("supportedVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("bundleName", new TableInfo.Column("bundleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected for App, as for every table in this schema.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set is empty; no table in this schema declares an index.
        final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(0);
        // Bundles the expected description under the table name App.
        final TableInfo _infoApp = new TableInfo("App", _columnsApp, _foreignKeysApp, _indicesApp);
        // Reads what the file really contains. A table that does not exist reads back with no
        // columns, so it fails the comparison.
        final TableInfo _existingApp = TableInfo.read(_db, "App");
        // equals compares the name, the columns and the foreign keys, and also the indices when
        // both sides carry them. A difference in a single column's type, nullability or key
        // position makes the whole table fail. A default is compared only where an expected
        // default is given.
        if (!_infoApp.equals(_existingApp)) {
          // The failure message gives the table and its entity class, followed by the expected and
          // found descriptions. That is usually enough to see exactly which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "App(com.zoho.welvevel.admin.models.App).\n"
                  + " Expected:\n" + _infoApp + "\n"
                  + " Found:\n" + _existingApp);
        }
        // MyAppsTab expects three columns, with the composite key split between appId at position
        // 1 and tabId at position 2.
        final HashMap<String, TableInfo.Column> _columnsMyAppsTab = new HashMap<String, TableInfo.Column>(3);
        _columnsMyAppsTab.put("nextTo", new TableInfo.Column("nextTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tabId has key position 2 because it comes second in PRIMARY KEY(`appId`, `tabId`), not
        // because of where it is declared. Swapping the order in that clause would swap the
        // positions and fail this check.
        _columnsMyAppsTab.put("tabId", new TableInfo.Column("tabId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAppsTab.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyAppsTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyAppsTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyAppsTab = new TableInfo("MyAppsTab", _columnsMyAppsTab, _foreignKeysMyAppsTab, _indicesMyAppsTab);
        final TableInfo _existingMyAppsTab = TableInfo.read(_db, "MyAppsTab");
        if (!_infoMyAppsTab.equals(_existingMyAppsTab)) {
          return new RoomOpenHelper.ValidationResult(false, "MyAppsTab(com.zoho.welvevel.admin.models.MyAppsTab).\n"
                  + " Expected:\n" + _infoMyAppsTab + "\n"
                  + " Found:\n" + _existingMyAppsTab);
        }
        // For Domains, every column except domain_id is expected NOT NULL, and domain_name is the
        // only key column.
        final HashMap<String, TableInfo.Column> _columnsDomains = new HashMap<String, TableInfo.Column>(7);
        _columnsDomains.put("mail_hosting_enabled", new TableInfo.Column("mail_hosting_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomains.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomains.put("domain_name", new TableInfo.Column("domain_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomains.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomains.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomains.put("is_email_verified", new TableInfo.Column("is_email_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomains.put("domain_id", new TableInfo.Column("domain_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDomains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDomains = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDomains = new TableInfo("Domains", _columnsDomains, _foreignKeysDomains, _indicesDomains);
        final TableInfo _existingDomains = TableInfo.read(_db, "Domains");
        if (!_infoDomains.equals(_existingDomains)) {
          return new RoomOpenHelper.ValidationResult(false, "Domains(com.zoho.welvevel.admin.models.Domains).\n"
                  + " Expected:\n" + _infoDomains + "\n"
                  + " Found:\n" + _existingDomains);
        }
        // User has 17 expected columns. The two that carry a default are checked against the
        // string 0, the form table_info reports for DEFAULT 0.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(17);
        // The fifth argument, 0, is the expected default. If the DDL said DEFAULT 1 or gave no
        // default, the found value would differ and the User check would fail. Columns that expect
        // a null default are not checked for one.
        _columnsUser.put("is_invited", new TableInfo.Column("is_invited", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_joined", new TableInfo.Column("is_joined", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isLightUser", new TableInfo.Column("isLightUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_status", new TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pendingUserEmail", new TableInfo.Column("pendingUserEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_state", new TableInfo.Column("user_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_role", new TableInfo.Column("user_role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userAddonList", new TableInfo.Column("userAddonList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("identity_type", new TableInfo.Column("identity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("deletion_status", new TableInfo.Column("deletion_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.zoho.welvevel.admin.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // AppAccount expects 26 columns: the shared account block plus departments.
        // can_enable_app_during_activation is the only one with a default.
        final HashMap<String, TableInfo.Column> _columnsAppAccount = new HashMap<String, TableInfo.Column>(26);
        _columnsAppAccount.put("departments", new TableInfo.Column("departments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("parentAppId", new TableInfo.Column("parentAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("isCustomApp", new TableInfo.Column("isCustomApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("appAccountType", new TableInfo.Column("appAccountType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("customIconName", new TableInfo.Column("customIconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("customIconColor", new TableInfo.Column("customIconColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("isLogoExists", new TableInfo.Column("isLogoExists", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("members_count", new TableInfo.Column("members_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("group_count", new TableInfo.Column("group_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("customapp_uri", new TableInfo.Column("customapp_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("app_visibility", new TableInfo.Column("app_visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("account_status", new TableInfo.Column("account_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("integrated", new TableInfo.Column("integrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("can_manage_users", new TableInfo.Column("can_manage_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("can_manage_admins", new TableInfo.Column("can_manage_admins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("user_permissions", new TableInfo.Column("user_permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppAccount.put("isCreatorc6", new TableInfo.Column("isCreatorc6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected NOT NULL with default 0, matching DEFAULT 0 in the DDL. The same column with
        // the same default appears in UserAppAccount and UserHomeAppAccount, and all three checks
        // depend on it.
        _columnsAppAccount.put("can_enable_app_during_activation", new TableInfo.Column("can_enable_app_during_activation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppAccount = new TableInfo("AppAccount", _columnsAppAccount, _foreignKeysAppAccount, _indicesAppAccount);
        final TableInfo _existingAppAccount = TableInfo.read(_db, "AppAccount");
        if (!_infoAppAccount.equals(_existingAppAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "AppAccount(com.zoho.welvevel.admin.models.AppAccount).\n"
                  + " Expected:\n" + _infoAppAccount + "\n"
                  + " Found:\n" + _existingAppAccount);
        }
        // AppDepartment expects department_id as its key, with is_hidden and chat_enabled as NOT
        // NULL integers.
        final HashMap<String, TableInfo.Column> _columnsAppDepartment = new HashMap<String, TableInfo.Column>(6);
        _columnsAppDepartment.put("department_id", new TableInfo.Column("department_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDepartment.put("department_name", new TableInfo.Column("department_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDepartment.put("is_hidden", new TableInfo.Column("is_hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDepartment.put("chat_enabled", new TableInfo.Column("chat_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDepartment.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDepartment.put("profiles", new TableInfo.Column("profiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDepartment = new TableInfo("AppDepartment", _columnsAppDepartment, _foreignKeysAppDepartment, _indicesAppDepartment);
        final TableInfo _existingAppDepartment = TableInfo.read(_db, "AppDepartment");
        if (!_infoAppDepartment.equals(_existingAppDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "AppDepartment(com.zoho.welvevel.admin.models.AppDepartment).\n"
                  + " Expected:\n" + _infoAppDepartment + "\n"
                  + " Found:\n" + _existingAppDepartment);
        }
        // FrequencyTable's key is TEXT and its tag is NOT NULL. If either changed, this check
        // would fail until a migration rebuilt the table, because SQLite cannot alter an existing
        // column in place.
        final HashMap<String, TableInfo.Column> _columnsFrequencyTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFrequencyTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrequencyTable.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrequencyTable.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrequencyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrequencyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrequencyTable = new TableInfo("FrequencyTable", _columnsFrequencyTable, _foreignKeysFrequencyTable, _indicesFrequencyTable);
        final TableInfo _existingFrequencyTable = TableInfo.read(_db, "FrequencyTable");
        if (!_infoFrequencyTable.equals(_existingFrequencyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FrequencyTable(com.zoho.welvevel.admin.database.FrequencyTable).\n"
                  + " Expected:\n" + _infoFrequencyTable + "\n"
                  + " Found:\n" + _existingFrequencyTable);
        }
        // Role expects two columns: the key app_id and the nullable roles text.
        final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(2);
        _columnsRole.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRole = new TableInfo("Role", _columnsRole, _foreignKeysRole, _indicesRole);
        final TableInfo _existingRole = TableInfo.read(_db, "Role");
        if (!_infoRole.equals(_existingRole)) {
          return new RoomOpenHelper.ValidationResult(false, "Role(com.zoho.welvevel.admin.models.Role).\n"
                  + " Expected:\n" + _infoRole + "\n"
                  + " Found:\n" + _existingRole);
        }
        // Profile is checked with the same two-column shape as Role.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(2);
        _columnsProfile.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("profiles", new TableInfo.Column("profiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.zoho.welvevel.admin.models.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Department expects three columns: the key and the two nullable department texts.
        final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(3);
        _columnsDepartment.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("departments", new TableInfo.Column("departments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("org_departments", new TableInfo.Column("org_departments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartment = new TableInfo("Department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
        final TableInfo _existingDepartment = TableInfo.read(_db, "Department");
        if (!_infoDepartment.equals(_existingDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "Department(com.zoho.welvevel.admin.models.Department).\n"
                  + " Expected:\n" + _infoDepartment + "\n"
                  + " Found:\n" + _existingDepartment);
        }
        // Group expects 13 columns. The counts, group_type, is_smart_group and created_time are
        // NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(13);
        _columnsGroup.put("zgid", new TableInfo.Column("zgid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("group_description", new TableInfo.Column("group_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("group_screen_name", new TableInfo.Column("group_screen_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("members_count", new TableInfo.Column("members_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("moderators_count", new TableInfo.Column("moderators_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("group_type", new TableInfo.Column("group_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("dept_head_info", new TableInfo.Column("dept_head_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("is_smart_group", new TableInfo.Column("is_smart_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("superadmin_info", new TableInfo.Column("superadmin_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(_db, "Group");
        if (!_infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "Group(com.zoho.welvevel.admin.models.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // PersonalizeOrg expects 43 columns. Only id, deviceIntegEnabled, mdmAddOnEnabled,
        // is_mail_integrated, is_reports_enabled, isExistPortal and
        // is_new_light_user_flow_supported_org are NOT NULL; the rest accept null.
        final HashMap<String, TableInfo.Column> _columnsPersonalizeOrg = new HashMap<String, TableInfo.Column>(43);
        // id expects key position 1 and NOT NULL. table_info has no field for AUTOINCREMENT, so
        // this check cannot tell it apart from a plain INTEGER PRIMARY KEY.
        _columnsPersonalizeOrg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("deviceIntegEnabled", new TableInfo.Column("deviceIntegEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("mdmAddOnEnabled", new TableInfo.Column("mdmAddOnEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("owner_email", new TableInfo.Column("owner_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("is_mail_integrated", new TableInfo.Column("is_mail_integrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("is_reports_enabled", new TableInfo.Column("is_reports_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("isExistPortal", new TableInfo.Column("isExistPortal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("domains", new TableInfo.Column("domains", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only PersonalizeOrg column with a default. The 0 here must match DEFAULT 0 in the
        // DDL.
        _columnsPersonalizeOrg.put("is_new_light_user_flow_supported_org", new TableInfo.Column("is_new_light_user_flow_supported_org", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("max_light_user", new TableInfo.Column("max_light_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("downgrade_time", new TableInfo.Column("downgrade_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("trial", new TableInfo.Column("trial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("remaining_days_to_expire", new TableInfo.Column("remaining_days_to_expire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("max_users", new TableInfo.Column("max_users", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("unexpired", new TableInfo.Column("unexpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("plan_display_name", new TableInfo.Column("plan_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("has_light_user_addon", new TableInfo.Column("has_light_user_addon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("extended_trial_count", new TableInfo.Column("extended_trial_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("can_add_security_policies", new TableInfo.Column("can_add_security_policies", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("service_id", new TableInfo.Column("service_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("can_associate_excess_users", new TableInfo.Column("can_associate_excess_users", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("has_excess_light_users", new TableInfo.Column("has_excess_light_users", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("can_show_expiry_date", new TableInfo.Column("can_show_expiry_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("free_plan_id", new TableInfo.Column("free_plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("expiry_date", new TableInfo.Column("expiry_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("light_user_supported_services", new TableInfo.Column("light_user_supported_services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("plan_ui_display_name", new TableInfo.Column("plan_ui_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("handle_resource_limit", new TableInfo.Column("handle_resource_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("payments_url", new TableInfo.Column("payments_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("can_export", new TableInfo.Column("can_export", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("expired", new TableInfo.Column("expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("total_light_users", new TableInfo.Column("total_light_users", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("total_users", new TableInfo.Column("total_users", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("can_add_fields", new TableInfo.Column("can_add_fields", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("light_user_addons", new TableInfo.Column("light_user_addons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("has_only_internal_light_user_addon", new TableInfo.Column("has_only_internal_light_user_addon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("REPORTS", new TableInfo.Column("REPORTS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("THIRDPARTY_APPLICATIONS", new TableInfo.Column("THIRDPARTY_APPLICATIONS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeOrg.put("WORKFLOW", new TableInfo.Column("WORKFLOW", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalizeOrg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalizeOrg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalizeOrg = new TableInfo("PersonalizeOrg", _columnsPersonalizeOrg, _foreignKeysPersonalizeOrg, _indicesPersonalizeOrg);
        final TableInfo _existingPersonalizeOrg = TableInfo.read(_db, "PersonalizeOrg");
        if (!_infoPersonalizeOrg.equals(_existingPersonalizeOrg)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalizeOrg(com.zoho.welvevel.admin.models.PersonalizeOrg).\n"
                  + " Expected:\n" + _infoPersonalizeOrg + "\n"
                  + " Found:\n" + _existingPersonalizeOrg);
        }
        // The 166 expected columns match the 166 puts below. With 163 NOT NULL flags, changing the
        // nullability of a single flag in the entity breaks this check until a migration rebuilds
        // the table.
        final HashMap<String, TableInfo.Column> _columnsPersonalizePermission = new HashMap<String, TableInfo.Column>(166);
        _columnsPersonalizePermission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // One of only two nullable TEXT columns in PersonalizePermission; the other is
        // authDomainPolicies.
        _columnsPersonalizePermission.put("personalizeUserPermission", new TableInfo.Column("personalizeUserPermission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isServiceAdminOrModerator", new TableInfo.Column("isServiceAdminOrModerator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_admins_adduser_has_link", new TableInfo.Column("view_admins_adduser_has_link", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("import_user_details_fields", new TableInfo.Column("import_user_details_fields", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_default_active_members_count", new TableInfo.Column("is_default_active_members_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isChat", new TableInfo.Column("isChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_sort_by_namedetails", new TableInfo.Column("can_sort_by_namedetails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isDirectoryOrZohoOne", new TableInfo.Column("isDirectoryOrZohoOne", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("edit_user_details", new TableInfo.Column("edit_user_details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("canPendingAppsToBeShow", new TableInfo.Column("canPendingAppsToBeShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("security_settings_enabled", new TableInfo.Column("security_settings_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotChat", new TableInfo.Column("isNotChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("assign_groups_from_user_page", new TableInfo.Column("assign_groups_from_user_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("load_all_app_users", new TableInfo.Column("load_all_app_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_associate_suite_dependent_apps_directly", new TableInfo.Column("can_associate_suite_dependent_apps_directly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_track_service", new TableInfo.Column("can_track_service", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_allowedips", new TableInfo.Column("change_allowedips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("notifications_supported", new TableInfo.Column("notifications_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("changePolicies", new TableInfo.Column("changePolicies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("unassign_superadmin", new TableInfo.Column("unassign_superadmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_mail_settings", new TableInfo.Column("view_mail_settings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_global_search", new TableInfo.Column("can_show_global_search", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("normal_users_supported", new TableInfo.Column("normal_users_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotificationSupported", new TableInfo.Column("isNotificationSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_mail_integrated", new TableInfo.Column("is_mail_integrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_addapplication_modal_from_adduser", new TableInfo.Column("view_addapplication_modal_from_adduser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("write_message_on_change_owner", new TableInfo.Column("write_message_on_change_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("apps_module_supported", new TableInfo.Column("apps_module_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_disable_pendinguser", new TableInfo.Column("can_disable_pendinguser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("security_policies_supported", new TableInfo.Column("security_policies_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_serviceadmin_create_user", new TableInfo.Column("can_serviceadmin_create_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("add_superadmin", new TableInfo.Column("add_superadmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("addAppsFromAdminConsole", new TableInfo.Column("addAppsFromAdminConsole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isOrgSuperAdminOrAdmin", new TableInfo.Column("isOrgSuperAdminOrAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("add_application", new TableInfo.Column("add_application", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_mail_settings", new TableInfo.Column("change_mail_settings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_change_security_policies", new TableInfo.Column("can_change_security_policies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_domains_settings_page", new TableInfo.Column("view_domains_settings_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_scim_url", new TableInfo.Column("can_show_scim_url", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("update_existing_user_invitation_details", new TableInfo.Column("update_existing_user_invitation_details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_moderator_create_user", new TableInfo.Column("can_moderator_create_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("nickname_supported", new TableInfo.Column("nickname_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("useAppaccountNameForDisplay", new TableInfo.Column("useAppaccountNameForDisplay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isProductCodeValid", new TableInfo.Column("isProductCodeValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("policies_fields_supported", new TableInfo.Column("policies_fields_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_mx_record", new TableInfo.Column("can_show_mx_record", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("sort_app_members", new TableInfo.Column("sort_app_members", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("create_mailbox", new TableInfo.Column("create_mailbox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_groups", new TableInfo.Column("view_groups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("multiple_superadmin_allowed", new TableInfo.Column("multiple_superadmin_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_user_login_activities", new TableInfo.Column("view_user_login_activities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_custom_apps_enabled", new TableInfo.Column("is_custom_apps_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("export_user", new TableInfo.Column("export_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("bundle_apps_linking_supported", new TableInfo.Column("bundle_apps_linking_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("light_users_supported", new TableInfo.Column("light_users_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("has_light_user_addon", new TableInfo.Column("has_light_user_addon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_groups", new TableInfo.Column("change_groups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_portal_info", new TableInfo.Column("show_portal_info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("external_users_supported", new TableInfo.Column("external_users_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_ad_supported", new TableInfo.Column("is_ad_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_org_info", new TableInfo.Column("change_org_info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_enable_serv_integration", new TableInfo.Column("can_enable_serv_integration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isOrgOwner", new TableInfo.Column("isOrgOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotCRMPlus", new TableInfo.Column("isNotCRMPlus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotDirectory", new TableInfo.Column("isNotDirectory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isOrgSuperAdmin", new TableInfo.Column("isOrgSuperAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("showManageDomainsPage", new TableInfo.Column("showManageDomainsPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotPeoplePlus", new TableInfo.Column("isNotPeoplePlus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_convert_external_user", new TableInfo.Column("can_convert_external_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_create_app_account", new TableInfo.Column("can_create_app_account", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_details_option_not_configured_apps", new TableInfo.Column("show_details_option_not_configured_apps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_setup_screen_supported", new TableInfo.Column("is_setup_screen_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_user_page_as_home", new TableInfo.Column("show_user_page_as_home", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("include_softlinked_apps", new TableInfo.Column("include_softlinked_apps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_add_application_icon", new TableInfo.Column("can_show_add_application_icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_refer_friend", new TableInfo.Column("can_show_refer_friend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_multi_portal", new TableInfo.Column("is_multi_portal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_assign_app_to_self", new TableInfo.Column("can_assign_app_to_self", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_portal_label_for_subdomain", new TableInfo.Column("show_portal_label_for_subdomain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_add_application", new TableInfo.Column("can_add_application", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_auto_enable_serv_integration", new TableInfo.Column("can_auto_enable_serv_integration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_auto_migrate_softlinked_apps", new TableInfo.Column("can_auto_migrate_softlinked_apps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_cancel_trail", new TableInfo.Column("can_cancel_trail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("showonly_serviceadmins_tab", new TableInfo.Column("showonly_serviceadmins_tab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("loadPendingUsersCountForUI", new TableInfo.Column("loadPendingUsersCountForUI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isServiceAdmin", new TableInfo.Column("isServiceAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("enableWMS", new TableInfo.Column("enableWMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isServiceOrgModel", new TableInfo.Column("isServiceOrgModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isServiceSpecificNeeded", new TableInfo.Column("isServiceSpecificNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_portal", new TableInfo.Column("change_portal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_user_count_details", new TableInfo.Column("can_show_user_count_details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("add_multiple_email_fields", new TableInfo.Column("add_multiple_email_fields", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_password_policy", new TableInfo.Column("change_password_policy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_user", new TableInfo.Column("change_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("name_fields_supported", new TableInfo.Column("name_fields_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_ownerchange_subscription_desc", new TableInfo.Column("show_ownerchange_subscription_desc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("org_info_enabled", new TableInfo.Column("org_info_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_application_mandatory", new TableInfo.Column("is_application_mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("request_to_associate_apps_support", new TableInfo.Column("request_to_associate_apps_support", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("serviceadmin_supported", new TableInfo.Column("serviceadmin_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_access_adminhome", new TableInfo.Column("can_access_adminhome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_group_mail_settings", new TableInfo.Column("view_group_mail_settings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_serviceadmins_by_default", new TableInfo.Column("show_serviceadmins_by_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("create_user", new TableInfo.Column("create_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_subscription", new TableInfo.Column("change_subscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_add_new_user", new TableInfo.Column("can_add_new_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_invite_personal_users", new TableInfo.Column("can_invite_personal_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_separate_page_add_application", new TableInfo.Column("show_separate_page_add_application", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_serviceadmin", new TableInfo.Column("change_serviceadmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotFinancePlus", new TableInfo.Column("isNotFinancePlus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotZohoOne", new TableInfo.Column("isNotZohoOne", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isMailAppEnabled", new TableInfo.Column("isMailAppEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isDirectory", new TableInfo.Column("isDirectory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isZohoOne", new TableInfo.Column("isZohoOne", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("showSingleAddMemberOption", new TableInfo.Column("showSingleAddMemberOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isSecurityModuleDisabled", new TableInfo.Column("isSecurityModuleDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotSDPOnDemand", new TableInfo.Column("isNotSDPOnDemand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isSkyDesk", new TableInfo.Column("isSkyDesk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isNotOrg", new TableInfo.Column("isNotOrg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_associate_multiple_account_of_same_app", new TableInfo.Column("can_associate_multiple_account_of_same_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_owner", new TableInfo.Column("change_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_tfa", new TableInfo.Column("change_tfa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("securitypolicies_mfa_supported", new TableInfo.Column("securitypolicies_mfa_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("include_admin_panel_link_topbar", new TableInfo.Column("include_admin_panel_link_topbar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("use_not_configured_msg_for_apps", new TableInfo.Column("use_not_configured_msg_for_apps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("view_org_logo", new TableInfo.Column("view_org_logo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("update_existing_org_user_details", new TableInfo.Column("update_existing_org_user_details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_create_custom_app", new TableInfo.Column("can_create_custom_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_admin", new TableInfo.Column("change_admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("list_all_non_configured_apps", new TableInfo.Column("list_all_non_configured_apps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("delete_pendinguser", new TableInfo.Column("delete_pendinguser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_faq_details", new TableInfo.Column("show_faq_details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("notify_reset_password", new TableInfo.Column("notify_reset_password", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_add_custom_application", new TableInfo.Column("can_show_add_custom_application", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_popup_needed_for_assign_users_in_applications", new TableInfo.Column("is_popup_needed_for_assign_users_in_applications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("show_org_page_as_home", new TableInfo.Column("show_org_page_as_home", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("subscription_supported", new TableInfo.Column("subscription_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_reports_enabled", new TableInfo.Column("is_reports_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("user_can_become_owner", new TableInfo.Column("user_can_become_owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("change_saml", new TableInfo.Column("change_saml", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("isAppsEnabled", new TableInfo.Column("isAppsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_reset_password", new TableInfo.Column("can_reset_password", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_view_user_info", new TableInfo.Column("can_view_user_info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_view_admins", new TableInfo.Column("can_view_admins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_dashboard_supported", new TableInfo.Column("is_dashboard_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("deviceManagementSupported", new TableInfo.Column("deviceManagementSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // authDomainPolicies sits among the NOT NULL flags, but it is TEXT and nullable.
        _columnsPersonalizePermission.put("authDomainPolicies", new TableInfo.Column("authDomainPolicies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("manage_fields_supported", new TableInfo.Column("manage_fields_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_advanced_filter_supported", new TableInfo.Column("is_advanced_filter_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("import_user", new TableInfo.Column("import_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_user_state_supported", new TableInfo.Column("is_user_state_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("add_additional_user_details", new TableInfo.Column("add_additional_user_details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_reset_mfa", new TableInfo.Column("can_reset_mfa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_view_apps", new TableInfo.Column("can_view_apps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("groups_module_supported", new TableInfo.Column("groups_module_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("users_mailsettings_read", new TableInfo.Column("users_mailsettings_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("admins_create", new TableInfo.Column("admins_create", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("create_group", new TableInfo.Column("create_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("is_customfield_supported", new TableInfo.Column("is_customfield_supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("edit_group_details", new TableInfo.Column("edit_group_details", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("add_application_in_appspage", new TableInfo.Column("add_application_in_appspage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_photo_edit_option", new TableInfo.Column("can_show_photo_edit_option", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_edit_group_photo", new TableInfo.Column("can_edit_group_photo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_show_app_filter", new TableInfo.Column("can_show_app_filter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizePermission.put("can_manage_application_edit", new TableInfo.Column("can_manage_application_edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalizePermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalizePermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalizePermission = new TableInfo("PersonalizePermission", _columnsPersonalizePermission, _foreignKeysPersonalizePermission, _indicesPersonalizePermission);
        final TableInfo _existingPersonalizePermission = TableInfo.read(_db, "PersonalizePermission");
        if (!_infoPersonalizePermission.equals(_existingPersonalizePermission)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalizePermission(com.zoho.welvevel.admin.models.PersonalizePermission).\n"
                  + " Expected:\n" + _infoPersonalizePermission + "\n"
                  + " Found:\n" + _existingPersonalizePermission);
        }
        // PersonalizeUserTable expects the key user_id and one nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsPersonalizeUserTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPersonalizeUserTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserTable.put("user_detail", new TableInfo.Column("user_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalizeUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalizeUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalizeUserTable = new TableInfo("PersonalizeUserTable", _columnsPersonalizeUserTable, _foreignKeysPersonalizeUserTable, _indicesPersonalizeUserTable);
        final TableInfo _existingPersonalizeUserTable = TableInfo.read(_db, "PersonalizeUserTable");
        if (!_infoPersonalizeUserTable.equals(_existingPersonalizeUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalizeUserTable(com.zoho.welvevel.admin.models.PersonalizeUserTable).\n"
                  + " Expected:\n" + _infoPersonalizeUserTable + "\n"
                  + " Found:\n" + _existingPersonalizeUserTable);
        }
        // UserDetailTable expects four columns, sharing user_id and user_detail with
        // PersonalizeUserTable and adding app_accounts and groups.
        final HashMap<String, TableInfo.Column> _columnsUserDetailTable = new HashMap<String, TableInfo.Column>(4);
        _columnsUserDetailTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailTable.put("user_detail", new TableInfo.Column("user_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailTable.put("app_accounts", new TableInfo.Column("app_accounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDetailTable.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDetailTable = new TableInfo("UserDetailTable", _columnsUserDetailTable, _foreignKeysUserDetailTable, _indicesUserDetailTable);
        final TableInfo _existingUserDetailTable = TableInfo.read(_db, "UserDetailTable");
        if (!_infoUserDetailTable.equals(_existingUserDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDetailTable(com.zoho.welvevel.admin.models.UserDetailTable).\n"
                  + " Expected:\n" + _infoUserDetailTable + "\n"
                  + " Found:\n" + _existingUserDetailTable);
        }
        // DashboardStats expects an INTEGER key at position 1 and two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsDashboardStats = new HashMap<String, TableInfo.Column>(3);
        _columnsDashboardStats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardStats.put("orgStats", new TableInfo.Column("orgStats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardStats.put("userStats", new TableInfo.Column("userStats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardStats = new TableInfo("DashboardStats", _columnsDashboardStats, _foreignKeysDashboardStats, _indicesDashboardStats);
        final TableInfo _existingDashboardStats = TableInfo.read(_db, "DashboardStats");
        if (!_infoDashboardStats.equals(_existingDashboardStats)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardStats(com.zoho.welvevel.admin.models.DashboardStats).\n"
                  + " Expected:\n" + _infoDashboardStats + "\n"
                  + " Found:\n" + _existingDashboardStats);
        }
        // TfaUsage expects only the id key and the nullable summary.
        final HashMap<String, TableInfo.Column> _columnsTfaUsage = new HashMap<String, TableInfo.Column>(2);
        _columnsTfaUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTfaUsage.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTfaUsage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTfaUsage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTfaUsage = new TableInfo("TfaUsage", _columnsTfaUsage, _foreignKeysTfaUsage, _indicesTfaUsage);
        final TableInfo _existingTfaUsage = TableInfo.read(_db, "TfaUsage");
        if (!_infoTfaUsage.equals(_existingTfaUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "TfaUsage(com.zoho.welvevel.admin.models.TfaUsage).\n"
                  + " Expected:\n" + _infoTfaUsage + "\n"
                  + " Found:\n" + _existingTfaUsage);
        }
        // Orgs expects orgId as its key, with four nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsOrgs = new HashMap<String, TableInfo.Column>(5);
        _columnsOrgs.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgs.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgs.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgs.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ownerUserID ends in a capital D here, while OrgsDetail uses ownerUserId. The expected
        // name must match the DDL exactly as written, because the column map is looked up by name.
        _columnsOrgs.put("ownerUserID", new TableInfo.Column("ownerUserID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrgs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrgs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrgs = new TableInfo("Orgs", _columnsOrgs, _foreignKeysOrgs, _indicesOrgs);
        final TableInfo _existingOrgs = TableInfo.read(_db, "Orgs");
        if (!_infoOrgs.equals(_existingOrgs)) {
          return new RoomOpenHelper.ValidationResult(false, "Orgs(com.zoho.welvevel.admin.models.Orgs).\n"
                  + " Expected:\n" + _infoOrgs + "\n"
                  + " Found:\n" + _existingOrgs);
        }
        // UserAppAccount expects 55 columns: its 30 own columns followed by the 25 shared account
        // columns.
        final HashMap<String, TableInfo.Column> _columnsUserAppAccount = new HashMap<String, TableInfo.Column>(55);
        _columnsUserAppAccount.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("roleId", new TableInfo.Column("roleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("zarid", new TableInfo.Column("zarid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("departments", new TableInfo.Column("departments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isAgent", new TableInfo.Column("isAgent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isLightUser", new TableInfo.Column("isLightUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("appType", new TableInfo.Column("appType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isPendingUser", new TableInfo.Column("isPendingUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isDepartment", new TableInfo.Column("isDepartment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("roleName", new TableInfo.Column("roleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("primaryEmail", new TableInfo.Column("primaryEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("accessTo", new TableInfo.Column("accessTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("activeForChat", new TableInfo.Column("activeForChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("monitorUser", new TableInfo.Column("monitorUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("policyId", new TableInfo.Column("policyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("employeeNumber", new TableInfo.Column("employeeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("orgDesignationId", new TableInfo.Column("orgDesignationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("orgDepartmentId", new TableInfo.Column("orgDepartmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("orgLocationId", new TableInfo.Column("orgLocationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("submittedTo", new TableInfo.Column("submittedTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("approver", new TableInfo.Column("approver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("permission", new TableInfo.Column("permission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is nullable TEXT and not part of the key.
        _columnsUserAppAccount.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("parentAppId", new TableInfo.Column("parentAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // appId is the only key column, at position 1, as in the other two account tables.
        _columnsUserAppAccount.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isCustomApp", new TableInfo.Column("isCustomApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("appAccountType", new TableInfo.Column("appAccountType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("customIconName", new TableInfo.Column("customIconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("customIconColor", new TableInfo.Column("customIconColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isLogoExists", new TableInfo.Column("isLogoExists", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("members_count", new TableInfo.Column("members_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("group_count", new TableInfo.Column("group_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("customapp_uri", new TableInfo.Column("customapp_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("app_visibility", new TableInfo.Column("app_visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("account_status", new TableInfo.Column("account_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("integrated", new TableInfo.Column("integrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("can_manage_users", new TableInfo.Column("can_manage_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("can_manage_admins", new TableInfo.Column("can_manage_admins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("user_permissions", new TableInfo.Column("user_permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("isCreatorc6", new TableInfo.Column("isCreatorc6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAppAccount.put("can_enable_app_during_activation", new TableInfo.Column("can_enable_app_during_activation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAppAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAppAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAppAccount = new TableInfo("UserAppAccount", _columnsUserAppAccount, _foreignKeysUserAppAccount, _indicesUserAppAccount);
        final TableInfo _existingUserAppAccount = TableInfo.read(_db, "UserAppAccount");
        if (!_infoUserAppAccount.equals(_existingUserAppAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "UserAppAccount(com.zoho.welvevel.admin.models.UserAppAccount).\n"
                  + " Expected:\n" + _infoUserAppAccount + "\n"
                  + " Found:\n" + _existingUserAppAccount);
        }
        // SecurityPolicy expects domainName as its key and two NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSecurityPolicy = new HashMap<String, TableInfo.Column>(5);
        _columnsSecurityPolicy.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityPolicy.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityPolicy.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityPolicy.put("configured", new TableInfo.Column("configured", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityPolicy.put("domainName", new TableInfo.Column("domainName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurityPolicy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurityPolicy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurityPolicy = new TableInfo("SecurityPolicy", _columnsSecurityPolicy, _foreignKeysSecurityPolicy, _indicesSecurityPolicy);
        final TableInfo _existingSecurityPolicy = TableInfo.read(_db, "SecurityPolicy");
        if (!_infoSecurityPolicy.equals(_existingSecurityPolicy)) {
          return new RoomOpenHelper.ValidationResult(false, "SecurityPolicy(com.zoho.welvevel.admin.models.SecurityPolicy).\n"
                  + " Expected:\n" + _infoSecurityPolicy + "\n"
                  + " Found:\n" + _existingSecurityPolicy);
        }
        // OrgsDetail expects eight columns, with logoExists as the only NOT NULL one besides
        // orgId.
        final HashMap<String, TableInfo.Column> _columnsOrgsDetail = new HashMap<String, TableInfo.Column>(8);
        _columnsOrgsDetail.put("ownerInfo", new TableInfo.Column("ownerInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgsDetail.put("orgLocation", new TableInfo.Column("orgLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgsDetail.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgsDetail.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgsDetail.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgsDetail.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgsDetail.put("portal", new TableInfo.Column("portal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgsDetail.put("logoExists", new TableInfo.Column("logoExists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrgsDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrgsDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrgsDetail = new TableInfo("OrgsDetail", _columnsOrgsDetail, _foreignKeysOrgsDetail, _indicesOrgsDetail);
        final TableInfo _existingOrgsDetail = TableInfo.read(_db, "OrgsDetail");
        if (!_infoOrgsDetail.equals(_existingOrgsDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "OrgsDetail(com.zoho.welvevel.admin.models.OrgsDetail).\n"
                  + " Expected:\n" + _infoOrgsDetail + "\n"
                  + " Found:\n" + _existingOrgsDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupDetailTable = new HashMap<String, TableInfo.Column>(3);
        _columnsGroupDetailTable.put("zgId", new TableInfo.Column("zgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupDetailTable.put("groupInfoResponse", new TableInfo.Column("groupInfoResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column named group needs no quoting in this map of names, only in SQL text.
        _columnsGroupDetailTable.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupDetailTable = new TableInfo("GroupDetailTable", _columnsGroupDetailTable, _foreignKeysGroupDetailTable, _indicesGroupDetailTable);
        final TableInfo _existingGroupDetailTable = TableInfo.read(_db, "GroupDetailTable");
        if (!_infoGroupDetailTable.equals(_existingGroupDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupDetailTable(com.zoho.welvevel.admin.models.GroupDetailTable).\n"
                  + " Expected:\n" + _infoGroupDetailTable + "\n"
                  + " Found:\n" + _existingGroupDetailTable);
        }
        // AdminListTable expects two columns, with orgId as the key.
        final HashMap<String, TableInfo.Column> _columnsAdminListTable = new HashMap<String, TableInfo.Column>(2);
        _columnsAdminListTable.put("adminUserResponse", new TableInfo.Column("adminUserResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdminListTable.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminListTable = new TableInfo("AdminListTable", _columnsAdminListTable, _foreignKeysAdminListTable, _indicesAdminListTable);
        final TableInfo _existingAdminListTable = TableInfo.read(_db, "AdminListTable");
        if (!_infoAdminListTable.equals(_existingAdminListTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AdminListTable(com.zoho.welvevel.admin.models.AdminListTable).\n"
                  + " Expected:\n" + _infoAdminListTable + "\n"
                  + " Found:\n" + _existingAdminListTable);
        }
        // CustomAppPermissionTable expects the same shape, with orgId as the key and one nullable
        // response column.
        final HashMap<String, TableInfo.Column> _columnsCustomAppPermissionTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCustomAppPermissionTable.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomAppPermissionTable.put("appMemberResponse", new TableInfo.Column("appMemberResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomAppPermissionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomAppPermissionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomAppPermissionTable = new TableInfo("CustomAppPermissionTable", _columnsCustomAppPermissionTable, _foreignKeysCustomAppPermissionTable, _indicesCustomAppPermissionTable);
        final TableInfo _existingCustomAppPermissionTable = TableInfo.read(_db, "CustomAppPermissionTable");
        if (!_infoCustomAppPermissionTable.equals(_existingCustomAppPermissionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomAppPermissionTable(com.zoho.welvevel.admin.models.CustomAppPermissionTable).\n"
                  + " Expected:\n" + _infoCustomAppPermissionTable + "\n"
                  + " Found:\n" + _existingCustomAppPermissionTable);
        }
        // MyTabs expects five columns keyed by tabId.
        final HashMap<String, TableInfo.Column> _columnsMyTabs = new HashMap<String, TableInfo.Column>(5);
        _columnsMyTabs.put("tabId", new TableInfo.Column("tabId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTabs.put("tabName", new TableInfo.Column("tabName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTabs.put("nextTo", new TableInfo.Column("nextTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTabs.put("isPersonal", new TableInfo.Column("isPersonal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTabs.put("createdBy", new TableInfo.Column("createdBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyTabs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyTabs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyTabs = new TableInfo("MyTabs", _columnsMyTabs, _foreignKeysMyTabs, _indicesMyTabs);
        final TableInfo _existingMyTabs = TableInfo.read(_db, "MyTabs");
        if (!_infoMyTabs.equals(_existingMyTabs)) {
          return new RoomOpenHelper.ValidationResult(false, "MyTabs(com.zoho.welvevel.admin.models.MyTabs).\n"
                  + " Expected:\n" + _infoMyTabs + "\n"
                  + " Found:\n" + _existingMyTabs);
        }
        // MyApps expects ten columns keyed by appId, three of them NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsMyApps = new HashMap<String, TableInfo.Column>(10);
        _columnsMyApps.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("appVisibility", new TableInfo.Column("appVisibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("tabs", new TableInfo.Column("tabs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("appStatus", new TableInfo.Column("appStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("customAppUri", new TableInfo.Column("customAppUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyApps.put("nextTo", new TableInfo.Column("nextTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyApps = new TableInfo("MyApps", _columnsMyApps, _foreignKeysMyApps, _indicesMyApps);
        final TableInfo _existingMyApps = TableInfo.read(_db, "MyApps");
        if (!_infoMyApps.equals(_existingMyApps)) {
          return new RoomOpenHelper.ValidationResult(false, "MyApps(com.zoho.welvevel.admin.models.MyApps).\n"
                  + " Expected:\n" + _infoMyApps + "\n"
                  + " Found:\n" + _existingMyApps);
        }
        // SigninSummaryRoot expects an INTEGER key and two nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsSigninSummaryRoot = new HashMap<String, TableInfo.Column>(3);
        _columnsSigninSummaryRoot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigninSummaryRoot.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSigninSummaryRoot.put("trends", new TableInfo.Column("trends", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSigninSummaryRoot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSigninSummaryRoot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSigninSummaryRoot = new TableInfo("SigninSummaryRoot", _columnsSigninSummaryRoot, _foreignKeysSigninSummaryRoot, _indicesSigninSummaryRoot);
        final TableInfo _existingSigninSummaryRoot = TableInfo.read(_db, "SigninSummaryRoot");
        if (!_infoSigninSummaryRoot.equals(_existingSigninSummaryRoot)) {
          return new RoomOpenHelper.ValidationResult(false, "SigninSummaryRoot(com.zoho.welvevel.admin.models.SigninSummaryRoot).\n"
                  + " Expected:\n" + _infoSigninSummaryRoot + "\n"
                  + " Found:\n" + _existingSigninSummaryRoot);
        }
        // MostSigninByUser expects nine columns, all nullable TEXT except the id key. The count
        // column is spelled totalSiginCount, and that exact spelling must match in the DDL and
        // here.
        final HashMap<String, TableInfo.Column> _columnsMostSigninByUser = new HashMap<String, TableInfo.Column>(9);
        _columnsMostSigninByUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByUser.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByUser.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByUser.put("primaryEmail", new TableInfo.Column("primaryEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByUser.put("totalSiginCount", new TableInfo.Column("totalSiginCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByUser.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the last column put, but it is still key position 1.
        _columnsMostSigninByUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMostSigninByUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMostSigninByUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMostSigninByUser = new TableInfo("MostSigninByUser", _columnsMostSigninByUser, _foreignKeysMostSigninByUser, _indicesMostSigninByUser);
        final TableInfo _existingMostSigninByUser = TableInfo.read(_db, "MostSigninByUser");
        if (!_infoMostSigninByUser.equals(_existingMostSigninByUser)) {
          return new RoomOpenHelper.ValidationResult(false, "MostSigninByUser(com.zoho.welvevel.admin.models.MostSigninByUser).\n"
                  + " Expected:\n" + _infoMostSigninByUser + "\n"
                  + " Found:\n" + _existingMostSigninByUser);
        }
        // MostSigninByLocation expects an INTEGER key and four nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsMostSigninByLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsMostSigninByLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByLocation.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByLocation.put("totalSigninCount", new TableInfo.Column("totalSigninCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByLocation.put("uniqueUsersCount", new TableInfo.Column("uniqueUsersCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostSigninByLocation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMostSigninByLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMostSigninByLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMostSigninByLocation = new TableInfo("MostSigninByLocation", _columnsMostSigninByLocation, _foreignKeysMostSigninByLocation, _indicesMostSigninByLocation);
        final TableInfo _existingMostSigninByLocation = TableInfo.read(_db, "MostSigninByLocation");
        if (!_infoMostSigninByLocation.equals(_existingMostSigninByLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "MostSigninByLocation(com.zoho.welvevel.admin.models.MostSigninByLocation).\n"
                  + " Expected:\n" + _infoMostSigninByLocation + "\n"
                  + " Found:\n" + _existingMostSigninByLocation);
        }
        // MostUsedAppaccount expects four columns keyed by appId.
        final HashMap<String, TableInfo.Column> _columnsMostUsedAppaccount = new HashMap<String, TableInfo.Column>(4);
        _columnsMostUsedAppaccount.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUsedAppaccount.put("totalSigninCount", new TableInfo.Column("totalSigninCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUsedAppaccount.put("uniqueUserAccount", new TableInfo.Column("uniqueUserAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUsedAppaccount.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMostUsedAppaccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMostUsedAppaccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMostUsedAppaccount = new TableInfo("MostUsedAppaccount", _columnsMostUsedAppaccount, _foreignKeysMostUsedAppaccount, _indicesMostUsedAppaccount);
        final TableInfo _existingMostUsedAppaccount = TableInfo.read(_db, "MostUsedAppaccount");
        if (!_infoMostUsedAppaccount.equals(_existingMostUsedAppaccount)) {
          return new RoomOpenHelper.ValidationResult(false, "MostUsedAppaccount(com.zoho.welvevel.admin.models.MostUsedAppaccount).\n"
                  + " Expected:\n" + _infoMostUsedAppaccount + "\n"
                  + " Found:\n" + _existingMostUsedAppaccount);
        }
        // MostUtilizedAppaccount expects seven columns: the four of MostUsedAppaccount plus three
        // more.
        final HashMap<String, TableInfo.Column> _columnsMostUtilizedAppaccount = new HashMap<String, TableInfo.Column>(7);
        _columnsMostUtilizedAppaccount.put("activeUsersCount", new TableInfo.Column("activeUsersCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUtilizedAppaccount.put("usagePercentage", new TableInfo.Column("usagePercentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUtilizedAppaccount.put("externalUsersCount", new TableInfo.Column("externalUsersCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUtilizedAppaccount.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUtilizedAppaccount.put("totalSigninCount", new TableInfo.Column("totalSigninCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUtilizedAppaccount.put("uniqueUserAccount", new TableInfo.Column("uniqueUserAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMostUtilizedAppaccount.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMostUtilizedAppaccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMostUtilizedAppaccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMostUtilizedAppaccount = new TableInfo("MostUtilizedAppaccount", _columnsMostUtilizedAppaccount, _foreignKeysMostUtilizedAppaccount, _indicesMostUtilizedAppaccount);
        final TableInfo _existingMostUtilizedAppaccount = TableInfo.read(_db, "MostUtilizedAppaccount");
        if (!_infoMostUtilizedAppaccount.equals(_existingMostUtilizedAppaccount)) {
          return new RoomOpenHelper.ValidationResult(false, "MostUtilizedAppaccount(com.zoho.welvevel.admin.models.MostUtilizedAppaccount).\n"
                  + " Expected:\n" + _infoMostUtilizedAppaccount + "\n"
                  + " Found:\n" + _existingMostUtilizedAppaccount);
        }
        // UserLocation expects 15 columns keyed by locationId, with isPrimary NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserLocation = new HashMap<String, TableInfo.Column>(15);
        _columnsUserLocation.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLocation.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLocation = new TableInfo("UserLocation", _columnsUserLocation, _foreignKeysUserLocation, _indicesUserLocation);
        final TableInfo _existingUserLocation = TableInfo.read(_db, "UserLocation");
        if (!_infoUserLocation.equals(_existingUserLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "UserLocation(com.zoho.welvevel.admin.models.UserLocation).\n"
                  + " Expected:\n" + _infoUserLocation + "\n"
                  + " Found:\n" + _existingUserLocation);
        }
        // Designation expects three columns keyed by designationId.
        final HashMap<String, TableInfo.Column> _columnsDesignation = new HashMap<String, TableInfo.Column>(3);
        _columnsDesignation.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignation.put("designationId", new TableInfo.Column("designationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDesignation.put("designationName", new TableInfo.Column("designationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDesignation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDesignation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDesignation = new TableInfo("Designation", _columnsDesignation, _foreignKeysDesignation, _indicesDesignation);
        final TableInfo _existingDesignation = TableInfo.read(_db, "Designation");
        if (!_infoDesignation.equals(_existingDesignation)) {
          return new RoomOpenHelper.ValidationResult(false, "Designation(com.zoho.welvevel.admin.models.Designation).\n"
                  + " Expected:\n" + _infoDesignation + "\n"
                  + " Found:\n" + _existingDesignation);
        }
        // AppCatalog expects 17 columns keyed by appId, four of them NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsAppCatalog = new HashMap<String, TableInfo.Column>(17);
        _columnsAppCatalog.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("isInstalled", new TableInfo.Column("isInstalled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("appCategoryName", new TableInfo.Column("appCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("mobileAppName", new TableInfo.Column("mobileAppName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("versionCode", new TableInfo.Column("versionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("packageType", new TableInfo.Column("packageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("isUpgrade", new TableInfo.Column("isUpgrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("isToUnInstall", new TableInfo.Column("isToUnInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("appVersionId", new TableInfo.Column("appVersionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCatalog.put("appURL", new TableInfo.Column("appURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppCatalog = new TableInfo("AppCatalog", _columnsAppCatalog, _foreignKeysAppCatalog, _indicesAppCatalog);
        final TableInfo _existingAppCatalog = TableInfo.read(_db, "AppCatalog");
        if (!_infoAppCatalog.equals(_existingAppCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "AppCatalog(com.zoho.welvevel.admin.models.response.AppCatalog).\n"
                  + " Expected:\n" + _infoAppCatalog + "\n"
                  + " Found:\n" + _existingAppCatalog);
        }
        // ActiveDevice expects 27 columns keyed by deviceId. Every INTEGER column in it is NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsActiveDevice = new HashMap<String, TableInfo.Column>(27);
        _columnsActiveDevice.put("isActivationLockEnabled", new TableInfo.Column("isActivationLockEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("isItunesAccountActive", new TableInfo.Column("isItunesAccountActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("isCloudBackupEnabled", new TableInfo.Column("isCloudBackupEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("isSupervised", new TableInfo.Column("isSupervised", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("osVersion", new TableInfo.Column("osVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("isLostModeEnabled", new TableInfo.Column("isLostModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("ownedBy", new TableInfo.Column("ownedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("platformType", new TableInfo.Column("platformType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("profilesCount", new TableInfo.Column("profilesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("isDNDEnabled", new TableInfo.Column("isDNDEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("appsCount", new TableInfo.Column("appsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("modelNumber", new TableInfo.Column("modelNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("udid", new TableInfo.Column("udid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("lastContactTime", new TableInfo.Column("lastContactTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("deviceCapacity", new TableInfo.Column("deviceCapacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("recentAccessTime", new TableInfo.Column("recentAccessTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("distributedVersion", new TableInfo.Column("distributedVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveDevice.put("executionStatus", new TableInfo.Column("executionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveDevice = new TableInfo("ActiveDevice", _columnsActiveDevice, _foreignKeysActiveDevice, _indicesActiveDevice);
        final TableInfo _existingActiveDevice = TableInfo.read(_db, "ActiveDevice");
        if (!_infoActiveDevice.equals(_existingActiveDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveDevice(com.zoho.welvevel.admin.models.response.ActiveDevice).\n"
                  + " Expected:\n" + _infoActiveDevice + "\n"
                  + " Found:\n" + _existingActiveDevice);
        }
        // EnrollmentPendingDevice expects ten columns keyed by inviteId.
        final HashMap<String, TableInfo.Column> _columnsEnrollmentPendingDevice = new HashMap<String, TableInfo.Column>(10);
        _columnsEnrollmentPendingDevice.put("inviteId", new TableInfo.Column("inviteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("requestedTime", new TableInfo.Column("requestedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isExpired is a nullable INTEGER, so a row can hold an unknown expiry flag that is
        // distinct from false.
        _columnsEnrollmentPendingDevice.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("expireIndays", new TableInfo.Column("expireIndays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("primaryEmail", new TableInfo.Column("primaryEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrollmentPendingDevice.put("recentAccessTime", new TableInfo.Column("recentAccessTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnrollmentPendingDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnrollmentPendingDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnrollmentPendingDevice = new TableInfo("EnrollmentPendingDevice", _columnsEnrollmentPendingDevice, _foreignKeysEnrollmentPendingDevice, _indicesEnrollmentPendingDevice);
        final TableInfo _existingEnrollmentPendingDevice = TableInfo.read(_db, "EnrollmentPendingDevice");
        if (!_infoEnrollmentPendingDevice.equals(_existingEnrollmentPendingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "EnrollmentPendingDevice(com.zoho.welvevel.admin.models.EnrollmentPendingDevice).\n"
                  + " Expected:\n" + _infoEnrollmentPendingDevice + "\n"
                  + " Found:\n" + _existingEnrollmentPendingDevice);
        }
        // MDMProfile expects ten columns keyed by profileId. deviceCount, groupsCount and
        // profileVersion are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsMDMProfile = new HashMap<String, TableInfo.Column>(10);
        _columnsMDMProfile.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("deviceCount", new TableInfo.Column("deviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("profileStatus", new TableInfo.Column("profileStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("profileVersion", new TableInfo.Column("profileVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("platformType", new TableInfo.Column("platformType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // modifiedTime is the only TEXT column besides the key that is expected NOT NULL.
        _columnsMDMProfile.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMDMProfile.put("recentAccessTime", new TableInfo.Column("recentAccessTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMDMProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMDMProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMDMProfile = new TableInfo("MDMProfile", _columnsMDMProfile, _foreignKeysMDMProfile, _indicesMDMProfile);
        final TableInfo _existingMDMProfile = TableInfo.read(_db, "MDMProfile");
        if (!_infoMDMProfile.equals(_existingMDMProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "MDMProfile(com.zoho.welvevel.admin.models.response.MDMProfile).\n"
                  + " Expected:\n" + _infoMDMProfile + "\n"
                  + " Found:\n" + _existingMDMProfile);
        }
        // UserHomeAppAccount expects exactly the 25 shared account columns.
        final HashMap<String, TableInfo.Column> _columnsUserHomeAppAccount = new HashMap<String, TableInfo.Column>(25);
        _columnsUserHomeAppAccount.put("parentAppId", new TableInfo.Column("parentAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("isCustomApp", new TableInfo.Column("isCustomApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("appAccountType", new TableInfo.Column("appAccountType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("customIconName", new TableInfo.Column("customIconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("customIconColor", new TableInfo.Column("customIconColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("isLogoExists", new TableInfo.Column("isLogoExists", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("members_count", new TableInfo.Column("members_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("group_count", new TableInfo.Column("group_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("customapp_uri", new TableInfo.Column("customapp_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("app_visibility", new TableInfo.Column("app_visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("account_status", new TableInfo.Column("account_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("integrated", new TableInfo.Column("integrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("can_manage_users", new TableInfo.Column("can_manage_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("can_manage_admins", new TableInfo.Column("can_manage_admins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("user_permissions", new TableInfo.Column("user_permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("isCreatorc6", new TableInfo.Column("isCreatorc6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHomeAppAccount.put("can_enable_app_during_activation", new TableInfo.Column("can_enable_app_during_activation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserHomeAppAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserHomeAppAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserHomeAppAccount = new TableInfo("UserHomeAppAccount", _columnsUserHomeAppAccount, _foreignKeysUserHomeAppAccount, _indicesUserHomeAppAccount);
        final TableInfo _existingUserHomeAppAccount = TableInfo.read(_db, "UserHomeAppAccount");
        if (!_infoUserHomeAppAccount.equals(_existingUserHomeAppAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "UserHomeAppAccount(com.zoho.welvevel.admin.models.UserHomeAppAccount).\n"
                  + " Expected:\n" + _infoUserHomeAppAccount + "\n"
                  + " Found:\n" + _existingUserHomeAppAccount);
        }
        // Country expects four columns keyed by ISO2_CODE.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsCountry.put("DISPLAY_NAME", new TableInfo.Column("DISPLAY_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("ISO2_CODE", new TableInfo.Column("ISO2_CODE", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("DIALING_CODE", new TableInfo.Column("DIALING_CODE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("ISO3_CODE", new TableInfo.Column("ISO3_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(com.zoho.welvevel.admin.models.GeoModels.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // TimeZone expects four columns keyed by ID, with OFFSET as a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTimeZone = new HashMap<String, TableInfo.Column>(4);
        _columnsTimeZone.put("DISPLAY_NAME", new TableInfo.Column("DISPLAY_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZone.put("GMT_TIME_STAMP", new TableInfo.Column("GMT_TIME_STAMP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZone.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeZone.put("OFFSET", new TableInfo.Column("OFFSET", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeZone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeZone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeZone = new TableInfo("TimeZone", _columnsTimeZone, _foreignKeysTimeZone, _indicesTimeZone);
        final TableInfo _existingTimeZone = TableInfo.read(_db, "TimeZone");
        if (!_infoTimeZone.equals(_existingTimeZone)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeZone(com.zoho.welvevel.admin.models.GeoModels.TimeZone).\n"
                  + " Expected:\n" + _infoTimeZone + "\n"
                  + " Found:\n" + _existingTimeZone);
        }
        // Language expects two columns keyed by CODE.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(2);
        _columnsLanguage.put("DISPLAY_NAME", new TableInfo.Column("DISPLAY_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("CODE", new TableInfo.Column("CODE", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "Language");
        if (!_infoLanguage.equals(_existingLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "Language(com.zoho.welvevel.admin.models.GeoModels.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        // PersonalizeUserPermission expects 44 columns: the id key and 43 NOT NULL INTEGER flags.
        final HashMap<String, TableInfo.Column> _columnsPersonalizeUserPermission = new HashMap<String, TableInfo.Column>(44);
        _columnsPersonalizeUserPermission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("applicationMemberRead", new TableInfo.Column("applicationMemberRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersRead", new TableInfo.Column("usersRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersDelete", new TableInfo.Column("usersDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("groupMembersRead", new TableInfo.Column("groupMembersRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersEmailsCreate", new TableInfo.Column("usersEmailsCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersTfaResetUpdate", new TableInfo.Column("usersTfaResetUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesRead", new TableInfo.Column("securityPoliciesRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersDirectReportsRead", new TableInfo.Column("usersDirectReportsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersDirectReportsUpdate", new TableInfo.Column("usersDirectReportsUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersUpdate", new TableInfo.Column("usersUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("applicationMembersCreate", new TableInfo.Column("applicationMembersCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("groupsRead", new TableInfo.Column("groupsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("groupsMembersCreate", new TableInfo.Column("groupsMembersCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersActiveSessionsRead", new TableInfo.Column("usersActiveSessionsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersLoginHistoryRead", new TableInfo.Column("usersLoginHistoryRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesReAuthTfaUpdate", new TableInfo.Column("securityPoliciesReAuthTfaUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("canDisableApp", new TableInfo.Column("canDisableApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("canUnAssignUser", new TableInfo.Column("canUnAssignUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("canUpdateUser", new TableInfo.Column("canUpdateUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("canDeleteApp", new TableInfo.Column("canDeleteApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("designationsRead", new TableInfo.Column("designationsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("locationsRead", new TableInfo.Column("locationsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("fieldsRead", new TableInfo.Column("fieldsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersEmailsDelete", new TableInfo.Column("usersEmailsDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersEmailsPrimaryUpdate", new TableInfo.Column("usersEmailsPrimaryUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersCreate", new TableInfo.Column("usersCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("groupsUpdate", new TableInfo.Column("groupsUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("groupsDelete", new TableInfo.Column("groupsDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesUpdate", new TableInfo.Column("securityPoliciesUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("groupsMembersDelete", new TableInfo.Column("groupsMembersDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("groupMembersUpdate", new TableInfo.Column("groupMembersUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("adminsRead", new TableInfo.Column("adminsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("adminsCreate", new TableInfo.Column("adminsCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesCreate", new TableInfo.Column("securityPoliciesCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesChangePolicyStatusUpdate", new TableInfo.Column("securityPoliciesChangePolicyStatusUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesDelete", new TableInfo.Column("securityPoliciesDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesPasswordPolicyRead", new TableInfo.Column("securityPoliciesPasswordPolicyRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesAuthorizedIpsRead", new TableInfo.Column("securityPoliciesAuthorizedIpsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("securityPoliciesPoliciesUpdate", new TableInfo.Column("securityPoliciesPoliciesUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("adminsDelete", new TableInfo.Column("adminsDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("applicationGroupsRead", new TableInfo.Column("applicationGroupsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("applicationGroupsCreate", new TableInfo.Column("applicationGroupsCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalizeUserPermission.put("usersMailSettingsRead", new TableInfo.Column("usersMailSettingsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalizeUserPermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalizeUserPermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalizeUserPermission = new TableInfo("PersonalizeUserPermission", _columnsPersonalizeUserPermission, _foreignKeysPersonalizeUserPermission, _indicesPersonalizeUserPermission);
        final TableInfo _existingPersonalizeUserPermission = TableInfo.read(_db, "PersonalizeUserPermission");
        if (!_infoPersonalizeUserPermission.equals(_existingPersonalizeUserPermission)) {
          return new RoomOpenHelper.ValidationResult(false, "PersonalizeUserPermission(com.zoho.welvevel.admin.models.response.PersonalizeUserPermission).\n"
                  + " Expected:\n" + _infoPersonalizeUserPermission + "\n"
                  + " Found:\n" + _existingPersonalizeUserPermission);
        }
        // LightUserAddon expects eight columns. Only light_user_addon_supported_services_details
        // is nullable.
        final HashMap<String, TableInfo.Column> _columnsLightUserAddon = new HashMap<String, TableInfo.Column>(8);
        _columnsLightUserAddon.put("addon_id", new TableInfo.Column("addon_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightUserAddon.put("addon_name", new TableInfo.Column("addon_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightUserAddon.put("addon_display_name", new TableInfo.Column("addon_display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightUserAddon.put("is_internal", new TableInfo.Column("is_internal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightUserAddon.put("total_addon_value", new TableInfo.Column("total_addon_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightUserAddon.put("used_addon_value", new TableInfo.Column("used_addon_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightUserAddon.put("light_user_addon_supported_services_details", new TableInfo.Column("light_user_addon_supported_services_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightUserAddon.put("addon_description", new TableInfo.Column("addon_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightUserAddon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLightUserAddon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLightUserAddon = new TableInfo("LightUserAddon", _columnsLightUserAddon, _foreignKeysLightUserAddon, _indicesLightUserAddon);
        final TableInfo _existingLightUserAddon = TableInfo.read(_db, "LightUserAddon");
        if (!_infoLightUserAddon.equals(_existingLightUserAddon)) {
          return new RoomOpenHelper.ValidationResult(false, "LightUserAddon(com.zoho.welvevel.admin.models.response.LightUserAddon).\n"
                  + " Expected:\n" + _infoLightUserAddon + "\n"
                  + " Found:\n" + _existingLightUserAddon);
        }
        // Reached only when all 43 tables matched, so the open can continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to do after migrations. With no FTS tables there are no sync triggers to recreate,
      // matching the work that onPreMigrate removes.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "69758fb0c9bd0740ee9a8efaffbdd018", "641e4eab6b5fbcada9fa49458a92f241");
    // Wraps the context, the file name and the RoomOpenHelper callback into a
    // SupportSQLiteOpenHelper configuration. A null name from the builder gives an in-memory
    // database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder. The file is opened lazily, on the first
    // getWritableDatabase or getReadableDatabase call, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }




























  /**
   * Returns the one CustomAppPermissionDaoImpl, built on the first call. The unlocked check and
   * the locked recheck work as in appAccountDao, but here the value is returned from inside the
   * synchronized block, and the monitor is released as the method returns.
   */
  @Override
  public CustomAppPermissionDao customAppPermissionDao() {
    if (_customAppPermissionDao != null) {
      return _customAppPermissionDao;
    } else {
      synchronized(this) {
        if(_customAppPermissionDao == null) {
          _customAppPermissionDao = new CustomAppPermissionDaoImpl(this);
        }
        return _customAppPermissionDao;
      }
    }
  }

  /**
   * Lazily builds the one DashboardDaoImpl. DashboardDao's converter list is empty.
   */
  @Override
  public DashboardDao dashboardDao() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new DashboardDaoImpl(this);
        }
        return _dashboardDao;
      }
    }
  }

  /**
   * Lazily builds the one DepartmentDaoImpl. Unlike RoleDao, DepartmentDao's entry in
   * getRequiredTypeConverters comes from DepartmentDaoImpl.getRequiredConverters.
   */
  @Override
  public DepartmentDao departmentDao() {
    if (_departmentDao != null) {
      return _departmentDao;
    } else {
      synchronized(this) {
        if(_departmentDao == null) {
          _departmentDao = new DepartmentDaoImpl(this);
        }
        return _departmentDao;
      }
    }
  }

  /**
   * Lazily builds the one DesignationDaoImpl, whose converter list also comes from the
   * implementation class.
   */
  @Override
  public DesignationDao designationDao() {
    if (_designationDao != null) {
      return _designationDao;
    } else {
      synchronized(this) {
        if(_designationDao == null) {
          _designationDao = new DesignationDaoImpl(this);
        }
        return _designationDao;
      }
    }
  }

  /**
   * The getter is named deviceDao but returns the ActiveDeviceDao field, built as an
   * ActiveDeviceDaoImpl. ActiveDeviceDao's converter list is empty.
   */
  @Override
  public ActiveDeviceDao deviceDao() {
    if (_activeDeviceDao != null) {
      return _activeDeviceDao;
    } else {
      synchronized(this) {
        if(_activeDeviceDao == null) {
          _activeDeviceDao = new ActiveDeviceDaoImpl(this);
        }
        return _activeDeviceDao;
      }
    }
  }

  /**
   * Lazily builds the one DomainsDaoImpl. DomainsDao takes its converter list from that
   * implementation.
   */
  @Override
  public DomainsDao domainsDao() {
    if (_domainsDao != null) {
      return _domainsDao;
    } else {
      synchronized(this) {
        if(_domainsDao == null) {
          _domainsDao = new DomainsDaoImpl(this);
        }
        return _domainsDao;
      }
    }
  }

  /**
   * Lazily builds the one EnrollmentPendingDeviceDaoImpl, whose converter list also comes from the
   * implementation class.
   */
  @Override
  public EnrollmentPendingDeviceDao enrollmentPendingDeviceDao() {
    if (_enrollmentPendingDeviceDao != null) {
      return _enrollmentPendingDeviceDao;
    } else {
      synchronized(this) {
        if(_enrollmentPendingDeviceDao == null) {
          _enrollmentPendingDeviceDao = new EnrollmentPendingDeviceDaoImpl(this);
        }
        return _enrollmentPendingDeviceDao;
      }
    }
  }

  /**
   * No auto-migrations are declared, so upgrading from an older schema version depends on
   * migrations or a destructive fallback given to the builder. With neither, Room throws when the
   * stored version differs from 45. The specs map passed in is not used.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    // A fixed-size empty list backed by a zero-length array.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Empty because no auto-migration needs a spec class. A new mutable set is returned on each
   * call.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the 32 DAO interfaces to the converter classes its implementation needs. Room
   * reads this when the database is built, to match the converter instances supplied to the
   * builder against the DAOs that use them. An entry with an empty list needs no converters. The
   * other entries take their list from the implementation's static getRequiredConverters, which
   * must be the same class that the DAO getter builds.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppDao needs no converter instances.
    _typeConvertersMap.put(AppDao.class, Collections.<Class<?>>emptyList());
    // DomainsDao's list is whatever DomainsDaoImpl reports. The key is the interface class, and
    // the value comes from the implementation.
    _typeConvertersMap.put(DomainsDao.class, DomainsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppAccountDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppDepartmentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RoleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PersonalizeOrgDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PersonalizePermissionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PersonalizeUserDao.class, PersonalizeUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDetailDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DashboardDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OrgsDao.class, OrgsDaoImpl.getRequiredConverters());
    // UserAppAccountDao's converters come from UserAppAccountDaoImpl, while AppAccountDao's list
    // above is empty, even though both tables share the account columns.
    _typeConvertersMap.put(UserAppAccountDao.class, UserAppAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SecurityPolicyDao.class, SecurityPolicyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrgDetailDao.class, OrgDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDetailDao.class, GroupDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AdminListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CustomAppPermissionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LauncherAppsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserLocationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DesignationDao.class, DesignationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MDMAppCatalogDao.class, Collections.<Class<?>>emptyList());
    // ActiveDeviceDao is the key even though its getter is deviceDao. The keys are interface
    // classes, not getter names.
    _typeConvertersMap.put(ActiveDeviceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EnrollmentPendingDeviceDao.class, EnrollmentPendingDeviceDaoImpl.getRequiredConverters());
    // MDMProfileDao's list comes from MdmProfileDaoImpl, the class that mdmProfileDao builds.
    _typeConvertersMap.put(MDMProfileDao.class, MdmProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserHomeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimeZoneDao.class, TimeZoneDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDaoImpl.getRequiredConverters());
    // A new map is built on each call. It holds 32 entries, one per DAO field.
    return _typeConvertersMap;
  }

  /**
   * Lazily builds the one GroupDaoImpl. GroupDao's converter list is empty, while GroupDetailDao's
   * comes from its implementation.
   */
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  /**
   * Lazily builds the one GroupDetailDaoImpl, whose converter list comes from GroupDetailDaoImpl.
   */
  @Override
  public GroupDetailDao groupDetailDao() {
    if (_groupDetailDao != null) {
      return _groupDetailDao;
    } else {
      synchronized(this) {
        if(_groupDetailDao == null) {
          _groupDetailDao = new GroupDetailDaoImpl(this);
        }
        return _groupDetailDao;
      }
    }
  }

  /**
   * Lazily builds the one LanguageDaoImpl, whose converter list comes from LanguageDaoImpl.
   */
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDaoImpl(this);
        }
        return _languageDao;
      }
    }
  }

  /**
   * Lazily builds the one LauncherAppsDaoImpl. LauncherAppsDao has an empty converter list.
   */
  @Override
  public LauncherAppsDao launcherAppsDao() {
    if (_launcherAppsDao != null) {
      return _launcherAppsDao;
    } else {
      synchronized(this) {
        if(_launcherAppsDao == null) {
          _launcherAppsDao = new LauncherAppsDaoImpl(this);
        }
        return _launcherAppsDao;
      }
    }
  }

  /**
   * Builds an AppCatalogDaoImpl for the MDMAppCatalogDao type. The converter entry for
   * MDMAppCatalogDao is an empty list.
   */
  @Override
  public MDMAppCatalogDao mdmAppCatalogDao() {
    if (_mDMAppCatalogDao != null) {
      return _mDMAppCatalogDao;
    } else {
      synchronized(this) {
        if(_mDMAppCatalogDao == null) {
          _mDMAppCatalogDao = new AppCatalogDaoImpl(this);
        }
        return _mDMAppCatalogDao;
      }
    }
  }

  /**
   * Builds an MdmProfileDaoImpl, spelled with Mdm rather than MDM. The converter entry uses the
   * same class.
   */
  @Override
  public MDMProfileDao mdmProfileDao() {
    if (_mDMProfileDao != null) {
      return _mDMProfileDao;
    } else {
      synchronized(this) {
        if(_mDMProfileDao == null) {
          _mDMProfileDao = new MdmProfileDaoImpl(this);
        }
        return _mDMProfileDao;
      }
    }
  }

  /**
   * Lazily builds the one OrgsDaoImpl, whose converter list comes from OrgsDaoImpl.
   */
  @Override
  public OrgsDao orgsDao() {
    if (_orgsDao != null) {
      return _orgsDao;
    } else {
      synchronized(this) {
        if(_orgsDao == null) {
          _orgsDao = new OrgsDaoImpl(this);
        }
        return _orgsDao;
      }
    }
  }

  /**
   * The getter orgsDetailDao fills the field _orgDetailDao with an OrgDetailDaoImpl. The converter
   * entry is keyed by OrgDetailDao.
   */
  @Override
  public OrgDetailDao orgsDetailDao() {
    if (_orgDetailDao != null) {
      return _orgDetailDao;
    } else {
      synchronized(this) {
        if(_orgDetailDao == null) {
          _orgDetailDao = new OrgDetailDaoImpl(this);
        }
        return _orgDetailDao;
      }
    }
  }

  /**
   * Lazily builds the one PersonalizeOrgDaoImpl, whose converter list is empty.
   */
  @Override
  public PersonalizeOrgDao personalizeOrgDao() {
    if (_personalizeOrgDao != null) {
      return _personalizeOrgDao;
    } else {
      synchronized(this) {
        if(_personalizeOrgDao == null) {
          _personalizeOrgDao = new PersonalizeOrgDaoImpl(this);
        }
        return _personalizeOrgDao;
      }
    }
  }

  /**
   * Lazily builds the one PersonalizePermissionDaoImpl. Its converter list is empty despite the
   * table's 166 columns.
   */
  @Override
  public PersonalizePermissionDao personalizePermissionDao() {
    if (_personalizePermissionDao != null) {
      return _personalizePermissionDao;
    } else {
      synchronized(this) {
        if(_personalizePermissionDao == null) {
          _personalizePermissionDao = new PersonalizePermissionDaoImpl(this);
        }
        return _personalizePermissionDao;
      }
    }
  }

  /**
   * Lazily builds the one PersonalizeUserDaoImpl, whose converter list comes from the
   * implementation.
   */
  @Override
  public PersonalizeUserDao personalizeUserDao() {
    if (_personalizeUserDao != null) {
      return _personalizeUserDao;
    } else {
      synchronized(this) {
        if(_personalizeUserDao == null) {
          _personalizeUserDao = new PersonalizeUserDaoImpl(this);
        }
        return _personalizeUserDao;
      }
    }
  }

  /**
   * Lazily builds the one ProfileDaoImpl, whose converter list comes from ProfileDaoImpl.
   */
  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * rolesDao builds a RoleDao_Impl for the RoleDao type. RoleDao's converter entry is an empty
   * list.
   */
  @Override
  public RoleDao rolesDao() {
    if (_roleDao != null) {
      return _roleDao;
    } else {
      synchronized(this) {
        if(_roleDao == null) {
          _roleDao = new RoleDao_Impl(this);
        }
        return _roleDao;
      }
    }
  }

  /**
   * Lazily builds the one SecurityPolicyDaoImpl, whose converter list comes from the
   * implementation.
   */
  @Override
  public SecurityPolicyDao securityPolicyDao() {
    if (_securityPolicyDao != null) {
      return _securityPolicyDao;
    } else {
      synchronized(this) {
        if(_securityPolicyDao == null) {
          _securityPolicyDao = new SecurityPolicyDaoImpl(this);
        }
        return _securityPolicyDao;
      }
    }
  }

  /**
   * Lazily builds the one TimeZoneDaoImpl, whose converter list comes from TimeZoneDaoImpl.
   */
  @Override
  public TimeZoneDao timeZoneDao() {
    if (_timeZoneDao != null) {
      return _timeZoneDao;
    } else {
      synchronized(this) {
        if(_timeZoneDao == null) {
          _timeZoneDao = new TimeZoneDaoImpl(this);
        }
        return _timeZoneDao;
      }
    }
  }

  /**
   * Lazily builds the one UserAppAccountDaoImpl, whose converter list comes from the
   * implementation.
   */
  @Override
  public UserAppAccountDao userAppAccountDao() {
    if (_userAppAccountDao != null) {
      return _userAppAccountDao;
    } else {
      synchronized(this) {
        if(_userAppAccountDao == null) {
          _userAppAccountDao = new UserAppAccountDaoImpl(this);
        }
        return _userAppAccountDao;
      }
    }
  }

  /**
   * Lazily builds the one UserDaoImpl. UserDao's converter list is empty.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Lazily builds the one UserDetailDaoImpl, whose converter list is empty.
   */
  @Override
  public UserDetailDao userDetailDao() {
    if (_userDetailDao != null) {
      return _userDetailDao;
    } else {
      synchronized(this) {
        if(_userDetailDao == null) {
          _userDetailDao = new UserDetailDaoImpl(this);
        }
        return _userDetailDao;
      }
    }
  }

  /**
   * Builds a UserHomeAppAccountDaoImpl for the UserHomeDao type. The converter entry for
   * UserHomeDao is empty.
   */
  @Override
  public UserHomeDao userHomeDao() {
    if (_userHomeDao != null) {
      return _userHomeDao;
    } else {
      synchronized(this) {
        if(_userHomeDao == null) {
          _userHomeDao = new UserHomeAppAccountDaoImpl(this);
        }
        return _userHomeDao;
      }
    }
  }

  /**
   * The last of the 32 getters: lazily builds the one UserLocationDaoImpl, whose converter list is
   * empty.
   */
  @Override
  public UserLocationDao userLocationDao() {
    if (_userLocationDao != null) {
      return _userLocationDao;
    } else {
      synchronized(this) {
        if(_userLocationDao == null) {
          _userLocationDao = new UserLocationDaoImpl(this);
        }
        return _userLocationDao;
      }
    }
  }
}
