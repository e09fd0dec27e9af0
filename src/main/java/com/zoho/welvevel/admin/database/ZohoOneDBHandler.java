/*
 * Keeps one Room database for the whole process behind a singleton, and exposes it as a flat set
 * of read, write and delete methods that mostly forward to DAOs on the shared ZohoOneDB.
 * getInstance must run before any instance method. It builds the database into the static mDb and
 * stores the application context, which the migrations and insertLauncherApps read. Only the
 * Migration constants from 36 upward are registered; databases at versions 1 to 35 are recreated
 * empty. Some methods do more than forward: they wrap search text in % wildcards, replace a table
 * by deleting before inserting, add per-department custom-app entries, or rewrite the personalize
 * tables from a server response.
 */
package com.zoho.welvevel.admin.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.admin.AdminRepository;
import app.util3.PreferenceStore;

import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.welvevel.admin.models.AdminListTable;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppAccountDepartments;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.models.CustomAppPermissionTable;
import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.Department;
import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Designation;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice;
import com.zoho.welvevel.admin.models.GeoModels.Country;
import com.zoho.welvevel.admin.models.GeoModels.Language;
import com.zoho.welvevel.admin.models.GeoModels.TimeZone;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupDetailTable;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.Orgs;
import com.zoho.welvevel.admin.models.OrgsDetail;
import com.zoho.welvevel.admin.models.Personalize;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.PersonalizeResponse;
import com.zoho.welvevel.admin.models.PersonalizeUserTable;
import com.zoho.welvevel.admin.models.Profile;
import com.zoho.welvevel.admin.models.Role;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;
import com.zoho.welvevel.admin.models.TfaUsage;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.models.UserHomeAppAccount;
import com.zoho.welvevel.admin.models.UserLocation;
import com.zoho.welvevel.admin.models.response.ActiveDevice;
import com.zoho.welvevel.admin.models.response.AppCatalog;
import com.zoho.welvevel.admin.models.response.AuthDomainPolicy;
import com.zoho.welvevel.admin.models.response.LightUserAddon;
import com.zoho.welvevel.admin.models.response.MDMProfile;
import com.zoho.welvevel.admin.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own. mDb and context are static, so every instance returned by
 * getInstance works on the same database and context.
 */
public class ZohoOneDBHandler {

    /**
     * Assigned only inside getInstance under the class lock, and stays null until the first call
     * finishes its createDb step.
     */
    private static ZohoOneDBHandler sInstance;
    /**
     * File name Room uses inside the app's database directory. Changing it makes Room open a new,
     * empty file instead of migrating the existing one.
     */
    private final static String DB_NAME = "zoho_one_admin_db.db";
    /**
     * Built once by createDb. Every instance method dereferences it, so an instance method called
     * before getInstance throws NullPointerException.
     */
    private static ZohoOneDB mDb;
    /**
     * Holds context.getApplicationContext() rather than the caller's context, so a passed activity
     * is not kept alive by this static field. Read by migrations through getContext and by
     * insertLauncherApps when it asks AdminRepository for user app accounts.
     */
    private static Context context;

    /**
     * Package-level accessor for the static Migration objects, whose migrate method receives only
     * the database and no context. Returns null until getInstance has stored the context.
     */
    static Context getContext() {
        return context;
    }

