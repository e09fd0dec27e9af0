/*
 * Answers yes/no questions that the admin screens ask before they show or enable a user, group,
 * app-membership or security-policy action. Most checks read the signed-in admin's
 * PersonalizePermission, PersonalizeOrg, user record or per-app accounts from the ZohoOneSDK
 * singleton, often together with the "is_service_admin" shared-preference flag, and combine them
 * with the state of the target user or member. The app-membership checks canEditApp and
 * canDeleteApp also look up the caller's role in that app, the app's role list and the app's
 * settings, and isPermittedToDeleteAndEditApp combines the two. No state is kept between calls, so
 * each answer reflects whatever the SDK holds at call time. Two instance methods wrap the Android
 * runtime permission check and request.
 */
package com.zoho.zohoone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.CustomFields;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.PersonalizeUserTable;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ZAnalyticsNonFatal;

import java.util.List;

public class Permissions {


    /**
     * The licensed-user filter is offered only when Util reports that this is not the Zoho One
     * app.
     */
    public static boolean canAddLicensedUserFilter(Context context) {
        return !Util.isZohoOneApp(context);
    }

    /**
     * Reads the subscription flag from the cached org; a missing org or subscription yields false
     * instead of throwing.
     */
    public static boolean canAddSecurityPolicy(Context context) {
        PersonalizeOrg personalizeOrg = ZohoOneSDK.getInstance().getPersonalizeOrg(context);
        if (personalizeOrg != null && personalizeOrg.getSubscription() != null) {
            return personalizeOrg.getSubscription().getCan_add_security_policies();
        }
        return false;
    }

    /**
     * Returns the same subscription flag as canAddSecurityPolicy, so both give the same answer for
     * the same org data.
     */
    public static boolean canChangeStatusOfSecurityPolicy(Context context) {
        PersonalizeOrg personalizeOrg = ZohoOneSDK.getInstance().getPersonalizeOrg(context);
        if (personalizeOrg != null && personalizeOrg.getSubscription() != null) {
            return personalizeOrg.getSubscription().getCan_add_security_policies();
        }
        return false;
    }

    /**
     * Grants only when the caller has the change-user right and the "is_service_admin" preference
     * is false, which is its default when the key is unset.
     */
    public static boolean canAddUser(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        if (!permission.isChangeUser()) {
            return false;
        }
        if (!SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
            return true;
        }

        return false;
    }

    /**
     * Same rule as canAddUser: change-user right and not flagged as a service admin in
     * preferences.
     */
    public static boolean canAddGroup(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        if (!permission.isChangeUser()) {
            return false;
        }
        if (!SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
            return true;
        }

        return false;
    }

    /**
     * Any one of four conditions denies: no change-user right, an inactive target, the
     * service-admin preference, or an external target. A NullPointerException raised by any step,
     * such as a null user, skips the remaining checks and falls through to true.
     */
    public static boolean canAssignUserToGroup(Context context, User user) {
        try {
            PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
            if (!permission.isChangeUser()) {
                return false;
            }
            if (!user.isUserActive()) {
                return false;
            }
            if (SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
                return false;
            }

            if (user.isExternalUser()) {
                return false;
            }
        } catch (NullPointerException e) {

        }
        return true;
    }

    /**
     * Same rule as canAddUser, applied to activating a user.
     */
    public static boolean canActivateUser(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        if (!permission.isChangeUser()) {
            return false;
        }
        if (!SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
            return true;
        }

        return false;
    }

    /**
     * Checks only the service-admin preference and whether the target is active; there is no
     * change-user check. The flag is read before the user is touched, so a flagged service admin
     * gets false even for a null user, while anyone else gets true from the catch.
     */
    public static boolean canAssignApp(Context context, User user) {
        try {
            if (SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
                return false;
            }
            if (!user.isUserActive()) {
                return false;
            }
        } catch (NullPointerException e) {
            return true;
        }
        return true;
    }

