/*
 * Holds one snapshot of personalization and permission settings as a plain bean with two roles:
 * Gson fills it from a JSON response using each field's @SerializedName key, and Room stores it as
 * one row of the PersonalizePermission table, with one column per field. Most fields are booleans
 * read straight from response keys. A later group has no @SerializedName key and receives its
 * values through setters. Every getter and setter only reads or writes its own field, so no flag
 * is derived from another inside this class. A caller must set id before the row is written,
 * because the key is not generated.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.models.response.AuthDomainPolicy;
import com.zoho.welvevel.admin.models.response.PersonalizeUserPermission;

import java.util.List;

/**
 * With no tableName given, Room names the table after the class, PersonalizePermission, and makes
 * one column per persisted field, named after that field. Gson can also build instances through
 * the implicit public no-argument constructor, which runs the field initializers before any JSON
 * value is applied.
 */
@Entity
public class PersonalizePermission {
    @PrimaryKey
    @ColumnInfo
    @NonNull
    private int id;

    /**
     * Nested object read from the JSON object under user_permission. Room cannot put a custom
     * class into one column by itself, so persisting this field depends on a type converter for
     * PersonalizeUserPermission registered with the database. When the key is missing from the
     * response, Gson leaves the field null.
     */
    @SerializedName(value = "user_permission")
    @ColumnInfo
    private PersonalizeUserPermission personalizeUserPermission;

    /**
     * List read from the JSON array under auth_domain_policies, with Gson building each element as
     * an AuthDomainPolicy. An empty array yields an empty list, while an absent key leaves null,
     * so readers have to handle both. Like the field above, it reaches its column only through a
     * type converter for the list type.
     */
    @SerializedName(value = "auth_domain_policies")
    @ColumnInfo
    private List<AuthDomainPolicy> authDomainPolicies;

    @SerializedName(value = "is_ad_supported")
    @ColumnInfo
    private boolean isAdSupported;

    /**
     * The JSON key and the column name are independent. Renaming this field leaves parsing
     * untouched but renames the Room column, which Room treats as a change to the table schema.
     */
    @SerializedName(value = "add_additional_user_details")
    @ColumnInfo
    private boolean addAdditionalUserDetails;

    @SerializedName(value = "add_application")
    @ColumnInfo
    private boolean addApplication;

    @SerializedName(value = "add_application_in_appspage")
    @ColumnInfo
    private boolean addApplicationInAppsPage;

    @SerializedName(value = "add_multiple_email_fields")
    @ColumnInfo
    private boolean addMultipleEmailFields;

    @SerializedName(value = "add_superadmin")
    @ColumnInfo
    private boolean addSuperadmin;

    /**
     * Read by isAdminsCreate, which hands it out boxed as a Boolean even though this field and its
     * setter use the primitive.
     */
    @SerializedName(value = "admins_create")
    @ColumnInfo
    private boolean adminsCreate;

    /**
     * The field keeps the is prefix of its JSON key, so its column is named
     * isAdvancedFilterSupported. Room pairs it with the getter of the same name and with the
     * setter that drops the prefix, setAdvancedFilterSupported.
     */
    @SerializedName(value = "is_advanced_filter_supported")
    @ColumnInfo
    private boolean isAdvancedFilterSupported;

    @SerializedName(value = "is_application_mandatory")
    @ColumnInfo
    private boolean isApplicationMandatory;

    @SerializedName(value = "apps_module_supported")
    @ColumnInfo
    private boolean appsModuleSupported;

    @SerializedName(value = "assign_groups_from_user_page")
    @ColumnInfo
    private boolean assignGroupsFromUserPage;

    @SerializedName(value = "bundle_apps_linking_supported")
    @ColumnInfo
    private boolean bundleAppsLinkingSupported;

    /**
     * Values such as this one arrive as JSON booleans. Gson's reflective reading skips a JSON null
     * for a primitive boolean, so the field stays at its false default.
     */
    @SerializedName(value = "can_access_adminhome")
    @ColumnInfo
    private boolean canAccessAdminhome;

    @SerializedName(value = "can_add_application")
    @ColumnInfo
    private boolean canAddApplication;

    @SerializedName(value = "can_add_new_user")
    @ColumnInfo
    private boolean canAddNewUser;

    @SerializedName(value = "can_assign_app_to_self")
    @ColumnInfo
    private boolean canAssignAppToSelf;

    @SerializedName(value = "can_associate_multiple_account_of_same_app")
    @ColumnInfo
    private boolean canAssociateMultipleAccountOfSameApp;

    @SerializedName(value = "can_associate_suite_dependent_apps_directly")
    @ColumnInfo
    private boolean canAssociateSuiteDependentAppsDirectly;

    @SerializedName(value = "can_auto_enable_serv_integration")
    @ColumnInfo
    private boolean canAutoEnableServIntegration;

    @SerializedName(value = "can_auto_migrate_softlinked_apps")
    @ColumnInfo
    private boolean canAutoMigrateSoftlinkedApps;

    /**
     * The key can_cancel_trail is matched literally. If either this string or the server's key
     * changes on one side alone, this flag reads false for every response.
     */
    @SerializedName(value = "can_cancel_trail")
    @ColumnInfo
    private boolean canCancelTrail;

    @SerializedName(value = "can_change_security_policies")
    @ColumnInfo
    private boolean canChangeSecurityPolicies;

    @SerializedName(value = "can_convert_external_user")
    @ColumnInfo
    private boolean canConvertExternalUser;

    @SerializedName(value = "can_create_app_account")
    @ColumnInfo
    private boolean canCreateAppAccount;

    @SerializedName(value = "can_create_custom_app")
    @ColumnInfo
    private boolean canCreateCustomApp;

    @SerializedName(value = "can_disable_pendinguser")
    @ColumnInfo
    private boolean canDisablePendinguser;

    @SerializedName(value = "can_edit_group_photo")
    @ColumnInfo
    private boolean canEditGroupPhoto;

    @SerializedName(value = "can_enable_serv_integration")
    @ColumnInfo
    private boolean canEnableServIntegration;

    @SerializedName(value = "can_invite_personal_users")
    @ColumnInfo
    private boolean canInvitePersonalUsers;

    @SerializedName(value = "can_manage_application_edit")
    @ColumnInfo
    private boolean canManageApplicationEdit;

    @SerializedName(value = "can_moderator_create_user")
    @ColumnInfo
    private boolean canModeratorCreateUser;

    @SerializedName(value = "can_reset_mfa")
    @ColumnInfo
    private boolean canResetMfa;

    @SerializedName(value = "can_reset_password")
    @ColumnInfo
    private boolean canResetPassword;

    @SerializedName(value = "can_serviceadmin_create_user")
    @ColumnInfo
    private boolean canServiceadminCreateUser;

    @SerializedName(value = "can_show_add_application_icon")
    @ColumnInfo
    private boolean canShowAddApplicationIcon;

    @SerializedName(value = "can_show_add_custom_application")
    @ColumnInfo
    private boolean canShowAddCustomApplication;

    @SerializedName(value = "can_show_global_search")
    @ColumnInfo
    private boolean canShowGlobalSearch;

    @SerializedName(value = "can_show_mx_record")
    @ColumnInfo
    private boolean canShowMxRecord;

    @SerializedName(value = "can_show_photo_edit_option")
    @ColumnInfo
    private boolean canShowPhotoEditOption;

    @SerializedName(value = "can_show_refer_friend")
    @ColumnInfo
    private boolean canShowReferFriend;

    @SerializedName(value = "can_show_scim_url")
    @ColumnInfo
    private boolean canShowScimUrl;

    @SerializedName(value = "can_show_user_count_details")
    @ColumnInfo
    private boolean canShowUserCountDetails;

    @SerializedName(value = "can_sort_by_namedetails")
    @ColumnInfo
    private boolean canSortByNamedetails;

    @SerializedName(value = "can_track_service")
    @ColumnInfo
    private boolean canTrackService;

    @SerializedName(value = "can_view_admins")
    @ColumnInfo
    private boolean canViewAdmins;

    @SerializedName(value = "can_view_apps")
    @ColumnInfo
    private boolean canViewApps;

    @SerializedName(value = "can_view_user_info")
    @ColumnInfo
    private boolean canViewUserInfo;

