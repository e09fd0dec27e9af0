/*
 * Backs a Room database of nineteen tables. It creates the schema in a new file, checks an
 * existing file's layout against the expected one, empties or drops every table on request, and
 * hands out nineteen DAO objects that are each built on first request. Opening goes through
 * createOpenHelper, whose RoomOpenHelper delegate runs createAllTables for a fresh file,
 * dropAllTables during a destructive migration, onValidateSchema when a stored layout must be
 * checked, and onOpen last. The table names appear in the CREATE statements,
 * createInvalidationTracker, clearAllTables and dropAllTables, and all of these copies must stay
 * in step. The DAO accessors share the instance monitor as their lock and keep their results in
 * volatile fields.
 */
package com.zoho.workdrive.webservice.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.workdrive.webservice.database.dao.CommentDao;
import com.zoho.workdrive.webservice.database.dao.CommentDaoImpl;
import com.zoho.workdrive.webservice.database.dao.ContactDaoImpl;
import com.zoho.workdrive.webservice.database.dao.ContactSearchDao;
import com.zoho.workdrive.webservice.database.dao.DataTemplatesDao;
import com.zoho.workdrive.webservice.database.dao.EventsDao;
import com.zoho.workdrive.webservice.database.dao.ExternalShareLinkDao;
import com.zoho.workdrive.webservice.database.dao.FileAnnotationDao;
import com.zoho.workdrive.webservice.database.dao.FileDao;
import com.zoho.workdrive.webservice.database.dao.GroupMemberDao;
import com.zoho.workdrive.webservice.database.dao.LabelDao;
import com.zoho.workdrive.webservice.database.dao.NotificationDao;
import com.zoho.workdrive.webservice.database.dao.NotificationEventDao;
import com.zoho.workdrive.webservice.database.dao.OfflineDao;
import com.zoho.workdrive.webservice.database.dao.PermissionDao2;
import com.zoho.workdrive.webservice.database.dao.PreviewInfoDao;
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao;
import com.zoho.workdrive.webservice.database.dao.ResourceShareInfoDao;
import com.zoho.workdrive.webservice.database.dao.RoleDao;
import com.zoho.workdrive.webservice.database.dao.SettingsDao;
import com.zoho.workdrive.webservice.database.dao.WorkspaceDao;
import java.util.HashMap;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import java.util.Arrays;
import java.util.HashSet;
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.zoho.workdrive.webservice.database.dao.PermissionDao;
import com.zoho.workdrive.webservice.database.dao.DataTemplatesDao_Impl;
import com.zoho.workdrive.webservice.database.dao.EventDaoImpl;
import com.zoho.workdrive.webservice.database.dao.ExternalShareLinkDaoImpl;
import com.zoho.workdrive.webservice.database.dao.FileAnnotationDaoImpl;
import com.zoho.workdrive.webservice.database.dao.FileDaoImpl;
import com.zoho.workdrive.webservice.database.dao.GroupMemberDaoImpl;
import com.zoho.workdrive.webservice.database.dao.LabelDaoImpl;
import com.zoho.workdrive.webservice.database.dao.NotificationDaoImpl;
import com.zoho.workdrive.webservice.database.dao.NotificationEventDaoImpl;
import com.zoho.workdrive.webservice.database.dao.OfflineDaoImpl;
import com.zoho.workdrive.webservice.database.dao.PreviewInfoDao2;
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDaoImpl;
import com.zoho.workdrive.webservice.database.dao.ResourceShareInfoDao2;
import com.zoho.workdrive.webservice.database.dao.RoleDaoImpl;
import com.zoho.workdrive.webservice.database.dao.SettingsDaoImpl;
import com.zoho.workdrive.webservice.database.dao.WorkspaceDao2;
import java.util.List;
import java.util.Map;

/**
 * Every accessor and table helper here works on this one instance. The DAOs receive it in their
 * constructors. The lock used when a DAO is first built is this object's monitor, so any other
 * code that synchronizes on the database object contends with first-time DAO lookups.
 */
@SuppressWarnings("unchecked")
public final class WorkDriveDatabase_Impl extends WorkDriveDatabase {
  /**
   * Holds the result of notificationDao(). It stays null until the first call. It is volatile so
   * that a thread reading it without the lock sees a fully constructed NotificationDaoImpl once
   * another thread has published it.
   */
  private volatile NotificationDao _notificationDao;

  /**
   * Holds the result of notificationEventDao(). It is null until first use and is written at most
   * once, under the instance lock, with a NotificationEventDaoImpl bound to this database.
   */
  private volatile NotificationEventDao _notificationEventDao;

  /**
   * Holds the result of eventsDao(). It is typed as the EventsDao interface but filled with an
   * EventDaoImpl. Being volatile lets the unlocked fast path in the getter see the finished
   * object.
   */
  private volatile EventsDao _eventsDao;

  /**
   * Holds the result of contactDao(). It is typed as ContactSearchDao, so callers only reach the
   * search interface, although the object stored is a ContactDaoImpl.
   */
  private volatile ContactSearchDao _contactDao;

  /**
   * Holds the result of offlineDao(). It is null until the first request, then keeps the same
   * OfflineDaoImpl for the life of this database instance.
   */
  private volatile OfflineDao _offlineDao;

  /**
   * Holds the result of fileDao(). It is filled once with a FileDaoImpl and never reset, including
   * by clearAllTables, which removes rows but leaves every cached DAO in place.
   */
  private volatile FileDao _fileDao;

  /**
   * Holds the result of labelDao(). It is volatile for the double-checked locking in the getter;
   * without it a reader could observe the reference before the LabelDaoImpl constructor's writes.
   */
  private volatile LabelDao _labelDao;

  /**
   * Holds the result of commentDao(). It is written only inside the synchronized block, so at most
   * one CommentDaoImpl is ever built per database instance.
   */
  private volatile CommentDao _commentDao;

  /**
   * Holds the result of fileAnnotationDao(). It holds a FileAnnotationDaoImpl after the first call
   * and null before it.
   */
  private volatile FileAnnotationDao _fileAnnotationDao;

  /**
   * Holds the result of externalShareLinkDao(). It is set once with an ExternalShareLinkDaoImpl
   * that receives this database in its constructor.
   */
  private volatile ExternalShareLinkDao _externalShareLinkDao;

  /**
   * Holds the result of permissionDao(). It is typed PermissionDao2, and the getter stores a
   * PermissionDao instance in it.
   */
  private volatile PermissionDao2 _permissionDao;

  /**
   * Holds the result of workspaceDao(). It is typed as WorkspaceDao and filled by the getter with
   * a WorkspaceDao2 instance.
   */
  private volatile WorkspaceDao _workspaceDao;

  /**
   * Holds the result of rolesDao(). It is null until the first call, then holds the single
   * RoleDaoImpl.
   */
  private volatile RoleDao _rolesDao;

  /**
   * Holds the result of groupMembersDao(). It is volatile and written once under the instance lock
   * with a GroupMemberDaoImpl.
   */
  private volatile GroupMemberDao _groupMembersDao;

  /**
   * Holds the result of previewInfoDao(). It is typed as PreviewInfoDao and filled with a
   * PreviewInfoDao2 instance on first use.
   */
  private volatile PreviewInfoDao _previewInfoDao;

  /**
   * Holds the result of resourceShareInfoDao(). It is typed as ResourceShareInfoDao and filled
   * with a ResourceShareInfoDao2 instance on first use.
   */
  private volatile ResourceShareInfoDao _resourceShareInfoDao;

  /**
   * Holds the result of settingsDao(). It is set once to a SettingsDaoImpl, and every later call
   * returns that object.
   */
  private volatile SettingsDao _settingsDao;

  /**
   * Holds the result of remoteKeysDao(). It is null before the first request, then holds the
   * RemoteKeysDaoImpl shared by all callers.
   */
  private volatile RemoteKeysDao _remoteKeysDao;

  /**
   * Holds the result of dataTemplatesDao(). It is volatile so the lock is taken only while the
   * DataTemplatesDao_Impl is first being built.
   */
  private volatile DataTemplatesDao _dataTemplatesDao;

  /**
   * Empties all nineteen tables in one transaction, then shrinks the database file. The work is
   * blocking disk I/O, so it must be called off the main thread or the first check throws. The
   * schema, indexes and room_master_table row are left intact, so the database stays open and
   * usable afterwards.
   */
  @Override
  public void clearAllTables() {
    // Room's main-thread guard throws IllegalStateException on the main thread unless main-thread
    // queries were allowed when the database was configured. No deletion has started at that
    // point.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object rather than directly on _db. This
      // way Room's transaction bookkeeping and invalidation tracker take part in the wipe and can
      // notify observers of the changed tables once the transaction ends.
      super.beginTransaction();
      // A DELETE without a WHERE clause removes every row but keeps the table definition and its
      // indexes, so no re-creation is needed. The order of the statements has no constraint behind
      // it, because no table declares a foreign key.
      _db.execSQL("DELETE FROM `file`");
      _db.execSQL("DELETE FROM `remote_keys`");
      _db.execSQL("DELETE FROM `label`");
      _db.execSQL("DELETE FROM `comment`");
      _db.execSQL("DELETE FROM `GroupMember`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `notification_event`");
      _db.execSQL("DELETE FROM `PreviewInfo`");
      // The events table is emptied here along with the rest. Its rows are keyed by resourceId and
      // do not depend on the file table, so the order relative to file makes no difference.
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `contact`");
      _db.execSQL("DELETE FROM `offline_file`");
      _db.execSQL("DELETE FROM `FileAnnotation`");
      _db.execSQL("DELETE FROM `ExternalShareLink`");
      _db.execSQL("DELETE FROM `Permission`");
      _db.execSQL("DELETE FROM `ResourceShareInfo`");
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `Workspace`");
      _db.execSQL("DELETE FROM `Role`");
      // DataTemplates is the last of the nineteen tables. A table added to the schema needs its
      // own DELETE in this list, or its rows will survive a wipe.
      _db.execSQL("DELETE FROM `DataTemplates`");
      // Success is marked only after all nineteen DELETEs have run. If any of them throws, this
      // step is skipped and endTransaction rolls every deletion back, leaving all tables as they
      // were.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE threw, so the transaction is always closed. In that case the
      // exception still propagates once the finally block finishes.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had opened an outer transaction,
      // endTransaction only closed the nested level. This check then skips the rebuild instead of
      // letting the statement fail.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the pages freed by the DELETEs are returned to the
        // file system instead of staying in the file as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single CommentDao for this database. A CommentDaoImpl is built on first use
   * through double-checked locking, and every later call returns the same object without locking.
   */
  @Override
  public CommentDao commentDao() {
    // Lock-free fast path: once the volatile field holds the DAO, readers return it without
    // entering the monitor.
    if (_commentDao != null) {
      return _commentDao;
    } else {
      // Slow path, reached only while the field is still null. It serializes on the database
      // instance so that concurrent first callers cannot each build their own DAO.
      synchronized(this) {
        // Re-checked under the lock. Example: threads A and B both see null outside; A enters
        // first and builds the DAO. When B gets the lock it finds the field set here and skips
        // construction.
        if(_commentDao == null) {
          // The DAO keeps a reference to this database for its queries. If the constructor throws,
          // the field stays null and the next call tries again.
          _commentDao = new CommentDaoImpl(this);
        }
        // The field is read again inside the lock, so each caller on this path returns the one
        // published instance, whether it built that instance or found it there.
        return _commentDao;
      }
    }
  }

  /**
   * Returns the contact search DAO. It is declared as the ContactSearchDao interface while the
   * object built is a ContactDaoImpl, so callers only see the search operations.
   */
  @Override
  public ContactSearchDao contactDao() {
    // Once the first call has finished, the DAO is returned directly without locking.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      // All nineteen accessors lock the same monitor, so first calls to different DAOs on separate
      // threads briefly wait for each other. After that no accessor locks at all.
      synchronized(this) {
        // The second null check stops a caller that waited on the lock from replacing an instance
        // that another thread built meanwhile.
        if(_contactDao == null) {
          // The DAO is built with this database, so its queries go through this instance's open
          // helper and invalidation tracker.
          _contactDao = new ContactDaoImpl(this);
        }
        return _contactDao;
      }
    }
  }