    /**
     * Uses isServiceAdmin, which reads the SDK permission rather than the preference flag used
     * elsewhere. Any exception gives false, so a null user is denied.
     */
    public static boolean canResetMFA(Context context, User user) {
        try {
            if (!isServiceAdmin(context) && user.isUserActive() && user.isConfirmedUser()) {
               return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Checks run in order: reset-password right, change-user right, target is not the org owner,
     * not a service admin, target neither pending nor external. Both SDK objects are fetched
     * before any check, and a NullPointerException in any step returns true.
     */
    public static boolean canResetPassword(Context context, User user) {
        try {
          PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);

          PersonalizeOrg org = ZohoOneSDK.getInstance().getPersonalizeOrg(context);

          if (!permission.isCanResetPassword()) {
              return false;
          }
           if (!permission.isChangeUser()) {
              return false;
           }

           // The org owner's password is never reset from here; the comparison is made on the
           // owner id, so a null owner id ends up in the catch.
           if (org.getOwnerUserId().equals(user.getZuid())) {
               return false;
           }
          if (SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
              return false;
          }
          if (user.isPendingUser() || user.isExternalUser()) {
              return false;
          }
        } catch (NullPointerException e) {
            return true;
        }
        return true;
    }

    /**
     * Same rule as canAddUser, gating the group action menu.
     */
    public static boolean canShowGroupActions(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        if (!permission.isChangeUser()) {
            return false;
        }
        if (!SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
            return true;
        }

        return false;
    }

    /**
     * Same rule as canAddUser, gating the security-policy screen.
     */
    public static boolean canShowSecurityPolicy(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        if (!permission.isChangeUser()) {
            return false;
        }
        if (!SharedPreferenceHelper.getBoolean(context, "is_service_admin", false)) {
            return true;
        }

        return false;
    }

    /**
     * Shown to anyone without the service-admin preference, and to service admins only when they
     * hold a "creator" app account.
     */
    public static boolean canShowAdmins(Context context) {
        return !SharedPreferenceHelper.getBoolean(context, "is_service_admin", false) || ZohoOneSDK.getInstance().getAppAccount(context, "creator") != null;
    }

    /**
     * Depends solely on the change-user right; the service-admin flag plays no part here.
     */
    public static boolean canShowUserDetailActive(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        if (!permission.isChangeUser()) {
            return false;
        }

        return true;
    }

    /**
     * Custom apps take their settings from the "creator" app entry. Pending members, which are
     * invitations, are governed by the delete-invitation setting, and all others by the
     * delete-member setting.
     */
    public static boolean canUnassignApp(Context context, AppMember member, AppAccountCommon common) {
        App app;
        if (common.isCustomApp()) {
            app = ZohoOneSDK.getInstance().getApp(context, "creator");
        } else {
            app = ZohoOneSDK.getInstance().getApp(context, common.getAppName());
        }
        if (member.isPendingUser()) {
            return app.getSettings().isDeleteInvitationOnly();
        } else {
            return app.getSettings().isDeleteMemberOnly();
        }
    }
    public static boolean canEditApp(Context context, AppAccountCommon common, AppMember member) {
        App app;
        String appName;
        // Both role lookups scan the caller's app accounts for this app id. isAdminAndModerator is
        // true when the caller is either an admin or a moderator of the app, not only when both
        // hold.
        boolean isSelfServiceAdmin = Permissions.isSelfServiceAdmin(context, common.getAppId());
        boolean isSelfModerator = Permissions.isSelfModerator(context, common.getAppId());
        boolean isAdminAndModerator = false;
        if (isSelfServiceAdmin || isSelfModerator) {
            isAdminAndModerator = true;
        }
        // Looked up by app name, while the role lookups above use the app id.
        AppAccount appAccount = ZohoOneSDK.getInstance().getAppAccount(context, common.getAppName());
        try {
            // For custom apps whose role list holds the caller's role, that role alone decides, and
            // the later rules are skipped.
            if (appAccount.isCustomApp()) {
                UserAppAccount userAppAccount = ZohoOneSDK.getInstance().getUserAppAccountFromZaaid(context, common.getAppId());
                List<AppRoles> rolesList = ZohoOneSDK.getInstance().getAppRoles(context, common.getAppId());
                // contains and indexOf depend on AppRoles equality matching an instance built from
                // only the role id.
                if (rolesList != null && rolesList.contains(new AppRoles(userAppAccount.getRoleId()))) {
                    AppRoles currentRoles = rolesList.get(rolesList.indexOf(new AppRoles(userAppAccount.getRoleId())));
                    return currentRoles.isHasPermission();
                }
            }
            // appName holds the member's identifier, the primary email for pending invites and the
            // zuid otherwise, and is compared later with the owner id and the signed-in user.
            if (member.isPendingUser()) {
                appName = member.getPrimaryEmail();
            } else {
                appName = member.getZuid();
            }
            if (common.isCustomApp()) {
                app = ZohoOneSDK.getInstance().getApp(context, "creator");
            } else {
                app = ZohoOneSDK.getInstance().getApp(context, common.getAppName());
            }


           // An app account type of 2 denies editing before any app setting is consulted.
           if (appAccount.getAppAccountType() == 2) {
                return false;
           } else if(app != null)  {
               if (!app.getSettings().isEditMembers()) {
                   return false;
               }

               // When the app supplies member-management info and the caller is its admin, the
               // account must be able to manage users, and to manage admins when the target is an
               // admin.
               if (appAccount != null && isSelfServiceAdmin && app.getSettings().isMemberManagementInfoFromApp()) {
                   if (!appAccount.isCanManageUsers() || (member.isAdmin() && !appAccount.isCanManageAdmins())) {
                       return false;
                   }
               }

               if (appAccount != null && isSelfServiceAdmin && app.getSettings().isMemberManagementInfoFromApp()) {
                   if (member.isAdmin() && !appAccount.isCanManageAdmins()) {
                       return false;
                   }
               }

               // Inactive members are editable only if the app's Zoho One properties allow editing
               // inactive users.
               if (!member.isActive() && !app.getZohoOneProperties().isCanEditInactiveUsers()) {
                   return false;
               }

               // Because && binds tighter than ||, this denies either when the member owns a
               // custom app or when the member is the signed-in user.
               if (common.isCustomApp() && appName.equals(common.getOwnerUserId()) || isCurrentUser(context, member.getZuid())) {
                   return false;
               }

               // For non-custom apps, editing oneself is also denied when the caller is a
               // moderator or the app disallows department edits.
               if (!common.isCustomApp() && isCurrentUser(context, appName) && (isSelfModerator(context, common.getAppId()) || !app.getSettings().isEditDepartments())) {
                   return false;
               }
               // In apps whose only editable field is the role, moderators need the
               // moderator-can-update-role setting.
               if (app.getSettings().isOnlyHasRoleField() && isSelfModerator(context, common.getAppId()) && !app.getSettings().isModeratorCanUpdateRole()) {
                   return false;
               }


               // The final gate requires the caller to be the app's admin or moderator and the app
               // to let moderators delete members. For example, an app admin whose app has
               // isModeratorCanDeleteMember false gets false even after passing every earlier
               // check.
               if (isAdminAndModerator && app.getSettings().isModeratorCanDeleteMember()) {
                   return true;
               } else {
                   return false;
               }
           } else {
               return false;
           }
        } catch (NullPointerException e) {
            // The failure is reported to ZAnalytics with the app name and exception message, and
            // editing is denied.
            String message = e.getMessage();
            ZAnalyticsNonFatal.setNonFatalException(new Throwable("AppName:" + common.getAppName() + '\n' + message));
            return false;
        }
    }

    /**
     * Unlike canEditApp this method has no catch, so a NullPointerException from the SDK lookups
     * or settings reaches the caller.
     */
    public static boolean canDeleteApp(Context context, AppAccountCommon common, AppMember member) {
        App app;
        String appName;
        if (member.isPendingUser()) {
            appName = member.getPrimaryEmail();
        } else {
            appName = member.getZuid();
        }
        if (common.isCustomApp()) {
            app = ZohoOneSDK.getInstance().getApp(context, "creator");
        } else {
            app = ZohoOneSDK.getInstance().getApp(context, common.getAppName());
        }

        // Custom apps whose roles hold the caller's role decide purely from it, before the self check runs.
        if (common.isCustomApp()) {
            UserAppAccount userAppAccount = ZohoOneSDK.getInstance().getUserAppAccountFromZaaid(context, common.getAppId());
            List<AppRoles> rolesList = ZohoOneSDK.getInstance().getAppRoles(context, common.getAppId());
            if (rolesList != null && rolesList.contains(new AppRoles(userAppAccount.getRoleId()))) {
                AppRoles currentRoles = rolesList.get(rolesList.indexOf(new AppRoles(userAppAccount.getRoleId())));
                return currentRoles.isHasPermission();
            }
        }
        // The caller can't remove their own membership; for a pending member the email is what
        // gets compared against the caller's zuid.
        if (isCurrentUser(context, appName)) {
            return false;
        }

        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        // The caller needs either the org change-user right or the admin or moderator role in this
        // app; without any of them the answer is false.
        if (permission.isChangeUser() || Permissions.isSelfServiceAdmin(context, common.getAppId()) || Permissions.isSelfModerator(context, common.getAppId())) {
            if (Permissions.isSelfModerator(context, common.getAppId())) {
                // A moderator is denied when the app supplies member info but the account cannot
                // manage users. A moderator is also denied unless moderators may delete members.
                if ((app.getSettings().isMemberManagementInfoFromApp() && !common.isCanManageUsers()) || !app.getSettings().isModeratorCanDeleteMember()) {
                    return false;
                }
            }
            // Admins and moderators of an app that supplies member-management info must be able to
            // manage admins before removing an admin member.
            if ((Permissions.isSelfServiceAdmin(context, common.getAppId()) || Permissions.isSelfModerator(context, common.getAppId()))) {
                if (app.getSettings().isMemberManagementInfoFromApp()) {
                    if (member.isAdmin() && !common.isCanManageAdmins()) {
                        return false;
                    }
                }
            }
        } else {
            return false;
        }

        // For example, an org admin with the change-user right but no role in this app skips both
        // inner blocks and reaches true.
        return true;
    }

    /**
     * Compares the signed-in user's zuid from ZohoAuthSDK with the given string; callers pass
     * either a zuid or an email.
     */
    private static boolean isCurrentUser(Context context, String appName) {
        return ZohoAuthSDK.getInstance().getCurrentUser(context).getZuid().equals(appName);
    }

    /**
     * Judges the member by its own role id rather than by the signed-in caller's accounts.
     */
    public static boolean isSelfServiceAdmin(AppMember member) {
        return "admin".equals(member.getZarid());
    }

    /**
     * Reads the service-admin state from the SDK permission, which can differ from the
     * "is_service_admin" preference used by other checks.
     */
    public static boolean isServiceAdmin(Context context) {
        PersonalizePermission personalizePermission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        return personalizePermission.isServiceAdmin();
    }

    /**
     * The first account whose app id matches decides; with no match the caller is not treated as
     * admin.
     */
    public static boolean isSelfServiceAdmin(Context context, String zaaid) {
        List<UserAppAccount> userAppAccountList = ZohoOneSDK.getInstance().getUserAppAccount(context);

        for (UserAppAccount appAccount : userAppAccountList) {
            if (appAccount.getAppId().equals(zaaid)) {
                return "admin".equals(appAccount.getZarid());
            }
        }

        return false;
    }

    /**
     * The same scan as isSelfServiceAdmin, matching the "moderator" role id instead.
     */
    public static boolean isSelfModerator(Context context, String zaaid) {
        List<UserAppAccount> userAppAccountList = ZohoOneSDK.getInstance().getUserAppAccount(context);

        for (UserAppAccount appAccount : userAppAccountList) {
            if (appAccount.getAppId().equals(zaaid)) {
                return "moderator".equals(appAccount.getZarid());
            }
        }

        return false;
    }

    public static boolean isSelfModerator(AppMember member) {
        return "moderator".equals(member.getZarid());
    }

    /**
     * A NullPointerException is reported to ZAnalytics and hides groups.
     */
    public static boolean canShowGroups(Context context) {
        try {
            PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
            return permission.isViewGroups();
        } catch (NullPointerException e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
            return false;
        }
    }

    public static boolean canShowResendInvitation(Context context, UserDetail userDetail) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        // Resend is offered for pending users whose status string is not "0"; equals is called on
        // the status, so a null status throws.
        return permission.isChangeUser() && userDetail.isPendingUser() && !userDetail.getUserStatus().equals("0");
    }

    public static boolean canShowConvertToOrg(Context context, UserDetail userDetail) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        // Only external users can be converted, and only by callers with the change-user right.
        return permission.isChangeUser() && userDetail.isExternalUser();
    }

