package com.zoho.welvevel.admin.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.zoho.welvevel.admin.models.*;
import com.zoho.welvevel.admin.models.response.*;

/**
 * Each entity listed gets a table. Changing any entity needs the version raised above 12 plus a
 * migration or fallback, or Room refuses to open the database. exportSchema = false writes no
 * schema file to check migrations against. DataConverter serves every DAO here.
 */
@Database(entities = {AddOn.class,
        AdminUserPermission.class, OrgsDetail.class, PersonalizePermission.class, PersonalizeUserTable.class
        , Domains.class, Group.class, Orgs.class, Profile.class, Role.class, SecurityPolicy.class
        , User.class, UserHome.class, BillingHistory.class, EffectedDomains.class, GroupBannerTable.class,
        GroupContainer.class, MDMCommand.class, Dashboard.class, MyApps.class, MyTabs.class, LightUserLauncherApps.class,
        BrowserEntry.class, PersonalizeUserPermission.class, GroupMember.class, UserGroups.class, PendingGroups.class,
        AdminList.class, AdminUserList.class, BillingIdHistory.class, LicenseInfo.class, Country.class, TimeZone.class,
        Language.class, AppAccountCommon.class, ZADeviceCommon.class, DesignationTable.class, DepartmentTable.class,
        LocationTable.class, LightUserAddon.class, PersonalizeOrg.class, MdmProfile.class, EnrollmentPendingDevice.class,
        MDMApp.class, MyAppsTab.class, CustomAppPermission.class, AppAccess.class, AppDepartmentPermission.class,
        AppDepartment.class, UserDetailTable.class, GroupDetailTable.class, UserAppAccount.class}, version = 12, exportSchema = false)
@TypeConverters({DataConverter.class})
public abstract class ZohoOneDB extends RoomDatabase {

    // Room implements each abstract accessor, returning the DAO bound to this database.
    public abstract UserHomeDao userHomeDao();

    public abstract AppDao appDao();

    public abstract DomainsDao domainsDao();

    public abstract GroupDao groupDao();

    public abstract OrgsDao orgsDao();

    public abstract OrgDetailDao orgsDetailDao();

    public abstract ProfileDao profileDao();

    public abstract RoleDao rolesDao();

    public abstract SecurityPolicyDao securityPolicyDao();

    public abstract UserDao userDao();

    public abstract ActiveDeviceDao deviceDao();

    public abstract EnrollmentPendingDeviceDao enrollmentPendingDeviceDao();

    public abstract MDMProfileDao mdmProfileDao();

    public abstract MDMAppCatalogDao mdmAppCatalogDao();

    public abstract DashboardDao dashboardDao();

    public abstract LauncherAppsDao launcherAppsDao();

    public abstract PersonalizeOrgDao personalizeOrgDao();

    public abstract PersonalizeUserDao personalizeUserDao();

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

    public abstract UserDetailDao userDetailDao();

    public abstract CustomAppPermissionDao customAppPermissionDao();

    public abstract AppDepartmentDao appDepartmentDao();

    public abstract UserLocationDao userLocationDao();

}
