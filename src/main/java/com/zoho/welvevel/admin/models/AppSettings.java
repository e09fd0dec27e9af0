/*
 * Holds an app's configuration switches as Gson parses them from a JSON object: many booleans, one
 * integer default role and a list of AppExtraFields. Gson writes the private fields directly by
 * their SerializedName keys, so a key missing from the payload leaves its field at the Java
 * default of false, 0 or null. The getters and setters only read and write those fields. No member
 * checks related switches against each other, so callers must read and combine each flag
 * themselves.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so Gson uses the implicit no-argument one, and every field starts at
 * its Java default until the JSON values are written in.
 */
public class AppSettings {
      /**
       * Gson matches each SerializedName key exactly and case-sensitively. If a key here is
       * changed or misspelt, the field is left at its default with no error, while renaming the
       * Java field alone does not affect parsing.
       */
      @SerializedName("profiles_for_department")
      private boolean profilesForDepartment;
      /**
       * This key is camelCase where its neighbours are snake_case, and it must stay spelled as the
       * payload sends it; a role_hierarchy key would not be mapped here.
       */
      @SerializedName("roleHierarchy")
      private boolean roleHierarchy;
      @SerializedName("multiple_portal")
      private boolean multiplePortal;
      @SerializedName("can_update_approle")
      private boolean canUpdateApprole;
      @SerializedName("send_invitation_details")
      private boolean sendInvitationDetails;
      @SerializedName("only_users_allowed")
      private boolean onlyUsersAllowed;
      /**
       * departments, edit_departments, roles_for_department, profiles_for_department and
       * multiple_departments_supported are each separate keys, and setting one here does not imply
       * any of the others.
       */
      @SerializedName("departments")
      private boolean departments;
      /**
       * The underscore in this field name carries into its accessors, isCan_addUsersIndependently
       * and setCan_addUsersIndependently, so renaming the field means renaming both and their
       * callers.
       */
      @SerializedName("can_add_users_independently")
      private boolean can_addUsersIndependently;
      @SerializedName("members_info_from_iam")
      private boolean membersInfoFromIam;
      @SerializedName("serviceadmin_can_add_appadmin")
      private boolean serviceadmin_canAddAppadmin;
      /**
       * The moderator flags here and below are separate booleans under separate keys, and none is
       * derived from another. For example, moderator_can_add_admin true with
       * moderator_can_manage_users false is kept exactly as sent.
       */
      @SerializedName("moderator_can_add_admin")
      private boolean moderator_canAddAdmin;
      @SerializedName("moderator_can_manage_users")
      private boolean moderator_canManageUsers;
      @SerializedName("filter_members")
      private boolean filterMembers;
      @SerializedName("monitor_user")
      private boolean monitorUser;
      @SerializedName("edit_members")
      private boolean editMembers;
      /**
       * Separate from the permissions_only key further down; both can be true at once, and this
       * class keeps both as sent.
       */
      @SerializedName("permissions")
      private boolean permissions;
      /**
       * delete_invitation_only and delete_member_only are read from independent keys, so both,
       * either or neither may be true.
       */
      @SerializedName("delete_invitation_only")
      private boolean deleteInvitationOnly;
      @SerializedName("roles_for_department")
      private boolean rolesForDepartment;
      @SerializedName("moderator_can_all_dept_roles_permission")
      private boolean moderatorCanAllDeptRolesPermission;
      @SerializedName("profiles")
      private boolean profiles;
      @SerializedName("edit_departments")
      private boolean editDepartments;
      @SerializedName("default_department_roles")
      private boolean defaultDepartmentRoles;
      @SerializedName("can_add_newusers")
      private boolean canAddNewusers;
      @SerializedName("member_management_info_from_app")
      private boolean memberManagementInfoFromApp;
      @SerializedName("migrate_account")
      private boolean migrateAccount;
      @SerializedName("territories")
      private boolean territories;
      @SerializedName("roles_based_departments")
      private boolean rolesBasedDepartments;
      @SerializedName("show_app_role")
      private boolean showAppRole;
      @SerializedName("app_roles_only")
      private boolean appRolesOnly;
      /**
       * The only int field; it is left at 0 when default_role is absent.
       */
      @SerializedName("default_role")
      private int defaultRole;
      @SerializedName("moderator_can_all_roles_permission")
      private boolean moderatorCanAllRolesPermission;
      /**
       * This flag and extra_fields_list come from separate keys and are not checked against each
       * other, so the flag can be true while the list is null or empty.
       */
      @SerializedName("extra_fields")
      private boolean extraFields;
      /**
       * The Java field name begins with is, yet Gson still maps is_department_required here,
       * because the annotation, not the field name, sets the key.
       */
      @SerializedName("is_department_required")
      private boolean isDepartmentRequired;
      @SerializedName("default_app_roles")
      private boolean defaultAppRoles;
      @SerializedName("only_has_role_field")
      private boolean onlyHasRoleField;
      /**
       * Spelled PendingUser in Java while the key says pendinguser; the accessors follow the Java
       * spelling.
       */
      @SerializedName("role_supported_for_pendinguser")
      private boolean roleSupportedForPendingUser;
      @SerializedName("profile_based_roles")
      private boolean profileBasedRoles;
      /**
       * The key mixes snake_case with ofHigher and must be kept verbatim for Gson to fill this
       * field.
       */
      @SerializedName("moderator_can_update_status_ofHigher_role")
      private boolean moderator_canUpdateStatusOfHigherRole;
      @SerializedName("default_select_department_role")
      private boolean defaultSelectDepartmentRole;
      @SerializedName("multiple_departments_supported")
      private boolean multipleDepartmentsSupported;
      @SerializedName("multiple_user_addition_supported")
      private boolean multipleUserAdditionSupported;
      @SerializedName("moderator_can_update_admin")
      private boolean moderator_canUpdateAdmin;
      /**
       * roles, app_roles_only, role_based_roles and roles_based_departments are read
       * independently, and this class keeps no rule between them.
       */
      @SerializedName("roles")
      private boolean roles;
      @SerializedName("chat")
      private boolean chat;
      @SerializedName("delete_member_only")
      private boolean deleteMemberOnly;
      @SerializedName("notify_service_user_deactivate")
      private boolean notifyServiceUserDeactivate;
      /**
       * Null, not an empty list, when the payload has no extra_fields_list, and getExtraFieldsList
       * passes that null straight on.
       */
      @SerializedName("extra_fields_list")
      private List<AppExtraFields> extraFieldsList;
      /**
       * Read independently of moderator_can_update_status_ofHigher_role; either can be true
       * without the other.
       */
      @SerializedName("moderator_can_update_status_ofHigher_role_siblings")
      private boolean moderator_canUpdateStatusOfHigherRoleSiblings;
      @SerializedName("moderator_can_update_moderator")
      private boolean moderator_canUpdateModerator;
      @SerializedName("moderator_can_update_role")
      private boolean moderatorCanUpdateRole;
      @SerializedName("permissions_only")
      private boolean permissionsOnly;
      @SerializedName("handle_invite_user")
      private boolean handleInviteUser;
      @SerializedName("invitation_edit_disabled")
      private boolean invitationEditDisabled;
      @SerializedName("moderator_can_delete_member")
      private boolean moderatorCanDeleteMember;
      @SerializedName("role_based_roles")
      private boolean roleBasedRoles;

