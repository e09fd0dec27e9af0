/*
 * Holds a user profile decoded from a JSON response by kotlinx.serialization, mapping snake_case
 * keys onto Kotlin properties through per-field SerialName annotations. Since every property has a
 * default, a missing key leaves that default in place rather than failing the decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName sets the name the serializer uses for this type, such as a
 * polymorphic type tag, and does not affect field keys. Missing keys leave docsDomain, zoid and
 * zuid at 0, showSmartCardPrivacy at true, and everything else at null.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ZNUserProfile")
class UserProfile2(
        @SerialName("account_active")
        var accountActive: Boolean? = null,
        var country: String? = null,
        @SerialName("created_time")
        var createdTime: String? = null,
        @SerialName("default_cover_image_id")
        var defaultCoverImageId: String? = null,
        @SerialName("default_notebook_id")
        var defaultNotebookId: String? = null,
        @SerialName("default_notecard_color")
        var defaultNotecardColor: String? = null,
        @SerialName("docs_domain")
        var docsDomain: Int = 0,
        var email: String? = null,
        @SerialName("extra_settings")
        var extraSettings: ExtraSettings? = null,
        @SerialName("is_confirmed")
        var isConfirmed: Boolean? = null,
        @SerialName("note_filters")
        var noteFilters: Boolean? = null,
        @SerialName("org_details")
        var orgDetails: OrgDetails? = null,
        @SerialName("time_zone")
        var timeZone: String? = null,
        var username: String? = null,
        var zoid: Long = 0,
        var zuid: Long = 0,
        @SerialName("trial_allowed")
        var trialAllowed: Boolean? = null,
        @SerialName("earlyAccess")
        var earlyAccess: Boolean? = null,
        @SerialName("referral_code")
        var referralCode: String? = null,
        @SerialName("invite_url")
        var inviteUrl: String? = null,
        @SerialName("reminder_email")
        var reminderEmail: Int? = null,
        @SerialName("show_smartcard_privacy")
        var showSmartCardPrivacy: Boolean = true,
        ) : BaseResponse()
