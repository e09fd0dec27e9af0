package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shared user details.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.SharedToUserDetails")
data class SharedToUserDetails(
    @SerialName("email_id")
    val emailId: String? = null,
    val zuid: String? = null,
    val permission: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("shared_type")
    val sharedType: String? = null
)
