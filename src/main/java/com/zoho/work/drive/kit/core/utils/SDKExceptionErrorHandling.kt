/*
 * Translates the short error codes carried by SDK exceptions into string resource ids for
 * user-facing messages. It is a pure lookup with no state and no side effects.
 */
package com.zoho.work.drive.kit.core.utils

import com.zoho.work.drive.kit.core.R

/**
 * Returns -1 for a null code or any code not listed. Callers must test for -1 before resolving the
 * value as a string resource, because -1 is not a valid id. For example, "U001" gives the
 * not-logged-in string, while "U999" gives -1.
 */
internal fun getSDKExceptionErrorText(errorCode: String?): Int {
    // Matching uses string equality, so it is exact and case sensitive: "u001" or "U001 " falls
    // through to -1. More than one code can share a message, as "U030" and "R213" both give the
    // invalid-operation string. Most codes are a letter and three digits, but "F6018" is matched
    // as written, since no prefix or length parsing happens. Adding a code means adding one branch
    // here and its string resource in this module.
    return when (errorCode) {
        "U069" -> R.string.wd_sdk_exception_incorrect_password_used_by_user
        "U001" -> R.string.wd_sdk_exception_not_logged_in
        "F002" -> R.string.wd_sdk_exception_unconfirmed_user
        "U063" -> R.string.wd_sdk_exception_user_is_active_in_their_associated_apps
        "U033" -> R.string.wd_sdk_exception_current_user_not_allowed_to_join_team
        "U034" -> R.string.wd_sdk_exception_current_user_not_allowed_to_setup_org_team
        "F206" -> R.string.wd_sdk_exception_owner_info_not_avaiable
        "U006" -> R.string.wd_sdk_exception_info_not_found
        "U048" -> R.string.wd_sdk_exception_already_part_of_personal_edition
        "U070" -> R.string.wd_sdk_exception_license_be_in_suspended_state_before_delete_team
        "U071" -> R.string.wd_sdk_exception_cancel_trial_failed_from_payments_team
        "T013" -> R.string.wd_sdk_exception_team_delete_failed
        "T017" -> R.string.wd_sdk_exception_maximum_one_user_only_super_admin
        "U007" -> R.string.wd_sdk_exception_already_part_of_another_zsoid
        "U062" -> R.string.wd_sdk_exception_desktop_sync_restricted_for_guest_user
        "U010" -> R.string.wd_sdk_exception_not_part_of_this_zsoid
        "U016" -> R.string.wd_sdk_exception_user_not_part_of_team
        "T018" -> R.string.wd_sdk_exception_insufficient_privileges_contact_super_admin
        "U072" -> R.string.wd_sdk_exception_org_integrated_with_other_apps
        "U073" -> R.string.wd_sdk_exception_invalid_expiry_period
        "U025" -> R.string.wd_sdk_exception_user_not_part_of_this_domain
        "U074" -> R.string.wd_sdk_exception_delete_org_not_possible_as_part_of_bundle
        "U075" -> R.string.wd_sdk_exception_license_be_in_suspended_state_before_delete_org
        "U036" -> R.string.wd_sdk_exception_installation_of_mobile_app_is_disabled
        "U037" -> R.string.wd_sdk_exception_installation_of_desktop_sync_disabled
        "R253" -> R.string.wd_sdk_exception_client_user_permission_restricted
        "R955" -> R.string.wd_sdk_exception_share_outside_permission_restricted
        "R952" -> R.string.wd_sdk_exception_share_outside_org_user_permission_restricted
        "R953" -> R.string.wd_sdk_exception_share_non_zoho_user_permission_restricted
        "L001" -> R.string.wd_sdk_exception_license_exceeded_and_add_more_user
        "R950" -> R.string.wd_sdk_exception_insufficient_permission_to_share_to_yourself
        "R214" -> R.string.wd_sdk_exception_unknown_shareto_zuid_or_emailid
        "R215" -> R.string.wd_sdk_exception_already_share_to_user
        "R220" -> R.string.wd_sdk_exception_provide_only_higher_permission
        "U038" -> R.string.wd_sdk_exception_not_allowed_to_give_high_permission_than_their_own_permission
        "U031" -> R.string.wd_sdk_exception_user_already_have_same_role
        "U017" -> R.string.wd_sdk_exception_no_permission_to_remove_user
        "U030" -> R.string.wd_sdk_exception_invalid_operation
        "R204" -> R.string.wd_sdk_exception_cannot_share_to_non_member_of_team
        "U039" -> R.string.wd_sdk_exception_user_account_closed
        "R008" -> R.string.wd_sdk_exception_unauthorized_access
        "F109" -> R.string.wd_sdk_exception_share_not_allowed_for_unconformed_user
        "R209" -> R.string.wd_sdk_exception_unknown_share_type
        "F312" -> R.string.wd_sdk_exception_cannot_shared_to_owner
        "F315" -> R.string.wd_sdk_exception_not_shareable_resource
        "R208" -> R.string.wd_sdk_exception_cannot_share_libraries_to_user
        "R205" -> R.string.wd_sdk_exception_unknown_role_value
        "R207" -> R.string.wd_sdk_exception_only_team_resources_share_to_team
        "F007" -> R.string.wd_sdk_exception_invalid_id_passed
        "R905" -> R.string.wd_sdk_exception_external_share_not_allowed
        "R906" -> R.string.wd_sdk_exception_external_user_share_limit_exceeded
        "R213" -> R.string.wd_sdk_exception_invalid_operation
        "A006" -> R.string.wd_sdk_exception_no_permission_to_change_super_admin_role
        "A001" -> R.string.wd_sdk_exception_invalid_action_type_passed
        "R601" -> R.string.wd_sdk_exception_resource_not_present_in_parent_id
        "E007" -> R.string.wd_sdk_exception_invalid_emailid
        "E010" -> R.string.wd_sdk_exception_invalid_enterprise_id
        "E008" -> R.string.wd_sdk_exception_invalid_zsoid_edition_detail
        "E009" -> R.string.wd_sdk_exception_user_edition_detail_not_available
        "R219" -> R.string.wd_sdk_exception_invalid_space_id
        "U068" -> R.string.wd_sdk_exception_delete_team_not_possible_as_part_of_bundle
        "I026" -> R.string.wd_sdk_exception_invalid_resource_type
        "T001" -> R.string.wd_sdk_exception_no_such_team
        "R004" -> R.string.wd_sdk_exception_invalid_resourceid_passed
        "R012" -> R.string.wd_sdk_exception_resource_not_active
        "R603" -> R.string.wd_sdk_exception_team_admin_not_restricted_myspace_storage
        "F230" -> R.string.wd_sdk_exception_id_pattern_not_matched
        "E005" -> R.string.wd_sdk_exception_invalid_user_edition_details
        "R712" -> R.string.wd_sdk_exception_invalid_group_id
        "T004" -> R.string.wd_sdk_exception_rename_team_not_done
        "R951" -> R.string.wd_sdk_exception_resource_type_not_allowed_for_sharing
        "F000" -> R.string.wd_sdk_exception_general_exception
        "F6018" -> R.string.wd_sdk_exception_file_contains_spamming_content

        else -> -1
    }
}
