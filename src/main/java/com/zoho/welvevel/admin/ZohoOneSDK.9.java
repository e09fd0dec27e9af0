package com.zoho.welvevel.admin;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.models.AdminListTable;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.CustomAppPermissionTable;
import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.Department;
import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Designation;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupDetailTable;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.OrgDepartment;
import com.zoho.welvevel.admin.models.OrgsDetail;
import com.zoho.welvevel.admin.models.Profile;
import com.zoho.welvevel.admin.models.Role;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;
import com.zoho.welvevel.admin.models.TfaUsage;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.models.UserLocation;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ZAnalyticsNonFatal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for CRUD operation in the SDK
 */
public class ZohoOneSDK {

  /**
   * Get User object to the specified ZUID from Database
   * @param context
   * @param uid
   * @return
   */
  public User getUser(Context context, String uid) {
    // Lookup is by ZUID. Pending users are found through getPendingUser by email instead.
    User user = ZohoOneDBHandler.getInstance(context).getUserById(uid);
    return user;
  }

  /**
   * Get pending user information from email
   * @param context
   * @param email
   * @return
   */
  public User getPendingUser(Context context, String email) {
    // Pending users are looked up by email, the same key that deleteUser uses to remove them.
    User user = ZohoOneDBHandler.getInstance(context).getUserByMailId(email);
    return user;
  }

  /**
   * Delete All users from database
   * @param context
   * */
  public void deleteAllUsers(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllUsers();
  }

  public void deleteUser(Context context, User user) {
    // Only pending users are removed, looked up by their pending email; for any other user this
    // method does nothing.
    if(user.isPendingUser()) {
      ZohoOneDBHandler.getInstance(context).deletePendingUser(user.getPendingUserEmail());
    }
  }

  /**
   * Get All Groups from database
   * @param context
   * @return
   */
  public List<Group> getAllGroups(Context context) {
    return ZohoOneDBHandler.getInstance(context).getAllGroups();
  }

  /**
   * Get Groups depending upon the type.
   * A type of -1 returns all groups.
   * @param context
   * @param type
   * @return
   */
  public List<Group> getGroups(Context context, int type) {
    List<Group> groupList;
    // -1 means all groups. Any other value is passed to the database as a group type.
    if(type==-1) {
      groupList = getAllGroups(context);
    } else {
      groupList = ZohoOneDBHandler.getInstance(context).getGroups(type);
    }
    return groupList;
  }

  public void insertGroup(Context context, Group group) {
    ZohoOneDBHandler.getInstance(context).insertGroup(group);
  }

  public void insertGroups(Context context,List<Group> groupsList) {
    ZohoOneDBHandler.getInstance(context).insertAllGroups(groupsList);
  }

  public void deleteGroupFromDB(Context context, String groupId) {
    ZohoOneDBHandler.getInstance(context).deleteGroup(groupId);
  }

  public void deleteAllGroups(Context context){
    ZohoOneDBHandler.getInstance(context).deleteAllGroups();
  }

  public List<Group> getSearchedGroups(Context context,String keyword) {
    return ZohoOneDBHandler.getInstance(context).getSearchedGroups(keyword);
  }

  public List<Group> getSearchedGroups(Context context, String searchTerm, int groupType) {
    return ZohoOneDBHandler.getInstance(context).getSearchedGroups(searchTerm, groupType);
  }

  public Group getGroup(Context context,String groupId) {
    return ZohoOneDBHandler.getInstance(context).getGroup(groupId);
  }

  public void updateMemberCount(Context context, String groupId, int updatedMemberCount) {
    ZohoOneDBHandler.getInstance(context).updateMemberCount(groupId, updatedMemberCount);
  }

  public void updateModeratorCount(Context context, String groupId, int updatedModeratorCount) {
    ZohoOneDBHandler.getInstance(context).updateModeratorCount(groupId, updatedModeratorCount);
  }

