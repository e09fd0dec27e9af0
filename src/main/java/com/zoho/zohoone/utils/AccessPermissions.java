/*
 * Answers yes/no questions about what the signed-in admin may see or do on screens for users,
 * groups, apps, app members, emails and security policies. Most checks read the permission
 * profile, the organization profile or the current user's record from the AdminRepository
 * singleton on each call. Some also look up a per-app account, app or user-app-account record by
 * app name. Many checks combine others, so rules such as the caller-versus-target role comparison
 * or protecting the org owner are shared by several methods. Some checks catch exceptions, report
 * them through AppticsHelper and return false; others let a failure reach the caller.
 */
package com.zoho.zohoone.utils;

import android.content.Context;

import app.admin.AdminRepository;
import app.util3.PreferenceStore;

import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.CustomFields;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.PersonalizeUserTable;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.utils.Util;

import java.util.List;
import java.util.Objects;

/**
 * Abstract and made up only of static methods, so callers use it as a set of checks without
 * creating an instance; it holds no state, and each answer reflects the repository data at the
 * moment of the call.
 */
public abstract class AccessPermissions {

    public static boolean canChangeAllowedIps(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isChangeAllowedips();
    }

    /**
     * Returns the text after a single "@". It returns an empty string for null input, for input
     * without "@", or for input with more than one "@". String.split drops trailing empty strings,
     * so "a@host" gives two parts and returns "host", while "a@" gives one part and falls through.
     */
    public static String extractEmailDomain(String email) {
        if (email != null) {
            if (email.contains("@")) {
                String[] emailParts = email.split("@");
                // Exactly two parts are required: "a@b@c" splits into three and returns the empty
                // result, and "@host" splits into an empty first part and "host", returning
                // "host".
                if (emailParts.length == 2) {
                    return emailParts[1];
                }
            }
        }
        return "";
    }

    public static boolean canUseAdvancedFilter(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isAdvancedFilterSupported();
    }

    /**
     * The profile is fetched outside the try but used only inside it, so a null profile is
     * reported and turns into false. A failure in any of the called checks is caught the same way.
     * The || chain short-circuits, so later checks and their repository reads run only while
     * earlier ones are false.
     */
    public static boolean canAccessAdminSection(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        try {
            return (canViewInternalUsers(context) || canCreateUser(context) || canCreateGroup(context) || canCreateAdmins(context) || canManageZohoOneUsers(context) || personalizePermission.isCanResetPassword());
        } catch (Exception e) {
            AppticsHelper.recordException(e);
            return false;
        }
    }

    /**
     * A missing org profile or a missing subscription is treated as not paused rather than as an
     * error.
     */
    public static boolean isSubscriptionPaused(Context context) {
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        if (personalizeOrg != null && personalizeOrg.getSubscription() != null) {
            return personalizeOrg.getSubscription().isPaused();
        }
        return false;
    }

    public static boolean canAccessUserSection(Context context) {
        // None of the four checks is wrapped here, so an exception from any of them reaches the
        // caller, except the NullPointerException that canViewUserInfo handles itself.
        return canViewInternalUsers(context) || canViewUserInfo(context) || canCreateApplicationMembers( context) || canChangeOtherUsers(context);
    }

    public static boolean canCreateAdmins(Context context) {
        // The calls are chained with no null checks, so if the repository returns no profile, a
        // NullPointerException reaches the caller. The same holds for the other one-line
        // getPersonalizeUserPermission readers below.
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getAdminsCreate();
    }

    public static boolean canViewUserInfo(Context context) {
        // Only NullPointerException is caught and reported; any other exception type propagates.
        try {
            return AdminRepository.getInstance().getPersonalizePermission2(context).isCanViewUserInfo();
        } catch (NullPointerException e) {
            AppticsHelper.recordException(e);
            return false;
        }
    }

    public static boolean canUnassignMember(Context context, AppMember appMember, AppAccountCommon appAccountCommon) {
        // Same rule as canRemoveAppMember, with the member and account passed in the same order.
        return canRemoveAppMember(context, appMember, appAccountCommon);
    }

    /**
     * Checks run in order and the first match decides. An admin member is blocked without the
     * admin-update right, the current user can never remove themself, custom apps allow any
     * non-owner, and employee-type members are blocked. The account re-read from the repository by
     * app name supplies both rights, while the passed account only decides custom-app status and
     * the owner. Example: a non-admin, not-self member of a custom app who is not its owner gives
     * true even when the unassign right is false.
     */
    public static boolean canRemoveAppMember(Context context, AppMember appMember, AppAccountCommon appAccount) {
        AppAccountCommon appAccountStartApp = AdminRepository.getInstance().getAppAccount(context, appAccount.getAppName());
        boolean canUnAssignUser = appAccountStartApp.getUserPermissions().getCanUnAssignUser();
        if (appMember.isAdmin() && !appAccountStartApp.getUserPermissions().getCanUpdateAdmin()) {
            return false;
        } else if (isCurrentUserId(context, appMember.getUserId())) {
            return false;
        } else if (appAccount.isCustomApp()) {
            // For custom apps the unassign right is never consulted; the only remaining refusal is
            // the member being the app's owner.
            return !appMember.getUserId().equals(appAccount.getOwnerUserId()) && !isCurrentUserId(context, appMember.getUserId());
        } else if (appMember.isServiceUserType().equals("employee")) {
            return false;
        }
        // Reached only by a non-admin, non-self member of a non-custom app who is not
        // employee-type; the app-level unassign right then decides.
        return canUnAssignUser;
    }