  /**
   * Builds the tracker Room uses to tell observers which tables changed. The nineteen names passed
   * last must match the tables created in createAllTables, because the tracker watches only the
   * tables it is given here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist in this schema, so there are no shadow tables to map to a content table;
    // the map is empty with capacity zero.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view name has to be expanded into the tables it reads
    // from.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker keeps its own copy of the table list; it is separate from the DELETE and DROP
    // lists. A new table must be added here too, or observers of that table are never notified of
    // its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file","remote_keys","label","comment","GroupMember","notification","notification_event","PreviewInfo","events","contact","offline_file","FileAnnotation","ExternalShareLink","Permission","ResourceShareInfo","Settings","Workspace","Role","DataTemplates");
  }

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper and passes it to the configured
   * SupportSQLiteOpenHelper factory. The returned helper runs the create, migrate, validate and
   * open steps when the database file is first opened.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 20. The first trailing string is the identity hash that
    // createAllTables writes into room_master_table, and the second is an additional hash
    // RoomOpenHelper also accepts. If a stored hash matches neither, the open fails with an
    // integrity error.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The file table is keyed by resourceId. Apart from is_thumb_generated, every other column
        // is nullable. onValidateSchema lists these same 289 columns with the same types and NOT
        // NULL flags, and any drift between the two fails the open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`resourceId` TEXT NOT NULL, `type` TEXT, `filteredLabelId` TEXT, `offset` INTEGER, `isLabeled` INTEGER, `is_thumb_generated` INTEGER NOT NULL, `modifiedByZuid` TEXT, `isLocked` INTEGER, `convEngineType` INTEGER, `isPublished` INTEGER, `file_type` TEXT, `createdTimeI18` TEXT, `collaboratorId` TEXT, `modifiedTimeInMillisecond` INTEGER, `userAccessTimeInMillisecond` INTEGER, `openedTime` TEXT, `statusChangeTime` TEXT, `downloadUrl` TEXT, `commentBadgeCount` INTEGER, `createdTime` TEXT, `lockStatus` INTEGER, `isFolder` INTEGER, `resourceType` INTEGER, `parentCustomized` INTEGER, `customized` INTEGER, `customizedBy` TEXT, `isEmailInUpload` INTEGER, `displayAttrName` TEXT, `createdBy` TEXT, `displayHtmlName` TEXT, `fileLabel` TEXT, `orgId` TEXT, `parentId` TEXT, `name` TEXT, `statusChangeTimeInMillisecond` INTEGER, `permalink` TEXT, `favorite` INTEGER, `newBadgeCount` INTEGER, `status` INTEGER, `modifiedTimeI18` TEXT, `openedTimeI18` TEXT, `extn` TEXT, `statusChangeTimeI18` TEXT, `description` TEXT, `uploadedTimeInMillisecond` INTEGER, `thumbnailUrl` TEXT, `title` TEXT, `modifiedTime` TEXT, `libraryId` TEXT, `iconClass` TEXT, `createdTimeInMillisecond` INTEGER, `owner` TEXT, `creator` TEXT, `uploadedTimeI18` TEXT, `isExternalUpload` INTEGER, `openedTimeInMillisecond` INTEGER, `editBadgeCount` INTEGER, `uploadedTime` TEXT, `hasFolders` INTEGER, `serviceType` TEXT, `displayUrlName` TEXT, `isUnread` INTEGER, `modifiedBy` TEXT, `recentAction` TEXT, `isFillableResource` INTEGER, `isAppAssociated` INTEGER, `destinationId` TEXT, `shortcut_link` TEXT, `isUploadFile` INTEGER, `associatedDataTemplates` TEXT, `roleID` INTEGER, `isMarkedFinal` INTEGER, `urlLink` TEXT, `suggestedReason` INTEGER, `suggestedTime` TEXT, `suggestedTimeInMS` INTEGER, `lastAccessedBy` TEXT, `size` TEXT, `storageUsed` TEXT, `filesCount` INTEGER, `foldersCount` INTEGER, `sizeInBytes` INTEGER, `storageUsedInBytes` INTEGER, `sourceFileType` INTEGER, `canRead` INTEGER, `canShare` INTEGER, `canRemoveShare` INTEGER, `canCreateFiles` INTEGER, `canCreateComment` INTEGER, `canReadComment` INTEGER, `canDownload` INTEGER, `canEmailAttach` INTEGER, `canPublish` INTEGER, `canCreateShortcut` INTEGER, `canCreateTask` INTEGER, `canShareSupport` INTEGER, `canLabel` INTEGER, `canCheckout` INTEGER, `canCancelCheckout` INTEGER, `canDiscardCheckout` INTEGER, `canCheckIn` INTEGER, `canMove` INTEGER, `canZip` INTEGER, `canCopy` INTEGER, `canDelete` INTEGER, `canEdit` INTEGER, `canUploadFiles` INTEGER, `canTrash` INTEGER, `canTrashFiles` INTEGER, `canRename` INTEGER, `canRestore` INTEGER, `hasAppPermissionAlone` INTEGER, `canCustomize` INTEGER, `canPartialRead` INTEGER, `canDeListFile` INTEGER, `canAssociateDataTemplate` INTEGER, `canFavorite` INTEGER, `canConfigureWorkflow` INTEGER, `canOpenWithAddons` INTEGER, `canMandateDataTemplate` INTEGER, `canMarkAsFinal` INTEGER, `canAbortWorkflow` INTEGER, `isEditRestrictedViaWorkflow` INTEGER, `watch` INTEGER, `notifyemail` INTEGER, `notifybell` INTEGER, `embedUrl` TEXT, `files_view_prefsortBy` TEXT, `files_view_prefsortOrder` TEXT, `files_view_preffilteredBy` TEXT, `files_view_preflayout` TEXT, `view_prefsortBy` TEXT, `view_prefsortOrder` TEXT, `view_preffilteredBy` TEXT, `view_preflayout` TEXT, `upload_data_upload_id` TEXT, `upload_data_file_name` TEXT, `upload_data_file_path` TEXT, `upload_data_file_uri` TEXT, `upload_data_completed_ratio` INTEGER, `upload_data_upload_status` INTEGER, `upload_data_parent_id` TEXT, `upload_data_new_name` TEXT, `upload_data_event_id` TEXT, `upload_data_content_length` TEXT, `upload_data_content_type` TEXT, `upload_data_update_existing` INTEGER, `upload_data_batch_id` TEXT, `upload_data_notification_uniqueId` INTEGER, `upload_data_retry_count` INTEGER, `upload_data_external_upload_url` TEXT, `upload_data_external_share_cookie` TEXT, `upload_data_external_upload_audit_info_url` TEXT, `upload_data_external_user_id` TEXT, `upload_data_external_guest_name` TEXT, `active_workflow_instance_journeyID` TEXT, `active_workflow_instance_id` TEXT, `dlp_info_dlpMetaInfo` TEXT, `dlp_info_dlp_top_level_actions_canRestrictDownload` INTEGER, `dlp_info_dlp_top_level_actions_canRestrictShare` INTEGER, `dlp_info_dlp_top_level_actions_canWarnOnShare` INTEGER, `lib_info_name` TEXT, `lib_info_isPublicWithInTeam` INTEGER, `lib_info_isOrgTeamFolder` INTEGER, `lib_info_resType` TEXT, `privatespace_self` TEXT, `privatespace_related` TEXT, `teams_self` TEXT, `teams_related` TEXT, `devices_self` TEXT, `devices_related` TEXT, `records_self` TEXT, `records_related` TEXT, `enterprise_self` TEXT, `enterprise_related` TEXT, `libraries_self` TEXT, `libraries_related` TEXT, `favoritedfiles_self` TEXT, `favoritedfiles_related` TEXT, `groups_self` TEXT, `groups_related` TEXT, `recentfiles_self` TEXT, `recentfiles_related` TEXT, `license_self` TEXT, `license_related` TEXT, `recordsuggestions_self` TEXT, `recordsuggestions_related` TEXT, `organization_self` TEXT, `organization_related` TEXT, `collaborators_self` TEXT, `collaborators_related` TEXT, `unreadfiles_self` TEXT, `unreadfiles_related` TEXT, `notifications_self` TEXT, `notifications_related` TEXT, `contacts_self` TEXT, `contacts_related` TEXT, `apps_self` TEXT, `apps_related` TEXT, `folders_self` TEXT, `folders_related` TEXT, `workspaces_self` TEXT, `workspaces_related` TEXT, `users_self` TEXT, `users_related` TEXT, `events_self` TEXT, `events_related` TEXT, `currentuser_self` TEXT, `currentuser_related` TEXT, `settings_self` TEXT, `settings_related` TEXT, `deletedfiles_self` TEXT, `deletedfiles_related` TEXT, `incomingfiles_self` TEXT, `incomingfiles_related` TEXT, `files_self` TEXT, `files_related` TEXT, `links_self` TEXT, `links_related` TEXT, `trashedfiles_self` TEXT, `trashedfiles_related` TEXT, `incomingfolders_self` TEXT, `incomingfolders_related` TEXT, `copy_self` TEXT, `copy_related` TEXT, `outgoingfiles_self` TEXT, `outgoingfiles_related` TEXT, `unzip_self` TEXT, `unzip_related` TEXT, `accesschartdata_self` TEXT, `accesschartdata_related` TEXT, `resourceproperty_self` TEXT, `resourceproperty_related` TEXT, `shortcut_self` TEXT, `shortcut_related` TEXT, `importfile_self` TEXT, `importfile_related` TEXT, `previewzip_self` TEXT, `previewzip_related` TEXT, `tasks_self` TEXT, `tasks_related` TEXT, `custommetadata_self` TEXT, `custommetadata_related` TEXT, `comments_self` TEXT, `comments_related` TEXT, `previewinfo_self` TEXT, `previewinfo_related` TEXT, `publiclink_self` TEXT, `publiclink_related` TEXT, `parentfolders_self` TEXT, `parentfolders_related` TEXT, `versions_self` TEXT, `versions_related` TEXT, `supportshare_self` TEXT, `supportshare_related` TEXT, `timeline_self` TEXT, `timeline_related` TEXT, `accessdata_self` TEXT, `accessdata_related` TEXT, `breadcrumbs_self` TEXT, `breadcrumbs_related` TEXT, `entity_self` TEXT, `entity_related` TEXT, `statistics_self` TEXT, `statistics_related` TEXT, `appdata_self` TEXT, `appdata_related` TEXT, `permissions_self` TEXT, `permissions_related` TEXT, `saveastemplate_self` TEXT, `saveastemplate_related` TEXT, `submissions_self` TEXT, `submissions_related` TEXT, `self` TEXT, `related` TEXT, `isOffline` INTEGER, `offlineStatus` INTEGER, `isOfflineParentFolder` INTEGER, `downloadPath` TEXT, `downloadPercentage` INTEGER, `offlineTime` INTEGER, `rootParentID` TEXT, `folderDownloadStatus` TEXT, `sharedBy` TEXT, `sharedTime` TEXT, `sharedTimeI18` TEXT, `sharedTimeInMillis` INTEGER, `sharedTo` TEXT, `sharedById` TEXT, PRIMARY KEY(`resourceId`))");
        // A unique index on the pair of upload id and resourceId. SQLite treats NULLs in a unique
        // index as distinct values, so rows without an upload id never conflict through this
        // index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_upload_data_upload_id_resourceId` ON `file` (`upload_data_upload_id`, `resourceId`)");
        // Composite index for lookups that filter by parentId, optionally narrowed by libraryId
        // and then isFolder. SQLite uses it from the leftmost column, so a query that does not
        // constrain parentId cannot use it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_parentId_libraryId_isFolder` ON `file` (`parentId`, `libraryId`, `isFolder`)");
        // Each remote_keys row has a string id and two NOT NULL integers, so an insert must supply
        // both counters or it fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`id` TEXT NOT NULL, `lastLoadedCount` INTEGER NOT NULL, `nextIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` TEXT NOT NULL, `type` TEXT, `labelAttributeslabelId` TEXT, `labelAttributesname` TEXT, `labelAttributesteamId` TEXT, `labelAttributesindex` INTEGER, `labelAttributescolor` TEXT, `labelAttributestype` INTEGER, `privatespace_self` TEXT, `privatespace_related` TEXT, `teams_self` TEXT, `teams_related` TEXT, `devices_self` TEXT, `devices_related` TEXT, `records_self` TEXT, `records_related` TEXT, `enterprise_self` TEXT, `enterprise_related` TEXT, `libraries_self` TEXT, `libraries_related` TEXT, `favoritedfiles_self` TEXT, `favoritedfiles_related` TEXT, `groups_self` TEXT, `groups_related` TEXT, `recentfiles_self` TEXT, `recentfiles_related` TEXT, `license_self` TEXT, `license_related` TEXT, `recordsuggestions_self` TEXT, `recordsuggestions_related` TEXT, `organization_self` TEXT, `organization_related` TEXT, `collaborators_self` TEXT, `collaborators_related` TEXT, `unreadfiles_self` TEXT, `unreadfiles_related` TEXT, `notifications_self` TEXT, `notifications_related` TEXT, `contacts_self` TEXT, `contacts_related` TEXT, `apps_self` TEXT, `apps_related` TEXT, `folders_self` TEXT, `folders_related` TEXT, `workspaces_self` TEXT, `workspaces_related` TEXT, `users_self` TEXT, `users_related` TEXT, `events_self` TEXT, `events_related` TEXT, `currentuser_self` TEXT, `currentuser_related` TEXT, `settings_self` TEXT, `settings_related` TEXT, `deletedfiles_self` TEXT, `deletedfiles_related` TEXT, `incomingfiles_self` TEXT, `incomingfiles_related` TEXT, `files_self` TEXT, `files_related` TEXT, `links_self` TEXT, `links_related` TEXT, `trashedfiles_self` TEXT, `trashedfiles_related` TEXT, `incomingfolders_self` TEXT, `incomingfolders_related` TEXT, `copy_self` TEXT, `copy_related` TEXT, `outgoingfiles_self` TEXT, `outgoingfiles_related` TEXT, `unzip_self` TEXT, `unzip_related` TEXT, `accesschartdata_self` TEXT, `accesschartdata_related` TEXT, `resourceproperty_self` TEXT, `resourceproperty_related` TEXT, `shortcut_self` TEXT, `shortcut_related` TEXT, `importfile_self` TEXT, `importfile_related` TEXT, `previewzip_self` TEXT, `previewzip_related` TEXT, `tasks_self` TEXT, `tasks_related` TEXT, `custommetadata_self` TEXT, `custommetadata_related` TEXT, `comments_self` TEXT, `comments_related` TEXT, `previewinfo_self` TEXT, `previewinfo_related` TEXT, `publiclink_self` TEXT, `publiclink_related` TEXT, `parentfolders_self` TEXT, `parentfolders_related` TEXT, `versions_self` TEXT, `versions_related` TEXT, `supportshare_self` TEXT, `supportshare_related` TEXT, `timeline_self` TEXT, `timeline_related` TEXT, `accessdata_self` TEXT, `accessdata_related` TEXT, `breadcrumbs_self` TEXT, `breadcrumbs_related` TEXT, `entity_self` TEXT, `entity_related` TEXT, `statistics_self` TEXT, `statistics_related` TEXT, `appdata_self` TEXT, `appdata_related` TEXT, `permissions_self` TEXT, `permissions_related` TEXT, `saveastemplate_self` TEXT, `saveastemplate_related` TEXT, `submissions_self` TEXT, `submissions_related` TEXT, `self` TEXT, `related` TEXT, PRIMARY KEY(`id`))");
        // comment is keyed by commentID. Of the other columns only version and resolved are NOT
        // NULL, so inserting a null in either is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`commentID` TEXT NOT NULL, `parentCommentID` TEXT, `commentedBy` TEXT, `modifiedByZuid` TEXT, `createdTime` TEXT, `modifiedEmailID` TEXT, `commentedEmailID` TEXT, `commentHTML` TEXT, `version` TEXT NOT NULL, `modifiedTime` TEXT, `commentedByZuid` TEXT, `modifiedBy` TEXT, `contactsURL` TEXT, `resourceID` TEXT, `createdTimeInMillis` INTEGER, `modifiedTimeInMillis` INTEGER, `resolved` INTEGER NOT NULL, `topVersion` INTEGER, `allowNonCollaboratorMentions` INTEGER, `canDeleteComment` INTEGER, `canEditComment` INTEGER, `canReplyToComment` INTEGER, `canResolveComment` INTEGER, PRIMARY KEY(`commentID`))");
        // GroupMember declares memberID with REAL affinity, unlike the TEXT ids elsewhere. The
        // validation entry uses REAL as well, so changing one without the other fails the schema
        // check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupMember` (`groupMemberID` TEXT NOT NULL, `memberID` REAL, `emailID` TEXT, `addedTime` TEXT, `displayName` TEXT, `modifiedTime` TEXT, `avatarURL` TEXT, `groupID` TEXT, `roleID` INTEGER, `addedBy` TEXT, `modifiedBy` TEXT, `memberZuid` TEXT, `status` INTEGER, `canRead` INTEGER, `canDelete` INTEGER, `canEdit` INTEGER, `canRename` INTEGER, `canAddMembers` INTEGER, PRIMARY KEY(`groupMemberID`))");
        // notification is keyed by notificationId, and teamId is NOT NULL. No other column is
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`notificationId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `notificationType` INTEGER, `actionType` TEXT, `actionTypeInt` INTEGER, `messageParams` TEXT, `notificationStatus` INTEGER, `eventByUserType` INTEGER, `eventBy` TEXT, `isRead` INTEGER, `userType` INTEGER, `actionTime` TEXT, `extraInfo` TEXT, `actionTimeI18` TEXT, `eventByUser` TEXT, `actionTimeInMillisecond` INTEGER, `messageKey` TEXT, `spaceID` TEXT, PRIMARY KEY(`notificationId`))");
        // notification_event is keyed by its own id and also requires notificationId and a REAL
        // eventID. No foreign key links it to notification, so deleting a notification leaves its
        // events in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_event` (`id` TEXT NOT NULL, `notificationId` TEXT NOT NULL, `eventID` REAL NOT NULL, `actionType` INTEGER, `eventBy` TEXT, `resourceID` TEXT, `resourceType` INTEGER, `resourceName` TEXT, `time` INTEGER, `eventInfo` TEXT, `parentID` TEXT, `iconClass` TEXT, `actionID` TEXT, `isSupportAccessed` INTEGER, PRIMARY KEY(`id`))");
        // PreviewInfo stores sizeInBytes as TEXT, whereas file stores its sizeInBytes as INTEGER.
        // The two tables are validated separately and keep their own types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreviewInfo` (`id` TEXT NOT NULL, `type` TEXT, `isDownloadServerFile` INTEGER, `previewDataOriginalUrl` TEXT, `isdeveloperFile` INTEGER, `previewStatus` INTEGER, `printUrl` TEXT, `size` TEXT, `previewDataUrl` TEXT, `previewUrl` TEXT, `sizeInBytes` TEXT, `resourceTypeModified` INTEGER, `conversionSizeLimit` TEXT, `self` TEXT, `related` TEXT, PRIMARY KEY(`id`))");
        // events allows one row per resourceId, and all five columns are NOT NULL. Inserting a
        // second row for the same resource conflicts on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`resourceId` TEXT NOT NULL, `actionStatus` TEXT NOT NULL, `openedTime` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`resourceId`))");
        // contact is keyed by id and requires org_user_id, entity_id and an integer type. The
        // email, name, photo and link columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `org_user_id` TEXT NOT NULL, `email_id` TEXT, `avatar_url` TEXT, `photo_url` TEXT, `display_name` TEXT, `entity_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `link_self` TEXT, `link_related` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index led by org_user_id, followed by email_id and display_name. It serves
        // lookups that constrain org_user_id first.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_org_user_id_email_id_display_name` ON `contact` (`org_user_id`, `email_id`, `display_name`)");
        // offline_file is keyed by resource_id, which carries a DEFAULT clause. That clause must
        // be reproduced exactly as the default text of the matching validation column. The two
        // child counters and is_folder are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_file` (`resource_id` TEXT NOT NULL DEFAULT '', `organisation_id` TEXT, `library_id` TEXT, `parent_id` TEXT, `offline_status` INTEGER, `is_offline_parent_folder` INTEGER, `download_path` TEXT, `download_percentage` INTEGER, `offline_time` INTEGER, `root_parent_id` TEXT, `folder_download_status` TEXT, `child_downloaded_count` INTEGER NOT NULL, `child_download_failed_count` INTEGER NOT NULL, `is_folder` INTEGER NOT NULL, `offline_file_size` TEXT, `offline_file_storageUsed` TEXT, `offline_file_filesCount` INTEGER, `offline_file_foldersCount` INTEGER, `offline_file_sizeInBytes` INTEGER, `offline_file_storageUsedInBytes` INTEGER, PRIMARY KEY(`resource_id`))");
        // FileAnnotation has a two-column key, so one commentId can own several annotations told
        // apart by refId. All nine columns are NOT NULL, including the four REAL geometry values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FileAnnotation` (`commentId` TEXT NOT NULL, `refId` INTEGER NOT NULL, `type` TEXT NOT NULL, `fileType` TEXT NOT NULL, `page` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`commentId`, `refId`))");
        // ExternalShareLink is keyed by id together with zUid, so the same link id may be stored
        // once per zUid. inputFields is also required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalShareLink` (`id` TEXT NOT NULL, `zUid` TEXT NOT NULL, `modifiedTimeI18` TEXT, `notes` TEXT, `link` TEXT, `inputFields` TEXT NOT NULL, `type` TEXT, `expirationDate` TEXT, `expirationDateInMillis` INTEGER, `createdTimeI18` TEXT, `requestUserData` INTEGER, `modifiedTime` TEXT, `roleID` INTEGER, `downloadURL` TEXT, `linkName` TEXT, `modifiedTimeInMillis` INTEGER, `createdTime` TEXT, `fileName` TEXT, `canDisplayProfile` INTEGER, `createdBy` TEXT, `useShortenLink` INTEGER, `allowDownload` INTEGER, `linkType` TEXT, `isExpired` INTEGER, `isPasswordProtected` INTEGER, `modifiedBy` TEXT, `resourceID` TEXT, `createdTimeInMillis` INTEGER, `status` INTEGER, `downloadLimit` INTEGER, PRIMARY KEY(`id`, `zUid`))");
        // Non-unique index that starts with the two key columns and adds resourceID and status,
        // for lookups that narrow by those columns as well.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ExternalShareLink_id_zUid_resourceID_status` ON `ExternalShareLink` (`id`, `zUid`, `resourceID`, `status`)");
        // Permission is keyed by id and zUid, and roleID is its only other NOT NULL column. The
        // prefixed share_to_entity_info_ and app_share_data_ columns are plain nullable columns of
        // this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Permission` (`id` TEXT NOT NULL, `zUid` TEXT NOT NULL, `emailId` TEXT, `sharedTimeInMillis` INTEGER, `sharedBy` TEXT, `expiryInMillis` INTEGER, `relationType` INTEGER, `expirationDate` TEXT, `shareToMemberType` INTEGER, `roleID` INTEGER NOT NULL, `sharedTimeI18` TEXT, `sharedTime` TEXT, `sharedStatus` TEXT, `isSharedToPartOfLib` INTEGER, `canLinkToDocs` INTEGER, `owner` TEXT, `allowSharingOutside` INTEGER, `sharedType` TEXT, `sendNotificationMail` INTEGER, `sharedToEntity` TEXT, `deleteFromPropagatedSpace` INTEGER, `displayName` TEXT, `message` TEXT, `shareTo` TEXT, `isExpired` INTEGER, `sharedToMemberType` INTEGER, `avatarUrl` TEXT, `isPasswordProtected` INTEGER, `resourceID` TEXT, `permalink` TEXT, `sharedByZuid` TEXT, `isRestricted` INTEGER, `share_to_entity_info_displayName` TEXT, `share_to_entity_info_emailId` TEXT, `share_to_entity_info_avatarUrl` TEXT, `share_to_entity_info_type` INTEGER, `share_to_entity_info_collaboratorsCount` INTEGER, `share_to_entity_info_entityLabel` TEXT, `share_to_entity_info_shareTo` TEXT, `app_share_data_associationId` INTEGER, `app_share_data_entityId` TEXT, `app_share_data_entityLabel` TEXT, `app_share_data_entityValue` TEXT, `app_share_data_app_data_appName` TEXT, `app_share_data_app_data_appType` TEXT, `app_share_data_app_data_installationKey` TEXT, `app_share_data_app_data_description` TEXT, `app_share_data_app_data_serviceOrgTypeID` INTEGER, PRIMARY KEY(`id`, `zUid`))");
        // Non-unique index over the key columns plus resourceID and sharedTimeInMillis, in that
        // order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Permission_id_zUid_resourceID_sharedTimeInMillis` ON `Permission` (`id`, `zUid`, `resourceID`, `sharedTimeInMillis`)");
        // ResourceShareInfo has a three-column key, so the same id and zUid may appear once for
        // each relatedFileId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResourceShareInfo` (`id` TEXT NOT NULL, `zUid` TEXT NOT NULL, `relatedFileId` TEXT NOT NULL, `resourceType` TEXT, `resourceName` TEXT, `collaboratorsCount` INTEGER, `groupsCount` INTEGER, `customized` INTEGER, PRIMARY KEY(`id`, `zUid`, `relatedFileId`))");
        // Index led by relatedFileId and then resourceType, for lookups by the related file
        // without the other key columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ResourceShareInfo_relatedFileId_resourceType` ON `ResourceShareInfo` (`relatedFileId`, `resourceType`)");
        // Settings is keyed by settingID and zUid. Eight flag columns from allowExternalSharing
        // through canViewerDownload are NOT NULL, and the remaining columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`settingID` TEXT NOT NULL, `zUid` TEXT NOT NULL, `allowExternalSharing` INTEGER NOT NULL, `createFileAsDraft` INTEGER NOT NULL, `allowMyFolderToChangeConversion` INTEGER, `isExternalShareEnabled` INTEGER NOT NULL, `isDocumentConversion` INTEGER NOT NULL, `allowWsToChangeConversion` INTEGER, `receiveExternalResource` INTEGER NOT NULL, `allowCreateWs` INTEGER NOT NULL, `enableOrgLogo` INTEGER NOT NULL, `canViewerDownload` INTEGER NOT NULL, `allowExternalSharingForPrivateSpace` INTEGER, `allowCreatePrivateTeamFolder` INTEGER, `trashToRetentionDays` INTEGER, `additionalOcrLanguage` TEXT, `enableMyspaceStorageRestriction` INTEGER, `allowEmbedDownload` INTEGER, `deleteToPurgeDays` INTEGER, `isSyncEnabled` INTEGER, `isMobileEnabled` INTEGER, `availability` TEXT, `showCreatorName` INTEGER, `appliedTo` TEXT, `dataTemplateID` TEXT, `createdTimeInMillisecond` INTEGER, `name` TEXT, `status` INTEGER, `description` TEXT, `customFieldsCount` INTEGER, `createdBy` TEXT, `createdByUser` TEXT, `modifiedBy` TEXT, `modifiedByUser` TEXT, `isEnabled` INTEGER, `emailID` TEXT, `destinationID` TEXT, `receiveExternalMail` INTEGER, `destinationAvailable` INTEGER, `isMixedAlphaEnabled` INTEGER, `minPasswordLen` INTEGER, `minSpecialCharLen` INTEGER, `minNumericCharLen` INTEGER, `mandatePassword` INTEGER, `mandateExpiry` INTEGER, `expiresIn` TEXT, PRIMARY KEY(`settingID`, `zUid`))");
        // Non-unique index on settingID and zUid, the same columns and order as the primary key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Settings_settingID_zUid` ON `Settings` (`settingID`, `zUid`)");
        // Workspace is keyed by id and zUid, and every other column is nullable. The four groups
        // of *_view_pref_ columns hold sort, filter and layout values per view.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Workspace` (`id` TEXT NOT NULL, `zUid` TEXT NOT NULL, `name` TEXT, `isAppOwned` INTEGER, `isPublicWithinTeam` INTEGER, `groupsCount` INTEGER, `createdTimeInMilliseconds` INTEGER, `appOwnedInstallationKey` TEXT, `description` TEXT, `isBuiltIn` INTEGER, `lastAccessedTimeInMilliseconds` INTEGER, `isCurrentUserAdmin` INTEGER, `isPinned` INTEGER, `unreadCount` INTEGER, `roleId` INTEGER, `isAppAssociated` INTEGER, `lastAccessedTime` TEXT, `isShareAllowed` INTEGER, `createdTime` TEXT, `collaboratorsCount` INTEGER, `isOrgTeamFolder` INTEGER, `onHold` INTEGER, `displayAttrName` TEXT, `isPartOf` INTEGER, `isDefault` INTEGER, `createdBy` TEXT, `displayHtmlName` TEXT, `createdByZuid` TEXT, `displayUrlName` TEXT, `parentId` TEXT, `lastAccessedBy` TEXT, `isUnread` INTEGER, `creatorAvatarUrl` TEXT, `status` INTEGER, `isPartialLib` INTEGER, `sortBy` TEXT, `sortOrder` TEXT, `filteredBy` TEXT, `layout` TEXT, `size` TEXT, `storageUsed` TEXT, `filesCount` INTEGER, `foldersCount` INTEGER, `sizeInBytes` INTEGER, `storageUsedInBytes` INTEGER, `files_view_pref_sortBy` TEXT, `files_view_pref_sortOrder` TEXT, `files_view_pref_filteredBy` TEXT, `files_view_pref_layout` TEXT, `shared_view_pref_sortBy` TEXT, `shared_view_pref_sortOrder` TEXT, `shared_view_pref_filteredBy` TEXT, `shared_view_pref_layout` TEXT, `canRead` INTEGER, `canPartialRead` INTEGER, `canShare` INTEGER, `canDelete` INTEGER, `canEdit` INTEGER, `canManage` INTEGER, `canCustomize` INTEGER, `canCreateFiles` INTEGER, `canUploadFiles` INTEGER, `canPublish` INTEGER, `canTrashFiles` INTEGER, `canLeave` INTEGER, `canAddMembers` INTEGER, `canJoin` INTEGER, `canDownloadFiles` INTEGER, `canPin` INTEGER, `canMandateDataTemplate` INTEGER, `unread_view_pref_sortBy` TEXT, `unread_view_pref_sortOrder` TEXT, `unread_view_pref_filteredBy` TEXT, `unread_view_pref_layout` TEXT, `incoming_files_view_pref_sortBy` TEXT, `incoming_files_view_pref_sortOrder` TEXT, `incoming_files_view_pref_filteredBy` TEXT, `incoming_files_view_pref_layout` TEXT, PRIMARY KEY(`id`, `zUid`))");
        // Index on id, zUid and isPartOf, for lookups that narrow workspaces by isPartOf after the
        // key columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Workspace_id_zUid_isPartOf` ON `Workspace` (`id`, `zUid`, `isPartOf`)");
        // Role lists groupId first among its columns, but its key is ordered id then groupId. The
        // validation map therefore gives id key position 1 and groupId position 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Role` (`groupId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `i18LabelName` TEXT, `isDefault` INTEGER, `description` TEXT, `i18LabelDescription` TEXT, PRIMARY KEY(`id`, `groupId`))");
        // Index on id, groupId and isDefault.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Role_id_groupId_isDefault` ON `Role` (`id`, `groupId`, `isDefault`)");
        // DataTemplates is keyed by dlpLabelsID and also requires dataTemplateType and zUid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DataTemplates` (`dlpLabelsID` TEXT NOT NULL, `dataTemplateType` INTEGER NOT NULL, `zUid` TEXT NOT NULL, `color` TEXT, `actionType` INTEGER, `warnDownloadAction` INTEGER, `description` TEXT, `restrictExternalShareAction` INTEGER, `teamID` TEXT, `customFieldsCount` INTEGER, `createdBy` TEXT, `createdByUser` TEXT, `createdTimeI18` TEXT, `name` TEXT, `modifiedBy` TEXT, `warnExternalShareAction` INTEGER, `restrictDownloadAction` INTEGER, `modifiedByUser` TEXT, `createdTimeInMillisecond` INTEGER, `status` INTEGER, PRIMARY KEY(`dlpLabelsID`))");
        // Single-column index on dlpLabelsID. It is listed in the validation set and must exist
        // under exactly this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DataTemplates_dlpLabelsID` ON `DataTemplates` (`dlpLabelsID`)");
        // Index for lookups of templates by teamID.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DataTemplates_teamID` ON `DataTemplates` (`teamID`)");
        // Index for lookups of templates by zUid.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DataTemplates_zUid` ON `DataTemplates` (`zUid`)");
        // Room's bookkeeping table, holding the schema identity hash. It is absent from the
        // tracker, clear and drop lists, so it survives clearAllTables and dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, and a re-run after a destructive
        // migration overwrites it. The hash literal must equal the first hash passed to
        // RoomOpenHelper, or the next open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3abb1f5b172cfb737b4cd48ba1cc4a6')");
      }

      // Used during a destructive migration: RoomOpenHelper calls this and then createAllTables.
      // All rows in these tables are lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // DROP TABLE also removes the table's indexes, so the CREATE INDEX statements need no
        // matching DROP INDEX.
        db.execSQL("DROP TABLE IF EXISTS `file`");
        db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `label`");
        db.execSQL("DROP TABLE IF EXISTS `comment`");
        db.execSQL("DROP TABLE IF EXISTS `GroupMember`");
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        db.execSQL("DROP TABLE IF EXISTS `notification_event`");
        db.execSQL("DROP TABLE IF EXISTS `PreviewInfo`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `contact`");
        db.execSQL("DROP TABLE IF EXISTS `offline_file`");
        db.execSQL("DROP TABLE IF EXISTS `FileAnnotation`");
        db.execSQL("DROP TABLE IF EXISTS `ExternalShareLink`");
        db.execSQL("DROP TABLE IF EXISTS `Permission`");
        db.execSQL("DROP TABLE IF EXISTS `ResourceShareInfo`");
        db.execSQL("DROP TABLE IF EXISTS `Settings`");
        db.execSQL("DROP TABLE IF EXISTS `Workspace`");
        db.execSQL("DROP TABLE IF EXISTS `Role`");
        // A table added to the schema needs a DROP here too. Otherwise it survives a destructive
        // migration, and IF NOT EXISTS in createAllTables keeps its old layout, which then fails
        // validation.
        db.execSQL("DROP TABLE IF EXISTS `DataTemplates`");
        // mCallbacks holds the callbacks registered through the configuration and is null when
        // none were given. Each callback hears about the destructive migration only after every
        // table is gone.
        if (mCallbacks != null) {
          // Walks the list by index with its size read once. Callbacks run in registration order,
          // each on the same connection.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file and only forwards to the registered
      // callbacks. Those callbacks can therefore rely on every table already existing, for example
      // to seed rows.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after any create, migration and validation steps have
      // finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection in the superclass field that Room reads to tell whether the
        // database is open.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection before the callbacks below run, so
        // changes made by an onOpen callback are already tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS content-sync triggers so a migration can
      // alter tables without them firing. This schema's empty shadow-table map means it declares
      // no FTS tables of its own.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty body: no step has to be restored or rebuilt for these tables once migrations and
      // their validation are done.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the nineteen tables in turn against the layout the CREATE statements produce. The
      // first mismatch returns an invalid result carrying the table name, its model class, and
      // both the expected and found layouts, and Room then fails the open or migration with that
      // text. A valid result is returned only when every table matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Sized to the 289 columns put below. Each Column takes the name, SQL type, NOT NULL flag,
        // key position (0 when the column is not part of the key), default SQL text and its
        // origin.
        final HashMap<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(289);
        // resourceId is the only key column, so its key position is 1. It and is_thumb_generated
        // are the two columns flagged true for NOT NULL, matching the CREATE statement.
        _columnsFile.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("filteredLabelId", new TableInfo.Column("filteredLabelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isLabeled", new TableInfo.Column("isLabeled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("is_thumb_generated", new TableInfo.Column("is_thumb_generated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("modifiedByZuid", new TableInfo.Column("modifiedByZuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("convEngineType", new TableInfo.Column("convEngineType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isPublished", new TableInfo.Column("isPublished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("createdTimeI18", new TableInfo.Column("createdTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("collaboratorId", new TableInfo.Column("collaboratorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("modifiedTimeInMillisecond", new TableInfo.Column("modifiedTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("userAccessTimeInMillisecond", new TableInfo.Column("userAccessTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("openedTime", new TableInfo.Column("openedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("statusChangeTime", new TableInfo.Column("statusChangeTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("commentBadgeCount", new TableInfo.Column("commentBadgeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("lockStatus", new TableInfo.Column("lockStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("resourceType", new TableInfo.Column("resourceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("parentCustomized", new TableInfo.Column("parentCustomized", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("customized", new TableInfo.Column("customized", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("customizedBy", new TableInfo.Column("customizedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isEmailInUpload", new TableInfo.Column("isEmailInUpload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("displayAttrName", new TableInfo.Column("displayAttrName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("displayHtmlName", new TableInfo.Column("displayHtmlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("fileLabel", new TableInfo.Column("fileLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("statusChangeTimeInMillisecond", new TableInfo.Column("statusChangeTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("newBadgeCount", new TableInfo.Column("newBadgeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("modifiedTimeI18", new TableInfo.Column("modifiedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("openedTimeI18", new TableInfo.Column("openedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("extn", new TableInfo.Column("extn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("statusChangeTimeI18", new TableInfo.Column("statusChangeTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("uploadedTimeInMillisecond", new TableInfo.Column("uploadedTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("libraryId", new TableInfo.Column("libraryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("iconClass", new TableInfo.Column("iconClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("createdTimeInMillisecond", new TableInfo.Column("createdTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("uploadedTimeI18", new TableInfo.Column("uploadedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isExternalUpload", new TableInfo.Column("isExternalUpload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("openedTimeInMillisecond", new TableInfo.Column("openedTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("editBadgeCount", new TableInfo.Column("editBadgeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("uploadedTime", new TableInfo.Column("uploadedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("hasFolders", new TableInfo.Column("hasFolders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("displayUrlName", new TableInfo.Column("displayUrlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("recentAction", new TableInfo.Column("recentAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isFillableResource", new TableInfo.Column("isFillableResource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isAppAssociated", new TableInfo.Column("isAppAssociated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("destinationId", new TableInfo.Column("destinationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("shortcut_link", new TableInfo.Column("shortcut_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isUploadFile", new TableInfo.Column("isUploadFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("associatedDataTemplates", new TableInfo.Column("associatedDataTemplates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("roleID", new TableInfo.Column("roleID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isMarkedFinal", new TableInfo.Column("isMarkedFinal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("urlLink", new TableInfo.Column("urlLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("suggestedReason", new TableInfo.Column("suggestedReason", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("suggestedTime", new TableInfo.Column("suggestedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("suggestedTimeInMS", new TableInfo.Column("suggestedTimeInMS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("lastAccessedBy", new TableInfo.Column("lastAccessedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("storageUsed", new TableInfo.Column("storageUsed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("filesCount", new TableInfo.Column("filesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("foldersCount", new TableInfo.Column("foldersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sizeInBytes", new TableInfo.Column("sizeInBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("storageUsedInBytes", new TableInfo.Column("storageUsedInBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sourceFileType", new TableInfo.Column("sourceFileType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canRead", new TableInfo.Column("canRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canShare", new TableInfo.Column("canShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canRemoveShare", new TableInfo.Column("canRemoveShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCreateFiles", new TableInfo.Column("canCreateFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCreateComment", new TableInfo.Column("canCreateComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canReadComment", new TableInfo.Column("canReadComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canDownload", new TableInfo.Column("canDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canEmailAttach", new TableInfo.Column("canEmailAttach", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canPublish", new TableInfo.Column("canPublish", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCreateShortcut", new TableInfo.Column("canCreateShortcut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCreateTask", new TableInfo.Column("canCreateTask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canShareSupport", new TableInfo.Column("canShareSupport", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canLabel", new TableInfo.Column("canLabel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCheckout", new TableInfo.Column("canCheckout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCancelCheckout", new TableInfo.Column("canCancelCheckout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canDiscardCheckout", new TableInfo.Column("canDiscardCheckout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCheckIn", new TableInfo.Column("canCheckIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canMove", new TableInfo.Column("canMove", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canZip", new TableInfo.Column("canZip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCopy", new TableInfo.Column("canCopy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canUploadFiles", new TableInfo.Column("canUploadFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canTrash", new TableInfo.Column("canTrash", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canTrashFiles", new TableInfo.Column("canTrashFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canRename", new TableInfo.Column("canRename", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canRestore", new TableInfo.Column("canRestore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("hasAppPermissionAlone", new TableInfo.Column("hasAppPermissionAlone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canCustomize", new TableInfo.Column("canCustomize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canPartialRead", new TableInfo.Column("canPartialRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canDeListFile", new TableInfo.Column("canDeListFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canAssociateDataTemplate", new TableInfo.Column("canAssociateDataTemplate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canFavorite", new TableInfo.Column("canFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canConfigureWorkflow", new TableInfo.Column("canConfigureWorkflow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canOpenWithAddons", new TableInfo.Column("canOpenWithAddons", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canMandateDataTemplate", new TableInfo.Column("canMandateDataTemplate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canMarkAsFinal", new TableInfo.Column("canMarkAsFinal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("canAbortWorkflow", new TableInfo.Column("canAbortWorkflow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isEditRestrictedViaWorkflow", new TableInfo.Column("isEditRestrictedViaWorkflow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("watch", new TableInfo.Column("watch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("notifyemail", new TableInfo.Column("notifyemail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("notifybell", new TableInfo.Column("notifybell", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("embedUrl", new TableInfo.Column("embedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("files_view_prefsortBy", new TableInfo.Column("files_view_prefsortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("files_view_prefsortOrder", new TableInfo.Column("files_view_prefsortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("files_view_preffilteredBy", new TableInfo.Column("files_view_preffilteredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("files_view_preflayout", new TableInfo.Column("files_view_preflayout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("view_prefsortBy", new TableInfo.Column("view_prefsortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("view_prefsortOrder", new TableInfo.Column("view_prefsortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("view_preffilteredBy", new TableInfo.Column("view_preffilteredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("view_preflayout", new TableInfo.Column("view_preflayout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The upload_data_ group starts here. Its upload id column is also the first column of the
        // unique index listed in the index set further down.
        _columnsFile.put("upload_data_upload_id", new TableInfo.Column("upload_data_upload_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_file_name", new TableInfo.Column("upload_data_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_file_path", new TableInfo.Column("upload_data_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_file_uri", new TableInfo.Column("upload_data_file_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_completed_ratio", new TableInfo.Column("upload_data_completed_ratio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_upload_status", new TableInfo.Column("upload_data_upload_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_parent_id", new TableInfo.Column("upload_data_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_new_name", new TableInfo.Column("upload_data_new_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_event_id", new TableInfo.Column("upload_data_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_content_length", new TableInfo.Column("upload_data_content_length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_content_type", new TableInfo.Column("upload_data_content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_update_existing", new TableInfo.Column("upload_data_update_existing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_batch_id", new TableInfo.Column("upload_data_batch_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_notification_uniqueId", new TableInfo.Column("upload_data_notification_uniqueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_retry_count", new TableInfo.Column("upload_data_retry_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_external_upload_url", new TableInfo.Column("upload_data_external_upload_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_external_share_cookie", new TableInfo.Column("upload_data_external_share_cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_external_upload_audit_info_url", new TableInfo.Column("upload_data_external_upload_audit_info_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_external_user_id", new TableInfo.Column("upload_data_external_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("upload_data_external_guest_name", new TableInfo.Column("upload_data_external_guest_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("active_workflow_instance_journeyID", new TableInfo.Column("active_workflow_instance_journeyID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("active_workflow_instance_id", new TableInfo.Column("active_workflow_instance_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("dlp_info_dlpMetaInfo", new TableInfo.Column("dlp_info_dlpMetaInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("dlp_info_dlp_top_level_actions_canRestrictDownload", new TableInfo.Column("dlp_info_dlp_top_level_actions_canRestrictDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("dlp_info_dlp_top_level_actions_canRestrictShare", new TableInfo.Column("dlp_info_dlp_top_level_actions_canRestrictShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("dlp_info_dlp_top_level_actions_canWarnOnShare", new TableInfo.Column("dlp_info_dlp_top_level_actions_canWarnOnShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("lib_info_name", new TableInfo.Column("lib_info_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("lib_info_isPublicWithInTeam", new TableInfo.Column("lib_info_isPublicWithInTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("lib_info_isOrgTeamFolder", new TableInfo.Column("lib_info_isOrgTeamFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("lib_info_resType", new TableInfo.Column("lib_info_resType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("privatespace_self", new TableInfo.Column("privatespace_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("privatespace_related", new TableInfo.Column("privatespace_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("teams_self", new TableInfo.Column("teams_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("teams_related", new TableInfo.Column("teams_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("devices_self", new TableInfo.Column("devices_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("devices_related", new TableInfo.Column("devices_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("records_self", new TableInfo.Column("records_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("records_related", new TableInfo.Column("records_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("enterprise_self", new TableInfo.Column("enterprise_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("enterprise_related", new TableInfo.Column("enterprise_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("libraries_self", new TableInfo.Column("libraries_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("libraries_related", new TableInfo.Column("libraries_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("favoritedfiles_self", new TableInfo.Column("favoritedfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("favoritedfiles_related", new TableInfo.Column("favoritedfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("groups_self", new TableInfo.Column("groups_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("groups_related", new TableInfo.Column("groups_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("recentfiles_self", new TableInfo.Column("recentfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("recentfiles_related", new TableInfo.Column("recentfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("license_self", new TableInfo.Column("license_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("license_related", new TableInfo.Column("license_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("recordsuggestions_self", new TableInfo.Column("recordsuggestions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("recordsuggestions_related", new TableInfo.Column("recordsuggestions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("organization_self", new TableInfo.Column("organization_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("organization_related", new TableInfo.Column("organization_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("collaborators_self", new TableInfo.Column("collaborators_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("collaborators_related", new TableInfo.Column("collaborators_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("unreadfiles_self", new TableInfo.Column("unreadfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("unreadfiles_related", new TableInfo.Column("unreadfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("notifications_self", new TableInfo.Column("notifications_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("notifications_related", new TableInfo.Column("notifications_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("contacts_self", new TableInfo.Column("contacts_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("contacts_related", new TableInfo.Column("contacts_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("apps_self", new TableInfo.Column("apps_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("apps_related", new TableInfo.Column("apps_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("folders_self", new TableInfo.Column("folders_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("folders_related", new TableInfo.Column("folders_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("workspaces_self", new TableInfo.Column("workspaces_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("workspaces_related", new TableInfo.Column("workspaces_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("users_self", new TableInfo.Column("users_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("users_related", new TableInfo.Column("users_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("events_self", new TableInfo.Column("events_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("events_related", new TableInfo.Column("events_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("currentuser_self", new TableInfo.Column("currentuser_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("currentuser_related", new TableInfo.Column("currentuser_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("settings_self", new TableInfo.Column("settings_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("settings_related", new TableInfo.Column("settings_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("deletedfiles_self", new TableInfo.Column("deletedfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("deletedfiles_related", new TableInfo.Column("deletedfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("incomingfiles_self", new TableInfo.Column("incomingfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("incomingfiles_related", new TableInfo.Column("incomingfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("files_self", new TableInfo.Column("files_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("files_related", new TableInfo.Column("files_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("links_self", new TableInfo.Column("links_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("links_related", new TableInfo.Column("links_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("trashedfiles_self", new TableInfo.Column("trashedfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("trashedfiles_related", new TableInfo.Column("trashedfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("incomingfolders_self", new TableInfo.Column("incomingfolders_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("incomingfolders_related", new TableInfo.Column("incomingfolders_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("copy_self", new TableInfo.Column("copy_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("copy_related", new TableInfo.Column("copy_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("outgoingfiles_self", new TableInfo.Column("outgoingfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("outgoingfiles_related", new TableInfo.Column("outgoingfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("unzip_self", new TableInfo.Column("unzip_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("unzip_related", new TableInfo.Column("unzip_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("accesschartdata_self", new TableInfo.Column("accesschartdata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("accesschartdata_related", new TableInfo.Column("accesschartdata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("resourceproperty_self", new TableInfo.Column("resourceproperty_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("resourceproperty_related", new TableInfo.Column("resourceproperty_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("shortcut_self", new TableInfo.Column("shortcut_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("shortcut_related", new TableInfo.Column("shortcut_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("importfile_self", new TableInfo.Column("importfile_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("importfile_related", new TableInfo.Column("importfile_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("previewzip_self", new TableInfo.Column("previewzip_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("previewzip_related", new TableInfo.Column("previewzip_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("tasks_self", new TableInfo.Column("tasks_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("tasks_related", new TableInfo.Column("tasks_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("custommetadata_self", new TableInfo.Column("custommetadata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("custommetadata_related", new TableInfo.Column("custommetadata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("comments_self", new TableInfo.Column("comments_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("comments_related", new TableInfo.Column("comments_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("previewinfo_self", new TableInfo.Column("previewinfo_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("previewinfo_related", new TableInfo.Column("previewinfo_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("publiclink_self", new TableInfo.Column("publiclink_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("publiclink_related", new TableInfo.Column("publiclink_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("parentfolders_self", new TableInfo.Column("parentfolders_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("parentfolders_related", new TableInfo.Column("parentfolders_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("versions_self", new TableInfo.Column("versions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("versions_related", new TableInfo.Column("versions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("supportshare_self", new TableInfo.Column("supportshare_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("supportshare_related", new TableInfo.Column("supportshare_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("timeline_self", new TableInfo.Column("timeline_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("timeline_related", new TableInfo.Column("timeline_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("accessdata_self", new TableInfo.Column("accessdata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("accessdata_related", new TableInfo.Column("accessdata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("breadcrumbs_self", new TableInfo.Column("breadcrumbs_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("breadcrumbs_related", new TableInfo.Column("breadcrumbs_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("entity_self", new TableInfo.Column("entity_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("entity_related", new TableInfo.Column("entity_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("statistics_self", new TableInfo.Column("statistics_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("statistics_related", new TableInfo.Column("statistics_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("appdata_self", new TableInfo.Column("appdata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("appdata_related", new TableInfo.Column("appdata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("permissions_self", new TableInfo.Column("permissions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("permissions_related", new TableInfo.Column("permissions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("saveastemplate_self", new TableInfo.Column("saveastemplate_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("saveastemplate_related", new TableInfo.Column("saveastemplate_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("submissions_self", new TableInfo.Column("submissions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("submissions_related", new TableInfo.Column("submissions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("self", new TableInfo.Column("self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("related", new TableInfo.Column("related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("offlineStatus", new TableInfo.Column("offlineStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("isOfflineParentFolder", new TableInfo.Column("isOfflineParentFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("downloadPercentage", new TableInfo.Column("downloadPercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("offlineTime", new TableInfo.Column("offlineTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("rootParentID", new TableInfo.Column("rootParentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("folderDownloadStatus", new TableInfo.Column("folderDownloadStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sharedTime", new TableInfo.Column("sharedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sharedTimeI18", new TableInfo.Column("sharedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sharedTimeInMillis", new TableInfo.Column("sharedTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sharedTo", new TableInfo.Column("sharedTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("sharedById", new TableInfo.Column("sharedById", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected. A live table with one declared would not equal this
        // description.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
        // Two indexes are expected for file. The comparison covers each index's name, uniqueness,
        // column list and per-column order.
        final HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(2);
        // The true flag matches CREATE UNIQUE INDEX. The columns must appear in the same order as
        // in the DDL, each ascending.
        _indicesFile.add(new TableInfo.Index("index_file_upload_data_upload_id_resourceId", true, Arrays.asList("upload_data_upload_id", "resourceId"), Arrays.asList("ASC", "ASC")));
        _indicesFile.add(new TableInfo.Index("index_file_parentId_libraryId_isFolder", false, Arrays.asList("parentId", "libraryId", "isFolder"), Arrays.asList("ASC", "ASC", "ASC")));
        // Bundles the name, columns, foreign keys and indexes into the expected description for
        // the comparison below.
        final TableInfo _infoFile = new TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile);
        // Reads the live layout from SQLite's table and index metadata. For a table that does not
        // exist this yields an empty column set, which cannot equal the expected one.
        final TableInfo _existingFile = TableInfo.read(db, "file");
        // TableInfo.equals compares table name, columns, foreign keys and, when both sides have
        // them, indexes. A column that was added, dropped, retyped, or changed in nullability or
        // key position fails here.
        if (!_infoFile.equals(_existingFile)) {
          // The message names the table and its model class and appends both layouts, so the
          // resulting error shows exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "file(com.zoho.workdrive.webservice.data.model.FileInfo).\n"
                  + " Expected:\n" + _infoFile + "\n"
                  + " Found:\n" + _existingFile);
        }
        // Three columns, all NOT NULL. id has key position 1 and the two counters have position 0.
        final HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("lastLoadedCount", new TableInfo.Column("lastLoadedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("nextIndex", new TableInfo.Column("nextIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set: a CREATE INDEX added to the live remote_keys table without being
        // listed here would make the comparison fail.
        final HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_keys(com.zoho.workdrive.webservice.data.RemoteKeys).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(118);
        _columnsLabel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labelAttributeslabelId", new TableInfo.Column("labelAttributeslabelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labelAttributesname", new TableInfo.Column("labelAttributesname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labelAttributesteamId", new TableInfo.Column("labelAttributesteamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labelAttributesindex", new TableInfo.Column("labelAttributesindex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labelAttributescolor", new TableInfo.Column("labelAttributescolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("labelAttributestype", new TableInfo.Column("labelAttributestype", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("privatespace_self", new TableInfo.Column("privatespace_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("privatespace_related", new TableInfo.Column("privatespace_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("teams_self", new TableInfo.Column("teams_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("teams_related", new TableInfo.Column("teams_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("devices_self", new TableInfo.Column("devices_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("devices_related", new TableInfo.Column("devices_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("records_self", new TableInfo.Column("records_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("records_related", new TableInfo.Column("records_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("enterprise_self", new TableInfo.Column("enterprise_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("enterprise_related", new TableInfo.Column("enterprise_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("libraries_self", new TableInfo.Column("libraries_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("libraries_related", new TableInfo.Column("libraries_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("favoritedfiles_self", new TableInfo.Column("favoritedfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("favoritedfiles_related", new TableInfo.Column("favoritedfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("groups_self", new TableInfo.Column("groups_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("groups_related", new TableInfo.Column("groups_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("recentfiles_self", new TableInfo.Column("recentfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("recentfiles_related", new TableInfo.Column("recentfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("license_self", new TableInfo.Column("license_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("license_related", new TableInfo.Column("license_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("recordsuggestions_self", new TableInfo.Column("recordsuggestions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("recordsuggestions_related", new TableInfo.Column("recordsuggestions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("organization_self", new TableInfo.Column("organization_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("organization_related", new TableInfo.Column("organization_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("collaborators_self", new TableInfo.Column("collaborators_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("collaborators_related", new TableInfo.Column("collaborators_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("unreadfiles_self", new TableInfo.Column("unreadfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("unreadfiles_related", new TableInfo.Column("unreadfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("notifications_self", new TableInfo.Column("notifications_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("notifications_related", new TableInfo.Column("notifications_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("contacts_self", new TableInfo.Column("contacts_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("contacts_related", new TableInfo.Column("contacts_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("apps_self", new TableInfo.Column("apps_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("apps_related", new TableInfo.Column("apps_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("folders_self", new TableInfo.Column("folders_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("folders_related", new TableInfo.Column("folders_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("workspaces_self", new TableInfo.Column("workspaces_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("workspaces_related", new TableInfo.Column("workspaces_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("users_self", new TableInfo.Column("users_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("users_related", new TableInfo.Column("users_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("events_self", new TableInfo.Column("events_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("events_related", new TableInfo.Column("events_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("currentuser_self", new TableInfo.Column("currentuser_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("currentuser_related", new TableInfo.Column("currentuser_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("settings_self", new TableInfo.Column("settings_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("settings_related", new TableInfo.Column("settings_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("deletedfiles_self", new TableInfo.Column("deletedfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("deletedfiles_related", new TableInfo.Column("deletedfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("incomingfiles_self", new TableInfo.Column("incomingfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("incomingfiles_related", new TableInfo.Column("incomingfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("files_self", new TableInfo.Column("files_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("files_related", new TableInfo.Column("files_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("links_self", new TableInfo.Column("links_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("links_related", new TableInfo.Column("links_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("trashedfiles_self", new TableInfo.Column("trashedfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("trashedfiles_related", new TableInfo.Column("trashedfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("incomingfolders_self", new TableInfo.Column("incomingfolders_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("incomingfolders_related", new TableInfo.Column("incomingfolders_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("copy_self", new TableInfo.Column("copy_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("copy_related", new TableInfo.Column("copy_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("outgoingfiles_self", new TableInfo.Column("outgoingfiles_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("outgoingfiles_related", new TableInfo.Column("outgoingfiles_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("unzip_self", new TableInfo.Column("unzip_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("unzip_related", new TableInfo.Column("unzip_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("accesschartdata_self", new TableInfo.Column("accesschartdata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("accesschartdata_related", new TableInfo.Column("accesschartdata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("resourceproperty_self", new TableInfo.Column("resourceproperty_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("resourceproperty_related", new TableInfo.Column("resourceproperty_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("shortcut_self", new TableInfo.Column("shortcut_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("shortcut_related", new TableInfo.Column("shortcut_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("importfile_self", new TableInfo.Column("importfile_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("importfile_related", new TableInfo.Column("importfile_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("previewzip_self", new TableInfo.Column("previewzip_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("previewzip_related", new TableInfo.Column("previewzip_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("tasks_self", new TableInfo.Column("tasks_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("tasks_related", new TableInfo.Column("tasks_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("custommetadata_self", new TableInfo.Column("custommetadata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("custommetadata_related", new TableInfo.Column("custommetadata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("comments_self", new TableInfo.Column("comments_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("comments_related", new TableInfo.Column("comments_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("previewinfo_self", new TableInfo.Column("previewinfo_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("previewinfo_related", new TableInfo.Column("previewinfo_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("publiclink_self", new TableInfo.Column("publiclink_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("publiclink_related", new TableInfo.Column("publiclink_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("parentfolders_self", new TableInfo.Column("parentfolders_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("parentfolders_related", new TableInfo.Column("parentfolders_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("versions_self", new TableInfo.Column("versions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("versions_related", new TableInfo.Column("versions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("supportshare_self", new TableInfo.Column("supportshare_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("supportshare_related", new TableInfo.Column("supportshare_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("timeline_self", new TableInfo.Column("timeline_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("timeline_related", new TableInfo.Column("timeline_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("accessdata_self", new TableInfo.Column("accessdata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("accessdata_related", new TableInfo.Column("accessdata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("breadcrumbs_self", new TableInfo.Column("breadcrumbs_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("breadcrumbs_related", new TableInfo.Column("breadcrumbs_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("entity_self", new TableInfo.Column("entity_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("entity_related", new TableInfo.Column("entity_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("statistics_self", new TableInfo.Column("statistics_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("statistics_related", new TableInfo.Column("statistics_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("appdata_self", new TableInfo.Column("appdata_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("appdata_related", new TableInfo.Column("appdata_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("permissions_self", new TableInfo.Column("permissions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("permissions_related", new TableInfo.Column("permissions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("saveastemplate_self", new TableInfo.Column("saveastemplate_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("saveastemplate_related", new TableInfo.Column("saveastemplate_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("submissions_self", new TableInfo.Column("submissions_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("submissions_related", new TableInfo.Column("submissions_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("self", new TableInfo.Column("self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("related", new TableInfo.Column("related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // label declares no foreign keys and, on the next line, no indexes, so only its columns
        // are compared.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(db, "label");
        if (!_infoLabel.equals(_existingLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "label(com.zoho.workdrive.webservice.data.model.Label).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        // 23 columns. Besides the commentID key, only version and resolved carry the true NOT NULL
        // flag, mirroring the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(23);
        _columnsComment.put("commentID", new TableInfo.Column("commentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("parentCommentID", new TableInfo.Column("parentCommentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("commentedBy", new TableInfo.Column("commentedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("modifiedByZuid", new TableInfo.Column("modifiedByZuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("modifiedEmailID", new TableInfo.Column("modifiedEmailID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("commentedEmailID", new TableInfo.Column("commentedEmailID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("commentHTML", new TableInfo.Column("commentHTML", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("commentedByZuid", new TableInfo.Column("commentedByZuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("contactsURL", new TableInfo.Column("contactsURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("resourceID", new TableInfo.Column("resourceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("createdTimeInMillis", new TableInfo.Column("createdTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("modifiedTimeInMillis", new TableInfo.Column("modifiedTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("resolved", new TableInfo.Column("resolved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("topVersion", new TableInfo.Column("topVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("allowNonCollaboratorMentions", new TableInfo.Column("allowNonCollaboratorMentions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("canDeleteComment", new TableInfo.Column("canDeleteComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("canEditComment", new TableInfo.Column("canEditComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("canReplyToComment", new TableInfo.Column("canReplyToComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("canResolveComment", new TableInfo.Column("canResolveComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComment = new TableInfo("comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final TableInfo _existingComment = TableInfo.read(db, "comment");
        if (!_infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "comment(com.zoho.workdrive.webservice.data.model.Comment).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        // 18 columns. memberID is typed REAL here to match the REAL affinity it has in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsGroupMember = new HashMap<String, TableInfo.Column>(18);
        _columnsGroupMember.put("groupMemberID", new TableInfo.Column("groupMemberID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("memberID", new TableInfo.Column("memberID", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("emailID", new TableInfo.Column("emailID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("addedTime", new TableInfo.Column("addedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("avatarURL", new TableInfo.Column("avatarURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("groupID", new TableInfo.Column("groupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("roleID", new TableInfo.Column("roleID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("addedBy", new TableInfo.Column("addedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("memberZuid", new TableInfo.Column("memberZuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("canRead", new TableInfo.Column("canRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("canRename", new TableInfo.Column("canRename", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("canAddMembers", new TableInfo.Column("canAddMembers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupMember = new TableInfo("GroupMember", _columnsGroupMember, _foreignKeysGroupMember, _indicesGroupMember);
        final TableInfo _existingGroupMember = TableInfo.read(db, "GroupMember");
        if (!_infoGroupMember.equals(_existingGroupMember)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupMember(com.zoho.workdrive.webservice.data.model.GroupMember).\n"
                  + " Expected:\n" + _infoGroupMember + "\n"
                  + " Found:\n" + _existingGroupMember);
        }
        // 18 columns. teamId is the only non-key column marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(18);
        _columnsNotification.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("actionTypeInt", new TableInfo.Column("actionTypeInt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("messageParams", new TableInfo.Column("messageParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("notificationStatus", new TableInfo.Column("notificationStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("eventByUserType", new TableInfo.Column("eventByUserType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("eventBy", new TableInfo.Column("eventBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("userType", new TableInfo.Column("userType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("actionTime", new TableInfo.Column("actionTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("extraInfo", new TableInfo.Column("extraInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("actionTimeI18", new TableInfo.Column("actionTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("eventByUser", new TableInfo.Column("eventByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("actionTimeInMillisecond", new TableInfo.Column("actionTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("messageKey", new TableInfo.Column("messageKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("spaceID", new TableInfo.Column("spaceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(com.zoho.workdrive.webservice.data.model.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // 14 columns. notificationId and eventID are NOT NULL besides the id key, and eventID's
        // REAL type must match its DDL.
        final HashMap<String, TableInfo.Column> _columnsNotificationEvent = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("eventID", new TableInfo.Column("eventID", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("actionType", new TableInfo.Column("actionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("eventBy", new TableInfo.Column("eventBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("resourceID", new TableInfo.Column("resourceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("resourceType", new TableInfo.Column("resourceType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("resourceName", new TableInfo.Column("resourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("eventInfo", new TableInfo.Column("eventInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("parentID", new TableInfo.Column("parentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("iconClass", new TableInfo.Column("iconClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("actionID", new TableInfo.Column("actionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEvent.put("isSupportAccessed", new TableInfo.Column("isSupportAccessed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEvent = new TableInfo("notification_event", _columnsNotificationEvent, _foreignKeysNotificationEvent, _indicesNotificationEvent);
        final TableInfo _existingNotificationEvent = TableInfo.read(db, "notification_event");
        if (!_infoNotificationEvent.equals(_existingNotificationEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_event(com.zoho.workdrive.webservice.data.model.NotificationEvent).\n"
                  + " Expected:\n" + _infoNotificationEvent + "\n"
                  + " Found:\n" + _existingNotificationEvent);
        }
        // 15 columns, all nullable except the id key. sizeInBytes is TEXT here.
        final HashMap<String, TableInfo.Column> _columnsPreviewInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsPreviewInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("isDownloadServerFile", new TableInfo.Column("isDownloadServerFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("previewDataOriginalUrl", new TableInfo.Column("previewDataOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("isdeveloperFile", new TableInfo.Column("isdeveloperFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("previewStatus", new TableInfo.Column("previewStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("printUrl", new TableInfo.Column("printUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("previewDataUrl", new TableInfo.Column("previewDataUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("sizeInBytes", new TableInfo.Column("sizeInBytes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("resourceTypeModified", new TableInfo.Column("resourceTypeModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("conversionSizeLimit", new TableInfo.Column("conversionSizeLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("self", new TableInfo.Column("self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreviewInfo.put("related", new TableInfo.Column("related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreviewInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreviewInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreviewInfo = new TableInfo("PreviewInfo", _columnsPreviewInfo, _foreignKeysPreviewInfo, _indicesPreviewInfo);
        final TableInfo _existingPreviewInfo = TableInfo.read(db, "PreviewInfo");
        if (!_infoPreviewInfo.equals(_existingPreviewInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PreviewInfo(com.zoho.workdrive.webservice.data.model.PreviewInfo).\n"
                  + " Expected:\n" + _infoPreviewInfo + "\n"
                  + " Found:\n" + _existingPreviewInfo);
        }
        // Five columns, each marked NOT NULL. resourceId is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(5);
        _columnsEvents.put("resourceId", new TableInfo.Column("resourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("actionStatus", new TableInfo.Column("actionStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("openedTime", new TableInfo.Column("openedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.zoho.workdrive.webservice.data.model.Events).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Ten columns. id is the key, and org_user_id, entity_id and type are the other NOT NULL
        // columns.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(10);
        _columnsContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("org_user_id", new TableInfo.Column("org_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("email_id", new TableInfo.Column("email_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("entity_id", new TableInfo.Column("entity_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("link_self", new TableInfo.Column("link_self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("link_related", new TableInfo.Column("link_related", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        // One index is expected for contact.
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(1);
        // Non-unique; it lists org_user_id, email_id and display_name in that order, each
        // ascending, matching the CREATE INDEX statement.
        _indicesContact.add(new TableInfo.Index("index_contact_org_user_id_email_id_display_name", false, Arrays.asList("org_user_id", "email_id", "display_name"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(db, "contact");
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "contact(com.zoho.workdrive.webservice.data.model.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // 20 columns for offline_file.
        final HashMap<String, TableInfo.Column> _columnsOfflineFile = new HashMap<String, TableInfo.Column>(20);
        // The default argument is the SQL text of the DEFAULT clause, quotes included. resource_id
        // is the only column in this schema that passes a default instead of null.
        _columnsOfflineFile.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("organisation_id", new TableInfo.Column("organisation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("library_id", new TableInfo.Column("library_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_status", new TableInfo.Column("offline_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("is_offline_parent_folder", new TableInfo.Column("is_offline_parent_folder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("download_path", new TableInfo.Column("download_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("download_percentage", new TableInfo.Column("download_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_time", new TableInfo.Column("offline_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("root_parent_id", new TableInfo.Column("root_parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("folder_download_status", new TableInfo.Column("folder_download_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // child_downloaded_count, child_download_failed_count and is_folder are the NOT NULL
        // columns besides the key.
        _columnsOfflineFile.put("child_downloaded_count", new TableInfo.Column("child_downloaded_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("child_download_failed_count", new TableInfo.Column("child_download_failed_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("is_folder", new TableInfo.Column("is_folder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_file_size", new TableInfo.Column("offline_file_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_file_storageUsed", new TableInfo.Column("offline_file_storageUsed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_file_filesCount", new TableInfo.Column("offline_file_filesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_file_foldersCount", new TableInfo.Column("offline_file_foldersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_file_sizeInBytes", new TableInfo.Column("offline_file_sizeInBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineFile.put("offline_file_storageUsedInBytes", new TableInfo.Column("offline_file_storageUsedInBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineFile = new TableInfo("offline_file", _columnsOfflineFile, _foreignKeysOfflineFile, _indicesOfflineFile);
        final TableInfo _existingOfflineFile = TableInfo.read(db, "offline_file");
        if (!_infoOfflineFile.equals(_existingOfflineFile)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_file(com.zoho.workdrive.webservice.data.model.OfflineInfo).\n"
                  + " Expected:\n" + _infoOfflineFile + "\n"
                  + " Found:\n" + _existingOfflineFile);
        }
        // Nine columns, every one of them NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFileAnnotation = new HashMap<String, TableInfo.Column>(9);
        // commentId has key position 1 and refId, on the next line, has position 2. Together they
        // describe the two-column primary key in its declared order.
        _columnsFileAnnotation.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("refId", new TableInfo.Column("refId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileAnnotation.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileAnnotation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileAnnotation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileAnnotation = new TableInfo("FileAnnotation", _columnsFileAnnotation, _foreignKeysFileAnnotation, _indicesFileAnnotation);
        final TableInfo _existingFileAnnotation = TableInfo.read(db, "FileAnnotation");
        if (!_infoFileAnnotation.equals(_existingFileAnnotation)) {
          return new RoomOpenHelper.ValidationResult(false, "FileAnnotation(com.zoho.workdrive.webservice.data.model.FileAnnotation).\n"
                  + " Expected:\n" + _infoFileAnnotation + "\n"
                  + " Found:\n" + _existingFileAnnotation);
        }
        // 30 columns.
        final HashMap<String, TableInfo.Column> _columnsExternalShareLink = new HashMap<String, TableInfo.Column>(30);
        // id and zUid take key positions 1 and 2, matching PRIMARY KEY(`id`, `zUid`).
        _columnsExternalShareLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("zUid", new TableInfo.Column("zUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("modifiedTimeI18", new TableInfo.Column("modifiedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // inputFields is the one non-key column marked NOT NULL.
        _columnsExternalShareLink.put("inputFields", new TableInfo.Column("inputFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("expirationDateInMillis", new TableInfo.Column("expirationDateInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("createdTimeI18", new TableInfo.Column("createdTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("requestUserData", new TableInfo.Column("requestUserData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("roleID", new TableInfo.Column("roleID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("downloadURL", new TableInfo.Column("downloadURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("linkName", new TableInfo.Column("linkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("modifiedTimeInMillis", new TableInfo.Column("modifiedTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("canDisplayProfile", new TableInfo.Column("canDisplayProfile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("useShortenLink", new TableInfo.Column("useShortenLink", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("allowDownload", new TableInfo.Column("allowDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("linkType", new TableInfo.Column("linkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("isPasswordProtected", new TableInfo.Column("isPasswordProtected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("resourceID", new TableInfo.Column("resourceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("createdTimeInMillis", new TableInfo.Column("createdTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalShareLink.put("downloadLimit", new TableInfo.Column("downloadLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalShareLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalShareLink = new HashSet<TableInfo.Index>(1);
        // Non-unique index expected over id, zUid, resourceID and status, all ascending.
        _indicesExternalShareLink.add(new TableInfo.Index("index_ExternalShareLink_id_zUid_resourceID_status", false, Arrays.asList("id", "zUid", "resourceID", "status"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoExternalShareLink = new TableInfo("ExternalShareLink", _columnsExternalShareLink, _foreignKeysExternalShareLink, _indicesExternalShareLink);
        final TableInfo _existingExternalShareLink = TableInfo.read(db, "ExternalShareLink");
        if (!_infoExternalShareLink.equals(_existingExternalShareLink)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalShareLink(com.zoho.workdrive.webservice.data.model.ExternalShareLink).\n"
                  + " Expected:\n" + _infoExternalShareLink + "\n"
                  + " Found:\n" + _existingExternalShareLink);
        }
        // 48 columns, including the nested share_to_entity_info_ and app_share_data_ groups.
        final HashMap<String, TableInfo.Column> _columnsPermission = new HashMap<String, TableInfo.Column>(48);
        _columnsPermission.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("zUid", new TableInfo.Column("zUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("emailId", new TableInfo.Column("emailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedTimeInMillis", new TableInfo.Column("sharedTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("expiryInMillis", new TableInfo.Column("expiryInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("relationType", new TableInfo.Column("relationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("shareToMemberType", new TableInfo.Column("shareToMemberType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // roleID is NOT NULL here, while the roleID columns in file and ExternalShareLink are
        // nullable. Each table is checked only against its own map.
        _columnsPermission.put("roleID", new TableInfo.Column("roleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedTimeI18", new TableInfo.Column("sharedTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedTime", new TableInfo.Column("sharedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedStatus", new TableInfo.Column("sharedStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("isSharedToPartOfLib", new TableInfo.Column("isSharedToPartOfLib", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("canLinkToDocs", new TableInfo.Column("canLinkToDocs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("allowSharingOutside", new TableInfo.Column("allowSharingOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedType", new TableInfo.Column("sharedType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sendNotificationMail", new TableInfo.Column("sendNotificationMail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedToEntity", new TableInfo.Column("sharedToEntity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("deleteFromPropagatedSpace", new TableInfo.Column("deleteFromPropagatedSpace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("shareTo", new TableInfo.Column("shareTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedToMemberType", new TableInfo.Column("sharedToMemberType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("isPasswordProtected", new TableInfo.Column("isPasswordProtected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("resourceID", new TableInfo.Column("resourceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("sharedByZuid", new TableInfo.Column("sharedByZuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("isRestricted", new TableInfo.Column("isRestricted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("share_to_entity_info_displayName", new TableInfo.Column("share_to_entity_info_displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("share_to_entity_info_emailId", new TableInfo.Column("share_to_entity_info_emailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("share_to_entity_info_avatarUrl", new TableInfo.Column("share_to_entity_info_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("share_to_entity_info_type", new TableInfo.Column("share_to_entity_info_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("share_to_entity_info_collaboratorsCount", new TableInfo.Column("share_to_entity_info_collaboratorsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("share_to_entity_info_entityLabel", new TableInfo.Column("share_to_entity_info_entityLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("share_to_entity_info_shareTo", new TableInfo.Column("share_to_entity_info_shareTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_associationId", new TableInfo.Column("app_share_data_associationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_entityId", new TableInfo.Column("app_share_data_entityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_entityLabel", new TableInfo.Column("app_share_data_entityLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_entityValue", new TableInfo.Column("app_share_data_entityValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_app_data_appName", new TableInfo.Column("app_share_data_app_data_appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_app_data_appType", new TableInfo.Column("app_share_data_app_data_appType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_app_data_installationKey", new TableInfo.Column("app_share_data_app_data_installationKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_app_data_description", new TableInfo.Column("app_share_data_app_data_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermission.put("app_share_data_app_data_serviceOrgTypeID", new TableInfo.Column("app_share_data_app_data_serviceOrgTypeID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermission = new HashSet<TableInfo.Index>(1);
        // Index over the key columns, resourceID and sharedTimeInMillis, in the same order as its
        // CREATE INDEX statement.
        _indicesPermission.add(new TableInfo.Index("index_Permission_id_zUid_resourceID_sharedTimeInMillis", false, Arrays.asList("id", "zUid", "resourceID", "sharedTimeInMillis"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoPermission = new TableInfo("Permission", _columnsPermission, _foreignKeysPermission, _indicesPermission);
        final TableInfo _existingPermission = TableInfo.read(db, "Permission");
        if (!_infoPermission.equals(_existingPermission)) {
          return new RoomOpenHelper.ValidationResult(false, "Permission(com.zoho.workdrive.webservice.data.model.Permission).\n"
                  + " Expected:\n" + _infoPermission + "\n"
                  + " Found:\n" + _existingPermission);
        }
        // Eight columns.
        final HashMap<String, TableInfo.Column> _columnsResourceShareInfo = new HashMap<String, TableInfo.Column>(8);
        // id, zUid and relatedFileId take key positions 1, 2 and 3, giving the three-column
        // primary key.
        _columnsResourceShareInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShareInfo.put("zUid", new TableInfo.Column("zUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShareInfo.put("relatedFileId", new TableInfo.Column("relatedFileId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShareInfo.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShareInfo.put("resourceName", new TableInfo.Column("resourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShareInfo.put("collaboratorsCount", new TableInfo.Column("collaboratorsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShareInfo.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourceShareInfo.put("customized", new TableInfo.Column("customized", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourceShareInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourceShareInfo = new HashSet<TableInfo.Index>(1);
        // Index led by relatedFileId and then resourceType, matching its CREATE INDEX statement.
        _indicesResourceShareInfo.add(new TableInfo.Index("index_ResourceShareInfo_relatedFileId_resourceType", false, Arrays.asList("relatedFileId", "resourceType"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoResourceShareInfo = new TableInfo("ResourceShareInfo", _columnsResourceShareInfo, _foreignKeysResourceShareInfo, _indicesResourceShareInfo);
        final TableInfo _existingResourceShareInfo = TableInfo.read(db, "ResourceShareInfo");
        if (!_infoResourceShareInfo.equals(_existingResourceShareInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ResourceShareInfo(com.zoho.workdrive.webservice.data.model.ResourceShareInfo).\n"
                  + " Expected:\n" + _infoResourceShareInfo + "\n"
                  + " Found:\n" + _existingResourceShareInfo);
        }
        // 46 columns.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(46);
        _columnsSettings.put("settingID", new TableInfo.Column("settingID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("zUid", new TableInfo.Column("zUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The eight NOT NULL flag columns start here. Each must keep the true flag while its DDL
        // keeps NOT NULL.
        _columnsSettings.put("allowExternalSharing", new TableInfo.Column("allowExternalSharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("createFileAsDraft", new TableInfo.Column("createFileAsDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("allowMyFolderToChangeConversion", new TableInfo.Column("allowMyFolderToChangeConversion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isExternalShareEnabled", new TableInfo.Column("isExternalShareEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isDocumentConversion", new TableInfo.Column("isDocumentConversion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("allowWsToChangeConversion", new TableInfo.Column("allowWsToChangeConversion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("receiveExternalResource", new TableInfo.Column("receiveExternalResource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("allowCreateWs", new TableInfo.Column("allowCreateWs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("enableOrgLogo", new TableInfo.Column("enableOrgLogo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("canViewerDownload", new TableInfo.Column("canViewerDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("allowExternalSharingForPrivateSpace", new TableInfo.Column("allowExternalSharingForPrivateSpace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("allowCreatePrivateTeamFolder", new TableInfo.Column("allowCreatePrivateTeamFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("trashToRetentionDays", new TableInfo.Column("trashToRetentionDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("additionalOcrLanguage", new TableInfo.Column("additionalOcrLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("enableMyspaceStorageRestriction", new TableInfo.Column("enableMyspaceStorageRestriction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("allowEmbedDownload", new TableInfo.Column("allowEmbedDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("deleteToPurgeDays", new TableInfo.Column("deleteToPurgeDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isSyncEnabled", new TableInfo.Column("isSyncEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isMobileEnabled", new TableInfo.Column("isMobileEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("availability", new TableInfo.Column("availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("showCreatorName", new TableInfo.Column("showCreatorName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("appliedTo", new TableInfo.Column("appliedTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("dataTemplateID", new TableInfo.Column("dataTemplateID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("createdTimeInMillisecond", new TableInfo.Column("createdTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("customFieldsCount", new TableInfo.Column("customFieldsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("createdByUser", new TableInfo.Column("createdByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("modifiedByUser", new TableInfo.Column("modifiedByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("emailID", new TableInfo.Column("emailID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("destinationID", new TableInfo.Column("destinationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("receiveExternalMail", new TableInfo.Column("receiveExternalMail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("destinationAvailable", new TableInfo.Column("destinationAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("isMixedAlphaEnabled", new TableInfo.Column("isMixedAlphaEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("minPasswordLen", new TableInfo.Column("minPasswordLen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("minSpecialCharLen", new TableInfo.Column("minSpecialCharLen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("minNumericCharLen", new TableInfo.Column("minNumericCharLen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("mandatePassword", new TableInfo.Column("mandatePassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("mandateExpiry", new TableInfo.Column("mandateExpiry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("expiresIn", new TableInfo.Column("expiresIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(1);
        // Index on settingID and zUid. It has to be listed even though it covers the key columns,
        // because the live table has it.
        _indicesSettings.add(new TableInfo.Index("index_Settings_settingID_zUid", false, Arrays.asList("settingID", "zUid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(db, "Settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "Settings(com.zoho.workdrive.webservice.data.model.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // 78 columns, including four groups of four view-preference columns.
        final HashMap<String, TableInfo.Column> _columnsWorkspace = new HashMap<String, TableInfo.Column>(78);
        _columnsWorkspace.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("zUid", new TableInfo.Column("zUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isAppOwned", new TableInfo.Column("isAppOwned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isPublicWithinTeam", new TableInfo.Column("isPublicWithinTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdTimeInMilliseconds", new TableInfo.Column("createdTimeInMilliseconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("appOwnedInstallationKey", new TableInfo.Column("appOwnedInstallationKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isBuiltIn", new TableInfo.Column("isBuiltIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("lastAccessedTimeInMilliseconds", new TableInfo.Column("lastAccessedTimeInMilliseconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isCurrentUserAdmin", new TableInfo.Column("isCurrentUserAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("roleId", new TableInfo.Column("roleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isAppAssociated", new TableInfo.Column("isAppAssociated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isShareAllowed", new TableInfo.Column("isShareAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("collaboratorsCount", new TableInfo.Column("collaboratorsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isOrgTeamFolder", new TableInfo.Column("isOrgTeamFolder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("onHold", new TableInfo.Column("onHold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("displayAttrName", new TableInfo.Column("displayAttrName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isPartOf", new TableInfo.Column("isPartOf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("displayHtmlName", new TableInfo.Column("displayHtmlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("createdByZuid", new TableInfo.Column("createdByZuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("displayUrlName", new TableInfo.Column("displayUrlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("lastAccessedBy", new TableInfo.Column("lastAccessedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("creatorAvatarUrl", new TableInfo.Column("creatorAvatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("isPartialLib", new TableInfo.Column("isPartialLib", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("sortBy", new TableInfo.Column("sortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("sortOrder", new TableInfo.Column("sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("filteredBy", new TableInfo.Column("filteredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("layout", new TableInfo.Column("layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("storageUsed", new TableInfo.Column("storageUsed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("filesCount", new TableInfo.Column("filesCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("foldersCount", new TableInfo.Column("foldersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("sizeInBytes", new TableInfo.Column("sizeInBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("storageUsedInBytes", new TableInfo.Column("storageUsedInBytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("files_view_pref_sortBy", new TableInfo.Column("files_view_pref_sortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("files_view_pref_sortOrder", new TableInfo.Column("files_view_pref_sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("files_view_pref_filteredBy", new TableInfo.Column("files_view_pref_filteredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("files_view_pref_layout", new TableInfo.Column("files_view_pref_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("shared_view_pref_sortBy", new TableInfo.Column("shared_view_pref_sortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("shared_view_pref_sortOrder", new TableInfo.Column("shared_view_pref_sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("shared_view_pref_filteredBy", new TableInfo.Column("shared_view_pref_filteredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("shared_view_pref_layout", new TableInfo.Column("shared_view_pref_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canRead", new TableInfo.Column("canRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canPartialRead", new TableInfo.Column("canPartialRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canShare", new TableInfo.Column("canShare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canDelete", new TableInfo.Column("canDelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canManage", new TableInfo.Column("canManage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canCustomize", new TableInfo.Column("canCustomize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canCreateFiles", new TableInfo.Column("canCreateFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canUploadFiles", new TableInfo.Column("canUploadFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canPublish", new TableInfo.Column("canPublish", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canTrashFiles", new TableInfo.Column("canTrashFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canLeave", new TableInfo.Column("canLeave", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canAddMembers", new TableInfo.Column("canAddMembers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canJoin", new TableInfo.Column("canJoin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canDownloadFiles", new TableInfo.Column("canDownloadFiles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canPin", new TableInfo.Column("canPin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("canMandateDataTemplate", new TableInfo.Column("canMandateDataTemplate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("unread_view_pref_sortBy", new TableInfo.Column("unread_view_pref_sortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("unread_view_pref_sortOrder", new TableInfo.Column("unread_view_pref_sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("unread_view_pref_filteredBy", new TableInfo.Column("unread_view_pref_filteredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("unread_view_pref_layout", new TableInfo.Column("unread_view_pref_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("incoming_files_view_pref_sortBy", new TableInfo.Column("incoming_files_view_pref_sortBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("incoming_files_view_pref_sortOrder", new TableInfo.Column("incoming_files_view_pref_sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("incoming_files_view_pref_filteredBy", new TableInfo.Column("incoming_files_view_pref_filteredBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspace.put("incoming_files_view_pref_layout", new TableInfo.Column("incoming_files_view_pref_layout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkspace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkspace = new HashSet<TableInfo.Index>(1);
        // Index on id, zUid and isPartOf, each ascending.
        _indicesWorkspace.add(new TableInfo.Index("index_Workspace_id_zUid_isPartOf", false, Arrays.asList("id", "zUid", "isPartOf"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoWorkspace = new TableInfo("Workspace", _columnsWorkspace, _foreignKeysWorkspace, _indicesWorkspace);
        final TableInfo _existingWorkspace = TableInfo.read(db, "Workspace");
        if (!_infoWorkspace.equals(_existingWorkspace)) {
          return new RoomOpenHelper.ValidationResult(false, "Workspace(com.zoho.workdrive.webservice.data.model.Workspace).\n"
                  + " Expected:\n" + _infoWorkspace + "\n"
                  + " Found:\n" + _existingWorkspace);
        }
        // Seven columns.
        final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(7);
        // groupId is put before id, but insertion order in the map plays no part in the
        // comparison. Only the key positions do, with groupId at 2 and id at 1.
        _columnsRole.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("i18LabelName", new TableInfo.Column("i18LabelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRole.put("i18LabelDescription", new TableInfo.Column("i18LabelDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRole = new HashSet<TableInfo.Index>(1);
        _indicesRole.add(new TableInfo.Index("index_Role_id_groupId_isDefault", false, Arrays.asList("id", "groupId", "isDefault"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoRole = new TableInfo("Role", _columnsRole, _foreignKeysRole, _indicesRole);
        final TableInfo _existingRole = TableInfo.read(db, "Role");
        if (!_infoRole.equals(_existingRole)) {
          return new RoomOpenHelper.ValidationResult(false, "Role(com.zoho.workdrive.webservice.data.model.Role).\n"
                  + " Expected:\n" + _infoRole + "\n"
                  + " Found:\n" + _existingRole);
        }
        // 20 columns. dlpLabelsID is the key, and dataTemplateType and zUid are the other NOT NULL
        // columns.
        final HashMap<String, TableInfo.Column> _columnsDataTemplates = new HashMap<String, TableInfo.Column>(20);
        _columnsDataTemplates.put("dlpLabelsID", new TableInfo.Column("dlpLabelsID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("dataTemplateType", new TableInfo.Column("dataTemplateType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("zUid", new TableInfo.Column("zUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("actionType", new TableInfo.Column("actionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("warnDownloadAction", new TableInfo.Column("warnDownloadAction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("restrictExternalShareAction", new TableInfo.Column("restrictExternalShareAction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("teamID", new TableInfo.Column("teamID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("customFieldsCount", new TableInfo.Column("customFieldsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("createdByUser", new TableInfo.Column("createdByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("createdTimeI18", new TableInfo.Column("createdTimeI18", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("warnExternalShareAction", new TableInfo.Column("warnExternalShareAction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("restrictDownloadAction", new TableInfo.Column("restrictDownloadAction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("modifiedByUser", new TableInfo.Column("modifiedByUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("createdTimeInMillisecond", new TableInfo.Column("createdTimeInMillisecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTemplates.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataTemplates = new HashSet<TableInfo.ForeignKey>(0);
        // Three single-column indexes are expected, one for each CREATE INDEX on DataTemplates.
        final HashSet<TableInfo.Index> _indicesDataTemplates = new HashSet<TableInfo.Index>(3);
        // Covers the key column dlpLabelsID. It must be present because the CREATE statements
        // build it.
        _indicesDataTemplates.add(new TableInfo.Index("index_DataTemplates_dlpLabelsID", false, Arrays.asList("dlpLabelsID"), Arrays.asList("ASC")));
        _indicesDataTemplates.add(new TableInfo.Index("index_DataTemplates_teamID", false, Arrays.asList("teamID"), Arrays.asList("ASC")));
        _indicesDataTemplates.add(new TableInfo.Index("index_DataTemplates_zUid", false, Arrays.asList("zUid"), Arrays.asList("ASC")));
        final TableInfo _infoDataTemplates = new TableInfo("DataTemplates", _columnsDataTemplates, _foreignKeysDataTemplates, _indicesDataTemplates);
        final TableInfo _existingDataTemplates = TableInfo.read(db, "DataTemplates");
        if (!_infoDataTemplates.equals(_existingDataTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "DataTemplates(com.zoho.workdrive.webservice.data.model.DataTemplates).\n"
                  + " Expected:\n" + _infoDataTemplates + "\n"
                  + " Found:\n" + _existingDataTemplates);
        }
        // Reached only after all nineteen tables matched, so the open or migration may proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3abb1f5b172cfb737b4cd48ba1cc4a6", "8cd252c14c86a05882d66ca3a0d4f131");
    // Builds the low-level helper configuration from the application context held in the Room
    // configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // The name selects the database file; a null name gives an in-memory database. The callback is
    // the RoomOpenHelper built above, which drives create, migrate, validate and open.
    _sqliteConfigBuilder.name(configuration.name).callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the configuration picks the concrete helper, so the same callback works
    // with whichever SQLite binding was configured.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }


















  /**
   * Returns the single DataTemplatesDao for this database, building a DataTemplatesDao_Impl on the
   * first call.
   */
  @Override
  public DataTemplatesDao dataTemplatesDao() {
    // After publication, this unlocked read is the only cost of each call.
    if (_dataTemplatesDao != null) {
      return _dataTemplatesDao;
    } else {
      // The lock is held only while the field is null. With no contention it is taken once, on the
      // very first call.
      synchronized(this) {
        // Without this re-check, two threads that both saw null outside the lock would build two
        // DAOs, and one caller would keep an instance the field no longer holds.
        if(_dataTemplatesDao == null) {
          _dataTemplatesDao = new DataTemplatesDao_Impl(this);
        }
        return _dataTemplatesDao;
      }
    }
  }

