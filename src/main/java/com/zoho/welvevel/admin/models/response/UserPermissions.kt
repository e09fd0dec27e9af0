package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName

/**
 * The permissions assigned by the organization admin to the registered user
 *
 * @property restrictRemovalOfMasterService A boolean to check whether it is possible to remove the master service
 * @property canActivateApp Does the user can activate the application page
 * @property canChangeOwner Does the user has permission to change the owner of the service
 * @property canEditAppLogo Does the user has permission to edit the service logo
 * @property viewMembers Does the user has permission to view the application members
 * @property isAdministrator Does the user is an admin of that service
 * @property canAssignUser Does the user has permission to assign the users to the service
 * @property canEditApp Does the user has permission to edit the service
 * @property canUpdateAdmin Does the user has permission to update the admin
 * @property canDeactivateApp Does the user has permission to deactivate the service
 * @property canDeleteApp Does the user has permission to delete the service
 * @property canUnAssignUser Does the user has permission to remove access of a service for another user
 * @property applicationGroupsUpdate Does the user has permission to update the service groups
 * @property canRenameApp Does the user has permission to rename the application
 * @property canUpdateUser Does the user has permission to update the details of another user
 */
@Suppress("PropertyName")
class UserPermissions {

    /**
     * Every Boolean here defaults to false, so a key missing from the response denies that
     * permission. When this flag is true, removal is blocked, the reverse of the can_ flags.
     */
    @SerializedName("restrict_removal_of_master_service")
    var restrictRemovalOfMasterService: Boolean = false

    /**
     * This is a string, not a flag, and stays empty when the key is absent.
     */
    @SerializedName("bundle_master_service")
    var bundleMasterService: String = ""

    @SerializedName("can_activate_app")
    var canActivateApp: Boolean = false

    @SerializedName("can_change_owner")
    var canChangeOwner: Boolean = false

    /**
     * The JSON key writes applogo as one word, unlike the property name.
     */
    @SerializedName("can_edit_applogo")
    var canEditAppLogo: Boolean = false

    @SerializedName("view_members")
    var viewMembers: Boolean = false

    @SerializedName("is_administrator")
    var isAdministrator: Boolean = false

    @SerializedName("can_assign_user")
    var canAssignUser: Boolean = false

    @SerializedName("can_edit_app")
    var canEditApp: Boolean = false

    @SerializedName("can_update_admin")
    var canUpdateAdmin: Boolean = false

    @SerializedName("can_deactivate_app")
    var canDeactivateApp: Boolean = false

    @SerializedName("can_delete_app")
    var canDeleteApp: Boolean = false

    /**
     * The JSON key writes unassign in lower case; only the property capitalises Un.
     */
    @SerializedName("can_unassign_user")
    var canUnAssignUser: Boolean = false

    /**
     * The key has no can_ prefix, unlike most permission keys here.
     */
    @SerializedName("application_groups_update")
    var applicationGroupsUpdate: Boolean = false

    @SerializedName("can_rename_app")
    var canRenameApp: Boolean = false

    @SerializedName("can_update_user")
    var canUpdateUser: Boolean = false

}