      /**
       * Named get rather than is because the value is an int; a result of 0 may mean default_role
       * was absent from the payload.
       */
      public int getDefaultRole() {
            return defaultRole;
      }

    /**
     * Hands back the stored list itself rather than a copy, so a caller that edits it changes this
     * object's list. A missing key yields null.
     */
    public List<AppExtraFields> getExtraFieldsList() {
        return extraFieldsList;
    }

    /**
     * Each is-getter from here on returns its field as parsed. False means either an explicit
     * false or an absent key, and the two cannot be told apart afterwards.
     */
    public boolean isAppRolesOnly() {
        return appRolesOnly;
    }

    public boolean isCanAddNewusers() {
        return canAddNewusers;
    }

    public boolean isCanUpdateApprole() {
        return canUpdateApprole;
    }

    public boolean isCan_addUsersIndependently() {
        return can_addUsersIndependently;
    }

    public boolean isChat() {
        return chat;
    }

    public boolean isDefaultAppRoles() {
        return defaultAppRoles;
    }

    public boolean isDefaultDepartmentRoles() {
        return defaultDepartmentRoles;
    }

    public boolean isDefaultSelectDepartmentRole() {
        return defaultSelectDepartmentRole;
    }

    public boolean isDeleteInvitationOnly() {
        return deleteInvitationOnly;
    }

