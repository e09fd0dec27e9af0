/*
 * Stores and reads an admin permission record and a separate user-level permission record through
 * Room, one table each. Writes go through two insertion adapters. Each adapter maps every getter
 * to a fixed statement position, booleans as 1 or 0, and two structured fields as nullable text
 * through DataConverter. The read maps each named column back through the matching setter and
 * converter. Every delete and insert runs in its own transaction on the shared RoomDatabase, and
 * the read releases its pooled query with its cursor. Inserting a PersonalizePermission never
 * writes the PersonalizeUserPermission table, so the two tables are filled and cleared by separate
 * calls.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.response.PersonalizeUserPermission;

import java.util.Collections;
import java.util.List;

/**
 * Room-shaped implementation of PersonalizePermissionDao over the PersonalizePermission and
 * PersonalizeUserPermission tables of ZohoOneDB_Impl: the personalize sync writes the signed-in
 * admin's permission (its user permission also in the row's converted column), the screens read it.
 */
public final class PersonalizePermissionDaoImpl implements PersonalizePermissionDao {
  /**
   * Database that owns both tables; every transaction, insertion adapter, shared statement and
   * pooled query in this class is tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable DELETE for PersonalizePermission. SharedSQLiteStatement hands out its cached compiled
   * statement while that statement is free, and compiles a fresh one otherwise, so run must
   * release it after every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE that clears the PersonalizeUserPermission table; it is the statement behind
   * deleteFromPersonalizePermission.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPermission;

  /**
   * One DataConverter serves both directions. Its from methods turn the nested user permission and
   * the auth-domain policies into text when binding, and its to methods turn that text back when
   * reading, so a stored row only round-trips while each pair stays inverse. As a field
   * initializer it exists before the constructor body builds the adapters that use it.
   */
  private final DataConverter converter = new DataConverter();

  /**
   * Writes one PersonalizePermission row per insert call, binding all 166 positions of its
   * statement.
   */
  private final EntityInsertionAdapter<PersonalizePermission> __insertionAdapterOfPermission;

  /**
   * Writes one PersonalizeUserPermission row per insert call, binding all 44 positions of its
   * statement.
   */
  private final EntityInsertionAdapter<PersonalizeUserPermission> __insertionAdapterOfUserPermission;

