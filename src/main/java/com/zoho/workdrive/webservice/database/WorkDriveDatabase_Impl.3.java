package com.zoho.workdrive.webservice.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.zoho.workdrive.webservice.database.dao.CommentDao;
import com.zoho.workdrive.webservice.database.dao.CommentDaoImpl;
import com.zoho.workdrive.webservice.database.dao.CommonDao;
import com.zoho.workdrive.webservice.database.dao.CommonDaoImpl;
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
import com.zoho.workdrive.webservice.database.dao.PermissionDao;
import com.zoho.workdrive.webservice.database.dao.PreviewInfoDao;
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao;
import com.zoho.workdrive.webservice.database.dao.ResourceShareInfoDao;
import com.zoho.workdrive.webservice.database.dao.RoleDao;
import com.zoho.workdrive.webservice.database.dao.SettingsDao;
import com.zoho.workdrive.webservice.database.dao.WorkspaceDao;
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
import com.zoho.workdrive.webservice.database.dao.PermissionDaoImpl;
import com.zoho.workdrive.webservice.database.dao.PreviewInfoDaoImpl;
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDaoImpl;
import com.zoho.workdrive.webservice.database.dao.ResourceShareInfoDaoImpl;
import com.zoho.workdrive.webservice.database.dao.RoleDaoImpl;
import com.zoho.workdrive.webservice.database.dao.SettingsDaoImpl;
import com.zoho.workdrive.webservice.database.dao.WorkspaceDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Lazily created DAO accessors, the auto-migration list and the map of required type converters.
public final class WorkDriveDatabase_Impl extends WorkDriveDatabase {
  /**
   * All DAO fields are volatile because each getter reads them outside the lock. Without volatile,
   * a thread could see a non-null reference to a DAO whose constructor has not finished.
   */
  private volatile DataTemplatesDao _dataTemplatesDao;

  private volatile EventsDao _eventsDao;

  private volatile ExternalShareLinkDao _externalShareLinkDao;

  private volatile FileAnnotationDao _fileAnnotationDao;

  private volatile FileDao _fileDao;

  private volatile GroupMemberDao _groupMembersDao;

  private volatile LabelDao _labelDao;

  private volatile NotificationDao _notificationDao;

  private volatile NotificationEventDao _notificationEventDao;

  private volatile OfflineDao _offlineDao;

  private volatile PermissionDao _permissionDao;

  private volatile PreviewInfoDao _previewInfoDao;

  private volatile RemoteKeysDao _remoteKeysDao;

  private volatile ResourceShareInfoDao _resourceShareInfoDao;

  private volatile RoleDao _rolesDao;

  private volatile SettingsDao _settingsDao;

  private volatile WorkspaceDao _workspaceDao;

