package com.zoho.welvevel.admin.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for this module; each DAO is built at most once per database instance, on first
 * request, and handed this instance so its queries run against the same database.
 */
public final class ZohoOneDB_Impl extends ZohoOneDB {
  /**
   * Every DAO field is volatile because the accessors read it outside the lock. Without volatile,
   * a thread could see a non-null reference before that DAO's constructor writes were visible.
   */
  private volatile ActiveDeviceDao _activeDeviceDao;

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

  private volatile MDMAppCatalogDao _mDMAppCatalogDao;

  private volatile MDMProfileDao _mDMProfileDao;

  private volatile OrgDetailDao _orgDetailDao;

  private volatile OrgsDao _orgsDao;

  private volatile PersonalizeOrgDao _personalizeOrgDao;

  private volatile PersonalizePermissionDao _personalizePermissionDao;

  private volatile PersonalizeUserDao _personalizeUserDao;

  private volatile ProfileDao _profileDao;

  private volatile RoleDao _roleDao;

  private volatile SecurityPolicyDao _securityPolicyDao;

  private volatile TimeZoneDao _timeZoneDao;

  private volatile UserAppAccountDao _userAppAccountDao;

  private volatile UserDao _userDao;

  private volatile UserDetailDao _userDetailDao;

  private volatile UserHomeDao _userHomeDao;

  private volatile UserLocationDao _userLocationDao;

  /**
   * All DAO accessors below follow this double-checked pattern. Once the DAO exists, a call costs
   * one volatile read and no locking.
   */
  @Override
  public CustomAppPermissionDao customAppPermissionDao() {
    // Fast path: no lock is taken once the DAO has been created.
    if (_customAppPermissionDao != null) {
      return _customAppPermissionDao;
    } else {
      // The lock is the database object itself, so every accessor shares it. Two threads creating
      // different DAOs at the same moment will wait on each other, but only on that first call.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock. Dropping this check could produce two DAO instances.
        if(_customAppPermissionDao == null) {
          // The reference is written only after the constructor returns. Together with volatile,
          // this means other threads never see a half-built DAO.
          _customAppPermissionDao = new CustomAppPermissionDaoImpl(this);
        }
        return _customAppPermissionDao;
      }
    }
  }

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
   * The accessor name differs from its type: deviceDao() returns the ActiveDeviceDao.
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
   * This database declares no auto-migrations, so the list is always empty and the specs map is
   * ignored. Schema changes must come through migrations supplied elsewhere.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    // Arrays.asList gives a fixed-size list; callers cannot add to it.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * This is empty because no auto-migration needs a spec. Any spec class an auto-migration
   * required would have to be listed here so Room can check it was supplied.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Each DAO interface maps to the converter classes its implementation needs, and Room checks
   * that those converters were provided before it hands out DAOs. The implementation named here
   * must be the same one the matching accessor constructs. Otherwise the checked converters would
   * not match the ones used at query time.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, AppDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DomainsDao.class, DomainsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppAccountDao.class, AppAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppDepartmentDao.class, AppDepartmentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoleDao.class, RoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PersonalizeOrgDao.class, PersonalizeOrgDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PersonalizePermissionDao.class, PersonalizePermissionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PersonalizeUserDao.class, PersonalizeUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDetailDao.class, UserDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDao.class, DashboardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrgsDao.class, OrgsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserAppAccountDao.class, UserAppAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SecurityPolicyDao.class, SecurityPolicyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrgDetailDao.class, OrgDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupDetailDao.class, GroupDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AdminListDao.class, AdminListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomAppPermissionDao.class, CustomAppPermissionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LauncherAppsDao.class, LauncherAppsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserLocationDao.class, UserLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DesignationDao.class, DesignationDaoImpl.getRequiredConverters());
    // The key is MDMAppCatalogDao, but the implementation is AppCatalogDaoImpl, the same class
    // mdmAppCatalogDao() creates.
    _typeConvertersMap.put(MDMAppCatalogDao.class, AppCatalogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ActiveDeviceDao.class, ActiveDeviceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EnrollmentPendingDeviceDao.class, EnrollmentPendingDeviceDaoImpl.getRequiredConverters());
    // MDMProfileDao pairs with MdmProfileDaoImpl, matching mdmProfileDao().
    _typeConvertersMap.put(MDMProfileDao.class, MdmProfileDaoImpl.getRequiredConverters());
    // UserHomeDao pairs with UserHomeAppAccountDaoImpl, matching userHomeDao().
    _typeConvertersMap.put(UserHomeDao.class, UserHomeAppAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TimeZoneDao.class, TimeZoneDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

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

  @Override
  public MDMAppCatalogDao mdmAppCatalogDao() {
    if (_mDMAppCatalogDao != null) {
      return _mDMAppCatalogDao;
    } else {
      synchronized(this) {
        if(_mDMAppCatalogDao == null) {
          // The implementation class name does not follow the interface name; it must stay in step
          // with the converter entry for MDMAppCatalogDao.
          _mDMAppCatalogDao = new AppCatalogDaoImpl(this);
        }
        return _mDMAppCatalogDao;
      }
    }
  }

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
   * The accessor is orgsDetailDao(), but the type and field are OrgDetailDao.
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
   * RoleDao uses RoleDao_Impl, unlike most DAOs here, which use the "DaoImpl" suffix; the
   * converter entry names the same class.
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

  @Override
  public UserHomeDao userHomeDao() {
    if (_userHomeDao != null) {
      return _userHomeDao;
    } else {
      synchronized(this) {
        if(_userHomeDao == null) {
          // UserHomeDao is backed by UserHomeAppAccountDaoImpl, the class listed for it in
          // getRequiredTypeConverters().
          _userHomeDao = new UserHomeAppAccountDaoImpl(this);
        }
        return _userHomeDao;
      }
    }
  }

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