    @SerializedName(value = "change_admin")
    @ColumnInfo
    private boolean changeAdmin;

    @SerializedName(value = "change_allowedips")
    @ColumnInfo
    private boolean changeAllowedips;

    @SerializedName(value = "change_groups")
    @ColumnInfo
    private boolean changeGroups;

    @SerializedName(value = "change_mail_settings")
    @ColumnInfo
    private boolean changeMailSettings;

    @SerializedName(value = "change_org_info")
    @ColumnInfo
    private boolean changeOrgInfo;

    @SerializedName(value = "change_owner")
    @ColumnInfo
    private boolean changeOwner;

    @SerializedName(value = "change_password_policy")
    @ColumnInfo
    private boolean changePasswordPolicy;

    @SerializedName(value = "change_policies")
    @ColumnInfo
    private boolean changePolicies;

    @SerializedName(value = "change_portal")
    @ColumnInfo
    private boolean changePortal;

    @SerializedName(value = "change_saml")
    @ColumnInfo
    private boolean changeSaml;

    /**
     * The explicit false equals the default Java already gives a boolean field. With or without
     * it, an instance built by the no-argument constructor reads false here until JSON or the
     * setter says otherwise.
     */
    @SerializedName(value = "change_serviceadmin")
    @ColumnInfo
    private boolean changeServiceadmin = false;

    @SerializedName(value = "change_subscription")
    @ColumnInfo
    private boolean changeSubscription;

    @SerializedName(value = "change_tfa")
    @ColumnInfo
    private boolean changeTfa;

    @SerializedName(value = "change_user")
    @ColumnInfo
    private boolean changeUser;

    @SerializedName(value = "create_group")
    @ColumnInfo
    private boolean createGroup;

    @SerializedName(value = "create_mailbox")
    @ColumnInfo
    private boolean createMailbox;

    @SerializedName(value = "create_user")
    @ColumnInfo
    private boolean createUser;

    @SerializedName(value = "delete_pendinguser")
    @ColumnInfo
    private boolean deletePendinguser;

    @SerializedName(value = "device_management_supported")
    @ColumnInfo
    private boolean deviceManagementSupported;

    @SerializedName(value = "edit_group_details")
    @ColumnInfo
    private boolean editGroupDetails;

    @SerializedName(value = "edit_user_details")
    @ColumnInfo
    private boolean editUserDetails;

    @SerializedName(value = "export_user")
    @ColumnInfo
    private boolean exportUser;

    @SerializedName(value = "external_users_supported")
    @ColumnInfo
    private boolean externalUsersSupported;

    /**
     * The JSON key is groups_module_supported, but the field, column and accessors use the
     * singular groupModuleSupported. Searching the code for the key's wording therefore will not
     * find the getter isGroupModuleSupported.
     */
    @SerializedName(value = "groups_module_supported")
    @ColumnInfo
    private boolean groupModuleSupported;

    @SerializedName(value = "has_light_user_addon")
    @ColumnInfo
    private boolean hasLightUserAddon;

    @SerializedName(value = "import_user")
    @ColumnInfo
    private boolean importUser;

    @SerializedName(value = "import_user_details_fields")
    @ColumnInfo
    private boolean importUserDetailsFields;

    @SerializedName(value = "include_admin_panel_link_topbar")
    @ColumnInfo
    private boolean includeAdminPanelLinkTopbar;

    @SerializedName(value = "include_softlinked_apps")
    @ColumnInfo
    private boolean includeSoftlinkedApps;

    @SerializedName(value = "is_custom_apps_enabled")
    @ColumnInfo
    private boolean isCustomAppsEnabled;

    /**
     * Filled from the key is_customfield_supported. The getter isCustomFieldSupported returns this
     * value boxed as a Boolean.
     */
    @SerializedName(value = "is_customfield_supported")
    @ColumnInfo
    private boolean isCustomFieldSupported;

    /**
     * The column name follows the field's capitalization, isDashBoardSupported, not the key's
     * wording.
     */
    @SerializedName(value = "is_dashboard_supported")
    @ColumnInfo
    private boolean isDashBoardSupported;

    @SerializedName(value = "is_default_active_members_count")
    @ColumnInfo
    private boolean isDefaultActiveMembersCount;

    @SerializedName(value = "is_mail_integrated")
    @ColumnInfo
    private boolean isMailIntegrated;

    @SerializedName(value = "is_multi_portal")
    @ColumnInfo
    private boolean isMultiPortal;

    @SerializedName(value = "is_popup_needed_for_assign_users_in_applications")
    @ColumnInfo
    private boolean isPopupNeededForAssignUsersInApplications;

    @SerializedName(value = "is_reports_enabled")
    @ColumnInfo
    private boolean isReportsEnabled;

    @SerializedName(value = "is_setup_screen_supported")
    @ColumnInfo
    private boolean isSetupScreenSupported;

    @SerializedName(value = "is_user_state_supported")
    @ColumnInfo
    private boolean isUserStateSupported;

    @SerializedName(value = "light_users_supported")
    @ColumnInfo
    private boolean lightUsersSupported;

    @SerializedName(value = "list_all_non_configured_apps")
    @ColumnInfo
    private boolean listAllNonConfiguredApps;

    @SerializedName(value = "load_all_app_users")
    @ColumnInfo
    private boolean loadAllAppUsers;

    @SerializedName(value = "manage_fields_supported")
    @ColumnInfo
    private boolean manageFieldsSupported;

    @SerializedName(value = "multiple_superadmin_allowed")
    @ColumnInfo
    private boolean multipleSuperadminAllowed;

    @SerializedName(value = "name_fields_supported")
    @ColumnInfo
    private boolean nameFieldsSupported;

    @SerializedName(value = "nickname_supported")
    @ColumnInfo
    private boolean nicknameSupported;

    @SerializedName(value = "normal_users_supported")
    @ColumnInfo
    private boolean normalUsersSupported;

    /**
     * Filled from notifications_supported. The unannotated isNotificationSupported field further
     * down is a different column with its own setter, and neither copies the other inside this
     * class.
     */
    @SerializedName(value = "notifications_supported")
    @ColumnInfo
    private boolean notificationsSupported;

    @SerializedName(value = "notify_reset_password")
    @ColumnInfo
    private boolean notifyResetPassword;

    @SerializedName(value = "org_info_enabled")
    @ColumnInfo
    private boolean orgInfoEnabled;

    @SerializedName(value = "policies_fields_supported")
    @ColumnInfo
    private boolean policiesFieldsSupported;

    @SerializedName(value = "request_to_associate_apps_support")
    @ColumnInfo
    private boolean requestToAssociateAppsSupport;

    @SerializedName(value = "security_policies_supported")
    @ColumnInfo
    private boolean securityPoliciesSupported;

    @SerializedName(value = "security_settings_enabled")
    @ColumnInfo
    private boolean securitySettingsEnabled;

    @SerializedName(value = "securitypolicies_mfa_supported")
    @ColumnInfo
    private boolean securitypoliciesMfaSupported;

    /**
     * Filled from serviceadmin_supported. It is distinct from isServiceAdmin and
     * isServiceAdminOrModerator further down, which carry no JSON key.
     */
    @SerializedName(value = "serviceadmin_supported")
    @ColumnInfo
    private boolean serviceadminSupported;

    @SerializedName(value = "show_details_option_not_configured_apps")
    @ColumnInfo
    private boolean showDetailsOptionNotConfiguredApps;

    @SerializedName(value = "show_faq_details")
    @ColumnInfo
    private boolean showFaqDetails;

    @SerializedName(value = "show_org_page_as_home")
    @ColumnInfo
    private boolean showOrgPageAsHome;

    @SerializedName(value = "show_ownerchange_subscription_desc")
    @ColumnInfo
    private boolean showOwnerchangeSubscriptionDesc;

    @SerializedName(value = "show_portal_info")
    @ColumnInfo
    private boolean showPortalInfo;

    @SerializedName(value = "show_portal_label_for_subdomain")
    @ColumnInfo
    private boolean showPortalLabelForSubdomain;

    @SerializedName(value = "show_separate_page_add_application")
    @ColumnInfo
    private boolean showSeparatePageAddApplication;