  /**
   * Binds a possibly null string at a 1-based position. A null goes in as SQL NULL through
   * bindNull, because bindString does not accept null; any other value is bound unchanged.
   */
  private static void bindText(SupportSQLiteStatement statement, int index, String text) {
    if (text == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, text);
    }
  }

  /**
   * Reads a text column by name and returns null when the stored value is SQL NULL, so the
   * converter gets null rather than an exception. The name lookup throws if the cursor has no such
   * column, so a renamed column fails here instead of reading the wrong index.
   */
  private static String text(Cursor cursor, String column) {
    int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Builds the two insertion adapters and two delete statements once per DAO. Room compiles each
   * one lazily on its first acquire, so constructing the DAO runs no SQL.
   */
  public PersonalizePermissionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter uses this DAO's converter field inside bind on every insert.
    this.__insertionAdapterOfPermission = new EntityInsertionAdapter<PersonalizePermission>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders are matched by position: the first placeholder feeds id, the
        // second feeds personalizeUserPermission, and so on up to the 166th,
        // can_manage_application_edit, which is the last position bind fills. A new column needs a
        // column name, a placeholder and a bind at the same index; otherwise the statement fails
        // or stores values under the wrong columns. nullif(?, 0) turns a bound id of 0 into NULL.
        // OR REPLACE replaces a row that collides on a key or unique column instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `PersonalizePermission` (`id`,`personalizeUserPermission`,`isServiceAdminOrModerator`,`view_admins_adduser_has_link`,`import_user_details_fields`,`is_default_active_members_count`,`isChat`,`can_sort_by_namedetails`,`isDirectoryOrZohoOne`,`edit_user_details`,`canPendingAppsToBeShow`,`security_settings_enabled`,`isNotChat`,`assign_groups_from_user_page`,`load_all_app_users`,`can_associate_suite_dependent_apps_directly`,`can_track_service`,`change_allowedips`,`notifications_supported`,`changePolicies`,`unassign_superadmin`,`view_mail_settings`,`can_show_global_search`,`normal_users_supported`,`isNotificationSupported`,`is_mail_integrated`,`view_addapplication_modal_from_adduser`,`write_message_on_change_owner`,`apps_module_supported`,`can_disable_pendinguser`,`security_policies_supported`,`can_serviceadmin_create_user`,`add_superadmin`,`addAppsFromAdminConsole`,`isOrgSuperAdminOrAdmin`,`add_application`,`change_mail_settings`,`can_change_security_policies`,`view_domains_settings_page`,`can_show_scim_url`,`update_existing_user_invitation_details`,`can_moderator_create_user`,`nickname_supported`,`useAppaccountNameForDisplay`,`isProductCodeValid`,`policies_fields_supported`,`can_show_mx_record`,`sort_app_members`,`create_mailbox`,`view_groups`,`multiple_superadmin_allowed`,`view_user_login_activities`,`is_custom_apps_enabled`,`export_user`,`bundle_apps_linking_supported`,`light_users_supported`,`has_light_user_addon`,`change_groups`,`show_portal_info`,`external_users_supported`,`is_ad_supported`,`change_org_info`,`can_enable_serv_integration`,`isOrgOwner`,`isNotCRMPlus`,`isNotDirectory`,`isOrgSuperAdmin`,`showManageDomainsPage`,`isNotPeoplePlus`,`can_convert_external_user`,`can_create_app_account`,`show_details_option_not_configured_apps`,`is_setup_screen_supported`,`show_user_page_as_home`,`include_softlinked_apps`,`can_show_add_application_icon`,`can_show_refer_friend`,`is_multi_portal`,`can_assign_app_to_self`,`show_portal_label_for_subdomain`,`can_add_application`,`can_auto_enable_serv_integration`,`can_auto_migrate_softlinked_apps`,`can_cancel_trail`,`showonly_serviceadmins_tab`,`loadPendingUsersCountForUI`,`isServiceAdmin`,`enableWMS`,`isServiceOrgModel`,`isServiceSpecificNeeded`,`change_portal`,`can_show_user_count_details`,`add_multiple_email_fields`,`change_password_policy`,`change_user`,`name_fields_supported`,`show_ownerchange_subscription_desc`,`org_info_enabled`,`is_application_mandatory`,`request_to_associate_apps_support`,`serviceadmin_supported`,`can_access_adminhome`,`view_group_mail_settings`,`show_serviceadmins_by_default`,`create_user`,`change_subscription`,`can_add_new_user`,`can_invite_personal_users`,`show_separate_page_add_application`,`change_serviceadmin`,`isNotFinancePlus`,`isNotZohoOne`,`isMailAppEnabled`,`isDirectory`,`isZohoOne`,`showSingleAddMemberOption`,`isSecurityModuleDisabled`,`isNotSDPOnDemand`,`isSkyDesk`,`isNotOrg`,`can_associate_multiple_account_of_same_app`,`change_owner`,`change_tfa`,`securitypolicies_mfa_supported`,`include_admin_panel_link_topbar`,`use_not_configured_msg_for_apps`,`view_org_logo`,`update_existing_org_user_details`,`can_create_custom_app`,`change_admin`,`list_all_non_configured_apps`,`delete_pendinguser`,`show_faq_details`,`notify_reset_password`,`can_show_add_custom_application`,`is_popup_needed_for_assign_users_in_applications`,`show_org_page_as_home`,`subscription_supported`,`is_reports_enabled`,`user_can_become_owner`,`change_saml`,`isAppsEnabled`,`can_reset_password`,`can_view_user_info`,`can_view_admins`,`is_dashboard_supported`,`deviceManagementSupported`,`authDomainPolicies`,`manage_fields_supported`,`is_advanced_filter_supported`,`import_user`,`is_user_state_supported`,`add_additional_user_details`,`can_reset_mfa`,`can_view_apps`,`groups_module_supported`,`users_mailsettings_read`,`admins_create`,`create_group`,`is_customfield_supported`,`edit_group_details`,`add_application_in_appspage`,`can_show_photo_edit_option`,`can_edit_group_photo`,`can_show_app_filter`,`can_manage_application_edit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 through 166 in column-list order, each exactly once. Room calls this
      // with the adapter's acquired statement on every insert, so every placeholder gets a value
      // from the current entity.
      @Override
      public void bind(SupportSQLiteStatement statement, PersonalizePermission value) {
        // The id is bound as a long. A value of 0 reaches the table as NULL because of the nullif
        // in the query, and any other value is stored as given.
        statement.bindLong(1, value.getId());
        // Column 2 holds the nested user permission as converter text. When the converter returns
        // null, bindText stores SQL NULL.
        bindText(statement, 2, converter.fromPersonlizeUserPermission(value.getPersonalizeUserPermission()));
        // Flags are stored as integers, 1 for true and 0 for false. For example, an entity whose
        // isServiceAdminOrModerator() is true puts 1 at position 3, and the read turns it back
        // with getInt != 0, giving true.
        statement.bindLong(3, value.isServiceAdminOrModerator() ? 1L : 0L);
        statement.bindLong(4, value.isViewAdminsAdduserHasLink() ? 1L : 0L);
        statement.bindLong(5, value.isImportUserDetailsFields() ? 1L : 0L);
        statement.bindLong(6, value.isDefaultActiveMembersCount() ? 1L : 0L);
        statement.bindLong(7, value.isChat() ? 1L : 0L);
        statement.bindLong(8, value.isCanSortByNamedetails() ? 1L : 0L);
        statement.bindLong(9, value.isDirectoryOrZohoOne() ? 1L : 0L);
        statement.bindLong(10, value.isEditUserDetails() ? 1L : 0L);
        statement.bindLong(11, value.isCanPendingAppsToBeShow() ? 1L : 0L);
        statement.bindLong(12, value.isSecuritySettingsEnabled() ? 1L : 0L);
        statement.bindLong(13, value.isNotChat() ? 1L : 0L);
        statement.bindLong(14, value.isAssignGroupsFromUserPage() ? 1L : 0L);
        statement.bindLong(15, value.isLoadAllAppUsers() ? 1L : 0L);
        statement.bindLong(16, value.isCanAssociateSuiteDependentAppsDirectly() ? 1L : 0L);
        statement.bindLong(17, value.isCanTrackService() ? 1L : 0L);
        statement.bindLong(18, value.isChangeAllowedips() ? 1L : 0L);
        statement.bindLong(19, value.isNotificationsSupported() ? 1L : 0L);
        statement.bindLong(20, value.isChangePolicies() ? 1L : 0L);
        statement.bindLong(21, value.isUnassignSuperadmin() ? 1L : 0L);
        statement.bindLong(22, value.isViewMailSettings() ? 1L : 0L);
        statement.bindLong(23, value.isCanShowGlobalSearch() ? 1L : 0L);
        statement.bindLong(24, value.isNormalUsersSupported() ? 1L : 0L);
        // This is isNotificationSupported feeding the isNotificationSupported column. It is
        // separate from isNotificationsSupported at position 19, which feeds
        // notifications_supported; swapping the two getters would swap the stored columns without
        // any error.
        statement.bindLong(25, value.isNotificationSupported() ? 1L : 0L);
        statement.bindLong(26, value.isMailIntegrated() ? 1L : 0L);
        statement.bindLong(27, value.isViewAddapplicationModalFromAdduser() ? 1L : 0L);
        statement.bindLong(28, value.isWriteMessageOnChangeOwner() ? 1L : 0L);
        statement.bindLong(29, value.isAppsModuleSupported() ? 1L : 0L);
        statement.bindLong(30, value.isCanDisablePendinguser() ? 1L : 0L);
        statement.bindLong(31, value.isSecurityPoliciesSupported() ? 1L : 0L);
        statement.bindLong(32, value.isCanServiceadminCreateUser() ? 1L : 0L);
        statement.bindLong(33, value.isAddSuperadmin() ? 1L : 0L);
        statement.bindLong(34, value.isAddAppsFromAdminConsole() ? 1L : 0L);
        statement.bindLong(35, value.isOrgSuperAdminOrAdmin() ? 1L : 0L);
        statement.bindLong(36, value.isAddApplication() ? 1L : 0L);
        statement.bindLong(37, value.isChangeMailSettings() ? 1L : 0L);
        statement.bindLong(38, value.isCanChangeSecurityPolicies() ? 1L : 0L);
        statement.bindLong(39, value.isViewDomainsSettingsPage() ? 1L : 0L);
        statement.bindLong(40, value.isCanShowScimUrl() ? 1L : 0L);
        statement.bindLong(41, value.isUpdateExistingUserInvitationDetails() ? 1L : 0L);
        statement.bindLong(42, value.isCanModeratorCreateUser() ? 1L : 0L);
        statement.bindLong(43, value.isNicknameSupported() ? 1L : 0L);
        statement.bindLong(44, value.isUseAppaccountNameForDisplay() ? 1L : 0L);
        statement.bindLong(45, value.isProductCodeValid() ? 1L : 0L);
        statement.bindLong(46, value.isPoliciesFieldsSupported() ? 1L : 0L);
        statement.bindLong(47, value.isCanShowMxRecord() ? 1L : 0L);
        statement.bindLong(48, value.isSortAppMembers() ? 1L : 0L);
        statement.bindLong(49, value.isCreateMailbox() ? 1L : 0L);
        statement.bindLong(50, value.isViewGroups() ? 1L : 0L);
        statement.bindLong(51, value.isMultipleSuperadminAllowed() ? 1L : 0L);
        statement.bindLong(52, value.isViewUserLoginActivities() ? 1L : 0L);
        statement.bindLong(53, value.isCustomAppsEnabled() ? 1L : 0L);
        statement.bindLong(54, value.isExportUser() ? 1L : 0L);
        statement.bindLong(55, value.isBundleAppsLinkingSupported() ? 1L : 0L);
        statement.bindLong(56, value.isLightUsersSupported() ? 1L : 0L);
        statement.bindLong(57, value.isHasLightUserAddon() ? 1L : 0L);
        statement.bindLong(58, value.isChangeGroups() ? 1L : 0L);
        statement.bindLong(59, value.isShowPortalInfo() ? 1L : 0L);
        statement.bindLong(60, value.isExternalUsersSupported() ? 1L : 0L);
        statement.bindLong(61, value.isAdSupported() ? 1L : 0L);
        statement.bindLong(62, value.isChangeOrgInfo() ? 1L : 0L);
        statement.bindLong(63, value.isCanEnableServIntegration() ? 1L : 0L);
        statement.bindLong(64, value.isOrgOwner() ? 1L : 0L);
        statement.bindLong(65, value.isNotCRMPlus() ? 1L : 0L);
        statement.bindLong(66, value.isNotDirectory() ? 1L : 0L);
        // isOrgSuperAdmin at position 67 is a different flag from isOrgSuperAdminOrAdmin at
        // position 35, and each has its own column.
        statement.bindLong(67, value.isOrgSuperAdmin() ? 1L : 0L);
        statement.bindLong(68, value.isShowManageDomainsPage() ? 1L : 0L);
        statement.bindLong(69, value.isNotPeoplePlus() ? 1L : 0L);
        statement.bindLong(70, value.isCanConvertExternalUser() ? 1L : 0L);
        statement.bindLong(71, value.isCanCreateAppAccount() ? 1L : 0L);
        statement.bindLong(72, value.isShowDetailsOptionNotConfiguredApps() ? 1L : 0L);
        statement.bindLong(73, value.isSetupScreenSupported() ? 1L : 0L);
        statement.bindLong(74, value.isShowUserPageAsHome() ? 1L : 0L);
        statement.bindLong(75, value.isIncludeSoftlinkedApps() ? 1L : 0L);
        statement.bindLong(76, value.isCanShowAddApplicationIcon() ? 1L : 0L);
        statement.bindLong(77, value.isCanShowReferFriend() ? 1L : 0L);
        statement.bindLong(78, value.isMultiPortal() ? 1L : 0L);
        statement.bindLong(79, value.isCanAssignAppToSelf() ? 1L : 0L);
        statement.bindLong(80, value.isShowPortalLabelForSubdomain() ? 1L : 0L);
        // isCanAddApplication at position 81 is separate from isAddApplication at position 36 and
        // from isAddApplicationInAppsPage at position 162. Each feeds its own column, so moving
        // one of these lines stores one flag's value under another flag's name.
        statement.bindLong(81, value.isCanAddApplication() ? 1L : 0L);
        statement.bindLong(82, value.isCanAutoEnableServIntegration() ? 1L : 0L);
        statement.bindLong(83, value.isCanAutoMigrateSoftlinkedApps() ? 1L : 0L);
        statement.bindLong(84, value.isCanCancelTrail() ? 1L : 0L);
        statement.bindLong(85, value.isShowonlyServiceadminsTab() ? 1L : 0L);
        statement.bindLong(86, value.isLoadPendingUsersCountForUI() ? 1L : 0L);
        statement.bindLong(87, value.isServiceAdmin() ? 1L : 0L);
        // Besides position 2, this is the only non-boolean value after the id. The auth-domain
        // policies go through fromAuthDomainPolicy and are bound as NULL when that returns null.
        // The boolean flags resume at 149.
        statement.bindLong(88, value.isEnableWMS() ? 1L : 0L);
        statement.bindLong(89, value.isServiceOrgModel() ? 1L : 0L);
        statement.bindLong(90, value.isServiceSpecificNeeded() ? 1L : 0L);
        statement.bindLong(91, value.isChangePortal() ? 1L : 0L);
        statement.bindLong(92, value.isCanShowUserCountDetails() ? 1L : 0L);
        statement.bindLong(93, value.isAddMultipleEmailFields() ? 1L : 0L);
        statement.bindLong(94, value.isChangePasswordPolicy() ? 1L : 0L);
        statement.bindLong(95, value.isChangeUser() ? 1L : 0L);
        statement.bindLong(96, value.isNameFieldsSupported() ? 1L : 0L);
        statement.bindLong(97, value.isShowOwnerchangeSubscriptionDesc() ? 1L : 0L);
        statement.bindLong(98, value.isOrgInfoEnabled() ? 1L : 0L);
        statement.bindLong(99, value.isApplicationMandatory() ? 1L : 0L);
        statement.bindLong(100, value.isRequestToAssociateAppsSupport() ? 1L : 0L);
        statement.bindLong(101, value.isServiceadminSupported() ? 1L : 0L);
        statement.bindLong(102, value.isCanAccessAdminhome() ? 1L : 0L);
        statement.bindLong(103, value.isViewGroupMailSettings() ? 1L : 0L);
        statement.bindLong(104, value.isShowServiceadminsByDefault() ? 1L : 0L);
        statement.bindLong(105, value.isCreateUser() ? 1L : 0L);
        statement.bindLong(106, value.isChangeSubscription() ? 1L : 0L);
        statement.bindLong(107, value.isCanAddNewUser() ? 1L : 0L);
        statement.bindLong(108, value.isCanInvitePersonalUsers() ? 1L : 0L);
        statement.bindLong(109, value.isShowSeparatePageAddApplication() ? 1L : 0L);
        statement.bindLong(110, value.isChangeServiceadmin() ? 1L : 0L);
        statement.bindLong(111, value.isNotFinancePlus() ? 1L : 0L);
        statement.bindLong(112, value.isNotZohoOne() ? 1L : 0L);
        statement.bindLong(113, value.isMailAppEnabled() ? 1L : 0L);
        statement.bindLong(114, value.isDirectory() ? 1L : 0L);
        statement.bindLong(115, value.isZohoOne() ? 1L : 0L);
        statement.bindLong(116, value.isShowSingleAddMemberOption() ? 1L : 0L);
        statement.bindLong(117, value.isSecurityModuleDisabled() ? 1L : 0L);
        statement.bindLong(118, value.isNotSDPOnDemand() ? 1L : 0L);
        statement.bindLong(119, value.isSkyDesk() ? 1L : 0L);
        statement.bindLong(120, value.isNotOrg() ? 1L : 0L);
        statement.bindLong(121, value.isCanAssociateMultipleAccountOfSameApp() ? 1L : 0L);
        statement.bindLong(122, value.isChangeOwner() ? 1L : 0L);
        statement.bindLong(123, value.isChangeTfa() ? 1L : 0L);
        statement.bindLong(124, value.isSecuritypoliciesMfaSupported() ? 1L : 0L);
        statement.bindLong(125, value.isIncludeAdminPanelLinkTopbar() ? 1L : 0L);
        statement.bindLong(126, value.isUseNotConfiguredMsgForApps() ? 1L : 0L);
        statement.bindLong(127, value.isViewOrgLogo() ? 1L : 0L);
        statement.bindLong(128, value.isUpdateExistingOrgUserDetails() ? 1L : 0L);
        statement.bindLong(129, value.isCanCreateCustomApp() ? 1L : 0L);
        statement.bindLong(130, value.isChangeAdmin() ? 1L : 0L);
        statement.bindLong(131, value.isListAllNonConfiguredApps() ? 1L : 0L);
        statement.bindLong(132, value.isDeletePendinguser() ? 1L : 0L);
        statement.bindLong(133, value.isShowFaqDetails() ? 1L : 0L);
        statement.bindLong(134, value.isNotifyResetPassword() ? 1L : 0L);
        statement.bindLong(135, value.isCanShowAddCustomApplication() ? 1L : 0L);
        statement.bindLong(136, value.isPopupNeededForAssignUsersInApplications() ? 1L : 0L);
        statement.bindLong(137, value.isShowOrgPageAsHome() ? 1L : 0L);
        statement.bindLong(138, value.isSubscriptionSupported() ? 1L : 0L);
        statement.bindLong(139, value.isReportsEnabled() ? 1L : 0L);
        statement.bindLong(140, value.isUserCanBecomeOwner() ? 1L : 0L);
        statement.bindLong(141, value.isChangeSaml() ? 1L : 0L);
        statement.bindLong(142, value.isAppsEnabled() ? 1L : 0L);
        statement.bindLong(143, value.isCanResetPassword() ? 1L : 0L);
        statement.bindLong(144, value.isCanViewUserInfo() ? 1L : 0L);
        statement.bindLong(145, value.isCanViewAdmins() ? 1L : 0L);
        statement.bindLong(146, value.isDashBoardSupported() ? 1L : 0L);
        statement.bindLong(147, value.isDeviceManagementSupported() ? 1L : 0L);
        bindText(statement, 148, converter.fromAuthDomainPolicy(value.getAuthDomainPolicies()));
        statement.bindLong(149, value.isManageFieldsSupported() ? 1L : 0L);
        statement.bindLong(150, value.isAdvancedFilterSupported() ? 1L : 0L);
        statement.bindLong(151, value.isImportUser() ? 1L : 0L);
        statement.bindLong(152, value.isUserStateSupported() ? 1L : 0L);
        statement.bindLong(153, value.isAddAdditionalUserDetails() ? 1L : 0L);
        statement.bindLong(154, value.isCanResetMfa() ? 1L : 0L);
        statement.bindLong(155, value.isCanViewApps() ? 1L : 0L);
        statement.bindLong(156, value.isGroupModuleSupported() ? 1L : 0L);
        // users_mailsettings_read and admins_create are columns of this table filled from this
        // entity. They are independent of the usersMailSettingsRead and adminsCreate columns in
        // PersonalizeUserPermission, which only the other adapter writes.
        statement.bindLong(157, value.isUsersMailSettingsRead() ? 1L : 0L);
        statement.bindLong(158, value.isAdminsCreate() ? 1L : 0L);
        statement.bindLong(159, value.isCreateGroup() ? 1L : 0L);
        statement.bindLong(160, value.isCustomFieldSupported() ? 1L : 0L);
        statement.bindLong(161, value.isEditGroupDetails() ? 1L : 0L);
        statement.bindLong(162, value.isAddApplicationInAppsPage() ? 1L : 0L);
        statement.bindLong(163, value.isCanShowPhotoEditOption() ? 1L : 0L);
        statement.bindLong(164, value.isCanEditGroupPhoto() ? 1L : 0L);
        statement.bindLong(165, value.isCanShowAppFilter() ? 1L : 0L);
        // Position 166 is the last one and matches the final placeholder. Binding a higher index
        // would throw, because the statement has no such parameter.
        statement.bindLong(166, value.isCanManageApplicationEdit() ? 1L : 0L);
      }
    };
    // Second adapter, with the same conventions as the first. After the id every value is a
    // boolean, read through this entity's get-prefixed accessors.
    this.__insertionAdapterOfUserPermission = new EntityInsertionAdapter<PersonalizeUserPermission>(__db) {
      @Override
      public String createQuery() {
        // Same positional rule as the first statement, with 44 columns matched to 44 placeholders.
        // nullif makes an id of 0 go in as NULL, and OR REPLACE replaces a row that collides on a
        // key or unique column.
        return "INSERT OR REPLACE INTO `PersonalizeUserPermission` (`id`,`applicationMemberRead`,`usersRead`,`usersDelete`,`groupMembersRead`,`usersEmailsCreate`,`usersTfaResetUpdate`,`securityPoliciesRead`,`usersDirectReportsRead`,`usersDirectReportsUpdate`,`usersUpdate`,`applicationMembersCreate`,`groupsRead`,`groupsMembersCreate`,`usersActiveSessionsRead`,`usersLoginHistoryRead`,`securityPoliciesReAuthTfaUpdate`,`canDisableApp`,`canUnAssignUser`,`canUpdateUser`,`canDeleteApp`,`designationsRead`,`locationsRead`,`fieldsRead`,`usersEmailsDelete`,`usersEmailsPrimaryUpdate`,`usersCreate`,`groupsUpdate`,`groupsDelete`,`securityPoliciesUpdate`,`groupsMembersDelete`,`groupMembersUpdate`,`adminsRead`,`adminsCreate`,`securityPoliciesCreate`,`securityPoliciesChangePolicyStatusUpdate`,`securityPoliciesDelete`,`securityPoliciesPasswordPolicyRead`,`securityPoliciesAuthorizedIpsRead`,`securityPoliciesPoliciesUpdate`,`adminsDelete`,`applicationGroupsRead`,`applicationGroupsCreate`,`usersMailSettingsRead`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 through 44 in column-list order, each exactly once per insert.
      @Override
      public void bind(SupportSQLiteStatement statement, PersonalizeUserPermission value) {
        // As with the other table, an id of 0 is turned into NULL by the query's nullif.
        statement.bindLong(1, value.getId());
        // Each permission maps true to 1 and false to 0. For example, a record with getUsersRead()
        // true and getUsersDelete() false binds 1 at position 3 and 0 at position 4.
        statement.bindLong(2, value.getApplicationMemberRead() ? 1L : 0L);
        statement.bindLong(3, value.getUsersRead() ? 1L : 0L);
        statement.bindLong(4, value.getUsersDelete() ? 1L : 0L);
        statement.bindLong(5, value.getGroupMembersRead() ? 1L : 0L);
        statement.bindLong(6, value.getUsersEmailsCreate() ? 1L : 0L);
        statement.bindLong(7, value.getUsersTfaResetUpdate() ? 1L : 0L);
        statement.bindLong(8, value.getSecurityPoliciesRead() ? 1L : 0L);
        statement.bindLong(9, value.getUsersDirectReportsRead() ? 1L : 0L);
        statement.bindLong(10, value.getUsersDirectReportsUpdate() ? 1L : 0L);
        statement.bindLong(11, value.getUsersUpdate() ? 1L : 0L);
        statement.bindLong(12, value.getApplicationMembersCreate() ? 1L : 0L);
        statement.bindLong(13, value.getGroupsRead() ? 1L : 0L);
        statement.bindLong(14, value.getGroupsMembersCreate() ? 1L : 0L);
        statement.bindLong(15, value.getUsersActiveSessionsRead() ? 1L : 0L);
        statement.bindLong(16, value.getUsersLoginHistoryRead() ? 1L : 0L);
        statement.bindLong(17, value.getSecurityPoliciesReAuthTfaUpdate() ? 1L : 0L);
        statement.bindLong(18, value.getCanDisableApp() ? 1L : 0L);
        statement.bindLong(19, value.getCanUnAssignUser() ? 1L : 0L);
        statement.bindLong(20, value.getCanUpdateUser() ? 1L : 0L);
        statement.bindLong(21, value.getCanDeleteApp() ? 1L : 0L);
        statement.bindLong(22, value.getDesignationsRead() ? 1L : 0L);
        statement.bindLong(23, value.getLocationsRead() ? 1L : 0L);
        statement.bindLong(24, value.getFieldsRead() ? 1L : 0L);
        statement.bindLong(25, value.getUsersEmailsDelete() ? 1L : 0L);
        statement.bindLong(26, value.getUsersEmailsPrimaryUpdate() ? 1L : 0L);
        statement.bindLong(27, value.getUsersCreate() ? 1L : 0L);
        statement.bindLong(28, value.getGroupsUpdate() ? 1L : 0L);
        statement.bindLong(29, value.getGroupsDelete() ? 1L : 0L);
        statement.bindLong(30, value.getSecurityPoliciesUpdate() ? 1L : 0L);
        statement.bindLong(31, value.getGroupsMembersDelete() ? 1L : 0L);
        statement.bindLong(32, value.getGroupMembersUpdate() ? 1L : 0L);
        statement.bindLong(33, value.getAdminsRead() ? 1L : 0L);
        statement.bindLong(34, value.getAdminsCreate() ? 1L : 0L);
        statement.bindLong(35, value.getSecurityPoliciesCreate() ? 1L : 0L);
        statement.bindLong(36, value.getSecurityPoliciesChangePolicyStatusUpdate() ? 1L : 0L);
        statement.bindLong(37, value.getSecurityPoliciesDelete() ? 1L : 0L);
        statement.bindLong(38, value.getSecurityPoliciesPasswordPolicyRead() ? 1L : 0L);
        statement.bindLong(39, value.getSecurityPoliciesAuthorizedIpsRead() ? 1L : 0L);
        statement.bindLong(40, value.getSecurityPoliciesPoliciesUpdate() ? 1L : 0L);
        statement.bindLong(41, value.getAdminsDelete() ? 1L : 0L);
        statement.bindLong(42, value.getApplicationGroupsRead() ? 1L : 0L);
        statement.bindLong(43, value.getApplicationGroupsCreate() ? 1L : 0L);
        // Position 44 matches the final placeholder and closes the list.
        statement.bindLong(44, value.getUsersMailSettingsRead() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every PersonalizePermission row goes, along with the nested
        // user permission text stored in it. The PersonalizeUserPermission table is untouched.
        return "DELETE FROM PersonalizePermission";
      }
    };
    this.__preparedStmtOfDeleteUserPermission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties only the PersonalizeUserPermission table. PersonalizePermission rows, and the
        // user permission text stored inside them, stay in place.
        return "DELETE FROM PersonalizeUserPermission";
      }
    };
  }

  /**
   * Runs one shared, argument-free statement as a write. It acquires the compiled statement,
   * executes it inside a transaction, and in the finally block ends the transaction and hands the
   * statement back, even when the execution throws.
   */
  private void run(SharedSQLiteStatement statement) {
    // Room rejects this blocking call when the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire reuses the cached compiled statement if it is free, and otherwise compiles a new
    // one.
    final SupportSQLiteStatement _stmt = statement.acquire();
    // The delete runs in an explicit transaction, so an exception during it leaves the table as it
    // was.
    __db.beginTransaction();
    try {
      // The returned count of removed rows is dropped, so an already empty table completes
      // normally.
      _stmt.executeUpdateDelete();
      // Reached only after the delete returns. If the delete throws, this step is skipped and
      // endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise.
      __db.endTransaction();
      // Released after the transaction ends so the next call can reuse the same compiled
      // statement. Without this release, each later acquire would compile a new statement.
      statement.release(_stmt);
    }
  }

  /**
   * Empties PersonalizePermission in one transaction. PersonalizeUserPermission needs its own call
   * to deleteFromPersonalizePermission.
   */
  @Override
  public void deleteAll() {
    run(__preparedStmtOfDeleteAll);
  }

  /**
   * Despite its name, this empties the PersonalizeUserPermission table through the second shared
   * statement; PersonalizePermission is left as it is.
   */
  @Override
  public void deleteFromPersonalizePermission() {
    run(__preparedStmtOfDeleteUserPermission);
  }

  /**
   * Inserts or replaces one permission row in its own transaction. The nested user permission is
   * stored only as text in that row, so the PersonalizeUserPermission table is not written. A null
   * argument reaches bind, whose first getter call throws, and the transaction rolls back.
   */
  @Override
  public void insert(PersonalizePermission personalizePermission) {
    // Same guard as in run: a blocking write is refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds all 166 positions, executes it and releases the
      // statement itself, so this method releases nothing.
      __insertionAdapterOfPermission.insert(personalizePermission);
      // Reached only if the insert did not throw, so a failed bind or a constraint error leaves
      // the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits only when the success mark above was set.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one PersonalizeUserPermission row in its own transaction, independently of
   * any PersonalizePermission row. As with the other insert, an exception skips the success mark
   * and rolls the write back.
   */
  @Override
  public void insert(PersonalizeUserPermission personalizeUserPermission) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPermission.insert(personalizeUserPermission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first PersonalizePermission row as a new entity, or null when the table is empty.
   * The query has LIMIT 1 but no ORDER BY, so when several rows are stored, SQL does not fix which
   * one comes back. Clearing with deleteAll before insert keeps a single row to read.
   */
  @Override
  public PersonalizePermission getPersonalizePermission() {
    // Pooled query with zero bound arguments. The finally block releases it so the pool can hand
    // it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PersonalizePermission LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction. The false flag asks Room not to copy the cursor, and no
    // cancellation signal is passed. This method owns the returned cursor and closes it in the
    // finally block.
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields null rather than an entity with default values. The finally block
      // still closes the cursor and releases the query on this path.
      if (!cursor.moveToFirst()) {
        return null;
      }
      // Every column is found by name, so the column order of SELECT * does not matter. Each of
      // the 166 names must exist, though, or getColumnIndexOrThrow throws and the whole read
      // fails.
      final PersonalizePermission item = new PersonalizePermission();
      item.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
      // The stored text goes to toPersoanlizeUserPermission, the counterpart of
      // fromPersonlizeUserPermission on the write side. A stored NULL arrives as null through the
      // text helper, and the setter stores whatever the converter returns for it.
      item.setPersonalizeUserPermission(converter.toPersoanlizeUserPermission(text(cursor, "personalizeUserPermission")));
      // A flag reads as true for any nonzero integer. The 1 and 0 that bind writes come back as
      // true and false, and a value such as 2 written by other code would also read as true.
      item.setServiceAdminOrModerator(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isServiceAdminOrModerator")) != 0);
      item.setViewAdminsAdduserHasLink(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_admins_adduser_has_link")) != 0);
      item.setImportUserDetailsFields(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "import_user_details_fields")) != 0);
      item.setDefaultActiveMembersCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_default_active_members_count")) != 0);
      item.setChat(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isChat")) != 0);
      item.setCanSortByNamedetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_sort_by_namedetails")) != 0);
      item.setDirectoryOrZohoOne(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDirectoryOrZohoOne")) != 0);
      item.setEditUserDetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "edit_user_details")) != 0);
      item.setCanPendingAppsToBeShow(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canPendingAppsToBeShow")) != 0);
      item.setSecuritySettingsEnabled(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "security_settings_enabled")) != 0);
      item.setNotChat(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotChat")) != 0);
      item.setAssignGroupsFromUserPage(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "assign_groups_from_user_page")) != 0);
      item.setLoadAllAppUsers(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "load_all_app_users")) != 0);
      item.setCanAssociateSuiteDependentAppsDirectly(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_associate_suite_dependent_apps_directly")) != 0);
      item.setCanTrackService(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_track_service")) != 0);
      item.setChangeAllowedips(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_allowedips")) != 0);
      item.setNotificationsSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "notifications_supported")) != 0);
      item.setChangePolicies(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "changePolicies")) != 0);
      item.setUnassignSuperadmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "unassign_superadmin")) != 0);
      item.setViewMailSettings(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_mail_settings")) != 0);
      item.setCanShowGlobalSearch(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_global_search")) != 0);
      item.setNormalUsersSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "normal_users_supported")) != 0);
      // Read from the isNotificationSupported column into setNotificationSupported. This is
      // separate from notifications_supported, read a few steps earlier into
      // setNotificationsSupported.
      item.setNotificationSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotificationSupported")) != 0);
      item.setMailIntegrated(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_mail_integrated")) != 0);
      item.setViewAddapplicationModalFromAdduser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_addapplication_modal_from_adduser")) != 0);
      item.setWriteMessageOnChangeOwner(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "write_message_on_change_owner")) != 0);
      item.setAppsModuleSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "apps_module_supported")) != 0);
      item.setCanDisablePendinguser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_disable_pendinguser")) != 0);
      item.setSecurityPoliciesSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "security_policies_supported")) != 0);
      item.setCanServiceadminCreateUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_serviceadmin_create_user")) != 0);
      item.setAddSuperadmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "add_superadmin")) != 0);
      item.setAddAppsFromAdminConsole(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "addAppsFromAdminConsole")) != 0);
      item.setOrgSuperAdminOrAdmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOrgSuperAdminOrAdmin")) != 0);
      item.setAddApplication(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "add_application")) != 0);
      item.setChangeMailSettings(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_mail_settings")) != 0);
      item.setCanChangeSecurityPolicies(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_change_security_policies")) != 0);
      item.setViewDomainsSettingsPage(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_domains_settings_page")) != 0);
      item.setCanShowScimUrl(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_scim_url")) != 0);
      item.setUpdateExistingUserInvitationDetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "update_existing_user_invitation_details")) != 0);
      item.setCanModeratorCreateUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_moderator_create_user")) != 0);
      item.setNicknameSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "nickname_supported")) != 0);
      item.setUseAppaccountNameForDisplay(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "useAppaccountNameForDisplay")) != 0);
      item.setProductCodeValid(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isProductCodeValid")) != 0);
      item.setPoliciesFieldsSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "policies_fields_supported")) != 0);
      item.setCanShowMxRecord(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_mx_record")) != 0);
      item.setSortAppMembers(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sort_app_members")) != 0);
      item.setCreateMailbox(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "create_mailbox")) != 0);
      item.setViewGroups(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_groups")) != 0);
      item.setMultipleSuperadminAllowed(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "multiple_superadmin_allowed")) != 0);
      item.setViewUserLoginActivities(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_user_login_activities")) != 0);
      item.setCustomAppsEnabled(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_custom_apps_enabled")) != 0);
      item.setExportUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "export_user")) != 0);
      item.setBundleAppsLinkingSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bundle_apps_linking_supported")) != 0);
      item.setLightUsersSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "light_users_supported")) != 0);
      item.setHasLightUserAddon(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "has_light_user_addon")) != 0);
      item.setChangeGroups(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_groups")) != 0);
      item.setShowPortalInfo(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_portal_info")) != 0);
      item.setExternalUsersSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "external_users_supported")) != 0);
      item.setAdSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_ad_supported")) != 0);
      item.setChangeOrgInfo(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_org_info")) != 0);
      item.setCanEnableServIntegration(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_enable_serv_integration")) != 0);
      item.setOrgOwner(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOrgOwner")) != 0);
      item.setNotCRMPlus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotCRMPlus")) != 0);
      item.setNotDirectory(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotDirectory")) != 0);
      // isOrgSuperAdmin is read into its own setter, separately from isOrgSuperAdminOrAdmin read
      // earlier; the two columns are never combined.
      item.setOrgSuperAdmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isOrgSuperAdmin")) != 0);
      item.setShowManageDomainsPage(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showManageDomainsPage")) != 0);
      item.setNotPeoplePlus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotPeoplePlus")) != 0);
      item.setCanConvertExternalUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_convert_external_user")) != 0);
      item.setCanCreateAppAccount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_create_app_account")) != 0);
      item.setShowDetailsOptionNotConfiguredApps(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_details_option_not_configured_apps")) != 0);
      item.setSetupScreenSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_setup_screen_supported")) != 0);
      item.setShowUserPageAsHome(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_user_page_as_home")) != 0);
      item.setIncludeSoftlinkedApps(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "include_softlinked_apps")) != 0);
      item.setCanShowAddApplicationIcon(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_add_application_icon")) != 0);
      item.setCanShowReferFriend(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_refer_friend")) != 0);
      item.setMultiPortal(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_multi_portal")) != 0);
      item.setCanAssignAppToSelf(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_assign_app_to_self")) != 0);
      item.setShowPortalLabelForSubdomain(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_portal_label_for_subdomain")) != 0);
      item.setCanAddApplication(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_add_application")) != 0);
      item.setCanAutoEnableServIntegration(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_auto_enable_serv_integration")) != 0);
      item.setCanAutoMigrateSoftlinkedApps(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_auto_migrate_softlinked_apps")) != 0);
      item.setCanCancelTrail(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_cancel_trail")) != 0);
      item.setShowonlyServiceadminsTab(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showonly_serviceadmins_tab")) != 0);
      item.setLoadPendingUsersCountForUI(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "loadPendingUsersCountForUI")) != 0);
      item.setServiceAdmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isServiceAdmin")) != 0);
      item.setEnableWMS(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "enableWMS")) != 0);
      item.setServiceOrgModel(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isServiceOrgModel")) != 0);
      item.setServiceSpecificNeeded(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isServiceSpecificNeeded")) != 0);
      item.setChangePortal(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_portal")) != 0);
      item.setCanShowUserCountDetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_user_count_details")) != 0);
      item.setAddMultipleEmailFields(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "add_multiple_email_fields")) != 0);
      item.setChangePasswordPolicy(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_password_policy")) != 0);
      item.setChangeUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_user")) != 0);
      item.setNameFieldsSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "name_fields_supported")) != 0);
      item.setShowOwnerchangeSubscriptionDesc(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_ownerchange_subscription_desc")) != 0);
      item.setOrgInfoEnabled(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "org_info_enabled")) != 0);
      item.setApplicationMandatory(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_application_mandatory")) != 0);
      item.setRequestToAssociateAppsSupport(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "request_to_associate_apps_support")) != 0);
      item.setServiceadminSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "serviceadmin_supported")) != 0);
      item.setCanAccessAdminhome(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_access_adminhome")) != 0);
      item.setViewGroupMailSettings(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_group_mail_settings")) != 0);
      item.setShowServiceadminsByDefault(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_serviceadmins_by_default")) != 0);
      item.setCreateUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "create_user")) != 0);
      item.setChangeSubscription(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_subscription")) != 0);
      item.setCanAddNewUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_add_new_user")) != 0);
      item.setCanInvitePersonalUsers(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_invite_personal_users")) != 0);
      item.setShowSeparatePageAddApplication(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_separate_page_add_application")) != 0);
      item.setChangeServiceadmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_serviceadmin")) != 0);
      item.setNotFinancePlus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotFinancePlus")) != 0);
      item.setNotZohoOne(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotZohoOne")) != 0);
      item.setMailAppEnabled(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isMailAppEnabled")) != 0);
      item.setDirectory(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDirectory")) != 0);
      item.setZohoOne(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isZohoOne")) != 0);
      item.setShowSingleAddMemberOption(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "showSingleAddMemberOption")) != 0);
      item.setSecurityModuleDisabled(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSecurityModuleDisabled")) != 0);
      item.setNotSDPOnDemand(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotSDPOnDemand")) != 0);
      item.setSkyDesk(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSkyDesk")) != 0);
      item.setNotOrg(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNotOrg")) != 0);
      item.setCanAssociateMultipleAccountOfSameApp(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_associate_multiple_account_of_same_app")) != 0);
      item.setChangeOwner(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_owner")) != 0);
      item.setChangeTfa(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_tfa")) != 0);
      item.setSecuritypoliciesMfaSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "securitypolicies_mfa_supported")) != 0);
      item.setIncludeAdminPanelLinkTopbar(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "include_admin_panel_link_topbar")) != 0);
      item.setUseNotConfiguredMsgForApps(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "use_not_configured_msg_for_apps")) != 0);
      item.setViewOrgLogo(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "view_org_logo")) != 0);
      item.setUpdateExistingOrgUserDetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "update_existing_org_user_details")) != 0);
      item.setCanCreateCustomApp(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_create_custom_app")) != 0);
      item.setChangeAdmin(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_admin")) != 0);
      item.setListAllNonConfiguredApps(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "list_all_non_configured_apps")) != 0);
      item.setDeletePendinguser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "delete_pendinguser")) != 0);
      item.setShowFaqDetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_faq_details")) != 0);
      item.setNotifyResetPassword(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "notify_reset_password")) != 0);
      item.setCanShowAddCustomApplication(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_add_custom_application")) != 0);
      item.setPopupNeededForAssignUsersInApplications(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_popup_needed_for_assign_users_in_applications")) != 0);
      item.setShowOrgPageAsHome(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "show_org_page_as_home")) != 0);
      item.setSubscriptionSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "subscription_supported")) != 0);
      item.setReportsEnabled(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_reports_enabled")) != 0);
      item.setUserCanBecomeOwner(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "user_can_become_owner")) != 0);
      item.setChangeSaml(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "change_saml")) != 0);
      item.setAppsEnabled(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isAppsEnabled")) != 0);
      item.setCanResetPassword(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_reset_password")) != 0);
      item.setCanViewUserInfo(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_view_user_info")) != 0);
      item.setCanViewAdmins(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_view_admins")) != 0);
      item.setDashBoardSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_dashboard_supported")) != 0);
      item.setDeviceManagementSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "deviceManagementSupported")) != 0);
      // This is the second converted column. The authDomainPolicies text goes back through
      // toAuthDomainPolicy, the counterpart of fromAuthDomainPolicy used at bind position 148, and
      // a stored NULL arrives as null.
      item.setAuthDomainPolicies(converter.toAuthDomainPolicy(text(cursor, "authDomainPolicies")));
      item.setManageFieldsSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "manage_fields_supported")) != 0);
      item.setAdvancedFilterSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_advanced_filter_supported")) != 0);
      item.setImportUser(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "import_user")) != 0);
      item.setUserStateSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_user_state_supported")) != 0);
      item.setAddAdditionalUserDetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "add_additional_user_details")) != 0);
      item.setCanResetMfa(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_reset_mfa")) != 0);
      item.setCanViewApps(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_view_apps")) != 0);
      item.setGroupModuleSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "groups_module_supported")) != 0);
      // These are this table's own users_mailsettings_read and admins_create columns. This query
      // does not read the same-named permissions kept in PersonalizeUserPermission.
      item.setUsersMailSettingsRead(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "users_mailsettings_read")) != 0);
      item.setAdminsCreate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "admins_create")) != 0);
      item.setCreateGroup(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "create_group")) != 0);
      item.setCustomFieldSupported(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_customfield_supported")) != 0);
      item.setEditGroupDetails(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "edit_group_details")) != 0);
      item.setAddApplicationInAppsPage(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "add_application_in_appspage")) != 0);
      item.setCanShowPhotoEditOption(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_photo_edit_option")) != 0);
      item.setCanEditGroupPhoto(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_edit_group_photo")) != 0);
      item.setCanShowAppFilter(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_show_app_filter")) != 0);
      // Last of the 166 columns, matching the last bind position of the insert adapter.
      item.setCanManageApplicationEdit(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "can_manage_application_edit")) != 0);
      // A new entity is built on every call, so changing it has no effect on the stored row until
      // it is inserted again.
      return item;
    } finally {
      // Runs on the null return, the entity return and any exception from a column lookup, so the
      // cursor is never left open by this method.
      cursor.close();
      // Hands the pooled query back only after the cursor is closed, so a later acquire can reuse
      // it.
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for the database to supply; this class builds its own
   * DataConverter in a field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
