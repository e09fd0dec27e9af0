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

@SuppressWarnings("unchecked")
public final class WorkDriveDatabase_Impl extends WorkDriveDatabase {
  /**
   * Volatile so a DAO set under the lock is seen fully built by readers that skip the lock.
   */
  private volatile NotificationDao _notificationDao;

  private volatile NotificationEventDao _notificationEventDao;

  private volatile EventsDao _eventsDao;

  private volatile ContactSearchDao _contactDao;

  private volatile OfflineDao _offlineDao;

  private volatile FileDao _fileDao;

  private volatile LabelDao _labelDao;

  private volatile CommentDao _commentDao;

  private volatile FileAnnotationDao _fileAnnotationDao;

  private volatile ExternalShareLinkDao _externalShareLinkDao;

  private volatile PermissionDao2 _permissionDao;

  private volatile WorkspaceDao _workspaceDao;

  private volatile RoleDao _rolesDao;

  private volatile GroupMemberDao _groupMembersDao;

  private volatile PreviewInfoDao _previewInfoDao;

  private volatile ResourceShareInfoDao _resourceShareInfoDao;

  private volatile SettingsDao _settingsDao;

  private volatile RemoteKeysDao _remoteKeysDao;

  private volatile DataTemplatesDao _dataTemplatesDao;

  @Override
  public void clearAllTables() {
    // Clearing every table blocks, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure in any of them leaves every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `file`");
      _db.execSQL("DELETE FROM `remote_keys`");
      _db.execSQL("DELETE FROM `label`");
      _db.execSQL("DELETE FROM `comment`");
      _db.execSQL("DELETE FROM `GroupMember`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `notification_event`");
      _db.execSQL("DELETE FROM `PreviewInfo`");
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
      _db.execSQL("DELETE FROM `DataTemplates`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint can copy the emptied pages from the WAL into
      // the main file before VACUUM shrinks it; being in finally, it also runs when a DELETE
      // throws and the rollback keeps the rows.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        // Second check under the lock stops two threads that both saw null from building two DAOs.
        if(_commentDao == null) {
          _commentDao = new CommentDaoImpl(this);
        }
        return _commentDao;
      }
    }
  }

  @Override
  public ContactSearchDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDaoImpl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has shadow tables or backs a view.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables deleted in clearAllTables; a table added to one list but
    // not the other is either never cleared or never reported to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file","remote_keys","label","comment","GroupMember","notification","notification_event","PreviewInfo","events","contact","offline_file","FileAnnotation","ExternalShareLink","Permission","ResourceShareInfo","Settings","Workspace","Role","DataTemplates");
  }

}