    @SerializedName(value = "show_serviceadmins_by_default")
    @ColumnInfo
    private boolean showServiceadminsByDefault;

    @SerializedName(value = "show_user_page_as_home")
    @ColumnInfo
    private boolean showUserPageAsHome;

    @SerializedName(value = "showonly_serviceadmins_tab")
    @ColumnInfo
    private boolean showonlyServiceadminsTab;

    @SerializedName(value = "sort_app_members")
    @ColumnInfo
    private boolean sortAppMembers;

    @SerializedName(value = "subscription_supported")
    @ColumnInfo
    private boolean subscriptionSupported;

    @SerializedName(value = "unassign_superadmin")
    @ColumnInfo
    private boolean unassignSuperadmin;

    @SerializedName(value = "update_existing_org_user_details")
    @ColumnInfo
    private boolean updateExistingOrgUserDetails;

    @SerializedName(value = "update_existing_user_invitation_details")
    @ColumnInfo
    private boolean updateExistingUserInvitationDetails;

    @SerializedName(value = "use_appaccount_name_for_display")
    @ColumnInfo
    private boolean useAppaccountNameForDisplay;

    @SerializedName(value = "use_not_configured_msg_for_apps")
    @ColumnInfo
    private boolean useNotConfiguredMsgForApps;

    @SerializedName(value = "user_can_become_owner")
    @ColumnInfo
    private boolean userCanBecomeOwner;

    /**
     * The key users_mailsettings_read breaks its words differently from the field
     * usersMailSettingsRead, and the field name is what names the column.
     */
    @SerializedName(value = "users_mailsettings_read")
    @ColumnInfo
    private boolean usersMailSettingsRead;

    @SerializedName(value = "view_addapplication_modal_from_adduser")
    @ColumnInfo
    private boolean viewAddapplicationModalFromAdduser;

    @SerializedName(value = "view_admins_adduser_has_link")
    @ColumnInfo
    private boolean viewAdminsAdduserHasLink;

    @SerializedName(value = "view_domains_settings_page")
    @ColumnInfo
    private boolean viewDomainsSettingsPage;

    @SerializedName(value = "view_group_mail_settings")
    @ColumnInfo
    private boolean viewGroupMailSettings;

    @SerializedName(value = "view_groups")
    @ColumnInfo
    private boolean viewGroups;

    @SerializedName(value = "view_mail_settings")
    @ColumnInfo
    private boolean viewMailSettings;

    @SerializedName(value = "view_org_logo")
    @ColumnInfo
    private boolean viewOrgLogo;

    @SerializedName(value = "view_user_login_activities")
    @ColumnInfo
    private boolean viewUserLoginActivities;

    @SerializedName(value = "write_message_on_change_owner")
    @ColumnInfo
    private boolean writeMessageOnChangeOwner;

    @ColumnInfo
    private boolean isDirectory;
    @ColumnInfo
    private boolean isZohoOne;
    @ColumnInfo
    private boolean isServiceOrgModel;
    @ColumnInfo
    private boolean isServiceSpecificNeeded;
    /**
     * Combined flag kept as a separate column. Nothing here computes it from the two flags
     * declared above it, so a caller that changes either of those must also set this one for the
     * three to agree.
     */
    @ColumnInfo
    private boolean isDirectoryOrZohoOne;
    @ColumnInfo
    private boolean isChat;
    @ColumnInfo
    private boolean isAppsEnabled;
    /**
     * isOrgOwner, isOrgSuperAdmin and isOrgSuperAdminOrAdmin are three independent columns.
     * Setting isOrgSuperAdmin to true does not make isOrgSuperAdminOrAdmin true.
     */
    @ColumnInfo
    private boolean isOrgOwner;
    @ColumnInfo
    private boolean isOrgSuperAdmin;
    @ColumnInfo
    private boolean isOrgSuperAdminOrAdmin;
    @ColumnInfo
    private boolean showManageDomainsPage;
    /**
     * Negated flag stored in its own column rather than computed from its positive counterpart
     * declared above. Setting that counterpart leaves this value as it was, so callers reading the
     * pair get whatever each setter last wrote.
     */
    @ColumnInfo
    private boolean isNotZohoOne;
    @ColumnInfo
    private boolean isNotChat;
    @ColumnInfo
    private boolean isNotDirectory;
    /**
     * The only annotated field in this block. Gson fills it from can_show_app_filter, and
     * setCanShowAppFilter can overwrite it afterwards. Its explicit false matches the Java
     * default.
     */
    @SerializedName(value = "can_show_app_filter")
    @ColumnInfo
    private boolean canShowAppFilter = false;
    /**
     * Unannotated flag whose value this class receives only through setLoadPendingUsersCountForUI.
     */
    @ColumnInfo
    private boolean loadPendingUsersCountForUI;
    @ColumnInfo
    private boolean addAppsFromAdminConsole;
    @ColumnInfo
    private boolean canPendingAppsToBeShow;
    @ColumnInfo
    private boolean isMailAppEnabled;
    @ColumnInfo
    private boolean enableWMS;

    /**
     * Another group of negated flags without JSON keys. Each is an independent column with its own
     * setter, and none is the computed opposite of another field.
     */
    @ColumnInfo
    private boolean isNotSDPOnDemand;
    @ColumnInfo
    private boolean isNotPeoplePlus;
    @ColumnInfo
    private boolean isNotCRMPlus;
    @ColumnInfo
    private boolean isNotFinancePlus;
    /**
     * The one positive flag in this group. It has its own setter and is not tied to the negated
     * flags around it.
     */
    @ColumnInfo
    private boolean isSkyDesk;
    @ColumnInfo
    private boolean isNotOrg;

    /**
     * Singular-named notification flag, separate from the notificationsSupported field read from
     * the response. Readers must pick the right getter, isNotificationSupported or
     * isNotificationsSupported, because the two can hold different values.
     */
    @ColumnInfo
    private boolean isNotificationSupported;
    @ColumnInfo
    private boolean isProductCodeValid;
    /**
     * Stored as a plain column like the others. The class gives it no link to
     * securityPoliciesSupported or securitySettingsEnabled.
     */
    @ColumnInfo
    private boolean isSecurityModuleDisabled;
    /**
     * isServiceAdmin and isServiceAdminOrModerator are independent columns, so the broader flag is
     * not derived from the narrower one.
     */
    @ColumnInfo
    private boolean isServiceAdmin;
    @ColumnInfo
    private boolean isServiceAdminOrModerator;
    /**
     * Last persisted field. Adding a field after it adds a column, which Room treats as a change
     * to the table schema.
     */
    @ColumnInfo
    private boolean showSingleAddMemberOption;


    /**
     * The accessors below only return their field. Room matches them by name: for a field such as
     * isAdSupported it accepts this getter and setAdSupported as the pair, and for a field such as
     * addAdditionalUserDetails it accepts isAddAdditionalUserDetails.
     */
    public boolean isAdSupported() {
        return isAdSupported;
    }

    public boolean isAddAdditionalUserDetails() {
        return addAdditionalUserDetails;
    }

    public boolean isAddApplication() {
        return addApplication;
    }

    public boolean isAddApplicationInAppsPage() {
        return addApplicationInAppsPage;
    }

    public boolean isAddMultipleEmailFields() {
        return addMultipleEmailFields;
    }

    public boolean isAddSuperadmin() {
        return addSuperadmin;
    }

    /**
     * Returns the primitive autoboxed as a Boolean, so the result is never null and unboxing it at
     * the call site never throws.
     */
    public Boolean isAdminsCreate() {
        return adminsCreate;
    }

    public boolean isAdvancedFilterSupported() {
        return isAdvancedFilterSupported;
    }

    public boolean isApplicationMandatory() {
        return isApplicationMandatory;
    }

    public boolean isAppsModuleSupported() {
        return appsModuleSupported;
    }

    public boolean isAssignGroupsFromUserPage() {
        return assignGroupsFromUserPage;
    }

    public boolean isBundleAppsLinkingSupported() {
        return bundleAppsLinkingSupported;
    }

    /**
     * Getters for the can_ keys keep the can in their names, so the call reads
     * isCanAccessAdminhome.
     */
    public boolean isCanAccessAdminhome() {
        return canAccessAdminhome;
    }

