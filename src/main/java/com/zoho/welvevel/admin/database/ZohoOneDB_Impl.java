package com.zoho.welvevel.admin.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

/**
 * Database whose DAO instances are created lazily, one per type, and shared by every caller of
 * this database object.
 */
public final class ZohoOneDB_Impl extends ZohoOneDB {
    /**
     * Each DAO field is volatile so the unlocked null check in its accessor sees a fully
     * constructed instance published by another thread.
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

    @Override // com.zoho.welvevel.admin.database.ZohoOneDB
    public AppAccountDao appAccountDao() {
        AppAccountDao appAccountDao;
        // Fast path: once the DAO exists, callers return without taking the lock.
        if (this._appAccountDao != null) {
            return this._appAccountDao;
        }
        // The check is repeated under the lock so two threads racing past the first check still
        // create only one instance.
        synchronized (this) {
            if (this._appAccountDao == null) {
                this._appAccountDao = new AppAccountDaoImpl(this);
            }
            // Read inside the lock so the returned value is the instance that is kept, not one
            // that lost the race.
            appAccountDao = this._appAccountDao;
        }
        return appAccountDao;
    }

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
     * Empties every table in one transaction, then compacts the file. Room rejects this call on
     * the main thread. The table list must stay in step with the one in createInvalidationTracker.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes commit together; if any statement throws, none of them take effect.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `App`");
            _db.execSQL("DELETE FROM `MyAppsTab`");
            _db.execSQL("DELETE FROM `Domains`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `AppAccount`");
            _db.execSQL("DELETE FROM `AppDepartment`");
            _db.execSQL("DELETE FROM `FrequencyTable`");
            _db.execSQL("DELETE FROM `Role`");
            _db.execSQL("DELETE FROM `Profile`");
            _db.execSQL("DELETE FROM `Department`");
            _db.execSQL("DELETE FROM `Group`");
            _db.execSQL("DELETE FROM `PersonalizeOrg`");
            _db.execSQL("DELETE FROM `PersonalizePermission`");
            _db.execSQL("DELETE FROM `PersonalizeUserTable`");
            _db.execSQL("DELETE FROM `UserDetailTable`");
            _db.execSQL("DELETE FROM `DashboardStats`");
            _db.execSQL("DELETE FROM `TfaUsage`");
            _db.execSQL("DELETE FROM `Orgs`");
            _db.execSQL("DELETE FROM `UserAppAccount`");
            _db.execSQL("DELETE FROM `SecurityPolicy`");
            _db.execSQL("DELETE FROM `OrgsDetail`");
            _db.execSQL("DELETE FROM `GroupDetailTable`");
            _db.execSQL("DELETE FROM `AdminListTable`");
            _db.execSQL("DELETE FROM `CustomAppPermissionTable`");
            _db.execSQL("DELETE FROM `MyTabs`");
            _db.execSQL("DELETE FROM `MyApps`");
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
            _db.execSQL("DELETE FROM `LightUserAddon`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM below still run after a failed delete, once the
            // transaction has rolled back.
            super.endTransaction();
            // Asks SQLite to copy the write-ahead log back into the main database file before
            // compaction. The cursor is closed at once because no rows are needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction
            // open, endTransaction only closed the nested level, so compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists every table whose changes should notify observers. A table left out here never
     * triggers refreshes of queries that read it.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked.
        HashMap<String, Set<String>> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "App", "MyAppsTab", "Domains", "User", "AppAccount", "AppDepartment", "FrequencyTable", "Role", "Profile", "Department", "Group", "PersonalizeOrg", "PersonalizePermission", "PersonalizeUserTable", "UserDetailTable", "DashboardStats", "TfaUsage", "Orgs", "UserAppAccount", "SecurityPolicy", "OrgsDetail", "GroupDetailTable", "AdminListTable", "CustomAppPermissionTable", "MyTabs", "MyApps", "SigninSummaryRoot", "MostSigninByUser", "MostSigninByLocation", "MostUsedAppaccount", "MostUtilizedAppaccount", "UserLocation", "Designation", "AppCatalog", "ActiveDevice", "EnrollmentPendingDevice", "MDMProfile", "UserHomeAppAccount", "Country", "TimeZone", "Language", "PersonalizeUserPermission", "LightUserAddon");
    }
}