    /**
     * Adds three User columns. The two NOT NULL ones carry default 0 because SQLite will not add a
     * NOT NULL column without a non-null default. FrequencyTable is then dropped and recreated
     * keyed on zu_id, so its rows are lost. The plain DROP TABLE has no IF EXISTS and throws if
     * the table is missing at version 15.
     */
    static final Migration FROM_15_TO_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE 'User' ADD COLUMN 'user_state' TEXT ");
            db.execSQL("ALTER TABLE 'User' ADD COLUMN 'is_invited' INTEGER NOT NULL default 0 ");
            db.execSQL("ALTER TABLE 'User' ADD COLUMN 'is_joined' INTEGER NOT NULL default 0 ");
            db.execSQL("drop table 'FrequencyTable'");
            db.execSQL("CREATE TABLE IF NOT EXISTS 'FrequencyTable'" +
                    " ('zu_id' TEXT NOT NULL," +
                    "'lastAccessedTime' INTEGER ," +
                    "PRIMARY KEY(zu_id))");
        }
    };

    /**
     * Adds externalUsersCount to MostUtilizedAppaccount and creates the userLocation and
     * designation tables. IF NOT EXISTS lets the two CREATE statements pass on a file that already
     * has those tables; the ALTER has no such guard and fails if the column is already present.
     */
    static final Migration FROM_17_TO_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("ALTER TABLE 'MostUtilizedAppaccount' ADD  COLUMN 'externalUsersCount' TEXT");
            db.execSQL("create table if not exists 'userLocation'('isPrimary' integer not null," +
                    "'locationId' text not null," +
                    "'locationName' text,'timeZone' text," +
                    "'city' text,'country' text,'fax' text,'language' text," +
                    "'mobile' text,'modifiedTime' text,'phone' text,'postalCode' text," +
                    "'state' text,'streetAddress' text,'websiteUrl' text,primary key(locationId))");
            db.execSQL("create table if not exists 'designation'('createdTime' text," +
                    "'designationId' text not null,'designationName' text,primary key(designationId))");
        }
    };

    /**
     * Drops UserAppAccount before AppAccount and recreates both with appId as the only primary
     * key, so every cached account row is lost. The NOT NULL columns need no defaults here because
     * both tables start empty.
     */
    static final Migration FROM_18_TO_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("drop table 'UserAppAccount'");
            db.execSQL("drop table 'AppAccount'");
            db.execSQL("CREATE TABLE 'AppAccount'('appId' text not null," +
                    "'isCustomApp' integer not null ,'owner' text ," +
                    "'app_name' text,'ownerZuid' text," +
                    "'appAccountType' integer not null ,'members_count' text," +
                    "'account_status' integer not null ,'display_name' text," +
                    "'integrated' integer  not null ," +
                    "'can_manage_users' integer not null ," +
                    "'can_manage_admins' integer not null ," +
                    "'departments' text,'group_count' text," +
                    "'customapp_uri' text,'isActive' integer not null," +
                    "'app_visibility' integer not null," +
                    "primary key ('appId'))");
            // UserAppAccount repeats the AppAccount columns and adds the per-user fields (role,
            // profile, department, approver, permission and so on). Because appId alone is the
            // key, the table holds at most one row per app.
            db.execSQL("CREATE TABLE 'UserAppAccount'('appId' text not null," +
                    "'owner' text ,'isCustomApp' integer not null," +
                    "'app_name' text,'ownerZuid' text," +
                    "'appAccountType' integer not null ," +
                    "'members_count' text,'account_status' integer not null ," +
                    "'display_name' text,'can_manage_users' integer not null ," +
                    "'can_manage_admins' integer not null ," +
                    "'integrated' integer not null ,'members' text," +
                    "'isActive' integer not null ,'roleId' text," +
                    "'profileId' text,'zarid' text," +
                    "'departments' text,'isAdmin' integer not null ," +
                    "'isAgent' integer not null," +
                    "'isLightUser' integer not null  ,'appType' text ," +
                    "'isPendingUser' integer not null ," +
                    "'isDepartment' integer not null ,'profileName' text," +
                    "'roleName' text,'userType' text," +
                    "'lastName' text,'primaryEmail' text," +
                    "'firstName' text,'departmentId' text," +
                    "'accessTo' text,'activeForChat' integer not null ," +
                    "'monitorUser' integer not null ,'policyId' text," +
                    "'employeeNumber' text,'orgDesignationId' text," +
                    "'orgDepartmentId' text,'orgLocationId' text," +
                    "'submittedTo' text,'approver' text," +
                    "'permission' text,'userId' text," +
                    "'group_count' text,'customapp_uri' text," +
                    "'app_visibility' integer not null," +
                    "primary key ('appId'))");
        }
    };

    /**
     * Creates UserHomeAppAccount with the AppAccount column set minus departments. FROM_20_TO_21,
     * FROM_28_TO_29, FROM_30_TO_31, FROM_34_TO_35 and FROM_42_TO_43 all alter this table, so it
     * must exist before those steps run.
     */
    static final Migration FROM_19_TO_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("CREATE TABLE 'UserHomeAppAccount'('appId' text not null," +
                    "'isCustomApp' integer not null ,'owner' text ," +
                    "'app_name' text,'ownerZuid' text," +
                    "'appAccountType' integer not null ," +
                    "'members_count' text,'account_status' integer not null ," +
                    "'display_name' text," +
                    "'integrated' integer  not null ," +
                    "'can_manage_users' integer not null ," +
                    "'can_manage_admins' integer not null ," +
                    "'group_count' text," +
                    "'customapp_uri' text,'isActive' integer not null," +
                    "'app_visibility' integer not null," +
                    "primary key ('appId'))");
        }
    };

    /**
     * Creates the device-management tables (AppCatalog, MDMProfile, EnrollmentPendingDevice,
     * ActiveDevice) and the Country, TimeZone and Language lookup tables. It then adds parentAppId
     * to the three account tables. These CREATE TABLE statements have no IF NOT EXISTS, so any
     * table that already exists makes the step throw at that statement.
     */
    static final Migration FROM_20_TO_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("CREATE TABLE 'AppCatalog'('appId' text not null " +
                    ",'isInstalled' integer  not null   " +
                    ",'appName' text  " +
                    ",'appCategoryName' text   " +
                    ",'mobileAppName' text   " +
                    ",'versionCode' text   " +
                    ",'appVersion' text   " +
                    ",'version' text   " +
                    ",'displayName' text   " +
                    ",'packageType' integer not null   " +
                    ",'isUpgrade' integer not null   " +
                    ",'isToUnInstall' integer not null   " +
                    ",'description' text  " +
                    ",'appVersionId' text   " +
                    " ,'scope' text    " +
                    ",'identifier' text   " +
                    ",'appURL' text    " +
                    ",primary key ('appId'))");
            db.execSQL("CREATE TABLE 'MDMProfile'('profileId' text not null " +
                    ",'deviceCount' integer  not null " +
                    ",'groupsCount' integer  not null " +
                    ",'profileStatus' integer  " +
                    ",'profileVersion' integer  not null  " +
                    ",'platformType' text   " +
                    ",'modifiedTime' text not null   " +
                    ",'profileName' text   " +
                    ",'user' text   " +
                    ",'recentAccessTime' text   " +
                    ",primary key ('profileId'))");

            db.execSQL("CREATE TABLE 'EnrollmentPendingDevice'('inviteId' text not null " +
                    ",'requestedTime' text   " +
                    ",'isExpired' integer   " +
                    ",'expireIndays' integer not null   " +
                    ",'firstName' text   " +
                    ",'lastName' text   " +
                    ",'userId' text   " +
                    ",'primaryEmail' text   " +
                    ",'userId' text   " +
                    ",'userType' integer not null  " +
                    ",'recentAccessTime' text   " +
                    ",primary key ('inviteId'))");

            db.execSQL("CREATE TABLE 'ActiveDevice'('isActivationLockEnabled' integer not null" +
                    ",'deviceId' text not null " +
                    ",'isItunesAccountActive' integer not null " +
                    ",'isCloudBackupEnabled' integer not null " +
                    ",'isSupervised' integer not null " +
                    ",'osVersion' text  " +
                    ",'groupsCount' integer not null  " +
                    ",'isLostModeEnabled' integer not null  " +
                    ",'deviceType' text  " +
                    ",'ownedBy' text  " +
                    ",'serialNumber' text  " +
                    ",'productName' text  " +
                    ",'deviceName' text  " +
                    ",'platoformType' text  " +
                    ",'profilesCount' integer not null  " +
                    ",'deviceTypeId' text  " +
                    ",'isDNDEnabled' integer not null  " +
                    ",'imei' text  " +
                    ",'appsCount' integer  not null  " +
                    ",'modelNumber' text   " +
                    ",'udid' text   " +
                    ",'user' text   " +
                    ",'deviceCapacity' text   " +
                    ",'recentAccessTime' text   " +
                    ",'distributedVersion' text   " +
                    ",'executionStatus' text   " +
                    ",'lastContactTime' text   " +
                    ",primary key ('deviceId'))");

            // Each lookup table is keyed on its code column: Country on ISO2_CODE, TimeZone on ID
            // and Language on CODE. Two rows with the same code cannot coexist in one table.
            db.execSQL("CREATE TABLE 'Country'('DISPLAY_NAME' text " +
                    ",'ISO2_CODE' text not null" +
                    ",'DIALING_CODE' integer " +
                    ",'ISO3_CODE' text " +
                    ",primary key('ISO2_CODE'))");

            db.execSQL("CREATE TABLE 'TimeZone'('DISPLAY_NAME' text" +
                    ",'GMT_TIME_STAMP' text " +
                    ",'OFFSET' integer " +
                    ",'ID' text not null" +
                    ",primary key('ID'))");

            db.execSQL("CREATE TABLE 'Language'('DISPLAY_NAME' text " +
                    ",'CODE' text not null" +
                    ",primary key('CODE'))");
            // parentAppId is nullable TEXT with no default, so rows that already exist read null
            // for it after this step.
            db.execSQL("ALTER TABLE 'AppAccount' ADD COLUMN 'parentAppId' TEXT ");
            db.execSQL("ALTER TABLE 'UserAppAccount' ADD COLUMN 'parentAppId' TEXT ");
            db.execSQL("ALTER TABLE 'UserHomeAppAccount' ADD COLUMN 'parentAppId' TEXT ");
        }
    };

    /**
     * Rebuilds User through a Temp copy. Temp is created with userId as primary key, filled from
     * User, then the old table is dropped and Temp is renamed into its place. Only the listed
     * columns are copied, so any other User column is discarded along with the old table.
     */
    static final Migration FROM_21_TO_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE if not exists 'Temp' ('userId' TEXT NOT NULL," +
                    "'first_name' TEXT," +
                    "'last_name' TEXT," +
                    "'userId' TEXT," +
                    "'user_type' TEXT," +
                    "'isLightUser' integer not null," +
                    "'user_status' TEXT," +
                    "'display_name' TEXT," +
                    "'emails' TEXT," +
                    "'pendingUserEmail' TEXT," +
                    "'user_state' TEXT," +
                    "'is_invited' integer not null default 0," +
                    "'is_joined' integer not null default 0," +
                    "primary key(userId))");
            // SELECT DISTINCT collapses rows that are identical in every listed column. Rows that
            // still share a userId would break Temp's primary key, and the INSERT would then fail.
            db.execSQL("insert into 'Temp'('userId','first_name','last_name','userId','user_type','isLightUser','user_status','display_name','emails','pendingUserEmail','user_state','is_invited','is_joined') " +
                    "SELECT distinct  userId,first_name,last_name,userId,user_type,isLightUser,user_status,display_name,emails,pendingUserEmail,user_state,is_invited,is_joined FROM User");
            // The drop has to come after the copy and before the rename, because the name User
            // stays taken until the old table is gone.
            db.execSQL("drop table 'User'");
            db.execSQL("alter table 'Temp' rename to 'User'");
        }
    };

    /**
     * Replaces FrequencyTable with an id, tag and lastAccessedTime layout keyed on id, and drops
     * the earlier rows with the old table. These three columns match the three fields
     * insertFrequencyCount sets on a CacheEntry.
     */
    static final Migration FROM_22_TO_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE 'FrequencyTable'");
            db.execSQL("CREATE TABLE 'FrequencyTable'('id' text not null " +
                    ",'tag' text  not null " +
                    ",'lastAccessedTime' integer " +
                    ",primary key ('id'))");
        }
    };

    /**
     * Adds device-integration and MDM flags to PersonalizeOrg and a deviceManagementSupported flag
     * to PersonalizePermission. Each is NOT NULL with default 0, so existing rows read false.
     * ActiveDevice is then dropped and recreated, so every cached device row is lost.
     */
    static final Migration FROM_23_TO_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE 'PersonalizeOrg' ADD COLUMN " +
                    " 'deviceIntegEnabled' integer not null default 0");
            db.execSQL("ALTER TABLE 'PersonalizeOrg' ADD COLUMN " +
                    " 'mdmAddOnEnabled' integer not null default 0");
            db.execSQL("ALTER TABLE 'PersonalizePermission' ADD COLUMN" +
                    "'deviceManagementSupported' integer not null default 0");
            db.execSQL("drop table 'ActiveDevice'");
            db.execSQL("CREATE TABLE IF NOT exists 'ActiveDevice'('isActivationLockEnabled' integer not null," +
                    "'deviceId' text not null," +
                    "'isItunesAccountActive' integer not null," +
                    "'isCloudBackupEnabled' integer not null," +
                    "'isSupervised' integer not null," +
                    "'osVersion' text," +
                    "'groupsCount' integer not null," +
                    "'isLostModeEnabled' integer not null," +
                    "'deviceType'text," +
                    "'ownedBy' text," +
                    "'serialNumber' text," +
                    "'productName' text," +
                    "'deviceName' text," +
                    "'platformType' text," +
                    "'profilesCount' integer not null," +
                    "'deviceTypeId' text," +
                    "'isDNDEnabled' integer not null," +
                    "'imei' text," +
                    "'appsCount' integer not null," +
                    "'modelNumber' text," +
                    "'udid' text," +
                    "'lastContactTime' text," +
                    "'user' text," +
                    "'deviceCapacity' text," +
                    "'recentAccessTime' text," +
                    "'distributedVersion' text," +
                    "'executionStatus' text," +
                    "primary key('deviceId'))");
        }
    };
    /**
     * Adds nullable authDomainPolicies text to PersonalizePermission. getAuthDomainPolicy later
     * reads auth domain policies from the stored PersonalizePermission.
     */
    static final Migration FROM_24_TO_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("alter table 'PersonalizePermission' add column 'authDomainPolicies' text");
        }
    };
    /**
     * The new has_light_user_addon flag is NOT NULL with default 0, so permission rows that
     * already exist get 0. The services column added to PersonalizeOrg starts null.
     */
    static final Migration FROM_25_TO_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("alter table 'PersonalizeOrg' add column 'light_user_supported_services' text");
            db.execSQL("alter table 'PersonalizePermission' add column 'has_light_user_addon' int not null default 0");
        }
    };

    /**
     * Creates the table with a lower-case name, personalizeUserPermission. FROM_32_TO_33 and later
     * steps alter 'PersonalizeUserPermission', and that name finds this same table because SQLite
     * matches table names without regard to case.
     */
    static final Migration FROM_26_TO_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("create table if not exists 'personalizeUserPermission' ('applicationMemberRead' int not null default 0," +
                    "'id' integer not null default 0," +
                    "primary key('id'))");
            db.execSQL("alter table 'PersonalizePermission' add column 'personalizeUserPermission'  text");
            db.execSQL("alter Table 'PersonalizePermission' add column 'can_view_admins' int not null default 0");
        }
    };

    /**
     * Creates the MyAppsTab join table keyed on (appId, tabId), so one app can sit in several tabs
     * but only once in each. MyTabs is then rebuilt with tabName, nextTo, isPersonal and
     * createdBy, and the tabs it held before are lost.
     */
    static final Migration FROM_27_TO_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("create table if not exists 'MyAppsTab'" +
                    "('tabId' text not null,'nextTo' text ,'appId' text not null,primary key('appId','tabId'))");
            db.execSQL("drop table 'MyTabs'");
            db.execSQL("create table if not exists 'MyTabs'" +
                    "('tabId' text not null,'tabName' text ," +
                    "'nextTo' text  ,'isPersonal' integer not null ,'createdBy' integer not null ,primary key('tabId'))");
        }
    };

    /**
     * Adds the same four icon, logo and description columns to all three account tables, so their
     * shared columns stay aligned. isLogoExists is nullable with default 0, so rows that already
     * exist read 0.
     */
    static final Migration FROM_28_TO_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("alter table 'AppAccount'  add column 'customIconName' TEXT ");
            db.execSQL("alter table 'AppAccount'  add column 'customIconColor' TEXT ");
            db.execSQL("alter table 'AppAccount'  add column 'isLogoExists' INTEGER default 0");
            db.execSQL("alter table 'AppAccount'  add column 'description' TEXT ");
            db.execSQL("alter table 'UserAppAccount'  add column 'customIconName' TEXT");
            db.execSQL("alter table 'UserAppAccount'  add column 'customIconColor' TEXT ");
            db.execSQL("alter table 'UserAppAccount'  add column 'isLogoExists' INTEGER default 0 ");
            db.execSQL("alter table 'UserAppAccount'  add column 'description' TEXT ");
            db.execSQL("alter table 'UserHomeAppAccount'  add column 'customIconName' TEXT ");
            db.execSQL("alter table 'UserHomeAppAccount'  add column 'customIconColor' TEXT ");
            db.execSQL("alter table 'UserHomeAppAccount'  add column 'isLogoExists' INTEGER default 0");
            db.execSQL("alter table 'UserHomeAppAccount'  add column 'description' TEXT ");
        }
    };

    /**
     * Rebuilds PersonalizeOrg through TempPersonalize with id as primary key, copies the data,
     * swaps the tables and then adds downgrade_time. The trailing numbers mark 1-based column
     * positions: ownerZuId is column 9, and the list ends with can_add_fields as column 39.
     */
    static final Migration FROM_29_TO_30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE if not exists 'TempPersonalize' ('id' INTEGER NOT NULL," +
                    "'deviceIntegEnabled' INTEGER NOT NULL," +
                    "'mdmAddOnEnabled' INTEGER NOT NULL," +
                    "'owner_email' TEXT," +
                    "'is_mail_integrated' INTEGER NOT NULL," +
                    "'is_reports_enabled' INTEGER NOT NULL," +
                    "'displayName' TEXT," +
                    "'isExistPortal' INTEGER NOT NULL," +
                    "'ownerZuId' TEXT," +    // 9
                    "'domains' TEXT," +
                    "'max_light_user' INTEGER," +    // 11
                    "'trial' INTEGER," +
                    "'remaining_days_to_expire' INTEGER," +
                    "'max_users' INTEGER," +
                    "'unexpired' INTEGER," +
                    "'plan_display_name' TEXT," +    // 16
                    "'has_light_user_addon' INTEGER," +
                    "'extended_trial_count' INTEGER," +
                    "'can_add_security_policies' INTEGER," +
                    "'service_id' TEXT," +
                    "'plan' TEXT," +    //21
                    "'can_associate_excess_users' INTEGER," +
                    "'has_excess_light_users' INTEGER," +
                    "'can_show_expiry_date' INTEGER," +
                    "'free_plan_id' INTEGER," +
                    "'expiry_date' INTEGER," +           //26
                    "'light_user_supported_services' TEXT," +
                    "'plan_ui_display_name' TEXT," +
                    "'handle_resource_limit' INTEGER," +
                    "'payments_url' TEXT," +
                    "'can_export' INTEGER," +
                    "'REPORTS' TEXT," +
                    "'THIRDPARTY_APPLICATIONS' INTEGER," +
                    "'WORKFLOW' TEXT," +
                    "'expired' INTEGER," +
                    "'total_light_users' INTEGER," +
                    "'total_users' INTEGER," +
                    "'plain_id' INTEGER," +
                    "'can_add_fields' INTEGER," +
                    "primary key(id))");
            // The INSERT column list and the SELECT list pair by position, so a column added to
            // one must go into the other at the same index. A PersonalizeOrg column missing from
            // the list is dropped with the old table. A listed column that PersonalizeOrg lacks
            // makes the SELECT fail and the step throw.
            db.execSQL("insert into 'TempPersonalize'('id','deviceIntegEnabled','mdmAddOnEnabled','owner_email','is_mail_integrated','is_reports_enabled','displayName','isExistPortal','ownerZuId','domains','max_light_user','trial','remaining_days_to_expire','max_users','unexpired','plan_display_name','has_light_user_addon','extended_trial_count','can_add_security_policies','service_id','plan', 'can_associate_excess_users', 'has_excess_light_users', 'can_show_expiry_date','free_plan_id','expiry_date','light_user_supported_services','plan_ui_display_name', 'handle_resource_limit' , 'payments_url', 'can_export', 'REPORTS' , 'THIRDPARTY_APPLICATIONS', 'WORKFLOW', 'expired', 'total_light_users', 'total_users', 'plain_id', 'can_add_fields')" +
                    "SELECT id,deviceIntegEnabled,mdmAddOnEnabled,owner_email,is_mail_integrated,is_reports_enabled,displayName,isExistPortal,ownerZuId,domains,max_light_user,trial,remaining_days_to_expire,max_users,unexpired,plan_display_name,has_light_user_addon,extended_trial_count,can_add_security_policies,service_id,plan,can_associate_excess_users,has_excess_light_users,can_show_expiry_date,free_plan_id,expiry_date,light_user_supported_services,plan_ui_display_name,handle_resource_limit,payments_url,can_export,REPORTS,THIRDPARTY_APPLICATIONS,WORKFLOW,expired,total_light_users,total_users,plain_id,can_add_fields From PersonalizeOrg");
            db.execSQL("drop table 'PersonalizeOrg'");
            db.execSQL("alter table 'TempPersonalize' rename to 'PersonalizeOrg'");
            // downgrade_time is added after the rename rather than inside TempPersonalize. It
            // therefore sits last in the table and starts null for the copied rows.
            db.execSQL("alter table 'PersonalizeOrg' add column 'downgrade_time' TEXT");
        }
    };

    /**
     * Adds nullable version TEXT to the three account tables together, keeping their common column
     * set aligned.
     */
    static final Migration FROM_30_TO_31 = new Migration(30, 31) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("alter table 'AppAccount'  add column 'version' TEXT ");
            db.execSQL("alter table 'UserAppAccount'  add column 'version' TEXT");
            db.execSQL("alter table 'UserHomeAppAccount'  add column 'version' TEXT ");

        }
    };

    /**
     * isPaused has no default, so existing PersonalizeOrg rows read null rather than 0 after this
     * step.
     */
    private static final Migration FROM_31_TO_32 = new Migration(31, 32) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("alter table 'PersonalizeOrg'  add column 'isPaused' INTEGER ");
        }
    };

    /**
     * Adds one User column and a batch of permission flags. Every one is NOT NULL with default 0,
     * so existing rows read each new permission as not granted until insertPersonalize deletes and
     * rewrites the permission rows.
     */
    static final Migration FROM_32_TO_33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("alter table 'User'  add column 'user_role' INTEGER NOT NULL DEFAULT 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'manage_fields_supported' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'is_advanced_filter_supported' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'import_user' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'is_user_state_supported' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'add_additional_user_details' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'can_reset_mfa' INTEGER NOT NULL default 0 ");
            db.execSQL("alter table 'PersonalizePermission'  add column 'can_view_apps' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'groups_module_supported' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'users_mailsettings_read' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'is_customfield_supported' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizePermission'  add column 'admins_create' INTEGER NOT NULL default 0 ");
            db.execSQL("alter table 'PersonalizePermission'  add column 'create_group' INTEGER NOT NULL default 0");

            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersEmailsDelete' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersEmailsPrimaryUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'fieldsRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersCreate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'designationsRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersDelete' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'groupMembersRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersEmailsCreate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersTfaResetUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersDirectReportsRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'applicationMembersCreate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'groupsRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'groupsMembersCreate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersLoginHistoryRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersActiveSessionsRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesReAuthTfaUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'canDisableApp' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'canUpdateUser' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'canUnAssignUser' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'locationsRead' INTEGER NOT NULL default 0");

            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'canDeleteApp' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'usersDirectReportsUpdate' INTEGER NOT NULL default 0");

        }
    };

    /**
     * Adds more permission flags in the same NOT NULL default 0 form. Android's open helper runs
     * an upgrade inside a transaction, so an ALTER that fails here (for example on a duplicate
     * column name) rolls back the whole upgrade rather than leaving half the columns added.
     */
    static final Migration FROM_33_TO_34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("alter table 'PersonalizePermission'  add column 'edit_group_details' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'groupsUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'groupsDelete' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'groupsMembersDelete' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'groupMembersUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'adminsRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'adminsCreate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesCreate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesChangePolicyStatusUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesDelete' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesPasswordPolicyRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesAuthorizedIpsRead' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'securityPoliciesPoliciesUpdate' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'adminsDelete' INTEGER NOT NULL default 0");

        }

    };

    /**
     * Adds user_permissions and the isCreatorc6 flag to all three account tables. The two App
     * columns, invitationEditDisabled and isThirdPartyApp, are nullable with no default, unlike
     * the NOT NULL default 0 flags beside them, so existing App rows read null for both.
     */
    static final Migration FROM_34_TO_35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("alter table 'AppAccount'  add column 'user_permissions' TEXT ");
            db.execSQL("alter table 'UserAppAccount'  add column 'user_permissions' TEXT");
            db.execSQL("alter table 'UserHomeAppAccount'  add column 'user_permissions' TEXT ");

            db.execSQL("alter table 'AppAccount'  add column 'isCreatorc6' INTEGER NOT NULL default 0");
            db.execSQL("alter table 'UserAppAccount'  add column 'isCreatorc6' INTEGER  NOT NULL default 0");
            db.execSQL("alter table 'UserHomeAppAccount'  add column 'isCreatorc6' INTEGER NOT NULL default 0");

            db.execSQL("alter table 'App'  add column 'invitationEditDisabled' INTEGER ");
            db.execSQL("alter table 'App'  add column 'isThirdPartyApp' INTEGER ");

            db.execSQL("alter table 'PersonalizePermission'  add column 'can_show_app_filter' INTEGER not null default 0 ");
            db.execSQL("alter table 'PersonalizePermission'  add column 'add_application_in_appspage' INTEGER not null default 0 ");

            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'applicationGroupsCreate' INTEGER not null default 0 ");
            db.execSQL("alter table 'PersonalizeUserPermission'  add column 'applicationGroupsRead' INTEGER not null default 0 ");

        }

    };

    /**
     * Version 36 is the lowest start version with a registered migration, and this is the first
     * constant createDb adds to the builder.
     */
    static final Migration FROM_36_TO_37 = new Migration(36, 37) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            db.execSQL("alter table 'PersonalizePermission'  add column 'can_manage_application_edit' INTEGER not null default 0 ");

        }

    };

    /**
     * MostSigninByUser is dropped and recreated with an integer id as key, so its cached rows are
     * lost. deleteAll, deleteForAppRefresh and deleteForOrgSwitch clear this dashboard table
     * anyway.
     */
    static final Migration FROM_37_TO_38 = new Migration(37, 38) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("drop table 'MostSigninByUser'");
            db.execSQL("CREATE TABLE IF NOT EXISTS 'MostSigninByUser' " +
                    "('firstName' TEXT," +
                    "'lastName' TEXT," +
                    "'lastLoginTime' TEXT," +
                    "'fullName' TEXT," +
                    "'primaryEmail' TEXT," +
                    "'totalSiginCount' TEXT," +
                    "'userId' TEXT," +
                    "'zuid' TEXT," +
                    "'id' INTEGER NOT NULL," +
                    "PRIMARY KEY(id))");
        }

    };

    /**
     * Rebuilds PersonalizeOrg with the same copy-and-swap steps as FROM_29_TO_30. ownerUserId,
     * downgrade_time and isPaused are now inside the table. domains and plain_id are left out, so
     * their values are discarded. Both lists hold 39 columns, with isPaused at position 36 in
     * each.
     */
    static final Migration FROM_38_TO_39 = new Migration(38, 39) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE if not exists 'TempPersonalize' ('id' INTEGER NOT NULL," +
                    "'deviceIntegEnabled' INTEGER NOT NULL," +
                    "'mdmAddOnEnabled' INTEGER NOT NULL," +
                    "'owner_email' TEXT," +
                    "'is_mail_integrated' INTEGER NOT NULL," +
                    "'is_reports_enabled' INTEGER NOT NULL," +
                    "'displayName' TEXT," +
                    "'isExistPortal' INTEGER NOT NULL," +
                    "'ownerUserId' TEXT," +    // 9
                    "'max_light_user' INTEGER," +
                    "'downgrade_time' TEXT," +
                    "'trial' INTEGER," +
                    "'remaining_days_to_expire' INTEGER," +
                    "'max_users' INTEGER," +
                    "'unexpired' INTEGER," +
                    "'plan_display_name' TEXT," +    // 16
                    "'has_light_user_addon' INTEGER," +
                    "'extended_trial_count' INTEGER," +
                    "'can_add_security_policies' INTEGER," +
                    "'service_id' TEXT," +
                    "'plan' TEXT," +    //21
                    "'can_associate_excess_users' INTEGER," +
                    "'has_excess_light_users' INTEGER," +
                    "'can_show_expiry_date' INTEGER," +
                    "'free_plan_id' INTEGER," +
                    "'expiry_date' INTEGER," +           //26
                    "'light_user_supported_services' TEXT," +
                    "'plan_ui_display_name' TEXT," +
                    "'handle_resource_limit' INTEGER," +
                    "'payments_url' TEXT," +
                    "'can_export' INTEGER," +
                    "'REPORTS' TEXT," +
                    "'THIRDPARTY_APPLICATIONS' INTEGER," +
                    "'WORKFLOW' TEXT," +
                    "'expired' INTEGER," +
                    "'isPaused' INTEGER," +
                    "'total_light_users' INTEGER," +
                    "'total_users' INTEGER," +
                    "'can_add_fields' INTEGER," +
                    "primary key(id))");
            // The positional pairing rule of FROM_29_TO_30 applies here too. The SELECT reads
            // ownerUserId, downgrade_time and isPaused, so PersonalizeOrg must already have those
            // columns at version 38 or the step throws.
            db.execSQL("insert into 'TempPersonalize'('id','deviceIntegEnabled','mdmAddOnEnabled','owner_email','is_mail_integrated','is_reports_enabled','displayName','isExistPortal','ownerUserId','max_light_user','downgrade_time','trial','remaining_days_to_expire','max_users','unexpired','plan_display_name','has_light_user_addon','extended_trial_count','can_add_security_policies','service_id','plan', 'can_associate_excess_users', 'has_excess_light_users', 'can_show_expiry_date','free_plan_id','expiry_date','light_user_supported_services','plan_ui_display_name', 'handle_resource_limit' , 'payments_url', 'can_export', 'REPORTS' , 'THIRDPARTY_APPLICATIONS', 'WORKFLOW', 'expired',isPaused, 'total_light_users', 'total_users', 'can_add_fields')" +
                    "SELECT id,deviceIntegEnabled,mdmAddOnEnabled,owner_email,is_mail_integrated,is_reports_enabled,displayName,isExistPortal,ownerUserId,max_light_user,downgrade_time,trial,remaining_days_to_expire,max_users,unexpired,plan_display_name,has_light_user_addon,extended_trial_count,can_add_security_policies,service_id,plan,can_associate_excess_users,has_excess_light_users,can_show_expiry_date,free_plan_id,expiry_date,light_user_supported_services,plan_ui_display_name,handle_resource_limit,payments_url,can_export,REPORTS,THIRDPARTY_APPLICATIONS,WORKFLOW,expired,isPaused,total_light_users,total_users,can_add_fields From PersonalizeOrg");
            db.execSQL("drop table 'PersonalizeOrg'");
            db.execSQL("alter table 'TempPersonalize' rename to 'PersonalizeOrg'");

            // Domains is rebuilt the same way with domain_name as primary key and five NOT NULL
            // columns. A row with a null in any of them, or two rows with the same domain_name,
            // makes the copy fail.
            db.execSQL("CREATE TABLE if not exists tempDomain('mail_hosting_enabled' INTEGER NOT NULL ,'created_time' INTEGER NOT NULL," +
                    "'domain_name' TEXT NOT NULL," +
                    "'is_primary' INTEGER NOT NULL," +
                    "'is_verified' INTEGER NOT NULL," +
                    "primary key(domain_name))");
            db.execSQL("insert into 'tempDomain'('mail_hosting_enabled','created_time','domain_name','is_primary','is_verified')" +
                    "SELECT mail_hosting_enabled,created_time,domain_name,is_primary,is_verified FROM Domains");
            db.execSQL("drop table 'Domains'");
            db.execSQL("alter table 'tempDomain' rename to 'Domains'");

        }

    };

    /**
     * Renames a table named PersonaalizeOrg when one exists, so the ALTER below finds
     * PersonalizeOrg. hasTable compares names case-sensitively and returns false on a closed
     * database, and in either case the rename is skipped. domains returns here as nullable TEXT
     * after FROM_38_TO_39 left it out. is_email_verified gets default 0.
     */
    static final Migration FROM_39_TO_40 = new Migration(39, 40) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            if (hasTable(db, "PersonaalizeOrg")) {
                db.execSQL("alter table 'PersonaalizeOrg' rename to 'PersonalizeOrg'");
            }

            db.execSQL("ALTER TABLE 'PersonalizeOrg' ADD COLUMN 'domains' TEXT");
            db.execSQL("ALTER TABLE 'Domains' ADD COLUMN 'domain_id' TEXT");
            db.execSQL("ALTER TABLE 'Domains' ADD COLUMN 'is_email_verified' INTEGER NOT NULL DEFAULT 0");

        }

    };

    static final Migration FROM_40_TO_41 = new Migration(40, 41) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE 'PersonalizeUserPermission'  ADD COLUMN 'usersMailSettingsRead' INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Repeats the PersonaalizeOrg check on its own. A file at version 41 that still carries that
     * table name therefore leaves this step with PersonalizeOrg.
     */
    static final Migration FROM_41_TO_42 = new Migration(41, 42) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            if (hasTable(db, "PersonaalizeOrg")) {
                db.execSQL("alter table 'PersonaalizeOrg' rename to 'PersonalizeOrg'");
            }
        }
    };

    /**
     * Adds light-user add-on columns to PersonalizeOrg and User, adds
     * can_enable_app_during_activation to all three account tables, and creates LightUserAddOn
     * keyed on addon_id.
     */
    public static final Migration FROM_42_TO_43 = new Migration(42, 43) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE 'PersonalizeOrg' ADD COLUMN 'light_user_addons' TEXT");
            database.execSQL("ALTER TABLE 'PersonalizeOrg' ADD COLUMN 'has_only_internal_light_user_addon' TEXT");
            database.execSQL("ALTER TABLE 'PersonalizeOrg' ADD COLUMN 'is_new_light_user_flow_supported_org' INTEGER NOT NULL default 0");
            database.execSQL("alter table 'User' add column 'userAddonList' TEXT");

            database.execSQL("alter table 'AppAccount'  add column 'can_enable_app_during_activation' INTEGER NOT NULL default 0 ");
            database.execSQL("alter table 'UserAppAccount'  add column 'can_enable_app_during_activation' INTEGER NOT NULL default 0");
            database.execSQL("alter table 'UserHomeAppAccount'  add column 'can_enable_app_during_activation' INTEGER NOT NULL default 0 ");
            // Every add-on column except light_user_addon_supported_services_details is NOT NULL.
            // A row therefore needs an id, name, display name, internal flag, both counts and a
            // description.
            database.execSQL("create table if not exists 'LightUserAddOn' ('addon_id' TEXT NOT NULL," +
                    "'addon_name' TEXT  NOT NULL," +
                    "'addon_display_name' TEXT  NOT NULL," +
                    "'is_internal' INTEGER not null," +
                    "'total_addon_value' INTEGER  NOT NULL," +
                    "'used_addon_value' INTEGER  NOT NULL," +
                    "'light_user_addon_supported_services_details' TEXT  ," +
                    "'addon_description' TEXT  NOT NULL," +
                    "primary key('addon_id'))");

        }
    };

    /**
     * 'Group' is quoted because GROUP is an SQL keyword. SQLite reads the quoted word in this
     * position as the table name.
     */
    public static final Migration FROM_43_TO_44 = new Migration(43, 44) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'Group' ADD COLUMN 'is_smart_group' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'Group' ADD COLUMN 'superadmin_info' TEXT");
        }
    };

    /**
     * Both new permission flags are NOT NULL with default 0. The two new User columns are nullable
     * TEXT and start null.
     */
    public static final Migration FROM_44_TO_45 = new Migration(44, 45) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'PersonalizePermission' ADD COLUMN 'can_show_photo_edit_option' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'PersonalizePermission' ADD COLUMN 'can_edit_group_photo' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'User' ADD COLUMN 'identity_type' TEXT");
            database.execSQL("ALTER TABLE 'User' ADD COLUMN 'deletion_status' TEXT");
        }
    };

    /**
     * Copies the stored migration_15_refresh flag into re_sync; the flag reads false when it was
     * never set. The step changes no schema, only preferences, so it depends on getContext
     * returning a non-null context.
     */
    static final Migration FROM_16_TO_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            boolean reSync = PreferenceStore.getBoolean(getContext(), "migration_15_refresh", Boolean.FALSE);
            PreferenceStore.putBoolean(getContext(), "re_sync", reSync);
        }
    };

    /**
     * Only the first call builds the database and stores a context. Later calls return the same
     * instance and ignore their argument. Both the stored context and the one the builder gets
     * are getApplicationContext(). The context is assigned after createDb. This works
     * because Room opens the file, and runs migrations such as FROM_16_TO_17 that call
     * getContext(), on the first DAO access rather than in build().
     */
    public static synchronized ZohoOneDBHandler getInstance(Context context) {
        // The method is synchronized on the class, so this check and the creation below happen as
        // one step. Concurrent first calls still build one database and one instance.
        if (sInstance == null) {
            createDb(context);
            sInstance = new ZohoOneDBHandler();
            ZohoOneDBHandler.context = context.getApplicationContext();
        }
        return sInstance;
    }

    /**
     * Builds the database on the application context but does not open it. A file at version 36 to
     * 44 is upgraded one step at a time. For example, a file at 38 runs FROM_38_TO_39, then
     * FROM_39_TO_40, and so on up to the version declared on ZohoOneDB. Versions 1 to 35 may
     * instead be dropped and recreated empty.
     */
    private static void createDb(Context context) {
        // Room's build rejects a version listed for destructive fallback that is also the start or
        // end of an added migration, so this list and the added migrations must not overlap.
        // allowMainThreadQueries lets every method of this class run on the UI thread without Room
        // throwing.
        mDb = Room.databaseBuilder(context.getApplicationContext(), ZohoOneDB.class, DB_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9, 10
                        , 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28
                        , 29, 30, 31, 32, 33, 34, 35)
                .addMigrations(FROM_36_TO_37)
                .addMigrations(FROM_37_TO_38)
                .addMigrations(FROM_38_TO_39)
                .addMigrations(FROM_39_TO_40)
                .addMigrations(FROM_40_TO_41)
                .addMigrations(FROM_41_TO_42)
                .addMigrations(FROM_42_TO_43)
                .addMigrations(FROM_43_TO_44)
                .addMigrations(FROM_44_TO_45)
                .build();
    }

    /**
     * Appends one synthetic entry per department of the creator account to the list it is given,
     * so the list must accept additions. For example, a creator account with departments Sales and
     * HR grows the list by two. Each entry is marked custom, is named after its department and
     * takes the looked-up account's appId.
     */
    private void addCustomApps(List<AppAccount> appAccounts) {
        AppAccount one = getAppAccount("creator");
        // Nothing is added when the creator account is absent or Util.isListEmpty reports its
        // departments empty.
        if (one != null && !Util.isListEmpty(one.getDepartments())) {
            for (AppAccountDepartments departments : one.getDepartments()) {
                AppAccount appAccount = new AppAccount();
                appAccount.setCustomApp(true);
                appAccount.setAppName(departments.getDepartmentName());
                appAccount.setAppId(one.getAppId());
                // Each entry carries only its own department, wrapped in a one-element list, so
                // code reading it sees exactly one department per custom app.
                appAccount.setDepartments(Util.wrapInList(AppAccountDepartments.class, departments));
                appAccounts.add(appAccount);
            }
        }
    }

    /**
     * Package-level entry point used by FROM_39_TO_40 and FROM_41_TO_42; it delegates to
     * tableExists.
     */
    static boolean hasTable(SupportSQLiteDatabase supportSQLiteDatabase, String table) {
        return tableExists(supportSQLiteDatabase, table);
    }

    /**
     * Returns false without querying when the name is null or the database is null or not open.
     */
    private static boolean tableExists(SupportSQLiteDatabase db, String tableName) {
        if (tableName != null && db != null && db.isOpen()) {
            // sqlite_master lists every schema object. The type and name are bound as parameters,
            // and name = ? compares case-sensitively, so "PersonaalizeOrg" matches only that exact
            // spelling.
            Cursor cursor = db.query("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
            if (!cursor.moveToFirst()) {
                cursor.close();
                return false;
            } else {
                // A count above zero means a table of that name exists. The cursor is closed on
                // both branches before returning.
                int count = cursor.getInt(0);
                cursor.close();
                return count > 0;
            }
        } else {
            return false;
        }
    }

    /**
     * Clears every cached admin table, including the personalize permission and user tables, user
     * locations, designations and light-user add-ons. Country, TimeZone, Language,
     * EnrollmentPendingDevice and OrgsDetail rows and the app-tab relations are not touched. Each
     * call runs on its own, so an exception stops at the failing DAO with the earlier tables
     * already cleared.
     */
    public void deleteAll() {
        mDb.domainsDao().deleteAll();
        mDb.departmentDao().deleteAll();

        mDb.appAccountDao().deleteAll();
        mDb.appDao().deleteAll();
        mDb.appDepartmentDao().deleteAll();
        mDb.profileDao().deleteAll();
        mDb.rolesDao().deleteAll();
        mDb.userDao().deleteAll();
        mDb.groupDao().deleteAll();
        mDb.personalizeOrgDao().deleteAll();
        mDb.personalizePermissionDao().deleteAll();
        mDb.personalizeUserDao().deleteAll();
        mDb.dashboardDao().deleteDashboardStats();
        mDb.dashboardDao().deleteTfaUsage();
        mDb.userDetailDao().deleteAll();
        mDb.orgsDao().deleteAll();
        mDb.userAppAccountDao().deleteAll();
        mDb.securityPolicyDao().deleteAll();
        mDb.groupDetailDao().deleteAll();
        mDb.customAppPermissionDao().deleteAll();
        mDb.adminListDao().deleteAll();

        //*******delete launcher apps data*****//
        mDb.launcherAppsDao().deleteAllTabs();
        mDb.launcherAppsDao().deleteAllApps();

        mDb.dashboardDao().deleteSiginSummary();
        mDb.dashboardDao().deleteMostSignInUser();
        mDb.dashboardDao().deleteMostSignedInLocation();
        mDb.dashboardDao().deleteMostSignedInApp();
        mDb.dashboardDao().deleteMostUtilizedApp();

        mDb.userLocationDao().deleteAll();
        mDb.userHomeDao().deleteAll();
        mDb.designationDao().deleteAll();
        mDb.userDetailDao().deleteAll();

        mDb.deviceDao().deleteAll();
        mDb.profileDao().deleteAll();

        mDb.mdmProfileDao().deleteAll();
        mDb.mdmAppCatalogDao().deleteAll();
        mDb.personalizeOrgDao().deleteAllLightUserAddon();
    }

    public void deleteAllAppAccounts() {
        mDb.appAccountDao().deleteAll();
    }

    public void deleteAllApps() {
        mDb.appDao().deleteAll();
    }

    public void deleteAllDepartment() {
        mDb.appDepartmentDao().deleteAll();
    }

    public void deleteAllDepartments() {
        mDb.departmentDao().deleteAll();
    }

    public void deleteAllDevice() {
        mDb.deviceDao().deleteAll();
    }

    public void deleteAllDomains() {
        mDb.domainsDao().deleteAll();
    }

    public void deleteAllGroups() {
        mDb.groupDao().deleteAll();
    }

    public void deleteAllProfiles() {
        mDb.profileDao().deleteAll();
    }

    public void deleteAllRoles() {
        mDb.rolesDao().deleteAll();
    }

    public void deleteAllSecurityPolicy() {
        mDb.securityPolicyDao().deleteAll();
    }

    public void deleteAllUsers() {
        mDb.userDao().deleteAll();
    }

    /**
     * Clears permission rows through two DAO calls in turn. insertPersonalize calls this only when
     * the response carries a permission.
     */
    private void deletePersonalizedPermission() {
        mDb.personalizePermissionDao().deleteAll();
        mDb.personalizePermissionDao().deleteFromPersonalizePermission();
    }

    /**
     * Runs inside insertPersonalize before the new user row is inserted, so the table holds at
     * most the latest user written there.
     */
    private void deletePersonalizedUser() {
        mDb.personalizeUserDao().deleteAll();
    }

    /**
     * Only NullPointerException is caught and reported to the crash reporter; any other failure
     * from Room reaches the caller. updateAppAccount, its UserHomeAppAccount overload and
     * updateUserAppAccount follow the same pattern.
     */
    public void deleteAppAccount(AppAccount appAccount) {
        try {
            mDb.appAccountDao().delete(appAccount);
        } catch (NullPointerException e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    public void deleteCountry() {
        mDb.countryDao().deleteAll();
    }

    /**
     * Clears cached data ahead of a refresh. It keeps the Orgs, UserAppAccount, personalize
     * permission and user rows, user locations, designations and light-user add-ons, which
     * deleteAll clears.
     */
    public void deleteForAppRefresh() {

        mDb.domainsDao().deleteAll();
        mDb.departmentDao().deleteAll();
        mDb.appAccountDao().deleteAll();
        mDb.appDao().deleteAll();
        mDb.appDepartmentDao().deleteAll();
        mDb.profileDao().deleteAll();
        mDb.rolesDao().deleteAll();
        mDb.personalizeOrgDao().deleteAll();
        mDb.securityPolicyDao().deleteAll();
        mDb.dashboardDao().deleteDashboardStats();
        mDb.dashboardDao().deleteTfaUsage();
        mDb.groupDetailDao().deleteAll();
        mDb.customAppPermissionDao().deleteAll();
        mDb.adminListDao().deleteAll();

        //*******delete launcher apps data*****//
        mDb.launcherAppsDao().deleteAllTabs();
        mDb.launcherAppsDao().deleteAllApps();

        mDb.dashboardDao().deleteSiginSummary();
        mDb.dashboardDao().deleteMostSignInUser();
        mDb.dashboardDao().deleteMostSignedInLocation();
        mDb.dashboardDao().deleteMostSignedInApp();
        mDb.dashboardDao().deleteMostUtilizedApp();

        mDb.userHomeDao().deleteAll();
        mDb.userDetailDao().deleteAll();
        mDb.userDao().deleteAll();

        mDb.deviceDao().deleteAll();
        mDb.profileDao().deleteAll();

        mDb.mdmProfileDao().deleteAll();
        mDb.mdmAppCatalogDao().deleteAll();

        mDb.groupDao().deleteAll();

    }

    /**
     * Clears cached data when the organisation changes. Unlike deleteForAppRefresh it also clears
     * UserAppAccount. It keeps the Orgs, personalize permission and user rows, user locations,
     * designations and light-user add-ons.
     */
    public void deleteForOrgSwitch() {
        mDb.domainsDao().deleteAll();

        mDb.departmentDao().deleteAll();

        mDb.appAccountDao().deleteAll();
        mDb.appDao().deleteAll();
        mDb.appDepartmentDao().deleteAll();
        mDb.profileDao().deleteAll();
        mDb.rolesDao().deleteAll();
        mDb.userDao().deleteAll();
        mDb.groupDao().deleteAll();
        mDb.personalizeOrgDao().deleteAll();
        mDb.dashboardDao().deleteDashboardStats();
        mDb.dashboardDao().deleteTfaUsage();
        mDb.userDetailDao().deleteAll();
        mDb.userAppAccountDao().deleteAll();
        mDb.securityPolicyDao().deleteAll();
        mDb.groupDetailDao().deleteAll();
        mDb.customAppPermissionDao().deleteAll();
        mDb.adminListDao().deleteAll();

        //*******delete launcher apps data*****//
        mDb.launcherAppsDao().deleteAllTabs();
        mDb.launcherAppsDao().deleteAllApps();

        mDb.dashboardDao().deleteSiginSummary();
        mDb.dashboardDao().deleteMostSignInUser();
        mDb.dashboardDao().deleteMostSignedInLocation();
        mDb.dashboardDao().deleteMostSignedInApp();
        mDb.dashboardDao().deleteMostUtilizedApp();

        mDb.userHomeDao().deleteAll();
        mDb.userDetailDao().deleteAll();

        mDb.deviceDao().deleteAll();
        mDb.profileDao().deleteAll();

        mDb.mdmProfileDao().deleteAll();
        mDb.mdmAppCatalogDao().deleteAll();
    }

    public void deleteGroup(String groupId) {
        mDb.groupDao().deleteGroup(groupId);
    }

    public void deleteInvite(String id) {
        mDb.enrollmentPendingDeviceDao().deleteInvite(id);
    }

    public void deleteLanguage() {
        mDb.languageDao().deleteAll();
    }

    public void deleteMDMProfile() {
        mDb.mdmProfileDao().deleteAll();
    }

    /**
     * profile must be non-null; its profile id alone selects the row to delete.
     */
    public void deleteMDMProfile(MDMProfile profile) {
        mDb.mdmProfileDao().deleteMDMProfile(profile.getProfileId());
    }

    public void deleteMostSignedInApp() {
        mDb.dashboardDao().deleteMostSignedInApp();
    }

    public void deleteMostSignedInLocation() {
        mDb.dashboardDao().deleteMostSignedInLocation();
    }

    public void deleteMostSignedInUser() {
        mDb.dashboardDao().deleteMostSignInUser();
    }

    public void deleteMostUtilizedApp() {
        mDb.dashboardDao().deleteMostUtilizedApp();
    }

    public void deletePendingUser(String userId) {
        mDb.userDao().deletePendingUser(userId);
    }

    public void deletePersonalizedOrg() {
        mDb.personalizeOrgDao().deleteAll();
    }

    public void deleteRelations() {
        mDb.launcherAppsDao().deleteAllRelations();
    }

    public void deleteSecurityPolicy(SecurityPolicy securityPolicy) {
        mDb.securityPolicyDao().delete(securityPolicy);
    }

    public void deleteSignINSummary() {
        mDb.dashboardDao().deleteSiginSummary();
    }

    public void deleteTab(MyTabs tab) {
        mDb.launcherAppsDao().deleteTab(tab);
    }

    public void deleteTimeZone() {
        mDb.timeZoneDao().deleteAll();
    }

    public void deleteUserAppAccount() {
        mDb.userAppAccountDao().deleteAll();
    }

    public void deleteUserDetailTable() {
        mDb.userDetailDao().deleteAll();
    }

    /**
     * isActive is passed straight to the DAO filter. searchSecurityPolicy(query, isActive) applies
     * the same flag together with a name pattern.
     */
    public List<SecurityPolicy> filterSecurityPolicy(boolean isActive) {
        return mDb.securityPolicyDao().filterPolicy(isActive);
    }

    public List<User> getActiveAndConfirmedUsers(String status, String sortPref) {
        return mDb.userDao().getActiveAndConfirmedUsers(status, sortPref);
    }

    /**
     * Passes an empty exclusion list to getAppAccountsExcept and then appends the creator
     * department entries. When Util.isListEmpty reports the DAO result empty, a fresh ArrayList
     * takes its place so that addCustomApps has a list it can append to.
     */
    public List<AppAccount> getActiveAppAccounts() {
        ArrayList<String> temp = new ArrayList<>();
        List<AppAccount> appAccounts = mDb.appAccountDao().getAppAccountsExcept(temp);
        if (Util.isListEmpty(appAccounts)) {
            appAccounts = new ArrayList<>();
        }
        addCustomApps(appAccounts);
        return appAccounts;
    }

    public LightUserAddon getAddOn(String addOnId) {
        return mDb.personalizeOrgDao().getLightUserAddOn(addOnId);
    }

    public AdminListTable getAdminListTable(String listId) {
        return mDb.adminListDao().getAdminListTable(listId);
    }

    public List<AppAccount> getAllAppAccounts() {
        return mDb.appAccountDao().getAllAppAccounts();
    }

    public List<AppDepartment> getAllAppDepartments() {
        return mDb.appDepartmentDao().getAll();
    }

    public List<App> getAllApps() {
        return mDb.appDao().getApps();
    }

    public List<Domains> getAllDomains() {
        return mDb.domainsDao().getDomains();
    }

    public List<Group> getAllGroups() {
        return mDb.groupDao().getAll();
    }

    public List<Orgs> getAllOrgs() {
        return mDb.orgsDao().getAllOrgs();
    }

    public List<SecurityPolicy> getAllSecurityPolicy() {
        return mDb.securityPolicyDao().getAllSecurityPolicy();
    }

    public List<User> getAllUsers() {
        return mDb.userDao().getAllUsers();
    }

    public App getApp(String zuId) {
        return mDb.appDao().getApp(zuId);
    }

    public AppAccount getAppAccount(String appId) {
        return mDb.appAccountDao().getAppAccount(appId);
    }

    /**
     * An empty id list is sent to getAllAppAccounts instead of the exclusion query; any other list
     * goes to getAppAccountsExcept. zuIds must be non-null, since isEmpty is called on it.
     */
    public List<AppAccount> getAppAccountExcept(List<String> zuIds) {
        List<AppAccount> appAccounts;
        if (zuIds.isEmpty()) {
            appAccounts = mDb.appAccountDao().getAllAppAccounts();
        } else {
            appAccounts = mDb.appAccountDao().getAppAccountsExcept(zuIds);
        }
        return appAccounts;
    }

    /**
     * Queries with the single id "creator" and then appends one entry per creator department. The
     * empty-result replacement works as in getActiveAppAccounts.
     */
    public List<AppAccount> getAppAccountForExternalUser() {
        List<String> appIds = new ArrayList<>();
        appIds.add("creator");
        List<AppAccount> appAccounts = mDb.appAccountDao().getAppAccountForExternalUser(appIds);
        if (Util.isListEmpty(appAccounts)) {
            appAccounts = new ArrayList<>();
        }
        addCustomApps(appAccounts);
        return appAccounts;
    }

    public AppAccount getAppAccountFromAppId(String appId) {
        return mDb.appAccountDao().getAppAccountFromAppId(appId);
    }

    public AppAccount getAppAccountFromDisplayName(String name) {
        return mDb.appAccountDao().getAppAccountFromDisplayName(name);
    }

    /**
     * Wraps the name for a substring match. For example, "desk" becomes "%desk%", which matches
     * any name that contains it. A null name becomes the pattern "%null%" rather than failing.
     */
    public List<AppAccount> getAppAccountList(String appName) {
        appName = "%" + appName + "%";
        return mDb.appAccountDao().getAppAccounts(appName);
    }

    public List<AppCatalog> getAppCatalog() {
        return mDb.mdmAppCatalogDao().getAppCatalog();
    }

    public AppDepartment getAppDepartment(String id) {
        return mDb.appDepartmentDao().getDepartment(id);
    }

    public List<AppAccount> getAppState(Boolean isVisible) {
        return mDb.appAccountDao().getAppState(isVisible);
    }

    public List<AppAccount> getAppsForDashboard(Boolean isVisible) {
        return mDb.appAccountDao().getAppsForDashboard(isVisible);
    }

    /**
     * Passes the three ids invoice, motivator and creator to the external-user query, replaces an
     * empty result with a new list and then appends the creator department entries.
     */
    public List<AppAccount> getAssignableAppAccountForExternalUser() {
        List<String> appIds = new ArrayList<>();
        appIds.add("invoice");
        appIds.add("motivator");
        appIds.add("creator");
        List<AppAccount> appAccounts = mDb.appAccountDao().getAppAccountForExternalUser(appIds);
        if (Util.isListEmpty(appAccounts)) {
            appAccounts = new ArrayList<>();
        }
        addCustomApps(appAccounts);
        return appAccounts;
    }

    public List<UserAppAccount> getAssignableAppAccountForServiceAdmin() {
        return mDb.userAppAccountDao().getAssignableAppAccountForServiceAdmin(true);
    }

    /**
     * Same three ids and the same post-processing as getAssignableAppAccountForExternalUser, but
     * through getAppAccountsExceptHiddenApps.
     */
    public List<AppAccount> getAssignableAppAccounts() {
        List<String> appIds = new ArrayList<>();
        appIds.add("invoice");
        appIds.add("motivator");
        appIds.add("creator");
        List<AppAccount> appAccounts = mDb.appAccountDao().getAppAccountsExceptHiddenApps(appIds);
        if (Util.isListEmpty(appAccounts)) {
            appAccounts = new ArrayList<>();
        }

        addCustomApps(appAccounts);
        return appAccounts;
    }

    /**
     * Reads the policies from the stored PersonalizePermission row. With no such row stored, the
     * chained call throws NullPointerException.
     */
    public List<AuthDomainPolicy> getAuthDomainPolicy() {
        return mDb.personalizePermissionDao().getPersonalizePermission().getAuthDomainPolicies();
    }

    public List<Country> getCountries() {
        return mDb.countryDao().getAll();
    }

    public CustomAppPermissionTable getCustomAppPermissionListTable(String listId) {
        return mDb.customAppPermissionDao().getCustomAppPermissionTable(listId);
    }

    public DashboardStats getDashboardStats() {
        return mDb.dashboardDao().getDashboardStats();
    }

    public Department getDepartment(String id) {
        return mDb.departmentDao().getDepartment(id);
    }

    public List<Department> getDepartments() {
        return mDb.departmentDao().getAll();
    }

    public List<Designation> getDesignations() {
        return mDb.designationDao().getDesignations();
    }

    public List<ActiveDevice> getDevices() {
        return mDb.deviceDao().getDevices();
    }

    public Domains getDomain(String domainName) {
        return mDb.domainsDao().getDomain(domainName);
    }

    public EnrollmentPendingDevice getEnrollmentPendingDevice(String id) {
        return mDb.enrollmentPendingDeviceDao().getDevice(id);
    }

    public List<EnrollmentPendingDevice> getEnrollmentPendingDevices() {
        return mDb.enrollmentPendingDeviceDao().getDevices();
    }

    public List<String> getFrequentUsersZuId() {
        return mDb.userDao().getRecentlySearchedUsersZuId();
    }

    public Group getGroup(String encId) {
        return mDb.groupDao().getGroup(encId);
    }

    public GroupDetailTable getGroupDetail(String id) {
        return mDb.groupDetailDao().getGroupDetail(id);
    }

    public List<Group> getGroups(int searchKey) {
        return mDb.groupDao().getGroups(searchKey);
    }

    public List<AppAccount> getHiddenApps() {
        return mDb.appAccountDao().getHiddenApps();
    }

    public List<User> getLIstForGroupMembers(String groupId, String sortPref) {
        return mDb.userDao().getUserForGroupMembers(groupId, sortPref);
    }

    public List<Language> getLanguage() {
        return mDb.languageDao().getAll();
    }

    public int getLastAccessedTime(String zuId) {
        return mDb.userDao().getLastAccessedTime(zuId);
    }

    public List<MyApps> getLauncherApps() {
        return mDb.launcherAppsDao().getAllApps();
    }

    public List<AppsWithinTab> getLauncherTabModule(String tabId) {
        return mDb.launcherAppsDao().getAppsForTab(tabId);
    }

    public List<LauncherTab> getLauncherTabWithApps() {
        return mDb.launcherAppsDao().getLauncherTabWithApps();
    }

    public List<MyTabs> getLauncherTabs(boolean isPersonalTab) {
        return mDb.launcherAppsDao().getLauncherApps(isPersonalTab);
    }

    public List<User> getLicensedUser() {
        return mDb.userDao().getLicensedUser(false, "1");
    }

    public List<User> getLightUser() {
        return mDb.userDao().getAllLightUser(true);
    }

    public List<LightUserAddon> getLightUserAddOn() {
        return mDb.personalizeOrgDao().getAddOns();
    }

    /**
     * When Util.isListEmpty reports the DAO result empty, an empty ArrayList is returned instead,
     * so callers can iterate without a check. No custom-app entries are added here.
     */
    public List<AppAccount> getLightUserAppAccounts(List<String> appIds) {
        List<AppAccount> appAccounts = mDb.appAccountDao().getAppAccounts(appIds);
        if (Util.isListEmpty(appAccounts)) {
            appAccounts = new ArrayList<>();
        }
        return appAccounts;
    }

    public List<UserHomeAppAccount> getLightUserHomeAppAccounts(List<String> appIds) {
        return mDb.userHomeDao().getLightUserAppAccounts(appIds);
    }

    public List<MyApps> getLightUserLauncherApps(List<String> appIds) {
        return mDb.launcherAppsDao().getLightUserApps(appIds);
    }

    public List<MyApps> getLightUserVisibleLauncherApps(List<String> appIds) {
        return mDb.launcherAppsDao().getLightUserVisibleApps(appIds, 1);
    }

    public List<MostUsedAppaccount> getMostSignedInApp() {
        return mDb.dashboardDao().getMostSignedInApp();
    }

    public List<MostSigninByLocation> getMostSignedInLocations() {
        return mDb.dashboardDao().getMostSignedInLocationList();
    }

    public List<MostSigninByUser> getMostSignedInUsers() {
        return mDb.dashboardDao().getMostSignedInUserList();
    }

    public List<MostUtilizedAppaccount> getMostUtilizedApp() {
        return mDb.dashboardDao().getMostUtilizedAppList();
    }

    public List<MyAppsTab> getMyAppsTab(String tabId) {
        return mDb.launcherAppsDao().getMyAppsTab(tabId);
    }

    public String getNextAppId(String appId, String tabId) {
        return mDb.launcherAppsDao().getNextApp(appId, tabId);
    }

    public List<MyAppsTab> getNextIdtableForTab(String tabId) {
        return mDb.launcherAppsDao().getNextIdTable(tabId);
    }

    public Orgs getOrg(String encId) {
        return mDb.orgsDao().getOrg(encId);
    }

    public OrgsDetail getOrgDetail() {
        return mDb.orgsDetailDao().getOrgDetail();
    }

    public PersonalizeOrg getPersonalizeOrg() {
        return mDb.personalizeOrgDao().getPersonalizeOrg();
    }

    public PersonalizePermission getPersonalizePermission() {
        return mDb.personalizePermissionDao().getPersonalizePermission();
    }

    public PersonalizeUserTable getPersonalizeUser() {
        return mDb.personalizeUserDao().getPersonalizeUser();
    }

    public Domains getPrimaryDomain() {
        return mDb.domainsDao().getPrimary(true);
    }

    public Profile getProfile(String id) {
        return mDb.profileDao().getProfile(id);
    }

    public MDMProfile getProfileForProfileId(String profileId) {
        return mDb.mdmProfileDao().getProfile(profileId);
    }

    public List<MDMProfile> getProfiles() {
        return mDb.mdmProfileDao().getProfiles();
    }

    public List<ActiveDevice> getRecentDevice() {
        return mDb.deviceDao().getRecentDevices();
    }

    public List<EnrollmentPendingDevice> getRecentInvites() {
        return mDb.enrollmentPendingDeviceDao().getRecentDevices();
    }

    public List<MDMProfile> getRecentProfile() {
        return mDb.mdmProfileDao().getRecentProfiles();
    }

    public List<User> getRecentlySearchedAdmins() {
        return mDb.adminListDao().getRecentlySearchedAdmins();
    }

    public List<AppAccount> getRecentlySearchedApps() {
        return mDb.appAccountDao().getRecentlySearchedApps();
    }

    public List<Group> getRecentlySearchedGroups() {
        return mDb.groupDao().getRecentlySearchedGroup();
    }

    public List<SecurityPolicy> getRecentlySearchedSecurityPolicy() {
        return mDb.securityPolicyDao().getRecentlySearchedSecurityPolicy();
    }

    public List<User> getRecentlySearchedUser() {
        return mDb.userDao().getRecentlySearchedUser();
    }

    public Role getRole(String encId) {
        return mDb.rolesDao().getRole(encId);
    }

    /**
     * Wraps the key on both sides: "dev" becomes "%dev%". getSearchedGroups(searchKey, -1) runs
     * the same query.
     */
    public List<Group> getSearchedGroups(String searchKey) {
        return mDb.groupDao().getSearchedGroups("%" + searchKey + "%");
    }

    /**
     * Adds a wildcard only at the end, so this is a prefix match. For example, "ma" matches apps
     * starting with "ma" but not "Gmail".
     */
    public List<MyApps> getSearchedLauncherApps(String searchKey) {
        return mDb.launcherAppsDao().getApps(searchKey + "%");
    }

    public SecurityPolicy getSecurityPolicy(String zuId) {
        return mDb.securityPolicyDao().getSecurityPolicy(zuId);
    }

    public SigninSummaryRoot getSignInSummary() {
        return mDb.dashboardDao().getSiginInSummary();
    }

    public TfaUsage getTFAUsage() {
        return mDb.dashboardDao().getTFAUsage();
    }

    public MyTabs getTab(String tabId) {
        return mDb.launcherAppsDao().getMyTab(tabId);
    }

    public LauncherTab getTabWithApps(String tabId) {
        return mDb.launcherAppsDao().getTabWithApps(tabId);
    }

    public TimeZone getTimeZone(String timeZoneId) {
        return mDb.timeZoneDao().getTimeZone(timeZoneId);
    }

    public List<TimeZone> getTimeZone() {
        return mDb.timeZoneDao().getAll();
    }

    public List<AppCatalog> getToBeUpdatedAppsFromAppCatalog() {
        return mDb.mdmAppCatalogDao().getAppsToBeUpdated();
    }

    public List<UserAppAccount> getUserAppAccount(AppAccountCommon.AppType appType) {
        return mDb.userAppAccountDao().getAppAccounts(appType);
    }

    /**
     * getUserAppAccountWithAppId runs this same DAO query with the same argument.
     */
    public UserAppAccount getUserAppAccountFromAppId(String appId) {
        return mDb.userAppAccountDao().getAppAccountFromAppId(appId);
    }

    public UserAppAccount getUserAppAccountWithAppId(String appId) {
        return mDb.userAppAccountDao().getAppAccountFromAppId(appId);
    }

    public User getUserById(String userId) {
        return mDb.userDao().getUser(userId);
    }

    public User getUserByMailId(String mailId) {
        return mDb.userDao().getPendingUser(mailId);
    }

    public UserDetailTable getUserDetail(String userId) {
        return mDb.userDetailDao().getUserDetail(userId);
    }

    public UserHomeAppAccount getUserHomeAppAccountAppAccount(String id) {
        return mDb.userHomeDao().getUserHomeAppAccount(id);
    }

    public UserHomeAppAccount getUserHomeAppAccountAppAccountFromAppId(String appId) {
        return mDb.userHomeDao().getUserHomeAppAccountFromAppId(appId);
    }

    public List<UserHomeAppAccount> getUserHomeAppAccountList() {
        return mDb.userHomeDao().getAllUserHomeAppAccounts();
    }

    public List<UserLocation> getUserLocation() {
        return mDb.userLocationDao().getUserLocation();
    }

    public User getUserWithUserId(String zuId) {
        return mDb.userDao().getUserWithUserId(zuId);
    }

    /**
     * Trims before wrapping: "  ann " becomes "%ann%". A null key throws NullPointerException at
     * trim.
     */
    public List<User> getUsersByName(String searchKey) {
        searchKey = "%" + searchKey.trim() + "%";
        return mDb.userDao().getSearchedUsers(searchKey);
    }

    /**
     * A null or blank sortBy selects the unfiltered queries, and isInvited chooses between invited
     * users and getUsers(false). Any other value is trimmed and wrapped: " jo " becomes "%jo%" and
     * goes to the filtered query of the same kind.
     */
    public List<User> getUsersByState(String sortBy, boolean isInvited) {
        List<User> u;

        if (sortBy == null || sortBy.trim().isEmpty()) {
            if (isInvited) {
                u = mDb.userDao().getInvitedUser();
            } else {
                u = mDb.userDao().getUsers(false);
            }
        } else {
            sortBy = "%" + sortBy.trim() + "%";
            if (isInvited) {
                u = mDb.userDao().getInvitedUser(sortBy);
            } else {
                u = mDb.userDao().getUsers(sortBy, false);
            }
        }
        return u;
    }

    public List<User> getUsersByStatus(String status) {
        return mDb.userDao().getActiveandInactiveUsers(status);
    }

    /**
     * Trims and wraps the name before filtering by status. A null name throws NullPointerException
     * at trim.
     */
    public List<User> getUsersByStatusAndName(String name, String status) {
        return mDb.userDao().getSearchedActiveInactiveUser("%" + name.trim() + "%", status);
    }

    public List<User> getUsersByType(String type) {
        return mDb.userDao().getPendingAndExternalUsers(type);
    }

    /**
     * Same trimming and wrapping as getUsersByStatusAndName, filtered by user type instead of
     * status.
     */
    public List<User> getUsersByTypeAndName(String name, String type) {
        return mDb.userDao().getSearchedPendingandExternalUser("%" + name.trim() + "%", type);
    }

    public List<Domains> getVerifiedDomain() {
        return mDb.domainsDao().getIsVerified(true);
    }

    public List<Domains> getVerifiedMailHostedDomain() {
        return mDb.domainsDao().getVerifiedMailhostingDomains(true, true);
    }

    public List<MyApps> getVisibleLauncherApps() {
        return mDb.launcherAppsDao().getVisibleApps(1);
    }

    public List<AppCatalog> getYetInstalledAppsFromAppCatalog() {
        return mDb.mdmAppCatalogDao().getYetToInstalledApps();
    }

    /**
     * Returns true when the verified-domain query returns at least one domain.
     */
    public boolean hasVerifiedDomain() {
        List<Domains> verifiedDomains = mDb.domainsDao().getIsVerified(true);
        return mDb.domainsDao().getIsVerified(true) != null && !verifiedDomains.isEmpty();
    }

    public void insertAddOn(List<LightUserAddon> addOnList) {
        mDb.personalizeOrgDao().insert(addOnList);
    }

    public void insertAdminList(AdminListTable adminListTable) {
        mDb.adminListDao().insert(adminListTable);
    }

    /**
     * Builds the CacheEntry through insertFrequencyCount and then stores it through the admin list
     * DAO. The apps, group, security policy and user variants below differ only in the DAO that
     * receives the entry.
     */
    public void insertAdminsFrequencyCount(String id, int lastAccessedTime, String tag) {
        CacheEntry entry = insertFrequencyCount(id, lastAccessedTime, tag);
        mDb.adminListDao().insertRecentlySearchedAdmins(entry);
    }

    public void insertAllGroups(List<Group> group) {
        mDb.groupDao().insertAll(group);
    }

    public void insertAllOrg(List<Orgs> orgs) {
        mDb.orgsDao().insertAll(orgs);
    }

    public void insertAppAccount(AppAccount appAccount) {
        mDb.appAccountDao().insert(appAccount);
    }

    public void insertAppAccount(UserHomeAppAccount homeAppAccount) {
        mDb.userHomeDao().insert(homeAppAccount);
    }

    public void insertAppAccounts(List<AppAccount> appAccounts) {
        mDb.appAccountDao().insertAll(appAccounts);
    }

    public void insertAppCatalog(ArrayList<AppCatalog> appCatalogs) {
        mDb.mdmAppCatalogDao().insert(appCatalogs);
    }

    public void insertAppDepartments(List<AppDepartment> department) {
        mDb.appDepartmentDao().insertAll(department);
    }

    public void insertAppUserAccounts(List<UserAppAccount> appAccounts) {
        mDb.userAppAccountDao().insertAll(appAccounts);
    }

    public void insertApps(List<App> app) {
        mDb.appDao().insertAll(app);
    }

    public void insertAppsFrequencyCount(String id, int lastAccessedTime, String tag) {
        CacheEntry entry = insertFrequencyCount(id, lastAccessedTime, tag);
        mDb.appAccountDao().insertRecentlySearchedApps(entry);
    }

    public void insertCountries(List<Country> countryList) {
        mDb.countryDao().insertAll(countryList);
    }

    public void insertCustomAppPermissionList(CustomAppPermissionTable table) {
        mDb.customAppPermissionDao().insert(table);
    }

    public void insertDashboardStats(DashboardStats dashboardStats) {
        mDb.dashboardDao().insertDashboardStats(dashboardStats);
    }

    public void insertDepartment(Department department) {
        mDb.departmentDao().insert(department);
    }

    /**
     * Builds one Profile per department, keyed by the department id placed in appId, and inserts
     * it on its own, so the list is written as n separate inserts.
     */
    public void insertDepartmentProfiles(List<AppDepartment> departments) {
        for (AppDepartment department : departments) {
            Profile profileObj = new Profile();
            profileObj.setAppId(department.getDepartmentId());
            profileObj.setProfiles(department.getProfiles());
            mDb.profileDao().insert(profileObj);
        }
    }

    /**
     * Same per-department pattern as insertDepartmentProfiles, building a Role from each
     * department's roles.
     */
    public void insertDepartmentRoles(List<AppDepartment> departments) {
        for (AppDepartment department : departments) {
            Role roleObj = new Role();
            roleObj.setAppId(department.getDepartmentId());
            roleObj.setRoles(department.getRoles());
            mDb.rolesDao().insert(roleObj);
        }
    }

    public void insertDesignation(List<Designation> designation) {
        mDb.designationDao().insert(designation);
    }

    public void insertDevice(ActiveDevice activeDevice) {
        mDb.deviceDao().insert(activeDevice);
    }

    /**
     * Replaces the whole device table: it deletes first, so the table afterwards holds only the
     * given list.
     */
    public void insertDevices(List<ActiveDevice> deviceList) {
        mDb.deviceDao().deleteAll();
        mDb.deviceDao().insert(deviceList);
    }

    public void insertDomains(List<Domains> domains) {
        mDb.domainsDao().insertAll(domains);
    }

    /**
     * The table is cleared before the null check, so passing null leaves the table empty rather
     * than unchanged.
     */
    public void insertEnrollmentPendingDevice(List<EnrollmentPendingDevice> devicesList) {
        mDb.enrollmentPendingDeviceDao().deleteAll();
        if (devicesList != null) {
            mDb.enrollmentPendingDeviceDao().insert(devicesList);
        }
    }

    /**
     * Only builds and returns a CacheEntry holding the three values; it writes nothing to the
     * database itself.
     */
    public CacheEntry insertFrequencyCount(String id, int lastAccessedTime, String tag) {
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.id = id;
        cacheEntry.tag = tag;
        cacheEntry.lastAccessedTime = lastAccessedTime;
        return cacheEntry;
    }

    public void insertGroup(Group groupObj) {
        mDb.groupDao().insert(groupObj);
    }

    public void insertGroupDetail(GroupDetailTable table) {
        mDb.groupDetailDao().insert(table);
    }

    public void insertGroupFrequencyCount(String id, int lastAccessedTime, String tag) {
        CacheEntry entry = insertFrequencyCount(id, lastAccessedTime, tag);
        mDb.groupDao().insertRecentlySearchedGroup(entry);
    }

    public void insertLanguage(List<Language> languages) {
        mDb.languageDao().insertAll(languages);
    }

    public void insertLauncherApp(MyApps app) {
        mDb.launcherAppsDao().insertApp(app);
    }

    // Drops launcher apps whose user is no longer active in the app account
    public void insertLauncherApps(List<MyApps> appsObj) {
        // The apps are written first, so each deleteApps below removes a row that was just
        // inserted. An app whose account lookup returns null stays.
        mDb.launcherAppsDao().insertAllApps(appsObj);
        if (appsObj != null) {
            for (MyApps myApps : appsObj) {
                // Uses the static context stored by getInstance. This call runs once per app, so
                // the cost grows with the list length.
                UserAppAccount account = AdminRepository.getInstance().getUserAppAccountByAppId(context, myApps.getAppId());
                if (account != null && !account.isUserActive()) {
                    mDb.launcherAppsDao().deleteApps(myApps.getAppId());
                }
            }
        }
    }

    public void insertMostSignInByLocation(List<MostSigninByLocation> mostSigninByLocation) {
        mDb.dashboardDao().insertMostSignedInLocation(mostSigninByLocation);
    }

    public void insertMostSignedInApp(List<MostUsedAppaccount> mostUsedAppAccounts) {
        mDb.dashboardDao().insertMostSignedInApp(mostUsedAppAccounts);
    }

    public void insertMostSignedInUser(List<MostSigninByUser> mostSigninByUser) {
        mDb.dashboardDao().insertMostSignedInUser(mostSigninByUser);
    }

    public void insertMostUtilizedApp(List<MostUtilizedAppaccount> mostUtilizedAppaccount) {
        mDb.dashboardDao().insertMostUtilizedApp(mostUtilizedAppaccount);

    }

    public void insertOrg(Orgs orgs) {
        mDb.orgsDao().insert(orgs);
    }

    public void insertOrgDetail(OrgsDetail OrgsDetail) {
        mDb.orgsDetailDao().insert(OrgsDetail);
    }

    public void insertPersonalize(PersonalizeResponse personalizeResponse) {
        try {
            // get(0) takes only the first entry. An empty list throws IndexOutOfBoundsException,
            // which the catch below reports.
            Personalize personalize = personalizeResponse.getPersonalize().get(0);
            // A null entry or a missing permission is reported here. A null entry stores nothing;
            // without a permission the stored permission is kept.
            if (personalize == null) {
                Exception e = new Exception("personalize response  is empty");
                AppticsNonFatals.INSTANCE.recordException(e);
                return;
            } else if (personalize.getPermission() == null) {
                Exception e = new Exception("personalize permission is empty");
                AppticsNonFatals.INSTANCE.recordException(e);
            }
            // The org row is replaced before the user row is read. If getUserDetail() is null, the
            // org is already rewritten and the user table already cleared when the
            // NullPointerException reaches the catch.
            deletePersonalizedOrg();
            insertPersonalizeOrg(personalize.getOrg());

            // The user row is keyed by the user id from the response's user detail, and the old
            // row is deleted first so only this user remains.
            deletePersonalizedUser();
            PersonalizeUserTable personalizeUser = new PersonalizeUserTable();
            personalizeUser.setUserId(personalize.getUserDetail().getUserId());
            personalizeUser.setUserDetail(personalize.getUserDetail());
            insertPersonalizeUser(personalizeUser);

            // Skipping here keeps the previously stored permission whenever the response has none,
            // as the check above already reports.
            if (personalize.getPermission() != null) {
                deletePersonalizedPermission();
                insertPersonalizePermission(personalize.getPermission());
            }
        } catch (Exception e) {
            // Any failure during the rewrite is reported to the crash reporter and swallowed. The
            // tables keep whatever state they reached before the failing step.
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    /**
     * Updates the license count on the org row. updateLicenseCount(count, id) instead updates a
     * single add-on selected by its id.
     */
    public void updateLicenseCount(int count) {
        mDb.personalizeOrgDao().updateLicenseCount(count);
    }

    /**
     * getSubscription() must be non-null, or the add-on insert throws after the org row is
     * written. Inside insertPersonalize that failure is caught and reported.
     */
    public void insertPersonalizeOrg(PersonalizeOrg personalizeOrg) {
        mDb.personalizeOrgDao().insert(personalizeOrg);
        insertAddOn(personalizeOrg.getSubscription().getLight_user_addons());
    }

    /**
     * Writes the permission row and then its nested user-permission object as a second insert.
     */
    private void insertPersonalizePermission(PersonalizePermission personalizePermission) {
        mDb.personalizePermissionDao().insert(personalizePermission);
        mDb.personalizePermissionDao().insert(personalizePermission.getPersonalizeUserPermission());
    }

    private void insertPersonalizeUser(PersonalizeUserTable personalizeUserTable) {
        mDb.personalizeUserDao().insert(personalizeUserTable);
    }

    public void insertProfile(Profile profileObj) {
        mDb.profileDao().insert(profileObj);
    }

    public void insertProfiles(List<MDMProfile> mdmProfile) {
        mDb.mdmProfileDao().insert(mdmProfile);
    }

    public void insertRelation(MyAppsTab appsTab) {
        mDb.launcherAppsDao().insertRelationBetweenAppAndTab(appsTab);
    }

    public void insertRole(Role roleObj) {
        mDb.rolesDao().insert(roleObj);
    }

    /**
     * Replaces every stored policy with the given list by deleting before inserting.
     */
    public void insertSecurityPolicy(List<SecurityPolicy> policies) {
        mDb.securityPolicyDao().deleteAll();
        mDb.securityPolicyDao().insertAll(policies);
    }

    /**
     * updatePolicyPriority runs with the new policy's position before the insert, so it acts on
     * the rows already stored and not on the incoming policy.
     */
    public void insertSecurityPolicy(SecurityPolicy policy) {
        mDb.securityPolicyDao().updatePolicyPriority(policy.getPosition());
        mDb.securityPolicyDao().insert(policy);

    }

    public void insertSecurityPolicyFrequencyCount(String id, int lastAccessedTime, String tag) {
        CacheEntry entry = insertFrequencyCount(id, lastAccessedTime, tag);
        mDb.securityPolicyDao().insertRecentlySearchedSecurityPolicy(entry);
    }

    public void insertSignInSummary(SigninSummaryRoot signedInUsers) {
        mDb.dashboardDao().insertSignedInUsers(signedInUsers);
    }

    public void insertTFAUsage(TfaUsage tfaUsage) {
        mDb.dashboardDao().insertTFAUsage(tfaUsage);
    }

    public void insertTab(MyTabs tabObj) {
        mDb.launcherAppsDao().insert(tabObj);
    }

    /**
     * Replaces all tabs: the old tabs are deleted first, so the table afterwards holds only
     * tabsObj.
     */
    public void insertTabs(List<MyTabs> tabsObj) {
        mDb.launcherAppsDao().deleteAllTabs();
        mDb.launcherAppsDao().insertAll(tabsObj);
    }

    public void insertTimeZone(List<TimeZone> timeZoneList) {
        mDb.timeZoneDao().insertAll(timeZoneList);
    }

    public void insertUser(User users) {
        mDb.userDao().insert(users);
    }

    public void insertUserAppAccount(UserAppAccount userAppAccount) {
        mDb.userAppAccountDao().insert(userAppAccount);
    }

    public void insertUserDetail(UserDetailTable table) {
        mDb.userDetailDao().insert(table);
    }

    public void insertUserFrequencyCount(String id, int lastAccessedTime, String tag) {
        CacheEntry entry = insertFrequencyCount(id, lastAccessedTime, tag);
        mDb.userDao().insertRecentlySearchedUser(entry);
    }

    public void insertUserHomeAppAccount(List<UserHomeAppAccount> userHomeAppAccount) {
        mDb.userHomeDao().insertAll(userHomeAppAccount);
    }

    public void insertUserLocation(List<UserLocation> userLocation) {
        mDb.userLocationDao().insert(userLocation);
    }

    /**
     * A null list is ignored and leaves the table unchanged.
     */
    public void insertUsers(List<User> users) {
        if (users != null) {
            mDb.userDao().insertAll(users);
        }
    }

    /**
     * Wraps the key without trimming, so " pixel" becomes "% pixel%" and the leading space becomes
     * part of the match.
     */
    public List<ActiveDevice> searchActiveDevice(String searchKey) {
        searchKey = "%" + searchKey + "%";
        return mDb.deviceDao().searchActiveDevice(searchKey);
    }

    /**
     * Same untrimmed wrapping as searchActiveDevice.
     */
    public List<EnrollmentPendingDevice> searchEnrollmentPending(String searchKey) {
        searchKey = "%" + searchKey + "%";
        return mDb.enrollmentPendingDeviceDao().searchDevice(searchKey);
    }

    /**
     * Trims and wraps the query, for example "kim " becomes "%kim%", and passes true to the
     * licensed-user search.
     */
    public List<User> searchLightUser(String query) {
        List<User> u;

        query = "%" + query.trim() + "%";
        u = mDb.userDao().searchLicensedUser(true, query);
        return u;
    }

    /**
     * searchKey goes to the DAO unchanged, with no trimming or wildcards; the caller supplies any
     * pattern.
     */
    public List<User> searchLiscensedUser(String searchKey) {
        return mDb.userDao().getLicensedUser(false, searchKey);
    }

    /**
     * Trims and wraps the query, then filters by both the pattern and isActive. The one-argument
     * overload below applies the pattern alone.
     */
    public List<SecurityPolicy> searchSecurityPolicy(String query, boolean isActive) {
        query = "%" + query.trim() + "%";
        return mDb.securityPolicyDao().searchSecurityPolicy(query, isActive);
    }

    public List<SecurityPolicy> searchSecurityPolicy(String query) {
        query = "%" + query.trim() + "%";
        return mDb.securityPolicyDao().searchSecurityPolicy(query);
    }

    public void updateApp(App app) {
        mDb.appDao().update(app);
    }

    public void updateAppAccount(AppAccount appAccount) {
        try {
            mDb.appAccountDao().update(appAccount);
        } catch (NullPointerException e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    public void updateAppAccount(UserHomeAppAccount homeAppAccount) {
        try {
            mDb.userHomeDao().update(homeAppAccount);
        } catch (NullPointerException e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    public void updateAppDescription(String appId, String description) {
        mDb.appAccountDao().updateAppAccountDescription(appId, description);
    }

    public void updateAppDisplayName(String appId, String displayName) {
        mDb.appAccountDao().updateAppAccountName(appId, displayName);
    }

    public void updateAppStatus(Boolean isVisible, String zuId) {
        mDb.appAccountDao().updateApp(isVisible, zuId);
    }

    /**
     * Sets the accessed timestamp on the admin row with the given id. The other updateFrequency
     * methods do the same through their own DAO.
     */
    public void updateFrequencyAdminCount(int time, String id) {
        mDb.adminListDao().updateAccessedTimeStamp(time, id);
    }

    public void updateFrequencyAppsCount(int time, String id) {
        mDb.appAccountDao().updateAccessedTimeStamp(time, id);
    }

    public void updateFrequencyCount(int time, String id) {
        mDb.userDao().updateUserAccessedTimeStamp(time, id);
    }

    public void updateFrequencyGroupCount(int time, String id) {
        mDb.groupDao().updateGroupAccessedTimeStamp(time, id);
    }

    public void updateFrequencyPolicyCount(int time, String id) {
        mDb.securityPolicyDao().updateAccessedTimeStamp(time, id);
    }

    public void updateGroupDepartmentHeadInfo(DepartmentHeadInfo info, String groupId) {
        mDb.groupDao().updateDepartmentHead(info, groupId);
    }

    public void updateGroupDescription(String encId, String description) {
        mDb.groupDao().updateGroupDescription(encId, description);
    }

    public void updateGroupName(String groupId, String groupName) {
        mDb.groupDao().updateGroupName(groupId, groupName);
    }

    public void updateGroupsEmail(List<Email> email, String groupId) {
        mDb.groupDao().updateGroupEMails(email, groupId);
    }

    public void updateLastAccessDevice(Integer lastAccessedTime, String deviceId) {
        mDb.deviceDao().updateUserAccessedTimeStamp(lastAccessedTime, deviceId);
    }

    public void updateLastAccessInvite(Integer lastAccessedTime, String deviceId) {
        mDb.enrollmentPendingDeviceDao().updateUserAccessedTimeStamp(lastAccessedTime, deviceId);
    }

    public void updateLastAccessedProfile(Integer lastAccessedTime, String profileId) {
        mDb.mdmProfileDao().updateUserAccessedTimeStamp(lastAccessedTime, profileId);
    }

    public void updateLastIndexOfMyAppTab(String lastIndex, String appId) {
        mDb.launcherAppsDao().updateLastIndex(lastIndex, appId);
    }

    public void updateLauncherAppType(String zuId, MyApps.AppStatus status) {
        mDb.launcherAppsDao().updateAppType(zuId, status);
    }

    public void updateLicenseCount(int count, String id) {
        mDb.personalizeOrgDao().updateAddOn(count, id);
    }

    public void UpdateUserAddOns(List<LightUserAddon> lightUserAddonList, String zuid) {

    }

    public void updateMemberCount(String encId, int memberCount) {
        mDb.groupDao().updateMemberCount(encId, memberCount);
    }

    public void updateModeratorCount(String encId, int moderatorCount) {
        mDb.groupDao().updateModeratorCount(encId, moderatorCount);
    }

    /**
     * An empty lastIndex skips the index update, and a null one throws NullPointerException before
     * anything is written. The tab move for the app runs after the index update.
     */
    public void updateMyAppsTabId(String zuId, String tabId, String lastIndex) {
        if (!lastIndex.isEmpty()) {
            mDb.launcherAppsDao().updateLastIndex(tabId, lastIndex);
        }
        mDb.launcherAppsDao().updateMyAppsTabId(zuId, tabId);
    }

    public void updatePendingUserName(String name, String primaryEMail, String zuId) {
        mDb.userDao().updatePendingUserName(name, primaryEMail, zuId);
    }

    public void updatePendingUserStatus(String status, String zuid) {
        mDb.userDao().updatePendingUserStatus(status, zuid);
    }

    public void updatePolicyName(String groupId, String name) {
        mDb.securityPolicyDao().updateSecurityPolicyName(groupId, name);
    }

    /**
     * Writes through the DAO's insert method. Whether an existing policy with the same key is
     * replaced therefore depends on that insert's conflict handling.
     */
    public void updateSecurityPolicy(SecurityPolicy policy) {
        mDb.securityPolicyDao().insert(policy);
    }

    /**
     * Sends the whole group id list with the policy id to the DAO's configured-groups update.
     */
    public void updateSecurityPolicy(List<String> groupId, String policyId) {
        mDb.securityPolicyDao().updateConfiguredGroups(groupId, policyId);
    }

    public void updateUserAppAccount(UserAppAccount appAccount) {
        try {
            mDb.userAppAccountDao().update(appAccount);
        } catch (NullPointerException e) {
            AppticsNonFatals.INSTANCE.recordException(e);
        }
    }

    public void updateUserDetail(UserDetailTable table) {
        mDb.userDetailDao().update(table);
    }

    public void updateUserName(String primaryEMail, String firstName, String lastName) {
        mDb.userDao().updateUserName(primaryEMail, firstName, lastName);
    }

    public void updateUserStatus(String status, String userId) {
        mDb.userDao().updateUser(status, userId);
    }

    public void updateUsersEmail(List<Email> email, String userId) {
        mDb.userDao().updateUserEMails(email, userId);
    }

    public AppAccount getAppAccountWithAppId(String appId) {
        return mDb.appAccountDao().getAppAccountFromAppId(appId);
    }

    /**
     * Same DAO query name as the two-argument version, with an extra list that narrows the result
     * to the given user ids.
     */
    public List<User> getActiveAndConfirmedUsers(String status, String sortPref, ArrayList<String> userIdsFilter) {
        return mDb.userDao().getActiveAndConfirmedUsers(status, sortPref, userIdsFilter);
    }

    public List<Designation> getDesignations(String designation) {

        return mDb.designationDao().getDesignations(designation);
    }

    public ActiveDevice getDevices(String id) {
        return mDb.deviceDao().getDevice(id);
    }

    /**
     * Sends the int key and the isPelnoLor flag to the DAO's getPelnoLor query.
     */
    public List<Group> getGroups(int searchKey, boolean isPelnoLor) {
        return mDb.groupDao().getPelnoLor(searchKey, isPelnoLor);
    }

    public Language getLanguage(String code) {
        return mDb.languageDao().get(code);
    }

    public MyApps getLauncherApps(String appId) {
        return mDb.launcherAppsDao().getMyApp(appId);
    }

    public List<MyTabs> getLauncherTabs() {
        return mDb.launcherAppsDao().getLauncherApps();
    }

    public OrgsDetail getOrgDetail(String orgId) {
        return mDb.orgsDetailDao().getOrgDetailFromOrgId(orgId);
    }

    /**
     * Wraps only the search text ("ios" becomes "%ios%"); platformType is passed unchanged.
     */
    public List<MDMProfile> getProfiles(String search, String platformType) {
        return mDb.mdmProfileDao().searchProfile("%" + search + "%", platformType);
    }

    /**
     * Chooses the query by searchGroupBy. With -1 the pattern is searched across all groups. With
     * 2 it is searched with group-by 0 and isPelnoLor true, with 0 using 0 and false, and any
     * other value goes to the two-argument DAO query. For example, ("hr", 2) searches "%hr%" with
     * (0, true).
     */
    public List<Group> getSearchedGroups(String searchKey, int searchGroupBy) {
        if (searchGroupBy == -1) {
            return mDb.groupDao().getSearchedGroups("%" + searchKey + "%");
        } else if (searchGroupBy == 2) {
            return getSearchedGroups(searchKey, 0, true);
        } else if (searchGroupBy == 0) {
            return getSearchedGroups(searchKey, searchGroupBy, false);
        } else {
            return mDb.groupDao().getSearchedGroups("%" + searchKey + "%", searchGroupBy);
        }
    }

    public List<UserAppAccount> getUserAppAccount() {
        return mDb.userAppAccountDao().getAppAccounts();
    }

    public List<UserHomeAppAccount> getUserHomeAppAccountList(String query) {
        return mDb.userHomeDao().getUserHomeAppAccounts("%" + query + "%");
    }

    public List<UserLocation> getUserLocation(String locationId) {
        return mDb.userLocationDao().getUserLocation(locationId);
    }

    public void insertProfiles(MDMProfile mdmProfile) {
        mDb.mdmProfileDao().insert(mdmProfile);
    }

    /**
     * Adds an app id to the same DAO query used by the two-argument version.
     */
    public List<User> getActiveAndConfirmedUsers(String status, String sortPreference, String appId) {
        return mDb.userDao().getActiveAndConfirmedUsers(status, sortPreference, appId);
    }

    public UserAppAccount getUserAppAccount(String appId) {
        return mDb.userAppAccountDao().getAppAccount(appId);
    }

    public void updateUserAppAccount(String appId, AppAccountCommon.AppType appType) {
        mDb.userAppAccountDao().updateAppType(appId, appType);
    }

    /**
     * Wraps the key in % on both sides and passes searchGroupBy and isPelnoLor unchanged. Cases 2
     * and 0 of the two-argument overload land here.
     */
    public List<Group> getSearchedGroups(String searchKey, int searchGroupBy, boolean isPelnoLor) {
        return mDb.groupDao().getSearchedGroups("%" + searchKey + "%", searchGroupBy, isPelnoLor);
    }
}