    public boolean isCanAddApplication() {
        return canAddApplication;
    }

    public boolean isCanAddNewUser() {
        return canAddNewUser;
    }

    public boolean isCanAssignAppToSelf() {
        return canAssignAppToSelf;
    }

    public boolean isCanAssociateMultipleAccountOfSameApp() {
        return canAssociateMultipleAccountOfSameApp;
    }

    public boolean isCanAssociateSuiteDependentAppsDirectly() {
        return canAssociateSuiteDependentAppsDirectly;
    }

    public boolean isCanAutoEnableServIntegration() {
        return canAutoEnableServIntegration;
    }

    public boolean isCanAutoMigrateSoftlinkedApps() {
        return canAutoMigrateSoftlinkedApps;
    }

    public boolean isCanCancelTrail() {
        return canCancelTrail;
    }

    public boolean isCanChangeSecurityPolicies() {
        return canChangeSecurityPolicies;
    }

    public boolean isCanConvertExternalUser() {
        return canConvertExternalUser;
    }

    public boolean isCanCreateAppAccount() {
        return canCreateAppAccount;
    }

    public boolean isCanCreateCustomApp() {
        return canCreateCustomApp;
    }

    public boolean isCanDisablePendinguser() {
        return canDisablePendinguser;
    }

    public boolean isCanEditGroupPhoto() {
        return canEditGroupPhoto;
    }

    public boolean isCanEnableServIntegration() {
        return canEnableServIntegration;
    }

    public boolean isCanInvitePersonalUsers() {
        return canInvitePersonalUsers;
    }

    public boolean isCanManageApplicationEdit() {
        return canManageApplicationEdit;
    }

    public boolean isCanModeratorCreateUser() {
        return canModeratorCreateUser;
    }

    public boolean isCanResetMfa() {
        return canResetMfa;
    }

    public boolean isCanResetPassword() {
        return canResetPassword;
    }

    public boolean isCanServiceadminCreateUser() {
        return canServiceadminCreateUser;
    }

    public boolean isCanShowAddApplicationIcon() {
        return canShowAddApplicationIcon;
    }

    public boolean isCanShowAddCustomApplication() {
        return canShowAddCustomApplication;
    }

    public boolean isCanShowGlobalSearch() {
        return canShowGlobalSearch;
    }

    public boolean isCanShowMxRecord() {
        return canShowMxRecord;
    }

    public boolean isCanShowPhotoEditOption() {
        return canShowPhotoEditOption;
    }

    public boolean isCanShowReferFriend() {
        return canShowReferFriend;
    }

    public boolean isCanShowScimUrl() {
        return canShowScimUrl;
    }

    public boolean isCanShowUserCountDetails() {
        return canShowUserCountDetails;
    }

    public boolean isCanSortByNamedetails() {
        return canSortByNamedetails;
    }

    public boolean isCanTrackService() {
        return canTrackService;
    }

    public boolean isCanViewAdmins() {
        return canViewAdmins;
    }

    public boolean isCanViewApps() {
        return canViewApps;
    }

    public boolean isCanViewUserInfo() {
        return canViewUserInfo;
    }

    public boolean isChangeAdmin() {
        return changeAdmin;
    }

    public boolean isChangeAllowedips() {
        return changeAllowedips;
    }

    public boolean isChangeGroups() {
        return changeGroups;
    }

    public boolean isChangeMailSettings() {
        return changeMailSettings;
    }

    public boolean isChangeOrgInfo() {
        return changeOrgInfo;
    }

    public boolean isChangeOwner() {
        return changeOwner;
    }

    public boolean isChangePasswordPolicy() {
        return changePasswordPolicy;
    }

    public boolean isChangePolicies() {
        return changePolicies;
    }

    public boolean isChangePortal() {
        return changePortal;
    }

    public boolean isChangeSaml() {
        return changeSaml;
    }

    /**
     * Returns false for any instance whose response lacked change_serviceadmin, since the field
     * starts at false.
     */
    public boolean isChangeServiceadmin() {
        return changeServiceadmin;
    }

    public boolean isChangeSubscription() {
        return changeSubscription;
    }

    public boolean isChangeTfa() {
        return changeTfa;
    }

    public boolean isChangeUser() {
        return changeUser;
    }

    /**
     * Boxed return like isAdminsCreate. The value comes from the primitive createGroup field, so
     * it is never null.
     */
    public Boolean isCreateGroup() {
        return createGroup;
    }

    public boolean isCreateMailbox() {
        return createMailbox;
    }

    public boolean isCreateUser() {
        return createUser;
    }

    public boolean isDeletePendinguser() {
        return deletePendinguser;
    }

    public boolean isDeviceManagementSupported() {
        return deviceManagementSupported;
    }

    public boolean isEditGroupDetails() {
        return editGroupDetails;
    }

    public boolean isEditUserDetails() {
        return editUserDetails;
    }

    public boolean isExportUser() {
        return exportUser;
    }

    public boolean isExternalUsersSupported() {
        return externalUsersSupported;
    }

    /**
     * Reads the value parsed from groups_module_supported.
     */
    public boolean isGroupModuleSupported() {
        return groupModuleSupported;
    }

    public boolean isHasLightUserAddon() {
        return hasLightUserAddon;
    }

    public boolean isImportUser() {
        return importUser;
    }

    public boolean isImportUserDetailsFields() {
        return importUserDetailsFields;
    }

    public boolean isIncludeAdminPanelLinkTopbar() {
        return includeAdminPanelLinkTopbar;
    }

    public boolean isIncludeSoftlinkedApps() {
        return includeSoftlinkedApps;
    }

    public boolean isCustomAppsEnabled() {
        return isCustomAppsEnabled;
    }

    /**
     * Boxed Boolean return over the primitive field filled from is_customfield_supported, while
     * setCustomFieldSupported takes a primitive.
     */
    public Boolean isCustomFieldSupported() {
        return isCustomFieldSupported;
    }

    public boolean isDashBoardSupported() {
        return isDashBoardSupported;
    }

    public boolean isDefaultActiveMembersCount() {
        return isDefaultActiveMembersCount;
    }

    public boolean isMailIntegrated() {
        return isMailIntegrated;
    }

    public boolean isMultiPortal() {
        return isMultiPortal;
    }

    public boolean isPopupNeededForAssignUsersInApplications() {
        return isPopupNeededForAssignUsersInApplications;
    }

    public boolean isReportsEnabled() {
        return isReportsEnabled;
    }

    public boolean isSetupScreenSupported() {
        return isSetupScreenSupported;
    }

    public boolean isUserStateSupported() {
        return isUserStateSupported;
    }

    public boolean isLightUsersSupported() {
        return lightUsersSupported;
    }

    public boolean isListAllNonConfiguredApps() {
        return listAllNonConfiguredApps;
    }

    public boolean isLoadAllAppUsers() {
        return loadAllAppUsers;
    }

    public boolean isManageFieldsSupported() {
        return manageFieldsSupported;
    }

    public boolean isMultipleSuperadminAllowed() {
        return multipleSuperadminAllowed;
    }

    public boolean isNameFieldsSupported() {
        return nameFieldsSupported;
    }

    public boolean isNicknameSupported() {
        return nicknameSupported;
    }

    public boolean isNormalUsersSupported() {
        return normalUsersSupported;
    }

    /**
     * Returns the field filled from notifications_supported, not the unannotated column read by
     * isNotificationSupported.
     */
    public boolean isNotificationsSupported() {
        return notificationsSupported;
    }

    public boolean isNotifyResetPassword() {
        return notifyResetPassword;
    }

    public boolean isOrgInfoEnabled() {
        return orgInfoEnabled;
    }

    public boolean isPoliciesFieldsSupported() {
        return policiesFieldsSupported;
    }

    public boolean isRequestToAssociateAppsSupport() {
        return requestToAssociateAppsSupport;
    }

    public boolean isSecurityPoliciesSupported() {
        return securityPoliciesSupported;
    }

    public boolean isSecuritySettingsEnabled() {
        return securitySettingsEnabled;
    }

    public boolean isSecuritypoliciesMfaSupported() {
        return securitypoliciesMfaSupported;
    }

    public boolean isServiceadminSupported() {
        return serviceadminSupported;
    }

