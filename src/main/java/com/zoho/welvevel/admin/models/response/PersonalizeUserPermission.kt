/*
 * Holds one admin permission profile as a Room entity that is also parsed from JSON by Gson. Each
 * Boolean flag is filled from the snake_case key in its @SerializedName, and every flag starts
 * false, so a key missing from the reply leaves that permission off when Gson builds the object
 * through its no-argument constructor. The same object can then be stored in Room, where id is its
 * only key.
 */
package com.zoho.welvevel.admin.models.response

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * With no tableName given, Room names the table after the class and makes each property a column
 * named after the property, not the JSON key, so renaming a property changes its column.
 */
@Entity()
class PersonalizeUserPermission {
    @SerializedName("admins_create")
    var adminsCreate: Boolean = false

    @SerializedName("admins_delete")
    var adminsDelete: Boolean = false

    @SerializedName("admins_read")
    var adminsRead: Boolean = false

    @SerializedName("application_groups_create")
    var applicationGroupsCreate: Boolean = false

    @SerializedName("application_groups_read")
    var applicationGroupsRead: Boolean = false

    /**
     * The property name is singular while the JSON key is plural; code reading this flag must use
     * applicationMemberRead as written.
     */
    @SerializedName("application_members_read")
    var applicationMemberRead: Boolean = false

    @SerializedName("application_members_create")
    var applicationMembersCreate: Boolean = false

    @SerializedName("can_delete_app")
    var canDeleteApp: Boolean = false

    @SerializedName("can_disable_app")
    var canDisableApp: Boolean = false

    @SerializedName("can_unassign_user")
    var canUnAssignUser: Boolean = false

    @SerializedName("can_update_user")
    var canUpdateUser: Boolean = false

    @SerializedName("designations_read")
    var designationsRead: Boolean = false

    @SerializedName("fields_read")
    var fieldsRead: Boolean = false

    @SerializedName("groups_members_read")
    var groupMembersRead: Boolean = false

    @SerializedName("groups_members_update")
    var groupMembersUpdate: Boolean = false

    @SerializedName("groups_delete")
    var groupsDelete: Boolean = false

    @SerializedName("groups_members_create")
    var groupsMembersCreate: Boolean = false

    @SerializedName("groups_members_delete")
    var groupsMembersDelete: Boolean = false

    @SerializedName("groups_read")
    var groupsRead: Boolean = false

    @SerializedName("groups_update")
    var groupsUpdate: Boolean = false

    @PrimaryKey
    @NonNull
    var id: Int = 0

    @SerializedName("locations_read")
    var locationsRead: Boolean = false

    /**
     * These keys join securitypolicies and its sub-part with no separator, unlike the property
     * names, so they must be copied exactly when new ones are added.
     */
    @SerializedName("securitypolicies_authorizedips_read")
    var securityPoliciesAuthorizedIpsRead: Boolean = false

    @SerializedName("securitypolicies_changepolicystatus_update")
    var securityPoliciesChangePolicyStatusUpdate: Boolean = false

    @SerializedName("securitypolicies_create")
    var securityPoliciesCreate: Boolean = false

    @SerializedName("securitypolicies_delete")
    var securityPoliciesDelete: Boolean = false

    @SerializedName("securitypolicies_passwordpolicy_read")
    var securityPoliciesPasswordPolicyRead: Boolean = false

    @SerializedName("securitypolicies_policies_update")
    var securityPoliciesPoliciesUpdate: Boolean = false

    @SerializedName("securitypolicies_reauthtfa_update")
    var securityPoliciesReAuthTfaUpdate: Boolean = false

    @SerializedName("securitypolicies_read")
    var securityPoliciesRead: Boolean = false

    @SerializedName("securitypolicies_update")
    var securityPoliciesUpdate: Boolean = false

    /**
     * The user flags follow the same rule: false unless the reply sends true for that exact key.
     */
    @SerializedName("users_activesessions_read")
    var usersActiveSessionsRead: Boolean = false

    @SerializedName("users_create")
    var usersCreate: Boolean = false

    @SerializedName("users_delete")
    var usersDelete: Boolean = false

    @SerializedName("users_directreports_read")
    var usersDirectReportsRead: Boolean = false

    @SerializedName("users_directreports_update")
    var usersDirectReportsUpdate: Boolean = false

    @SerializedName("users_emails_create")
    var usersEmailsCreate: Boolean = false

    @SerializedName("users_emails_delete")
    var usersEmailsDelete: Boolean = false

    @SerializedName("users_emails_primary_update")
    var usersEmailsPrimaryUpdate: Boolean = false

    @SerializedName("users_loginhistory_read")
    var usersLoginHistoryRead: Boolean = false

    @SerializedName("users_mailsettings_read")
    var usersMailSettingsRead: Boolean = false

    @SerializedName("users_read")
    var usersRead: Boolean = false

    @SerializedName("users_tfareset_update")
    var usersTfaResetUpdate: Boolean = false

    @SerializedName("users_update")
    var usersUpdate: Boolean = false



}
