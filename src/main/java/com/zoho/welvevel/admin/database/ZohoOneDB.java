/*
 * Room database that ties the app's entity tables to their DAOs. The entity list sets which tables
 * exist, DataConverter is registered for every DAO query, and each abstract accessor gives a DAO
 * that Room implements. Callers reach all table access through one instance of this class.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.zoho.welvevel.admin.models.*;
import com.zoho.welvevel.admin.models.response.*;
import com.zoho.welvevel.admin.models.GeoModels.Country;
import com.zoho.welvevel.admin.models.GeoModels.Language;
import com.zoho.welvevel.admin.models.GeoModels.TimeZone;

/**
 * Every entity listed becomes a table. Changing any of their columns calls for raising version,
 * since Room checks the stored schema when it opens the file. exportSchema false means no schema
 * file is written. DataConverter is registered for every DAO, which is how lists and objects such
 * as List<Email> fit into single columns.
 */
@Database(entities = {App.class, MyAppsTab.class, Domains.class, User.class, AppAccount.class, AppDepartment.class,
        FrequencyTable.class, Role.class, Profile.class, Department.class, Group.class,
        PersonalizeOrg.class, PersonalizePermission.class, PersonalizeUserTable.class,
        UserDetailTable.class, DashboardStats.class, TfaUsage.class, Orgs.class, UserAppAccount.class,
        SecurityPolicy.class, OrgsDetail.class, GroupDetailTable.class, AdminListTable.class,
        CustomAppPermissionTable.class, MyTabs.class, MyApps.class, SigninSummaryRoot.class,
        MostSigninByUser.class, MostSigninByLocation.class, MostUsedAppaccount.class,
        MostUtilizedAppaccount.class, UserLocation.class, Designation.class, AppCatalog.class,
        ActiveDevice.class, EnrollmentPendingDevice.class, MDMProfile.class, UserHomeAppAccount.class,
        Country.class, TimeZone.class, Language.class, PersonalizeUserPermission.class,
        LightUserAddon.class}, version = 45, exportSchema = false)
@TypeConverters({DataConverter.class})
public abstract class ZohoOneDB extends RoomDatabase {

    // Room implements each abstract accessor, so callers get DAOs here instead of building them.
    public abstract UserHomeDao userHomeDao();

    public abstract AppDao appDao();

    public abstract DomainsDao domainsDao();

    public abstract GroupDao groupDao();

    public abstract OrgsDao orgsDao();

    // The accessor name differs from its type, OrgDetailDao; both refer to the OrgsDetail table.
    public abstract OrgDetailDao orgsDetailDao();

    // Gives access to the Profile table by app id.
    public abstract ProfileDao profileDao();

    public abstract RoleDao rolesDao();

    // Returns the DAO for SecurityPolicyDB, including priority shifts.
    public abstract SecurityPolicyDao securityPolicyDao();

    public abstract UserDao userDao();

    public abstract ActiveDeviceDao deviceDao();

    public abstract EnrollmentPendingDeviceDao enrollmentPendingDeviceDao();

    public abstract MDMProfileDao mdmProfileDao();

    public abstract MDMAppCatalogDao mdmAppCatalogDao();

    public abstract DashboardDao dashboardDao();

    // An abstract class DAO; Room accepts these alongside interfaces and serves MyTabs, MyApps and
    // MyAppsTab through it.
    public abstract LauncherAppsDao launcherAppsDao();

    // One DAO covers both PersonalizeOrgDB and LightUserAddonDB.
    public abstract PersonalizeOrgDao personalizeOrgDao();

    public abstract PersonalizeUserDao personalizeUserDao();

    // One DAO covers both PersonalizePermissionDB and PersonalizeUserPermission.
    public abstract PersonalizePermissionDao personalizePermissionDao();

    public abstract AdminListDao adminListDao();

    public abstract CountryDao countryDao();

    public abstract TimeZoneDao timeZoneDao();

    public abstract LanguageDao languageDao();

    public abstract UserAppAccountDao userAppAccountDao();

    public abstract AppAccountDao appAccountDao();

    public abstract DesignationDao designationDao();

    public abstract GroupDetailDao groupDetailDao();

    public abstract DepartmentDao departmentDao();

    // Lookups of UserDetailTable by zuid go through this DAO.
    public abstract UserDetailDao userDetailDao();

    public abstract CustomAppPermissionDao customAppPermissionDao();

    public abstract AppDepartmentDao appDepartmentDao();

    public abstract UserLocationDao userLocationDao();

}