    public boolean isShowDetailsOptionNotConfiguredApps() {
        return showDetailsOptionNotConfiguredApps;
    }

    public boolean isShowFaqDetails() {
        return showFaqDetails;
    }

    public boolean isShowOrgPageAsHome() {
        return showOrgPageAsHome;
    }

    public boolean isShowOwnerchangeSubscriptionDesc() {
        return showOwnerchangeSubscriptionDesc;
    }

    public boolean isShowPortalInfo() {
        return showPortalInfo;
    }

    public boolean isShowPortalLabelForSubdomain() {
        return showPortalLabelForSubdomain;
    }

    public boolean isShowSeparatePageAddApplication() {
        return showSeparatePageAddApplication;
    }

    public boolean isShowServiceadminsByDefault() {
        return showServiceadminsByDefault;
    }

    public boolean isShowUserPageAsHome() {
        return showUserPageAsHome;
    }

    public boolean isShowonlyServiceadminsTab() {
        return showonlyServiceadminsTab;
    }

    public boolean isSortAppMembers() {
        return sortAppMembers;
    }

    public boolean isSubscriptionSupported() {
        return subscriptionSupported;
    }

    public boolean isUnassignSuperadmin() {
        return unassignSuperadmin;
    }

    public boolean isUpdateExistingOrgUserDetails() {
        return updateExistingOrgUserDetails;
    }

    public boolean isUpdateExistingUserInvitationDetails() {
        return updateExistingUserInvitationDetails;
    }

    public boolean isUseAppaccountNameForDisplay() {
        return useAppaccountNameForDisplay;
    }

    public boolean isUseNotConfiguredMsgForApps() {
        return useNotConfiguredMsgForApps;
    }

    public boolean isUserCanBecomeOwner() {
        return userCanBecomeOwner;
    }

    public boolean isUsersMailSettingsRead() {
        return usersMailSettingsRead;
    }

    public boolean isViewAddapplicationModalFromAdduser() {
        return viewAddapplicationModalFromAdduser;
    }

    public boolean isViewAdminsAdduserHasLink() {
        return viewAdminsAdduserHasLink;
    }

    public boolean isViewDomainsSettingsPage() {
        return viewDomainsSettingsPage;
    }

    public boolean isViewGroupMailSettings() {
        return viewGroupMailSettings;
    }

    public boolean isViewGroups() {
        return viewGroups;
    }

    public boolean isViewMailSettings() {
        return viewMailSettings;
    }

    public boolean isViewOrgLogo() {
        return viewOrgLogo;
    }

    public boolean isViewUserLoginActivities() {
        return viewUserLoginActivities;
    }

    public boolean isWriteMessageOnChangeOwner() {
        return writeMessageOnChangeOwner;
    }

    /**
     * Most getters from here through isEnableWMS read the unannotated flags. Their values depend
     * on what callers passed to the matching setters, or on what Room loaded, rather than on
     * response keys.
     */
    public boolean isZohoOne() {
        return isZohoOne;
    }

    public boolean isServiceOrgModel() {
        return isServiceOrgModel;
    }

    public boolean isServiceSpecificNeeded() {
        return isServiceSpecificNeeded;
    }

    public boolean isDirectoryOrZohoOne() {
        return isDirectoryOrZohoOne;
    }

    /**
     * Returns the stored flag only. It is not recomputed from the negated isNotDirectory column.
     */
    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isChat() {
        return isChat;
    }

    /**
     * Has no response key. It holds whatever setSecurityModuleDisabled last stored or Room last
     * loaded.
     */
    public boolean isSecurityModuleDisabled() {
        return isSecurityModuleDisabled;
    }

    public boolean isAppsEnabled() {
        return isAppsEnabled;
    }

    public boolean isOrgOwner() {
        return isOrgOwner;
    }

    public boolean isOrgSuperAdmin() {
        return isOrgSuperAdmin;
    }

    public boolean isOrgSuperAdminOrAdmin() {
        return isOrgSuperAdminOrAdmin;
    }

    public boolean isShowManageDomainsPage() {
        return showManageDomainsPage;
    }

    /**
     * Returns the stored negated column as is. If no setter was called and no row was loaded, it
     * reads false, the same as its positive counterpart.
     */
    public boolean isNotZohoOne() {
        return isNotZohoOne;
    }

    public boolean isNotChat() {
        return isNotChat;
    }

    public boolean isNotDirectory() {
        return isNotDirectory;
    }

    public boolean isNotSDPOnDemand() {
        return isNotSDPOnDemand;
    }

    public boolean isNotPeoplePlus() {
        return isNotPeoplePlus;
    }

    public boolean isNotCRMPlus() {
        return isNotCRMPlus;
    }

    public boolean isNotFinancePlus() {
        return isNotFinancePlus;
    }

    public boolean isSkyDesk() {
        return isSkyDesk;
    }

    public boolean isNotOrg() {
        return isNotOrg;
    }


    /**
     * Unlike its neighbors, this value can come from the response key can_show_app_filter as well
     * as from setCanShowAppFilter.
     */
    public boolean isCanShowAppFilter() {
        return canShowAppFilter;
    }

    public boolean isLoadPendingUsersCountForUI() {
        return loadPendingUsersCountForUI;
    }

    public boolean isMailAppEnabled() {
        return isMailAppEnabled;
    }

    public boolean isAddAppsFromAdminConsole() {
        return addAppsFromAdminConsole;
    }

    public boolean isCanPendingAppsToBeShow() {
        return canPendingAppsToBeShow;
    }

    /**
     * Singular form, reading the unannotated column. Compare isNotificationsSupported, which reads
     * the response key.
     */
    public boolean isNotificationSupported() {
        return isNotificationSupported;
    }

    public boolean isProductCodeValid() {
        return isProductCodeValid;
    }

    /**
     * Reads only isServiceAdmin. It does not consult isServiceAdminOrModerator or the response-fed
     * serviceadminSupported.
     */
    public boolean isServiceAdmin() {
        return isServiceAdmin;
    }

    public boolean isServiceAdminOrModerator() {
        return isServiceAdminOrModerator;
    }


    public boolean isShowSingleAddMemberOption() {
        return showSingleAddMemberOption;
    }
    public boolean isEnableWMS() {
        return enableWMS;
    }

    /**
     * Returns the primary key as set by setId or loaded by Room. An instance whose id was never
     * set reads 0.
     */
    @NonNull
    public int getId() {
        return id;
    }

    /**
     * Returns the same PersonalizeUserPermission reference the field holds, so changes made
     * through it change this entity's in-memory state. The value is null when the response had no
     * user_permission object and no setter ran.
     */
    @NonNull
    public PersonalizeUserPermission getPersonalizeUserPermission() {
        return personalizeUserPermission;
    }

    /**
     * Returns the list reference itself. It is null when auth_domain_policies was absent and empty
     * when that key held an empty array.
     */
    public List<AuthDomainPolicy> getAuthDomainPolicies() {
        return authDomainPolicies;
    }

    /**
     * Overwrites the value parsed from can_show_app_filter. The change stays in memory until this
     * entity is written through Room again.
     */
    public void setCanShowAppFilter(boolean canShowAppFilter) {
        this.canShowAppFilter = canShowAppFilter;
    }

    /**
     * Setters for is-prefixed fields drop the prefix from their names, as here with setAdSupported
     * writing isAdSupported. Since the fields are private, Room relies on this pairing to fill the
     * column when it loads a row.
     */
    public void setAdSupported(boolean adSupported) {
        isAdSupported = adSupported;
    }

    public void setAddAdditionalUserDetails(boolean addAdditionalUserDetails) {
        this.addAdditionalUserDetails = addAdditionalUserDetails;
    }

    public void setAddApplication(boolean addApplication) {
        this.addApplication = addApplication;
    }

    public void setAddApplicationInAppsPage(boolean addApplicationInAppsPage) {
        this.addApplicationInAppsPage = addApplicationInAppsPage;
    }

    public void setAddMultipleEmailFields(boolean addMultipleEmailFields) {
        this.addMultipleEmailFields = addMultipleEmailFields;
    }

    public void setAddSuperadmin(boolean addSuperadmin) {
        this.addSuperadmin = addSuperadmin;
    }