  /**
   * Returns the EventsDao for this database. The object behind the interface is an EventDaoImpl,
   * built once on demand.
   */
  @Override
  public EventsDao eventsDao() {
    // Checks the volatile field first; most calls end here.
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      synchronized(this) {
        // Re-check under the instance lock so that only the first thread to enter performs
        // construction.
        if(_eventsDao == null) {
          // Passing this database lets the DAO run its statements on this instance's connection.
          _eventsDao = new EventDaoImpl(this);
        }
        return _eventsDao;
      }
    }
  }

  /**
   * Returns the single ExternalShareLinkDao, creating an ExternalShareLinkDaoImpl on first
   * request.
   */
  @Override
  public ExternalShareLinkDao externalShareLinkDao() {
    if (_externalShareLinkDao != null) {
      return _externalShareLinkDao;
    } else {
      // First callers of this or any other DAO accessor queue on the same monitor, this database
      // object.
      synchronized(this) {
        // A caller that waited on the lock sees the instance built by the previous holder here and
        // reuses it.
        if(_externalShareLinkDao == null) {
          _externalShareLinkDao = new ExternalShareLinkDaoImpl(this);
        }
        return _externalShareLinkDao;
      }
    }
  }

  /**
   * Returns the FileAnnotationDao for this database, built once as a FileAnnotationDaoImpl.
   */
  @Override
  public FileAnnotationDao fileAnnotationDao() {
    if (_fileAnnotationDao != null) {
      return _fileAnnotationDao;
    } else {
      // Only reached while the field is still unset.
      synchronized(this) {
        if(_fileAnnotationDao == null) {
          // If the constructor throws, the field stays null and the exception propagates. A later
          // call simply tries again.
          _fileAnnotationDao = new FileAnnotationDaoImpl(this);
        }
        return _fileAnnotationDao;
      }
    }
  }

  /**
   * Returns the single FileDao, backed by a FileDaoImpl built on first use.
   */
  @Override
  public FileDao fileDao() {
    // The volatile read guarantees that a non-null value refers to a DAO whose construction has
    // completed.
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          // The instance outlives clearAllTables, which removes rows but never resets this field.
          _fileDao = new FileDaoImpl(this);
        }
        return _fileDao;
      }
    }
  }

  /**
   * No auto-migrations are declared, so the spec map passed in is ignored and an empty list is
   * returned. Moving between schema versions therefore relies on the Migration objects and
   * fallback settings in the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns a new empty set: no AutoMigrationSpec classes have to be provided when the database is
   * built.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converter classes it needs, where an empty list means that
   * DAO needs none.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on each call, so a caller that changes the returned map does not affect later
    // calls.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FileDao's converter classes come from FileDaoImpl. Each entry is keyed by the interface the
    // DAO is used through, not by its implementation class.
    _typeConvertersMap.put(FileDao.class, FileDaoImpl.getTypeConverters());
    // OfflineDao reports its list through an emptyList helper; per the comment above, an empty
    // list means no converters are needed.
    _typeConvertersMap.put(OfflineDao.class, OfflineDaoImpl.emptyList());
    _typeConvertersMap.put(RemoteKeysDao.class, RemoteKeysDaoImpl.emptyList());
    _typeConvertersMap.put(LabelDao.class, LabelDaoImpl.getTypeConverters());
    // CommentDao's list comes from CommentDaoImpl through a getter named getEmptyList.
    _typeConvertersMap.put(CommentDao.class, CommentDaoImpl.getEmptyList());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationEventDao.class, NotificationEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupMemberDao.class, GroupMemberDaoImpl.getRequiredConverters());
    // The PreviewInfoDao key takes its list from PreviewInfoDao2, the class previewInfoDao()
    // instantiates.
    _typeConvertersMap.put(PreviewInfoDao.class, PreviewInfoDao2.emptyList());
    _typeConvertersMap.put(EventsDao.class, EventDaoImpl.emptyList());
    _typeConvertersMap.put(FileAnnotationDao.class, FileAnnotationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExternalShareLinkDao.class, ExternalShareLinkDaoImpl.getRequiredConverters());
    // This entry is keyed by and filled from PermissionDao, the class permissionDao()
    // instantiates, while that accessor is declared to return PermissionDao2.
    _typeConvertersMap.put(PermissionDao.class, PermissionDao.getRequiredConverters());
    _typeConvertersMap.put(ResourceShareInfoDao.class, ResourceShareInfoDao2.emptyList());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.emptyList());
    // The WorkspaceDao key takes its converters from WorkspaceDao2, matching the class
    // workspaceDao() builds.
    _typeConvertersMap.put(WorkspaceDao.class, WorkspaceDao2.getRequiredConverters());
    _typeConvertersMap.put(RoleDao.class, RoleDaoImpl.emptyList());
    // DataTemplatesDao reports its converters through DataTemplatesDao_Impl, the last of the
    // eighteen entries.
    _typeConvertersMap.put(DataTemplatesDao.class, DataTemplatesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns the single GroupMemberDao, creating a GroupMemberDaoImpl on the first call.
   */
  @Override
  public GroupMemberDao groupMembersDao() {
    // Subsequent calls return here without synchronizing.
    if (_groupMembersDao != null) {
      return _groupMembersDao;
    } else {
      synchronized(this) {
        // Null again under the lock means no other thread published a DAO while this one waited.
        if(_groupMembersDao == null) {
          _groupMembersDao = new GroupMemberDaoImpl(this);
        }
        return _groupMembersDao;
      }
    }
  }

  /**
   * Returns the LabelDao for this database, built once as a LabelDaoImpl.
   */
  @Override
  public LabelDao labelDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      // Synchronizes on the database instance; the block runs at most a few times, only while the
      // field is null.
      synchronized(this) {
        if(_labelDao == null) {
          // The DAO is bound to this database and is never replaced afterwards.
          _labelDao = new LabelDaoImpl(this);
        }
        return _labelDao;
      }
    }
  }

  /**
   * Returns the single NotificationDao, built lazily as a NotificationDaoImpl.
   */
  @Override
  public NotificationDao notificationDao() {
    // Fast path: a non-null volatile value is already fully constructed.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        // Re-checked so that concurrent first callers share one instance instead of racing to
        // overwrite the field.
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Returns the NotificationEventDao, creating a NotificationEventDaoImpl on first request.
   */
  @Override
  public NotificationEventDao notificationEventDao() {
    if (_notificationEventDao != null) {
      return _notificationEventDao;
    } else {
      // Entered only while the DAO is unset.
      synchronized(this) {
        if(_notificationEventDao == null) {
          // Construction happens while holding the monitor, so other first-time DAO lookups wait
          // for it to finish.
          _notificationEventDao = new NotificationEventDaoImpl(this);
        }
        return _notificationEventDao;
      }
    }
  }

  /**
   * Returns the single OfflineDao, built on demand as an OfflineDaoImpl.
   */
  @Override
  public OfflineDao offlineDao() {
    if (_offlineDao != null) {
      return _offlineDao;
    } else {
      // Serializes first-time creation on the database object.
      synchronized(this) {
        // Returning the field after this check yields the one instance every caller shares.
        if(_offlineDao == null) {
          _offlineDao = new OfflineDaoImpl(this);
        }
        return _offlineDao;
      }
    }
  }

  /**
   * Declared to return PermissionDao2 but builds a PermissionDao. The assignment to the
   * PermissionDao2 field compiles only because PermissionDao is assignable to that type.
   */
  @Override
  public PermissionDao2 permissionDao() {
    // Callers after the first receive the cached instance straight from the volatile field.
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        if(_permissionDao == null) {
          // Bound to this database; this is the same class used as the PermissionDao key in the
          // type-converter map.
          _permissionDao = new PermissionDao(this);
        }
        return _permissionDao;
      }
    }
  }

  /**
   * Returns the PreviewInfoDao through its interface type, backed by a PreviewInfoDao2 built once.
   */
  @Override
  public PreviewInfoDao previewInfoDao() {
    if (_previewInfoDao != null) {
      return _previewInfoDao;
    } else {
      // The lock guards only the first construction.
      synchronized(this) {
        if(_previewInfoDao == null) {
          // PreviewInfoDao2 is stored in a field typed PreviewInfoDao, so callers see only that
          // interface.
          _previewInfoDao = new PreviewInfoDao2(this);
        }
        return _previewInfoDao;
      }
    }
  }

  /**
   * Returns the single RemoteKeysDao, created as a RemoteKeysDaoImpl on first use.
   */
  @Override
  public RemoteKeysDao remoteKeysDao() {
    if (_remoteKeysDao != null) {
      return _remoteKeysDao;
    } else {
      // Same instance-wide monitor as every other accessor here.
      synchronized(this) {
        // The re-check keeps at most one RemoteKeysDaoImpl per database instance.
        if(_remoteKeysDao == null) {
          _remoteKeysDao = new RemoteKeysDaoImpl(this);
        }
        return _remoteKeysDao;
      }
    }
  }

  /**
   * Returns the ResourceShareInfoDao, backed by a ResourceShareInfoDao2 built on the first call.
   */
  @Override
  public ResourceShareInfoDao resourceShareInfoDao() {
    if (_resourceShareInfoDao != null) {
      return _resourceShareInfoDao;
    } else {
      // Reached only before the DAO has been published.
      synchronized(this) {
        if(_resourceShareInfoDao == null) {
          // Stored under its interface type, so callers depend only on ResourceShareInfoDao.
          _resourceShareInfoDao = new ResourceShareInfoDao2(this);
        }
        return _resourceShareInfoDao;
      }
    }
  }

  /**
   * Returns the single RoleDao, built as a RoleDaoImpl. The accessor's name, rolesDao, matches the
   * field that caches its result.
   */
  @Override
  public RoleDao rolesDao() {
    if (_rolesDao != null) {
      return _rolesDao;
    } else {
      // Serializes creation so that concurrent first calls return the same RoleDaoImpl.
      synchronized(this) {
        if(_rolesDao == null) {
          // If this constructor fails, the field remains null and the next call retries.
          _rolesDao = new RoleDaoImpl(this);
        }
        return _rolesDao;
      }
    }
  }

  /**
   * Returns the SettingsDao for this database, created once as a SettingsDaoImpl.
   */
  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      // The lock is taken only while the field is still null.
      synchronized(this) {
        if(_settingsDao == null) {
          // The instance is shared by all threads for the life of this database object.
          _settingsDao = new SettingsDaoImpl(this);
        }
        return _settingsDao;
      }
    }
  }

  /**
   * Returns the WorkspaceDao through its interface type, backed by a WorkspaceDao2 built on first
   * request.
   */
  @Override
  public WorkspaceDao workspaceDao() {
    if (_workspaceDao != null) {
      return _workspaceDao;
    } else {
      // First callers serialize on the database instance, like every other DAO accessor here.
      synchronized(this) {
        if(_workspaceDao == null) {
          // WorkspaceDao2 is the class whose converter list is registered under the WorkspaceDao
          // key in getRequiredTypeConverters.
          _workspaceDao = new WorkspaceDao2(this);
        }
        return _workspaceDao;
      }
    }
  }
}