    public static boolean canShowResetPassword(Context context, UserDetail userDetail) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        return permission.isChangeUser() && userDetail.isConfirmedUser();
    }

    public static boolean canShowMakeAdmin(Context context, User user) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        // canShowMoreOptionInUser passes a UserDetail here, so UserDetail must be a kind of User.
        return user.isUserActive() && permission.isChangeUser() && !user.isPendingUser() && !user.isExternalUser();
    }

    public static boolean canShowManageMailBox(Context context, User user) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        // Rejects external users by their raw type string, before the permission is consulted.
        if (user.getUserType().equals("external")) {
            return false;
        }
        return permission.isChangeUser() && !user.isPendingUser();
    }

    public static boolean canShowDeleteUser(Context context, UserDetail userDetail) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        return permission.isChangeUser() && userDetail.isPendingUser();
    }

    public static boolean canShowUserInfo(Context context) {
        // A NullPointerException is reported and the user-info section stays hidden.
        try {
            PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);

            return permission.isCanViewUserInfo();

        } catch (NullPointerException e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
        return false;
    }

    public static boolean canShowMoreOptionInUser(Context context, UserDetail userDetail) {
        // isShow starts true, so a NullPointerException in any check leaves the menu shown while
        // the error is reported. The checks short-circuit, so the first true one ends evaluation.
        boolean isShow = true;
        try {
            isShow = canShowMakeAdmin(context, userDetail) || canShowManageMailBox(context, userDetail) || canCreateMailBox(context, userDetail) || canShowDeleteUser(context, userDetail) || canResetMFA(context, userDetail);
        } catch (NullPointerException e) {
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
        return isShow;
    }

    public static boolean canEditUser(Context context, UserDetail userDetail) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        PersonalizeUserTable user = ZohoOneSDK.getInstance().getPersonalizeUser(context);
        // Compares the signed-in admin's own detail, taken from the SDK user table, with the
        // target's detail, and rules out external targets.
        return permission.isChangeUser() && !userDetail.isExternalUser() && hasHigherRole(user.getUserDetail(), userDetail, false);

    }

    /**
     * Both branches compute the same comparison: true when the target's role number is at most the
     * caller's. For example, caller 3 and target 2 gives true, while target 4 gives false.
     */
    private static boolean hasHigherRole(UserDetail selectedUserDetail, UserDetail targetUserDetail, boolean full) {
        if (!full) {
            int currentRole = targetUserDetail.getUserRole();
            int selectedRole = selectedUserDetail.getUserRole();
            return currentRole <= selectedRole;
        }
        int currentRole = targetUserDetail.getUserRole();
        int selectedRole = selectedUserDetail.getUserRole();
        return currentRole <= selectedRole;
    }

    public static boolean canCreateMailBox(Context context, UserDetail userDetail) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        // A mailbox can be created only when the target has mail settings and those settings
        // report that no mailbox exists yet.
        return permission.isChangeUser() && userDetail.getMailSetting() != null && !userDetail.getMailSetting().isMailboxExist();
    }

    public static boolean canEditGroup(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);

        return permission.isChangeUser();
    }

    /**
     * A null permission is guarded here and gives false; adding admins requires the org
     * super-admin right.
     */
    public static boolean canAddAdmin(Context context) {
        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        if (permission != null) {
            return permission.isOrgSuperAdmin();
        }
        return false;
    }

    /**
     * Requires the Zoho One app, an active target, and a caller who is not a service admin
     * according to the SDK permission.
     */
    public static boolean canAddServiceAdmin(Context context, User user) {
        return Util.isZohoOneApp(context) && user.isUserActive() && !isServiceAdmin(context);
    }

    /**
     * Variant with no target user, so the target's activity is not considered.
     */
    public static boolean canAddServiceAdmin(Context context) {
        return Util.isZohoOneApp(context) && !isServiceAdmin(context);
    }

    public static boolean canEditOrgInfo(Context context) {

        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        return permission.isChangeOrgInfo();
    }

    /**
     * The org owner and the signed-in admin themselves can never be unassigned; everyone else
     * depends on the change-user right.
     */
    public static boolean canUnAssignAdmin(Context context, User user) {
        PersonalizeOrg org = ZohoOneSDK.getInstance().getPersonalizeOrg(context);
        if (org.getOwnerUserId().equals(user.getZuid())) {
            return false;
        }

        PersonalizeUserTable userTable = ZohoOneSDK.getInstance().getPersonalizeUser(context);
        if (userTable.getUserDetail().getZuid().equals(user.getZuid())) {
            return false;
        }

        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        return permission.isChangeUser();
    }

    /**
     * Same owner and self rules as canUnAssignAdmin, applied to a custom app member's zuid.
     */
    public static boolean canUnassignCustomAppPermission(Context context, AppMember member) {
        PersonalizeOrg org = ZohoOneSDK.getInstance().getPersonalizeOrg(context);
        if (org.getOwnerUserId().equals(member.getZuid())) {
            return false;
        }

        PersonalizeUserTable userTable = ZohoOneSDK.getInstance().getPersonalizeUser(context);
        if (userTable.getUserDetail().getZuid().equals(member.getZuid())) {
            return false;
        }

        PersonalizePermission permission = ZohoOneSDK.getInstance().getPersonalizePermission(context);
        return permission.isChangeUser();
    }

    public static boolean isPermittedToDeleteAndEditApp(Context context, AppMember member, AppAccountCommon common) {
        // Edit is evaluated first and delete only when edit is false; the edit check swallows
        // NullPointerExceptions, while the delete check lets them propagate.
        return canEditApp(context, common, member) || canDeleteApp(context, common, member);
    }

    /**
     * An instance method, so a Permissions object is needed; only PERMISSION_GRANTED counts as
     * granted.
     */
    public boolean checkPermission(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        // Requests a single permission; Android delivers the outcome to the activity's
        // onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static boolean canShowCustomField(CustomFields customFields) {
        return Util.isEnabledCustomField(customFields);
    }

    public static boolean canShowUserActionBottomSheet(Context context, User user) {
        // Only an inactive target viewed by a service admin hides the sheet; any other combination
        // shows it.
        return user.isUserActive()||!isServiceAdmin(context);
    }
}