    /**
     * Takes a primitive while isAdminsCreate returns Boolean. A caller passing a Boolean variable
     * unboxes it, which throws NullPointerException if that variable is null.
     */
    public void setAdminsCreate(boolean adminsCreate) {
        this.adminsCreate = adminsCreate;
    }

    public void setAdvancedFilterSupported(boolean advancedFilterSupported) {
        isAdvancedFilterSupported = advancedFilterSupported;
    }

    public void setApplicationMandatory(boolean applicationMandatory) {
        isApplicationMandatory = applicationMandatory;
    }

    public void setAppsModuleSupported(boolean appsModuleSupported) {
        this.appsModuleSupported = appsModuleSupported;
    }

    public void setAssignGroupsFromUserPage(boolean assignGroupsFromUserPage) {
        this.assignGroupsFromUserPage = assignGroupsFromUserPage;
    }

    public void setBundleAppsLinkingSupported(boolean bundleAppsLinkingSupported) {
        this.bundleAppsLinkingSupported = bundleAppsLinkingSupported;
    }

    /**
     * Each setter stores exactly the value given and checks no related flag. For example,
     * setCanAddApplication leaves addApplication and canShowAddApplicationIcon as they were.
     */
    public void setCanAccessAdminhome(boolean canAccessAdminhome) {
        this.canAccessAdminhome = canAccessAdminhome;
    }

    public void setCanAddApplication(boolean canAddApplication) {
        this.canAddApplication = canAddApplication;
    }

    public void setCanAddNewUser(boolean canAddNewUser) {
        this.canAddNewUser = canAddNewUser;
    }

    public void setCanAssignAppToSelf(boolean canAssignAppToSelf) {
        this.canAssignAppToSelf = canAssignAppToSelf;
    }

    public void setCanAssociateMultipleAccountOfSameApp(boolean canAssociateMultipleAccountOfSameApp) {
        this.canAssociateMultipleAccountOfSameApp = canAssociateMultipleAccountOfSameApp;
    }

    public void setCanAssociateSuiteDependentAppsDirectly(boolean canAssociateSuiteDependentAppsDirectly) {
        this.canAssociateSuiteDependentAppsDirectly = canAssociateSuiteDependentAppsDirectly;
    }

    public void setCanAutoEnableServIntegration(boolean canAutoEnableServIntegration) {
        this.canAutoEnableServIntegration = canAutoEnableServIntegration;
    }

    public void setCanAutoMigrateSoftlinkedApps(boolean canAutoMigrateSoftlinkedApps) {
        this.canAutoMigrateSoftlinkedApps = canAutoMigrateSoftlinkedApps;
    }

    public void setCanCancelTrail(boolean canCancelTrail) {
        this.canCancelTrail = canCancelTrail;
    }

    public void setCanChangeSecurityPolicies(boolean canChangeSecurityPolicies) {
        this.canChangeSecurityPolicies = canChangeSecurityPolicies;
    }

    public void setCanConvertExternalUser(boolean canConvertExternalUser) {
        this.canConvertExternalUser = canConvertExternalUser;
    }

    public void setCanCreateAppAccount(boolean canCreateAppAccount) {
        this.canCreateAppAccount = canCreateAppAccount;
    }

    public void setCanCreateCustomApp(boolean canCreateCustomApp) {
        this.canCreateCustomApp = canCreateCustomApp;
    }

    public void setCanDisablePendinguser(boolean canDisablePendinguser) {
        this.canDisablePendinguser = canDisablePendinguser;
    }

    public void setCanEditGroupPhoto(boolean canEditGroupPhoto) {
        this.canEditGroupPhoto = canEditGroupPhoto;
    }

    public void setCanEnableServIntegration(boolean canEnableServIntegration) {
        this.canEnableServIntegration = canEnableServIntegration;
    }

    public void setCanInvitePersonalUsers(boolean canInvitePersonalUsers) {
        this.canInvitePersonalUsers = canInvitePersonalUsers;
    }

    public void setCanManageApplicationEdit(boolean canManageApplicationEdit) {
        this.canManageApplicationEdit = canManageApplicationEdit;
    }

    public void setCanModeratorCreateUser(boolean canModeratorCreateUser) {
        this.canModeratorCreateUser = canModeratorCreateUser;
    }

    public void setCanResetMfa(boolean canResetMfa) {
        this.canResetMfa = canResetMfa;
    }

    public void setCanResetPassword(boolean canResetPassword) {
        this.canResetPassword = canResetPassword;
    }


    /**
     * setCanServiceadminCreateUser and setCanModeratorCreateUser write separate fields. Changing
     * either role's flag leaves createUser and canAddNewUser untouched.
     */
    public void setCanServiceadminCreateUser(boolean canServiceadminCreateUser) {
        this.canServiceadminCreateUser = canServiceadminCreateUser;
    }

    public void setCanShowAddApplicationIcon(boolean canShowAddApplicationIcon) {
        this.canShowAddApplicationIcon = canShowAddApplicationIcon;
    }

    public void setCanShowAddCustomApplication(boolean canShowAddCustomApplication) {
        this.canShowAddCustomApplication = canShowAddCustomApplication;
    }

    public void setCanShowGlobalSearch(boolean canShowGlobalSearch) {
        this.canShowGlobalSearch = canShowGlobalSearch;
    }

    public void setCanShowMxRecord(boolean canShowMxRecord) {
        this.canShowMxRecord = canShowMxRecord;
    }

    public void setCanShowPhotoEditOption(boolean canShowPhotoEditOption) {
        this.canShowPhotoEditOption = canShowPhotoEditOption;
    }

    public void setCanShowReferFriend(boolean canShowReferFriend) {
        this.canShowReferFriend = canShowReferFriend;
    }

    public void setCanShowScimUrl(boolean canShowScimUrl) {
        this.canShowScimUrl = canShowScimUrl;
    }

    public void setCanShowUserCountDetails(boolean canShowUserCountDetails) {
        this.canShowUserCountDetails = canShowUserCountDetails;
    }

    public void setCanSortByNamedetails(boolean canSortByNamedetails) {
        this.canSortByNamedetails = canSortByNamedetails;
    }

    public void setCanTrackService(boolean canTrackService) {
        this.canTrackService = canTrackService;
    }

    public void setCanViewAdmins(boolean canViewAdmins) {
        this.canViewAdmins = canViewAdmins;
    }

    public void setCanViewApps(boolean canViewApps) {
        this.canViewApps = canViewApps;
    }

    public void setCanViewUserInfo(boolean canViewUserInfo) {
        this.canViewUserInfo = canViewUserInfo;
    }

    public void setChangeAdmin(boolean changeAdmin) {
        this.changeAdmin = changeAdmin;
    }

    public void setChangeAllowedips(boolean changeAllowedips) {
        this.changeAllowedips = changeAllowedips;
    }

    public void setChangeGroups(boolean changeGroups) {
        this.changeGroups = changeGroups;
    }

    public void setChangeMailSettings(boolean changeMailSettings) {
        this.changeMailSettings = changeMailSettings;
    }

    public void setChangeOrgInfo(boolean changeOrgInfo) {
        this.changeOrgInfo = changeOrgInfo;
    }

    public void setChangeOwner(boolean changeOwner) {
        this.changeOwner = changeOwner;
    }

    public void setChangePasswordPolicy(boolean changePasswordPolicy) {
        this.changePasswordPolicy = changePasswordPolicy;
    }

    public void setChangePolicies(boolean changePolicies) {
        this.changePolicies = changePolicies;
    }

    public void setChangePortal(boolean changePortal) {
        this.changePortal = changePortal;
    }

    public void setChangeSaml(boolean changeSaml) {
        this.changeSaml = changeSaml;
    }

    /**
     * Replaces the initial false given at the field's declaration.
     */
    public void setChangeServiceadmin(boolean changeServiceadmin) {
        this.changeServiceadmin = changeServiceadmin;
    }

    public void setChangeSubscription(boolean changeSubscription) {
        this.changeSubscription = changeSubscription;
    }

    public void setChangeTfa(boolean changeTfa) {
        this.changeTfa = changeTfa;
    }

    public void setChangeUser(boolean changeUser) {
        this.changeUser = changeUser;
    }

