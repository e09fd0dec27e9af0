/*
 * Holds one user's sharing details as read from serialized data, with snake_case keys mapped to
 * Kotlin properties through kotlinx.serialization; every field has a default, so absent keys
 * decode as null or false.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces UserData2 in the serial descriptor, so any polymorphic type
 * discriminator carries that string. Only emailId, permission, isNewContact and publicSharedUrl
 * are var and can change after decoding.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.UserData")
class UserData2(
    @SerialName("email_id") var emailId: String? = null,
    var permission: String? = null,

    val zuid: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("shared_type") val sharedType: String? = null,
    @SerialName("expiry_time") val expiryTime: String? = null,
    @SerialName("shared_time") val sharedTime: String? = null,
    @SerialName("is_new_contact") var isNewContact: Boolean = false,
    @SerialName("shared_by_user_details") val sharedByUserDetails: ShareUser? = null,
    @SerialName("owner_user_details") val ownerUserDetails: ShareUser? = null,
    @SerialName("is_shared_private") val isSharedPrivate: Boolean? = null,
    @SerialName("public_shared_url") var publicSharedUrl: String? = null,

): BaseResponse()
