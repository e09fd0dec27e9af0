/*
 * Defines the concrete database behind WorkDriveDataBase. It creates, drops, validates and clears
 * seven tables: userInfo, teamInfo, workspace, fileIdEntry, privateSpaceInfo, licenseInfo and
 * OrganizationInfo. It also hands out one lazily built DAO per getter. Room's RoomOpenHelper
 * drives the lifecycle: a new file gets createAllTables then onCreate, every open ends in onOpen,
 * and an upgrade runs onPreMigrate, the migrations, onValidateSchema and onPostMigrate, with
 * dropAllTables plus createAllTables when destructive fallback applies. The table list is repeated
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means editing all five together.
 */
package com.zoho.work.drive.kit.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zoho.work.drive.kit.core.data.db.dao.FileIdEntryDao;
import com.zoho.work.drive.kit.core.data.db.dao.FileIdEntryDao_Impl;
import com.zoho.work.drive.kit.core.data.db.dao.LicenseDao;
import com.zoho.work.drive.kit.core.data.db.dao.LicenseDao_Impl;
import com.zoho.work.drive.kit.core.data.db.dao.OrganizationDao;
import com.zoho.work.drive.kit.core.data.db.dao.OrganizationDao_Impl;
import com.zoho.work.drive.kit.core.data.db.dao.PrivateSpaceDao;
import com.zoho.work.drive.kit.core.data.db.dao.PrivateSpaceDao_Impl;
import com.zoho.work.drive.kit.core.data.db.dao.TeamDao;
import com.zoho.work.drive.kit.core.data.db.dao.TeamDao_Impl;
import com.zoho.work.drive.kit.core.data.db.dao.UserDao;
import com.zoho.work.drive.kit.core.data.db.dao.UserDao_Impl;
import com.zoho.work.drive.kit.core.data.db.dao.WorkSpaceDao;
import com.zoho.work.drive.kit.core.data.db.dao.WorkSpaceDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so new uses of deprecated
 * Room members added here will not raise warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkDriveDataBase_Impl extends WorkDriveDataBase {
  // Holds the cached DAO and stays null until userDao() first runs. It is volatile so that a
  // thread reading a non-null value on the unlocked fast path also sees a fully constructed
  // object. The six fields below follow the same rule, each paired with its own getter.
  private volatile UserDao _userDao;

  private volatile TeamDao _teamDao;

  private volatile WorkSpaceDao _workSpaceDao;

  private volatile FileIdEntryDao _fileIdEntryDao;

  private volatile PrivateSpaceDao _privateSpaceDao;

  private volatile LicenseDao _licenseDao;

  private volatile OrganizationDao _organizationDao;

  // Room calls this once while building the database and keeps the returned helper, which owns the
  // SQLite file. Nothing is opened here: the callback built below runs only when a readable or
  // writable database is first requested from that helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 14 is the schema version RoomOpenHelper compares with the version stored in the file, to
    // choose between creating, migrating or simply opening. For example, a file at version 13 is
    // upgraded through the migrations registered in configuration. The first of the two strings
    // passed after the delegate must equal the one written to room_master_table in
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive rebuild. Each
      // statement uses IF NOT EXISTS, so a table that already exists is left untouched rather than
      // causing an error. An existing table with a different shape is therefore kept as it is, and
      // is then caught by onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userInfo is keyed by id. Only id, unreadCountMyspace and lastLoginTimeInMillisecond are
        // NOT NULL, so every other column may hold null. Names, types and nullability here must
        // agree exactly with _columnsUserInfo in onValidateSchema, or a migrated file is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`status` TEXT, `id` TEXT NOT NULL, `preferredView` TEXT, `edition` TEXT, `isPersonalExist` TEXT, `zuid` TEXT, `emailId` TEXT, `displayName` TEXT, `preferredTeamId` TEXT, `roleId` INTEGER, `sharedTo` TEXT, `avatarUrl` TEXT, `enterpriseZsoid` TEXT, `categoryId` TEXT, `isUnreadMyspace` INTEGER, `unreadCountMyspace` INTEGER NOT NULL, `userType` INTEGER, `isNewuiEnable` INTEGER, `lastLoginTimeInMillisecond` INTEGER NOT NULL, `lastLoginTime` TEXT, `reinvite` INTEGER, `notify` INTEGER, `capability` TEXT, `userLinks` TEXT, `teamLinks` TEXT, `enterpriseLinks` TEXT, `currentusersLinks` TEXT, `contactsLinks` TEXT, `favoritedLinks` TEXT, `unreadLinks` TEXT, `collaboratorsLinks` TEXT, `recordsLinks` TEXT, `recentLinks` TEXT, `privateSpaceLinks` TEXT, `recordsuggestionsLinks` TEXT, `groupsLinks` TEXT, `notificationLinks` TEXT, `isSyncEnabled` INTEGER, `isMobileEnabled` INTEGER, `connectedDevices` INTEGER, `filesViewPref` TEXT, `favoritedfilesViewPref` TEXT, `incomingfilesViewPref` TEXT, `outgoingfilesViewPref` TEXT, `trashedfilesViewPref` TEXT, `devicesLinks` TEXT, `invitedTime` INTEGER, `memberType` INTEGER, `expiryDateInMillis` INTEGER, `hasMyfolder` INTEGER, `isForceAdd` INTEGER, `viewPref` TEXT, `labeledFilesLinks` TEXT, `labelsLinks` TEXT, `licenseLinks` TEXT, `workspacesLinks` TEXT, `incomingfilesLinks` TEXT, `incomingFolderLinks` TEXT, `organizationLink` TEXT, PRIMARY KEY(`id`))");
        // teamInfo is keyed by id, which is its only NOT NULL column. Its 46 columns must match
        // _columnsTeamInfo one for one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teamInfo` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `color` TEXT, `isPreferred` INTEGER, `createdTime` TEXT, `modifiedTime` TEXT, `createdTimeInMillisecond` INTEGER, `modifiedTimeInMillisecond` INTEGER, `sharedStatus` TEXT, `capabilities` TEXT, `isCurrentUserAdmin` INTEGER, `roleId` INTEGER, `memberStatus` INTEGER, `superadminContact` TEXT, `isCurrentUserSuperAdmin` INTEGER, `isNewNotification` INTEGER, `notificationCount` INTEGER, `planType` INTEGER, `license_status` INTEGER, `linkStartCharacters` TEXT, `createdTimeI18` TEXT, `modifiedTimeI18` TEXT, `unreadCount` INTEGER, `isPartof` INTEGER, `isDiscoverable` INTEGER, `userCount` INTEGER, `isDirectoryEnabled` INTEGER, `isUnread` INTEGER, `invitedBy` TEXT, `parentId` TEXT, `teamLinks` TEXT, `workspacesLinks` TEXT, `usersLinks` TEXT, `eventsLinks` TEXT, `currentuserLinks` TEXT, `recordsLinks` TEXT, `recordsuggestionsLinks` TEXT, `productType` INTEGER, `owner` TEXT, `timelineLinks` TEXT, `accessChartDataLinks` TEXT, `settingsLinks` TEXT, `groupsLinks` TEXT, `licenseLinks` TEXT, `isGuestUser` INTEGER, PRIMARY KEY(`id`))");
        // workspace is keyed by workspaceId rather than id. Besides the key, only status and
        // groupsCount are NOT NULL, so an insert that leaves either one null fails SQLite's
        // constraint check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workspace` (`name` TEXT, `isPublicWithinTeam` INTEGER, `description` TEXT, `isPartof` INTEGER, `workspaceId` TEXT NOT NULL, `parentId` TEXT, `createdBy` TEXT, `createdByZuid` TEXT, `createdTime` TEXT, `createdTimeInMilliseconds` INTEGER, `isBuiltIn` INTEGER, `lastAccessedTime` TEXT, `lastAccessedTimeInMilliseconds` INTEGER, `lastAccessedBy` TEXT, `collaboratorsCount` INTEGER, `isUnread` INTEGER, `roleId` INTEGER, `unreadCount` TEXT, `isDefault` INTEGER, `capabilities` TEXT, `isCurrentUserAdmin` INTEGER, `isShareAllowed` INTEGER, `status` INTEGER NOT NULL, `groupsCount` INTEGER NOT NULL, `workspaceLinks` TEXT, `permissionsLinks` TEXT, `filesLinks` TEXT, `trashedfilesLinks` TEXT, `incomingfoldersLinks` TEXT, `mydraftsLinks` TEXT, `unreadfilesLinks` TEXT, `foldersLinks` TEXT, `timelineLinks` TEXT, `incomingfileslinks` TEXT, `outgoingfileslinks` TEXT, `settingsLinks` TEXT, `deletedFilesLinks` TEXT, `copyLinks` TEXT, `isOrgTeamFolder` INTEGER, `resourceId` TEXT, `filesViewPref` TEXT, `sharedViewPref` TEXT, `unreadViewPref` TEXT, `incomingfilesViewPref` TEXT, `linksoflinks` TEXT, `appEntityLinks` TEXT, PRIMARY KEY(`workspaceId`))");
        // fileIdEntry is the smallest table: resourceID is the key, parentID is optional and
        // pagingCount is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fileIdEntry` (`resourceID` TEXT NOT NULL, `parentID` TEXT, `pagingCount` INTEGER NOT NULL, PRIMARY KEY(`resourceID`))");
        // In privateSpaceInfo every column except zuid is NOT NULL, so each row must supply
        // non-null values for all the view-preference and link columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `privateSpaceInfo` (`privatespaceId` TEXT NOT NULL, `zuid` TEXT, `isUnreadMyspace` INTEGER NOT NULL, `unreadCountMyspace` INTEGER NOT NULL, `filesViewPref` TEXT NOT NULL, `incomingfilesViewPref` TEXT NOT NULL, `outgoingfilesViewPref` TEXT NOT NULL, `trashedfilesViewPref` TEXT NOT NULL, `filesLinks` TEXT NOT NULL, `foldersLinks` TEXT NOT NULL, `incomingfilesLinks` TEXT NOT NULL, `incomingFolderLinks` TEXT NOT NULL, `outgoingLinks` TEXT NOT NULL, `trashedLinks` TEXT NOT NULL, `viewPref` TEXT NOT NULL, PRIMARY KEY(`privatespaceId`))");
        // In licenseInfo all columns are NOT NULL except servicePlan and integPlanType. A row with
        // any other field missing is refused by SQLite at insert time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `licenseInfo` (`licenseId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `status` INTEGER NOT NULL, `displayStatus` TEXT NOT NULL, `planType` INTEGER NOT NULL, `displayPlanType` TEXT NOT NULL, `payPeriod` INTEGER NOT NULL, `displayPayPeriod` TEXT NOT NULL, `noOfPurchasedUsers` INTEGER NOT NULL, `serviceType` INTEGER NOT NULL, `displayServiceType` TEXT NOT NULL, `purchasedFor` INTEGER NOT NULL, `purchasedBy` INTEGER NOT NULL, `policyInfoId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `displayStartDate` TEXT NOT NULL, `billingDate` INTEGER NOT NULL, `displayBillingDate` TEXT NOT NULL, `allowedSpace` INTEGER NOT NULL, `allowedSpaceBytes` INTEGER NOT NULL, `displayAllowedSpace` TEXT NOT NULL, `bundleId` INTEGER NOT NULL, `resourceId` TEXT NOT NULL, `remainingDaysForLicenseExpiry` INTEGER NOT NULL, `licenseMode` INTEGER NOT NULL, `i18nLabelPlanName` TEXT NOT NULL, `additionalStorage` INTEGER NOT NULL, `remainingLicenseUsers` INTEGER NOT NULL, `selfLinks` TEXT NOT NULL, `capabilities` TEXT NOT NULL, `servicePlan` TEXT, `integPlanType` TEXT, `allowedExternalLinkCreation` INTEGER NOT NULL, `noOfPurchasedGuestUsers` INTEGER NOT NULL, `remainingGuestUsers` INTEGER NOT NULL, `display_total_purchased_addon_storage` TEXT NOT NULL, PRIMARY KEY(`licenseId`))");
        // This table name is capitalized, unlike the other six. The same spelling is repeated in
        // dropAllTables, the validation, the invalidation tracker and clearAllTables. Only id is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrganizationInfo` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `createdTime` TEXT, `modifiedTime` TEXT, `createdTimeInMillisecond` INTEGER, `modifiedTimeInMillisecond` INTEGER, `color` TEXT, `sharedStatus` TEXT, `isPreferred` INTEGER, `isLastViewed` INTEGER, `capabilities` TEXT, `isCurrentUserAdmin` INTEGER, `roleId` INTEGER, `storageInfo` TEXT, `memberStatus` INTEGER, `superadminContact` TEXT, `isCurrentUserSuperAdmin` INTEGER, `isNewNotification` INTEGER, `notificationCount` INTEGER, `planType` INTEGER, `license_status` INTEGER, `linkStartCharacters` TEXT, `createdTimeI18` TEXT, `modifiedTimeI18` TEXT, `unreadCount` INTEGER, `isPartOf` INTEGER, `isDiscoverable` INTEGER, `userCount` INTEGER, `isDirectoryEnabled` INTEGER, `isUnread` INTEGER, `invitedBy` TEXT, `parentId` TEXT, `productType` INTEGER, `owner` TEXT, `allow_create_builtin_ws` INTEGER, `enableMyspaceStorageRestriction` INTEGER, `isGuestUser` INTEGER, `memberType` INTEGER, `organizationType` INTEGER, PRIMARY KEY(`id`))");
        // Room keeps its schema marker in this single-row table. It is separate from the seven
        // data tables and is never dropped or cleared by this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row key and the identity string written here must stay in step with what
        // RoomOpenHelper reads back on open, which is the first string passed after the delegate
        // below. If they drift, a later open treats the schema as changed without a version bump.
        // INSERT OR REPLACE lets a destructive rebuild overwrite the existing row instead of
        // failing on the duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47f8b755a77c1f1a62fe75cb7a36f029')");
      }

      // Room uses this when it rebuilds the schema destructively, then calls createAllTables. Only
      // the seven data tables are dropped; the room_master_table row survives and is replaced by
      // the INSERT OR REPLACE in createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter, because every foreign-key set built in onValidateSchema
        // is empty, so no table references another.
        _db.execSQL("DROP TABLE IF EXISTS `userInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `teamInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `workspace`");
        _db.execSQL("DROP TABLE IF EXISTS `fileIdEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `privateSpaceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `licenseInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `OrganizationInfo`");
        // mCallbacks holds the RoomDatabase.Callback objects registered when the database was
        // built, and it may be null, hence the check. The callbacks run only after all drops, so
        // they see the schema already removed. The indexed loop reads the size once before
        // starting.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a new file, not on later opens. It only forwards the
      // event to the registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks receive the same raw database handle, with all seven tables already created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first so that the tracker setup and the callbacks, which work
        // through the RoomDatabase, already have an open database behind it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so that writes to the tables listed
        // in createInvalidationTracker can be reported to observers. It must come before the
        // callbacks, so the tracker is ready if they touch the database.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, once the database and tracker are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step on an upgrade or downgrade.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers found in the file so they do not fire while
        // migrations rewrite tables. The empty shadow-table map in createInvalidationTracker shows
        // that this schema declares no such tables itself.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and compares it with what SQLite reports for the
      // file, stopping at the first table that differs. After migrations, RoomOpenHelper treats a
      // false result as a failed migration and stops the open with the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the 59 columns declared for userInfo. Each key is the column
        // name exactly as spelled in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(59);
        // The arguments are: the column name, the declared type, a NOT NULL flag, the position in
        // the primary key (0 meaning not a key column), a default value (none here) and where the
        // definition came from. For example, status is a nullable TEXT column that is not part of
        // the key.
        _columnsUserInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is NOT NULL and sits at primary-key position 1, matching PRIMARY KEY(`id`). A file in
        // which id were nullable or not the key would fail the comparison below.
        _columnsUserInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("preferredView", new TableInfo.Column("preferredView", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("edition", new TableInfo.Column("edition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isPersonalExist", new TableInfo.Column("isPersonalExist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("emailId", new TableInfo.Column("emailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("preferredTeamId", new TableInfo.Column("preferredTeamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("roleId", new TableInfo.Column("roleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sharedTo", new TableInfo.Column("sharedTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("enterpriseZsoid", new TableInfo.Column("enterpriseZsoid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isUnreadMyspace", new TableInfo.Column("isUnreadMyspace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // unreadCountMyspace is marked NOT NULL here, as in the CREATE statement. If the two
        // disagree, even a freshly created file would fail validation after a migration.
        _columnsUserInfo.put("unreadCountMyspace", new TableInfo.Column("unreadCountMyspace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userType", new TableInfo.Column("userType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isNewuiEnable", new TableInfo.Column("isNewuiEnable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastLoginTimeInMillisecond is the third and last NOT NULL column of userInfo. Its
        // sibling lastLoginTime is stored separately as nullable TEXT.
        _columnsUserInfo.put("lastLoginTimeInMillisecond", new TableInfo.Column("lastLoginTimeInMillisecond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("reinvite", new TableInfo.Column("reinvite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("notify", new TableInfo.Column("notify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("capability", new TableInfo.Column("capability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userLinks", new TableInfo.Column("userLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("teamLinks", new TableInfo.Column("teamLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("enterpriseLinks", new TableInfo.Column("enterpriseLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("currentusersLinks", new TableInfo.Column("currentusersLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("contactsLinks", new TableInfo.Column("contactsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("favoritedLinks", new TableInfo.Column("favoritedLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("unreadLinks", new TableInfo.Column("unreadLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("collaboratorsLinks", new TableInfo.Column("collaboratorsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("recordsLinks", new TableInfo.Column("recordsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("recentLinks", new TableInfo.Column("recentLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("privateSpaceLinks", new TableInfo.Column("privateSpaceLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("recordsuggestionsLinks", new TableInfo.Column("recordsuggestionsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("groupsLinks", new TableInfo.Column("groupsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("notificationLinks", new TableInfo.Column("notificationLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isSyncEnabled", new TableInfo.Column("isSyncEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isMobileEnabled", new TableInfo.Column("isMobileEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("connectedDevices", new TableInfo.Column("connectedDevices", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("filesViewPref", new TableInfo.Column("filesViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("favoritedfilesViewPref", new TableInfo.Column("favoritedfilesViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("incomingfilesViewPref", new TableInfo.Column("incomingfilesViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("outgoingfilesViewPref", new TableInfo.Column("outgoingfilesViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("trashedfilesViewPref", new TableInfo.Column("trashedfilesViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("devicesLinks", new TableInfo.Column("devicesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("invitedTime", new TableInfo.Column("invitedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("memberType", new TableInfo.Column("memberType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("expiryDateInMillis", new TableInfo.Column("expiryDateInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("hasMyfolder", new TableInfo.Column("hasMyfolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isForceAdd", new TableInfo.Column("isForceAdd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("viewPref", new TableInfo.Column("viewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("labeledFilesLinks", new TableInfo.Column("labeledFilesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("labelsLinks", new TableInfo.Column("labelsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("licenseLinks", new TableInfo.Column("licenseLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("workspacesLinks", new TableInfo.Column("workspacesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("incomingfilesLinks", new TableInfo.Column("incomingfilesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("incomingFolderLinks", new TableInfo.Column("incomingFolderLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("organizationLink", new TableInfo.Column("organizationLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These empty sets state that userInfo has no foreign keys and no indices. The same holds
        // for every table in this method.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        // Assembles the expected description of userInfo from the column map and the empty sets.
        final TableInfo _infoUserInfo = new TableInfo("userInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the actual columns, foreign keys and indices of userInfo from the open file. A
        // missing table yields a description with no columns, which cannot equal the 59-column
        // expectation.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "userInfo");
        // Column comparison covers name, type affinity, nullability and primary-key position, and
        // one differing column is enough to fail. For example, if a migration left
        // lastLoginTimeInMillisecond nullable, the file reports it as not NOT NULL while the
        // expectation says NOT NULL, and this branch returns.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // Returning here means the message names only the first mismatching table, checked in
          // the order userInfo, teamInfo, workspace, fileIdEntry, privateSpaceInfo, licenseInfo,
          // OrganizationInfo. The text pairs the table with its entity class, then prints the
          // expected and found descriptions one after the other so the differing column can be
          // spotted.
          return new RoomOpenHelper.ValidationResult(false, "userInfo(com.zoho.work.drive.kit.core.data.db.dto.UserDto).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // teamInfo is checked the same way: 46 columns, with id as the only NOT NULL column and
        // the sole primary-key column.
        final HashMap<String, TableInfo.Column> _columnsTeamInfo = new HashMap<String, TableInfo.Column>(46);
        _columnsTeamInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isPreferred", new TableInfo.Column("isPreferred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("createdTimeInMillisecond", new TableInfo.Column("createdTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("modifiedTimeInMillisecond", new TableInfo.Column("modifiedTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("sharedStatus", new TableInfo.Column("sharedStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isCurrentUserAdmin", new TableInfo.Column("isCurrentUserAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("roleId", new TableInfo.Column("roleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("memberStatus", new TableInfo.Column("memberStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("superadminContact", new TableInfo.Column("superadminContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isCurrentUserSuperAdmin", new TableInfo.Column("isCurrentUserSuperAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isNewNotification", new TableInfo.Column("isNewNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("notificationCount", new TableInfo.Column("notificationCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("planType", new TableInfo.Column("planType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("license_status", new TableInfo.Column("license_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("linkStartCharacters", new TableInfo.Column("linkStartCharacters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("createdTimeI18", new TableInfo.Column("createdTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("modifiedTimeI18", new TableInfo.Column("modifiedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isPartof", new TableInfo.Column("isPartof", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isDiscoverable", new TableInfo.Column("isDiscoverable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("userCount", new TableInfo.Column("userCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isDirectoryEnabled", new TableInfo.Column("isDirectoryEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("invitedBy", new TableInfo.Column("invitedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("teamLinks", new TableInfo.Column("teamLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("workspacesLinks", new TableInfo.Column("workspacesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("usersLinks", new TableInfo.Column("usersLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("eventsLinks", new TableInfo.Column("eventsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("currentuserLinks", new TableInfo.Column("currentuserLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("recordsLinks", new TableInfo.Column("recordsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("recordsuggestionsLinks", new TableInfo.Column("recordsuggestionsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("productType", new TableInfo.Column("productType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("timelineLinks", new TableInfo.Column("timelineLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("accessChartDataLinks", new TableInfo.Column("accessChartDataLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("settingsLinks", new TableInfo.Column("settingsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("groupsLinks", new TableInfo.Column("groupsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("licenseLinks", new TableInfo.Column("licenseLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("isGuestUser", new TableInfo.Column("isGuestUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamInfo = new TableInfo("teamInfo", _columnsTeamInfo, _foreignKeysTeamInfo, _indicesTeamInfo);
        final TableInfo _existingTeamInfo = TableInfo.read(_db, "teamInfo");
        if (! _infoTeamInfo.equals(_existingTeamInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "teamInfo(com.zoho.work.drive.kit.core.data.db.dto.TeamDto).\n"
                  + " Expected:\n" + _infoTeamInfo + "\n"
                  + " Found:\n" + _existingTeamInfo);
        }
        // workspace also has 46 columns but is keyed by workspaceId, so its column map differs
        // from teamInfo despite the equal size.
        final HashMap<String, TableInfo.Column> _columnsWorkspace = new HashMap<String, TableInfo.Column>(46);
        _columnsWorkspace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isPublicWithinTeam", new TableInfo.Column("isPublicWithinTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isPartof", new TableInfo.Column("isPartof", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // workspaceId is the only column with a non-zero primary-key position in this table.
        _columnsWorkspace.put("workspaceId", new TableInfo.Column("workspaceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdByZuid", new TableInfo.Column("createdByZuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdTimeInMilliseconds", new TableInfo.Column("createdTimeInMilliseconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isBuiltIn", new TableInfo.Column("isBuiltIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("lastAccessedTimeInMilliseconds", new TableInfo.Column("lastAccessedTimeInMilliseconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("lastAccessedBy", new TableInfo.Column("lastAccessedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("collaboratorsCount", new TableInfo.Column("collaboratorsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("roleId", new TableInfo.Column("roleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // unreadCount is TEXT in workspace, whereas teamInfo and OrganizationInfo declare it
        // INTEGER. Each table is validated only against its own map, so the types must be edited
        // per table.
        _columnsWorkspace.put("unreadCount", new TableInfo.Column("unreadCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isCurrentUserAdmin", new TableInfo.Column("isCurrentUserAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isShareAllowed", new TableInfo.Column("isShareAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // status and groupsCount are the only NOT NULL columns besides the key, matching the
        // CREATE statement.
        _columnsWorkspace.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("workspaceLinks", new TableInfo.Column("workspaceLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("permissionsLinks", new TableInfo.Column("permissionsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("filesLinks", new TableInfo.Column("filesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("trashedfilesLinks", new TableInfo.Column("trashedfilesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("incomingfoldersLinks", new TableInfo.Column("incomingfoldersLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("mydraftsLinks", new TableInfo.Column("mydraftsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("unreadfilesLinks", new TableInfo.Column("unreadfilesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("foldersLinks", new TableInfo.Column("foldersLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("timelineLinks", new TableInfo.Column("timelineLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("incomingfileslinks", new TableInfo.Column("incomingfileslinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("outgoingfileslinks", new TableInfo.Column("outgoingfileslinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("settingsLinks", new TableInfo.Column("settingsLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("deletedFilesLinks", new TableInfo.Column("deletedFilesLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("copyLinks", new TableInfo.Column("copyLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isOrgTeamFolder", new TableInfo.Column("isOrgTeamFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("filesViewPref", new TableInfo.Column("filesViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("sharedViewPref", new TableInfo.Column("sharedViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("unreadViewPref", new TableInfo.Column("unreadViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("incomingfilesViewPref", new TableInfo.Column("incomingfilesViewPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("linksoflinks", new TableInfo.Column("linksoflinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("appEntityLinks", new TableInfo.Column("appEntityLinks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkspace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkspace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkspace = new TableInfo("workspace", _columnsWorkspace, _foreignKeysWorkspace, _indicesWorkspace);
        final TableInfo _existingWorkspace = TableInfo.read(_db, "workspace");
        if (! _infoWorkspace.equals(_existingWorkspace)) {
          return new RoomOpenHelper.ValidationResult(false, "workspace(com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto).\n"
                  + " Expected:\n" + _infoWorkspace + "\n"
                  + " Found:\n" + _existingWorkspace);
        }
        // fileIdEntry has three columns, so the map holds exactly three entries.
        final HashMap<String, TableInfo.Column> _columnsFileIdEntry = new HashMap<String, TableInfo.Column>(3);
        // The spelling resourceID with a capital ID differs from resourceId in workspace and
        // licenseInfo. The map key must match this table's CREATE statement, because the names
        // read back from the file are compared as written.
        _columnsFileIdEntry.put("resourceID", new TableInfo.Column("resourceID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileIdEntry.put("parentID", new TableInfo.Column("parentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pagingCount is an INTEGER NOT NULL column, so every fileIdEntry row carries a count.
        _columnsFileIdEntry.put("pagingCount", new TableInfo.Column("pagingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileIdEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileIdEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileIdEntry = new TableInfo("fileIdEntry", _columnsFileIdEntry, _foreignKeysFileIdEntry, _indicesFileIdEntry);
        final TableInfo _existingFileIdEntry = TableInfo.read(_db, "fileIdEntry");
        if (! _infoFileIdEntry.equals(_existingFileIdEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "fileIdEntry(com.zoho.work.drive.kit.core.data.db.dto.FileIdEntry).\n"
                  + " Expected:\n" + _infoFileIdEntry + "\n"
                  + " Found:\n" + _existingFileIdEntry);
        }
        // privateSpaceInfo has 15 columns, and every one except zuid is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPrivateSpaceInfo = new HashMap<String, TableInfo.Column>(15);
        // privatespaceId is the key, written all in lower case after "private", exactly as in the
        // CREATE statement.
        _columnsPrivateSpaceInfo.put("privatespaceId", new TableInfo.Column("privatespaceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isUnreadMyspace is NOT NULL here but nullable in userInfo. The two tables are validated
        // independently, so each flag follows its own CREATE statement.
        _columnsPrivateSpaceInfo.put("isUnreadMyspace", new TableInfo.Column("isUnreadMyspace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("unreadCountMyspace", new TableInfo.Column("unreadCountMyspace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The TEXT columns from here to viewPref are all NOT NULL. A file in which any of them
        // allowed null would not match.
        _columnsPrivateSpaceInfo.put("filesViewPref", new TableInfo.Column("filesViewPref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("incomingfilesViewPref", new TableInfo.Column("incomingfilesViewPref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("outgoingfilesViewPref", new TableInfo.Column("outgoingfilesViewPref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("trashedfilesViewPref", new TableInfo.Column("trashedfilesViewPref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("filesLinks", new TableInfo.Column("filesLinks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("foldersLinks", new TableInfo.Column("foldersLinks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("incomingfilesLinks", new TableInfo.Column("incomingfilesLinks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("incomingFolderLinks", new TableInfo.Column("incomingFolderLinks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("outgoingLinks", new TableInfo.Column("outgoingLinks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("trashedLinks", new TableInfo.Column("trashedLinks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateSpaceInfo.put("viewPref", new TableInfo.Column("viewPref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateSpaceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateSpaceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivateSpaceInfo = new TableInfo("privateSpaceInfo", _columnsPrivateSpaceInfo, _foreignKeysPrivateSpaceInfo, _indicesPrivateSpaceInfo);
        final TableInfo _existingPrivateSpaceInfo = TableInfo.read(_db, "privateSpaceInfo");
        if (! _infoPrivateSpaceInfo.equals(_existingPrivateSpaceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "privateSpaceInfo(com.zoho.work.drive.kit.core.data.db.dto.PrivateSpaceDto).\n"
                  + " Expected:\n" + _infoPrivateSpaceInfo + "\n"
                  + " Found:\n" + _existingPrivateSpaceInfo);
        }
        // licenseInfo has 36 columns, all NOT NULL except servicePlan and integPlanType.
        final HashMap<String, TableInfo.Column> _columnsLicenseInfo = new HashMap<String, TableInfo.Column>(36);
        _columnsLicenseInfo.put("licenseId", new TableInfo.Column("licenseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // profileId is NOT NULL but has primary-key position 0. licenseId alone forms the key, so
        // two rows may share a profileId but never a licenseId.
        _columnsLicenseInfo.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("displayStatus", new TableInfo.Column("displayStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("planType", new TableInfo.Column("planType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("displayPlanType", new TableInfo.Column("displayPlanType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("payPeriod", new TableInfo.Column("payPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("displayPayPeriod", new TableInfo.Column("displayPayPeriod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("noOfPurchasedUsers", new TableInfo.Column("noOfPurchasedUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("serviceType", new TableInfo.Column("serviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("displayServiceType", new TableInfo.Column("displayServiceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("purchasedFor", new TableInfo.Column("purchasedFor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("purchasedBy", new TableInfo.Column("purchasedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("policyInfoId", new TableInfo.Column("policyInfoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("displayStartDate", new TableInfo.Column("displayStartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("billingDate", new TableInfo.Column("billingDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("displayBillingDate", new TableInfo.Column("displayBillingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("allowedSpace", new TableInfo.Column("allowedSpace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("allowedSpaceBytes", new TableInfo.Column("allowedSpaceBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("displayAllowedSpace", new TableInfo.Column("displayAllowedSpace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("bundleId", new TableInfo.Column("bundleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("remainingDaysForLicenseExpiry", new TableInfo.Column("remainingDaysForLicenseExpiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("licenseMode", new TableInfo.Column("licenseMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("i18nLabelPlanName", new TableInfo.Column("i18nLabelPlanName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("additionalStorage", new TableInfo.Column("additionalStorage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("remainingLicenseUsers", new TableInfo.Column("remainingLicenseUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("selfLinks", new TableInfo.Column("selfLinks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("capabilities", new TableInfo.Column("capabilities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // servicePlan and integPlanType are the only columns in this table with the NOT NULL flag
        // set to false.
        _columnsLicenseInfo.put("servicePlan", new TableInfo.Column("servicePlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("integPlanType", new TableInfo.Column("integPlanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("allowedExternalLinkCreation", new TableInfo.Column("allowedExternalLinkCreation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("noOfPurchasedGuestUsers", new TableInfo.Column("noOfPurchasedGuestUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenseInfo.put("remainingGuestUsers", new TableInfo.Column("remainingGuestUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the last licenseInfo column. Its underscore-separated name must match the CREATE
        // statement character for character.
        _columnsLicenseInfo.put("display_total_purchased_addon_storage", new TableInfo.Column("display_total_purchased_addon_storage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicenseInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicenseInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLicenseInfo = new TableInfo("licenseInfo", _columnsLicenseInfo, _foreignKeysLicenseInfo, _indicesLicenseInfo);
        final TableInfo _existingLicenseInfo = TableInfo.read(_db, "licenseInfo");
        if (! _infoLicenseInfo.equals(_existingLicenseInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "licenseInfo(com.zoho.work.drive.kit.core.data.db.dto.LicenseDto).\n"
                  + " Expected:\n" + _infoLicenseInfo + "\n"
                  + " Found:\n" + _existingLicenseInfo);
        }
        // OrganizationInfo has 40 columns, with only id NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOrganizationInfo = new HashMap<String, TableInfo.Column>(40);
        _columnsOrganizationInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("createdTimeInMillisecond", new TableInfo.Column("createdTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("modifiedTimeInMillisecond", new TableInfo.Column("modifiedTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("sharedStatus", new TableInfo.Column("sharedStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isPreferred", new TableInfo.Column("isPreferred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isLastViewed", new TableInfo.Column("isLastViewed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("capabilities", new TableInfo.Column("capabilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isCurrentUserAdmin", new TableInfo.Column("isCurrentUserAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("roleId", new TableInfo.Column("roleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("storageInfo", new TableInfo.Column("storageInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("memberStatus", new TableInfo.Column("memberStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("superadminContact", new TableInfo.Column("superadminContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isCurrentUserSuperAdmin", new TableInfo.Column("isCurrentUserSuperAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isNewNotification", new TableInfo.Column("isNewNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("notificationCount", new TableInfo.Column("notificationCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("planType", new TableInfo.Column("planType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("license_status", new TableInfo.Column("license_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("linkStartCharacters", new TableInfo.Column("linkStartCharacters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("createdTimeI18", new TableInfo.Column("createdTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("modifiedTimeI18", new TableInfo.Column("modifiedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isPartOf is spelled with a capital O here, unlike isPartof in teamInfo and workspace.
        // Each map must follow its own table's spelling.
        _columnsOrganizationInfo.put("isPartOf", new TableInfo.Column("isPartOf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isDiscoverable", new TableInfo.Column("isDiscoverable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("userCount", new TableInfo.Column("userCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isDirectoryEnabled", new TableInfo.Column("isDirectoryEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("invitedBy", new TableInfo.Column("invitedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("productType", new TableInfo.Column("productType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("allow_create_builtin_ws", new TableInfo.Column("allow_create_builtin_ws", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("enableMyspaceStorageRestriction", new TableInfo.Column("enableMyspaceStorageRestriction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("isGuestUser", new TableInfo.Column("isGuestUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("memberType", new TableInfo.Column("memberType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationInfo.put("organizationType", new TableInfo.Column("organizationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizationInfo = new HashSet<TableInfo.Index>(0);
        // The table name passed here and to TableInfo.read below must keep the capital O of
        // OrganizationInfo used in createAllTables.
        final TableInfo _infoOrganizationInfo = new TableInfo("OrganizationInfo", _columnsOrganizationInfo, _foreignKeysOrganizationInfo, _indicesOrganizationInfo);
        final TableInfo _existingOrganizationInfo = TableInfo.read(_db, "OrganizationInfo");
        if (! _infoOrganizationInfo.equals(_existingOrganizationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "OrganizationInfo(com.zoho.work.drive.kit.core.data.db.dto.OrganizationDto).\n"
                  + " Expected:\n" + _infoOrganizationInfo + "\n"
                  + " Found:\n" + _existingOrganizationInfo);
        }
        // Reached only when all seven tables match. The message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because this schema has no full-text-search tables whose sync triggers would
      // need restoring after onPreMigrate removed them.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "47f8b755a77c1f1a62fe75cb7a36f029", "ba5c8c4d2c95e21d1dd252dd80e5b959");
    // Combines the context and the database name from the builder configuration with the callback
    // above. Under the SupportSQLiteOpenHelper contract, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen at build time creates the actual helper, so the underlying SQLite
    // implementation is picked by configuration rather than by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables that observable queries can watch for changes. The names must match the
  // CREATE statements exactly.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, because no table stores its content in a separate shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because the schema defines no views that would need mapping onto their base tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list could change without notifying the queries observing it, so
    // the list must stay in step with createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "userInfo","teamInfo","workspace","fileIdEntry","privateSpaceInfo","licenseInfo","OrganizationInfo");
  }

  // Deletes every row from all seven tables while keeping the tables, the schema and the
  // room_master_table row, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built, since the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which may run creation or
    // migration before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction covers all seven deletes, so they are either all kept or, if one
      // statement throws, all rolled back.
      super.beginTransaction();
      // Deleting rows rather than dropping tables means no schema rebuild or validation is needed
      // afterwards.
      _db.execSQL("DELETE FROM `userInfo`");
      _db.execSQL("DELETE FROM `teamInfo`");
      _db.execSQL("DELETE FROM `workspace`");
      _db.execSQL("DELETE FROM `fileIdEntry`");
      _db.execSQL("DELETE FROM `privateSpaceInfo`");
      _db.execSQL("DELETE FROM `licenseInfo`");
      _db.execSQL("DELETE FROM `OrganizationInfo`");
      // Success is marked only after the last delete. If any delete throws, this line is skipped
      // and endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not. Ending the transaction through the RoomDatabase
      // also lets the invalidation tracker refresh, so observers learn that the tables changed.
      super.endTransaction();
      // A full checkpoint copies pages held in the write-ahead log back into the main file before
      // VACUUM. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // this call's transaction was nested, the database is still in a transaction, and compaction
      // is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned instead of left as free
        // pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lets Room check, while building the database, that every type-converter class a DAO needs has
  // been supplied in the configuration.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, each value is the converter list reported by that DAO's
    // implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamDao.class, TeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkSpaceDao.class, WorkSpaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FileIdEntryDao.class, FileIdEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrivateSpaceDao.class, PrivateSpaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LicenseDao.class, LicenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDao.class, OrganizationDao_Impl.getRequiredConverters());
    // The map holds seven entries, one per DAO getter below.
    return _typeConvertersMap;
  }

  // No auto-migration spec classes have to be provided to the builder for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are contributed. Moving an older file to version 14 depends on
  // migrations supplied in the builder configuration, or on destructive fallback if that was
  // enabled.
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map argument goes unused because the list returned is always empty.
    return new ArrayList<>();
  }

  // Uses double-checked lazy creation: after the first call, the unlocked read returns the cached
  // DAO, and only callers that arrive before it exists contend for the lock.
  @Override
  public UserDao userDao() {
    // This fast path takes no lock. Because the field is volatile, a non-null value seen here
    // refers to a fully built object.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database instance itself, the same monitor used by all seven getters, so
      // creating one DAO briefly blocks creating another.
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // first check and entering the monitor. Without this recheck, two instances could be built
        // and one of them handed out and then lost.
        if(_userDao == null) {
          // The DAO is given this database to run its statements through. The same instance is
          // returned on every later call.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Follows the same double-checked pattern as userDao(), caching into _teamDao under the shared
  // monitor.
  @Override
  public TeamDao teamDao() {
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if(_teamDao == null) {
          _teamDao = new TeamDao_Impl(this);
        }
        return _teamDao;
      }
    }
  }

  // Follows the same double-checked pattern, caching into _workSpaceDao. Every call after the
  // first returns the cached instance.
  @Override
  public WorkSpaceDao workSpaceDao() {
    if (_workSpaceDao != null) {
      return _workSpaceDao;
    } else {
      synchronized(this) {
        if(_workSpaceDao == null) {
          _workSpaceDao = new WorkSpaceDao_Impl(this);
        }
        return _workSpaceDao;
      }
    }
  }

  // Follows the same double-checked pattern, caching into _fileIdEntryDao under the shared
  // monitor.
  @Override
  public FileIdEntryDao fileIdEntryDao() {
    if (_fileIdEntryDao != null) {
      return _fileIdEntryDao;
    } else {
      synchronized(this) {
        if(_fileIdEntryDao == null) {
          _fileIdEntryDao = new FileIdEntryDao_Impl(this);
        }
        return _fileIdEntryDao;
      }
    }
  }

  // Follows the same double-checked pattern, caching into _privateSpaceDao. The second null check
  // inside the lock prevents a duplicate instance.
  @Override
  public PrivateSpaceDao privateSpaceDao() {
    if (_privateSpaceDao != null) {
      return _privateSpaceDao;
    } else {
      synchronized(this) {
        if(_privateSpaceDao == null) {
          _privateSpaceDao = new PrivateSpaceDao_Impl(this);
        }
        return _privateSpaceDao;
      }
    }
  }

  // Follows the same double-checked pattern, caching into _licenseDao under the shared monitor.
  @Override
  public LicenseDao licenseDao() {
    if (_licenseDao != null) {
      return _licenseDao;
    } else {
      synchronized(this) {
        if(_licenseDao == null) {
          _licenseDao = new LicenseDao_Impl(this);
        }
        return _licenseDao;
      }
    }
  }

  // Follows the same double-checked pattern as the other six getters, caching into
  // _organizationDao.
  @Override
  public OrganizationDao organizationDao() {
    // Once _organizationDao is set, it is returned without locking for the life of this database
    // object.
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }
}