    public static boolean canDeleteGroups(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getGroupsDelete();
    }

    public static boolean canOpenAdminHome(Context context) {
        // Delegates to canAccessAdminHome, which handles a null permission profile by reporting it
        // and returning false.
        return canAccessAdminHome(context);
    }

    public static boolean hasCustomFields(CustomFields customFields) {
        // Delegates entirely to Util.isEnabledCustomField.
        return Util.isEnabledCustomField(customFields);
    }

    public static boolean canReadGroupMembers(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getGroupMembersRead();
    }

    public static boolean canCreateSecurityPolicies(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesCreate();
    }

    public static boolean canAddGroupMembers(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getGroupsMembersCreate();
    }

    public static boolean canManageGroupMembers(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // Requires both the group read right and the group-member create right; canAddGroupMembers
        // and canCreateGroupMembers check only the second.
        return personalizePermission.getPersonalizeUserPermission().getGroupsRead() && personalizePermission.getPersonalizeUserPermission().getGroupsMembersCreate();
    }

    public static boolean canAssignAdmin(Context context, User user) {
        // The org owner is never eligible. A null user skips the owner comparison through
        // short-circuiting, so the org profile is not dereferenced, and the admin-create right
        // alone decides.
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        if (user != null && personalizeOrg.getOwnerUserId().equals(user.getUserId()))
            return false;
        else
            return canCreateAdmins(context);
    }