  public void updateGroupName(Context context,String groupId, String updatedGroupName) {
    ZohoOneDBHandler.getInstance(context).updateGroupName(groupId, updatedGroupName);
  }

  public void updateGroupDescription(Context context, String groupId, String updatedDescription) {
    ZohoOneDBHandler.getInstance(context).updateGroupDescription(groupId, updatedDescription);
  }

  public void updateDepartmentHeadInfo(Context context, DepartmentHeadInfo departmentHeadInfo) {
    ZohoOneDBHandler.getInstance(context).updateGroupDepartmentHeadInfo(departmentHeadInfo);
  }

  public void insertRole(Context context, Role role) {
    ZohoOneDBHandler.getInstance(context).insertRole(role);
  }

  /**
   * Stores one Role per app, taking the app id from the first entry, so every entry is expected to
   * share that app id.
   */
  public void insertOrUpdateRole(Context context, List<AppRoles> appRolesList) {
    // A null or empty list throws inside this block and is swallowed, so nothing is stored and the
    // caller is not told. Any NullPointerException from getBaseUrl also skips the insert.
    try {
      Util.getBaseUrl(context);
      Role role = new Role();
      // Only the first element decides the app id that the whole list is filed under.
      role.setAppId(appRolesList.get(0).getAppId());
      role.setRoles(appRolesList);
      ZohoOneDBHandler.getInstance(context).insertRole(role);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  public void deleteAllRoles(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllRoles();
  }

  public Role getRoles(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getRole(appId);
  }

  public boolean isRoleAvailable(Context context, String appId) {
    // True only when a Role row exists for the app, even if its role list is empty.
    return getRoles(context, appId)!=null;
  }

  public List<AppRoles> getAppRoles(Context context, String appId) {
    Role role = getRoles(context, appId);
    // A missing Role makes role.getRoles() throw, which becomes an immutable empty list. A Role
    // that exists but holds a null list is returned as null, not as an empty list.
    try {
      Util.getBaseUrl(context);
      return role.getRoles();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  /**
   * Same pattern as insertOrUpdateRole: the app id comes from the first entry, and a null or empty
   * list is silently ignored.
   */
  public void insertOrUpdateProfile(Context context, List<AppProfiles> appProfilesList) {
    try {
      Util.getBaseUrl(context);
      Profile profile = new Profile();
      profile.setAppId(appProfilesList.get(0).getAppId());
      profile.setProfiles(appProfilesList);
      ZohoOneDBHandler.getInstance(context).insertProfile(profile);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  public void insertProfile(Context context, Profile profile) {
    ZohoOneDBHandler.getInstance(context).insertProfile(profile);
  }

  public void deleteAllProfile(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllProfiles();
  }

  public Profile getProfiles(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getProfile(appId);
  }

  public boolean isProfileAvailable(Context context, String appId) {
    // True only when a Profile row exists for the app, even if its profile list is empty.
    return getProfiles(context, appId)!=null;
  }

  public List<AppProfiles> getAppProfiles(Context context, String appId) {
    Profile profile = getProfiles(context, appId);
    // A missing Profile gives an immutable empty list, so callers must not add to the result.
    try {
      Util.getBaseUrl(context);
      return profile.getProfiles();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  /**
   * The Department record is keyed by the zaaid of the first entry, not by an app id, so
   * getDepartments must be called with that same zaaid.
   */
  public void insertOrUpdateDepartment(Context context, List<AppDepartment> appDepartmentList) {
    // A null or empty list is swallowed here and nothing is written.
    try {
      Util.getBaseUrl(context);
      Department department = new Department();
      department.setAppId(appDepartmentList.get(0).getZaaid());
      department.setDepartments(appDepartmentList);
      ZohoOneDBHandler.getInstance(context).insertDepartment(department);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  /**
   * The key is passed in explicitly, so an empty list is still written and does not throw here.
   */
  public void insertOrUpdateOrgDepartment(Context context, String appId, List<OrgDepartment> orgDepartmentList) {
    try {
      Util.getBaseUrl(context);
      Department department = new Department();
      department.setAppId(appId);
      department.setOrgDepartments(orgDepartmentList);
      ZohoOneDBHandler.getInstance(context).insertDepartment(department);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  public void deleteAllDepartment(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllDepartment();
  }

  public AppDepartment getDepartment(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getAppDepartment(appId);
  }

  public List<AppDepartment> getDepartments(Context context, String appId) {
    // Reads the same Department record that the org-department methods use, keyed by the same id.
    Department department = ZohoOneDBHandler.getInstance(context).getDepartment(appId);
    // A missing record gives an immutable empty list. A record that exists but has no app
    // departments can give null.
    try {
      Util.getBaseUrl(context);
      return department.getDepartments();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  public List<OrgDepartment> getOrgDepartments(Context context, String appId) {
    // Shares the record with getDepartments; only the org-department list is returned from it.
    Department department = ZohoOneDBHandler.getInstance(context).getDepartment(appId);
    // A missing record gives an immutable empty list.
    try {
      Util.getBaseUrl(context);
      return department.getOrgDepartments();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  /***
   * Insert the App accounts of an user in the database.
   *
   * @param context
   * @param userAppAccountList - List of the apps to be inserted into the database
   */
  public void insertUserAppAccount(Context context, List<UserAppAccount> userAppAccountList) {
    ZohoOneDBHandler.getInstance(context).insertAppUserAccounts(userAppAccountList);
  }

  /***
   * Delete all the user app account.
   *
   * @param context
   */
  public void deleteUserAppAccount(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteUserAppAccount();
  }

  /***
   * Get the appaccount of the user using the zaaid of the app account.
   *
   * @param context
   * @param zaaid
   * @return
   */
  public UserAppAccount getUserAppAccountFromZaaid(Context context, String zaaid) {
    // Looked up by zaaid, the same key that updateUserAppAccount uses to change the app type.
    UserAppAccount userAppAccount = ZohoOneDBHandler.getInstance(context).
        getUserAppAccountFromZaaid(zaaid);
    return userAppAccount;
  }

  /***
   * Insert the app user in the database.
   *
   * @param context
   * @param app
   */
  public void insertUserAppAccount(Context context, UserAppAccount app) {
    ZohoOneDBHandler.getInstance(context).insertUserAppAccount(app);
  }

  /***
   * Update the app user data with new app data
   *
   * @param context
   * @param newAppUserAccount
   */
  public void updateUserAppAccount(Context context,UserAppAccount newAppUserAccount) {
    ZohoOneDBHandler.getInstance(context).updateUserAppAccount(newAppUserAccount);
  }

  /***
   * Update the type of the user app account with the given zaaid
   *
   * @param context
   * @param zaaid
   * @param onDemand
   */
  public void updateUserAppAccount(Context context, String zaaid, AppAccountCommon.AppType onDemand) {
    // Changes only the type of the row with this zaaid; the rest of the account is left as it is.
    ZohoOneDBHandler.getInstance(context).updateUserAppAccount(zaaid,onDemand);
  }

  /***
   * Insert the app account in the database
   *
   * @param context
   * @param app
   */
  public void insertAppAccount(Context context, AppAccount app) {
    ZohoOneDBHandler.getInstance(context).insertAppAccount(app);
  }

  /***
   * Update the App account data in the database
   *
   * @param context
   * @param appAccount
   */
  public void updateAppAccount(Context context, AppAccount appAccount) {
    ZohoOneDBHandler.getInstance(context).updateAppAccount(appAccount);
  }

  /***
   * Get all the App Accounts in the App in the AppType
   *
   * @param context
   * @param appType
   * @return
   */
  public List<UserAppAccount> getUserAppAccount(Context context, AppAccountCommon.AppType appType) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccount(appType);
  }

  /***
   * Get the list of all the app accounts
   *
   * @param context
   * @return
   */
  public List<UserAppAccount> getUserAppAccount(Context context) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccount();
  }

  /***
   * Get the single App user account by the zaaid of the app.
   *
   * @param context
   * @param zaaid
   * @return
   */
  public UserAppAccount getUserAppAccount(Context context, String zaaid) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccount(zaaid);
  }

  /***
   * Get the single app account by zaaid.
   *
   * @param context
   * @param zaaid
   * @return
   */
  public AppAccount getAppAccount(Context context, String zaaid) {
    AppAccount appAccount = null;
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Any exception from getBaseUrl or from the lookup is reported as a non-fatal event, and the
    // method then returns null, so callers must handle null.
    try{
      Util.getBaseUrl(context);
      appAccount = zohoOneDBHandler.getAppAccount(zaaid);
    }catch (Exception exception){
      ZAnalyticsNonFatal.setNonFatalException(exception);
    }
    return appAccount;
  }

  /**
   * Get all the app from database by appId
   * @param context
   * @param appId
   * @return
   */
  public List<AppAccount> getAppAccountList(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getAppAccountList(appId);
  }

  /****
   *
   * Clears the preferences, the database and the app shortcuts
   *
   * @param context
   */
  public void clearData(Context context) {
    // Preferences are cleared before the database, and shortcuts last. If deleteAllDb throws, the
    // preferences are already gone and the shortcuts are left in place.
    SharedPreferenceHelper.clearAll(context);
    deleteAllDb(context);
    // ShortcutManager exists only from API 25 (N_MR1). Below that there are no shortcuts to clear.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
      // An app cannot remove pinned shortcuts, only disable them, so they are disabled by id while
      // the dynamic ones are removed outright.
      shortcutManager.disableShortcuts(getShortcuts(shortcutManager.getPinnedShortcuts()));
      shortcutManager.removeAllDynamicShortcuts();
    }
  }

  /**
   * Turns ShortcutInfo objects into their ids for disableShortcuts. An empty input gives an empty
   * list.
   */
  private List<String> getShortcuts(List<ShortcutInfo> shortcutInfoList) {
    List<String> shortcutIdList = new ArrayList<>();
    for(ShortcutInfo shortcutInfo : shortcutInfoList) {
      // ShortcutInfo.getId is API 25, so the call stays guarded here as well as in the caller.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        shortcutIdList.add(shortcutInfo.getId());
      }
    }
    return shortcutIdList;
  }

  public void advanceFilterSearch(Context context) {}

  public void deleteAllDb(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAll();
  }

  public void deleteDbForAppRefresh(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteForAppRefresh();
  }

  public void deleteDBForOrgSwitch(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteForOrgSwitch();
  }

  public UserDetailTable getUserDetail(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getUserDetail(userId);
  }

  public void insertUserDetail(Context context, UserDetailTable userDetail) {
    ZohoOneDBHandler.getInstance(context).insertUserDetail(userDetail);
  }

  public void insertDashboardStats(Context context, DashboardStats dashboardStats) {
    ZohoOneDBHandler.getInstance(context).insertDashboardStats(dashboardStats);
  }

  public DashboardStats getDashboardStats(Context context){
    return ZohoOneDBHandler.getInstance(context).getDashboardStats();
  }

  public void insertTFAUsage(Context context,TfaUsage tfaUsage) {
    ZohoOneDBHandler.getInstance(context).insertTFAUsage(tfaUsage);
  }

  public TfaUsage getTFAUsage(Context context) {
    return ZohoOneDBHandler.getInstance(context).getTFAUsage();
  }

  public void insertSecurityPolicy(Context context, List<SecurityPolicy> securityPolicyList) {
    ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(securityPolicyList);
  }

  public void insertSecurityPolicy(Context context, SecurityPolicy securityPolicy) {
    ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(securityPolicy);
  }

  public List<SecurityPolicy> getAllSecurityPolicy(Context context) {
    return ZohoOneDBHandler.getInstance(context).getAllSecurityPolicy();
  }

  public SecurityPolicy getSecurityPolicy(Context context, String policyId) {
    return  ZohoOneDBHandler.getInstance(context).getSecurityPolicy(policyId);
  }

  public void updateSecurityPolicy(Context context, SecurityPolicy securityPolicy) {
    ZohoOneDBHandler.getInstance(context).updateSecurityPolicy(securityPolicy);
  }

  public void delelteAllSecurityPolicy(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllSecurityPolicy();
  }

  public void deleteSecurityPolicy(Context context, SecurityPolicy securityPolicy) {
    ZohoOneDBHandler.getInstance(context).deleteSecurityPolicy(securityPolicy);
  }

  public void insertOrgDetail(Context context, OrgsDetail orgsDetail) {
    ZohoOneDBHandler.getInstance(context).insertOrgDetail(orgsDetail);
  }

  public OrgsDetail getOrgDetail(Context context) {
    return ZohoOneDBHandler.getInstance(context).getOrgDetail();
  }

  public void insertGroupDetail(Context context, GroupDetailTable groupDetailTable) {
    ZohoOneDBHandler.getInstance(context).insertGroupDetail(groupDetailTable);
  }

  public GroupDetailTable getGroupDetail(Context context, String groupId) {
    return ZohoOneDBHandler.getInstance(context).getGroupDetail(groupId);
  }

  public void insertAdminList(Context context, AdminListTable adminListTable) {
    ZohoOneDBHandler.getInstance(context).insertAdminList(adminListTable);
  }

  public AdminListTable getAdminListTable(Context context, String groupId) {
    return ZohoOneDBHandler.getInstance(context).getAdminListTable(groupId);
  }

  public void insertCustomAppPermissionList(Context context, CustomAppPermissionTable customAppPermissionTable) {
    ZohoOneDBHandler.getInstance(context).insertCustomAppPermissionList(customAppPermissionTable);
  }

  public CustomAppPermissionTable getCustomAppPermissionList(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getCustomAppPermissionListTable(userId);
  }

  public List<MyApps> getLauncherApps(Context context, String searchTerm) {
    return ZohoOneDBHandler.getInstance(context).getSearchedLauncherApps(searchTerm);
  }

  public void insertLauncherTabs(Context context, List<MyTabs> myTabs) {
    ZohoOneDBHandler.getInstance(context).insertTabs(myTabs);
  }

  public void insertLauncherTab(Context context, MyTabs myTab) {
    ZohoOneDBHandler.getInstance(context).insertTab(myTab);
  }

  public MyTabs getTab(Context context, String name) {
    return ZohoOneDBHandler.getInstance(context).getTab(name);
  }

  public List<MyTabs> getLauncherTabs(Context context, boolean isPinned) {
    return ZohoOneDBHandler.getInstance(context).getLauncherTabs(isPinned);
  }

  public List<MyTabs> getAllLauncherTabs(Context context) {
    return ZohoOneDBHandler.getInstance(context).getLauncherTabs();
  }

  public void insertLauncherApp(Context context, MyApps app) {
    ZohoOneDBHandler.getInstance(context).insertLauncherApp(app);
  }

  public void insertLauncherApps(Context context, List<MyApps> myApps) {
    ZohoOneDBHandler.getInstance(context).insertLauncherApps(myApps);
  }

  public List<MyApps> getLauncherApps(Context context) {
    return ZohoOneDBHandler.getInstance(context).getLauncherApps();
  }

  public List<MyApps> getVisibleLauncherApps(Context context) {
    return ZohoOneDBHandler.getInstance(context).getVisibleLauncherApps();
  }

  public MyApps getMyApp(Context context, String appId) {
    // The lookup is by app id through the single-argument getLauncherApps, not by zaaid.
    return ZohoOneDBHandler.getInstance(context).getLauncherApps(appId);
  }

  public void updateLauncherAppStatus(Context context, String zaaid, MyApps.AppStatus appStatus) {
    // The status is passed to the handler's updateLauncherAppType, and the row is selected by
    // zaaid.
    ZohoOneDBHandler.getInstance(context).updateLauncherAppType(zaaid, appStatus);
  }

  public void deleteTab(Context context,MyTabs tab) {
    ZohoOneDBHandler.getInstance(context).deleteTab(tab);
  }

  public void insertSignInSummary(Context context, SigninSummaryRoot signinSummary) {
    // Every method in this class gets the handler from getInstance(context) and keeps no state of
    // its own, so any Context that getInstance accepts can be passed.
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Existing rows are deleted before the insert, so each call replaces the stored summary rather
    // than merging with it. If the insert fails, the table is left empty.
    zohoOneDBHandler.deleteSignINSummary();
    zohoOneDBHandler.insertSignInSummary(signinSummary);
  }

  public SigninSummaryRoot getSignInSummary(Context context) {
    return ZohoOneDBHandler.getInstance(context).getSignInSummary();
  }

  public void insertMostSignedInUser(Context context, List<MostSigninByUser> mostSigninByUserList) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Replaces the whole stored list. An empty input leaves no rows.
    zohoOneDBHandler.deleteMostSignedInUser();
    zohoOneDBHandler.insertMostSignedInUser(mostSigninByUserList);
  }

  public List<MostSigninByUser> getMostSignedInUserList(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostSignedInUsers();
  }

  public void insertMostSignedInLocation(Context context, List<MostSigninByLocation> mostSigninByLocationList) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Replaces the whole stored location list, the same way as the user list above.
    zohoOneDBHandler.deleteMostSignedInLocation();
    zohoOneDBHandler.insertMostSignInByLocation(mostSigninByLocationList);
  }

  public List<MostSigninByLocation> getMostSignedInLocation(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostSignedInLocations();
  }

  public void getMostSignedInApp(Context context, List<MostUsedAppaccount> mostUsedAppaccountList) {
    // Despite its name this method writes: it clears the stored most-used apps and then inserts
    // the given list. The overload that takes only a Context reads them back.
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    zohoOneDBHandler.deleteMostSignedInApp();
    zohoOneDBHandler.insertMostSignedInApp(mostUsedAppaccountList);
  }

  public List<MostUsedAppaccount> getMostSignedInApp(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostSignedInApp();
  }

  public void insertMostUtilizedApp(Context context, List<MostUtilizedAppaccount> mostUtilizedAppaccountList) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Clears first, so the stored list always matches the last call.
    zohoOneDBHandler.deleteMostUtilizedApp();
    zohoOneDBHandler.insertMostUtilizedApp(mostUtilizedAppaccountList);
  }

  public List<MostUtilizedAppaccount> getMostUtilizedAppList(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostUtilizedApp();
  }

  public void deleteMostUsedApp(Context context) {
    // Clears the same table that getMostSignedInApp reads and writes.
    ZohoOneDBHandler.getInstance(context).deleteMostSignedInApp();
  }

  public void deleteMostUtilizedApp(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteMostUtilizedApp();
  }

  public void deleteMostSignedInUser(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteMostSignedInUser();
  }

  public void deleteMostSignedInLocation(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteMostSignedInLocation();
  }

  public void insertWorkLocation(Context context, List<UserLocation> userLocationList) {
    ZohoOneDBHandler.getInstance(context).insertUserLocation(userLocationList);
  }

  public List<UserLocation> getWorkLocations(Context context) {
    return ZohoOneDBHandler.getInstance(context).getUserLocation();
  }

  public List<UserLocation> getWorkLocations(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getUserLocation(userId);
  }

  public void insertDesignations(Context context, List<Designation> designationList) {
    ZohoOneDBHandler.getInstance(context).insertDesignation(designationList);
  }

  public List<Designation> getDesignation(Context context) {
    return ZohoOneDBHandler.getInstance(context).getDesignations();
  }

  public List<Designation> getDesignation(Context context, String designationId) {
    return ZohoOneDBHandler.getInstance(context).getDesignations(designationId);
  }

}