    /**
     * Takes a primitive even though isCreateGroup returns a boxed Boolean.
     */
    public void setCreateGroup(boolean createGroup) {
        this.createGroup = createGroup;
    }

    public void setCreateMailbox(boolean createMailbox) {
        this.createMailbox = createMailbox;
    }

    public void setCreateUser(boolean createUser) {
        this.createUser = createUser;
    }


    /**
     * setDeletePendinguser and setCanDisablePendinguser write separate columns, so enabling one
     * does not enable the other.
     */
    public void setDeletePendinguser(boolean deletePendinguser) {
        this.deletePendinguser = deletePendinguser;
    }

    public void setDeviceManagementSupported(boolean deviceManagementSupported) {
        this.deviceManagementSupported = deviceManagementSupported;
    }

    public void setEditGroupDetails(boolean editGroupDetails) {
        this.editGroupDetails = editGroupDetails;
    }

    public void setEditUserDetails(boolean editUserDetails) {
        this.editUserDetails = editUserDetails;
    }

    public void setExportUser(boolean exportUser) {
        this.exportUser = exportUser;
    }

    public void setExternalUsersSupported(boolean externalUsersSupported) {
        this.externalUsersSupported = externalUsersSupported;
    }

    /**
     * Writes the field parsed from groups_module_supported. The setter name follows the field, not
     * the key.
     */
    public void setGroupModuleSupported(boolean groupModuleSupported) {
        this.groupModuleSupported = groupModuleSupported;
    }

    public void setHasLightUserAddon(boolean hasLightUserAddon) {
        this.hasLightUserAddon = hasLightUserAddon;
    }

    public void setImportUser(boolean importUser) {
        this.importUser = importUser;
    }

    public void setImportUserDetailsFields(boolean importUserDetailsFields) {
        this.importUserDetailsFields = importUserDetailsFields;
    }

    public void setIncludeAdminPanelLinkTopbar(boolean includeAdminPanelLinkTopbar) {
        this.includeAdminPanelLinkTopbar = includeAdminPanelLinkTopbar;
    }

    public void setIncludeSoftlinkedApps(boolean includeSoftlinkedApps) {
        this.includeSoftlinkedApps = includeSoftlinkedApps;
    }

    public void setCustomAppsEnabled(boolean customAppsEnabled) {
        isCustomAppsEnabled = customAppsEnabled;
    }

    /**
     * Stores the primitive parameter in the field that isCustomFieldSupported returns boxed.
     */
    public void setCustomFieldSupported(boolean customFieldSupported) {
        isCustomFieldSupported = customFieldSupported;
    }

    public void setDashBoardSupported(boolean dashBoardSupported) {
        isDashBoardSupported = dashBoardSupported;
    }

    public void setDefaultActiveMembersCount(boolean defaultActiveMembersCount) {
        isDefaultActiveMembersCount = defaultActiveMembersCount;
    }

    public void setMailIntegrated(boolean mailIntegrated) {
        isMailIntegrated = mailIntegrated;
    }

    public void setMultiPortal(boolean multiPortal) {
        isMultiPortal = multiPortal;
    }

    public void setPopupNeededForAssignUsersInApplications(boolean popupNeededForAssignUsersInApplications) {
        isPopupNeededForAssignUsersInApplications = popupNeededForAssignUsersInApplications;
    }

    public void setReportsEnabled(boolean reportsEnabled) {
        isReportsEnabled = reportsEnabled;
    }

    public void setSetupScreenSupported(boolean setupScreenSupported) {
        isSetupScreenSupported = setupScreenSupported;
    }

    public void setUserStateSupported(boolean userStateSupported) {
        isUserStateSupported = userStateSupported;
    }

    public void setLightUsersSupported(boolean lightUsersSupported) {
        this.lightUsersSupported = lightUsersSupported;
    }

    public void setListAllNonConfiguredApps(boolean listAllNonConfiguredApps) {
        this.listAllNonConfiguredApps = listAllNonConfiguredApps;
    }

    public void setLoadAllAppUsers(boolean loadAllAppUsers) {
        this.loadAllAppUsers = loadAllAppUsers;
    }

    public void setManageFieldsSupported(boolean manageFieldsSupported) {
        this.manageFieldsSupported = manageFieldsSupported;
    }

    public void setMultipleSuperadminAllowed(boolean multipleSuperadminAllowed) {
        this.multipleSuperadminAllowed = multipleSuperadminAllowed;
    }

    public void setNameFieldsSupported(boolean nameFieldsSupported) {
        this.nameFieldsSupported = nameFieldsSupported;
    }

    public void setNicknameSupported(boolean nicknameSupported) {
        this.nicknameSupported = nicknameSupported;
    }

    public void setNormalUsersSupported(boolean normalUsersSupported) {
        this.normalUsersSupported = normalUsersSupported;
    }

    /**
     * Writes the plural notificationsSupported field, while setNotificationSupported writes the
     * singular column.
     */
    public void setNotificationsSupported(boolean notificationsSupported) {
        this.notificationsSupported = notificationsSupported;
    }

    public void setNotifyResetPassword(boolean notifyResetPassword) {
        this.notifyResetPassword = notifyResetPassword;
    }

    public void setOrgInfoEnabled(boolean orgInfoEnabled) {
        this.orgInfoEnabled = orgInfoEnabled;
    }

    public void setPersonalizeUserPermission(@NonNull PersonalizeUserPermission personalizeUserPermission) {
        this.personalizeUserPermission = personalizeUserPermission;
    }

    public void setPoliciesFieldsSupported(boolean policiesFieldsSupported) {
        this.policiesFieldsSupported = policiesFieldsSupported;
    }

    public void setRequestToAssociateAppsSupport(boolean requestToAssociateAppsSupport) {
        this.requestToAssociateAppsSupport = requestToAssociateAppsSupport;
    }

    public void setSecurityPoliciesSupported(boolean securityPoliciesSupported) {
        this.securityPoliciesSupported = securityPoliciesSupported;
    }

    public void setSecuritySettingsEnabled(boolean securitySettingsEnabled) {
        this.securitySettingsEnabled = securitySettingsEnabled;
    }

    public void setSecuritypoliciesMfaSupported(boolean securitypoliciesMfaSupported) {
        this.securitypoliciesMfaSupported = securitypoliciesMfaSupported;
    }

    /**
     * Writes serviceadminSupported only. setServiceAdmin and setServiceAdminOrModerator further
     * down write the unannotated role columns.
     */
    public void setServiceadminSupported(boolean serviceadminSupported) {
        this.serviceadminSupported = serviceadminSupported;
    }

    public void setShowDetailsOptionNotConfiguredApps(boolean showDetailsOptionNotConfiguredApps) {
        this.showDetailsOptionNotConfiguredApps = showDetailsOptionNotConfiguredApps;
    }

    public void setShowFaqDetails(boolean showFaqDetails) {
        this.showFaqDetails = showFaqDetails;
    }

    public void setShowOrgPageAsHome(boolean showOrgPageAsHome) {
        this.showOrgPageAsHome = showOrgPageAsHome;
    }

    public void setShowOwnerchangeSubscriptionDesc(boolean showOwnerchangeSubscriptionDesc) {
        this.showOwnerchangeSubscriptionDesc = showOwnerchangeSubscriptionDesc;
    }

    public void setShowPortalInfo(boolean showPortalInfo) {
        this.showPortalInfo = showPortalInfo;
    }

    public void setShowPortalLabelForSubdomain(boolean showPortalLabelForSubdomain) {
        this.showPortalLabelForSubdomain = showPortalLabelForSubdomain;
    }

    public void setShowSeparatePageAddApplication(boolean showSeparatePageAddApplication) {
        this.showSeparatePageAddApplication = showSeparatePageAddApplication;
    }

    public void setShowServiceadminsByDefault(boolean showServiceadminsByDefault) {
        this.showServiceadminsByDefault = showServiceadminsByDefault;
    }

    public void setShowUserPageAsHome(boolean showUserPageAsHome) {
        this.showUserPageAsHome = showUserPageAsHome;
    }

    public void setShowonlyServiceadminsTab(boolean showonlyServiceadminsTab) {
        this.showonlyServiceadminsTab = showonlyServiceadminsTab;
    }