    public boolean isDeleteMemberOnly() {
        return deleteMemberOnly;
    }

    /**
     * Shares its name with the field it returns; the matching setter is setDepartmentRequired,
     * without the is prefix.
     */
    public boolean isDepartmentRequired() {
        return isDepartmentRequired;
    }

    public boolean isDepartments() {
        return departments;
    }

    public boolean isEditDepartments() {
        return editDepartments;
    }

    public boolean isEditMembers() {
        return editMembers;
    }

    public boolean isExtraFields() {
        return extraFields;
    }

    public boolean isFilterMembers() {
        return filterMembers;
    }

    public boolean isHandleInviteUser() {
        return handleInviteUser;
    }

    public boolean isInvitationEditDisabled() {
        return invitationEditDisabled;
    }

    public boolean isMemberManagementInfoFromApp() {
        return memberManagementInfoFromApp;
    }

    public boolean isMembersInfoFromIam() {
        return membersInfoFromIam;
    }

    public boolean isMigrateAccount() {
        return migrateAccount;
    }

    public boolean isModeratorCanAllDeptRolesPermission() {
        return moderatorCanAllDeptRolesPermission;
    }

    public boolean isModeratorCanAllRolesPermission() {
        return moderatorCanAllRolesPermission;
    }

    public boolean isModeratorCanDeleteMember() {
        return moderatorCanDeleteMember;
    }

    public boolean isModeratorCanUpdateRole() {
        return moderatorCanUpdateRole;
    }

    /**
     * The moderator_ getters keep the underscore of their fields and are spelled
     * isModerator_can..., while isModeratorCanDeleteMember and isModeratorCanUpdateRole have no
     * underscore. Callers must use each spelling as it stands.
     */
    public boolean isModerator_canAddAdmin() {
        return moderator_canAddAdmin;
    }

    public boolean isModerator_canManageUsers() {
        return moderator_canManageUsers;
    }

    public boolean isModerator_canUpdateAdmin() {
        return moderator_canUpdateAdmin;
    }

    public boolean isModerator_canUpdateModerator() {
        return moderator_canUpdateModerator;
    }

    public boolean isModerator_canUpdateStatusOfHigherRole() {
        return moderator_canUpdateStatusOfHigherRole;
    }

    public boolean isModerator_canUpdateStatusOfHigherRoleSiblings() {
        return moderator_canUpdateStatusOfHigherRoleSiblings;
    }

    public boolean isMonitorUser() {
        return monitorUser;
    }

    public boolean isMultipleDepartmentsSupported() {
        return multipleDepartmentsSupported;
    }

    public boolean isMultiplePortal() {
        return multiplePortal;
    }

    public boolean isMultipleUserAdditionSupported() {
        return multipleUserAdditionSupported;
    }

    public boolean isNotifyServiceUserDeactivate() {
        return notifyServiceUserDeactivate;
    }

    public boolean isOnlyHasRoleField() {
        return onlyHasRoleField;
    }

    public boolean isOnlyUsersAllowed() {
        return onlyUsersAllowed;
    }

    public boolean isPermissions() {
        return permissions;
    }

    public boolean isPermissionsOnly() {
        return permissionsOnly;
    }

    public boolean isProfileBasedRoles() {
        return profileBasedRoles;
    }

    public boolean isProfiles() {
        return profiles;
    }

    public boolean isProfilesForDepartment() {
        return profilesForDepartment;
    }

    public boolean isRoleBasedRoles() {
        return roleBasedRoles;
    }

    public boolean isRoleHierarchy() {
        return roleHierarchy;
    }

    public boolean isRoleSupportedForPendingUser() {
        return roleSupportedForPendingUser;
    }

    public boolean isRoles() {
        return roles;
    }

    public boolean isRolesBasedDepartments() {
        return rolesBasedDepartments;
    }

    public boolean isRolesForDepartment() {
        return rolesForDepartment;
    }

    public boolean isSendInvitationDetails() {
        return sendInvitationDetails;
    }

    /**
     * Keeps the underscore of serviceadmin_canAddAppadmin in its name, like the moderator_
     * getters.
     */
    public boolean isServiceadmin_canAddAppadmin() {
        return serviceadmin_canAddAppadmin;
    }

