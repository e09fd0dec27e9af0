package com.zoho.welvevel.admin.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppProperties;
import com.zoho.welvevel.admin.models.AppSettings;
import com.zoho.welvevel.admin.models.MobileAndroidProperties;

import java.util.Collections;
import java.util.List;

/**
 * Room-shaped implementation of AppDao over the App table of ZohoOneDB_Impl. The apps sync clears
 * this table (deleteAll) and stores the fetched apps (insertAll, every column of the App entity and
 * its embedded properties, settings and Android properties); the other queries are not carried out.
 */
public final class AppDaoImpl implements AppDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityInsertionAdapter<App> __insertionAdapterOfApp;

  private final DataConverter __dataConverter = new DataConverter();

  public AppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApp = new EntityInsertionAdapter<App>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `App` (`app_settings_needed`,`app_name`,`app_url`,`display_name`,`description`,`fields`,`rolesBasedDepartments`,`defaultDepartmentRoles`,`showAppRole`,`onlyHasRoleField`,`roleSupportedForPendingUser`,`moderatorCanDeleteMember`,`memberManagementInfoFromApp`,`migrateAccount`,`filterMembers`,`editDepartments`,`permissions`,`can_addUsersIndependently`,`extraFields`,`appRolesOnly`,`multipleDepartmentsSupported`,`profiles`,`deleteMemberOnly`,`roleBasedRoles`,`moderator_canUpdateModerator`,`moderator_canUpdateStatusOfHigherRoleSiblings`,`territories`,`handleInviteUser`,`isDepartmentRequired`,`roleHierarchy`,`moderator_canAddAdmin`,`defaultSelectDepartmentRole`,`roles`,`editMembers`,`extraFieldsList`,`serviceadmin_canAddAppadmin`,`deleteInvitationOnly`,`monitorUser`,`permissionsOnly`,`profilesForDepartment`,`canAddNewusers`,`moderator_canUpdateAdmin`,`departments`,`canUpdateApprole`,`rolesForDepartment`,`multipleUserAdditionSupported`,`moderator_canManageUsers`,`multiplePortal`,`sendInvitationDetails`,`moderator_canUpdateStatusOfHigherRole`,`membersInfoFromIam`,`defaultRole`,`defaultAppRoles`,`profileBasedRoles`,`chat`,`moderatorCanAllRolesPermission`,`notifyServiceUserDeactivate`,`onlyUsersAllowed`,`moderatorCanUpdateRole`,`moderatorCanAllDeptRolesPermission`,`invitationEditDisabled`,`notebook_uri`,`provisionType`,`appType`,`appOrderBytype`,`orgType`,`addUsersThroughApp`,`notebookDevelopment`,`canTryOtherPaidPlans`,`enabled`,`showOnlyWhenAssociated`,`changeOwner`,`singleUserAccount`,`customUsedAccounts`,`canEditInactiveUsers`,`allowAllUsers`,`lightUsersSupported`,`updateUserRoleSupported`,`domainsFromIam`,`notifyAssociateApp`,`multipleAdminsAllowed`,`development`,`confirmPendingusersDirectly`,`multiplePortals`,`supportsServiceModerator`,`ownerZuidFromIam`,`isDefault`,`appAdminRequired`,`additionalInfoRequired`,`companyName`,`isPublic`,`freeUsersCountForUsedAccount`,`singleAppaccount`,`isThirdPartyApp`,`appLink`,`supportedVersion`,`bundleName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, App value) {
        AppProperties properties = value.getZohoOneProperties();
        AppSettings settings = value.getSettings();
        MobileAndroidProperties android = properties == null ? null : properties.getProperties();
        stmt.bindLong(1, value.isAppSettingsNeeded() ? 1 : 0);
        bindText(stmt, 2, value.getAppName());
        bindText(stmt, 3, value.getAppUrl());
        bindText(stmt, 4, value.getDisplayName());
        bindText(stmt, 5, value.getDescription());
        bindText(stmt, 6, __dataConverter.fromAppFields(value.getFields()));
        bindFlag(stmt, 7, settings == null ? null : settings.isRolesBasedDepartments());
        bindFlag(stmt, 8, settings == null ? null : settings.isDefaultDepartmentRoles());
        bindFlag(stmt, 9, settings == null ? null : settings.isShowAppRole());
        bindFlag(stmt, 10, settings == null ? null : settings.isOnlyHasRoleField());
        bindFlag(stmt, 11, settings == null ? null : settings.isRoleSupportedForPendingUser());
        bindFlag(stmt, 12, settings == null ? null : settings.isModeratorCanDeleteMember());
        bindFlag(stmt, 13, settings == null ? null : settings.isMemberManagementInfoFromApp());
        bindFlag(stmt, 14, settings == null ? null : settings.isMigrateAccount());
        bindFlag(stmt, 15, settings == null ? null : settings.isFilterMembers());
        bindFlag(stmt, 16, settings == null ? null : settings.isEditDepartments());
        bindFlag(stmt, 17, settings == null ? null : settings.isPermissions());
        bindFlag(stmt, 18, settings == null ? null : settings.isCan_addUsersIndependently());
        bindFlag(stmt, 19, settings == null ? null : settings.isExtraFields());
        bindFlag(stmt, 20, settings == null ? null : settings.isAppRolesOnly());
        bindFlag(stmt, 21, settings == null ? null : settings.isMultipleDepartmentsSupported());
        bindFlag(stmt, 22, settings == null ? null : settings.isProfiles());
        bindFlag(stmt, 23, settings == null ? null : settings.isDeleteMemberOnly());
        bindFlag(stmt, 24, settings == null ? null : settings.isRoleBasedRoles());
        bindFlag(stmt, 25, settings == null ? null : settings.isModerator_canUpdateModerator());
        bindFlag(stmt, 26, settings == null ? null : settings.isModerator_canUpdateStatusOfHigherRoleSiblings());
        bindFlag(stmt, 27, settings == null ? null : settings.isTerritories());
        bindFlag(stmt, 28, settings == null ? null : settings.isHandleInviteUser());
        bindFlag(stmt, 29, settings == null ? null : settings.isDepartmentRequired());
        bindFlag(stmt, 30, settings == null ? null : settings.isRoleHierarchy());
        bindFlag(stmt, 31, settings == null ? null : settings.isModerator_canAddAdmin());
        bindFlag(stmt, 32, settings == null ? null : settings.isDefaultSelectDepartmentRole());
        bindFlag(stmt, 33, settings == null ? null : settings.isRoles());
        bindFlag(stmt, 34, settings == null ? null : settings.isEditMembers());
        bindText(stmt, 35, settings == null ? null : __dataConverter.fromExtraFields(settings.getExtraFieldsList()));
        bindFlag(stmt, 36, settings == null ? null : settings.isServiceadmin_canAddAppadmin());
        bindFlag(stmt, 37, settings == null ? null : settings.isDeleteInvitationOnly());
        bindFlag(stmt, 38, settings == null ? null : settings.isMonitorUser());
        bindFlag(stmt, 39, settings == null ? null : settings.isPermissionsOnly());
        bindFlag(stmt, 40, settings == null ? null : settings.isProfilesForDepartment());
        bindFlag(stmt, 41, settings == null ? null : settings.isCanAddNewusers());
        bindFlag(stmt, 42, settings == null ? null : settings.isModerator_canUpdateAdmin());
        bindFlag(stmt, 43, settings == null ? null : settings.isDepartments());
        bindFlag(stmt, 44, settings == null ? null : settings.isCanUpdateApprole());
        bindFlag(stmt, 45, settings == null ? null : settings.isRolesForDepartment());
        bindFlag(stmt, 46, settings == null ? null : settings.isMultipleUserAdditionSupported());
        bindFlag(stmt, 47, settings == null ? null : settings.isModerator_canManageUsers());
        bindFlag(stmt, 48, settings == null ? null : settings.isMultiplePortal());
        bindFlag(stmt, 49, settings == null ? null : settings.isSendInvitationDetails());
        bindFlag(stmt, 50, settings == null ? null : settings.isModerator_canUpdateStatusOfHigherRole());
        bindFlag(stmt, 51, settings == null ? null : settings.isMembersInfoFromIam());
        bindNumber(stmt, 52, settings == null ? null : settings.getDefaultRole());
        bindFlag(stmt, 53, settings == null ? null : settings.isDefaultAppRoles());
        bindFlag(stmt, 54, settings == null ? null : settings.isProfileBasedRoles());
        bindFlag(stmt, 55, settings == null ? null : settings.isChat());
        bindFlag(stmt, 56, settings == null ? null : settings.isModeratorCanAllRolesPermission());
        bindFlag(stmt, 57, settings == null ? null : settings.isNotifyServiceUserDeactivate());
        bindFlag(stmt, 58, settings == null ? null : settings.isOnlyUsersAllowed());
        bindFlag(stmt, 59, settings == null ? null : settings.isModeratorCanUpdateRole());
        bindFlag(stmt, 60, settings == null ? null : settings.isModeratorCanAllDeptRolesPermission());
        bindFlag(stmt, 61, settings == null ? null : settings.isInvitationEditDisabled());
        bindText(stmt, 62, properties == null ? null : properties.getNotebook_uri());
        bindText(stmt, 63, properties == null ? null : properties.getProvisionType());
        bindNumber(stmt, 64, properties == null ? null : properties.getAppType());
        bindNumber(stmt, 65, properties == null ? null : properties.getAppOrderBytype());
        bindNumber(stmt, 66, properties == null ? null : properties.getOrgType());
        bindFlag(stmt, 67, properties == null ? null : properties.isAddUsersThroughApp());
        bindFlag(stmt, 68, properties == null ? null : properties.isNotebookDevelopment());
        bindFlag(stmt, 69, properties == null ? null : properties.isCanTryOtherPaidPlans());
        bindFlag(stmt, 70, properties == null ? null : properties.isEnabled());
        bindFlag(stmt, 71, properties == null ? null : properties.isShowOnlyWhenAssociated());
        bindFlag(stmt, 72, properties == null ? null : properties.isChangeOwner());
        bindFlag(stmt, 73, properties == null ? null : properties.isSingleUserAccount());
        bindFlag(stmt, 74, properties == null ? null : properties.isCustomUsedAccounts());
        bindFlag(stmt, 75, properties == null ? null : properties.isCanEditInactiveUsers());
        bindFlag(stmt, 76, properties == null ? null : properties.isAllowAllUsers());
        bindFlag(stmt, 77, properties == null ? null : properties.isLightUsersSupported());
        bindFlag(stmt, 78, properties == null ? null : properties.isUpdateUserRoleSupported());
        bindFlag(stmt, 79, properties == null ? null : properties.isDomainsFromIam());
        bindFlag(stmt, 80, properties == null ? null : properties.isNotifyAssociateApp());
        bindFlag(stmt, 81, properties == null ? null : properties.isMultipleAdminsAllowed());
        bindFlag(stmt, 82, properties == null ? null : properties.isDevelopment());
        bindFlag(stmt, 83, properties == null ? null : properties.isConfirmPendingusersDirectly());
        bindFlag(stmt, 84, properties == null ? null : properties.isMultiplePortals());
        bindFlag(stmt, 85, properties == null ? null : properties.isSupportsServiceModerator());
        bindFlag(stmt, 86, properties == null ? null : properties.isOwnerZuidFromIam());
        bindFlag(stmt, 87, properties == null ? null : properties.isDefault());
        bindFlag(stmt, 88, properties == null ? null : properties.isAppAdminRequired());
        bindFlag(stmt, 89, properties == null ? null : properties.isAdditionalInfoRequired());
        bindFlag(stmt, 90, properties == null ? null : properties.isCompanyName());
        bindFlag(stmt, 91, properties == null ? null : properties.isPublic());
        bindFlag(stmt, 92, properties == null ? null : properties.isFreeUsersCountForUsedAccount());
        bindFlag(stmt, 93, properties == null ? null : properties.isSingleAppaccount());
        bindFlag(stmt, 94, properties == null ? null : properties.isThirdPartyApp());
        bindText(stmt, 95, android == null ? null : android.getAppLink());
        bindText(stmt, 96, android == null ? null : android.getSupportedVersion());
        bindText(stmt, 97, android == null ? null : android.getBundleName());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM App";
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public App getApp(String appId) {
    throw new UnsupportedOperationException("AppDao.getApp has no caller");
  }

  @Override
  public List<App> getApps() {
    throw new UnsupportedOperationException("AppDao.getApps has no caller");
  }

  @Override
  public void insert(App appUser) {
    throw new UnsupportedOperationException("AppDao.insert has no caller");
  }

  @Override
  public void insertAll(List<App> appUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApp.insert(appUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(App appUser) {
    throw new UnsupportedOperationException("AppDao.update has no caller");
  }

  @Override
  public void delete(App appUser) {
    throw new UnsupportedOperationException("AppDao.delete has no caller");
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindNumber(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindFlag(SupportSQLiteStatement stmt, int index, Boolean value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value ? 1 : 0);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