    public static boolean canUpdateGroupManager(Context context, GroupMember groupMember) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // Role codes here are 3 for owner and 2 for manager.
        final int mOwner = 3;
        final int mManager = 2;
        int role = groupMember.getMemberRole();
        // Passes only for a member whose role is exactly 2 and whose status string is "1", and
        // only if the caller holds the group-member update right. Example: role 2 with status "1"
        // gives true; role 3, role 1 or a null status gives false. The null check comes before
        // equals, so a null status cannot throw.
        if(personalizePermission.getPersonalizeUserPermission().getGroupMembersUpdate() && role != mOwner && role == mManager && groupMember.getUserStatus() != null && groupMember.getUserStatus().equals("1")){
            return true;
        }else{
            return false;
        }
    }

    public static boolean canUpdateGroupMember(Context context, GroupMember groupMember) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        final int mOwner = 3;
        final int mManager = 2;
        int role = groupMember.getMemberRole();
        // The role test is the reverse of canUpdateGroupManager: only roles other than 3 and 2
        // qualify. For example, role 1 with status "1" and the update right gives true. The status
        // is not null-checked, so once the earlier conditions pass, a member with no status throws
        // NullPointerException.
        return personalizePermission.getPersonalizeUserPermission().getGroupMembersUpdate() && role != mOwner && role != mManager && groupMember.getUserStatus().equals("1");
    }

    public static boolean hasLightUserAddon(Context context) {
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // A missing org or subscription gives false; otherwise the subscription's light-user
        // add-on flag is returned as is.
        if (personalizeOrg != null && personalizeOrg.getSubscription() != null) {
            return personalizeOrg.getSubscription().getHas_light_user_addon();
        }
        return false;
    }

    public static boolean canDeleteUser(Context context, User selectedUser) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        // Refusal order: the target is the org owner, then the target is the current user, then
        // the delete right and role rule must both hold. None of the three profiles is
        // null-checked.
        if (personalizeOrg.getOwnerUserId().equals(selectedUser.getUserId())) {
            return false;
        }
        boolean isCurrentUser = personalizeUser.getUserDetail().getUserId().equals(selectedUser.getUserId());
        if (isCurrentUser) {
            return false;
        }
        // The variable named isAdmin holds only the users-delete right, not an admin status.
        boolean isAdmin = personalizePermission.getPersonalizeUserPermission().getUsersDelete();
        // Role rule: the target's role number must not exceed the caller's. Example: caller 4,
        // target 4 gives true; caller 4, target 5 gives false.
        return isAdmin && isUserRoleNotHigher(personalizeUser.getUserDetail(), selectedUser, false);
    }

    public static boolean canDeletePendingUser(Context context, UserDetail selectedUser) {
        // Limited to pending users, and unlike canDeleteUser it applies no owner, self or role
        // checks.
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getUsersDelete() && selectedUser.isPendingUser();
    }

    public static boolean canDeleteGroupMembers(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getGroupsMembersDelete();
    }

    public static boolean canActivatePendingUser(Context context, UserDetail selectedUser) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // The target must be both active and pending, and the caller needs the users-create right.
        return selectedUser.isUserActive() && personalizePermission.getPersonalizeUserPermission().getUsersCreate() && selectedUser.isPendingUser();
    }

    public static boolean canRemoveMember(Context context, AppAccountCommon appAccount, AppMember appMember) {
        // The app record and the repository's copy of the account are both looked up by the passed
        // account's app name.
        App app = AdminRepository.getInstance().getApp(context, appAccount.getAppName());
        AppAccountCommon appAccountStartApp = AdminRepository.getInstance().getAppAccount(context, appAccount.getAppName());
        // Blocks removal only when the restriction flag is set and this app's name equals the
        // bundle's master service. Third-party apps then allow removal outright. Otherwise the app
        // settings decide, and they differ for pending members (see canDeleteMemberOrInvitation).
        if (appAccountStartApp.getUserPermissions().getRestrictRemovalOfMasterService() && appAccount.getAppName().equals(appAccountStartApp.getUserPermissions().getBundleMasterService()))
            return false;
        else if (appAccountStartApp.isThirdPartyApp())
            return true;
        else
            return canDeleteMemberOrInvitation(app, appMember);
    }

    public static boolean canDeleteSecondaryEmail(Context context, Email email) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // A primary address can never be deleted here, even with the delete right.
        return !email.isPrimary() && personalizePermission.getPersonalizeUserPermission().getUsersEmailsDelete();
    }

    public static boolean isOrgAdminChecked(Context context) {
        // Any exception, including a null profile, is reported and gives false; isOrgAdmin answers
        // the same question with a null check instead of a catch.
        try {
            return AdminRepository.getInstance().getPersonalizePermission2(context).isOrgSuperAdminOrAdmin();
        } catch (Exception e) {
            AppticsHelper.recordException(e);
            return false;
        }
    }

    public static final boolean canEditAppLogo(AppAccountCommon appAccount){
        // Reads only the account's own permission block, with no repository lookup.
        return appAccount.getUserPermissions().getCanEditAppLogo();
    }
    public static boolean isCurrentUserId(Context context, String userId) {
        try {
            PersonalizeUserTable personalizeUserTable = AdminRepository.getInstance().getPersonalizeUser2(context);
            // Compares the stored current-user id with the argument. A null argument with a
            // non-null stored id gives false. Any exception, such as a missing user record or a
            // null stored id, also gives false and is not reported.
            return personalizeUserTable.getUserId().equals(userId) ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean canReadSecurityPolicies(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesRead();
    }

    /**
     * Allows when the target's role number is less than or equal to the caller's. Both branches
     * apply the same comparison, so the isDetail argument does not change the result. Example:
     * caller 3, target 2 gives true; target 4 gives false.
     */
    private static boolean isUserRoleNotHigher(UserDetail personalizeUser, User selectedUser, boolean isDetail) {
        if (isDetail) {
            if (selectedUser.getUserRole() <= personalizeUser.getUserRole()) {
                return true;
            } else {
                return false;
            }
        } else {
            if (selectedUser.getUserRole() <= personalizeUser.getUserRole()) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean canChangeTfa(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isChangeTfa();
    }

    public static boolean canEditMemberInApp(Context context, AppAccountCommon appAccount, AppMember appMember) {
        App app = AdminRepository.getInstance().getApp(context, appAccount.getAppName());
        // True when the app settings forbid deleting this member (or this invitation, for a
        // pending member), or when the app is third-party. Example: a pending member whose app has
        // isDeleteInvitationOnly false gives true.
        return !canDeleteMemberOrInvitation(app, appMember) || app.getZohoOneProperties().isThirdPartyApp();
    }


    public static boolean isNewLightUserFlowSupported(Context context) {
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // The org and its subscription must both be present, but the answer comes from an
        // org-level flag, not from the subscription.
        if (personalizeOrg != null && personalizeOrg.getSubscription() != null) {
            return personalizeOrg.getNewLightUserFlowSupportedOrg();
        }
        return false;
    }

    public static boolean canViewMailSettings(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // Both the mail-settings read right and the separate view-mail-settings flag must be set.
        return personalizePermission.getPersonalizeUserPermission().getUsersMailSettingsRead() && personalizePermission.isViewMailSettings();
    }

    public static boolean canReadUsers(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getUsersRead();
    }

    public static boolean hasVerifiedDomain(Context context,User user) {
        // A null user is replaced by an empty email before extraction, so it yields no real
        // domain.
        String domainName = extractEmailDomain(user != null ? user.getPrimaryEmail() : "");
        // The org profile is not null-checked; a null domain list is allowed and gives false.
        List<Domains> domains = AdminRepository.getInstance().getPersonalizeOrg2(context).getDomains();
        if(domains != null) {
            for (Domains domain : domains) {
                // Matching uses String.equals, so it is exact and case-sensitive. The loop keeps
                // going past an unverified match, so a list holding "host" unverified and then
                // "host" verified still returns true for "a@host".
                if (domain.getDomainName().equals(domainName) && domain.isVerified()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean canViewGroupsOfUser(Context context, UserDetail selectedUser) {
        boolean viewgroups = AdminRepository.getInstance().getPersonalizePermission2(context).isViewGroups();

        // External target users are always refused, whatever the view-groups flag says.
        if (viewgroups && (!(selectedUser.isExternalUser()))) {
            return true;
        }
        return false;
    }

    public static boolean canReadAuthorizedIps(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesAuthorizedIpsRead();
    }

    public static boolean canReadLoginHistory(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getUsersLoginHistoryRead();
    }

    public static boolean canViewApps(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isCanViewApps();
    }

    public static boolean canAccessApps(Context context) {
        // Same answer as canViewApps.
        return canViewApps(context);
    }

    public static boolean canUpdatePasswordPolicies(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesPoliciesUpdate();
    }

    public static boolean canDeleteSecurityPolicies(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesDelete();
    }

    /**
     * Same rule as isUserRoleNotHigher, for a UserDetail target: the target's role number must be
     * less than or equal to the caller's. The isDetail flag leads to the same comparison in both
     * branches.
     */
    private static boolean isDetailRoleNotHigher(UserDetail personalizeUser, UserDetail selectedUser, boolean isDetail) {
        if (isDetail) {
            if (selectedUser.getUserRole() <= personalizeUser.getUserRole()) {
                return true;
            } else
                return false;
        } else {
            if (selectedUser.getUserRole() <= personalizeUser.getUserRole()) {
                return true;
            } else
                return false;
        }
    }

    public static boolean isActiveConfirmedUser(Context context, User user) {
        try {
            // Service admins, as judged by the permission profile, always get false. Otherwise the
            // user must be active and confirmed, and any exception, such as a null user, gives
            // false without being reported.
            return (!isServiceAdminUser(context) && user.isUserActive() && user.isConfirmedUser());
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean canEditAppMember(Context context, AppAccountCommon actProfile, AppMember appMember) {
        // The app record and the repository copy of the account are both looked up by the passed
        // profile's app name; the repository copy supplies the update right.
        App app = AdminRepository.getInstance().getApp(context, actProfile.getAppName());
        AppAccountCommon  appAccountStartApp = AdminRepository.getInstance().getAppAccount(context, actProfile.getAppName());
        // An app whose name is exactly "mail" is never editable through this check, whatever the
        // rights.
        boolean canUpdateUser =  appAccountStartApp.getUserPermissions().getCanUpdateUser() && !isMailType(actProfile.getAppName());
        if (!canUpdateUser) {
            return false;
        } else if ((!appMember.isActive() && (!app.getZohoOneProperties().isCanEditInactiveUsers()))) {
            return false;
        } else if ((appMember.isAdmin() && !actProfile.getUserPermissions().getCanUpdateAdmin())) {
            return false;
        } else if ((actProfile.getOwner() != null && appMember.getUserId().equals(actProfile.getOwner().getUserId()))) {
            return false;
        } else if (isCurrentUserId(context, appMember.getUserId())) {
            return false;
        } else if ((!actProfile.isCustomApp()) && isCurrentUserId(context, appMember.getUserId()) && (isModerator(appMember) || (app.getSettings().isEditDepartments()))  ) {
            return false;
        } else if (app.getSettings().isInvitationEditDisabled() && appMember.isPendingUser()) {
            return false;
        } else if (actProfile.isCustomApp() && (actProfile.getOwner() != null && actProfile.getOwner().getUserId().equals(appMember.getUserId()))) {
            return false;
        } else if (actProfile.isCreatorc6() && appAccountStartApp.getUserPermissions().isAdministrator()) {
            return false;
        } else {
            // Reaching this branch means canUpdateUser was true, so the result here is true;
            // isOrgAdminChecked is still evaluated first.
            return isOrgAdminChecked(context) || canUpdateUser;
        }
    }

    public static boolean canViewAdmins(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        try {
            // Either the admins-read right or the view-admins flag is enough; exceptions,
            // including a null profile, are reported and give false.
            return (personalizePermission.getPersonalizeUserPermission().getAdminsRead() || personalizePermission.isCanViewAdmins());
        } catch (Exception e) {
            AppticsHelper.recordException(e);
            return false;
        }
    }

    public static boolean canUpdateGroups(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getGroupsUpdate();
    }

    public static boolean isOrgAdmin(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // A null profile gives false without reporting, unlike isOrgAdminChecked, which relies on
        // a catch.
        if (personalizePermission != null) {
            return personalizePermission.isOrgSuperAdminOrAdmin();
        }
        return false;
    }

    public static boolean canReadDirectReports(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getUsersDirectReportsRead();
    }

    public static boolean canUpdateUser(Context context, UserDetail selectedUser) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        boolean canEditUser = personalizePermission.getPersonalizeUserPermission().getUsersUpdate();
        // Requires the users-update right, an internal target and a target role not above the
        // caller's.
        return (canEditUser && !selectedUser.isExternalUser() && isDetailRoleNotHigher(personalizeUser.getUserDetail(), selectedUser, false));
    }

    public static boolean canReadCustomFields(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // Custom-field support and the fields-read right must both be present.
        return personalizePermission.isCustomFieldSupported() && personalizePermission.getPersonalizeUserPermission().getFieldsRead();
    }

    public static boolean canModifyAppMember(Context context, AppMember appMember, AppAccountCommon appAccount) {
        // Either the edit check or the unassign check suffices; the edit check runs first.
        return canEditAppMember(context, appAccount, appMember) || canUnassignMember(context, appMember, appAccount);
    }

    public static boolean canManageUserDetails(Context context, User selectedUser, UserDetail detail) {
        // Any one of four checks grants access. The target is passed as a User for deletion and as
        // a UserDetail for password reset.
        return canManageGroupMembers(context) || canDeleteUser(context, selectedUser) || canCreateApplicationMembers(context) || canResetPasswordFor(context, detail);
    }

    public static boolean canDeleteApp(AppAccountCommon appAccount) {
        // Reads only the account's own delete-app right.
        boolean canDeleteApp = appAccount.getUserPermissions().getCanDeleteApp();
        return canDeleteApp;
    }

    public static boolean canChangeAppStatus(AppAccount appAccount) {
        // Either the activate right or the deactivate right is enough to offer a status change.
        return appAccount.getUserPermissions().getCanActivateApp() || appAccount.getUserPermissions().getCanDeactivateApp();
    }

    public static boolean canCreateMailbox(Context context, UserDetail userDetail){
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // A missing mail setting counts as no mailbox, so it does not block creation.
        boolean isMailboxExist = userDetail.getMailSetting() != null && userDetail.getMailSetting().isMailboxExist();
        boolean isAllowedToCreate = userDetail.isUserActive() && userDetail.isConfirmedUser() && !userDetail.isExternalUser();
        // Example: an active, confirmed, internal user with no mail setting gets true when the
        // create-mailbox flag is set; an external user gets false.
        return  personalizePermission.isCreateMailbox() && !isMailboxExist && isAllowedToCreate;

    }

    public static boolean canManageUserEmails(Context context, UserDetail userDetail) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // The target must be confirmed and the add-additional-details flag set, and at least one
        // of the email create, delete or primary-update rights must be held.
        return userDetail.isConfirmedUser() && personalizePermission.isAddAdditionalUserDetails()
                && (personalizePermission.getPersonalizeUserPermission().getUsersEmailsCreate()
                || personalizePermission.getPersonalizeUserPermission().getUsersEmailsDelete()
                || personalizePermission.getPersonalizeUserPermission().getUsersEmailsPrimaryUpdate());
    }

    public static boolean canManageDevices(Context context) {
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        try {
            // The org profile is fetched outside the try but dereferenced inside it, so a null
            // profile or a null permission is reported and gives false. Both device-management
            // support and the org integration flag are needed.
            return (personalizePermission.isDeviceManagementSupported() && personalizeOrg.isDeviceIntegEnabled());
        } catch (Exception e) {
            AppticsHelper.recordException(e);
            return false;
        }
    }

    /**
     * The app launcher (the org's and the user's own apps) is shown when the org has apps enabled.
     */
    public static boolean hasLauncherAccess(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isAppsEnabled();
    }

    public static boolean hasSearchAccess(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isCanShowGlobalSearch();
    }

    public static boolean isMdmEnabled(Context context) {
        // No null check on the org profile.
        return AdminRepository.getInstance().getPersonalizeOrg2(context).isMdmAddOnEnabled();
    }

    public static boolean isZuidOfCurrentUser(Context context, String zuid) {
        // Objects.equals treats two nulls as equal, so a null stored zuid matches a null argument.
        return Objects.equals(AdminRepository.getInstance().getPersonalizeUser2(context).getUserDetail().getZuid(), zuid);
    }

    public static boolean canUpdateSecurityPolicies(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesUpdate();
    }

    private static boolean isMailType(String application_id)
    {
        // The literal is on the left, so a null id gives false instead of throwing; the match is
        // exact and case-sensitive.
        if("mail".equals(application_id)) {
            return true;
        }
        return false;
    }

    public static boolean canUpdatePrimaryEmail(Context context,Email email) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // Only a non-primary, verified address can be made primary, and the caller needs the
        // primary-update right.
        return (!email.isPrimary() && email.isVerified() && personalizePermission.getPersonalizeUserPermission().getUsersEmailsPrimaryUpdate());
    }

    public static boolean canReadLocations(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getLocationsRead();
    }

    public static boolean canReadDesignations(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getDesignationsRead();
    }

    public static boolean canViewInternalUsers(Context context) {
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // Checks the caller, not a target: the caller must be internal and hold the users-read
        // right.
        return ((!personalizeUser.getUserDetail().isExternalUser()) && personalizePermission.getPersonalizeUserPermission().getUsersRead());
    }

    public static boolean canResetUserPassword(Context context, User user) {
        // Refusals in order: no reset right, the target is the caller, no change-user right, the
        // target is the org owner, the stored "is_service_admin" preference is true, or the target
        // is pending or external. A user who passes them all still needs an email domain that
        // matches a verified org domain.
        try {
            PersonalizePermission permission = AdminRepository.getInstance().getPersonalizePermission2(context);
            PersonalizeOrg org = AdminRepository.getInstance().getPersonalizeOrg2(context);
            if (!permission.isCanResetPassword()) {
                return false;
            } else if (isCurrentUserId(context, user.getUserId())) {
                return false;
            } else if (!permission.isChangeUser()) {
                return false;
            } else if (org.getOwnerUserId().equals(user.getUserId())) {
                return false;
            } else if (PreferenceStore.getBoolean(context, "is_service_admin", Boolean.FALSE)) {
                return false;
            } else if (user.isPendingUser() || user.isExternalUser()) {
                return false;
            }
            return hasVerifiedDomain(context, user);
        } catch (NullPointerException e) {
            return false;
        }
    }

    public static boolean isOwnerUser(Context context, User user) {
        // Nothing is null-checked: a null user, org profile or owner id throws.
        return AdminRepository.getInstance().getPersonalizeOrg2(context).getOwnerUserId().equals(user.getUserId());
    }

    public static boolean canDeleteAdmins(Context context, User user) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        // A null user skips the owner and self checks, so the admins-delete right alone decides.
        if (user != null && personalizeOrg.getOwnerUserId().equals(user.getUserId())) {
            return false;
        } else if (user != null && personalizeUser.getUserDetail().getUserId().equals(user.getUserId())) {
            return false;
        } else return personalizePermission.getPersonalizeUserPermission().getAdminsDelete();
    }

    public static boolean canManageZohoOneUsers(Context context) {
        // Needs the app to be identified by Util as the Zoho One app, no service-admin status on
        // the permission profile, and the application-members create right.
        return Util.isZohoOneApp(context) && !isServiceAdminUser(context) && canCreateApplicationMembers(context);
    }

    public static boolean isServiceAdminUser(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isServiceAdmin();
    }

    public static boolean isModerator(AppMember appMember) {
        // The literal is compared first, so a null zarid gives false.
        return "moderator".equals(appMember.getZarid());
    }

    public static boolean isDashboardAvailable(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        try {
            // A null profile is dereferenced inside the try, so it is reported and gives false;
            // canViewDashboard returns this same answer.
            return personalizePermission.isDashBoardSupported();
        } catch (Exception e) {
            AppticsHelper.recordException(e);
            return false;
        }
    }

    public static boolean canViewDashboard(Context context) {
        return (isDashboardAvailable(context));
    }

    public static boolean canManageAppAdmin(Context context, AppAccount appAccount) {
        UserAppAccount userAppAccount = AdminRepository.getInstance().getUserAppAccount(context, appAccount.getAppName());
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // The account must be active. Org admins pass directly; otherwise the caller's own
        // membership in this app must exist and be an admin, and a missing user-app account or
        // member gives false.
        return appAccount.isActive() && (personalizePermission.isOrgSuperAdminOrAdmin() || (userAppAccount != null && userAppAccount.getAppMember() != null && userAppAccount.getAppMember().isAdmin()));
    }

    public static boolean isLightUserPresent(Context context) {
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        if (personalizeUser != null) {
            // A null user record gives false; the user detail inside it is not null-checked.
            return personalizeUser.getUserDetail().isLightUser();
        }
        return false;
    }

    public static boolean canCreateEmails(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getUsersEmailsCreate();
    }

    public static boolean isOrgInfoVisible(Context context) {
        PersonalizePermission permission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // A null profile gives false rather than throwing.
        if (permission != null) {
            return permission.isOrgInfoEnabled();
        }
        return false;
    }

    public static boolean canChangeOrgInfo(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isChangeOrgInfo();
    }

    public static boolean canCreateActiveUser(Context context, UserDetail detail) {
        PersonalizePermission permission = AdminRepository.getInstance().getPersonalizePermission2(context);
        boolean isActive = detail.isUserActive();
        boolean canCreateUser = permission.getPersonalizeUserPermission().getUsersCreate();
        // The target must be active and the caller must hold the users-create right.
        return (isActive && canCreateUser);
    }

    public static boolean canAddSingleMember(Context context, AppAccountCommon appAccount) {
        boolean canAddMember = AdminRepository.getInstance().getPersonalizePermission2(context).isShowSingleAddMemberOption();
        // Accounts without a user-permission block fall back to the global single-add flag alone;
        // otherwise both that flag and the assign-user right must be set.
        if (appAccount.getUserPermissions() != null) {
            boolean canAssignUser = appAccount.getUserPermissions().getCanAssignUser();
            return (canAddMember && canAssignUser);
        }
        return canAddMember;
    }

    public static boolean isUserStateSupported2(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isUserStateSupported();
    }

    public static boolean canCreateUser(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isCreateUser();
    }

    public static boolean canCreateGroup(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isCreateGroup();
    }

    public static boolean canCreateLightUser(Context context) {
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // A missing org or subscription gives false. Otherwise three things are needed: light-user
        // support on the permission profile, the subscription add-on and the create-user flag.
        if (personalizeOrg != null && personalizeOrg.getSubscription() != null) {
            return personalizePermission.isLightUsersSupported() && personalizeOrg.getSubscription().getHas_light_user_addon() && personalizePermission.isCreateUser();
        }
        return false;
    }

    public static boolean canCreateGroupMembers(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getGroupsMembersCreate();
    }

    public static boolean isDirectoryAppEnabled(Context context) {
        // Same comparison as isDirectoryApp: the application id from Util must equal the Directory
        // id.
        return Util.getApplicationId(context).equals(Util.ApplicationId.Directory);
    }

    public static boolean canCreateApplicationMembers(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getApplicationMembersCreate();
    }

    public static boolean canChangeOtherUsers(Context context) {
        // The change-user flag is checked first; the stored service-admin preference then vetoes,
        // defaulting to false when unset.
        if (!AdminRepository.getInstance().getPersonalizePermission2(context).isChangeUser()) {
            return false;
        } else return !PreferenceStore.getBoolean(context, "is_service_admin", Boolean.FALSE);
    }

    public static boolean canEditUserDetailsOf(Context context, UserDetail userDetails) {
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        // Combines the general edit-details flag with the role rule.
        return canEditUserDetails(context) && isDetailRoleNotHigher(personalizeUser.getUserDetail(), userDetails, false);
    }

    public static boolean canResetPasswordFor(Context context, User user) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        // Lighter than canResetUserPassword: no owner, self, pending, external or domain checks,
        // only the reset right, an active and confirmed target, and the role rule.
        return (personalizePermission.isCanResetPassword() && user.isUserActive() && user.isConfirmedUser() && isUserRoleNotHigher(personalizeUser.getUserDetail(), user, false));
    }

    public static boolean canEditUserDetails(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isEditUserDetails();
    }

    public static boolean canResetMfa(Context context, UserDetail selectedUser) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        // Needs two separate grants, the TFA-reset update right and the reset-MFA flag, plus an
        // active, confirmed target whose role is not above the caller's.
        return (personalizePermission.getPersonalizeUserPermission().getUsersTfaResetUpdate() && personalizePermission.isCanResetMfa() && selectedUser.isUserActive() && selectedUser.isConfirmedUser() && isDetailRoleNotHigher(personalizeUser.getUserDetail(), selectedUser, false));
    }

    public static boolean canChangeUserRole(Context context, UserDetail selectedUser) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        // Externality is read from the user type string here rather than from isExternalUser; a
        // null user type throws.
        if (selectedUser.getUserType().equals("external")) {
            return false;
        }
        // Passing true for isDetail gives the same role comparison as false. Pending targets are
        // refused.
        return (isDetailRoleNotHigher(personalizeUser.getUserDetail(), selectedUser, true) && personalizePermission.isChangeUser() && !selectedUser.isPendingUser());
    }

    public static boolean canEditGroupPhoto(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isCanEditGroupPhoto();
    }

    public static boolean canChangeSecurityPolicyStatus(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesChangePolicyStatusUpdate();
    }

    public static boolean canManageActiveUser(Context context, User user) {
        // Needs the Zoho One app, an active target, no service-admin status on the permission
        // profile and the application-members create right.
        return (Util.isZohoOneApp(context)) && user.isUserActive() && !isServiceAdminUser(context) && canCreateApplicationMembers(context);
    }

    public static boolean canViewGroups(Context context) {
        try {
            // Only NullPointerException is caught and reported.
            return AdminRepository.getInstance().getPersonalizePermission2(context).isViewGroups();
        } catch (NullPointerException e) {
            AppticsHelper.recordException(e);
            return false;
        }
    }

    public static boolean canEditApp(AppAccountCommon appAccount) {
        // The edit-app right is required, plus either a third-party or custom third-party app, or
        // a Creator custom app with the logo-edit right.
        return appAccount.getUserPermissions().getCanEditApp() && (appAccount.isThirdPartyOrCustomThirdPartyApp() || (appAccount.isCreatorCustomApp() && canEditAppLogo(appAccount)));
    }

    public static boolean isDirectoryApp(Context context) {
        return Util.getApplicationId(context).equals(Util.ApplicationId.Directory);
    }

    public static boolean canChangeOwner(AppAccount appActProfile) {
        // Only account type 0 qualifies; a null permission block gives false before the type is
        // read.
        return appActProfile.getUserPermissions() != null && appActProfile.getAppAccountType() == 0 && appActProfile.getUserPermissions().getCanChangeOwner();
    }

    public static boolean canViewAppMembers(Context context, AppAccountCommon appAccount) {
        // The context argument is not used; the account's view-members right decides.
        return appAccount.getUserPermissions().getViewMembers();
    }

    public static boolean canChangeNonServiceUser(Context context) {
        // Applies the same two steps as canChangeOtherUsers: the change-user flag, then the stored
        // service-admin preference.
        if (!AdminRepository.getInstance().getPersonalizePermission2(context).isChangeUser()) {
            return false;
        } else return !PreferenceStore.getBoolean(context, "is_service_admin", Boolean.FALSE);
    }

    public static boolean isNotZohoOne(Context context) {
        return !Util.isZohoOneApp(context);
    }

    public static boolean canAccessAdminHome(Context context) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // A null profile is reported as a new Throwable and gives false, so callers such as
        // canOpenAdminHome cannot hit a NullPointerException here.
        if (personalizePermission != null) {
            return personalizePermission.isCanAccessAdminhome();
        } else {
            AppticsHelper.recordException(new Throwable("Personalize permission is null"));
            return false;
        }
    }

    private static boolean canDeleteMemberOrInvitation(App app, AppMember appMember) {
        // Pending members follow the invitation-delete setting, and all others follow the
        // member-delete setting.
        if (appMember.isPendingUser()) {
            return app.getSettings().isDeleteInvitationOnly();
        }
        return app.getSettings().isDeleteMemberOnly();
    }

    public static boolean canEditUserPhoto(Context context, User user) {
        PersonalizePermission permission = AdminRepository.getInstance().getPersonalizePermission2(context);
        PersonalizeUserTable personalizeUser = AdminRepository.getInstance().getPersonalizeUser2(context);
        String ownerUserId = AdminRepository.getInstance().getPersonalizeOrg2(context).getOwnerUserId();
        // Only the org owner may edit the owner's photo. Example: a caller who is not the owner,
        // looking at the owner, gets false at once.
        boolean isPrimaryUser = (personalizeUser.getUserDetail().getUserId().equals(ownerUserId));
        boolean isPrimaryAdmin = user.getUserId().equals(ownerUserId);
        if (!isPrimaryUser && isPrimaryAdmin) {
            return false;
        }
        // The variable named isUserActive holds the confirmed status, not the active status.
        boolean isUserActive = user.isConfirmedUser();
        // A deletion status of "PENDING", in any letter case, blocks editing; so does the
        // "cloned_user" identity type.
        boolean isDeleted = "PENDING".equalsIgnoreCase(user.getDeletionStatus());
        boolean isUserType = "cloned_user".equalsIgnoreCase(user.getIdentityType());
        // Inline form of the role rule: the target's role number must not exceed the caller's.
        boolean hasRightPermission = user.getUserRole() <= personalizeUser.getUserDetail().getUserRole();
        return (isUserActive && !isDeleted && !isUserType && hasRightPermission && permission.isCanShowPhotoEditOption());
    }

    public static boolean canChangeExternalUser(Context context, UserDetail selectedUser) {
        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        boolean isOrgAdmin = personalizePermission.isOrgSuperAdminOrAdmin();
        boolean isChangeUser = personalizePermission.isChangeUser();
        // Mirrors the internal-only checks: org admins with the change-user flag may change only
        // external targets.
        return isOrgAdmin && isChangeUser && selectedUser.isExternalUser();
    }

    public static boolean canManageAppFilter(Context context) {

        PersonalizePermission personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context);
        // Both the app-filter flag and the application-edit flag must be set.
        return personalizePermission.isCanShowAppFilter() && personalizePermission.isCanManageApplicationEdit();

    }

    public static boolean isPasswordPolicy(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).getPersonalizeUserPermission().getSecurityPoliciesPasswordPolicyRead();
    }

    /**
     * Reset-password rights without a chosen user: the permission and the right to change others.
     */
    public static boolean canResetPassword(Context context) {
        return AdminRepository.getInstance().getPersonalizePermission2(context).isCanResetPassword() && canChangeOtherUsers(context);
    }

    public static boolean canManageUserAccess(Context context, UserDetail userDetail) {
        // The same UserDetail is passed as both the User and the UserDetail argument; this
        // compiles only because UserDetail is assignable to User.
        return canManageUserDetails(context, userDetail, userDetail);
    }

}