    public void setSortAppMembers(boolean sortAppMembers) {
        this.sortAppMembers = sortAppMembers;
    }

    public void setSubscriptionSupported(boolean subscriptionSupported) {
        this.subscriptionSupported = subscriptionSupported;
    }

    public void setUnassignSuperadmin(boolean unassignSuperadmin) {
        this.unassignSuperadmin = unassignSuperadmin;
    }

    public void setUpdateExistingOrgUserDetails(boolean updateExistingOrgUserDetails) {
        this.updateExistingOrgUserDetails = updateExistingOrgUserDetails;
    }

    public void setUpdateExistingUserInvitationDetails(boolean updateExistingUserInvitationDetails) {
        this.updateExistingUserInvitationDetails = updateExistingUserInvitationDetails;
    }

    public void setUseAppaccountNameForDisplay(boolean useAppaccountNameForDisplay) {
        this.useAppaccountNameForDisplay = useAppaccountNameForDisplay;
    }

    public void setUseNotConfiguredMsgForApps(boolean useNotConfiguredMsgForApps) {
        this.useNotConfiguredMsgForApps = useNotConfiguredMsgForApps;
    }

    public void setUserCanBecomeOwner(boolean userCanBecomeOwner) {
        this.userCanBecomeOwner = userCanBecomeOwner;
    }

    public void setUsersMailSettingsRead(boolean usersMailSettingsRead) {
        this.usersMailSettingsRead = usersMailSettingsRead;
    }

    public void setViewAddapplicationModalFromAdduser(boolean viewAddapplicationModalFromAdduser) {
        this.viewAddapplicationModalFromAdduser = viewAddapplicationModalFromAdduser;
    }

    public void setViewAdminsAdduserHasLink(boolean viewAdminsAdduserHasLink) {
        this.viewAdminsAdduserHasLink = viewAdminsAdduserHasLink;
    }

    public void setViewDomainsSettingsPage(boolean viewDomainsSettingsPage) {
        this.viewDomainsSettingsPage = viewDomainsSettingsPage;
    }

    public void setViewGroupMailSettings(boolean viewGroupMailSettings) {
        this.viewGroupMailSettings = viewGroupMailSettings;
    }

    public void setViewGroups(boolean viewGroups) {
        this.viewGroups = viewGroups;
    }

    public void setViewMailSettings(boolean viewMailSettings) {
        this.viewMailSettings = viewMailSettings;
    }

    public void setViewOrgLogo(boolean viewOrgLogo) {
        this.viewOrgLogo = viewOrgLogo;
    }

    public void setViewUserLoginActivities(boolean viewUserLoginActivities) {
        this.viewUserLoginActivities = viewUserLoginActivities;
    }

    public void setWriteMessageOnChangeOwner(boolean writeMessageOnChangeOwner) {
        this.writeMessageOnChangeOwner = writeMessageOnChangeOwner;
    }

    /**
     * The setters from here on mostly fill the unannotated columns. Apart from Room loading a row,
     * they are the only way this class gives those fields a value.
     */
    public void setSkyDesk(boolean skyDesk) {
        isSkyDesk = skyDesk;
    }
    public void setLoadPendingUsersCountForUI(boolean loadPendingUsersCountForUI) {
        this.loadPendingUsersCountForUI = loadPendingUsersCountForUI;
    }

    public void setMailAppEnabled(boolean mailAppEnabled) {
        isMailAppEnabled = mailAppEnabled;
    }

    public void setAddAppsFromAdminConsole(boolean addAppsFromAdminConsole) {
        this.addAppsFromAdminConsole = addAppsFromAdminConsole;
    }

    public void setCanPendingAppsToBeShow(boolean canPendingAppsToBeShow) {
        this.canPendingAppsToBeShow = canPendingAppsToBeShow;
    }

    /**
     * Each of these setters writes one field. setServiceOrgModel names its parameter serviceOrg
     * but stores it in isServiceOrgModel.
     */
    public void setServiceSpecificNeeded(boolean serviceSpecificNeeded) {
        isServiceSpecificNeeded = serviceSpecificNeeded;
    }

    public void setServiceOrgModel(boolean serviceOrg) {
        isServiceOrgModel = serviceOrg;
    }

    /**
     * Does not update isServiceAdminOrModerator, so callers set both when the two must agree.
     */
    public void setServiceAdmin(boolean serviceAdmin) {
        isServiceAdmin = serviceAdmin;
    }

    public void setServiceAdminOrModerator(boolean serviceAdminOrModerator) {
        isServiceAdminOrModerator = serviceAdminOrModerator;
    }

    public void setSecurityModuleDisabled(boolean securityModuleDisabled) {
        isSecurityModuleDisabled = securityModuleDisabled;
    }

    public void setProductCodeValid(boolean productCodeValid) {
        isProductCodeValid = productCodeValid;
    }

    public void setAppsEnabled(boolean appsEnabled) {
        isAppsEnabled = appsEnabled;
    }

    /**
     * Writes the singular isNotificationSupported column, not notificationsSupported.
     */
    public void setNotificationSupported(boolean notificationSupported) {
        isNotificationSupported = notificationSupported;
    }

    public void setOrgOwner(boolean orgOwner) {
        isOrgOwner = orgOwner;
    }

    /**
     * Does not touch isOrgSuperAdminOrAdmin. For example, after setOrgSuperAdmin(true) on a fresh
     * instance, isOrgSuperAdminOrAdmin() still returns false.
     */
    public void setOrgSuperAdmin(boolean orgSuperAdmin) {
        isOrgSuperAdmin = orgSuperAdmin;
    }

    public void setOrgSuperAdminOrAdmin(boolean orgSuperAdminOrAdmin) {
        isOrgSuperAdminOrAdmin = orgSuperAdminOrAdmin;
    }

    public void setShowManageDomainsPage(boolean showManageDomainsPage) {
        this.showManageDomainsPage = showManageDomainsPage;
    }

    public void setShowSingleAddMemberOption(boolean showSingleAddMemberOption) {
        this.showSingleAddMemberOption = showSingleAddMemberOption;
    }

    /**
     * Writes only the positive flag, so isNotDirectory and the combined directory flag keep their
     * values. After setDirectory(true) on a fresh instance, isNotDirectory() still returns false.
     */
    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    public void setZohoOne(boolean zohoOne) {
        isZohoOne = zohoOne;
    }

    public void setDirectoryOrZohoOne(boolean directoryOrZohoOne) {
        isDirectoryOrZohoOne = directoryOrZohoOne;
    }

    public void setChat(boolean chat) {
        isChat = chat;
    }

    /**
     * Stores the given list reference, so later changes to that list show up here. Passing null
     * makes getAuthDomainPolicies return null.
     */
    public void setAuthDomainPolicies(List<AuthDomainPolicy> authDomainPolicies) {
        this.authDomainPolicies = authDomainPolicies;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }

    /**
     * Sets the negated column alone. setDirectory is not called, so the pair can disagree.
     */
    public void setNotDirectory(boolean notDirectory) {
        isNotDirectory = notDirectory;
    }

    public void setNotChat(boolean notChat) {
        isNotChat = notChat;
    }

    public void setNotZohoOne(boolean notZohoOne) {
        isNotZohoOne = notZohoOne;
    }

    public void setNotSDPOnDemand(boolean notSDPOnDemand) {
        isNotSDPOnDemand = notSDPOnDemand;
    }

    public void setNotPeoplePlus(boolean notPeoplePlus) {
        isNotPeoplePlus = notPeoplePlus;
    }

    public void setNotFinancePlus(boolean notFinancePlus) {
        isNotFinancePlus = notFinancePlus;
    }

    public void setNotCRMPlus(boolean notCRMPlus) {
        isNotCRMPlus = notCRMPlus;
    }

    /**
     * Negated flag with no positive counterpart declared in this class. This setter is the only
     * code here that changes it.
     */
    public void setNotOrg(boolean notOrg) {
        isNotOrg = notOrg;
    }

    /**
     * Last setter. Like the others, it writes one field in memory, and the new value is kept only
     * if the entity is stored through Room afterwards.
     */
    public void setEnableWMS(boolean enableWMS) {
        this.enableWMS = enableWMS;
    }
}