    public boolean isShowAppRole() {
        return showAppRole;
    }

    public boolean isTerritories() {
        return territories;
    }

    /**
     * Setters only assign. Gson does not call them when parsing, since it writes fields directly,
     * so logic put into a setter would not run for values read from JSON.
     */
    public void setAppRolesOnly(boolean appRolesOnly) {
        this.appRolesOnly = appRolesOnly;
    }

    public void setCanAddNewusers(boolean canAddNewusers) {
        this.canAddNewusers = canAddNewusers;
    }

    public void setCanUpdateApprole(boolean canUpdateApprole) {
        this.canUpdateApprole = canUpdateApprole;
    }

    public void setCan_addUsersIndependently(boolean can_addUsersIndependently) {
        this.can_addUsersIndependently = can_addUsersIndependently;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public void setDefaultAppRoles(boolean defaultAppRoles) {
        this.defaultAppRoles = defaultAppRoles;
    }

    public void setDefaultDepartmentRoles(boolean defaultDepartmentRoles) {
        this.defaultDepartmentRoles = defaultDepartmentRoles;
    }

    /**
     * Stores any int as given, with no range check, so negative values are kept too.
     */
    public void setDefaultRole(int defaultRole) {
        this.defaultRole = defaultRole;
    }

    public void setDefaultSelectDepartmentRole(boolean defaultSelectDepartmentRole) {
        this.defaultSelectDepartmentRole = defaultSelectDepartmentRole;
    }

    public void setDeleteInvitationOnly(boolean deleteInvitationOnly) {
        this.deleteInvitationOnly = deleteInvitationOnly;
    }

    public void setDeleteMemberOnly(boolean deleteMemberOnly) {
        this.deleteMemberOnly = deleteMemberOnly;
    }

    /**
     * The parameter is named departmentRequired, so the assignment needs no this prefix to reach
     * the isDepartmentRequired field.
     */
    public void setDepartmentRequired(boolean departmentRequired) {
        isDepartmentRequired = departmentRequired;
    }

    public void setDepartments(boolean departments) {
        this.departments = departments;
    }

    public void setEditDepartments(boolean editDepartments) {
        this.editDepartments = editDepartments;
    }

    public void setEditMembers(boolean editMembers) {
        this.editMembers = editMembers;
    }

    public void setExtraFields(boolean extraFields) {
        this.extraFields = extraFields;
    }

    /**
     * Stores the caller's list reference, not a copy, and accepts null, which getExtraFieldsList
     * will then return.
     */
    public void setExtraFieldsList(List<AppExtraFields> extraFieldsList) {
        this.extraFieldsList = extraFieldsList;
    }

    public void setFilterMembers(boolean filterMembers) {
        this.filterMembers = filterMembers;
    }

    public void setHandleInviteUser(boolean handleInviteUser) {
        this.handleInviteUser = handleInviteUser;
    }

    public void setInvitationEditDisabled(boolean invitationEditDisabled) {
        this.invitationEditDisabled = invitationEditDisabled;
    }

    public void setMemberManagementInfoFromApp(boolean memberManagementInfoFromApp) {
        this.memberManagementInfoFromApp = memberManagementInfoFromApp;
    }

    public void setMembersInfoFromIam(boolean membersInfoFromIam) {
        this.membersInfoFromIam = membersInfoFromIam;
    }

    public void setMigrateAccount(boolean migrateAccount) {
        this.migrateAccount = migrateAccount;
    }

    public void setModeratorCanAllDeptRolesPermission(boolean moderatorCanAllDeptRolesPermission) {
        this.moderatorCanAllDeptRolesPermission = moderatorCanAllDeptRolesPermission;
    }

    public void setModeratorCanAllRolesPermission(boolean moderatorCanAllRolesPermission) {
        this.moderatorCanAllRolesPermission = moderatorCanAllRolesPermission;
    }

    public void setModeratorCanDeleteMember(boolean moderatorCanDeleteMember) {
        this.moderatorCanDeleteMember = moderatorCanDeleteMember;
    }

    public void setModeratorCanUpdateRole(boolean moderatorCanUpdateRole) {
        this.moderatorCanUpdateRole = moderatorCanUpdateRole;
    }

    public void setModerator_canAddAdmin(boolean moderator_canAddAdmin) {
        this.moderator_canAddAdmin = moderator_canAddAdmin;
    }

    public void setModerator_canManageUsers(boolean moderator_canManageUsers) {
        this.moderator_canManageUsers = moderator_canManageUsers;
    }

    public void setModerator_canUpdateAdmin(boolean moderator_canUpdateAdmin) {
        this.moderator_canUpdateAdmin = moderator_canUpdateAdmin;
    }

    public void setModerator_canUpdateModerator(boolean moderator_canUpdateModerator) {
        this.moderator_canUpdateModerator = moderator_canUpdateModerator;
    }

    /**
     * Sets only the non-sibling flag; the siblings variant has its own setter below and is left
     * untouched.
     */
    public void setModerator_canUpdateStatusOfHigherRole(boolean moderator_canUpdateStatusOfHigherRole) {
        this.moderator_canUpdateStatusOfHigherRole = moderator_canUpdateStatusOfHigherRole;
    }

    public void setModerator_canUpdateStatusOfHigherRoleSiblings(boolean moderator_canUpdateStatusOfHigherRoleSiblings) {
        this.moderator_canUpdateStatusOfHigherRoleSiblings = moderator_canUpdateStatusOfHigherRoleSiblings;
    }

    public void setMonitorUser(boolean monitorUser) {
        this.monitorUser = monitorUser;
    }

    public void setMultipleDepartmentsSupported(boolean multipleDepartmentsSupported) {
        this.multipleDepartmentsSupported = multipleDepartmentsSupported;
    }

    public void setMultiplePortal(boolean multiplePortal) {
        this.multiplePortal = multiplePortal;
    }

    public void setMultipleUserAdditionSupported(boolean multipleUserAdditionSupported) {
        this.multipleUserAdditionSupported = multipleUserAdditionSupported;
    }

    public void setNotifyServiceUserDeactivate(boolean notifyServiceUserDeactivate) {
        this.notifyServiceUserDeactivate = notifyServiceUserDeactivate;
    }

    public void setOnlyHasRoleField(boolean onlyHasRoleField) {
        this.onlyHasRoleField = onlyHasRoleField;
    }

    public void setOnlyUsersAllowed(boolean onlyUsersAllowed) {
        this.onlyUsersAllowed = onlyUsersAllowed;
    }

    public void setPermissions(boolean permissions) {
        this.permissions = permissions;
    }

    public void setPermissionsOnly(boolean permissionsOnly) {
        this.permissionsOnly = permissionsOnly;
    }

    public void setProfileBasedRoles(boolean profileBasedRoles) {
        this.profileBasedRoles = profileBasedRoles;
    }

    public void setProfiles(boolean profiles) {
        this.profiles = profiles;
    }

    public void setProfilesForDepartment(boolean profilesForDepartment) {
        this.profilesForDepartment = profilesForDepartment;
    }

    public void setRoleBasedRoles(boolean roleBasedRoles) {
        this.roleBasedRoles = roleBasedRoles;
    }

    public void setRoleHierarchy(boolean roleHierarchy) {
        this.roleHierarchy = roleHierarchy;
    }

    public void setRoleSupportedForPendingUser(boolean roleSupportedForPendingUser) {
        this.roleSupportedForPendingUser = roleSupportedForPendingUser;
    }

    public void setRoles(boolean roles) {
        this.roles = roles;
    }

    public void setRolesBasedDepartments(boolean rolesBasedDepartments) {
        this.rolesBasedDepartments = rolesBasedDepartments;
    }

    public void setRolesForDepartment(boolean rolesForDepartment) {
        this.rolesForDepartment = rolesForDepartment;
    }

    public void setSendInvitationDetails(boolean sendInvitationDetails) {
        this.sendInvitationDetails = sendInvitationDetails;
    }

    public void setServiceadmin_canAddAppadmin(boolean serviceadmin_canAddAppadmin) {
        this.serviceadmin_canAddAppadmin = serviceadmin_canAddAppadmin;
    }

    public void setShowAppRole(boolean showAppRole) {
        this.showAppRole = showAppRole;
    }

    /**
     * Like the other setters, it only assigns and informs no one. Code already holding this
     * AppSettings sees the new value only when it next reads the getter.
     */
    public void setTerritories(boolean territories) {
        this.territories = territories;
    }
}