  /**
   * Returns the single DataTemplatesDao for this database and builds it on the first call. Every
   * DAO getter in this class follows the same double-checked pattern.
   */
  @Override
  public DataTemplatesDao dataTemplatesDao() {
    // Fast path: nothing in this class resets the field once it is set, so later calls skip the
    // lock.
    if (_dataTemplatesDao != null) {
      return _dataTemplatesDao;
    } else {
      // All getters lock on the database instance itself. First-time creation of different DAOs is
      // therefore serialized, and any other code that locks on this database contends with them.
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the first check. Without
        // this, each thread would construct its own DAO and one caller would keep an instance that
        // is not the stored one.
        if(_dataTemplatesDao == null) {
          _dataTemplatesDao = new DataTemplatesDao_Impl(this);
        }
        return _dataTemplatesDao;
      }
    }
  }

  @Override
  public EventsDao eventsDao() {
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      synchronized(this) {
        if(_eventsDao == null) {
          _eventsDao = new EventDaoImpl(this);
        }
        return _eventsDao;
      }
    }
  }

  @Override
  public ExternalShareLinkDao externalShareLinkDao() {
    if (_externalShareLinkDao != null) {
      return _externalShareLinkDao;
    } else {
      synchronized(this) {
        if(_externalShareLinkDao == null) {
          _externalShareLinkDao = new ExternalShareLinkDaoImpl(this);
        }
        return _externalShareLinkDao;
      }
    }
  }

  @Override
  public FileAnnotationDao fileAnnotationDao() {
    if (_fileAnnotationDao != null) {
      return _fileAnnotationDao;
    } else {
      synchronized(this) {
        if(_fileAnnotationDao == null) {
          _fileAnnotationDao = new FileAnnotationDaoImpl(this);
        }
        return _fileAnnotationDao;
      }
    }
  }

  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDaoImpl(this);
        }
        return _fileDao;
      }
    }
  }

  /**
   * No auto-migrations are declared, so the supplied spec map is never read.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList() with no arguments gives a fixed-size empty list, and adding to it throws
    // UnsupportedOperationException.
    return Arrays.asList();
  }

  /**
   * Empty because no auto-migration specs are required, which matches getAutoMigrations declaring
   * none.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new set is returned on each call, so a caller that mutates it does not affect later calls.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converter classes it needs, where an empty list means that
   * DAO needs none. The keys include CommentDao and CommonDao even though this class has no getter
   * for them.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built anew on every call. Because it is a HashMap, the order of the puts below has no
    // effect, but putting the same DAO class twice would keep only the last list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileDao.class, FileDaoImpl.getTypeConverters());
    _typeConvertersMap.put(OfflineDao.class, OfflineDaoImpl.emptyList());
    _typeConvertersMap.put(RemoteKeysDao.class, RemoteKeysDaoImpl.emptyList());
    _typeConvertersMap.put(LabelDao.class, LabelDaoImpl.getTypeConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDaoImpl.emptyList());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.emptyList());
    _typeConvertersMap.put(NotificationEventDao.class, NotificationEventDaoImpl.getTypeConverters());
    _typeConvertersMap.put(GroupMemberDao.class, GroupMemberDaoImpl.emptyList());
    _typeConvertersMap.put(PreviewInfoDao.class, PreviewInfoDaoImpl.emptyList());
    // The key is the EventsDao interface while the list comes from EventDaoImpl, so the two names
    // differ here.
    _typeConvertersMap.put(EventsDao.class, EventDaoImpl.emptyList());
    _typeConvertersMap.put(CommonDao.class, CommonDaoImpl.getTypeConverters());
    _typeConvertersMap.put(FileAnnotationDao.class, FileAnnotationDaoImpl.getTypeConverters());
    _typeConvertersMap.put(ExternalShareLinkDao.class, ExternalShareLinkDaoImpl.emptyList());
    _typeConvertersMap.put(PermissionDao.class, PermissionDaoImpl.emptyList());
    _typeConvertersMap.put(ResourceShareInfoDao.class, ResourceShareInfoDaoImpl.emptyList());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.emptyList());
    _typeConvertersMap.put(WorkspaceDao.class, WorkspaceDaoImpl.emptyList());
    _typeConvertersMap.put(RoleDao.class, RoleDaoImpl.emptyList());
    _typeConvertersMap.put(DataTemplatesDao.class, DataTemplatesDao_Impl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public GroupMemberDao groupMembersDao() {
    if (_groupMembersDao != null) {
      return _groupMembersDao;
    } else {
      synchronized(this) {
        if(_groupMembersDao == null) {
          _groupMembersDao = new GroupMemberDaoImpl(this);
        }
        return _groupMembersDao;
      }
    }
  }

  @Override
  public LabelDao labelDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      synchronized(this) {
        if(_labelDao == null) {
          _labelDao = new LabelDaoImpl(this);
        }
        return _labelDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public NotificationEventDao notificationEventDao() {
    if (_notificationEventDao != null) {
      return _notificationEventDao;
    } else {
      synchronized(this) {
        if(_notificationEventDao == null) {
          _notificationEventDao = new NotificationEventDaoImpl(this);
        }
        return _notificationEventDao;
      }
    }
  }

  @Override
  public OfflineDao offlineDao() {
    if (_offlineDao != null) {
      return _offlineDao;
    } else {
      synchronized(this) {
        if(_offlineDao == null) {
          _offlineDao = new OfflineDaoImpl(this);
        }
        return _offlineDao;
      }
    }
  }

  @Override
  public PermissionDao permissionDao() {
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        if(_permissionDao == null) {
          _permissionDao = new PermissionDaoImpl(this);
        }
        return _permissionDao;
      }
    }
  }

  @Override
  public PreviewInfoDao previewInfoDao() {
    if (_previewInfoDao != null) {
      return _previewInfoDao;
    } else {
      synchronized(this) {
        if(_previewInfoDao == null) {
          _previewInfoDao = new PreviewInfoDaoImpl(this);
        }
        return _previewInfoDao;
      }
    }
  }

  @Override
  public RemoteKeysDao remoteKeysDao() {
    if (_remoteKeysDao != null) {
      return _remoteKeysDao;
    } else {
      synchronized(this) {
        if(_remoteKeysDao == null) {
          _remoteKeysDao = new RemoteKeysDaoImpl(this);
        }
        return _remoteKeysDao;
      }
    }
  }

  @Override
  public ResourceShareInfoDao resourceShareInfoDao() {
    if (_resourceShareInfoDao != null) {
      return _resourceShareInfoDao;
    } else {
      synchronized(this) {
        if(_resourceShareInfoDao == null) {
          _resourceShareInfoDao = new ResourceShareInfoDaoImpl(this);
        }
        return _resourceShareInfoDao;
      }
    }
  }

  @Override
  public RoleDao rolesDao() {
    if (_rolesDao != null) {
      return _rolesDao;
    } else {
      synchronized(this) {
        if(_rolesDao == null) {
          _rolesDao = new RoleDaoImpl(this);
        }
        return _rolesDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDaoImpl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public WorkspaceDao workspaceDao() {
    if (_workspaceDao != null) {
      return _workspaceDao;
    } else {
      synchronized(this) {
        if(_workspaceDao == null) {
          _workspaceDao = new WorkspaceDaoImpl(this);
        }
        return _workspaceDao;
      }
    }
  }
}
